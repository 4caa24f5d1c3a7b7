// Stand-in for the ByteDance ad-conversion SDK (com.bytedance.ads.convert; not served by any registry):
// only the members this app calls. No conversion is reported: there is no SDK service here.
package com.bytedance.ads.convert;

import android.app.Activity;
import android.content.Context;

public final class BDConvert {
    private BDConvert() {
    }

    public static void init(Context context, Activity activity) {
    }
}
