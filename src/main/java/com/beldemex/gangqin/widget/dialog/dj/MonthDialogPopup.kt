/*
 * Shows a centered popup from the dialog_month_http layout with the user's expiry time, a close
 * image and an ok text. onCreate looks up and wires the views; each click first dismisses the
 * popup, then calls cancel or ok on the listener, if one is set.
 */
package com.beldemex.gangqin.widget.dialog.dj

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.beldemex.gangqin.R
import com.beldemex.gangqin.utils.helper.DateUtils
import com.beldemex.gangqin.utils.helper.UserPrefs
import com.lxj.xpopup.core.CenterPopupView

class MonthDialogPopup(context: Context) : CenterPopupView(context) {

    private var listener: MonthDialogListener? = null

    private var activity: Activity? = null



    override fun getImplLayoutId(): Int {
        return R.layout.dialog_month_http
    }
    override fun onCreate() {
        super.onCreate()
        val close = findViewById<ImageView>(R.id.close)
        val ok = findViewById<TextView>(R.id.ok)
        // The stored expiry time goes through DateUtils.formatTimestampOrForever and is read in
        // onCreate, not in onShow.
        findViewById<TextView>(R.id.vip_tv_time).text = DateUtils.formatTimestampOrForever(UserPrefs.getExpiryTime())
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

    fun getListener(): MonthDialogListener? {
        return listener
    }

    /**
     * With a null listener, both buttons only dismiss. Clicks read the field when they happen, so
     * a listener set after onCreate is still called.
     */
    fun setListener(listener: MonthDialogListener?) {
        this.listener = listener
    }

    interface MonthDialogListener {
        fun ok()
        fun cancel()
    }

}
