/*
 * Shows ongoing plans in a RecyclerView and can collapse the list to its first three plans. Two
 * lists share the work: copyList holds every plan, while list holds the rows on screen. The row
 * count, view types and binding all read only list. getInitList and showInitItem cut list to three
 * plans, and showAllItem restores the full copy. An empty list shows one empty-state row.
 * updateList always returns to the collapsed state. The show methods report only the rows beyond
 * the third, so each expects the list to be in the opposite state beforehand.
 */
package com.welrevel.znzi.business.Behavior.listadapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tsy.sdk.myutil.ListUtils;
import com.tsy.sdk.myutil.StringUtils;
import com.tsy.sdk.myutil.ToastUtils;
import com.welrevel.znzi.GlobalApp;
import com.welrevel.znzi.R;
import com.welrevel.znzi.base.BaseUrl;
import com.welrevel.znzi.business.Behavior.bean.OnGoingPlansBean;
import com.welrevel.znzi.utils.AntiDoubleUtils;
import com.welrevel.znzi.utils.OnListItemClickListener;
import com.welrevel.znzi.utils.Utils;
import com.welrevel.znzi.view.PlanProcessView;
import com.welrevel.znzi.view.transformation.RoundedCornersTransformation;

import java.util.ArrayList;
import java.util.List;

/**
 * 进行中的计划
 */
