/*
 * Lists blood-pressure records in item_xueya_list rows. Each row joins the high and low readings
 * with a slash and shows the record's createTime as formatted by Utils.formatData. The list
 * belongs to the caller and is read again on every bind.
 */
package com.welrevel.znzi.business.Mine.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welrevel.znzi.R;
import com.welrevel.znzi.business.Mine.bean.BloodDetailsListBean;
import com.welrevel.znzi.utils.Utils;

import java.util.List;

/**
 * 血压历史记录适配器：one row per record, "high/low" and the record time.
 */
public class XueyaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<BloodDetailsListBean.DataBean> mDatas;
    private Context mContext;

    public XueyaAdapter(List<BloodDetailsListBean.DataBean> datas, Context context) {
        this.mDatas = datas;
        this.mContext = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_xueya_list, parent, false);
        return new XueyaViewHolder(view);
    }

    /**
     * SetTextI18n is suppressed because the value text is built by concatenation, not from a
     * string resource.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        XueyaViewHolder viewHolder = (XueyaViewHolder) holder;
        BloodDetailsListBean.DataBean bean = mDatas.get(position);
        // Both readings are Strings joined as they are, so "120" and "80" show as "120/80". A
        // missing reading shows as the word null, such as "120/null".
        viewHolder.tvValue.setText(bean.getBloodPressureHigh() + "/" + bean.getBloodPressureLow());
        viewHolder.tvTime.setText(Utils.formatData(bean.getCreateTime()));
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class XueyaViewHolder extends RecyclerView.ViewHolder {
        private TextView tvValue;
        private TextView tvTime;

        XueyaViewHolder(View itemView) {
            super(itemView);
            tvValue = itemView.findViewById(R.id.tv_xueya_value);
            tvTime = itemView.findViewById(R.id.tv_xueya_time);
        }
    }
}
