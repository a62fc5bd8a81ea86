/*
 * Shows comment messages as rows with the comment text, its time, an avatar and a display name,
 * and opens the comment list screen when a row is tapped. Binding only fills the views. The click
 * handler is attached once per holder and reads the current item through getAdapterPosition at tap
 * time, so it follows moved rows without a rebind. After starting the screen it calls the shared
 * WarningMsgOperator with the fixed arguments "0" and 0, not the row's own id and position.
 */
package com.welrevel.znzi.business.message.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.welrevel.znzi.R;
import com.welrevel.znzi.base.BaseUrl;
import com.welrevel.znzi.base.Content;
import com.welrevel.znzi.business.comment.view.CommentListActivity;
import com.welrevel.znzi.business.message.bean.MessageBean;
import com.welrevel.znzi.view.CircleImageView;

import java.util.List;

public class CommentMsgListAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<MessageBean> mDatas;
    /**
     * The callback type comes from AdviseListAdapter; here it is only called, after a tap, with
     * the fixed values "0" and 0.
     */
    private AdviseListAdapter.WarningMsgOperator operator;
    private boolean isDoc;
    private final RequestOptions options;

    public CommentMsgListAdapter(Context context, List<MessageBean> mDatas, AdviseListAdapter.WarningMsgOperator operator, boolean isDoc) {
        this.mContext = context;
        this.mDatas = mDatas;
        this.operator = operator;
        this.isDoc = isDoc;
        // The default head image serves as both placeholder and error image for every avatar.
        options = new RequestOptions()
                .placeholder(R.mipmap.icon_defult_head_img)
                .error(R.mipmap.icon_defult_head_img);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_comment_msg_list, viewGroup, false);
        return new CommentMsgViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder always returns a CommentMsgViewHolder.
        CommentMsgViewHolder myholder = (CommentMsgViewHolder) holder;
        final MessageBean bean = mDatas.get(position);
        myholder.tv_comment.setText(bean.getCommentText());
        myholder.tv_comment_time.setText(bean.getTimePoint());
        Glide.with(mContext)
                .load(BaseUrl.imgBaseUrl + bean.getHeadImg())
                .apply(options)
                .into(myholder.iv_commnet_header);
        // The remark wins when it is non-empty; TextUtils.isEmpty treats both null and "" as
        // empty, so either falls back to the user name.
        String name = TextUtils.isEmpty(bean.getAttentionUserRemark()) ? bean.getAttentionUserName() : bean.getAttentionUserRemark();
        myholder.tv_comment_name.setText(name);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class CommentMsgViewHolder extends RecyclerView.ViewHolder {
        private CircleImageView iv_commnet_header;
        private TextView tv_comment_name, tv_comment_time, tv_comment;

        public CommentMsgViewHolder(View itemView) {
            super(itemView);
            iv_commnet_header = itemView.findViewById(R.id.ivHeader);
            tv_comment_name = itemView.findViewById(R.id.tvName);
            tv_comment_time = itemView.findViewById(R.id.tvAdviceTime);
            tv_comment = itemView.findViewById(R.id.tvAdvise);
            // The listener is set once per holder instead of on each bind, so a recycled holder
            // keeps a single listener.
            itemView.setOnClickListener(v -> {
                // NO_POSITION is reported while the row is being removed or before layout settles;
                // reading mDatas then would use index -1, so the tap is ignored.
                if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                MessageBean bean = mDatas.get(getAdapterPosition());
                String userId = bean.getUserId();
                String reportId = bean.getReportId();
                // The report id, reply id and user id go out as extras under the Content keys, so
                // the receiving screen has to read them back under the same keys.
                Intent intent = new Intent(mContext, CommentListActivity.class);
                intent.putExtra(Content.reportId, reportId);
                intent.putExtra(Content.replyId, bean.getCommentReplayId());
                intent.putExtra(Content.userId, userId);
                mContext.startActivity(intent);
                // This runs after startActivity, so a null operator would throw only once the new
                // screen has already been launched.
                operator.shotClick("0", 0);
            });
        }
    }
}
