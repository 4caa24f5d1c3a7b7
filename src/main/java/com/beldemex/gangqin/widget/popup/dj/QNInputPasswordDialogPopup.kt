/*
 * Centered password prompt built on XPopup: it inflates its layout, wires its cancel and confirm
 * buttons in onCreate, and reports the result through the optional listener.
 */
package com.beldemex.gangqin.widget.popup.dj

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.beldemex.gangqin.R
import com.lxj.xpopup.core.CenterPopupView

@SuppressLint("ViewConstructor")
class QNInputPasswordDialogPopup(context: Context) :
    CenterPopupView(context) {

    interface PasswordInputListener {
        fun ok(password: String)
        fun cancel()
    }

    /**
     * Set by the caller before the buttons are tapped; when null, taps still run but nothing is
     * reported.
     */
    var listener: PasswordInputListener? = null

    override fun getImplLayoutId(): Int {
        return R.layout.popup_inputpassword_dialog
    }

    /**
     * Cancel dismisses the popup first, then notifies the listener.
     */
    private fun onPasswordCancel(popup: QNInputPasswordDialogPopup, view: View) {
        popup.dismiss()
        popup.listener?.cancel()
    }

    /**
     * Confirm passes the trimmed text to the listener and leaves the popup open, so an empty or
     * space-only entry arrives as an empty string.
     */
    private fun onPasswordConfirm(inputEtPassword: EditText, popup: QNInputPasswordDialogPopup, view: View) {
        val password = inputEtPassword.text.toString().trim()
        popup.listener?.ok(password)
    }

    override fun onCreate() {
        super.onCreate()
        val inputEtPassword = findViewById<EditText>(R.id.input_et_password)
        val cancel = findViewById<TextView>(R.id.exit_tv_cancel1)
        val check = findViewById<TextView>(R.id.exit_tv_check)

        cancel.setOnClickListener { onPasswordCancel(this, it) }
        check.setOnClickListener { onPasswordConfirm(inputEtPassword, this, it) }
    }

    override fun onDismiss() {
        super.onDismiss()
    }

}
