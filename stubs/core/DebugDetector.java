// Stand-in for YlLib's core package (not served by any registry): only the members com.yl.adsdk.YlLib calls.
package core;

import android.os.Debug;

public final class DebugDetector {
    private DebugDetector() {
    }

    public static boolean isDebugging() {
        return Debug.isDebuggerConnected();
    }
}
