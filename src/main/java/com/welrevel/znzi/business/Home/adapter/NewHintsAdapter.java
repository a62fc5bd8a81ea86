/*
 * Binds a list of hint beans, each with an icon resource, a title and content, to RecyclerView
 * rows inflated from layout_new_hints_item. onCreateViewHolder inflates a row, and its ViewHolder
 * looks up the four views once. onBindViewHolder then fills them from the bean at that position
 * and shows the divider on every row except the last. The list passed to the constructor is read
 * on every bind and count, so it must not be null.
 */
package com.welrevel.znzi.business.Home.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrevel.znzi.R;
import com.welrevel.znzi.business.Home.bean.NewHintsBean;

import java.util.ArrayList;

/**
 * 最新提醒的适配器
 */
public class NewHintsAdapter extends RecyclerView.Adapter<NewHintsAdapter.ViewHolder> {


    private Context context;
    private ArrayList<NewHintsBean> newHintsBeans;

    public NewHintsAdapter(Context context, ArrayList<NewHintsBean> newHintsBeans) {
        this.context = context;
        this.newHintsBeans = newHintsBeans;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflated with the parent for layout params but not attached, because the RecyclerView
        // attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_new_hints_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // getIcon is applied as a drawable resource id.
        holder.ivIcon.setImageResource(newHintsBeans.get(position).getIcon());
        holder.tvTitle.setText(newHintsBeans.get(position).getTitle());
        holder.tvContent.setText(newHintsBeans.get(position).getContent());
        // Both branches are needed because rows are recycled, so a row hidden as the last one may
        // later be reused at another position. With 3 hints, positions 0 and 1 show the line and
        // position 2 hides it. INVISIBLE keeps the line's space, so the last row keeps the same
        // height.
        if (position == newHintsBeans.size() - 1) {
            holder.line.setVisibility(View.INVISIBLE);

        } else {
            holder.line.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return newHintsBeans.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView ivIcon;
        private final TextView tvTitle;
        private final TextView tvContent;
        private final View line;

        public ViewHolder(View itemView) {
            super(itemView);
            ivIcon = (ImageView) itemView.findViewById(R.id.iv_icon);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvContent = (TextView) itemView.findViewById(R.id.tv_content);
            line = itemView.findViewById(R.id.view_line);
        }
    }
}
