/*
 * Sets up an Activity's window so content draws behind the status bar. The bar can be transparent,
 * tinted from a color resource, or hidden in full screen, which also fills the display cutout on
 * Android P and later. Each method acts on the window at once and keeps no state.
 */
package com.beldemex.gangqin.utils.display;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarUtil {

    public void setTransparentStatusBar(Activity activity) {
        Window window = activity.getWindow();

        // 清除可能已存在的状态栏透明flag，避免冲突
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        // 添加Flag，允许窗口绘制系统栏背景
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        // 在现有SystemUiVisibility基础上追加Flag
        // SYSTEM_UI_FLAG_LAYOUT_STABLE: 保持UI布局稳定
        // SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN: 允许内容延伸到状态栏区域
        int flags = window.getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        // OR-ing with the current visibility keeps the flags already set on the decor view.
        window.getDecorView().setSystemUiVisibility(flags);

        // 设置状态栏颜色为透明
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    public void setStatusBarColor(int colorResId, Activity activity) {
        // 布局延伸到状态栏下方
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        // 设置状态栏颜色
        activity.getWindow().setStatusBarColor(activity.getResources().getColor(colorResId));
    }

    public void setFullscreenWithCutout(Activity activity) {
        // 设置全屏
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // 设置布局在刘海屏区域显示
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // layoutInDisplayCutoutMode exists only from API 28, so older versions get only the
        // full-screen flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        activity.getWindow().setAttributes(lp);
    }
}
