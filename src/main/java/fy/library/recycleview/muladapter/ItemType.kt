package fy.library.recycleview.muladapter

import android.support.v7.widget.RecyclerView
import android.view.View

/**
 * Item布局类型
 */
public interface ItemType<in V : RecyclerView.ViewHolder, in D : DataType> : DataType {

    /**
     * 获取ViewHolder
     */
    fun onCreateViewHolder(itemView: View, adapter: MulItemAdapter): RecyclerView.ViewHolder
    /**
     * 绑定holder
     */
    fun onBindViewHolder(viewHolder: V, date: D)
}
