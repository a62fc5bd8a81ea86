/*
 * Shows a list of labelled times, one row per entry, with each time split into hour and minute
 * text, and lets the user change a row's time through a picker dialog. convert fills the row and
 * sets a click handler that opens the dialog, starting from the row's current text. The dialog's
 * callback writes the chosen values into the row's text views. The constructor's list is shared
 * and refilled in place by updateList.
 */
package com.welrevel.znzi.business.Behavior.listadapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tsy.sdk.myutil.StringUtils;
import com.welrevel.znzi.R;
import com.welrevel.znzi.business.Behavior.bean.TimeSelectBean;
import com.welrevel.znzi.utils.AntiDoubleUtils;
import com.welrevel.znzi.widget.TimePickerDialog;

import java.util.List;

public class TimeSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    private List<TimeSelectBean> list;

    public TimeSelectAdapter(Context context, List<TimeSelectBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater from = LayoutInflater.from(this.context);
        View inflate = from.inflate(R.layout.layout_time_select_plan, viewGroup, false);
        return new TimeSelectViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof TimeSelectViewHolder) {
            ((TimeSelectViewHolder) viewHolder).convert(i);
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return list == null ? 0 : list.size();
    }

    /**
     * Clears the shared list and copies in the new entries; a null argument leaves it empty. A
     * full refresh follows.
     */
    public void updateList(List<TimeSelectBean> list) {
        this.list.clear();
        if (list != null) {
            this.list.addAll(list);
        }
        notifyDataSetChanged();
    }

    class TimeSelectViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvTimeSelectTitle)
        TextView tvTimeSelectTitle;
        @BindView(R.id.tvHour)
        TextView tvHour;
        @BindView(R.id.tvMinute)
        TextView tvMinute;

        /**
         * Created on this holder's first tap and reused after that, so each holder keeps one
         * dialog for its whole life.
         */
        private TimePickerDialog timePickerDialog;

        TimeSelectViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void convert(int position) {
            TimeSelectBean timeSelectBean = list.get(position);
            tvTimeSelectTitle.setText(timeSelectBean.getDesc());
            String time = timeSelectBean.getTime();

            // An empty time clears the hour and minute text.
            if (!StringUtils.isEmpty(time)) {
                tvHour.setText(com.welrevel.znzi.utils.Utils.subHour(time));
                tvMinute.setText(com.welrevel.znzi.utils.Utils.subMinute(time));
            } else {
                tvHour.setText("");
                tvMinute.setText("");
            }
            itemView.setOnClickListener(v -> {
                if (AntiDoubleUtils.isInvalidClick(v)) {
                    return;
                }
                showSelectTimeDialog();
            });
        }

        private void showSelectTimeDialog() {
            // The picker starts from what the row currently shows, which after a pick is the
            // picked value rather than the stored time. Empty text counts as 0, so a row without a
            // time opens at 0:00.
            String hour = tvHour.getText().toString();
            String minute = tvMinute.getText().toString();

            int hourTime = StringUtils.isEmpty(hour) ? 0 : com.welrevel.znzi.utils.Utils.toInt(hour);
            int mineTime = StringUtils.isEmpty(minute) ? 0 : com.welrevel.znzi.utils.Utils.toInt(minute);
            if (timePickerDialog == null) {
                timePickerDialog = new TimePickerDialog(context, hourTime, mineTime);
            } else {
                timePickerDialog.updateHourMinute(hourTime, mineTime);
            }
            // The listener is set again before every show, so the picked values always go into
            // this holder's views.
            timePickerDialog.setTimeChangeListener((h, m) -> {
                tvHour.setText(h);
                tvMinute.setText(m);
            });
            timePickerDialog.show();
        }
    }
}
