/*
 * Shows the payment options in a list of PayTypeBean, one row each. A row has an icon picked from
 * the bean's payType, its title, and a selection circle that is filled only when the row's index
 * equals clickPos. A tap only reports the row's position to PayTypeSelectListner; the adapter
 * never changes clickPos itself. To move the highlight, the caller sets it through setClickPos and
 * then refreshes the list.
 */
package com.welrevel.znzi.business.pay.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welrevel.znzi.R;
import com.welrevel.znzi.business.pay.bean.PayTypeBean;

import java.util.List;

/**
 * 支付方式列表适配器
 */
public class PayTypeAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<PayTypeBean> mDatas;
    /**
     * Starts at 0, so the first row is drawn as selected until setClickPos is called.
     */
    private int clickPos;
    private PayTypeSelectListner payTypeSelectListner;

    public PayTypeAdapter(Context mContext, List<PayTypeBean> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup,final int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_pay_type, viewGroup, false);
        return new PayTypeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        PayTypeViewHolder myViewHolder = (PayTypeViewHolder) viewHolder;
        // A payType of 0 gets icon_pay_wechat; every other value, not just 1, gets
        // icon_pay_allipay.
        if (mDatas.get(i).getPayType() == 0) {
            myViewHolder.ivPayType.setImageResource(R.mipmap.icon_pay_wechat);
        } else {
            myViewHolder.ivPayType.setImageResource(R.mipmap.icon_pay_allipay);
        }
        myViewHolder.tvPayTypeName.setText(mDatas.get(i).getPayTypeTittle());

        if (i == getClickPos()) {
            myViewHolder.ivPayTypeSelect.setImageResource(R.mipmap.icon_pay_circle_select);
        } else {
            myViewHolder.ivPayTypeSelect.setImageResource(R.mipmap.icon_pay_circle_unselect);
        }

        // The click handler keeps the position from bind time and calls the listener without a
        // null check, so setPayTypeSelectListner must be called before any row can be tapped.
        myViewHolder.rlPayType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                payTypeSelectListner.selectPayType(i);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class PayTypeViewHolder extends RecyclerView.ViewHolder{
        private RelativeLayout rlPayType;
        private ImageView ivPayType;
        private TextView tvPayTypeName;
        private ImageView ivPayTypeSelect;

        public PayTypeViewHolder(View itemView) {
            super(itemView);
            rlPayType = itemView.findViewById(R.id.rlPayType);
            ivPayType = itemView.findViewById(R.id.ivPayType);
            ivPayTypeSelect = itemView.findViewById(R.id.ivPayTypeSelect);
            tvPayTypeName = itemView.findViewById(R.id.tvPayTypeName);
        }
    }

    public int getClickPos() {
        return clickPos;
    }

    /**
     * Only stores the index and rebinds nothing, so the circles change only after the caller
     * notifies the adapter.
     */
    public void setClickPos(int clickPos) {
        this.clickPos = clickPos;
    }

    public void setPayTypeSelectListner(PayTypeSelectListner payTypeSelectListner) {
        this.payTypeSelectListner = payTypeSelectListner;
    }

    /**
     * 支付方式选择监听
     */
    public interface PayTypeSelectListner {
        void selectPayType(int position);
    }
}
