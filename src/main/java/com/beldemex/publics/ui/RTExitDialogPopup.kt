/*
 * Centered exit confirmation built on XPopup with three actions: close and ok dismiss the popup
 * and notify the listener, while cancel notifies the listener and finishes the hosting activity.
 * onCreate binds the buttons and the feed_container_exit_dialog frame.
 */
package com.beldemex.publics.ui

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.beldemex.gangqin.R
import com.lxj.xpopup.core.CenterPopupView

@SuppressLint("ViewConstructor")
class RTExitDialogPopup(context: Context) : CenterPopupView(context) {
    interface OnExitClickListener {
        fun ok()
        fun cancel()
        fun closeDialog()
    }

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var feed_container_exit_dialog: FrameLayout
    var listener: OnExitClickListener? = null

    override fun getImplLayoutId(): Int {
        return R.layout.public_popup_exit_dialog
    }

    private fun onCloseClick(popup: RTExitDialogPopup, view: View) {
        popup.dismiss()
        popup.listener?.closeDialog()
    }

    /**
     * Does not dismiss the popup; it calls cancel on the listener and then finishes the activity
     * the popup is attached to.
     */
    private fun onCancelClick(popup: RTExitDialogPopup, view: View) {
        popup.listener?.cancel()
        popup.activity.finish()
    }

    private fun onOkClick(popup: RTExitDialogPopup, view: View) {
        popup.dismiss()
        popup.listener?.ok()
    }

    override fun onCreate() {
        super.onCreate()
        val close = findViewById<ImageView>(R.id.exit_tv_cancel)
        val cancel = findViewById<TextView>(R.id.exit_tv_cancel1)
        val ok = findViewById<TextView>(R.id.exit_tv_check)
        val moneyZq = findViewById<TextView>(R.id.money_tv_zuanqian)
        feed_container_exit_dialog = findViewById(R.id.feed_container_exit_dialog)

        close.setOnClickListener { onCloseClick(this, it) }
        cancel.setOnClickListener { onCancelClick(this, it) }
        ok.setOnClickListener { onOkClick(this, it) }
    }

    override fun onDismiss() {
        super.onDismiss()
    }

    override fun onShow() {
        super.onShow()
    }

}
