/*
 * Renders a list of date strings, one StatusTextView per row. Each string passes through
 * Utils.MMDDfromeYYYYMMDD before display.
 */
package com.welrevel.znzi.business.Interpret.New.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welrevel.znzi.R;
import com.welrevel.znzi.business.Mine.view.StatusTextView;
import com.welrevel.znzi.utils.Utils;

import java.util.List;

public class WeekDateListAdapter extends RecyclerView.Adapter<WeekDateListAdapter.MyViewHolder> {

    private Context mContext;
    /**
     * Held by reference, so edits the caller makes appear only after a notify call on this
     * adapter.
     */
    private List<String> mDates;

    public WeekDateListAdapter(Context context, List<String> dates) {
        this.mContext = context;
        this.mDates = dates;
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater mInflate = LayoutInflater.from(mContext);
        return new MyViewHolder(mInflate.inflate(R.layout.item_week_date_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        //格式转换
        holder.tvDate.setText(Utils.MMDDfromeYYYYMMDD(mDates.get(position)));
    }

    @Override
    public int getItemCount() {
        // Row count always equals the size of the list passed to the constructor.
        return mDates.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * Looked up once when the holder is created, so binding only sets text.
         */
        private final StatusTextView tvDate;

        MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tvDate = itemView.findViewById(R.id.tv_date);
        }
    }
}
