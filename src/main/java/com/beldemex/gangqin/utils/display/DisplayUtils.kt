/*
 * Converts between dp, sp and pixels and reports screen size, caching density values from the
 * context's display metrics in the singleton's fields after the first read. Width and height come
 * from a Display fetched once through WindowManager and reused. The conversions add 0.5 before
 * truncating so that positive results round to nearest.
 */
package com.beldemex.gangqin.utils.display

import android.content.Context
import android.view.Display
import android.view.WindowManager

/**
 * 尺寸相关的工具类
 */
object DisplayUtils {
    // 缓存的屏幕参数，首次获取后复用
    private var cachedDensity: Float = 0f
    private var cachedScaledDensity: Float = 0f
    private var cachedDensityDpi: Int = 0

    /**
     * Filled by getDisplay from the first context passed and then reused for every later context.
     */
    private var cachedDisplay: Display? = null
    /**
     * 获取屏幕高度
     */
    fun getDisplayHeight(context: Context): Int {
        val display = getDisplay(context)
        return display!!.height
    }
    /**
     * 获取屏幕宽度
     */
    fun getDisplayWidth(context: Context): Int {
        val display = getDisplay(context)
        return display!!.width
    }
    /**
     * 根据屏幕宽度的百分比得到对应的像素
     */
    fun percentToWidth(percent: Float, context: Context): Int {
        // The fraction multiplies the width directly, so 0.5 on a 1080-pixel width gives 540.
        return (percent * getDisplayWidth(context)).toInt()
    }
    /**
     * 获取屏幕的显示
     */
    fun getDisplay(context: Context): Display? {
        // Only the first call queries WindowManager, and later calls return the same Display.
        if (cachedDisplay == null) {
            val systemService = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            cachedDisplay = systemService.defaultDisplay
        }
        return cachedDisplay
    }
    /**
     * 根据屏幕高度的百分比得到对应的像素
     */
    fun percentToHeight(percent: Float, context: Context): Int {
        return (percent * DisplayUtils.getDisplayHeight(context)).toInt()
    }
    /**
     * 获取屏幕的宽度像素
     */
    fun getWidthPixels(context: Context): Int {
        // Unlike getDisplayWidth, this is read from the context's resources on each call and is
        // not cached.
        return context.resources.displayMetrics.widthPixels
    }
    /**
     * 获取屏幕的高度像素
     */
    fun getHeightPixels(context: Context): Int {
        return context.resources.displayMetrics.heightPixels
    }
    /**
     * 获取屏幕的密度
     */
    fun getDensity(context: Context): Float {
        // Zero marks the value as not yet read.
        if (cachedDensity == 0f) {
            cachedDensity = context.resources.displayMetrics.density
        }

        return cachedDensity
    }
    /**
     * 获取屏幕的缩放密度
     */
    fun getScaledDensity(context: Context): Float {
        if (cachedScaledDensity == 0f) {
            cachedScaledDensity = context.resources.displayMetrics.scaledDensity
        }

        return cachedScaledDensity
    }
    /**
     * 获取屏幕的像素密度
     */
    fun getDensityDpi(context: Context): Int {
        if (cachedDensityDpi == 0) {
            cachedDensityDpi = context.resources.displayMetrics.densityDpi
        }
        return cachedDensityDpi
    }
    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px
     */
    fun dpToPx(dip: Int, context: Context): Int {
        // For example, density 2.75 and 3 dp give 8.25 + 0.5 = 8.75, which truncates to 8.
        return (getDensity(context) * dip + 0.5f).toInt()
    }
    /**
     * 根据手机的分辨率从 px 的单位 转成为 dp
     */
    fun pxToDp(px: Int, context: Context): Int {
        // With density 2.75, 10 px gives 3.64 + 0.5 = 4.14, which truncates to 4.
        return (px / getDensity(context) + 0.5f).toInt()
    }
    /**
     * 从 sp 的单位 转成为 px
     */
    fun spToPx(spValue: Float, context: Context): Int {
        // This uses the same rounding, but with the cached scaledDensity instead of density.
        return (spValue * getScaledDensity(context) + 0.5f).toInt();
    }
    /**
     * 从 px 的单位 转成为 sp
     */
    fun pxToSp(pxValue: Float, context: Context): Int {
        return (pxValue / getScaledDensity(context) + 0.5f).toInt();
    }
}
