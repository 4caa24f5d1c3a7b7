package com.beldemex.gangqin.testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.beldemex.gangqin.AppConfig;
import com.beldemex.gangqin.utils.helper.ApiRequestUtil;
import com.beldemex.gangqin.utils.helper.UserPrefs;

import java.util.function.BooleanSupplier;

import backend.BackendStandIn;

/** Starts the backend stand-in for a test and waits for the app's answers on the main looper. */
public final class Backend {
    private Backend() {
    }

    public static android.app.Application app() {
        return org.robolectric.RuntimeEnvironment.getApplication();
    }

    public static void start() throws Exception {
        BackendStandIn.start(AppConfig.baseUrl);
    }

    /** Runs the main looper, 100 ms of app time a step, until the condition holds; fails after 20 s. */
    public static void run(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }

    /** Fetches the start config, as the start does, so that the calls gated on its appId run. */
    public static void startConfig() throws InterruptedException {
        ApiRequestUtil.INSTANCE.fetchAppConfig();
        await(() -> UserPrefs.getAppId() != null);
    }

    /** Logs the phone in at the stand-in with the SMS code it sent, as the login screen does. */
    public static void logIn(String phone) throws InterruptedException {
        startConfig();
        java.util.concurrent.atomic.AtomicBoolean done = new java.util.concurrent.atomic.AtomicBoolean();
        ApiRequestUtil.ResultCallback callback = new ApiRequestUtil.ResultCallback() {
            @Override
            public void onSuccess(Object t) {
                done.set(true);
            }

            @Override
            public void onFault() {
                done.set(true);
            }
        };
        ApiRequestUtil.INSTANCE.sendSmsCode(phone, callback);
        await(done::get);
        done.set(false);
        ApiRequestUtil.INSTANCE.loginBySms(phone, BackendStandIn.codes.get(phone), callback);
        await(done::get);
        UserPrefs.setUserPhone(phone);
        UserPrefs.setIsLogin(true);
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
