/*
 * Shows a list of top-level comments in a RecyclerView, choosing for each item between an advice
 * card and a normal comment row with a reply count, or showing one placeholder row when the list
 * is empty. getItemViewType picks the type from the list size and getIsInterpretFlag(),
 * onCreateViewHolder turns the type into a holder class, and onBindViewHolder branches on that
 * class. Taps go to a CommentOperaterListener set through setCommentOperaterListener, which must
 * be set before any row is tapped. When isDoc is true, the advice card whose id equals replyId
 * opens its detail by itself on its first bind.
 */
package com.welrevel.znzi.business.comment.adapter;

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
import com.tsy.sdk.myutil.ToastUtils;
import com.welrevel.znzi.R;
import com.welrevel.znzi.base.BaseUrl;
import com.welrevel.znzi.business.comment.bean.CommentEntityBean;
import com.welrevel.znzi.view.CircleImageView;

import java.util.List;

/**
 * 二级评论列表的适配器
 */
public class CommentSumListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<CommentEntityBean> mDatas;
    /**
     * Receives the showDetail, reply and delete taps. It is called without a null check.
     */
    private CommentOperaterListener commentOperaterListener;
    /**
     * Compared with each comment row's getCreateBy() to choose between the delete and reply icons.
     * It must be non-null.
     */
    private String mUserId;
    /**
     * EMPTY_VIEW is returned only for the single padded row of an empty list. Any other type
     * except ADVISE_VIEW, including the default 0, maps to the comment row.
     */
    private static final int EMPTY_VIEW = 1;
    private static final int ADVISE_VIEW = 2;
    /**
     * isDoc and replyId select the one advice card whose detail opens by itself on bind.
     * replyOpened records that this happened and is never cleared in this adapter.
     */
    private final boolean isDoc;
    private final String replyId;
    private boolean replyOpened;

    public CommentSumListAdapter(Context context, List<CommentEntityBean> datas, String userId, boolean isDoc, String replyId) {
        this.mContext = context;
        this.mDatas = datas;
        this.mUserId = userId;
        this.isDoc = isDoc;
        this.replyId = replyId;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;
        // Each type maps to one holder class, and onBindViewHolder uses that class to pick its
        // branch.
        if (viewType == EMPTY_VIEW) {
            view = inflater.inflate(R.layout.layout_comment_empty_view, parent, false);
            return new EmptyCommentViewHolder(view);
        } else if (viewType == ADVISE_VIEW) {
            view = inflater.inflate(R.layout.item_comment_advice_top_list, parent, false);
            return new CommentAdviceViewHolder(view);
        } else {
            view = inflater.inflate(R.layout.item_sum_comment, parent, false);
            return new CommentSumViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof CommentSumViewHolder) {
            // The avatar URL is BaseUrl.imgBaseUrl plus getHeadImg(), with the default head image
            // shown while loading and when loading fails.
            RequestOptions options = new RequestOptions().placeholder(R.mipmap.icon_defult_head_img).error(R.mipmap.icon_defult_head_img);
            Glide.with(mContext).load(BaseUrl.imgBaseUrl + mDatas.get(position).getHeadImg()).apply(options).into((((CommentSumViewHolder) holder).ivCommentHeader));
            ((CommentSumViewHolder) holder).tvCommentName.setText(mDatas.get(position).getUserName());
            ((CommentSumViewHolder) holder).tvComment.setText(mDatas.get(position).getCommentText());
            ((CommentSumViewHolder) holder).tvCommetTime.setText((mDatas.get(position).getCreateDate().getMonth() + 1) + "-" + mDatas.get(position).getCreateDate().getDate() + " " + mDatas.get(position).getCreateDate().getHours() + ":" + (mDatas.get(position).getCreateDate().getMinutes() < 10 ? "0" : "") + mDatas.get(position).getCreateDate().getMinutes());
            // The user's own comment shows the delete icon and others show the reply icon. Both
            // visibilities are set each time, so a recycled row keeps neither from an earlier
            // bind.
            if (mUserId.equals(mDatas.get(position).getCreateBy())) {
                ((CommentSumViewHolder) holder).ivCommentDelete.setVisibility(View.VISIBLE);
                ((CommentSumViewHolder) holder).ivCommentReply.setVisibility(View.GONE);
            } else {
                ((CommentSumViewHolder) holder).ivCommentReply.setVisibility(View.VISIBLE);
                ((CommentSumViewHolder) holder).ivCommentDelete.setVisibility(View.GONE);
            }
            // The detail label shows the count of nested replies through
            // comment_total_reply_format, so 3 children fill the format with 3. A null or empty
            // nested list blanks the label, which a recycled row may still hold from an earlier
            // count.
            if (mDatas.get(position).getCommentEntityList() != null && mDatas.get(position).getCommentEntityList().size() > 0) {
                ((CommentSumViewHolder) holder).tvCommentDetail.setText(mContext.getString(R.string.comment_total_reply_format, mDatas.get(position).getCommentEntityList().size()));
            } else {
                ((CommentSumViewHolder) holder).tvCommentDetail.setText("");
            }


            ((CommentSumViewHolder) holder).tvCommentDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Hands over the whole bean, including its nested replies. The label stays
                    // clickable even when it is blank.
                    commentOperaterListener.showDetail(mDatas.get(position));
                }
            });

            ((CommentSumViewHolder) holder).ivCommentReply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The first argument is the row's getReportId() and the second its getId(),
                    // both read at the position captured when the row was bound.
                    commentOperaterListener.reply(mDatas.get(position).getReportId(), mDatas.get(position).getId());
                }
            });

            ((CommentSumViewHolder) holder).ivCommentDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Also passes the bind-time position as the third argument.
                    commentOperaterListener.deleteComment(mDatas.get(position).getReportId(), mDatas.get(position).getId(), position);
                }
            });
        } else if (holder instanceof EmptyCommentViewHolder) {
            ((EmptyCommentViewHolder) holder).rlEmpty.setVisibility(View.VISIBLE);
        } else if (holder instanceof CommentAdviceViewHolder) {

            // For an advice card, the avatar is always loaded, and everything else depends on
            // getInterpretFlag().
            RequestOptions options = new RequestOptions().placeholder(R.mipmap.icon_defult_head_img).error(R.mipmap.icon_defult_head_img);
            Glide.with(mContext).load(BaseUrl.imgBaseUrl + mDatas.get(position).getHeadImg()).apply(options).into((((CommentAdviceViewHolder) holder).ivHeader));
            // A flag of "0" shows the finished advice with its time, text, author and a tappable
            // detail. Any other value, null included, shows a waiting card with fixed hint texts
            // and a toast on tap. Both branches set every visibility and click listener, so a
            // recycled card carries nothing over from a previous bind.
            if ("0".equals(mDatas.get(position).getInterpretFlag())) {
                ((CommentAdviceViewHolder) holder).tvTypeAdvising.setVisibility(View.VISIBLE);
                ((CommentAdviceViewHolder) holder).tvLoadAdvice.setVisibility(View.GONE);
                ((CommentAdviceViewHolder) holder).tvDetail.setVisibility(View.VISIBLE);
                ((CommentAdviceViewHolder) holder).tvAdviceTime.setVisibility(View.VISIBLE);
                ((CommentAdviceViewHolder) holder).tvAdviceTime.setText((mDatas.get(position).getCreateDate().getMonth() + 1) + "-" + mDatas.get(position).getCreateDate().getDate() + " " + mDatas.get(position).getCreateDate().getHours() + ":" + (mDatas.get(position).getCreateDate().getMinutes() < 10 ? "0" : "") + mDatas.get(position).getCreateDate().getMinutes());
                ((CommentAdviceViewHolder) holder).tvAdvise.setText(mDatas.get(position).getCommentText());
                ((CommentAdviceViewHolder) holder).tvName.setText(mDatas.get(position).getUserName());
                ((CommentAdviceViewHolder) holder).rlAdvice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        commentOperaterListener.showDetail(mDatas.get(position));
                    }
                });
                // performClick fires showDetail only on the first bind of this row, so scrolling it
                // back into view does not open the detail again.
                if (isDoc && !replyOpened && mDatas.get(position).getId().equals(replyId)) {
                    // The flag is set before performClick, so it is already true while showDetail
                    // runs. Only a card whose getId() equals replyId qualifies, and that getId()
                    // must be non-null.
                    replyOpened = true;
                    ((CommentAdviceViewHolder) holder).rlAdvice.performClick();
                }
            } else {
                ((CommentAdviceViewHolder) holder).tvLoadAdvice.setVisibility(View.VISIBLE);
                ((CommentAdviceViewHolder) holder).tvTypeAdvising.setVisibility(View.GONE);
                ((CommentAdviceViewHolder) holder).tvDetail.setVisibility(View.GONE);
                ((CommentAdviceViewHolder) holder).tvAdviceTime.setVisibility(View.GONE);
                ((CommentAdviceViewHolder) holder).tvAdvise.setText(R.string.comment_advising_hint);
                ((CommentAdviceViewHolder) holder).tvName.setText(R.string.health_advisor_title);
                ((CommentAdviceViewHolder) holder).rlAdvice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // On the waiting card, a tap only shows a toast and does not call the
                        // listener.
                        ToastUtils.showShort(mContext, mContext.getString(R.string.doctor_notified_hint));
                    }
                });
            }
        }
    }


    @Override
    public int getItemCount() {
        // Reports one row for an empty list so the placeholder can show, and one row per item
        // otherwise: 0 items give 1, and 4 give 4.
        return mDatas.size() == 0 ? 1 : mDatas.size();
    }

    /**
     * Must be called before rows are tapped, since every click handler uses this listener
     * directly.
     */
    public void setCommentOperaterListener(CommentOperaterListener commentOperaterListener) {
        this.commentOperaterListener = commentOperaterListener;
    }

    /**
     * reply and deleteComment receive the row's getReportId() first and its getId() second.
     * deleteComment also receives the bind-time position.
     */
    public interface CommentOperaterListener {
        void showDetail(CommentEntityBean beans);

        void reply(String commentId, String toCommentId);

        void deleteComment(String commentId, String toCommentId, int postion);
    }

    /**
     * Holds the views of item_sum_comment for a normal comment row, including the reply-count
     * label and both action icons.
     */
    public class CommentSumViewHolder extends RecyclerView.ViewHolder {
        TextView tvCommentName;
        TextView tvCommentDetail;
        TextView tvCommetTime;
        TextView tvComment;
        CircleImageView ivCommentHeader;
        ImageView ivCommentReply;
        ImageView ivCommentDelete;

        public CommentSumViewHolder(View view) {
            super(view);
            tvCommentName = view.findViewById(R.id.tv_comment_name);
            tvCommetTime = view.findViewById(R.id.tv_comment_time);
            tvComment = view.findViewById(R.id.tv_comment);
            tvCommentDetail = view.findViewById(R.id.tv_comment_detail);
            ivCommentHeader = view.findViewById(R.id.iv_commnet_header);
            ivCommentReply = view.findViewById(R.id.iv_comment_reply);
            ivCommentDelete = view.findViewById(R.id.iv_comment_delete);

        }
    }
    @Override
    public int getItemViewType(int position) {
        // The size is checked first, so the placeholder row never indexes the empty list.
        if (mDatas.size()==0){
            return EMPTY_VIEW;
        }else
        if ("0".equals(mDatas.get(position).getIsInterpretFlag())){
            // A getIsInterpretFlag() of "0" selects the advice card. onBindViewHolder then reads
            // getInterpretFlag() to choose between finished and waiting content.
            return ADVISE_VIEW;
        }
        // RecyclerView.Adapter's default type is 0, which onCreateViewHolder maps to the comment
        // row.
        return super.getItemViewType(position);

    }
    /**
     * Holds the views of item_comment_advice_top_list. rlAdvice is the tappable area that both
     * advice branches rewire on every bind.
     */
    class CommentAdviceViewHolder extends RecyclerView.ViewHolder {
        private CircleImageView ivHeader;
        private TextView tvTypeAdvising;
        private TextView tvLoadAdvice;
        private TextView tvName;
        private TextView tvAdvise;
        private TextView tvDetail;
        private TextView tvAdviceTime;
        private RelativeLayout rlAdvice;

        public CommentAdviceViewHolder(View view) {
            super(view);
            ivHeader = (CircleImageView) view.findViewById(R.id.ivHeader);
            tvTypeAdvising = (TextView) view.findViewById(R.id.tvTypeAdvising);
            tvLoadAdvice = (TextView) view.findViewById(R.id.tvLoadAdvice);
            tvName = (TextView) view.findViewById(R.id.tvName);
            tvAdvise = (TextView) view.findViewById(R.id.tvAdvise);
            tvDetail = (TextView) view.findViewById(R.id.tvDetail);
            tvAdviceTime = (TextView) view.findViewById(R.id.tvAdviceTime);
            rlAdvice = (RelativeLayout) view.findViewById(R.id.rlAdvice);
        }
    }

    /**
     * Holds the placeholder container, which onBindViewHolder makes visible.
     */
    public class EmptyCommentViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout rlEmpty;
        public EmptyCommentViewHolder(View view) {
            super(view);
            rlEmpty = (RelativeLayout)view.findViewById(R.id.rlEmpty);
        }
    }
}
