/*
 * Lists search terms as single text rows. Binding shows each bean's action text; tapping a row
 * looks up the bean at the holder's current adapter position and passes it to the listener.
 */
package com.welrevel.znzi.business.Behavior.listadapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welrevel.znzi.R;
import com.welrevel.znzi.business.Behavior.bean.HotSearchBean;

import java.util.List;

/**
 * 描述：热门搜索、近期搜索的适配器
 */
public class HotSearchAdapter extends RecyclerView.Adapter<HotSearchAdapter.HotSearchViewHolder> {
    private List<HotSearchBean.DataBean> mData;
    private OnItemChangeListener mListener;

    public HotSearchAdapter(List<HotSearchBean.DataBean> data, OnItemChangeListener listener) {
        // The list is held by reference, so callers must notify the adapter after changing it.
        mData = data;
        mListener = listener;
    }

    @NonNull
    @Override
    public HotSearchViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.recycleview_item_hot_search, viewGroup, false);
        return new HotSearchViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HotSearchViewHolder hotSearchViewHolder, int i) {
        String tx = mData.get(i).getActionText();

        hotSearchViewHolder.tvText.setText(tx);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class HotSearchViewHolder extends RecyclerView.ViewHolder {
        private TextView tvText;

        HotSearchViewHolder(@NonNull View itemView) {
            super(itemView);
            tvText = itemView.findViewById(R.id.tvText);
            // Set once per holder and resolves the position at click time, so it stays correct
            // after recycling; clicks while the position is unknown are ignored.
            itemView.setOnClickListener(view -> {
                int position = getAdapterPosition();
                if (mListener != null && position != RecyclerView.NO_POSITION) {
                    mListener.onItemClick(mData.get(position));
                }
            });
        }
    }


    public interface OnItemChangeListener {
        void onItemClick(HotSearchBean.DataBean bean);
    }
}
