/*
 * Shows doctors as cards in a RecyclerView. Each card shows name, price per unit and, only when
 * needed, the service hours, plus a select button that reports the doctor to the listener.
 * updateListBean refills the shared list for a first page, and addListBean appends a later page
 * with an insert notification. Every bind sets all views again, because holders are reused: the
 * hidden recommend and tag views, the click handler, the time row and the divider are all set per
 * position.
 */
package com.welrevel.znzi.business.Interpret.New.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tsy.sdk.myutil.StringUtils;
import com.welrevel.znzi.R;
import com.welrevel.znzi.business.Interpret.New.bean.MoreRecommendDoctorDataBean;
import com.welrevel.znzi.utils.Utils;

import java.util.List;

/**
 * 更多推荐医生适配器：the doctor card of RecommendDoctorAdapter (layout_recomend_doctor), filled
 * with what MoreRecommendDoctorDataBean carries: name, price and service hours. The list given to
 * the constructor is the one the screen reads, so updates change it in place.
 */
public class MoreRecommendDoctorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Must be mutable, since updateListBean calls clear and addAll on it. An unmodifiable list
     * would throw UnsupportedOperationException.
     */
    private List<MoreRecommendDoctorDataBean.RecommendDoctorListBean> recommendDoctorList;
    /**
     * Must be non-null: the button handler calls it without a check.
     */
    private OnItemClickListener listener;

    public MoreRecommendDoctorAdapter(Context context, List<MoreRecommendDoctorDataBean.RecommendDoctorListBean> recommendDoctorList,
                                      OnItemClickListener listener) {
        this.context = context;
        this.recommendDoctorList = recommendDoctorList;
        this.listener = listener;
    }

    /**
     * 刷新：replaces the list contents with the first page.
     */
    public void updateListBean(List<MoreRecommendDoctorDataBean.RecommendDoctorListBean> list) {
        // Keeps the same list object instead of assigning a new one, so the caller's reference
        // stays valid. Passing this adapter's own list here would leave it empty, because it is
        // cleared before being copied.
        recommendDoctorList.clear();
        recommendDoctorList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * 加载更多：appends a page; beginPos is the list size before it and size the page size.
     */
    public void addListBean(List<MoreRecommendDoctorDataBean.RecommendDoctorListBean> list, int beginPos, int size) {
        // The notification uses the caller's numbers as given. For example, 10 rows shown and a
        // page of 5 means beginPos 10 and size 5, which inserts rows 10 to 14. Numbers that differ
        // from the real change put RecyclerView out of step with the list.
        recommendDoctorList.addAll(list);
        notifyItemRangeInserted(beginPos, size);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the item the parent's layout
        // params, while RecyclerView attaches it itself.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_recomend_doctor, parent, false);
        return new MyViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        MoreRecommendDoctorDataBean.RecommendDoctorListBean bean = recommendDoctorList.get(position);
        myViewHolder.tvDoctorName.setText(bean.getName());
        String priceUnit = context.getResources().getString(R.string.next_unit);
        // The price is shown as received. For example, anlyzePrice "30" gives "¥ 30/" followed by
        // the next_unit text, and a null price prints "null".
        myViewHolder.tvPrice.setText("¥ " + bean.getAnlyzePrice() + "/" + priceUnit);
        // Set on every bind, so recycled holders also keep the recommend text and tag layout
        // hidden.
        myViewHolder.tvDoctorRecommend.setVisibility(View.GONE);
        myViewHolder.flowTextLayout.setVisibility(View.GONE);
        // The position is read at click time, not at bind time, so a row shifted by later inserts
        // still reports the right doctor. NO_POSITION, seen while the holder is being removed or
        // the data was just reset, is ignored.
        myViewHolder.btnChecked.setOnClickListener(v -> {
            int pos = myViewHolder.getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            listener.selectDoctor(pos, recommendDoctorList.get(pos));
        });
        // 未设置服务时间时默认为9点到23点
        String startTime = StringUtils.isEmpty(bean.getStartTime()) ? "0900" : bean.getStartTime();
        String endTime = StringUtils.isEmpty(bean.getEndTime()) ? "2300" : bean.getEndTime();
        // Any exception thrown while checking or formatting the times hides the row instead of
        // failing the whole bind.
        try {
            // 在服务时间内且距离结束时间超过一小时，则隐藏服务时间段
            if (Utils.isWithInServiceHours(startTime, endTime) && !Utils.isWithInOneHourBeforeEnd(startTime, endTime)) {
                myViewHolder.rlTimeRangeRely.setVisibility(View.GONE);
            } else {
                // This branch runs outside the hours or within the last hour before the end. The
                // row then shows the service_time_title text followed by the range.
                myViewHolder.rlTimeRangeRely.setVisibility(View.VISIBLE);
                // Joins the formatted start and end with a hyphen. For example, the defaults
                // "0900" and "2300" become timeStrFormat("0900")-timeStrFormat("2300").
                String serviceTimeRange = String.format("%1$s-%2$s", Utils.timeStrFormat(startTime), Utils.timeStrFormat(endTime));
                String serviceTime = context.getString(R.string.service_time_title) + "<font color='#0781d1'>" + serviceTimeRange + "</font>";
                // Html.fromHtml turns the font tag into a color span, so only the range is drawn
                // in blue, not the title.
                myViewHolder.tvServiceTimeRange.setText(Html.fromHtml(serviceTime));
            }
        } catch (Exception e) {
            myViewHolder.rlTimeRangeRely.setVisibility(View.GONE);
        }
        // Only the last row hides its divider. For example, with 5 doctors, position 4 has none.
        myViewHolder.line.setVisibility(position == recommendDoctorList.size() - 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return recommendDoctorList.size();
    }

    /**
     * Receives the adapter position at tap time and the doctor at that position in the shared
     * list.
     */
    public interface OnItemClickListener {
        void selectDoctor(int position, MoreRecommendDoctorDataBean.RecommendDoctorListBean recommendDoctor);
    }

    /**
     * Looks up each card view once, when the holder is created, so binds only set values.
     */
    private class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tvDoctorName;
        private TextView tvPrice;
        private TextView tvDoctorRecommend;
        private View flowTextLayout;
        private Button btnChecked;
        private View line;
        private RelativeLayout rlTimeRangeRely;
        private TextView tvServiceTimeRange;

        MyViewHolder(View itemView) {
            super(itemView);
            tvDoctorName = itemView.findViewById(R.id.tv_doctor_name);
            tvPrice = itemView.findViewById(R.id.tv_price);
            tvDoctorRecommend = itemView.findViewById(R.id.tv_doctor_recommend);
            flowTextLayout = itemView.findViewById(R.id.flowTextLayout);
            btnChecked = itemView.findViewById(R.id.btn_checked);
            line = itemView.findViewById(R.id.line);
            rlTimeRangeRely = itemView.findViewById(R.id.rlTimeRangeRely);
            tvServiceTimeRange = itemView.findViewById(R.id.tvServiceTimeRange);
        }
    }
}
