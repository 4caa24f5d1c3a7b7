package com.beldemex.gangqin.testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.beldemex.gangqin.AppConfig;

import java.util.function.BooleanSupplier;

import backend.BackendStandIn;

/** Starts the backend stand-in for a test and waits for the app's answers on the main looper. */
public final class Backend {
    private Backend() {
    }

    public static void start() throws Exception {
        BackendStandIn.start(AppConfig.baseUrl);
    }

    /** Runs the main looper until the condition holds; fails after 10 s. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the backend");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
