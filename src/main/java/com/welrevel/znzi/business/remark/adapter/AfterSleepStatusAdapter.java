/*
 * Shows selectable status options from MonitorImgBean. Each row has the bean's description and an
 * icon picked from its imgId, "301" to "306", in selected or normal form depending on whether
 * getSelected is "1". Selection lives in the beans, not in the adapter. A tap only reports the
 * position to AfterSleepStatusSelectListener, so the icon changes only after the caller updates
 * the bean and refreshes the list. isSmall picks the compact or full row layout, and isClick
 * controls whether taps are reported at all.
 */
package com.welrevel.znzi.business.remark.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrevel.znzi.R;
import com.welrevel.znzi.business.remark.bean.MonitorImgBean;

import java.util.List;

/**
 * 睡眠状态选择适配器
 */
public class AfterSleepStatusAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<MonitorImgBean> mDatas;
    /**
     * This is a boxed Boolean, so the four-argument constructor must not receive null;
     * onCreateViewHolder unboxes it and would throw NullPointerException. The three-argument
     * constructor leaves it false, which selects the full-size layout.
     */
    private Boolean isSmall = false;
    /**
     * Taps are reported only when this equals "0"; null or any other string makes the rows ignore
     * taps.
     */
    private String isClick;     // 设置是否控制点击

    AfterSleepStatusSelectListener mListener;
    public AfterSleepStatusAdapter(Context mContext, List<MonitorImgBean> mDatas,Boolean isSmall, String isClick) {
        this.mContext = mContext;
        this.mDatas = mDatas;
        this.isSmall = isSmall;
        this.isClick = isClick;
    }

    public AfterSleepStatusAdapter(Context mContext, List<MonitorImgBean> mDatas, String isClick) {
        this.mContext = mContext;
        this.mDatas = mDatas;
        this.isClick = isClick;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup,final int i) {
        View view = isSmall ? LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_living_status_select_small_list, viewGroup, false) :
                LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.item_living_status_select_list, viewGroup, false);
        return new StatusSelectViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        StatusSelectViewHolder myViewHolder = (StatusSelectViewHolder) viewHolder;
        myViewHolder.tvStatusDes.setText(mDatas.get(i).getImgDesc());
        // getImgId must be non-null, because a switch on a null String throws
        // NullPointerException. An id outside "301" to "306" leaves ivStatus untouched, so a
        // recycled row keeps the image it had before.
        switch (mDatas.get(i).getImgId()) {
            case "301":
                // Comparing with "1".equals means a null selected value counts as not selected.
                if ("1".equals(mDatas.get(i).getSelected())) {
                    myViewHolder.ivStatus.setImageResource(R.mipmap.icon_status_301_selected);
                } else {
                    myViewHolder.ivStatus.setImageResource(R.mipmap.icon_status_301_normal);
                }
                break;
            case "302":
                if ("1".equals(mDatas.get(i).getSelected())) {
                    myViewHolder.ivStatus.setImageResource(R.mipmap.icon_status_302_selected);
                } else {
                    myViewHolder.ivStatus.setImageResource(R.mipmap.icon_status_302_normal);
                }
                break;
            case "303":
                if ("1".equals(mDatas.get(i).getSelected())) {
                    myViewHolder.ivStatus.setImageResource(R.mipmap.icon_status_303_selected);
                } else {
                    myViewHolder.ivStatus.setImageResource(R.mipmap.icon_status_303_normal);
                }
                break;
            case "304":
                if ("1".equals(mDatas.get(i).getSelected())) {
                    myViewHolder.ivStatus.setImageResource(R.mipmap.icon_status_304_selected);
                } else {
                    myViewHolder.ivStatus.setImageResource(R.mipmap.icon_status_304_normal);
                }
                break;
            case "305":
                if ("1".equals(mDatas.get(i).getSelected())) {
                    myViewHolder.ivStatus.setImageResource(R.mipmap.icon_status_305_selected);
                } else {
                    myViewHolder.ivStatus.setImageResource(R.mipmap.icon_status_305_normal);
                }
                break;
            case "306":
                if ("1".equals(mDatas.get(i).getSelected())) {
                    myViewHolder.ivStatus.setImageResource(R.mipmap.icon_status_306_selected);
                } else {
                    myViewHolder.ivStatus.setImageResource(R.mipmap.icon_status_306_normal);
                }
                break;
            default:
        }
        // The lambda keeps the position i from bind time. When isClick is "0", mListener must
        // already be set, because it is called without a check.
        myViewHolder.llStatusSel.setOnClickListener(view -> {
            if ("0".equals(isClick)) {
            mListener.selectStatus(i);
        }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class StatusSelectViewHolder extends RecyclerView.ViewHolder{
        private LinearLayout llStatusSel;
        private ImageView ivStatus;
        private TextView tvStatusDes;

        public StatusSelectViewHolder(View itemView) {
            super(itemView);
            llStatusSel = itemView.findViewById(R.id.llStatusSel);
            ivStatus = itemView.findViewById(R.id.ivStatus);
            tvStatusDes = itemView.findViewById(R.id.tvStatusDes);
        }
    }

    public AfterSleepStatusSelectListener getmListener() {
        return mListener;
    }

    public void setmListener(AfterSleepStatusSelectListener mListener) {
        this.mListener = mListener;
    }

    public interface AfterSleepStatusSelectListener {
        void selectStatus(int position);
    }
}
