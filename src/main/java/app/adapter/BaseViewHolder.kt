/*
 * Row holder that caches child views by id and offers setters for text and images. Each setter
 * returns the holder, so calls can be chained. findView searches itemView only once per id and
 * keeps the result in a SparseArray for later binds of the same row. The companion factory
 * inflates the row without attaching it to the parent, because RecyclerView attaches rows itself.
 */
package app.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class BaseViewHolder(context: Context, itemView: View, viewGroup: ViewGroup) :
    RecyclerView.ViewHolder(itemView) {

    private val views = SparseArray<View>() //建立索引,加快查找

    //提供Holder操作View的基本方法
    fun setText(widgetId: Int, str: String): BaseViewHolder {
        findView<TextView>(widgetId).text = str
        return this
    }

    fun setTextRes(widgetId: Int, resId: Int): BaseViewHolder {
        findView<TextView>(widgetId).setText(resId)
        return this
    }

    fun setImageRes(widgetId: Int, resId: Int): BaseViewHolder {
        findView<ImageView>(widgetId).setImageResource(resId)
        return this
    }

    fun setImageDrawable(widgetId: Int, drawable: Drawable): BaseViewHolder {
        findView<ImageView>(widgetId).setImageDrawable(drawable)
        return this
    }

    //以下不能定义在类外(静态方法)，因为findView使用了内部成员


    @Suppress("UNCHECKED_CAST")
    fun <T : View> findView(id: Int): T {
        // The cast is unchecked, so asking for the wrong view type shows up as a
        // ClassCastException where the result is used.
        var view = views.get(id)
        if (view != null) {
            return view as T
        }

        view = itemView.findViewById(id)

        // Later binds of this holder reuse the cached view and skip the view-tree search.
        views.put(id, view)
        return view as T
    }

    companion object {
        //工厂方法
        fun create(context: Context, viewGroup: ViewGroup, layoutId: Int): BaseViewHolder {
            val itemView = LayoutInflater.from(context).inflate(layoutId, viewGroup, false)
            return BaseViewHolder(context, itemView,viewGroup)
        }

    }

}
