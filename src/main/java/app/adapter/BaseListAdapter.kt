/*
 * Generic RecyclerView adapter that inflates the same layout for every row, tags each row view
 * with its position and sends row clicks through itself to an optional OnItemClickListener.
 * Subclasses fill rows in bindItem, and updateItems swaps the whole list and rebinds every row.
 */
package app.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class BaseListAdapter<T>(internal val context: Context,
                                  internal val layoutId: Int,
                                  items: List<T>) : RecyclerView.Adapter<BaseViewHolder>(), View.OnClickListener {

    private var listener: OnItemClickListener<T>? = null

    var items: List<T>

    init {
        this.items = items
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // The tag must be reset on each bind because recycled views move to new positions, and
        // onClick reads this tag to find the item.
        holder.itemView.tag = position //recyclerView无onItemClick，则需要把点击事件绑定到itemView
        holder.itemView.setOnClickListener(this)

        bindItem(holder, items[position]) //允许子类绑定
    }

    abstract fun bindItem(holder: BaseViewHolder, data: T)

    fun updateItems(list: List<T> ) {
        this.items = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onClick(view: View) {
        val position = view.tag as Int
        // With no listener set, the click is ignored.
        listener?.onItemClick(position, items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseViewHolder.create(context, parent, layoutId)
    }

    fun setOnItemClickListener(listener: OnItemClickListener<T>) {
        this.listener = listener
    }

}
