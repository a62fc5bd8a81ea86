/*
 * Shows payment packages as selectable rows in a RecyclerView, highlights the row at currentIndex
 * and reports taps by position through OnItemClick. The caller owns the selection: a tap only
 * calls the listener, and the highlight moves only when setCurrentIndex is called with the new
 * index, which redraws every row. updateListData copies new items into the list given to the
 * constructor, so that list is shared with the caller and must be mutable.
 */
package com.welrevel.znzi.business.Interpret.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welrevel.znzi.R;
import com.welrevel.znzi.business.pay.bean.PayServiceBean;
import com.welrevel.znzi.utils.OnItemClick;

import java.util.List;

public class RewardConsultantAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<PayServiceBean.DataBean.OrderPackageListBean> mDataBeans;
    /**
     * Row drawn as selected; it starts at 0, so the first row is highlighted before any tap.
     */
    private int currentIndex = 0;
    private OnItemClick mOnItemClick = null;

    public RewardConsultantAdapter(Context mContext,
                                   List<PayServiceBean.DataBean.OrderPackageListBean> datas) {
        this.mContext = mContext;
        this.mDataBeans = datas;
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        mOnItemClick = onItemClick;
    }

    /**
     * Redraws only when the index actually changes, so setting the current index again does
     * nothing.
     */
    public void setCurrentIndex(int currentIndex) {
        if (this.currentIndex != currentIndex) {
            this.currentIndex = currentIndex;
            notifyDataSetChanged();

        }
    }

    /**
     * A null list leaves the rows as they are, and an empty list removes them all. serviceList
     * must not be the same object as mDataBeans, because clear runs first and addAll would then
     * add nothing.
     */
    public void updateListData(List<PayServiceBean.DataBean.OrderPackageListBean> serviceList) {
        if (serviceList != null) {
            mDataBeans.clear();
            mDataBeans.addAll(serviceList);
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.item_reward_list, parent, false);
        return new RewardViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RewardViewHolder) {
            ((RewardViewHolder) holder).convert(position);
        }
    }

    @Override
    public int getItemCount() {
        return mDataBeans.size();
    }

    class RewardViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_rely_main)
        LinearLayout mLlRelyMain;
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_unit)
        TextView mTvUnit;
        @BindView(R.id.tv_price)
        TextView mTvPrice;

        RewardViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Rebinds a recycled row. The click listener is replaced each time so that it reports this
         * position, and the background, the colors and the unit visibility are set in both
         * branches so nothing carries over from the row shown before.
         */
        void convert(int position) {
            itemView.setOnClickListener(v -> {
                if (mOnItemClick != null) {
                    mOnItemClick.onItemClick(position);
                }
            });

            mLlRelyMain.setBackground(position == currentIndex ? ContextCompat.getDrawable(mContext, R.drawable.shape_reward_selected_bg)
                    : ContextCompat.getDrawable(mContext, R.drawable.shape_reward_un_selected_bg));
            mTvTitle.setTextColor(position == currentIndex ? ContextCompat.getColor(mContext, R.color.COLOR_FFFFFF) :
                    ContextCompat.getColor(mContext, R.color.colorMain));
            mTvUnit.setTextColor(position == currentIndex ? ContextCompat.getColor(mContext, R.color.COLOR_FFFFFF) :
                    ContextCompat.getColor(mContext, R.color.colorMain));
            mTvPrice.setTextColor(position == currentIndex ? ContextCompat.getColor(mContext, R.color.COLOR_FFFFFF) :
                    ContextCompat.getColor(mContext, R.color.colorMain));
            mTvTitle.setText(mDataBeans.get(position).getName());
            // The last row, and any row whose discounted price is the string "0.00", shows the
            // custom_hint text with the unit hidden instead of a price. For example, with three
            // items, position 2 always shows the hint.
            if (position == mDataBeans.size() - 1 || "0.00".equals(mDataBeans.get(position).getPreferentialPrice())) {
                //最后一个不显示
                mTvUnit.setVisibility(View.GONE);
                mTvPrice.setText(R.string.custom_hint);
            } else {
                mTvUnit.setVisibility(View.VISIBLE);
                mTvPrice.setText(mDataBeans.get(position).getPreferentialPrice());
            }
        }
    }
}
