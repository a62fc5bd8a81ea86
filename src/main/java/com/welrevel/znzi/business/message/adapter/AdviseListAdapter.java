/*
 * Binds a list of MessageBean entries into advice-report rows. Each row shows an avatar loaded
 * through Glide, a month-day label built from the report date, the time point, a formatted advisor
 * name and the comment text. The adapter keeps the caller's list reference rather than a copy, so
 * the caller changes that list and then notifies the adapter. Taps go back to the caller through
 * WarningMsgOperator with the message id and row position, and the row background follows the read
 * flag.
 */
package com.welrevel.znzi.business.message.adapter;

import android.annotation.SuppressLint;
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
import com.welrevel.znzi.R;
import com.welrevel.znzi.base.BaseActivity;
import com.welrevel.znzi.base.BaseUrl;
import com.welrevel.znzi.business.message.bean.MessageBean;

import java.util.List;

/**
 * @description 分析报告列表适配器
 */
public class AdviseListAdapter extends RecyclerView.Adapter {

    private BaseActivity mContext;
    private List<MessageBean> mDatas;
    private final RequestOptions options;
    /**
     * Receives the tapped row's message id and position; a null operator makes the first tap throw
     * NullPointerException.
     */
    private final WarningMsgOperator operator;

    public interface WarningMsgOperator {
        void shotClick(String messageid, int position);
    }

    public AdviseListAdapter(BaseActivity context, List<MessageBean> mDatas, WarningMsgOperator operator) {
        this.operator = operator;
        this.mContext = context;
        this.mDatas = mDatas;
        // Built once and reused for every row: the default head image shows while an avatar loads
        // and again if the load fails.
        options = new RequestOptions()
                .placeholder(R.mipmap.icon_defult_head_img)
                .error(R.mipmap.icon_defult_head_img);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        // Inflating with attachToRoot false takes layout params from the parent but lets
        // RecyclerView add the view itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_advise_list, viewGroup, false);
        return new AdivseViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final MessageBean bean = mDatas.get(position);
        // The cast always holds because onCreateViewHolder returns only AdivseViewHolder and there
        // is a single view type.
        AdivseViewHolder myholder = (AdivseViewHolder) holder;
        // 加载头像Img
        Glide.with(mContext)
                .load(BaseUrl.imgBaseUrl + bean.getHeadImg())
                .apply(options)
                .into(myholder.ivHeader);

        // 日报
        StringBuffer sb = new StringBuffer();
        // The report date must have at least eight characters, with the month at indexes 4–5 and
        // the day at 6–7; a shorter or null value throws. For a value shaped YYYYMMDD the label
        // becomes MM-DD followed by the advise_report_suffix string.
        String date = bean.getReportDate();

        String reportDate = sb.append(date.substring(4, 6)) // 取出月份
                .append("-")
                .append(date.substring(6, 8))
                .append(mContext.getString(R.string.advise_report_suffix))
                .toString();
        myholder.tvReportDate.setText(reportDate);
        // 日期
        myholder.tvAdviceTime.setText(bean.getTimePoint());
        // 姓名
        myholder.tvName.setText(mContext.getString(R.string.advisor_name_format, bean.getAttentionUserName()));
        // 内容
        myholder.tvAdvise.setText(bean.getCommentText());
        // 点击回调消息id和位置
        myholder.rlAdvice.setOnClickListener(v -> operator.shotClick(mDatas.get(position).getId(), position));


        // Only "0" (grey) and "1" (white) set the background. Any other value leaves whatever an
        // earlier bind set on this recycled row, and a null flag throws NullPointerException
        // because switching on a null String does.
        switch (mDatas.get(position).getReadFlag()) {
            case "0":
                myholder.rlAdvice.setBackgroundColor(mContext.getResources().getColor(R.color.bg_grey));
                break;
            case "1":
                myholder.rlAdvice.setBackgroundColor(mContext.getResources().getColor(R.color.colorWhite));
                break;
        }


    }

    @Override
    public int getItemCount() {
        // The count follows the live list size, so the caller's additions or removals show up
        // after the matching notify call.
        return mDatas.size();
    }

    /**
     * AdivseViewHolder
     **/
    class AdivseViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivHeader;
        private TextView tvReportDate, tvName, tvAdvise, tvAdviceTime;
        private RelativeLayout rlAdvice;

        /**
         * The views are looked up once per holder, so each rebind reuses them without another
         * findViewById.
         */
        public AdivseViewHolder(View itemView) {
            super(itemView);
            ivHeader = itemView.findViewById(R.id.ivHeader);
            tvReportDate = itemView.findViewById(R.id.tvReportDate);
            tvName = itemView.findViewById(R.id.tvName);
            tvAdvise = itemView.findViewById(R.id.tvAdvise);
            tvAdviceTime = itemView.findViewById(R.id.tvAdviceTime);
            rlAdvice = itemView.findViewById(R.id.rlAdvice);
        }

    }

}
