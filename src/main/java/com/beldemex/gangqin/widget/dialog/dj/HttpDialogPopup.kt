/*
 * Shows a centered loading popup whose loading_iv image spins while the popup is visible. The
 * popup lifecycle sets the order: onCreate binds loading_iv, onShow starts a fresh rotation on it,
 * and onDismiss or onDestroy cancel it through the shared animator field.
 */
package com.beldemex.gangqin.widget.dialog.dj

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import com.beldemex.gangqin.R
import com.lxj.xpopup.core.CenterPopupView

class HttpDialogPopup(context: Context) : CenterPopupView(context) {

    private var listener: HttpDialogListener? = null

    private var activity: Activity? = null

    lateinit var animator: ObjectAnimator
    /**
     * Each call replaces animator with a new one that turns the image once every 1200 ms.
     */
    private fun startRotation(imageView: ImageView) {
        // 1. 总时长（调节这里，数值越大越慢）
        val duration = 1200L

        // 2. 创建旋转动画
        animator = ObjectAnimator.ofFloat(imageView, "rotation", 0f, 360f)
        animator.duration = duration
        // Repeats without end; only stopRotation, called from onDismiss and onDestroy, halts it.
        animator.repeatCount = ObjectAnimator.INFINITE

        // 3. 匀速（防止忽快忽慢）
        animator.interpolator = LinearInterpolator()

        // 4. 开始播放
        animator.start()
    }
    private fun stopRotation() {
        // Skips cancel when onShow never ran, since reading an unset lateinit field throws.
        if (::animator.isInitialized) {
            animator.cancel()
        }
    }
    lateinit var loading_iv: ImageView
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_http
    }
    override fun onCreate() {
        super.onCreate()
        // Must run before onShow, which passes this view to startRotation.
        loading_iv = findViewById(R.id.loading_iv)
    }

    override fun onDestroy() {
        super.onDestroy()
        stopRotation()
    }


    override fun onDismiss() {
        super.onDismiss()
        stopRotation()
    }

    override fun onShow() {
        super.onShow()
        startRotation(loading_iv)
    }

    fun getListener(): HttpDialogListener? {
        return listener
    }

    fun setListener(listener: HttpDialogListener?) {
        this.listener = listener
    }

    interface HttpDialogListener {
        fun ok()
        fun closeDialog()
        fun cancel()
    }

}
