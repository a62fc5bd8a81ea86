/*
 * Displays notification messages as plain text rows, each showing the message's time point and its
 * info text, with no images and no click handling. The adapter holds the caller's list reference,
 * so changes to that list appear only after a notify call.
 */
package com.welrevel.znzi.business.message.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welrevel.znzi.R;
import com.welrevel.znzi.business.message.bean.MessageBean;

import java.util.List;

/**
 * @description 通知列表适配器
 */
public class NotifyListAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<MessageBean> mDatas;

    public NotifyListAdapter(Context mContext, List<MessageBean> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        // item_notify_list
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_notify_list, viewGroup, false);
        return new NotifyListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        NotifyListViewHolder myholder = (NotifyListViewHolder) holder;
        // Both texts come from the bean at this position; a null value leaves the TextView empty,
        // since setText treats null as empty text.
        myholder.tvTime.setText(mDatas.get(position).getTimePoint());
        myholder.tvContent.setText(mDatas.get(position).getMessageInfo());
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * 通知NotifyListViewHolder
     */
    class NotifyListViewHolder extends RecyclerView.ViewHolder {
        /**
         * These are assigned once when the holder is built, so every rebind reuses the same two
         * views.
         */
        private TextView tvTime, tvContent;

        public NotifyListViewHolder(View itemView) {
            super(itemView);
            tvTime = itemView.findViewById(R.id.tvTime);
            tvContent = itemView.findViewById(R.id.tvContent);
        }

    }


}
