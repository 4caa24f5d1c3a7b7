// Stand-in for the Shuzilm device-id SDK (cn.shuzilm.core; not served by any registry): only the members this app calls.
// Without the SDK and its service there is no device id: a query answers with an empty id.
package cn.shuzilm.core;

import android.content.Context;

public final class Main {
    private Main() {
    }

    public static void init(Context context, String publicKey, boolean debug) {
    }

    public static void setConfig(String key, String value) {
    }

    public static void getQueryID(Context context, String appKey, String appName, boolean refresh, Listener listener) {
        listener.handler("");
    }
}
