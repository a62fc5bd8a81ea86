/*
 * Lists visitors as rows with the visit time, the visitor's name and a circular avatar. The avatar
 * is loaded through Glide from the image base URL joined with the bean's head image path. The
 * adapter binds directly against the caller's list reference and handles no clicks.
 */
package com.welrevel.znzi.business.message.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.welrevel.znzi.R;
import com.welrevel.znzi.base.BaseUrl;
import com.welrevel.znzi.business.message.bean.MessageBean;
import com.welrevel.znzi.view.CircleImageView;

import java.util.List;

/**
 * @description 访问者列表适配器
 */
public class VisitorListAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<MessageBean> mDatas;

    public VisitorListAdapter(Context mContext, List<MessageBean> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        // item_visitor_list
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_visitor_list, viewGroup, false);
        return new VisitorViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder always returns a VisitorViewHolder.
        VisitorViewHolder myholder = (VisitorViewHolder) holder;
        myholder.tvVisitTime.setText(mDatas.get(position).getTimePoint());
        myholder.tvVisitorName.setText(mDatas.get(position).getAttentionUserName());

        // The placeholder and error options are rebuilt on every bind. Both use the default head
        // image, so a slow or failed load shows that image instead of the avatar left over from
        // the recycled row.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.icon_defult_head_img)
                .error(R.mipmap.icon_defult_head_img);

        // A new Glide load into ivHeader replaces any earlier request on that view, so a recycled
        // row never receives the previous visitor's image.
        Glide.with(mContext)
                .load(BaseUrl.imgBaseUrl + mDatas.get(position).getHeadImg())
                .apply(options)
                .into(myholder.ivHeader);
    }

    @Override
    public int getItemCount() {
        // The count follows the live list size, so the caller must notify the adapter after
        // changing the list.
        return mDatas.size();
    }

    /** VisitorViewHolder **/
    class VisitorViewHolder extends RecyclerView.ViewHolder {
        private CircleImageView ivHeader;
        private TextView tvVisitorName, tvVisitTime;

        public VisitorViewHolder(View itemView) {
            super(itemView);
            ivHeader = itemView.findViewById(R.id.ivHeader);
            tvVisitorName = itemView.findViewById(R.id.tvVisitorName);
            tvVisitTime = itemView.findViewById(R.id.tvVisitTime);
        }
    }

}
