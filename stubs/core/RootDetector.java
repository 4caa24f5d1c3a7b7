// Stand-in for YlLib's core package (not served by any registry): only the members com.yl.adsdk.YlLib calls.
package core;

import android.content.Context;

import java.io.File;

public final class RootDetector {
    private static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/su/bin/su"};

    private RootDetector() {
    }

    /** Rooted when an su binary is present. */
    public static boolean isRooted(Context context) {
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }
}
