// Stand-in for YlLib's core package (not served by any registry): only the members com.yl.adsdk.YlLib calls.
// The risk information comes from the SDK's service, which is not here: there is none to give.
package core;

import android.content.Context;

public final class RiskInfoProvider {
    public static boolean checkPrivacy;

    private RiskInfoProvider() {
    }

    public static String getRiskInfo(Context context) {
        return "";
    }
}
