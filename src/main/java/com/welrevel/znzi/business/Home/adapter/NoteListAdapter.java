/*
 * Shows monitoring notes, each with a formatted time and a message, in a RecyclerView. When the
 * list is empty it still reports one row, so the list area is not blank. getItemCount and
 * getItemViewType both branch on the list size. onBindViewHolder skips binding in the empty case,
 * so the inflated note layout keeps its default contents.
 */
package com.welrevel.znzi.business.Home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welrevel.znzi.R;
import com.welrevel.znzi.business.reports.bean.DailyReportBean;
import com.welrevel.znzi.utils.Utils;

import java.util.List;

public class NoteListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Returned as the view type of the placeholder row. onCreateViewHolder ignores the type and
     * inflates the same note layout in both cases.
     */
    private static final int EMPTY_VIEW = 1;
    List<DailyReportBean.DataBean.UserMonitor> list;

    Context context;

    public NoteListAdapter(List<DailyReportBean.DataBean.UserMonitor> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        return new NoteListViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_note_list, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The single placeholder row of an empty list has no data to show
        if (list.size() == 0) {
            return;
        }
        NoteListViewHolder myViewHolder = (NoteListViewHolder) viewHolder;
        // The time point is reformatted by the Utils helper before display, so the shown text
        // depends on that helper.
        myViewHolder.timeTv.setText(Utils.MMddHHMMSSformatFromYYYYMMDDHHMMSS(list.get(i).getTimePoint()));
        myViewHolder.contentTv.setText(list.get(i).getMessage());
    }

    @Override
    public int getItemCount() {
        // An empty list still counts as 1; for example, 0 notes give 1 placeholder row and 4 notes
        // give 4 rows.
        return list.size() == 0 ? 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A non-empty list uses the base adapter's default type for every position.
        return list.size() == 0 ? EMPTY_VIEW : super.getItemViewType(position);
    }

    private void initView() {
    }

    public class NoteListViewHolder extends RecyclerView.ViewHolder {


        private TextView timeTv, contentTv;
        private RelativeLayout rlFollowMe;



        public NoteListViewHolder(View v) {
            super(v);
            rlFollowMe = v.findViewById(R.id.rlFollowMe);
            timeTv = v.findViewById(R.id.timeTv);
            contentTv = v.findViewById(R.id.contentTv);
        }
    }
}
