/*
 * Base activity for the app's screens. On creation it calls StatusBarUtil's
 * setTransparentStatusBar, and it offers helpers for full-screen mode, screen size, status-bar
 * height and a toolbar whose navigation button acts as back. A package-visible flag is set to 1 by
 * the back button, the toolbar's navigation button and finishPage. onPause sets it back to 0, so
 * the value 1 lasts only until the next pause. navState is only stored for subclasses and is not
 * read here.
 */
package com.beldemex.gangqin.base.lzy;

import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.beldemex.gangqin.utils.display.StatusBarUtil;

public class BaseActivity extends AppCompatActivity {
    int backPressedFlag = 0;
    int navState = 0;

    public int getStatusBarHeight() {
        int statusBarHeight = 0;
        // Looks the framework dimension up by name. getIdentifier returns 0 when the name is
        // absent, so the height then stays 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    public void finishPage() {
        finish();
        backPressedFlag = 1;
    }

    /**
     * 设置全屏
     */
    public void setFullScreen() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // The cutout mode field exists only from API 28, so older devices get the full-screen flag
        // alone. setAttributes then pushes the changed parameters back to the window.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // 刘海屏区域显示模式
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        getWindow().setAttributes(attributes);
    }

    /**
     * 获取屏幕宽度
     *
     * @return int
     */
    public int getScreenWidth() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        backPressedFlag = 1;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new StatusBarUtil().setTransparentStatusBar(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        backPressedFlag = 0;
    }

    /**
     * Both ids must be in the current content view, so call this after setContentView.
     * setTitle(null) clears the action bar's own title, so only the given TextView shows the text.
     */
    public void initToolbar(int id, int textId, String title) {
        Toolbar toolbar = findViewById(id);
        setSupportActionBar(toolbar);
        setTitle(null);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
                backPressedFlag = 1;
            }
        });
        TextView textView = findViewById(textId);
        textView.setText(title);
    }

    public void setStatusBarPlaceholder(View holder) {
        // The holder must already have layout params, such as from inflation inside a parent,
        // because getLayoutParams returns null otherwise.
        ViewGroup.LayoutParams layoutParams = holder.getLayoutParams();
        int statusBarHeight = getStatusBarHeight();
        layoutParams.height = statusBarHeight;
        holder.setLayoutParams(layoutParams);
    }


    /**
     * 获取屏幕高度
     *
     * @return int
     */
    public int getScreenHeight() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    /**
     * 设置导航状态
     *
     * @param navState int
     */
    public void setNavState(int navState) {
        this.navState = navState;
    }
}
