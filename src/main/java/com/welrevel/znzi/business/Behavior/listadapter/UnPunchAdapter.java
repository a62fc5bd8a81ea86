/*
 * Lists a plan's unsigned days, each row showing the date as month and day plus a make-up button.
 * The first row also shows the total number of such days. Button taps pass the entry and its
 * position to a listener after a double-click filter. The constructor's list is shared and changed
 * in place by updateList and removeItem.
 */
package com.welrevel.znzi.business.Behavior.listadapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welrevel.znzi.R;
import com.welrevel.znzi.business.Behavior.bean.UnSignBean;
import com.welrevel.znzi.utils.AntiDoubleUtils;
import com.welrevel.znzi.utils.OnListItemClickListener;
import com.welrevel.znzi.utils.dateSwitchUtils.DateSwitchType;
import com.welrevel.znzi.utils.dateSwitchUtils.DateSwitchUtils;

import java.util.List;
import java.util.Locale;

public class UnPunchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<UnSignBean> list;
    private Context context;

    private OnListItemClickListener<UnSignBean> onItemClick;


    public UnPunchAdapter(Context context, List<UnSignBean> list, OnListItemClickListener<UnSignBean> onListItemClickListener) {
        this.context = context;
        this.list = list;
        this.onItemClick = onListItemClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(this.context);
        View inflate = inflater.inflate(R.layout.item_un_punch, viewGroup, false);
        return new UnPunchViewHolder(inflate);

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof UnPunchViewHolder) {
            ((UnPunchViewHolder) viewHolder).convert(i);
        }

    }

    class UnPunchViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvDasOfUnPunch)
        TextView tvDasOfUnPunch;
        @BindView(R.id.tvUnPunchTime)
        TextView tvUnPunchTime;
        @BindView(R.id.btnMakeUp)
        Button btnMakeUp;

        UnPunchViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void convert(int position) {
            // Only the first row shows the count, and other rows set the label to INVISIBLE rather
            // than GONE, so it still takes up its space. For example, a list of 3 shows the
            // unsigned-days format with 3 above the first date.
            if (position == 0) {
                tvDasOfUnPunch.setVisibility(View.VISIBLE);
                tvDasOfUnPunch.setText(context.getString(R.string.plan_days_unsigned_format, list.size()));
            } else {
                tvDasOfUnPunch.setVisibility(View.INVISIBLE);
            }
            // Passes the entry's date to the date formatter with the month-of-day style.
            tvUnPunchTime.setText(DateSwitchUtils.getStandardDateByLong(context,
                    list.get(position).getDate(), DateSwitchType.MONTH_OF_DAY)
            );
            // Captures position at bind time. removeItem's range-changed notice rebinds the
            // remaining rows, which refreshes these captured positions and the first row's count.
            btnMakeUp.setOnClickListener(v -> {
                if (AntiDoubleUtils.isInvalidClick(v)) {
                    return;
                }
                if (onItemClick != null) {
                    onItemClick.onItemClick(list.get(position), position);
                }
            });


        }
    }


    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    public void updateList(List<UnSignBean> list) {
        this.list.clear();
        if (list != null) {
            this.list.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Positions outside the list are ignored. After a removal, every remaining row is marked as
     * changed so the first row's count is redrawn and each click handler captures its new
     * position. For example, removing position 1 from 4 entries removes that row and rebinds rows
     * 0 to 2.
     */
    public void removeItem(int position) {
        if (position < list.size() && position >= 0) {
            list.remove(position);
            notifyItemRemoved(position);
            notifyItemRangeChanged(0, list.size());
        }
    }

}
