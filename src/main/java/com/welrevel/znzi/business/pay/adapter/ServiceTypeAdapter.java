/*
 * Renders the purchasable service packages from the order package list of PayServiceBean, one row
 * each. Binding runs in a fixed order: it sets the name and discounted price, then lets the days
 * field decide how the secondary text looks, then lets id "30001" override the price display, and
 * finally uses clickPos to pick the selected background. A tap only reports the position to
 * ServiceTypeSelectListener. The caller moves the highlight through setClickPos and a refresh.
 */
package com.welrevel.znzi.business.pay.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welrevel.znzi.R;
import com.welrevel.znzi.business.pay.bean.PayServiceBean;

import java.util.List;

/**
 * 服务选择列表适配器
 */
public class ServiceTypeAdapter extends RecyclerView.Adapter{

    private Context mContext;
    private List<PayServiceBean.DataBean.OrderPackageListBean> mDatas;
    /**
     * Defaults to 0, so the first package shows the selected background until this is set.
     */
    private int clickPos;
    private ServiceTypeSelectListener serviceTypeSelectListener;

    public ServiceTypeAdapter(List<PayServiceBean.DataBean.OrderPackageListBean> dataBeans, Context mContext) {
        this.mDatas = dataBeans;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, final int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_service_type, viewGroup, false);
        return new ServiceViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ServiceViewHolder serviceViewHolder = (ServiceViewHolder) viewHolder;
        serviceViewHolder.tvServiceType.setText(mDatas.get(i).getName());
        serviceViewHolder.tvServicePrice.setText(mDatas.get(i).getPreferentialPrice());
        // getDays, and later getId, are dereferenced directly, so both must be non-null for every
        // item. Holders are recycled, so the strike-through is cleared with an AND of the flag's
        // complement; otherwise it could carry over from an earlier row.
        if (mDatas.get(i).getDays().equals("7")) {
            serviceViewHolder.tvOriginal.setVisibility(View.GONE);
            serviceViewHolder.contentTv.setPaintFlags(serviceViewHolder.contentTv.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
            serviceViewHolder.contentTv.setText(R.string.one_week_experience_title);
        } else {
            serviceViewHolder.tvOriginal.setVisibility(View.VISIBLE);
            // setFlags replaces the whole paint flag set with strike-through alone, which is why
            // anti-aliasing is turned back on right after it. Example: days "30" with
            // originalPrice "99" shows "¥99" struck out, and tvOriginal is visible.
            serviceViewHolder.contentTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            serviceViewHolder.contentTv.getPaint().setAntiAlias(true);//抗锯齿
            serviceViewHolder.contentTv.setText("¥" + mDatas.get(i).getOriginalPrice());
        }
        //套餐30001不显示价格，改为显示分享图标和备注
        if (mDatas.get(i).getId().equals("30001")){
            serviceViewHolder.llPrice.setVisibility(View.GONE);
            serviceViewHolder.ivWxShare.setVisibility(View.VISIBLE);
            serviceViewHolder.tvOriginal.setVisibility(View.GONE);
            serviceViewHolder.contentTv.setPaintFlags(serviceViewHolder.contentTv.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
            serviceViewHolder.contentTv.setText(mDatas.get(i).getRemark());
        }else {
            // Other packages get the price block back and the share icon hidden, undoing what a
            // recycled "30001" row may have left.
            serviceViewHolder.llPrice.setVisibility(View.VISIBLE);
            serviceViewHolder.ivWxShare.setVisibility(View.GONE);
        }
        if(i == getClickPos()){
            serviceViewHolder.rlService.setBackgroundResource(R.drawable.service_type_bg_selected);
        }else {
            serviceViewHolder.rlService.setBackgroundResource(R.drawable.service_type_bg_unselected);
        }
        // The handler keeps the position from bind time and calls the listener unchecked, so
        // setServiceTypeSelectListener must be called before rows can be tapped.
        serviceViewHolder.rlService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                serviceTypeSelectListener.selectService(i);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class ServiceViewHolder extends RecyclerView.ViewHolder{
        private RelativeLayout rlService;
        private TextView tvServiceType;
        private TextView tvServicePrice;
        private TextView contentTv;
        private final TextView tvOriginal;
        private final LinearLayout llPrice;
        private final ImageView ivWxShare;

        public ServiceViewHolder(View itemView) {
            super(itemView);
            tvServiceType = itemView.findViewById(R.id.tvServiceType);
            tvServicePrice = itemView.findViewById(R.id.tvServicePrice);
            rlService = itemView.findViewById(R.id.rlService);
            contentTv = itemView.findViewById(R.id.content);
            tvOriginal = itemView.findViewById(R.id.tv_original);
            llPrice = itemView.findViewById(R.id.llPrice);
            ivWxShare = itemView.findViewById(R.id.iv_wx_share);
        }
    }

    public int getClickPos() {
        return clickPos;
    }

    public void setClickPos(int clickPos) {
        this.clickPos = clickPos;
    }

    public void setServiceTypeSelectListener(ServiceTypeSelectListener serviceTypeSelectListener) {
        this.serviceTypeSelectListener = serviceTypeSelectListener;
    }

    /**
     * 服务类型选择监听
     */
    public interface ServiceTypeSelectListener {
        void selectService(int position);
    }
}
