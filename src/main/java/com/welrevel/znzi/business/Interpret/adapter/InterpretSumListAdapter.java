/*
 * Shows a report's comments in a RecyclerView. Each row has the author's head image, name, text, a
 * month-day time, a reply-count line and action icons. When there are no comments, a single
 * placeholder row is shown instead. Which icons appear depends on whether the comment's creator
 * equals the user id passed to the constructor. Taps on the reply count and the icons go to a
 * CommentOperaterListener with the report id and comment id, plus the position for delete and
 * update. The listener must be set before any tap.
 */
package com.welrevel.znzi.business.Interpret.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tsy.sdk.myutil.StringUtils;
import com.welrevel.znzi.R;
import com.welrevel.znzi.base.BaseUrl;
import com.welrevel.znzi.business.comment.bean.CommentEntityBean;
import com.welrevel.znzi.view.CircleImageView;

import java.util.List;

public class InterpretSumListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<CommentEntityBean> mDatas;
    private CommentOperaterListener commentOperaterListener;
    /**
     * Id of the current user, compared with each comment's creator. It must be non-null, since
     * equals is called on it.
     */
    private String mUserId;

    public InterpretSumListAdapter(Context mContext, List<CommentEntityBean> list, String userId) {
        this.mContext = mContext;
        this.mDatas = list;
        this.mUserId = userId;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = null;
        // getItemViewType returns EMPTY_VIEW for an empty list or for a single comment with no id.
        if (viewType == EMPTY_VIEW) {
            //空布局item
            view = inflater.inflate(R.layout.layout_comment_empty_view, parent, false);
            return new EmptyCommentViewHolder(view);
        } else {
            //总结item
            view = inflater.inflate(R.layout.item_sum_comment, parent, false);
            return new CommentSumViewHolder(view);
        }
    }

    /**
     * Placeholder view type. Normal rows use super's default type 0.
     */
    private static final int EMPTY_VIEW = 0x01;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CommentSumViewHolder) {//总结
            CommentSumViewHolder commentSumViewHolder = (CommentSumViewHolder) holder;
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.icon_defult_head_img)
                    .error(R.mipmap.icon_defult_head_img);

            Glide.with(mContext).load(BaseUrl.imgBaseUrl + mDatas.get(position).getHeadImg()).apply(options).into(commentSumViewHolder.ivCommentHeader);
            commentSumViewHolder.tvCommentName.setText(mDatas.get(position).getUserName());
            commentSumViewHolder.tvComment.setText(mDatas.get(position).getCommentText());
            //评论时间 月至 分钟
            if (mDatas.get(position).getCreateDate() != null) {
                commentSumViewHolder.tvCommetTime.setText((mDatas.get(position).getCreateDate().getMonth() + 1)
                        + "-" + (mDatas.get(position).getCreateDate().getDate()) + " " +
                        (mDatas.get(position).getCreateDate().getHours()) + ":" + (mDatas.get(position).getCreateDate().getMinutes() < 10 ? "0" : "") + (mDatas.get(position).getCreateDate().getMinutes()));
            }
            //自己发出的评论
            if (mUserId.equals(mDatas.get(position).getCreateBy())) {
                commentSumViewHolder.ivCommentDelete.setVisibility(View.VISIBLE);
                commentSumViewHolder.ivCommentUpdate.setVisibility(View.VISIBLE);
                commentSumViewHolder.ivCommentReply.setVisibility(View.GONE);
            } else {
                commentSumViewHolder.ivCommentReply.setVisibility(View.VISIBLE);
                commentSumViewHolder.ivCommentDelete.setVisibility(View.GONE);
                commentSumViewHolder.ivCommentUpdate.setVisibility(View.GONE);
            }

            // With 3 replies, the count format string is filled with 3. With no replies, the line
            // is blanked.
            if (mDatas.get(position).getCommentEntityList() != null && mDatas.get(position).getCommentEntityList().size() > 0) {
                commentSumViewHolder.tvCommentDetail.setText(mContext.getString(R.string.comment_total_reply_format, mDatas.get(position).getCommentEntityList().size()));

            } else {
                commentSumViewHolder.tvCommentDetail.setText("");
            }
            //回复详情
            commentSumViewHolder.tvCommentDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    commentOperaterListener.showDetail(mDatas.get(position));
                }
            });
            //回复
            commentSumViewHolder.ivCommentReply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    commentOperaterListener.reply(mDatas.get(position).getReportId(), mDatas.get(position).getId());

                }
            });
            //删除评论
            commentSumViewHolder.ivCommentDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is passed along with the ids so the listener knows which row
                    // the comment sits in.
                    commentOperaterListener.deleteComment(mDatas.get(position).getReportId(), mDatas.get(position).getId(), position);
                }
            });
            //修改评论
            commentSumViewHolder.ivCommentUpdate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    commentOperaterListener.updateComment(mDatas.get(position).getReportId(), mDatas.get(position).getId(), mDatas.get(position).getCommentText(), position);
                }
            });

        } else if (holder instanceof EmptyCommentViewHolder){

            ((EmptyCommentViewHolder)holder).rlEmpty.setVisibility(View.VISIBLE);

        }

    }

    @Override
    public int getItemCount() {
        // An empty list counts as one placeholder row.
        if (mDatas.size() == 0) {
            return 1;
        }
        return mDatas.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (mDatas.size() == 0) {
            return EMPTY_VIEW;
        }
        // A lone entry with an empty id also shows as the placeholder. Since getItemCount returns
        // 1 in that case, exactly one placeholder row appears.
        if (mDatas.size()==1 && StringUtils.isEmpty(mDatas.get(0).getId())){
            return EMPTY_VIEW;
        }
        return super.getItemViewType(position);
    }

    public class CommentSumViewHolder extends RecyclerView.ViewHolder {
        TextView tvCommentName;
        TextView tvCommetTime;
        TextView tvComment;
        TextView tvCommentDetail;
        CircleImageView ivCommentHeader;
        ImageView ivCommentReply;
        ImageView ivCommentDelete;
        ImageView ivCommentUpdate;

        public CommentSumViewHolder(View itemView) {
            super(itemView);
            tvCommentName = itemView.findViewById(R.id.tv_comment_name);
            tvCommetTime = itemView.findViewById(R.id.tv_comment_time);
            tvComment = itemView.findViewById(R.id.tv_comment);
            tvCommentDetail = itemView.findViewById(R.id.tv_comment_detail);
            ivCommentHeader = itemView.findViewById(R.id.iv_commnet_header);
            ivCommentReply = itemView.findViewById(R.id.iv_comment_reply);
            ivCommentDelete = itemView.findViewById(R.id.iv_comment_delete);
            ivCommentUpdate = itemView.findViewById(R.id.iv_comment_update);
        }
    }

    public class EmptyCommentViewHolder extends RecyclerView.ViewHolder {
        private TextView tvNoComment;
        private RelativeLayout rlEmpty;

        public EmptyCommentViewHolder(View itemView) {
            super(itemView);
            tvNoComment = itemView.findViewById(R.id.tvNoComment);
            // The placeholder always shows the "none yet" hint.
            tvNoComment.setText(R.string.none_yet_hint);
            rlEmpty = itemView.findViewById(R.id.rlEmpty);
        }
    }

    public void setCommentOperaterListener(CommentOperaterListener commentOperaterListener) {
        this.commentOperaterListener = commentOperaterListener;
    }

    public interface CommentOperaterListener {
        void showDetail(CommentEntityBean bean);

        void reply(String reportId, String commentId);

        void deleteComment(String reportId, String commentId, int position);

        void updateComment(String reportId, String commentId, String text, int position);
    }
}
