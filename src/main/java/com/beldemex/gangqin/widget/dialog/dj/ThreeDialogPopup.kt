/*
 * Shows a centered popup from the dialog_three_http layout with a close image and an ok text.
 * onCreate wires both views; each click dismisses the popup first, then calls cancel or ok on the
 * listener when one is set.
 */
package com.beldemex.gangqin.widget.dialog.dj

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.beldemex.gangqin.R
import com.lxj.xpopup.core.CenterPopupView

class ThreeDialogPopup(context: Context) : CenterPopupView(context) {

    private var listener: ThreeDialogListener? = null

    private var activity: Activity? = null



    override fun getImplLayoutId(): Int {
        return R.layout.dialog_three_http
    }
    override fun onCreate() {
        super.onCreate()
        val close = findViewById<ImageView>(R.id.close)
        val ok = findViewById<TextView>(R.id.ok)
        // The listener is called after dismiss() has begun closing the popup.
        close.setOnClickListener { v: View? ->
            dismiss()
            listener?.cancel()
        }
        ok.setOnClickListener { v: View? ->
            dismiss()
            listener?.ok()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }


    override fun onDismiss() {
        super.onDismiss()
    }

    override fun onShow() {
        super.onShow()
    }

    fun getListener(): ThreeDialogListener? {
        return listener
    }

    /**
     * A null listener leaves clicks dismissing without notifying anyone.
     */
    fun setListener(listener: ThreeDialogListener?) {
        this.listener = listener
    }

    interface ThreeDialogListener {
        fun ok()
        fun cancel()
    }

}
