/*
 * Binds a list of Item objects to RecyclerView rows inflated from item_select_list_item, writing
 * each name into tv_item_name. A tap on a row passes that row's current adapter position to the
 * OnItemClick given through setOnItemClick. Until a listener is set, taps do nothing.
 */
package com.welrevel.znzi.widget.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welrevel.znzi.R;
import com.welrevel.znzi.utils.OnItemClick;
import com.welrevel.znzi.widget.bean.Item;

import java.util.List;

/**
 * 选项列表适配器（ItemSelectDialog）：one row per item showing its name; a tap reports the position.
 */
public class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<Item> mDatas;
    private OnItemClick mOnItemClick;

    public ItemAdapter(Context context, List<Item> datas) {
        this.mContext = context;
        this.mDatas = datas;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_select_list_item, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates an ItemViewHolder for every viewType.
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        viewHolder.tvName.setText(mDatas.get(position).getName());
        viewHolder.itemView.setOnClickListener(v -> {
            if (mOnItemClick != null) {
                // The position is read when the tap happens, not taken from the bind, so it stays
                // right after rows move. RecyclerView may return NO_POSITION (-1) while the row is
                // being removed.
                mOnItemClick.onItemClick(viewHolder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.mOnItemClick = onItemClick;
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        private TextView tvName;

        ItemViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_item_name);
        }
    }
}
