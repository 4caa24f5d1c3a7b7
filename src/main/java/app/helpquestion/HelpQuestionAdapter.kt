/*
 * Binds help-question items into rows. The selected question gets a blue framed background and
 * blue text, and the others get grey ones. Selection is read from the item at bind time, so a
 * change only shows after a rebind, for example through updateItems.
 */
package app.helpquestion

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.adapter.BaseListAdapter
import app.adapter.BaseViewHolder
import com.beldemex.gangqin.R
import com.beldemex.gangqin.bean.dj.KINGHelpQuestionBean

class HelpQuestionAdapter(
    context: Context,
    layoutId: Int,
    data: List<KINGHelpQuestionBean>
) : BaseListAdapter<KINGHelpQuestionBean>(context, layoutId, data) {

    @SuppressLint("SuspiciousIndentation")
    override fun bindItem(holder: BaseViewHolder, data: KINGHelpQuestionBean) {
        val clFrame = holder.findView<ConstraintLayout>(R.id.contact_item_cl_frame)

        val tvQuestion = holder.findView<TextView>(R.id.contact_tv_question)

        // Both branches set the background and the colour, because a recycled row may still carry
        // the other state.
        if (data.isSelected()) {
            clFrame.setBackgroundResource(R.drawable.bg_radius_12_blue_while_contact)

            tvQuestion.setTextColor(ContextCompat.getColor(context, R.color.color_blue))
        }else {
            clFrame.setBackgroundResource(R.drawable.bg_radius_12_grey_while)

            tvQuestion.setTextColor(ContextCompat.getColor(context, R.color.colorA9A9A9))
        }

        tvQuestion.setText(data.getName())
    }
}
