/*
 * Click handler that runs the given confirm action and only afterwards dismisses the dialog.
 */
package com.beldemex.gangqin.ui.activity

import android.app.AlertDialog
import android.view.View

class DialogConfirmListener(
    private val onConfirm: () -> Unit,
    private val dialog: AlertDialog
) : (View) -> Unit {
    override fun invoke(v: View) {
        onConfirm()
        dialog.dismiss()
    }
}
