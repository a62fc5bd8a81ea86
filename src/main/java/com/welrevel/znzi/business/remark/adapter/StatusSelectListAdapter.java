/*
 * Drives a horizontal strip of selectable status cells, one per MonitorImgBean, each showing a
 * normal or selected icon plus a description. A cell is drawn as selected when its bean's selected
 * flag is "1" or when its position equals clickPos. Tapping a cell only reports its position to
 * the StatusSelectListner; the owner then updates the flags, calls setClickPos and notifies the
 * adapter. The data list is held by reference and filled by the owner.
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

public class StatusSelectListAdapter extends RecyclerView.Adapter {

    /**
     * Same list object the owner mutates; flags changed there show on the next bind.
     */
    private List<MonitorImgBean> mDatas;
    private Context mContext;
    /**
     * Set through setmListener; each cell tap forwards its position here.
     */
    private StatusSelectListner mListener;
    /**
     * Position of the last tapped cell, or -1 before any tap, which matches no position, so only
     * the beans' own flags decide the icons.
     */
    private int clickPos = -1;

    public StatusSelectListAdapter(Context context, List<MonitorImgBean> datas) {
        mContext = context;
        mDatas = datas;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_living_status_select_list, parent, false);
        return new StatusSelectViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        StatusSelectViewHolder statusSelectViewHolder = (StatusSelectViewHolder) holder;
        // clicked is 1 only for the cell at clickPos, so a cell can look selected from the tap
        // alone even if its bean flag is still "0".
        int clicked = 0;
        if (getClickPos() == position) clicked = 1;
        // Each id from 101 to 108 picks its own selected or normal icon by the same rule; an id
        // outside that set sets no image. Example: bean 104 with selected "0" at position 2 while
        // clickPos is 2 gets icon_status_104_selected.
        switch (mDatas.get(position).getImgId()) {
            case "101":
                if ("1".equals(mDatas.get(position).getSelected()) || clicked == 1) {
                    statusSelectViewHolder.ivStatus.setImageResource(R.mipmap.icon_status_101_selected);
                } else {
                    statusSelectViewHolder.ivStatus.setImageResource(R.mipmap.icon_status_101_normal);
                }
                break;
            case "102":
                if ("1".equals(mDatas.get(position).getSelected()) || clicked == 1) {
                    statusSelectViewHolder.ivStatus.setImageResource(R.mipmap.icon_status_102_selected);
                } else {
                    statusSelectViewHolder.ivStatus.setImageResource(R.mipmap.icon_status_102_normal);
                }
                break;
            case "103":
                if ("1".equals(mDatas.get(position).getSelected()) || clicked == 1) {
                    statusSelectViewHolder.ivStatus.setImageResource(R.mipmap.icon_status_103_selected);
                } else {
                    statusSelectViewHolder.ivStatus.setImageResource(R.mipmap.icon_status_103_normal);
                }
                break;
            case "104":
                if ("1".equals(mDatas.get(position).getSelected()) || clicked == 1) {
                    statusSelectViewHolder.ivStatus.setImageResource(R.mipmap.icon_status_104_selected);
                } else {
                    statusSelectViewHolder.ivStatus.setImageResource(R.mipmap.icon_status_104_normal);
                }
                break;
            case "105":
                if ("1".equals(mDatas.get(position).getSelected()) || clicked == 1) {
                    statusSelectViewHolder.ivStatus.setImageResource(R.mipmap.icon_status_105_selected);
                } else {
                    statusSelectViewHolder.ivStatus.setImageResource(R.mipmap.icon_status_105_normal);
                }
                break;
            case "106":
                if ("1".equals(mDatas.get(position).getSelected()) || clicked == 1) {
                    statusSelectViewHolder.ivStatus.setImageResource(R.mipmap.icon_status_106_selected);
                } else {
                    statusSelectViewHolder.ivStatus.setImageResource(R.mipmap.icon_status_106_normal);
                }
                break;
            case "107":
                if ("1".equals(mDatas.get(position).getSelected()) || clicked == 1) {
                    statusSelectViewHolder.ivStatus.setImageResource(R.mipmap.icon_status_107_selected);
                } else {
                    statusSelectViewHolder.ivStatus.setImageResource(R.mipmap.icon_status_107_normal);
                }
                break;
            case "108":
                if ("1".equals(mDatas.get(position).getSelected()) || clicked == 1) {
                    statusSelectViewHolder.ivStatus.setImageResource(R.mipmap.icon_status_108_selected);
                } else {
                    statusSelectViewHolder.ivStatus.setImageResource(R.mipmap.icon_status_108_normal);
                }
                break;
            default:
                break;
        }
        statusSelectViewHolder.tvStatusDes.setText(mDatas.get(position).getImgDesc());
        // A new listener is attached on every bind because holders are recycled and the captured
        // position belongs to this bind.
        statusSelectViewHolder.llStatusSel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.selectStatus(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Holds the clickable container, the icon and the description, found once per inflated cell.
     */
    class StatusSelectViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout llStatusSel;
        private ImageView ivStatus;
        private TextView tvStatusDes;

        public StatusSelectViewHolder(View itemView) {
            super(itemView);
            llStatusSel = (LinearLayout) itemView.findViewById(R.id.llStatusSel);
            ivStatus = (ImageView) itemView.findViewById(R.id.ivStatus);
            tvStatusDes = itemView.findViewById(R.id.tvStatusDes);
        }
    }

    /**
     * Callback for cell taps; index is the adapter position bound to the tapped cell.
     */
    public interface StatusSelectListner {
        void selectStatus(int index);
    }

    public int getClickPos() {
        return clickPos;
    }

    /**
     * Only stores the value; callers must call notifyDataSetChanged themselves for the icons to
     * redraw.
     */
    public void setClickPos(int clickPos) {
        this.clickPos = clickPos;

    }

    public void setmListener(StatusSelectListner mListener) {
        this.mListener = mListener;
    }
}
