// Stand-in for AntiFake (com.snail.antifake; not served by any registry): only the members this app calls.
// The real check runs native code that is not here, so it finds nothing; the app's own checks still run.
package com.snail.antifake.jni;

import android.content.Context;

public final class EmulatorDetectUtil {
    private EmulatorDetectUtil() {
    }

    public static boolean isEmulator(Context context) {
        return false;
    }
}
