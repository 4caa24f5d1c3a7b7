/*
 * Dialog fragment base that builds a themed, full-width dialog from a subclass layout, guards
 * against being shown twice, and runs an optional callback after dismissal. showDialog sets a flag
 * before show and onDismiss clears it, so isShown is true from the request onward, even before the
 * dialog window exists. onCreateDialog sizes and places the window from getDialogHeight and
 * getGravity; onStart then hands the inflated layout root to initView on each start.
 */
package com.beldemex.gangqin.base.dj

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager

import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

import com.beldemex.gangqin.R

abstract class RootDialog : DialogFragment() {
    /**
     * Set before the dialog exists, so repeated showDialog calls add only one fragment until
     * onDismiss, or a show that throws, clears it.
     */
    private var showRequested: Boolean = false
    private var dismissListener: java.lang.Runnable?=null

    @LayoutRes
    abstract fun getLayoutId(): Int
    abstract fun getGravity(): Int
    abstract fun initView(dialogView: View)
    abstract fun onDialogCreated(dialog: Dialog)

    val isShown: Boolean
        get() {
            if (showRequested) {
                return true
            }
            return dialog?.isShowing ?: false
        }

    fun showDialog(activity: FragmentActivity) {
        if (showRequested) {
            return
        }
        showRequested = true
        val fm = activity.supportFragmentManager
        try {
            // The canonical class name is the fragment tag, so every instance of one subclass uses
            // the same tag.
            show(fm, this.javaClass.canonicalName)
        } catch (e: Exception) {
            showRequested = false
        }
    }

    open fun getDialogHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    fun dismissWithListener(listener: java.lang.Runnable) {
        this.dismissListener = listener
        dismissAllowingStateLoss()
    }

    /**
     * Routed to the state-loss variant so dismissing after state is saved does not fail for that
     * reason; any other exception is only printed.
     */
    override fun dismiss() {
        try {
            super.dismissAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    open fun getThemeResId(): Int {
        return  R.style.dialog_style
    }

    /*
     * 对话框属性设置，以及对话框布局
     * @see androidx.fragment.app.DialogFragment#onCreateDialog(android.os.Bundle)
    */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog = Dialog(requireContext(), getThemeResId())
        dialog.setContentView(getLayoutId())
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)

        val window: Window? = dialog.window
        if (window != null) {
            val attributes: WindowManager.LayoutParams? = window.attributes
            // Width always fills the parent; only height and gravity are left to subclasses.
            attributes!!.width = ViewGroup.LayoutParams.MATCH_PARENT
            attributes.height = getDialogHeight()
            attributes.gravity = getGravity()
            window.attributes = attributes
        }
        onDialogCreated(dialog)
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        showRequested = false

        // The listener is kept after running, so later dismissals of the same instance run it
        // again.
        dismissListener?.run()
    }

    override fun onStart() {
        super.onStart()
        val dialog: Dialog = getDialog()?:return
        val dialogWindow: Window = dialog.window?:return
        val decorView: View? = dialogWindow.decorView
        // The content container's first child is the root inflated by setContentView in
        // onCreateDialog.
        initView(decorView?.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))
    }

    fun setOnDismissListener(onDismissListener: java.lang.Runnable?): RootDialog {
        dismissListener = onDismissListener
        return this
    }
}
