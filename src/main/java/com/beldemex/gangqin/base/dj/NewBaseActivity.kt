/*
 * Base screen that inflates a subclass layout, records itself in ActivityStack for its lifetime,
 * and offers helpers that change how the status and navigation bars look. onCreate pushes the
 * activity before initView runs, and onDestroy removes it before the superclass teardown. The bar
 * helpers write window flags or systemUiVisibility directly; setFullscreenMode also calls
 * setSystemBarsColor, so a subclass override of that method changes fullscreen behaviour too.
 */
package com.beldemex.gangqin.base.dj

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat

import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.ktx.statusBarHeight
import com.beldemex.gangqin.utils.helper.ActivityStack

abstract class NewBaseActivity : AppCompatActivity() {
    abstract fun initView()
    abstract fun getLayoutId(): Int

    public override fun onCreate( savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(getLayoutId())
        ActivityStack.getInstance().push(this)
        initView()
    }

    public override fun onDestroy() {
        ActivityStack.getInstance().removeActivity(this)
        super.onDestroy()
    }

    /**
     * 设置状态栏与导航栏颜色
     */

    open fun setSystemBarsColor(color: Int) {
        // Without this flag the window does not draw the bar backgrounds, so the two colour
        // assignments below would not show.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.navigationBarColor = color
        window.statusBarColor = color
    }

    /**
     * 隐藏导航栏（沉浸式）
     */
    open fun setImmersiveUi(context: Context) {
        (context as Activity).window.decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
    }

    /**
     * 设置自定义标题栏沉浸效果
     */
    fun applyToolbarInsets(toolbar: View) {
        // Lets content draw behind the system bars; the toolbar top padding set below then keeps
        // its contents clear of the status bar.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        ImmersionBar.with(this)
            .transparentStatusBar()      //透明状态栏
            .transparentNavigationBar()   //透明导航栏
            .statusBarDarkFont(true)     // 状态栏字体是深色
            .navigationBarDarkIcon(true)
            .init()
        // statusBarHeight comes from the ImmersionBar extension for this activity; only the top
        // padding changes, and the other three sides are kept.
        toolbar.setPadding(toolbar.paddingLeft, statusBarHeight, toolbar.paddingRight,
            toolbar.paddingBottom)


    }

    /**
     * 拉伸全屏模式
     */
    fun setFullscreenMode(isShowStatusBar: Boolean, isShowNavigationBar: Boolean) {
        val uiVisibility: Int = if (!isShowStatusBar) {
            // 不显示状态栏
            View.SYSTEM_UI_FLAG_FULLSCREEN or   //全屏
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or  //黏性
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or   //布局延伸到导航栏下
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        } else {
            //显示状态栏
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or  //黏性
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or   //布局延伸到导航栏下
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }

        //是否隐藏虚拟导航按键
        val uiVisibilityWithNav = if (!isShowNavigationBar) {
            uiVisibility or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION  //隐藏虚拟按键
        } else {
            // SYSTEM_UI_FLAG_VISIBLE is zero, so this branch leaves the flags exactly as computed
            // above.
            uiVisibility or View.SYSTEM_UI_FLAG_VISIBLE   // 保留虚拟导航按钮
        }
        // This assignment replaces every earlier visibility flag, including any set by
        // setImmersiveUi.
        window.decorView.systemUiVisibility = uiVisibilityWithNav
        supportActionBar?.hide()
        setSystemBarsColor(Color.TRANSPARENT)
    }
}
