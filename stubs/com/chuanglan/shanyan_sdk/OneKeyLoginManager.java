// Stand-in for the Chuanglan Shanyan one-key login SDK (com.chuanglan.shanyan_sdk; not served by any registry):
// only the members this app calls.
// Without the SDK and its carrier service, one-key login is not available: every call that would reach the
// service answers with NOT_AVAILABLE, so the app takes its SMS login path.
package com.chuanglan.shanyan_sdk;

import android.content.Context;

import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

public final class OneKeyLoginManager {
    public static final int NOT_AVAILABLE = -1;
    private static final String NOT_AVAILABLE_RESULT = "{\"message\":\"one-key login is not available\"}";
    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();

    private OneKeyLoginManager() {
    }

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    /** This stand-in logs nothing, so there is no debug output to switch. */
    public void setDebug(boolean debug) {
    }

    public void init(Context context, String appId, InitListener listener) {
        listener.getInitStatus(NOT_AVAILABLE, NOT_AVAILABLE_RESULT);
    }

    public void getPhoneInfo(GetPhoneInfoListener listener) {
        listener.getPhoneInfoStatus(NOT_AVAILABLE, NOT_AVAILABLE_RESULT);
    }

    public void setAuthThemeConfig(ShanYanUIConfig portraitConfig, ShanYanUIConfig landscapeConfig) {
    }

    /** The authorisation page cannot open, so only openListener hears back; loginListener never does. */
    public void openLoginAuth(boolean autoFinish, OpenLoginAuthListener openListener, OneKeyLoginListener loginListener) {
        openListener.getOpenLoginAuthStatus(NOT_AVAILABLE, NOT_AVAILABLE_RESULT);
    }

    /** No authorisation page is ever open: nothing to close. */
    public void finishAuthActivity() {
    }

    /** Listeners are answered at once and never kept: nothing to remove. */
    public void removeAllListener() {
    }
}
