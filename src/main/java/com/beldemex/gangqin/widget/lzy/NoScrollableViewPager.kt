package com.beldemex.gangqin.widget.lzy

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

/**
 * Pages change only from code such as setCurrentItem, because both touch hooks return false and
 * swipes never reach the pager.
 */
class NoScrollableViewPager : ViewPager {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    //去掉页面切换时的滑动翻页效果
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        // Never allow swiping to switch between pages
        return false
    }

    //去掉页面切换时的滑动翻页效果
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Never allow swiping to switch between pages
        return false
    }

}
