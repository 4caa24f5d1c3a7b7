/*
 * Untitled, non-cancelable dialog that shows a permission name and a tip, and forwards its two
 * buttons to an OnPermissionClickListener. setOnPermissionClickListener must be called before a
 * button is tapped, because the listener is lateinit and an unset listener throws
 * UninitializedPropertyAccessException.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.Window
import android.widget.TextView
import com.beldemex.gangqin.R

class PermissionDialog(myContext: Context) : Dialog(myContext) {
    private lateinit var onPermissionClickListener: OnPermissionClickListener
    private var setView: TextView
    private var cancelView: TextView
    private var permissionView: TextView
    private var tipsView: TextView

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE) //为昂弹窗需要设在content之前
        setContentView(R.layout.dialog_request_permission)
        setCancelable( false)

        // The views are looked up only after setContentView, because findViewById searches the
        // content set there.
        setView = findViewById(R.id.pop_permission_set)
        setView.setOnClickListener { view: View -> handleSet(view)}
        cancelView = findViewById(R.id.pop_permission_cancel)
        cancelView.setOnClickListener { view: View -> handleCancel(view) }
        permissionView = findViewById(R.id.pop_permission_permission)
        tipsView = findViewById(R.id.pop_permission_tips)
    }

    private fun handleCancel(view: View) {
        // The view passed on is the stored cancel view, which is the only view wired to this
        // handler.
        onPermissionClickListener.onCancel(cancelView)
    }

    private fun handleSet(view: View) {
        onPermissionClickListener.onSet(setView)
    }

    fun setOnPermissionClickListener(onPermissionClickListener: OnPermissionClickListener) {
        this.onPermissionClickListener = onPermissionClickListener
    }

    interface OnPermissionClickListener {
        fun onSet(view: TextView)
        fun onCancel(view: TextView)
    }

    /**
     * This only changes the text, so it works before or after the dialog is shown.
     */
    fun setPermission(per: String) {
        permissionView.text = per
    }

    fun setTips(tip: String) {
        tipsView.text = tip
    }
}
