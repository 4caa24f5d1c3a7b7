// Stand-in for YlLib's core package (not served by any registry): only the members com.yl.adsdk.YlLib calls.
// The device-state check is the SDK's own and is not here: no state is available and nothing is found suspicious,
// so YlLib.isNormalUser never vouches for a user.
package core;

import android.content.Context;

public final class DeviceStateChecker {
    private DeviceStateChecker() {
    }

    public static boolean isAvailable(Context context) {
        return false;
    }

    public static boolean isSuspicious(Context context) {
        return false;
    }
}
