/*
 * Untitled, non-cancelable dialog showing the dialog_loading layout with a message text that has a
 * default value.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.view.Window
import android.widget.TextView
import com.beldemex.gangqin.R

class LoadingDialog(mContext: Context, text: String = "加载中...") :
    Dialog(mContext) {
    val mContext: Context = mContext
    val text: String = text

    init {
        // This has to come before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        //是否主动取消is
        setContentView(R.layout.dialog_loading)
        // Back presses cannot close it, so the caller must dismiss it.
        setCancelable(false)
        val tvText = findViewById<TextView>(R.id.dialog_loading_text)
        tvText.text = text
    }
}
