/*
 * Base screen that inflates a subclass layout, tints the status bar through ImmersionBar, then
 * passes the inflated root to the subclass. onCreate keeps that order, so subclasses get a view
 * that already exists.
 */
package com.beldemex.gangqin.base.dj

import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import com.gyf.immersionbar.ImmersionBar
import com.beldemex.gangqin.R

abstract class BaseActivity : RootActivity() {
    abstract fun getLayoutId(): Int

    abstract fun onContentViewCreated(contentView: View, savedInstanceState: Bundle?)

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        setupImmersionBar()
        dispatchContentView(savedInstanceState)
    }

    open fun setupImmersionBar() {
        ImmersionBar.with(this)
            .statusBarColor(R.color.white)
            .autoDarkModeEnable(true)
            .init()
    }

    // Hands the last child of the content container to subclasses
    private fun dispatchContentView(savedInstanceState: Bundle?) {
        val container = findViewById<ViewGroup>(android.R.id.content)
        if (container.childCount > 0) {
            // setContentView appends the inflated layout to the content container, so its last
            // child is taken as the subclass root; with no children the callback is skipped.
            val contentView = container.getChildAt(container.childCount - 1)
            onContentViewCreated(contentView, savedInstanceState)
        }
    }
}
