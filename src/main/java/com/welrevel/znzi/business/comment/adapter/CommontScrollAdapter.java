/*
 * Binds each CommentEntityBean to a compact row showing an avatar, a user name and the comment
 * text, with every item using one layout and one holder type. The adapter keeps the list passed to
 * its constructor and reads it on every bind and count.
 */
package com.welrevel.znzi.business.comment.adapter;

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
import com.welrevel.znzi.business.comment.bean.CommentEntityBean;
import com.welrevel.znzi.view.CircleImageView;

import java.util.List;

/**
 *
 *评论信息滚动的适配器
 *
 */

public class CommontScrollAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<CommentEntityBean> mDatas;

    public CommontScrollAdapter(Context mContext, List<CommentEntityBean> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_scroll_commet, parent, false);
        return new CommentViewHolder(view);
    }


    /**
     * Sets the text and name, then loads the avatar from BaseUrl.imgBaseUrl plus getHeadImg(),
     * with the default head image shown while loading and when loading fails.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((CommentViewHolder) holder).tvComment.setText(mDatas.get(position).getCommentText());
        ((CommentViewHolder) holder).tvCommentName.setText(mDatas.get(position).getUserName());
        RequestOptions options = new RequestOptions().placeholder(R.mipmap.icon_defult_head_img).error(R.mipmap.icon_defult_head_img);
        Glide.with(mContext).load(BaseUrl.imgBaseUrl + mDatas.get(position).getHeadImg()).apply(options).into(((CommentViewHolder) holder).ivHeadImg);
    }

    @Override
    public int getItemCount() {
        // One row per item, so an empty list shows no rows.
        return mDatas.size();
    }

    /**
     * Looks up the three views of item_scroll_commet once per inflated row, so later binds reuse
     * them without searching again.
     */
    public class CommentViewHolder extends RecyclerView.ViewHolder {
        private CircleImageView ivHeadImg;
        private TextView tvCommentName;
        private TextView tvComment;
        public CommentViewHolder(View view) {
            super(view);
            ivHeadImg=view.findViewById(R.id.iv_head_image);
            tvCommentName=view.findViewById(R.id.tv_comment_name);
            tvComment=view.findViewById(R.id.tv_commet);
        }
    }
}
