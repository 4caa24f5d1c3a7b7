/*
 * Fills in RootDialog defaults: the dialog is centred and needs no extra setup after creation.
 */
package com.beldemex.gangqin.base.dj

import android.app.Dialog
import android.view.Gravity

abstract class BaseDialog : RootDialog() {
    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun onDialogCreated(dialog: Dialog) {
    }
}
