/*
 * Shows a RecyclerView list in three sections, in a fixed order: abnormal rows, rule-based
 * abnormal rows, then normal rows, each under its own header row. getItemCount and getItemViewType
 * map a flat adapter position to a section and row type. onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder uses the holder's class to pick the list and work out the index
 * within it. Tapping a data row expands it and loads four web charts for that row's time point,
 * using the userId, deviceId and timeZone given to the constructor. Tapping a loaded chart passes
 * that row's time point and a chart type code to the OnItemClickListener.
 */
package com.welrevel.znzi.business.Home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tsy.sdk.myutil.StringUtils;
import com.welrevel.znzi.R;
import com.welrevel.znzi.base.BaseUrl;
import com.welrevel.znzi.business.reports.bean.FiveMinuteDataBean;
import com.welrevel.znzi.utils.Utils;
import com.welrevel.znzi.widget.webview.MyWebView;

import java.util.ArrayList;
import java.util.List;

public class NewAbnormalBreathListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Rows of the first section, at adapter positions 1 to mDatas.size(). Its size also shifts
     * every later position, so the layout arithmetic below depends on it.
     */
    private List<FiveMinuteDataBean.ItemBean> mDatas = new ArrayList<>();
    /**
     * Rows of the second section. They sit right after its header, which is at position
     * mDatas.size() + 1.
     */
    private List<FiveMinuteDataBean.ItemBean> mDatasRule = new ArrayList<>();
    /**
     * Rows of the last section. They follow the normal header, which is at position mDatas.size()
     * + mDatasRule.size() + 2.
     */
    private List<FiveMinuteDataBean.ItemBean> mNormalDatas = new ArrayList<>();
    private Context mContext;
    /**
     * Stays null until setOnItemClickListener is called. The chart tap handlers use it without a
     * null check, so it must be set before any expanded chart can be tapped.
     */
    private OnItemClickListener onItemClickListener;
    private String userId;
    private String deviceId;
    /**
     * Added as the timeZone query parameter to all four chart URLs, and passed on to
     * showAlertChart.
     */
    private String timeZone;
    /**
     * getItemViewType returns the literal values of these constants, so changing a constant means
     * changing the matching return there too.
     */
    private static final int ABNORMAL_TITTLE = 1;
    private static final int NORMAL_TITTLE = 2;
    private static final int NORMAL_LIST = 4;
    private static final int ABNORMAL_LIST = 3;
    private static final int ABNORMAL_LIST_RULE = 5;
    private static final int ABNORMAL_TITLE_RULE = 6;
    private boolean isFirst = false;


    /**
     * A null list argument leaves the field's empty list in place, so every size() call later
     * stays valid. A non-null list is stored as the same reference, so the caller's later changes
     * to it show up here once the adapter is notified.
     */
    public NewAbnormalBreathListAdapter(Context context, List<FiveMinuteDataBean.ItemBean> datas, List<FiveMinuteDataBean.ItemBean> datasRule, List<FiveMinuteDataBean.ItemBean> normalDatas, String userId, String deviceId, String timeZone) {
        this.mContext = context;
        if (datas != null)
            this.mDatas = datas;
        if (normalDatas != null)
            this.mNormalDatas = normalDatas;
        if (datasRule != null)
            this.mDatasRule = datasRule;
        this.userId = userId;
        this.deviceId = deviceId;
        this.timeZone = timeZone;
        isFirst = true;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder holder;
        View view;
        if (viewType == ABNORMAL_TITTLE) {
            view = inflater.inflate(R.layout.list_hint_tittle_layout, parent, false);
            holder = new AbnormalTittleViewHolder(view);
        } else if (viewType == ABNORMAL_LIST) {
            view = inflater.inflate(R.layout.abnormal_breath_list_item_layout, parent, false);
            holder = new HintViewHolder(view);
        } else if (viewType == NORMAL_TITTLE) {
            view = inflater.inflate(R.layout.list_hint_tittle_layout, parent, false);
            holder = new NormalTittleViewHolder(view);
        } else if (viewType == ABNORMAL_TITLE_RULE) {
            view = inflater.inflate(R.layout.list_hint_tittle_layout, parent, false);
            holder = new AbnormalRuleTittleViewHolder(view);
        } else if (viewType == ABNORMAL_LIST_RULE) {
            view = inflater.inflate(R.layout.abnormal_breath_list_item_layout, parent, false);
            holder = new HintRuleViewHolder(view);
        } else {
            view = inflater.inflate(R.layout.normal_breath_list_item_layout, parent, false);
            holder = new NormalViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AbnormalTittleViewHolder) {
            AbnormalTittleViewHolder viewHolder = (AbnormalTittleViewHolder) holder;
            viewHolder.tvHintTittle.setVisibility(View.VISIBLE);
            viewHolder.tvHintTittle.setTextColor(mContext.getResources().getColor(R.color.COLOR_ff746c));
            // The count is mDatas.size() followed by its unit. For example, three abnormal rows show
            // the resource text, a space, then "3 times".
            viewHolder.tvHintTittle.setText(mContext.getResources().getText(R.string.abnormal_list_breath_rate) + " " + mContext.getString(R.string.abnormal_count_format, mDatas.size()));
        } else if (holder instanceof AbnormalRuleTittleViewHolder) {
            AbnormalRuleTittleViewHolder viewHolder = (AbnormalRuleTittleViewHolder) holder;
            viewHolder.tvHintTittle.setVisibility(View.VISIBLE);
            viewHolder.tvHintTittle.setTextColor(mContext.getResources().getColor(R.color.COLOR_ff746c));
            viewHolder.tvHintTittle.setText(mContext.getResources().getText(R.string.abnormal_list_breath) + " " + mContext.getString(R.string.abnormal_count_format, mDatasRule.size()));
        } else if (holder instanceof NormalTittleViewHolder) {
            // Unlike the two abnormal headers, the normal header shows only its fixed text, with
            // no count.
            NormalTittleViewHolder viewHolder = (NormalTittleViewHolder) holder;
            viewHolder.tvHintTittle.setVisibility(View.VISIBLE);
            viewHolder.tvHintTittle.setTextColor(mContext.getResources().getColor(R.color.COLOR_1ec31f));
            viewHolder.tvHintTittle.setText(R.string.normal_list);
        } else if (holder instanceof HintViewHolder) {
            HintViewHolder viewHolder = (HintViewHolder) holder;
            // Position 0 is the abnormal header, so position 1 maps to mDatas index 0.
            final FiveMinuteDataBean.ItemBean unNormalHeatRate = mDatas.get(position - 1);
            // When the time point is empty, none of the row's views are set, so a recycled holder
            // keeps whatever it showed last.
            if (!unNormalHeatRate.getTimePoint().isEmpty()) {
                //异常数据
                if (StringUtils.isEmpty(unNormalHeatRate.getSnoreCount()) && StringUtils.isEmpty(unNormalHeatRate.getBodyDegree())) {
                    viewHolder.rlTitle02.setVisibility(View.GONE);
                } else {
                    viewHolder.rlTitle02.setVisibility(View.VISIBLE);
                    if (StringUtils.isEmpty(unNormalHeatRate.getSnoreCount())) {
                        viewHolder.llBreathSnoring.setVisibility(View.GONE);
                    } else {
                        viewHolder.llBreathSnoring.setVisibility(View.VISIBLE);
                        viewHolder.tvSnoringCount.setText(unNormalHeatRate.getSnoreCount());
                    }
                    if (StringUtils.isEmpty(unNormalHeatRate.getBodyDegree())) {
                        viewHolder.llBreathBody.setVisibility(View.GONE);
                    } else {
                        viewHolder.llBreathBody.setVisibility(View.VISIBLE);
                        //体动等级：0、1、2
                        String bodyLevel = "";
                        // A body degree other than "0", "1" or "2" leaves bodyLevel empty, so the
                        // label shows blank while its container stays visible.
                        switch (unNormalHeatRate.getBodyDegree()) {
                            case "0":
                                bodyLevel = mContext.getResources().getString(R.string.body_level_normal);
                                break;
                            case "1":
                                bodyLevel = mContext.getResources().getString(R.string.body_level_more);
                                break;
                            case "2":
                                bodyLevel = mContext.getResources().getString(R.string.body_level_too_more);
                                break;
                        }
                        viewHolder.tvBodyLevel.setText(bodyLevel);
                    }
                }

                // A missing breathing rate hides both the value and its unit.
                if (StringUtils.isEmpty(unNormalHeatRate.getRespRate())) {
                    viewHolder.tvContent.setVisibility(View.GONE);
                    viewHolder.tvUnit.setVisibility(View.GONE);
                } else {
                    viewHolder.tvContent.setVisibility(View.VISIBLE);
                    viewHolder.tvUnit.setVisibility(View.VISIBLE);
                    viewHolder.tvContent.setText(unNormalHeatRate.getRespRate());
                }
                // The same time point fills three views: a formatted time, the raw string, and a
                // formatted date.
                viewHolder.tvTime.setText(Utils.formatDateHHmm(unNormalHeatRate.getTimePoint()));
                viewHolder.oTimeTv.setText(unNormalHeatRate.getTimePoint());
                viewHolder.tvDate.setText(Utils.formatDateyyyyMMdd(unNormalHeatRate.getTimePoint()));
                // Each bind starts the row collapsed. Holders are reused, so a row that was
                // expanded could otherwise carry its open state and old charts into a new item.
                viewHolder.arrowImg.setSelected(false);
                viewHolder.llWebView.setVisibility(View.GONE);
                // The arrow's selected state is the row's expanded flag. Each expansion reloads
                // all four charts for this row's time point, and collapsing only hides them, with
                // no unloading.
                viewHolder.itemRelay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (viewHolder.arrowImg.isSelected()) {
                            viewHolder.arrowImg.setSelected(false);
                            viewHolder.llWebView.setVisibility(View.GONE);
                        } else {
                            viewHolder.arrowImg.setSelected(true);
                            HintViewHolder webViewHolder = (HintViewHolder) holder;
                            setWebViewData(webViewHolder.myWebView, userId, deviceId, unNormalHeatRate.getTimePoint());
                            setWebViewBreathData(webViewHolder.chartBreath, userId, deviceId, unNormalHeatRate.getTimePoint());
                            setWebViewBodyData(webViewHolder.chartBodyPos, userId, deviceId, unNormalHeatRate.getTimePoint());
                            setWebViewBodyData2(webViewHolder.chartBodyPos2, userId, deviceId, unNormalHeatRate.getTimePoint());
                            viewHolder.llWebView.setVisibility(View.VISIBLE);
                        }
                    }
                });
                // Each chart tap reports a type code to the listener. The main chart sends "0",
                // the breath chart sends "1", and both body charts send "3".
                viewHolder.myWebView.setWebViewOnClickListener(new MyWebView.WebViewOnClickListener() {
                    @Override
                    public void OnClick() {
                        onItemClickListener.showAlertChart(userId, deviceId, unNormalHeatRate.getTimePoint(), "0", timeZone);
                    }
                });
                viewHolder.chartBreath.setWebViewOnClickListener(new MyWebView.WebViewOnClickListener() {
                    @Override
                    public void OnClick() {
                        onItemClickListener.showAlertChart(userId, deviceId, unNormalHeatRate.getTimePoint(), "1", timeZone);
                    }
                });
                viewHolder.chartBodyPos.setWebViewOnClickListener(new MyWebView.WebViewOnClickListener() {
                    @Override
                    public void OnClick() {
                        onItemClickListener.showAlertChart(userId, deviceId, unNormalHeatRate.getTimePoint(), "3", timeZone);
                    }
                });
                viewHolder.chartBodyPos2.setWebViewOnClickListener(new MyWebView.WebViewOnClickListener() {
                    @Override
                    public void OnClick() {
                        onItemClickListener.showAlertChart(userId, deviceId, unNormalHeatRate.getTimePoint(), "3", timeZone);
                    }
                });
            }
        } else if (holder instanceof HintRuleViewHolder) {
            HintRuleViewHolder viewHolder = (HintRuleViewHolder) holder;
            // Skips the abnormal header, the mDatas rows and the rule header. With 3 abnormal
            // rows, position 5 gives 5 - 2 - 3 = 0, the first rule item.
            final FiveMinuteDataBean.ItemBean unNormalHeatRate = mDatasRule.get(position - 2 - mDatas.size());
            // Binding below matches the abnormal branch, including the empty time point case, the
            // snore/body visibility rules and the expand toggle.
            if (!unNormalHeatRate.getTimePoint().isEmpty()) {
                //异常数据
                if (StringUtils.isEmpty(unNormalHeatRate.getSnoreCount()) && StringUtils.isEmpty(unNormalHeatRate.getBodyDegree())) {
                    viewHolder.rlTitle02.setVisibility(View.GONE);
                } else {
                    viewHolder.rlTitle02.setVisibility(View.VISIBLE);
                    if (StringUtils.isEmpty(unNormalHeatRate.getSnoreCount())) {
                        viewHolder.llBreathSnoring.setVisibility(View.GONE);
                    } else {
                        viewHolder.llBreathSnoring.setVisibility(View.VISIBLE);
                        viewHolder.tvSnoringCount.setText(unNormalHeatRate.getSnoreCount());
                    }
                    if (StringUtils.isEmpty(unNormalHeatRate.getBodyDegree())) {
                        viewHolder.llBreathBody.setVisibility(View.GONE);
                    } else {
                        viewHolder.llBreathBody.setVisibility(View.VISIBLE);
                        //体动等级：0、1、2
                        String bodyLevel = "";
                        switch (unNormalHeatRate.getBodyDegree()) {
                            case "0":
                                bodyLevel = mContext.getResources().getString(R.string.body_level_normal);
                                break;
                            case "1":
                                bodyLevel = mContext.getResources().getString(R.string.body_level_more);
                                break;
                            case "2":
                                bodyLevel = mContext.getResources().getString(R.string.body_level_too_more);
                                break;
                        }
                        viewHolder.tvBodyLevel.setText(bodyLevel);
                    }
                }

                if (StringUtils.isEmpty(unNormalHeatRate.getRespRate())) {
                    viewHolder.tvContent.setVisibility(View.GONE);
                    viewHolder.tvUnit.setVisibility(View.GONE);
                } else {
                    viewHolder.tvContent.setVisibility(View.VISIBLE);
                    viewHolder.tvUnit.setVisibility(View.VISIBLE);
                    viewHolder.tvContent.setText(unNormalHeatRate.getRespRate());
                }
                viewHolder.tvTime.setText(Utils.formatDateHHmm(unNormalHeatRate.getTimePoint()));
                viewHolder.oTimeTv.setText(unNormalHeatRate.getTimePoint());
                viewHolder.tvDate.setText(Utils.formatDateyyyyMMdd(unNormalHeatRate.getTimePoint()));
                viewHolder.arrowImg.setSelected(false);
                viewHolder.llWebView.setVisibility(View.GONE);
                // The toggle and chart loading follow the same steps as the abnormal rows, but on
                // a HintRuleViewHolder.
                viewHolder.itemRelay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (viewHolder.arrowImg.isSelected()) {
                            viewHolder.arrowImg.setSelected(false);
                            viewHolder.llWebView.setVisibility(View.GONE);
                        } else {
                            viewHolder.arrowImg.setSelected(true);
                            HintRuleViewHolder webViewHolder = (HintRuleViewHolder) holder;
                            setWebViewData(webViewHolder.myWebView, userId, deviceId, unNormalHeatRate.getTimePoint());
                            setWebViewBreathData(webViewHolder.chartBreath, userId, deviceId, unNormalHeatRate.getTimePoint());
                            setWebViewBodyData(webViewHolder.chartBodyPos, userId, deviceId, unNormalHeatRate.getTimePoint());
                            setWebViewBodyData2(webViewHolder.chartBodyPos2, userId, deviceId, unNormalHeatRate.getTimePoint());
                            viewHolder.llWebView.setVisibility(View.VISIBLE);
                        }
                    }
                });
                // Uses the same type codes as the abnormal rows: "0" for the main chart, "1" for
                // breath, "3" for either body chart.
                viewHolder.myWebView.setWebViewOnClickListener(new MyWebView.WebViewOnClickListener() {
                    @Override
                    public void OnClick() {
                        onItemClickListener.showAlertChart(userId, deviceId, unNormalHeatRate.getTimePoint(), "0", timeZone);
                    }
                });
                viewHolder.chartBreath.setWebViewOnClickListener(new MyWebView.WebViewOnClickListener() {
                    @Override
                    public void OnClick() {
                        onItemClickListener.showAlertChart(userId, deviceId, unNormalHeatRate.getTimePoint(), "1", timeZone);
                    }
                });
                viewHolder.chartBodyPos.setWebViewOnClickListener(new MyWebView.WebViewOnClickListener() {
                    @Override
                    public void OnClick() {
                        onItemClickListener.showAlertChart(userId, deviceId, unNormalHeatRate.getTimePoint(), "3", timeZone);
                    }
                });
                viewHolder.chartBodyPos2.setWebViewOnClickListener(new MyWebView.WebViewOnClickListener() {
                    @Override
                    public void OnClick() {
                        onItemClickListener.showAlertChart(userId, deviceId, unNormalHeatRate.getTimePoint(), "3", timeZone);
                    }
                });
            }
        } else if (holder instanceof NormalViewHolder) {
            NormalViewHolder viewHolder = (NormalViewHolder) holder;
            // Subtracts both abnormal sections and their two headers, which leaves a 1-based index
            // because of the normal header. With 3 abnormal and 2 rule rows, position 8 gives 8 -
            // 2 - 1 - 3 - 1 = 1.
            int normalIndex = position - mDatasRule.size() - 1 - mDatas.size() - 1;
            // The extra -1 turns the 1-based index into a list index, so position 8 in the example
            // above reads mNormalDatas index 0.
            final FiveMinuteDataBean.ItemBean unNormalHeatRate = mNormalDatas.get(normalIndex - 1);
            if (!unNormalHeatRate.getTimePoint().isEmpty()) {
                if (StringUtils.isEmpty(unNormalHeatRate.getSnoreCount()) && StringUtils.isEmpty(unNormalHeatRate.getBodyDegree())) {
                    viewHolder.rlTitle02.setVisibility(View.GONE);
                } else {
                    viewHolder.rlTitle02.setVisibility(View.VISIBLE);
                    if (StringUtils.isEmpty(unNormalHeatRate.getSnoreCount())) {
                        viewHolder.llBreathSnoring.setVisibility(View.GONE);
                    } else {
                        viewHolder.llBreathSnoring.setVisibility(View.VISIBLE);
                        viewHolder.tvSnoringCount.setText(unNormalHeatRate.getSnoreCount());
                    }
                    if (StringUtils.isEmpty(unNormalHeatRate.getBodyDegree())) {
                        viewHolder.llBreathBody.setVisibility(View.GONE);
                    } else {
                        viewHolder.llBreathBody.setVisibility(View.VISIBLE);
                        //0:正常，1：稍大，2：大
                        String bodyLevel = "";
                        // Same mapping and strings as the abnormal rows.
                        switch (unNormalHeatRate.getBodyDegree()) {
                            case "0":
                                bodyLevel = mContext.getResources().getString(R.string.body_level_normal);
                                break;
                            case "1":
                                bodyLevel = mContext.getResources().getString(R.string.body_level_more);
                                break;
                            case "2":
                                bodyLevel = mContext.getResources().getString(R.string.body_level_too_more);
                                break;
                        }
                        viewHolder.tvBodyLevel.setText(bodyLevel);
                    }
                }

                if (StringUtils.isEmpty(unNormalHeatRate.getRespRate())) {
                    viewHolder.tvContent.setVisibility(View.GONE);
                    viewHolder.tvUnit.setVisibility(View.GONE);
                } else {
                    viewHolder.tvContent.setVisibility(View.VISIBLE);
                    viewHolder.tvUnit.setVisibility(View.VISIBLE);
                    viewHolder.tvContent.setText(unNormalHeatRate.getRespRate());
                }
                viewHolder.tvTime.setText(Utils.formatDateHHmm(unNormalHeatRate.getTimePoint()));
                viewHolder.oTimeTv.setText(unNormalHeatRate.getTimePoint());
                viewHolder.tvDate.setText(Utils.formatDateyyyyMMdd(unNormalHeatRate.getTimePoint()));
                viewHolder.arrowImg.setSelected(false);
                viewHolder.llWebView.setVisibility(View.GONE);
                // Same expand and collapse rule as the abnormal rows, with the arrow's selected
                // state as the expanded flag.
                viewHolder.itemRelay.setOnClickListener(view -> {
                    if (viewHolder.arrowImg.isSelected()) {
                        viewHolder.arrowImg.setSelected(false);
                        viewHolder.llWebView.setVisibility(View.GONE);
                    } else {
                        viewHolder.arrowImg.setSelected(true);
                        NormalViewHolder webViewHolder = (NormalViewHolder) holder;
                        setWebViewData(webViewHolder.myWebView, userId, deviceId, unNormalHeatRate.getTimePoint());
                        setWebViewBreathData(webViewHolder.chartBreath, userId, deviceId, unNormalHeatRate.getTimePoint());
                        setWebViewBodyData(webViewHolder.chartBodyPos, userId, deviceId, unNormalHeatRate.getTimePoint());
                        setWebViewBodyData2(webViewHolder.chartBodyPos2, userId, deviceId, unNormalHeatRate.getTimePoint());
                        viewHolder.llWebView.setVisibility(View.VISIBLE);
                    }

                });
                // Same type codes as the abnormal rows, sent to the same listener.
                viewHolder.myWebView.setWebViewOnClickListener(() -> onItemClickListener.showAlertChart(userId, deviceId, unNormalHeatRate.getTimePoint(), "0", timeZone));
                viewHolder.chartBreath.setWebViewOnClickListener(() -> onItemClickListener.showAlertChart(userId, deviceId, unNormalHeatRate.getTimePoint(), "1", timeZone));
                viewHolder.chartBodyPos.setWebViewOnClickListener(new MyWebView.WebViewOnClickListener() {
                    @Override
                    public void OnClick() {
                        onItemClickListener.showAlertChart(userId, deviceId, unNormalHeatRate.getTimePoint(), "3", timeZone);
                    }
                });

                viewHolder.chartBodyPos2.setWebViewOnClickListener(new MyWebView.WebViewOnClickListener() {
                    @Override
                    public void OnClick() {
                        onItemClickListener.showAlertChart(userId, deviceId, unNormalHeatRate.getTimePoint(), "3", timeZone);
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // Counts all three headers even when their lists are empty, so an empty adapter still
        // shows three header rows. For example, 3 abnormal, 2 rule and 4 normal rows give (3 + 1)
        // + (2 + 1) + (4 + 1) = 12 positions.
        int num = 0;
        if (mDatas != null) {
            num = 0 + mDatas.size() + 1;
        }
        if (mDatasRule != null) {
            num = num + mDatasRule.size() + 1;
        }
        if (mNormalDatas != null) {
            num = num + mNormalDatas.size() + 1;
        }
        return num;
    }

    @Override
    public int getItemViewType(int position) {
        // The order of these checks matters. Each check after this one relies on the earlier
        // header positions having already returned.
        if (position == 0) {
            return 1;//ABNORMAL_TITTLE
        }
        // The rule header comes right after the last mDatas row. When mDatas is empty, it sits at
        // position 1.
        if (position == mDatas.size() + 1) {
            return 6;//ABNORMAL_TITLE_RULE
        }

        // The normal header comes after both abnormal sections and their two headers. With 3
        // abnormal and 2 rule rows, it is at position 7.
        if ((mDatas.size() + 2 + mDatasRule.size()) == position) {
            return 2;//NORMAL_TITTLE
        }
        // Anything past the normal header is a normal row. getItemCount keeps the upper bound at
        // mNormalDatas.size() rows.
        if (position > (mDatas.size() + 2 + mDatasRule.size())) {
            return 4;//NORMAL_LIST
        }
        // Lies between the rule header and the normal header. The upper bound here is never
        // reached as equal, because that position already returned as the normal header.
        if ((mDatas.size() + 2 + mDatasRule.size()) >= position && position > mDatas.size() + 1) {
            return 5;//ABNORMAL_LIST_RULE
        }
        // Only positions 1 to mDatas.size() are left at this point.
        return 3;//ABNORMAL_LIST
    }


    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    /**
     * Must be called before any chart in an expanded row is tapped, because the tap handlers call
     * the listener directly.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(String data);

        /**
         * Called with the tapped row's time point and a chart type code: "0" for the main chart,
         * "1" for the breath chart, "3" for either body chart.
         */
        void showAlertChart(String userId, String deviceId, String timePoint, String type, String timeZone);

        void onItemLongClick(View view);
    }

    /**
     * Holds the views of one normal row, inflated from the normal row layout. It looks up the same
     * view ids as the two abnormal row holders, so the three bind branches set the same fields.
     */
    class NormalViewHolder extends RecyclerView.ViewHolder {
        TextView tvTime;
        TextView oTimeTv;
        RelativeLayout itemRelay;
        ImageView arrowImg;
        TextView tvDate;
        MyWebView myWebView;
        MyWebView chartBreath;
        MyWebView chartBodyPos;
        MyWebView chartBodyPos2;
        LinearLayout llWebView;
        LinearLayout llHeart;
        LinearLayout llBreath;
        LinearLayout llBody;
        TextView tvSnoringCount;
        TextView tvBodyLevel;
        TextView tvContent;
        TextView tvUnit;
        LinearLayout llBreathSnoring;
        LinearLayout llBreathBody;
        RelativeLayout rlTitle02;

        public NormalViewHolder(View itemView) {
            super(itemView);
            // tvTime is bound to the view with id tvTitle, and onBindViewHolder puts the formatted
            // time there.
            tvTime = (TextView) itemView.findViewById(R.id.tvTitle);
            oTimeTv = (TextView) itemView.findViewById(R.id.oTimeTv);
            itemRelay = (RelativeLayout) itemView.findViewById(R.id.item_relay);
            arrowImg = (ImageView) itemView.findViewById(R.id.arrowImg);
            tvDate = (TextView) itemView.findViewById(R.id.tvDate);
            myWebView = (MyWebView) itemView.findViewById(R.id.chart);
            chartBreath = (MyWebView) itemView.findViewById(R.id.chartBreath);
            chartBodyPos = (MyWebView) itemView.findViewById(R.id.chartBodyPos);
            chartBodyPos2 = (MyWebView) itemView.findViewById(R.id.chartBodyPos2);
            llWebView = (LinearLayout) itemView.findViewById(R.id.llWebView);
            llHeart = (LinearLayout) itemView.findViewById(R.id.llHeart);
            llBreath = (LinearLayout) itemView.findViewById(R.id.llBreath);
            llBody = (LinearLayout) itemView.findViewById(R.id.llBody);
            tvSnoringCount = (TextView) itemView.findViewById(R.id.tv_snoring_count);
            tvBodyLevel = (TextView) itemView.findViewById(R.id.tv_body_level);
            tvContent = (TextView) itemView.findViewById(R.id.tvContent);
            tvUnit = (TextView) itemView.findViewById(R.id.tvUnit);
            llBreathSnoring = (LinearLayout) itemView.findViewById(R.id.ll_breath_snoring);
            llBreathBody = (LinearLayout) itemView.findViewById(R.id.ll_breath_body);
            rlTitle02 = (RelativeLayout) itemView.findViewById(R.id.rl_title_02);
        }
    }

    /**
     * Same fields and lookups as NormalViewHolder, inflated from the abnormal row layout. Being
     * its own class lets onBindViewHolder read mDatas for it.
     */
    class HintViewHolder extends RecyclerView.ViewHolder {
        TextView tvTime;
        TextView oTimeTv;
        RelativeLayout itemRelay;
        ImageView arrowImg;
        TextView tvDate;
        MyWebView myWebView;
        MyWebView chartBreath;
        MyWebView chartBodyPos;
        MyWebView chartBodyPos2;
        LinearLayout llWebView;
        LinearLayout llHeart;
        LinearLayout llBreath;
        LinearLayout llBody;
        TextView tvSnoringCount;
        TextView tvBodyLevel;
        TextView tvContent;
        TextView tvUnit;
        LinearLayout llBreathSnoring;
        LinearLayout llBreathBody;
        RelativeLayout rlTitle02;

        public HintViewHolder(View itemView) {
            super(itemView);
            tvTime = (TextView) itemView.findViewById(R.id.tvTitle);
            oTimeTv = (TextView) itemView.findViewById(R.id.oTimeTv);
            itemRelay = (RelativeLayout) itemView.findViewById(R.id.item_relay);
            arrowImg = (ImageView) itemView.findViewById(R.id.arrowImg);
            tvDate = (TextView) itemView.findViewById(R.id.tvDate);
            myWebView = (MyWebView) itemView.findViewById(R.id.chart);
            chartBreath = (MyWebView) itemView.findViewById(R.id.chartBreath);
            chartBodyPos = (MyWebView) itemView.findViewById(R.id.chartBodyPos);
            chartBodyPos2 = (MyWebView) itemView.findViewById(R.id.chartBodyPos2);
            llWebView = (LinearLayout) itemView.findViewById(R.id.llWebView);
            llHeart = (LinearLayout) itemView.findViewById(R.id.llHeart);
            llBreath = (LinearLayout) itemView.findViewById(R.id.llBreath);
            llBody = (LinearLayout) itemView.findViewById(R.id.llBody);
            tvSnoringCount = (TextView) itemView.findViewById(R.id.tv_snoring_count);
            tvBodyLevel = (TextView) itemView.findViewById(R.id.tv_body_level);
            tvContent = (TextView) itemView.findViewById(R.id.tvContent);
            tvUnit = (TextView) itemView.findViewById(R.id.tvUnit);
            llBreathSnoring = (LinearLayout) itemView.findViewById(R.id.ll_breath_snoring);
            llBreathBody = (LinearLayout) itemView.findViewById(R.id.ll_breath_body);
            rlTitle02 = (RelativeLayout) itemView.findViewById(R.id.rl_title_02);
        }
    }

    /**
     * Identical to HintViewHolder in its fields and layout. Being its own class lets
     * onBindViewHolder send it to mDatasRule and its position offset.
     */
    class HintRuleViewHolder extends RecyclerView.ViewHolder {
        TextView tvTime;
        TextView oTimeTv;
        RelativeLayout itemRelay;
        ImageView arrowImg;
        TextView tvDate;
        MyWebView myWebView;
        MyWebView chartBreath;
        MyWebView chartBodyPos;
        MyWebView chartBodyPos2;
        LinearLayout llWebView;
        LinearLayout llHeart;
        LinearLayout llBreath;
        LinearLayout llBody;
        TextView tvSnoringCount;
        TextView tvBodyLevel;
        TextView tvContent;
        TextView tvUnit;
        LinearLayout llBreathSnoring;
        LinearLayout llBreathBody;
        RelativeLayout rlTitle02;

        public HintRuleViewHolder(View itemView) {
            super(itemView);
            tvTime = (TextView) itemView.findViewById(R.id.tvTitle);
            oTimeTv = (TextView) itemView.findViewById(R.id.oTimeTv);
            itemRelay = (RelativeLayout) itemView.findViewById(R.id.item_relay);
            arrowImg = (ImageView) itemView.findViewById(R.id.arrowImg);
            tvDate = (TextView) itemView.findViewById(R.id.tvDate);
            myWebView = (MyWebView) itemView.findViewById(R.id.chart);
            chartBreath = (MyWebView) itemView.findViewById(R.id.chartBreath);
            chartBodyPos = (MyWebView) itemView.findViewById(R.id.chartBodyPos);
            chartBodyPos2 = (MyWebView) itemView.findViewById(R.id.chartBodyPos2);
            llWebView = (LinearLayout) itemView.findViewById(R.id.llWebView);
            llHeart = (LinearLayout) itemView.findViewById(R.id.llHeart);
            llBreath = (LinearLayout) itemView.findViewById(R.id.llBreath);
            llBody = (LinearLayout) itemView.findViewById(R.id.llBody);
            tvSnoringCount = (TextView) itemView.findViewById(R.id.tv_snoring_count);
            tvBodyLevel = (TextView) itemView.findViewById(R.id.tv_body_level);
            tvContent = (TextView) itemView.findViewById(R.id.tvContent);
            tvUnit = (TextView) itemView.findViewById(R.id.tvUnit);
            llBreathSnoring = (LinearLayout) itemView.findViewById(R.id.ll_breath_snoring);
            llBreathBody = (LinearLayout) itemView.findViewById(R.id.ll_breath_body);
            rlTitle02 = (RelativeLayout) itemView.findViewById(R.id.rl_title_02);
        }
    }

    /**
     * The three header holders are identical apart from their class, and the class alone decides
     * which text, colour and count onBindViewHolder puts in tvHintTittle.
     */
    class AbnormalTittleViewHolder extends RecyclerView.ViewHolder {

        TextView tvHintTittle;

        public AbnormalTittleViewHolder(View itemView) {
            super(itemView);
            tvHintTittle = (TextView) itemView.findViewById(R.id.tvHintTittle);
        }
    }

    class AbnormalRuleTittleViewHolder extends RecyclerView.ViewHolder {

        TextView tvHintTittle;

        public AbnormalRuleTittleViewHolder(View itemView) {
            super(itemView);
            tvHintTittle = (TextView) itemView.findViewById(R.id.tvHintTittle);
        }
    }

    class NormalTittleViewHolder extends RecyclerView.ViewHolder {

        TextView tvHintTittle;

        public NormalTittleViewHolder(View itemView) {
            super(itemView);
            tvHintTittle = (TextView) itemView.findViewById(R.id.tvHintTittle);
        }
    }

    /**
     * Turns on script, zoom and wide viewport on the given view, then loads the main chart page
     * for one time point. It is called only when a row expands.
     */
    private void setWebViewData(MyWebView webView, String userId, String deviceId, String date) {
        Log.i("===WebLoad===", "加载web" + userId + "----" + deviceId + "------" + date);
        webView.setJavaScriptEnabled(true);
        webView.setBuiltInZoomControls(true);
        webView.setUseWideViewPort(true);//this will enable the metatag viewport element
        webView.setDisplayZoomControls(false);
        webView.setLayoutAlgorithm();
        webView.setSupportZoom(true);
        // The time point is sent as the date parameter. timeZone comes from the field, not from a
        // parameter.
        webView.loadUrl(BaseUrl.heartArray3JSP + "?userId=" + userId + "&deviceId=" + deviceId + "&date=" + date + "&timeZone=" + timeZone);

    }

    /**
     * Same settings as setWebViewData, but loads the breath chart page. Taps on this chart report
     * type "1".
     */
    private void setWebViewBreathData(MyWebView webView, String userId, String deviceId, String date) {
        Log.i("===WebLoad===", "加载web---breath" + userId + "----" + deviceId + "------" + date);
        webView.setJavaScriptEnabled(true);
        webView.setBuiltInZoomControls(true);
        webView.setUseWideViewPort(true);//this will enable the metatag viewport element
        webView.setDisplayZoomControls(false);
        webView.setLayoutAlgorithm();
        webView.setSupportZoom(true);
        webView.loadUrl(BaseUrl.respArray1JSP + "?userId=" + userId + "&deviceId=" + deviceId + "&date=" + date + "&timeZone=" + timeZone);
    }


    /**
     * Same settings again, loading the first body chart page. Taps on it report type "3".
     */
    private void setWebViewBodyData(MyWebView webView, String userId, String deviceId, String date) {
        webView.setJavaScriptEnabled(true);
        webView.setBuiltInZoomControls(true);
        webView.setUseWideViewPort(true);//this will enable the metatag viewport element
        webView.setDisplayZoomControls(false);
        webView.setLayoutAlgorithm();
        webView.setSupportZoom(true);
        webView.loadUrl(BaseUrl.bodyArray2JSP + "?userId=" + userId + "&deviceId=" + deviceId + "&date=" + date + "&timeZone=" + timeZone);
    }

    /**
     * Same settings, loading the second body chart page. Taps on it also report type "3", the same
     * as the first body chart.
     */
    private void setWebViewBodyData2(MyWebView webView, String userId, String deviceId, String date) {
        webView.setJavaScriptEnabled(true);
        webView.setBuiltInZoomControls(true);
        webView.setUseWideViewPort(true);//this will enable the metatag viewport element
        webView.setDisplayZoomControls(false);
        webView.setLayoutAlgorithm();
        webView.setSupportZoom(true);
        webView.loadUrl(BaseUrl.bodyArray11JSP + "?userId=" + userId + "&deviceId=" + deviceId + "&date=" + date + "&timeZone=" + timeZone);
    }

}
