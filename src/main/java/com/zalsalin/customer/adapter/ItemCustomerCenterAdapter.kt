package com.zalsalin.customer.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalsalin.customer.bean.CustomerResult
import com.zalsalin.customer.databinding.ItemCustomerCenterBinding

/** The feedback records, one card each. */
class ItemCustomerCenterAdapter(private val context: Context, private val list: MutableList<CustomerResult>) :
    RecyclerView.Adapter<ItemCustomerCenterAdapter.Holder>() {

    class Holder(val binding: ItemCustomerCenterBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ItemCustomerCenterBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = list[position]
        holder.binding.itemType.text = if (item.issuesId == 20L) "广告投诉" else "应用反馈"
        holder.binding.itemContent.text = item.content
        holder.binding.itemDeal.text = item.status
        holder.binding.itemTime.text = item.createTime
    }
}
