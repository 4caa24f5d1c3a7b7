package app.storage;

import android.content.Context;

import com.umeng.commonsdk.UMConfigure;

public class UmengHelper {
    private static final String TAG = "PushHelper";

    /**
     * Call before init; both calls pass the same app key and channel name.
     */
    public static void preInit(Context context) {
        UMConfigure.preInit(context, "YOUR_UMENG_APPKEY", "Umeng");
    }
    public static void init(Context context) {
        UMConfigure.init(context, "YOUR_UMENG_APPKEY", "Umeng", UMConfigure.DEVICE_TYPE_PHONE, "");
    }
}
