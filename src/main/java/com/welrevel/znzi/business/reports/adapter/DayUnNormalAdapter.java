/*
 * Binds a list of DailyReportBean error entries to RecyclerView rows inflated from
 * health_error_list_item. onCreateViewHolder builds an ErrorViewHolder, onBindViewHolder fills its
 * two TextViews and sets the tap handler, and getItemCount returns the list size. The list is kept
 * by reference, not copied, so after it changes, the adapter must be notified before the rows
 * update.
 */
package com.welrevel.znzi.business.reports.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welrevel.znzi.R;
import com.welrevel.znzi.business.reports.bean.DailyReportBean;

import java.util.List;

/**
 * 日报告异常事件列表适配器：one row per abnormal event, its description and count with unit (as in
 * the health detail screen). Tapping a row hands its bean to the listener.
 */
public class DayUnNormalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * Must not be null, since getItemCount calls size on it.
     */
    private List<DailyReportBean.DataBean.ErrorBean> mDatas;
    /**
     * Must not be null either, since a row tap calls it without a null check.
     */
    private OnItemClickListener listener;

    public DayUnNormalAdapter(Context context, List<DailyReportBean.DataBean.ErrorBean> datas, OnItemClickListener listener) {
        this.mContext = context;
        this.mDatas = datas;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.health_error_list_item, parent, false);
        return new ErrorViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // This cast holds because onCreateViewHolder returns an ErrorViewHolder for every
        // viewType.
        ErrorViewHolder viewHolder = (ErrorViewHolder) holder;
        DailyReportBean.DataBean.ErrorBean bean = mDatas.get(position);
        viewHolder.tvName.setText(bean.getDesc());
        // Builds HTML so the count and the unit appear in different sizes inside one green span.
        // For example, count 3 and unit "times" give <big>3</big><small>times</small>.
        String value = "<font color='#1ec31f'><big>" + bean.getCount() + "</big><small>" + bean.getUnit() + "</small></font>";
        viewHolder.tvValue.setText(Html.fromHtml(value));
        viewHolder.itemView.setOnClickListener(v -> {
            // Reads the position when the row is tapped, not when it was bound, so a row that
            // moved after binding reports its current item. NO_POSITION means the row is being
            // removed, and the tap is then ignored.
            if (viewHolder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                listener.onItemClick(mDatas.get(viewHolder.getAdapterPosition()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public interface OnItemClickListener {
        void onItemClick(DailyReportBean.DataBean.ErrorBean bean);
    }

    class ErrorViewHolder extends RecyclerView.ViewHolder {
        private TextView tvName;
        private TextView tvValue;

        ErrorViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            tvValue = itemView.findViewById(R.id.tvValue);
        }
    }
}
