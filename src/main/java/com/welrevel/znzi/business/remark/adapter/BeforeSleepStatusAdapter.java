/*
 * Shows the before-sleep status options, ids "201" to "208". Each row holds the MonitorImgBean
 * description and a selected or normal icon chosen from imgId and whether getSelected is "1".
 * isSmall chooses the compact or full layout. Every bind reads selection from the beans, and the
 * icon choice reads only the bean. A tap reports the position to BeforSleepStatusSelectListener
 * only when isClick is "0", so the icon changes once the caller updates the bean and refreshes. A
 * separate position-to-boolean map is written and read through two private helpers.
 */
package com.welrevel.znzi.business.remark.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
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
public class BeforeSleepStatusAdapter extends RecyclerView.Adapter{
    private Context mContext;
    private List<MonitorImgBean> mDatas;
    /**
     * This is a primitive, so it cannot be null. The three-argument constructor leaves it false,
     * which selects the full-size layout.
     */
    private boolean isSmall = false;
    /**
     * Only the exact string "0" lets taps through to mListener; null or any other value means taps
     * are ignored.
     */
    private String isClick; // 设置是否控制点击
    /**
     * Keys are adapter positions, not items, so after items are inserted or moved an entry still
     * refers to its old index.
     */
    SparseBooleanArray mSelectedPositions = new SparseBooleanArray();
    BeforSleepStatusSelectListener mListener;

    public BeforeSleepStatusAdapter(Context mContext, List<MonitorImgBean> mDatas, String isClick) {
        this.mContext = mContext;
        this.mDatas = mDatas;
        this.isClick = isClick;
    }

    public BeforeSleepStatusAdapter(Context mContext, List<MonitorImgBean> mDatas,boolean isSmall, String isClick) {
        this.mContext = mContext;
        this.mDatas = mDatas;
        this.isSmall = isSmall;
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
        // NullPointerException. There is no default case, so any other id leaves ivStatus with the
        // image the view already had, including a recycled row's image.
        switch (mDatas.get(i).getImgId()) {
            case "201":
                // "1".equals treats a null selected value as not selected.
                if ("1".equals(mDatas.get(i).getSelected())) {
                    myViewHolder.ivStatus.setImageResource(R.mipmap.icon_status_201_selected);
                } else {
                    myViewHolder.ivStatus.setImageResource(R.mipmap.icon_status_201_normal);
                }
                break;
            case "202":
                if ("1".equals(mDatas.get(i).getSelected())) {
                    myViewHolder.ivStatus.setImageResource(R.mipmap.icon_status_202_selected);
                } else {
                    myViewHolder.ivStatus.setImageResource(R.mipmap.icon_status_202_normal);
                }
               break;
            case "203":
                if ("1".equals(mDatas.get(i).getSelected())) {
                    myViewHolder.ivStatus.setImageResource(R.mipmap.icon_status_203_selected);
                } else {
                    myViewHolder.ivStatus.setImageResource(R.mipmap.icon_status_203_normal);
                }
                break;
            case "204":
                if ("1".equals(mDatas.get(i).getSelected())) {
                    myViewHolder.ivStatus.setImageResource(R.mipmap.icon_status_204_selected);
                } else {
                    myViewHolder.ivStatus.setImageResource(R.mipmap.icon_status_204_normal);
                }
                break;
            case "205":
                if ("1".equals(mDatas.get(i).getSelected())) {
                    myViewHolder.ivStatus.setImageResource(R.mipmap.icon_status_205_selected);
                } else {
                    myViewHolder.ivStatus.setImageResource(R.mipmap.icon_status_205_normal);
                }
                break;
            case "206":
                if ("1".equals(mDatas.get(i).getSelected())) {
                    myViewHolder.ivStatus.setImageResource(R.mipmap.icon_status_206_selected);
                } else {
                    myViewHolder.ivStatus.setImageResource(R.mipmap.icon_status_206_normal);
                }
                break;
            case "207":
                if ("1".equals(mDatas.get(i).getSelected())) {
                    myViewHolder.ivStatus.setImageResource(R.mipmap.icon_status_207_selected);
                } else {
                    myViewHolder.ivStatus.setImageResource(R.mipmap.icon_status_207_normal);
                }
                break;
            case "208":
                if ("1".equals(mDatas.get(i).getSelected())) {
                    myViewHolder.ivStatus.setImageResource(R.mipmap.icon_status_208_selected);
                } else {
                    myViewHolder.ivStatus.setImageResource(R.mipmap.icon_status_208_normal);
                }
                break;
        }
        // The lambda keeps the position i from bind time and calls mListener unchecked, so the
        // listener must be set whenever isClick is "0".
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

    private void setItemChecked(int position, boolean checked) {
        // put overwrites any earlier value for the same position, so only the latest state is
        // kept.
        mSelectedPositions.put(position, checked);
    }

    private boolean isItemChecked(int position) {
        // SparseBooleanArray.get returns false for a position that was never put, so unknown
        // positions read as unchecked.
        return mSelectedPositions.get(position);
    }
    public BeforSleepStatusSelectListener getmListener() {
        return mListener;
    }

    public void setmListener(BeforSleepStatusSelectListener mListener) {
        this.mListener = mListener;
    }

    public interface BeforSleepStatusSelectListener {
        void selectStatus(int position);
    }
}
