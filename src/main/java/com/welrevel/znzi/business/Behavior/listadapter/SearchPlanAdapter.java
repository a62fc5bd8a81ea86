/*
 * Lists plans found by a search, each row showing an icon, the plan name and a one-line summary,
 * and passes the tapped plan to a listener. Each holder finds its views once, when it is created,
 * and attaches its click handler there. The handler looks up the row's current adapter position at
 * the moment of the tap. onBindViewHolder only fills in content, and the data list is kept as
 * given and only read.
 */
package com.welrevel.znzi.business.Behavior.listadapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.welrevel.znzi.R;
import com.welrevel.znzi.base.BaseUrl;
import com.welrevel.znzi.business.Behavior.bean.RecommendedPlanBean;

import java.util.List;

public class SearchPlanAdapter extends RecyclerView.Adapter<SearchPlanAdapter.SearchPlanViewHolder> {
    private List<RecommendedPlanBean> mData;
    /**
     * Called on every valid tap with no null check, so it must be supplied.
     */
    private OnControllListener mListener;
    //图片加载的参数
    private RequestOptions options = new RequestOptions()
            .placeholder(R.drawable.plan_default_cover)
            .error(R.drawable.plan_default_cover);

    public SearchPlanAdapter(List<RecommendedPlanBean> mData, OnControllListener mListener) {
        this.mData = mData;
        this.mListener = mListener;
    }

    @NonNull
    @Override
    public SearchPlanViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new SearchPlanViewHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.recycleview_item_search_plan, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SearchPlanViewHolder holder, int i) {
        Glide.with(holder.itemView.getContext())
                .load(BaseUrl.imgBaseUrl + mData.get(i).getIconUrl())
                .apply(options)
                .into(holder.ivPlanIcon);
        holder.tvTitle.setText(mData.get(i).getPlanName());

        // The summary is the execution description, a space, then the cycle with its day unit.
        // trim removes the trailing space when only the description is present. For example,
        // "Morning walk" and "7" give "Morning walk 7" followed by the day unit.
        StringBuilder sb = new StringBuilder();
        String planExecuteDesc = mData.get(i).getPlanExecuteDesc();
        if (!TextUtils.isEmpty(planExecuteDesc)) {
            sb.append(planExecuteDesc);
            sb.append(" ");
        }
        String planCycle = mData.get(i).getPlanCycle();
        if (!TextUtils.isEmpty(planCycle)) {
            sb.append(planCycle);
            sb.append(holder.itemView.getContext().getString(R.string.day_unit));
        }
        holder.tvMessage.setText(sb.toString().trim());
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class SearchPlanViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivPlanIcon;
        private TextView tvTitle;
        private TextView tvMessage;

        SearchPlanViewHolder(@NonNull View itemView) {
            super(itemView);
            ivPlanIcon = itemView.findViewById(R.id.ivPlanIcon);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvMessage = itemView.findViewById(R.id.tvMessage);
            itemView.setOnClickListener(v -> {
                int position = getAdapterPosition();
                // NO_POSITION means the holder is no longer tied to an adapter item, for example
                // while it is being removed. Such taps are ignored instead of indexing the list.
                if (position != RecyclerView.NO_POSITION) {
                    mListener.onChoosePlan(mData.get(position));
                }
            });
        }
    }

    public interface OnControllListener {
        void onChoosePlan(RecommendedPlanBean planBean);
    }
}
