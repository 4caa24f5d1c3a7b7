/*
 * Callback that receives the clicked row's adapter position and its data item.
 */
package app.adapter

/**
 * 实现此接口对recyclerView的点击事件进行监听
 */
interface OnItemClickListener<T> {
    fun onItemClick(position: Int, data: T)
}
