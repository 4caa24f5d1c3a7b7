// Stand-in for YlLib's core package (not served by any registry): only the members com.yl.adsdk.YlLib calls.
// The SDK's tip overlays are not part of this build: init keeps no activity, so YlLib shows no tips.
package core;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import java.lang.ref.WeakReference;

public final class TipManager {
    public static WeakReference<Activity> activityRef;
    public static int tipIcon;
    public static View numberTipView;
    public static View rewardTipView;

    private TipManager() {
    }

    public static void init(Application application) {
    }
}
