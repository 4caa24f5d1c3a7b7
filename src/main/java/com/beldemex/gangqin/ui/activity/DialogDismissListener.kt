/*
 * Click handler that only dismisses its dialog; the clicked view is ignored.
 */
package com.beldemex.gangqin.ui.activity

import android.app.AlertDialog
import android.view.View

class DialogDismissListener(
    private val dialog: AlertDialog
) : (View) -> Unit {
    override fun invoke(v: View) {
        dialog.dismiss()
    }
}
