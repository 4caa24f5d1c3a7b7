// Stand-in for the Chuanglan Shanyan one-key login SDK (com.chuanglan.shanyan_sdk; not served by any registry):
// only the members this app calls.
// The class and method keep the names the app's callers use.
package com.chuanglan.shanyan_sdk;

import android.view.WindowManager;

public final class s80bBzos_2 {
    private s80bBzos_2() {
    }

    /** Sets how the window lays out around a display cutout (a LAYOUT_IN_DISPLAY_CUTOUT_MODE_* value). */
    public static void bOIOIsSI0IZ(WindowManager.LayoutParams params, int cutoutMode) {
        params.layoutInDisplayCutoutMode = cutoutMode;
    }
}
