/*
 * Shows blood-reading time slots as cells, each labelled with its BloodListBean label. The caller
 * owns the selection. clickPos starts at -1, so no cell is highlighted at first. A tap only
 * forwards the position and bean to the OnTimeClickListener, and the caller must then call
 * setClickPos and refresh the list for the highlight to move.
 */
package com.welrevel.znzi.business.Mine.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welrevel.znzi.R;
import com.welrevel.znzi.business.Mine.bean.BloodDetailsListBean;

import java.util.List;

/**
 * 测量时刻选择适配器：one cell per time label; the cell at clickPos shows as selected. A tap only
 * reports the position and bean, the caller moves the selection with setClickPos.
 */
public class InputTimeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<BloodDetailsListBean.BloodListBean> mDatas;
    /**
     * -1 matches no position, so nothing is highlighted until setClickPos gives a real index. An
     * index past the list end highlights nothing either.
     */
    private int clickPos = -1;
    private OnTimeClickListener listener;

    public InputTimeAdapter(Context context, List<BloodDetailsListBean.BloodListBean> datas) {
        this.mContext = context;
        this.mDatas = datas;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_input_time, parent, false);
        return new TimeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TimeViewHolder viewHolder = (TimeViewHolder) holder;
        viewHolder.tvTime.setText(mDatas.get(position).getLabel());
        // Both backgrounds are set on every bind, so a recycled cell never keeps an old highlight.
        if (position == clickPos) {
            viewHolder.tvTime.setBackgroundResource(R.drawable.service_type_bg_selected);
        } else {
            viewHolder.tvTime.setBackgroundResource(R.drawable.service_type_bg_unselected);
        }
        viewHolder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // The position is read at tap time, so it stays correct after list changes.
                // NO_POSITION means the cell is being removed, and the tap is dropped.
                int pos = viewHolder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                listener.onTimeClick(pos, mDatas.get(pos));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * This only stores the index and does not notify the adapter. Cells already on screen keep
     * their old background until the adapter is refreshed.
     */
    public void setClickPos(int clickPos) {
        this.clickPos = clickPos;
    }

    public void setListener(OnTimeClickListener listener) {
        this.listener = listener;
    }

    public interface OnTimeClickListener {
        void onTimeClick(int position, BloodDetailsListBean.BloodListBean bean);
    }

    class TimeViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTime;

        TimeViewHolder(View itemView) {
            super(itemView);
            tvTime = itemView.findViewById(R.id.tv_time_label);
        }
    }
}
