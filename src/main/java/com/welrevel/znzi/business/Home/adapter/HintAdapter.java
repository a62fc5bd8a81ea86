/*
 * Binds a list of Hint objects one row per element, inflating hint_layout and filling its title
 * and content text views from the element at the same position.
 */
package com.welrevel.znzi.business.Home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welrevel.znzi.R;
import com.welrevel.znzi.business.Home.bean.Hint;

import java.util.List;

public class HintAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<Hint> mDatas;
    public HintAdapter(Context context, List<Hint> hintList) {
        this.mContext=context;
        this.mDatas=hintList;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.hint_layout, parent, false);
        return new HintViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HintViewHolder holder1= (HintViewHolder) holder;
        // Position maps straight to the list index because this adapter has no header rows.
        Hint mhint=mDatas.get(position);
        holder1.tvTitle.setText(mhint.getTitle());
        holder1.tvContent.setText(mhint.getHints());
    }

    @Override
    public int getItemCount() {
        // The list is held by reference, not copied, so changes the caller makes appear only after
        // the adapter is notified of them.
        return mDatas.size();
    }

    class HintViewHolder extends RecyclerView.ViewHolder {
        TextView tvContent;
        TextView tvTitle;

        public HintViewHolder(View itemView) {
            super(itemView);
            tvContent = (TextView) itemView.findViewById(R.id.tvContent);
            tvTitle = (TextView) itemView.findViewById(R.id.tvTitle);
        }
    }
}
