/*
 * Binds one month's CalenderData list to a grid with one TextView per day. Binding takes the
 * day-of-month from characters 6–8 of each date and picks a text color and background from the
 * CalenderDataType value. Entries of any other type are hidden but keep their cell. A tap looks up
 * the item at the holder's current adapter position and passes its date and report id to the
 * listener supplied by CalenderLayout. Binding and click handling both read the list given to the
 * constructor.
 */
package com.welrevel.znzi.view.CalenderLayout;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welrevel.znzi.GlobalApp;
import com.welrevel.znzi.R;

import java.util.List;

public class CalenderAdapter extends RecyclerView.Adapter<CalenderAdapter.CalenderViewHolder>{
    private List<CalenderData> mData;
    private CalenderLayout.OnDataClickListener mListener;

    @NonNull @Override
    public CalenderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycleview_calender, parent, false);
        return new CalenderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CalenderViewHolder holder, int position) {
        CalenderData data = mData.get(position);
        // Holders are recycled, so a cell hidden by the default branch in an earlier binding must
        // be made visible again before any type is applied.
        holder.tv.setVisibility(View.VISIBLE);
        switch (data.getCalenderDataType()){
            //健康
            case CalenderDataType.HEALTHY:
                holder.tv.setTextColor(Color.parseColor("#62ae18"));
                // The date string is expected to start with yyyyMMdd, so substring(6,8) gives the
                // zero-padded day: "20190305" shows "05". Shorter strings throw
                // StringIndexOutOfBoundsException.
                holder.tv.setText(data.getDate().substring(6,8));
                holder.tv.setBackground(GlobalApp.getInstance().getResources().getDrawable(R.drawable.bg_gradient_source_01));
                break;
            //较好
            case CalenderDataType.GOOD:
                holder.tv.setTextColor(Color.parseColor("#88d23c"));
                holder.tv.setText(data.getDate().substring(6,8));
                holder.tv.setBackground(GlobalApp.getInstance().getResources().getDrawable(R.drawable.bg_gradient_source_02));
                break;
            //一般
            case CalenderDataType.NORMAL:
                holder.tv.setTextColor(Color.parseColor("#a8c46a"));
                holder.tv.setText(data.getDate().substring(6,8));
                holder.tv.setBackground(GlobalApp.getInstance().getResources().getDrawable(R.drawable.bg_gradient_source_03));
                break;
            //警告
            case CalenderDataType.WARN:
                holder.tv.setTextColor(Color.parseColor("#e09124"));
                holder.tv.setText(data.getDate().substring(6,8));
                holder.tv.setBackground(GlobalApp.getInstance().getResources().getDrawable(R.drawable.bg_gradient_source_04));
                break;
            //错误
            case CalenderDataType.ERROR:
                holder.tv.setTextColor(Color.parseColor("#e94637"));
                holder.tv.setText(data.getDate().substring(6,8));
                holder.tv.setBackground(GlobalApp.getInstance().getResources().getDrawable(R.drawable.bg_gradient_source_05));
                break;
            case CalenderDataType.NODATA:
                holder.tv.setText(data.getDate().substring(6,8));
                holder.tv.setBackground(GlobalApp.getInstance().getResources().getDrawable(R.drawable.bg_gradient_source_06));
                break;
            default:
                // INVISIBLE rather than GONE keeps the cell's slot in the seven-column grid, so
                // the real days after it stay under the right weekday.
                holder.tv.setVisibility(View.INVISIBLE);
                break;
        }
    }

    @Override public int getItemCount() {
        return mData.size();
    }

    CalenderAdapter(List<CalenderData> data, CalenderLayout.OnDataClickListener listener){
        mData = data;
        mListener = listener;
    }

    class CalenderViewHolder extends RecyclerView.ViewHolder{
        private TextView tv;
        CalenderViewHolder(@NonNull View itemView) {
            super(itemView);

            // The inflated item layout's root must itself be a TextView, or this cast throws
            // ClassCastException.
            tv = (TextView) itemView;
            tv.setOnClickListener(v -> {
                // getAdapterPosition returns NO_POSITION (-1) while the item is being removed or
                // the data changed before the next layout pass. Returning here avoids calling
                // mData.get(-1).
                if (this.getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                // The position is read at click time rather than captured at bind time, so it
                // matches the list as it is now.
                CalenderData data = mData.get(this.getAdapterPosition());
                mListener.onClick(data.getDate(), data.getReportId());
            });
        }
    }

}
