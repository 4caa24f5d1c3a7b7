/*
 * Static entry point that hands the Application to TipManager, posts tip-display tasks and offers
 * device checks, risk and app-list data, and decryption of hex-encoded DES text. Every show method
 * posts its task only when TipManager.activityRef returns a live activity, and only logs an error
 * otherwise. The hide methods work directly on the tip views that TipManager keeps in static
 * fields, so show and hide share that state. isNormalUser combines four core checks with the
 * charging state, and getDecryptData turns hex text back into bytes before decrypting it.
 */
package com.yl.adsdk;

import core.AppListProvider;
import core.DebugDetector;
import core.DesKeyFactory;
import core.DesKeyProvider;
import core.DeviceStateChecker;
import core.IconTipTask;
import core.NumberTipRangeTask;
import core.NumberTipTask;
import core.RewardTipCountTask;
import core.RewardTipTask;
import core.RiskInfoProvider;
import core.RootDetector;
import core.TipManager;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class YlLib {
    /**
     * This is the only method that passes the Application on; the show methods take no activity
     * argument and rely on TipManager state instead.
     */
    public static void init(Application application) {
        TipManager.init(application);
    }

    public static void showIconTips(int type, String title, String message) {
        // Both the holder and the activity it returns are checked, so a cleared activity turns the
        // call into a logged no-op instead of a crash.
        if (TipManager.activityRef != null && TipManager.activityRef.get() != null) {
            Log.d("i", "showTips: " + TipManager.activityRef.get().getClass().getSimpleName());
            // new Handler() binds to the calling thread's Looper, so the caller must be on a
            // thread that has one, normally the main thread; the task runs later on that thread,
            // not inside this call.
            Handler handler = new Handler();
            handler.post(new IconTipTask(type,title, message));
        } else {
            Log.e("i", "showTips: mActivity is null");
        }
    }

    public static void showIconTips(int type, String title, String message, int icon) {
        // The icon is written to shared TipManager state before the activity check, so it is
        // stored even when no tip is shown.
        TipManager.tipIcon = icon;
        if (TipManager.activityRef != null && TipManager.activityRef.get() != null) {
            Log.d("i", "showTips: " + TipManager.activityRef.get().getClass().getSimpleName());
            Handler handler = new Handler();
            handler.post(new IconTipTask(type,title, message));
        } else {
            Log.e("i", "showTips: mActivity is null");
        }
    }

    public static void showNumberTip(String tipText) {
        if (TipManager.activityRef != null && TipManager.activityRef.get() != null) {
            Log.d("i", "showTips: "+TipManager.activityRef.get().getClass().getSimpleName());
            Handler handler = new Handler();
            handler.post(new NumberTipTask(tipText));
        } else {
            Log.e("i", "showTips: mActivity is null");
        }
    }

    /**
     * Same flow as the single-argument overload, but start and end are passed through to
     * NumberTipRangeTask.
     */
    public static void showNumberTip(String tipText,int start,int end) {
        if (TipManager.activityRef != null && TipManager.activityRef.get() != null) {
            Log.d("i", "showTips: "+TipManager.activityRef.get().getClass().getSimpleName());
            Handler handler = new Handler();
            handler.post(new NumberTipRangeTask(tipText, start, end));
        } else {
            Log.e("i", "showTips: mActivity is null");
        }
    }
    /**
     * Runs on the caller's thread rather than through a Handler, so it must be called where view
     * changes are allowed.
     */
    public static void hideNumberTip() {
        if (TipManager.numberTipView != null) {
            TipManager.numberTipView.setVisibility(View.INVISIBLE);
            // Dropping the reference makes a second call a no-op until a new number tip view is
            // stored.
            TipManager.numberTipView = null;
        }
    }
    public static void showRewardTip() {
        if (TipManager.activityRef != null && TipManager.activityRef.get() != null) {
            Log.d("i", "showTips: "+TipManager.activityRef.get().getClass().getSimpleName());
            Handler handler = new Handler();
            handler.post(new RewardTipTask());
        } else {
            Log.e("i", "showTips: mActivity is null");
        }
    }
    /**
     * Equivalent to the two-argument overload called with a count of 0.
     */
    public static void showRewardTip(String tipText) {
        if (TipManager.activityRef != null && TipManager.activityRef.get() != null) {
            Log.d("i", "showTips: "+TipManager.activityRef.get().getClass().getSimpleName());
            Handler handler = new Handler();
            handler.post(new RewardTipCountTask(tipText, 0));
        } else {
            Log.e("i", "showTips: mActivity is null");
        }
    }

    public static void showRewardTip(String tipText,int count) {
        if (TipManager.activityRef != null && TipManager.activityRef.get() != null) {
            Log.d("i", "showTips: "+TipManager.activityRef.get().getClass().getSimpleName());
            Handler handler = new Handler();
            handler.post(new RewardTipCountTask(tipText,count));
        } else {
            Log.e("i", "showTips: mActivity is null");
        }
    }
    public static void hideRewardTip() {
        if (TipManager.rewardTipView != null) {
            TipManager.rewardTipView.setVisibility(View.INVISIBLE);
            TipManager.rewardTipView = null;
        }
    }

    public static void setCheckPrivacy(){
        // Nothing in this class resets the flag, so once set it stays set.
        RiskInfoProvider.checkPrivacy = true;
    }

    public static String getRiskInfo(Context context){
        return RiskInfoProvider.getRiskInfo(context);
    }

    public static List<Map.Entry<String,String>> getAppList(Context context){
        return AppListProvider.getAppList(context);
    }

    public static boolean isNormalUser(Context context){

        // Short-circuit evaluation stops at the first check that fails, and any single failure
        // means the device is not treated as a normal user.
        if (!DeviceStateChecker.isAvailable(context)
                || RootDetector.isRooted(context)
                || DebugDetector.isDebugging()
                || DeviceStateChecker.isSuspicious(context)) {
            return false;
        }
        // 设备正在充电（AC、USB或无线）时不视为正常用户
        Intent batteryStatus = context.registerReceiver(null,
                new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        // The extra defaults to -1 when missing, which matches none of the three constants.
        // Example: USB charging gives BATTERY_PLUGGED_USB and the method returns false; on battery
        // the value is 0 and it returns true.
        int plugged = batteryStatus.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
        boolean isPluggedIn = (plugged == BatteryManager.BATTERY_PLUGGED_AC) ||
                (plugged == BatteryManager.BATTERY_PLUGGED_USB) ||
                (plugged == BatteryManager.BATTERY_PLUGGED_WIRELESS);
        if (isPluggedIn) {
            return false;
        }
        return true;
    }

    /**
     * Reverses hex-encoded DES ciphertext: each two characters become one byte, the bytes are
     * decrypted with the provider key, and the result is decoded with the default charset.
     */
    public static String getDecryptData(String data){
        String rtnData;
        try {
            byte[] bytesKey = DesKeyProvider.getKey().getBytes();
            SecretKeySpec secretKey = DesKeyFactory.createKey(bytesKey);
            // The transformation names only the algorithm, so mode and padding are the provider's
            // defaults and must match whatever produced the ciphertext.
            Cipher cipherEncode = Cipher.getInstance("DES");
            cipherEncode.init(Cipher.ENCRYPT_MODE, secretKey);
            Cipher cipherDecode = Cipher.getInstance("DES");
            cipherDecode.init(Cipher.DECRYPT_MODE,secretKey);
            byte[] buf = data.getBytes();
            // Input "0aff" gives bytes {10, -1}; an odd length makes the last two-character slice
            // run past the end and throw.
            byte[] bufDest = new byte[buf.length/2];
            for (int i = 0;i < buf.length;i += 2) {
                String hex = new String(buf,i,2);
                int result = Integer.parseInt(hex,16);
                bufDest[i/2] = (byte)result;
            }
            byte[] dests = cipherDecode.doFinal(bufDest);
            rtnData = new String(dests);
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure (bad hex, wrong key, bad padding) yields "", so callers cannot tell a
            // failure from an empty plaintext.
            rtnData = "";
            Log.e("DjUtils", "getDecryptData: "+e.getMessage());
        }
        return rtnData;
    }
}