public class ProcessPlanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Rows on screen. This is the constructor's own list when it has three or fewer plans;
     * otherwise it is a new list of the first three.
     */
    private List<OnGoingPlansBean> list;
    /**
     * Full set of plans, kept as a separate list so it keeps every plan while list is cut to
     * three.
     */
    private List<OnGoingPlansBean> copyList;
    private OnListItemClickListener<OnGoingPlansBean> onItemClick;

    public ProcessPlanAdapter(Context context, List<OnGoingPlansBean> list, OnListItemClickListener<OnGoingPlansBean> onItemClick) {
        this.context = context;
        // getInitList runs on the full input first, and copyList is then filled from the same full
        // input.
        this.list = getInitList(list);
        this.copyList = new ArrayList<>();
        this.copyList.addAll(list);
        this.onItemClick = onItemClick;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // 8217: empty-state view type
        if (viewType == 8217) {
            return new EmptyViewHolder(inflater.inflate(R.layout.layout_empt_view, parent, false));
        } else {
            return new ProcessPlanViewHolder(inflater.inflate(R.layout.item_process_plan, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ProcessPlanViewHolder) {
            ((ProcessPlanViewHolder) holder).convert(position);
        }
        if (holder instanceof EmptyViewHolder) {
            ((EmptyViewHolder) holder).convert();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only the displayed list counts here, so a collapsed adapter with plans never shows the
        // empty row.
        if (list.size() == 0) {
            return 8217;
        }
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // With plans present, the count follows list, for example 3 when collapsed and 5 when five
        // plans are expanded.
        if (list.size() == 0) {
            return 1;
        }
        return list.size();
    }

    /**
     * Refills both lists and resets the display to the collapsed first three. Null data leaves
     * both empty, which shows the empty-state row.
     */
    public void updateList(List<OnGoingPlansBean> data) {
        list.clear();
        copyList.clear();
        if (data != null) {
            list.addAll(getInitList(data));
            copyList.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns data itself when it is null, empty or has at most three items; otherwise it returns
     * a new list of the first three. For example, five plans give [p0, p1, p2], while two plans
     * come back as the same list object.
     */
    private List<OnGoingPlansBean> getInitList(List<OnGoingPlansBean> data) {
        if (ListUtils.isEmpty(data)) {
            return data;
        }

        if (3 >= data.size()) {
            return data;
        }

        List<OnGoingPlansBean> subList = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            subList.add(data.get(i));
        }
        return subList;
    }

    /**
     * 显示初始条数
     */
    public void showInitItem() {
        // With no plans at all there is nothing to collapse, and the notify below is skipped.
        if (ListUtils.isEmpty(copyList)) return;

        List<OnGoingPlansBean> subList = new ArrayList<>();
        // Math.min handles fewer than three plans, for example copying only two when copyList
        // holds two.
        for (int i = 0; i < Math.min(3, copyList.size()); i++) {
            subList.add(copyList.get(i));
        }

        list.clear();
        list.addAll(subList);
        // The removed range starts after the kept rows. With five plans, list ends at 3, so
        // positions 3 and 4 are reported removed (start 3, count 2).
        notifyItemRangeRemoved(list.size(), copyList.size() - list.size());
    }


    /**
     * 显示所有条目
     */
    public void showAllItem() {
        if (ListUtils.isEmpty(copyList)) return;

        // The size before clearing marks where new rows begin. Collapsed at 3 with five plans,
        // this reports two rows inserted at position 3.
        int listSize = list.size();

        list.clear();
        list.addAll(copyList);
        notifyItemRangeInserted(listSize, copyList.size() - listSize);
    }


    class ProcessPlanViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivPlanCover)
        ImageView ivPlanCover;
        @BindView(R.id.tvPlanTitle)
        TextView tvPlanTitle;
        @BindView(R.id.tvPlanCycle)
        TextView tvPlanCycle;
        @BindView(R.id.planProcessView)
        PlanProcessView planProcessView;
        @BindView(R.id.tvPlanProcessValue)
        TextView tvPlanProcessValue;
        @BindView(R.id.tvPlanEffect)
        TextView tvPlanEffect;

        /**
         * Filled with size4 in pixels during binding; used only for the cover's rounded corners.
         */
        @BindDimen(R.dimen.size4)
        int coverRadius;
        private RoundedCornersTransformation roundedCorners;

        ProcessPlanViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binding has to come first, because coverRadius and planProcessView are read on the
            // next lines.
            ButterKnife.bind(this, itemView);

            roundedCorners = new RoundedCornersTransformation(coverRadius);

            // The listener is set once per holder. It updates this row's value text and shows a
            // toast with the current and maximum values that PlanProcessView passes in.
            planProcessView.setOnProcessListener(new PlanProcessView.OnProcessListener() {
                @Override
                public void onCurProcessValue(int curValue, int maxValue) {
                    tvPlanProcessValue.setText(com.welrevel.znzi.utils.Utils.formatProcessTitleValue(curValue, maxValue));
                }

                @Override
                public void OnShowToastProcessValue(int curValue, int maxValue) {
                    // The toast uses the application context from GlobalApp, and the text comes
                    // from plan_progress_toast_format filled with the current and maximum values.
                    ToastUtils.showShort(GlobalApp.getContext(), context.getString(R.string.plan_progress_toast_format, curValue, maxValue));
                }
            });
        }

        void convert(final int position) {
            OnGoingPlansBean bean = list.get(position);
            // The image URL is imgBaseUrl plus the plan's icon path. plan_default_cover shows
            // while loading and if the load fails, and the holder's rounded-corner transformation
            // is applied to the bitmap.
            Glide.with(itemView)
                    .load(BaseUrl.imgBaseUrl + bean.getIconUrl())
                    .apply(RequestOptions
                            .bitmapTransform(roundedCorners)
                            .placeholder(R.drawable.plan_default_cover)
                            .error(R.drawable.plan_default_cover))
                    .into(ivPlanCover);
            String planName = bean.getPlanName();
            tvPlanTitle.setText(StringUtils.isEmpty(planName) ? context.getString(R.string.null_text) : planName);

            String planCycle = bean.getPlanExecuteDesc();
            // The cycle and effect fall back to blank text, unlike the title, which uses
            // null_text.
            tvPlanCycle.setText(StringUtils.isEmpty(planCycle) ? "" : planCycle);

            String effect = bean.getSimpleDesc();
            tvPlanEffect.setText(StringUtils.isEmpty(effect) ? "" : effect);

            String daily = bean.getConductDay();
            String allDay = bean.getPlanCycle();

            // The days carried out and the total cycle arrive as strings and are converted with
            // Utils.toInt before being passed to the progress view.
            planProcessView.setProcessValue(Utils.toInt(daily), Utils.toInt(allDay));

            // The listener keeps the position from bind time. Clicks rejected by
            // AntiDoubleUtils.isInvalidClick, or made while no listener was given, do nothing.
            itemView.setOnClickListener(v -> {
                if (AntiDoubleUtils.isInvalidClick(v)) return;
                if (onItemClick != null) {
                    onItemClick.onItemClick(list.get(position), position);
                }
            });
        }
    }

    class EmptyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_empty)
        ImageView ivEmpty;
        @BindView(R.id.empty_tip_tv)
        TextView tvEmpty;

        EmptyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Uses the shared empty layout with the no-joined-plans text, separate from the activity
         * adapter's wording.
         */
        void convert() {
            ivEmpty.setImageResource(R.drawable.icon_no_device_new);
            tvEmpty.setText(R.string.plan_joined_empty);
        }

    }
}
