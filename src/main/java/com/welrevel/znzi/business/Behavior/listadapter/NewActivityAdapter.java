/*
 * Shows latest activities in a RecyclerView, and shows a single empty-state row when the backing
 * list has no items. getItemCount and getItemViewType both check whether the list is empty. If it
 * is, they report one row of the empty type, and onCreateViewHolder inflates that row as an
 * EmptyViewHolder. Otherwise each entry becomes a NewActivityViewHolder, which convert fills in.
 * updateList replaces the list contents in place and redraws every row. Row clicks go to the
 * listener given to the constructor.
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

import com.tsy.sdk.myutil.StringUtils;
import com.welrevel.znzi.R;
import com.welrevel.znzi.business.Behavior.bean.LatestActivityBean;
import com.welrevel.znzi.utils.AntiDoubleUtils;
import com.welrevel.znzi.utils.OnListItemClickListener;

import java.util.List;
import java.util.Locale;

/**
 * 最新活动
 */
public class NewActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Kept by reference, not copied, so updateList clears and refills the caller's own list
     * object.
     */
    private List<LatestActivityBean> list;
    /**
     * May be null, in which case row clicks do nothing.
     */
    private OnListItemClickListener<LatestActivityBean> onItemClick;

    public NewActivityAdapter(Context context, List<LatestActivityBean> list, OnListItemClickListener<LatestActivityBean> onItemClick) {
        this.context = context;
        this.list = list;
        this.onItemClick = onItemClick;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // 8217: empty-state view type
        if (viewType == 8217) {
            // attachToRoot is false because RecyclerView attaches item views itself; passing
            // parent still gives the view correct layout params.
            return new EmptyViewHolder(inflater.inflate(R.layout.layout_empt_view, parent, false));
        } else {
            return new NewActivityViewHolder(inflater.inflate(R.layout.item_new_activity, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Each holder type has its own convert; only row holders need the position.
        if (holder instanceof NewActivityViewHolder) {
            ((NewActivityViewHolder) holder).convert(position);
        }
        if (holder instanceof EmptyViewHolder) {
            ((EmptyViewHolder) holder).convert();
        }
    }

    /**
     * Passing null leaves the list empty, which makes the adapter show the empty-state row.
     */
    public void updateList(List<LatestActivityBean> data) {
        list.clear();
        if (data != null) {
            list.addAll(data);
        }
        // A full refresh is needed because the count can switch between the single empty row and
        // the real item count.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        if (list.size() == 0) {
            return 8217;
        }
        // The base adapter returns 0, which never equals the empty-state type, so every real item
        // uses the row layout.
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        if (list.size() == 0) {
            // With an empty list this reports one row at position 0, and getItemViewType gives it
            // the empty-state type.
            return 1;
        }
        return list.size();
    }


    class NewActivityViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvActivityTitle)
        TextView tvActivityTitle;
        @BindView(R.id.tvActivityDesc)
        TextView tvActivityDesc;
        @BindView(R.id.tvActivityDate)
        TextView tvActivityDate;

        NewActivityViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void convert(final int position) {
            LatestActivityBean actBean = list.get(position);
            String title = actBean.getName();
            // Blank titles fall back to null_text, and blank descriptions fall back to the longer
            // null_text_long.
            tvActivityTitle.setText(StringUtils.isEmpty(title) ? context.getString(R.string.null_text) : title);
            String desc = actBean.getInfo();
            tvActivityDesc.setText(StringUtils.isEmpty(desc) ? context.getString(R.string.null_text_long) : desc);
            String actDate = actBean.getDateRange();
            int count = actBean.getApplicantsCount();

            // The date line is the date range, a space, then the signed-up text. For example, a
            // range "R" with 12 applicants gives "R " followed by plan_signed_up_format filled
            // with 12; without a range only the formatted count is shown.
            StringBuilder sb = new StringBuilder();
            if (!StringUtils.isEmpty(actDate)) {
                sb.append(actDate);
                sb.append(" ");
            }
            sb.append(context.getString(R.string.plan_signed_up_format, count));
            tvActivityDate.setText(StringUtils.isEmpty(sb.toString()) ? context.getString(R.string.null_text_long) : sb.toString());

            // The lambda keeps the position from bind time and reads list.get(position) when the
            // row is clicked.
            itemView.setOnClickListener(v -> {
                // Clicks that AntiDoubleUtils.isInvalidClick rejects are dropped before the
                // listener is called.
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
         * The same layout_empt_view is filled here with this adapter's own icon and empty-activity
         * text.
         */
        void convert() {
            ivEmpty.setImageResource(R.drawable.icon_no_device_new);
            tvEmpty.setText(R.string.plan_activity_empty);
        }

    }
}
