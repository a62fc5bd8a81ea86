/*
 * Multi-type RecyclerView adapter keyed by layout resource ID. Each data item's ID serves as its
 * view type and selects a registered ItemType from the sparse array. That ItemType inflates the
 * layout, builds the holder and binds the item, so every ID present in mData must be registered
 * before the list is shown.
 */
package fy.library.recycleview.muladapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

open class MulItemAdapter(val mData: List<DataType>, val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder?>() {
    private val sparseArray = SparseArray<ItemType<RecyclerView.ViewHolder, DataType>>()//应该是内部管理
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // An unregistered view type yields null here, and the cast fails.
        val itemType = sparseArray[viewType] as ItemType<RecyclerView.ViewHolder, DataType>
        val holder: RecyclerView.ViewHolder
        val inflater = LayoutInflater.from(context)
        val view: View = inflater.inflate(itemType.getResourcesID(), parent, false)
        holder = itemType.onCreateViewHolder(view,this)
        return holder
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = mData[position]
        var itemType = sparseArray[data.getResourcesID()]
        itemType.onBindViewHolder(holder, data)
    }

    override fun getItemViewType(position: Int): Int {
        return mData[position].getResourcesID()
    }

    fun registerItemTypes(itemType: ItemType<RecyclerView.ViewHolder, DataType>) {
        if (sparseArray.get(itemType.getResourcesID()) != null) {
            // Each layout ID maps to exactly one ItemType, so a second registration throws.
            throw RuntimeException("the itemType has been register")
        }
        sparseArray.put(itemType.getResourcesID(), itemType)
    }
}
