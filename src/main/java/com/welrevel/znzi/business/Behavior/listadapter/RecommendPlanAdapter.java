/*
 * Shows recommended plans in a RecyclerView, with a single placeholder row when the list is empty.
 * For an empty list, getItemCount reports one row and getItemViewType tags it 8217, which makes
 * onCreateViewHolder inflate the empty layout. Otherwise each position gets a plan row, and its
 * convert fills the cover, title, summary, cycle, friend and completion text from the list entry.
 * updateList and addListBean change the constructor's list in place, so the caller and the adapter
 * share it. Row clicks reach the supplied listener only after a double-click filter.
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

import java.util.List;

public class RecommendPlanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Shared with the caller and changed in place by updateList and addListBean. getItemCount
     * calls size() on it without a null check, so it must be non-null.
     */
    private List<RecommendedPlanBean> list;

    /**
     * May be null; the row click handler checks it before calling.
     */
    private OnListItemClickListener<RecommendedPlanBean> onItemClick;

    public RecommendPlanAdapter(Context context, List<RecommendedPlanBean> list, OnListItemClickListener<RecommendedPlanBean> onListItemClickListener) {
        this.context = context;
        this.list = list;
        this.onItemClick = onListItemClickListener;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Only the view type chooses the holder: 8217 gives an EmptyViewHolder, and any other
        // value gives a plan row.
        LayoutInflater inflater = LayoutInflater.from(this.context);
        // 8217: view type of the empty placeholder
        if (i == 8217) {
            View empty = inflater.inflate(R.layout.layout_empt_view, viewGroup, false);
            return new EmptyViewHolder(empty);
        }
        View inflate = inflater.inflate(R.layout.item_recommend_plan, viewGroup, false);
        return new RecommendPlanViewHolder(inflate);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder's class decides how to fill it. The empty holder ignores position because it
        // always shows the same image and text.
        if (holder instanceof RecommendPlanViewHolder) {
            ((RecommendPlanViewHolder) holder).convert(position);
        }
        if (holder instanceof EmptyViewHolder) {
            ((EmptyViewHolder) holder).convert();

        }
    }

    class RecommendPlanViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvPlanTitle)
        TextView tvPlanTitle;
        @BindView(R.id.tvPlanEffect)
        TextView tvPlanEffect;
        @BindView(R.id.tvPlanFriendPart)
        TextView tvPlanFriendPart;
        @BindView(R.id.tvPlanCycle)
        TextView tvPlanCycle;
        @BindView(R.id.tvCompletePerNum)
        TextView tvCompletePerNum;
        @BindView(R.id.ivPlanCover)
        ImageView ivPlanCover;

        RecommendPlanViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void convert(int position) {
            // Runs only for plan rows, and those exist only when the list is non-empty, so
            // position indexes a real entry.
            RecommendedPlanBean recommendedPlanBean = list.get(position);

            String coverImgUrl = recommendedPlanBean.getCoverImgUrl();

            // The cover address is the image base URL followed by the entry's path. The same
            // default cover shows while loading and when the load fails.
            Glide.with(context)
                    .load(BaseUrl.imgBaseUrl + coverImgUrl)
                    .apply(new RequestOptions().placeholder(R.drawable.plan_default_cover).error(R.drawable.plan_default_cover))
                    .into(ivPlanCover);
            String planName = recommendedPlanBean.getPlanName();
            // An empty title or summary falls back to a placeholder string instead of leaving the
            // view blank.
            tvPlanTitle.setText(StringUtils.isEmpty(planName) ? context.getString(R.string.null_text) : planName);
            String simpleDesc = recommendedPlanBean.getSimpleDesc();
            tvPlanEffect.setText(StringUtils.isEmpty(simpleDesc) ? context.getString(R.string.null_text_long) : simpleDesc);

            String planCycle = recommendedPlanBean.getPlanCycle();
            String planExecuteDesc = recommendedPlanBean.getPlanExecuteDesc();

            // Joins the formatted day count and the execution description with no separator. For
            // example, cycle "21" and description "daily" give the day-format text for 21 followed
            // directly by "daily". If both are empty, the long placeholder is shown.
            StringBuilder str = new StringBuilder();

            if (!StringUtils.isEmpty(planCycle)) {
                str.append(context.getString(R.string.plan_cycle_days_format, planCycle));
            }
            if (!StringUtils.isEmpty(planExecuteDesc)) {
                str.append(planExecuteDesc);
            }
            tvPlanCycle.setText(StringUtils.isEmpty(str.toString()) ? context.getString(R.string.null_text_long) : str.toString());
            String friendName = recommendedPlanBean.getFriendName();
            // The friend line is left blank, not filled with a placeholder, when there is no
            // friend name.
            tvPlanFriendPart.setText(!StringUtils.isEmpty(friendName) ? context.getString(R.string.plan_friend_joining_format, friendName) : "");
            String completeNum = recommendedPlanBean.getCompleteNum();
            // A missing completion count is shown as 0 people.
            tvCompletePerNum.setText(
                    context.getString(R.string.plan_completed_people_format, StringUtils.isEmpty(completeNum) ? "0" : completeNum)
            );


            // Each bind sets a new listener, replacing the one from this holder's previous
            // position. The listener captures position as bound, so a click reports the entry at
            // that index.
            itemView.setOnClickListener(v -> {
                if (AntiDoubleUtils.isInvalidClick(v)) {
                    return;
                }
                if (onItemClick != null) {
                    onItemClick.onItemClick(list.get(position), position);
                }
            });
        }
    }

    /**
     * Replaces the contents of the shared list, and a null argument just empties it. A full
     * refresh follows because every row may differ, including a switch to or from the placeholder
     * row.
     */
    public void updateList(List<RecommendedPlanBean> list1) {
        this.list.clear();
        if (list1 != null) {
            this.list.addAll(list1);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends list1 at the end and passes positionStart and itemCount to the insert notification
     * as given. A null list1 does nothing.
     */
    public void addListBean(List<RecommendedPlanBean> list1,
                            int positionStart, int itemCount) {
        if (list1 != null) {
            this.list.addAll(list1);
            notifyItemRangeInserted(positionStart, itemCount);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (list.size() == 0) {
            return 8217;
        }
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        if (list.size() == 0) {
            return 1;
        }
        return list.size();
    }


    /**
     * Placeholder row with a fixed image and the plan-empty message.
     */
    class EmptyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_empty)
        ImageView ivEmpty;
        @BindView(R.id.empty_tip_tv)
        TextView tvEmpty;

        EmptyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void convert() {
            ivEmpty.setImageResource(R.drawable.icon_no_device_new);
            tvEmpty.setText(R.string.plan_empty);
        }
    }
}
