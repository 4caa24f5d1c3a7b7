/*
 * Bottom consent sheet built on XPopup: onCreate looks up the app's label, builds a sentence
 * ending in two bracketed agreement titles, and makes each title a tappable link that opens
 * WebViewActivity with its own URL. The styled text is shown in proto_tv_des. The agree button
 * dismisses the sheet and then calls listener.ok.
 */
package com.beldemex.publics.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ApplicationInfo
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import com.beldemex.gangqin.AppConfig
import com.beldemex.gangqin.R
import com.beldemex.gangqin.ui.activity.WebViewActivity
import com.lxj.xpopup.core.BottomPopupView

@SuppressLint("ViewConstructor")
class BottomProDialogPopup(context: Context) : BottomPopupView(context) {

    interface OnProtocalListener {
        fun ok()
        fun cancel()
    }

    var listener: OnProtocalListener? = null

    override fun getImplLayoutId(): Int {
        return R.layout.protocal_popup_dialog
    }

    /**
     * Dismiss is requested before ok is called on the listener.
     */
    private fun onAgreeClick(popup: BottomProDialogPopup, view: View) {
        popup.dismiss()
        popup.listener?.ok()
    }

    override fun onCreate() {
        super.onCreate()
        val agree = findViewById<TextView>(R.id.agree)
        val protoTvDes = findViewById<TextView>(R.id.proto_tv_des)

        // Uses the installed app label; if the package lookup throws, it prints the trace and
        // falls back to the app_name string.
        val name = (try {
            val packageManager = context.applicationContext.packageManager
            val applicationInfo: ApplicationInfo =
                packageManager.getApplicationInfo(context.applicationContext.packageName, 0)
            packageManager.getApplicationLabel(applicationInfo).toString()
        } catch (e: Exception) {
            e.printStackTrace()
            context.getString(R.string.app_name)
        })

        val str = "您在登录之前，请阅读并同意$name"
        val spss = "$str《用户协议》《隐私政策》"

        // Span offsets: the user agreement title starts where str ends, and both titles are six
        // characters including their brackets. With a two-character label, str is 15 characters
        // long, so the first title covers 15 to 21 and the second covers 21 to 27, the full text
        // length.
        val s1Len = str.length
        val s2Len = 6
        val s3Len = 6
        val ssb = SpannableString(spss)
        // Grey applies to the lead sentence, including the app name.
        ssb.setSpan(
            ForegroundColorSpan(Color.parseColor("#7F7F9B")),
            0, str.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        //用户协议
        ssb.setSpan(
            ForegroundColorSpan(Color.parseColor("#FF000000")),
            s1Len, s1Len + s2Len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // This clickable span opens the user agreement page; updateDrawState keeps the text black
        // and removes the default link underline.
        ssb.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    WebViewActivity.start(
                        context,
                        context.getString(R.string.user_agreement),
                        AppConfig.USER_AGREEMENT_URL
                    )
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = Color.parseColor("#FF000000")
                    ds.isUnderlineText = false
                }
            },
            s1Len, s1Len + s2Len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        //隐私政策
        ssb.setSpan(
            ForegroundColorSpan(Color.parseColor("#FF000000")),
            s1Len + s2Len, s1Len + s2Len + s3Len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Same as above, for the privacy policy range and its URL.
        ssb.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    WebViewActivity.start(
                        context,
                        context.getString(R.string.privacy_policy),
                        AppConfig.PRIVACY_POLICY_URL
                    )
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = Color.parseColor("#FF000000")
                    ds.isUnderlineText = false
                }
            },
            s1Len + s2Len, s1Len + s2Len + s3Len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        protoTvDes.text = ssb
        // LinkMovementMethod is needed for the clickable spans to receive taps; the transparent
        // highlight hides the tap background.
        protoTvDes.movementMethod = LinkMovementMethod.getInstance()
        protoTvDes.highlightColor = Color.TRANSPARENT

        agree.setOnClickListener { onAgreeClick(this, it) }
    }

    override fun onDismiss() {
        super.onDismiss()
    }

    override fun onShow() {
        super.onShow()
    }

}
