/*
 * Click handler that dismisses its dialog, then logs the close-click event through
 * logTypeBuryingPoint; the clicked view is unused.
 */
package com.beldemex.gangqin.ui.activity

import android.app.AlertDialog
import android.view.View
import com.beldemex.gangqin.utils.helper.ApiRequestUtil

class DialogLogCloseListener(
    private val dialog: AlertDialog
) : (View) -> Unit {
    override fun invoke(v: View) {
        dialog.dismiss()
        ApiRequestUtil.logTypeBuryingPoint("协议确认弹窗关闭点击")
    }
}
