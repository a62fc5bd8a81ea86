/*
 * Shows completed plans in a RecyclerView, or a single placeholder row when the list is empty.
 * getItemCount reports one row for an empty list and getItemViewType tags it with a dedicated
 * type, so onCreateViewHolder inflates the empty layout and onBindViewHolder fills it with a fixed
 * icon and text. Otherwise each row binds one bean into the plan layout, and its join button hands
 * the bean and position to the click listener. updateList replaces the shared list's contents and
 * redraws every row.
 */
package com.welrevel.znzi.business.Behavior.listadapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tsy.sdk.myutil.StringUtils;
import com.welrevel.znzi.R;
import com.welrevel.znzi.base.BaseUrl;
import com.welrevel.znzi.business.Behavior.bean.RecommendedPlanBean;
import com.welrevel.znzi.utils.AntiDoubleUtils;
import com.welrevel.znzi.utils.OnListItemClickListener;
import com.welrevel.znzi.utils.dateSwitchUtils.DateSwitchType;
import com.welrevel.znzi.utils.dateSwitchUtils.DateSwitchUtils;

import java.util.List;

/**
 * 描述：已完成计划列表适配器
 */
public class CompletedPlanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<RecommendedPlanBean> list;
    private Context context;
    private OnListItemClickListener<RecommendedPlanBean> onItemClick;
    /**
     * Only needs to differ from 0, the type the superclass gives every data row; here it marks the
     * placeholder row.
     */
    private final static int VIEW_TYPE_DEFAULT = 0x2019;

    public CompletedPlanAdapter(Context context, List<RecommendedPlanBean> list,
                                OnListItemClickListener<RecommendedPlanBean> onItemClick) {
        this.context = context;
        // Held by reference and read on every count, so it must not be null; updateList clears and
        // refills this same list.
        this.list = list;
        this.onItemClick = onItemClick;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if(viewType == VIEW_TYPE_DEFAULT){
            return new EmptyViewHolder(inflater.inflate(R.layout.layout_empt_view, parent, false));
        }else {
            return new CompletedPlanViewHolder(inflater.inflate(R.layout.item_completed_plan, parent, false));
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Each holder is one of the two types, so only one branch runs.
        if(holder instanceof CompletedPlanViewHolder){
            ((CompletedPlanViewHolder)holder).convert(position);
        }
        if(holder instanceof EmptyViewHolder){
            ((EmptyViewHolder)holder).convert();
        }
    }

    /**
     * 刷新列表
     */
    public void updateList(final List<RecommendedPlanBean> newData) {
        // Clearing before adding means a null newData leaves the list empty and shows the
        // placeholder.
        list.clear();
        if (newData != null) {
            list.addAll(newData);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        if(list.size() == 0){
            return VIEW_TYPE_DEFAULT;
        }
        // The superclass returns 0 for every position, so all data rows share one type.
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // One extra row when empty lets the placeholder appear; with three plans the count is
        // three and no placeholder exists.
        if(list.size() == 0){
            return 1;
        }else {
            return list.size();
        }
    }

    /**
     * Row for one completed plan; its fields are filled by the generated binding in the
     * constructor.
     */
    class CompletedPlanViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvPlanTitle)
        TextView tvPlanTitle;
        @BindView(R.id.tvPlanEffect)
        TextView tvPlanEffect;
        @BindView(R.id.tvPlanCycle)
        TextView tvPlanCycle;
        @BindView(R.id.tvPlanFriendPart)
        TextView tvPlanFriendPart;
        @BindView(R.id.tvCompletePerNum)
        TextView tvCompletePerNum;
        @BindView(R.id.tvPlanCompleteTime)
        TextView tvPlanCompleteTime;
        @BindView(R.id.ivPlanCover)
        ImageView ivPlanCover;
        @BindView(R.id.btnJoin)
        Button btnJoin;

        CompletedPlanViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        //转换视图
        void convert(int position) {
            // Only reached when the list is non-empty, since empty lists produce the placeholder
            // type instead.
            RecommendedPlanBean bean = list.get(position);

            String coverImgUrl = bean.getCoverImgUrl() ;
            String planName = bean.getPlanName();
            String simpleDesc = bean.getSimpleDesc();
            String planCycle = bean.getPlanCycle();
            String planExecuteDesc = bean.getPlanExecuteDesc();
            String friendName = bean.getFriendName();
            String planEndTime = bean.getPlanEndTime();
            String completeNum = bean.getCompleteNum();

            //封面
            Glide.with(context).load(BaseUrl.imgBaseUrl + coverImgUrl)
                    .apply(new RequestOptions().placeholder(R.drawable.plan_default_cover)
                            .error(R.drawable.plan_default_cover))
                    .into(ivPlanCover);
            // Missing title or description falls back to the short or long placeholder string.
            tvPlanTitle.setText(StringUtils.isEmpty(planName) ? context.getString(R.string.null_text) : planName);
            tvPlanEffect.setText(StringUtils.isEmpty(simpleDesc) ? context.getString(R.string.null_text_long) : simpleDesc);
            // Combines the cycle, formatted through the days format, with the execution text
            // appended directly after it with no separator.
            StringBuilder cycleStr = new StringBuilder();
            if (!StringUtils.isEmpty(planCycle)) {
                cycleStr.append(context.getString(R.string.plan_cycle_days_format, planCycle));
            }
            if (!StringUtils.isEmpty(planExecuteDesc)) {
                cycleStr.append(planExecuteDesc);
            }
            // If both parts were empty the builder is empty and the long placeholder is shown.
            tvPlanCycle.setText(!StringUtils.isEmpty(cycleStr.toString()) ? cycleStr.toString() : context.getString(R.string.null_text_long));
            // The friend line is blank rather than a placeholder when no friend name is given.
            tvPlanFriendPart.setText(!StringUtils.isEmpty(friendName)?context.getString(R.string.plan_friend_joining_format, friendName):"");
            // An empty count is shown as 0 inside the format.
            tvCompletePerNum.setText(context.getString(R.string.plan_completed_people_format, StringUtils.isEmpty(completeNum) ? "0" : completeNum));
            // The end time is converted by DateSwitchUtils using the LONG type; no end time leaves
            // the line blank.
            tvPlanCompleteTime.setText(!StringUtils.isEmpty(planEndTime)?context.getString(R.string.plan_last_completed_format,
                    DateSwitchUtils.getStandardDateByLong(context, planEndTime, DateSwitchType.LONG)):"");

            // The listener is replaced on every bind, so a recycled row reports the bean and
            // position it was last bound with.
            btnJoin.setOnClickListener(v -> {
                // Clicks the helper reports as invalid are dropped before the listener is called.
                if (AntiDoubleUtils.isInvalidClick(v)) {
                    return;
                }
                if (onItemClick != null) {
                    onItemClick.onItemClick(bean, position);
                }
            });
        }
    }

    class EmptyViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_empty)
        ImageView ivEmpty;
        @BindView(R.id.empty_tip_tv)
        TextView tvEmpty;
        EmptyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
        void convert(){
            // The placeholder uses no data, so its contents are fixed.
            ivEmpty.setImageResource(R.drawable.icon_no_device_new);
            tvEmpty.setText(R.string.plan_completed_empty);
        }
    }
}
