/*
 * Binds a list of CommentEntityBean into a RecyclerView. The item at index 0 is shown as the top
 * comment with its own layout, and every later item is shown as a reply row. Rows pass avatar,
 * reply and delete taps to a CommentDetailOperaterListener set through setmListner. The click
 * handlers call that listener directly, so it must be set before any row is tapped. The first
 * item's id also decides whether a reply row's text gets an "@name:" prefix.
 */
package com.welrevel.znzi.business.comment.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.welrevel.znzi.R;
import com.welrevel.znzi.base.BaseUrl;
import com.welrevel.znzi.business.comment.bean.CommentEntityBean;
import com.welrevel.znzi.view.CircleImageView;

import java.util.List;

/**
 * 三级评论的适配器
 */
public class CommentDetailListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<CommentEntityBean> mDatas;
    /**
     * Receives the avatar, reply and delete taps. It is called without a null check, so
     * setmListner must run before rows can be tapped.
     */
    private CommentDetailOperaterListener mListner;
    /**
     * Id of the current user, compared with each reply row's getCreateBy() to choose between the
     * delete and reply icons. It must be non-null, since equals is called on it.
     */
    private String mUserId;

    public void setmListner(CommentDetailOperaterListener mListner) {
        this.mListner = mListner;
    }

    public CommentDetailListAdapter(Context context, List<CommentEntityBean> datas, String userId) {
        this.mContext = context;
        this.mDatas = datas;
        this.mUserId = userId;
    }

    /**
     * View type constants: getItemViewType returns FIRST_VIEW for position 0 and COMMON_VIEW for
     * every other position.
     */
    private static final int FIRST_VIEW = 1;
    private static final int COMMON_VIEW = 2;
    private static final int REPLY_VIEW = 3;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;
        // Any type other than FIRST_VIEW gets the reply layout and a CommonViewHolder. The else
        // branch of onBindViewHolder relies on this when it casts.
        if (viewType == FIRST_VIEW) {
            view = inflater.inflate(R.layout.item_first_comment, parent, false);
            return new FirstCommentViewHolder(view);
        } else {
            view = inflater.inflate(R.layout.item_sum_comment, parent, false);
            return new CommonViewHolder(view);
        }

    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Branches on the holder class rather than on the view type. The two agree because
        // onCreateViewHolder pairs each type with one holder class.
        if (holder instanceof FirstCommentViewHolder) {
            // The avatar URL is BaseUrl.imgBaseUrl with the item's getHeadImg() appended. The
            // default head image shows while loading and when loading fails.
            RequestOptions options = new RequestOptions().placeholder(R.mipmap.icon_defult_head_img).error(R.mipmap.icon_defult_head_img);
            Glide.with(mContext).load(BaseUrl.imgBaseUrl + mDatas.get(position).getHeadImg()).apply(options).into(((FirstCommentViewHolder) holder).ivCommentHeader);
            ((FirstCommentViewHolder) holder).tvCommentName.setText(mDatas.get(position).getUserName());
            ((FirstCommentViewHolder) holder).tvComment.setText(mDatas.get(position).getCommentText());
            ((FirstCommentViewHolder) holder).tvCommetTime.setText((mDatas.get(position).getCreateDate().getMonth() + 1) + "-" + mDatas.get(position).getCreateDate().getDate() + " " + mDatas.get(position).getCreateDate().getHours() + ":" + (mDatas.get(position).getCreateDate().getMinutes() < 10 ? "0" : "") + mDatas.get(position).getCreateDate().getMinutes());
            // The avatar click that calls detailDoctor is wired only when getDocProfile() is
            // non-null and non-empty.
            if (mDatas.get(position).getDocProfile() != null && !(mDatas.get((position)).getDocProfile()).isEmpty()) {
                ((FirstCommentViewHolder) holder).ivCommentHeader.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mListner.detailDoctor();
                    }
                });
            }


        } else {
            CommonViewHolder commonViewHolder = (CommonViewHolder) holder;
            RequestOptions options = new RequestOptions().placeholder(R.mipmap.icon_defult_head_img).error(R.mipmap.icon_defult_head_img);
            // The avatar loads as in the top row. The time line below prints getMonth()+1, the
            // day, the hour and the minutes, padding only the minutes: month 2, day 14, hour 9,
            // minute 5 gives "3-14 9:05".
            Glide.with(mContext).load(BaseUrl.imgBaseUrl + mDatas.get(position).getHeadImg()).apply(options).into(((CommonViewHolder) holder).ivCommentHeader);
            ((CommonViewHolder) holder).tvCommentName.setText(mDatas.get(position).getUserName());
            ((CommonViewHolder) holder).tvCommetTime.setText((mDatas.get(position).getCreateDate().getMonth() + 1) + "-" + mDatas.get(position).getCreateDate().getDate() + " " + mDatas.get(position).getCreateDate().getHours() + ":" + (mDatas.get(position).getCreateDate().getMinutes() < 10 ? "0" : "") + mDatas.get(position).getCreateDate().getMinutes());
            // Starts empty, so a row replying directly to the top comment shows only its own text.
            String commentText = "";
            // The user's own replies show the delete icon and hide the reply icon, and others'
            // replies the reverse, so exactly one of the two is visible on each row.
            if (mUserId.equals(mDatas.get(position).getCreateBy())) {
                commonViewHolder.ivCommentDelete.setVisibility(View.VISIBLE);
                commonViewHolder.ivCommentReply.setVisibility(View.GONE);
            } else {
                commonViewHolder.ivCommentReply.setVisibility(View.VISIBLE);
                commonViewHolder.ivCommentDelete.setVisibility(View.GONE);
            }
            // A row whose getReplyId() differs from item 0's id answers another reply, so it gets
            // the reply word followed by a colored "@name:". For example, with item 0 id "a", a
            // row with replyId "b" and replyUserName Tom shows the reply word, then "@Tom:", then
            // the text. Item 0's getId() must be non-null here, and String.valueOf turns a null
            // name into "null".
            if (!(mDatas.get(0).getId().equals((mDatas.get(position).getReplyId())))) {
                commentText = mContext.getString(R.string.comment_reply_word) + " <font color=#1c6c91>@" + TextUtils.htmlEncode(String.valueOf(mDatas.get(position).getReplyUserName())) + "</font>" + ":";
            }

            // user-supplied text is escaped so only the markup above is rendered as HTML
            commentText += TextUtils.htmlEncode(String.valueOf(mDatas.get(position).getCommentText()));
            ((CommonViewHolder) holder).tvComment.setText(Html.fromHtml(commentText));

            ((CommonViewHolder) holder).ivCommentReply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                  // Passes the row's getReportId() as the first argument and its getId() as the
                  // second, reading the list at the position captured when the row was bound.
                  mListner.reply(mDatas.get(position).getReportId(),mDatas.get(position).getId());
                }
            });

            ((CommonViewHolder) holder).ivCommentDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Also passes the position captured at bind time as the third argument.
                    mListner.deleteComment(mDatas.get(position).getReportId(),mDatas.get(position).getId(),position);
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only index 0 gets the top-comment layout. For an empty list, no type is requested,
        // because getItemCount returns 0.
        if (position == 0) {
            return FIRST_VIEW;
        } else {
            return COMMON_VIEW;
        }
    }

    /**
     * Holds the name, time, text and avatar views of item_first_comment. The top row has no reply
     * or delete icon.
     */
    public class FirstCommentViewHolder extends RecyclerView.ViewHolder {
        TextView tvCommentName;
        TextView tvCommetTime;
        TextView tvComment;
        CircleImageView ivCommentHeader;

        public FirstCommentViewHolder(View view) {
            super(view);
            tvCommentName = view.findViewById(R.id.tv_comment_name);
            tvCommetTime = view.findViewById(R.id.tv_comment_time);
            tvComment = view.findViewById(R.id.tv_comment);
            ivCommentHeader = view.findViewById(R.id.iv_commnet_header);
        }
    }


    /**
     * Holds the views of item_sum_comment, the same row layout CommentSumListAdapter uses.
     * tvCommentDetail is looked up, but this adapter writes nothing to it.
     */
    public class CommonViewHolder extends RecyclerView.ViewHolder {
        TextView tvCommentName;
        TextView tvCommentDetail;
        TextView tvCommetTime;
        TextView tvComment;
        CircleImageView ivCommentHeader;
        ImageView ivCommentReply;
        ImageView ivCommentDelete;
        public CommonViewHolder(View view) {
            super(view);
            tvCommentName = view.findViewById(R.id.tv_comment_name);
            tvCommetTime = view.findViewById(R.id.tv_comment_time);
            tvComment = view.findViewById(R.id.tv_comment);
            tvCommentDetail = view.findViewById(R.id.tv_comment_detail);
            ivCommentHeader = view.findViewById(R.id.iv_commnet_header);
            ivCommentReply = view.findViewById(R.id.iv_comment_reply);
            ivCommentDelete= view.findViewById(R.id.iv_comment_delete);

        }
    }

    /**
     * Callbacks for the row actions. reply and deleteComment receive the row's getReportId() and
     * then its getId(), and deleteComment also receives the bind-time position.
     */
    public interface CommentDetailOperaterListener {
        void detailDoctor();
        void reply(String commentId,String toCommentId);
        void deleteComment(String commentId,String toCommentId,int postion);
    }
}
