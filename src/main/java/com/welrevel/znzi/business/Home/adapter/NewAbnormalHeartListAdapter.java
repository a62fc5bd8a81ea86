/*
 * Shows a scrollable list in six sections, in this order: a heading and rows for the first
 * abnormal heart-rate list, a heading and rows for the rule list, and a heading and rows for the
 * normal list. getItemCount and getItemViewType both work from the three list sizes plus three
 * heading rows. onCreateViewHolder picks a layout by view type, and onBindViewHolder converts the
 * adapter position back into an index within the matching list. Each data row shows time, date,
 * heart rate, snore count and body level, and expands on tap to load four chart web pages for that
 * time point. Taps on a chart are passed to the OnItemClickListener set by the caller.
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

/**
 * 心率异常提示
 */
public class NewAbnormalHeartListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used for resources (strings and colours) while binding. Row views are inflated from the
     * parent's context instead.
     */
    private Context mContext;
    /**
     * Rows of the first abnormal section. Its size sets where the rule heading falls, so it shapes
     * the position maths for every later section.
     */
    private List<FiveMinuteDataBean.ItemBean> mDatas = new ArrayList<>();
    /**
     * Rows of the rule section, placed between the abnormal section and the normal section.
     */
    private List<FiveMinuteDataBean.ItemBean> mDatasRule = new ArrayList<>();

    /**
     * Rows of the normal section, which comes after the normal heading at the end of the list.
     */
    private List<FiveMinuteDataBean.ItemBean> mNormalDatas = new ArrayList<>();

    /**
     * View-type ids returned by getItemViewType and matched in onCreateViewHolder. All three
     * heading types share one heading layout.
     */
    private static final int ABNORMAL_TITTLE = 1;
    private static final int NORMAL_TITTLE = 2;

    /**
     * Row types for the first abnormal section and the normal section. The abnormal rows and the
     * rule rows share one row layout.
     */
    private static final int ABNORMAL_LIST = 3;
    private static final int NORMAL_LIST = 4;

    /**
     * Row and heading types for the rule section, which sits between the two other sections.
     */
    private static final int ABNORMAL_LIST_RULE = 5;
    private static final int ABNORMAL_TITLE_RULE = 6;

    /**
     * Passed unchanged into every chart URL and every showAlertChart call. The chart loaders read
     * timeZone from this field, not from a parameter.
     */
    private String userId,
            deviceId,
            timeZone;

    private boolean isFirst = false;

    /**
     * Receives chart taps. It must be set through setOnItemClickListener before a chart is tapped,
     * because the click lambdas call it without a null check.
     */
    private NewAbnormalHeartListAdapter.OnItemClickListener onItemClickListener;


    /**
     * Note that the parameter order is rule list, then abnormal list, then normal list. This
     * differs from the display order, where the abnormal list comes first.
     */
    public NewAbnormalHeartListAdapter(Context context, List<FiveMinuteDataBean.ItemBean> mDatasRule, List<FiveMinuteDataBean.ItemBean> mDatas, List<FiveMinuteDataBean.ItemBean> mNormalDatas,
                                       String userId, String deviceId, String timeZone) {
        mContext = context;

        // A null argument keeps the empty list from the field initializer, so the size() calls
        // elsewhere never see null. A non-null list is stored by reference and not copied, so the
        // caller's later changes show up after a notify.
        if (mDatasRule != null) {
            this.mDatasRule = mDatasRule;
        }

        if (mNormalDatas != null) {
            this.mNormalDatas = mNormalDatas;
        }
        if (mDatas != null) {
            this.mDatas = mDatas;
        }
        this.userId = userId;
        this.deviceId = deviceId;
        this.timeZone = timeZone;
        isFirst = true;


    }


    /**
     * Maps each view type to a holder class. The three heading types inflate the same heading
     * layout, and the abnormal and rule rows share the abnormal row layout. Any other type, which
     * in practice is NORMAL_LIST, falls to the normal row layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ABNORMAL_TITTLE) {
            return new AbnormalTittleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_hint_tittle_layout, parent, false));
        } else if (viewType == ABNORMAL_LIST) {
            return new HintViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.abnormal_heart_list_item_layout, parent, false));
        } else if (viewType == NORMAL_TITTLE) {
            return new NormalTittleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_hint_tittle_layout, parent, false));
        } else if (viewType == ABNORMAL_TITLE_RULE) {
            return new AbnormalRuleTittleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_hint_tittle_layout, parent, false));
        } else if (viewType == ABNORMAL_LIST_RULE) {
            return new HintRuleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.abnormal_heart_list_item_layout, parent, false));
        } else {
            return new NormalViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.normal_heart_list_item_layout, parent, false));
        }

    }


    /**
     * Dispatches on the holder's class, not on getItemViewType. Each data branch subtracts the
     * heading rows and the earlier sections from position to find its list index.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {



        if (holder instanceof AbnormalTittleViewHolder) {
            AbnormalTittleViewHolder itemViewHolder = (AbnormalTittleViewHolder) holder;
            itemViewHolder.tvHintTittle.setVisibility(View.VISIBLE);
            itemViewHolder.tvHintTittle.setTextColor(mContext.getResources().getColor(R.color.COLOR_ff746c));
            // Heading text is the label, a space, and the abnormal_count_format string filled with
            // the row count. For example, three abnormal rows put 3 into the format.
            itemViewHolder.tvHintTittle.setText(mContext.getResources().getText(R.string.abnormal_list_heart) + " " + mContext.getString(R.string.abnormal_count_format, mDatas.size()));
        }else if(holder instanceof AbnormalRuleTittleViewHolder){
            AbnormalRuleTittleViewHolder itemViewHolder = (AbnormalRuleTittleViewHolder) holder;
            itemViewHolder.tvHintTittle.setVisibility(View.VISIBLE);
            itemViewHolder.tvHintTittle.setTextColor(mContext.getResources().getColor(R.color.COLOR_ff746c));
            // Same shape as the abnormal heading, but uses the rule label and the size of
            // mDatasRule.
            itemViewHolder.tvHintTittle.setText(mContext.getResources().getText(R.string.abnormal_list_heart_rule) + " " + mContext.getString(R.string.abnormal_count_format, mDatasRule.size()));

        }else if (holder instanceof NormalTittleViewHolder) {
            NormalTittleViewHolder itemViewHolder = (NormalTittleViewHolder) holder;
            itemViewHolder.tvHintTittle.setVisibility(View.VISIBLE);
            itemViewHolder.tvHintTittle.setTextColor(mContext.getResources().getColor(R.color.COLOR_1ec31f));
            // The normal heading shows only a label with no count, and is drawn in the green
            // colour instead of the red one.
            itemViewHolder.tvHintTittle.setText(R.string.normal_list);
        }else if (holder instanceof HintRuleViewHolder) {
            HintRuleViewHolder itemViewHolder = (HintRuleViewHolder) holder;
            // The rule rows start after heading 0, the mDatas rows and the rule heading. With 3
            // abnormal rows, the rule heading is at position 4 and the first rule row is at 5, so
            // 5 - 2 - 3 = 0.
            FiveMinuteDataBean.ItemBean bean = mDatasRule.get((position - 2) - mDatas.size());
            // A row with no time point returns before any view is touched, so it is left exactly
            // as its previous binding drew it.
            if (bean.getTimePoint().isEmpty()) {
                return;
            }
            // Holders are recycled, so every optional part is made visible again before the checks
            // below hide the empty ones. Without this reset, a section hidden for an earlier row
            // would stay hidden.
            itemViewHolder.rlTitle02.setVisibility(View.VISIBLE);
            itemViewHolder.llBreathSnoring.setVisibility(View.VISIBLE);
            itemViewHolder.llBreathBody.setVisibility(View.VISIBLE);
            itemViewHolder.tvContent.setVisibility(View.VISIBLE);
            itemViewHolder.tvUnit.setVisibility(View.VISIBLE);
            // When both snore count and body degree are empty, the whole second line is hidden.
            // Otherwise each part is hidden or filled on its own.
            if (StringUtils.isEmpty(bean.getSnoreCount()) && StringUtils.isEmpty(bean.getBodyDegree())){
                itemViewHolder.rlTitle02.setVisibility(View.GONE);
            }else{
                if (StringUtils.isEmpty(bean.getSnoreCount())) {
                    itemViewHolder.llBreathSnoring.setVisibility(View.GONE);
                } else {
                    itemViewHolder.tvSnoringCount.setText(bean.getSnoreCount());
                }
                if (StringUtils.isEmpty(bean.getBodyDegree())) {
                    itemViewHolder.llBreathBody.setVisibility(View.GONE);
                } else {
                    String bodyDegree = bean.getBodyDegree();
                    String bodyLevel = "";
                    // Body degree "0", "1" and "2" each choose a body-level string. Any other
                    // value leaves bodyLevel as "", which clears the text while keeping the part
                    // visible.
                    switch (bodyDegree) {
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
                    itemViewHolder.tvBodyLevel.setText(bodyLevel);
                }
            }



            // An empty heart rate hides both the value and its unit. Otherwise the value is shown
            // in the red colour used for abnormal rows.
            if (StringUtils.isEmpty(bean.getHeartRate())) {
                itemViewHolder.tvContent.setVisibility(View.GONE);
                itemViewHolder.tvUnit.setVisibility(View.GONE);
            } else {
                itemViewHolder.tvContent.setTextColor(mContext.getResources().getColor(R.color.COLOR_ff746c));
                itemViewHolder.tvContent.setText(bean.getHeartRate());
            }

            // The time point is shown three ways: formatted as HH:mm, as the raw string, and
            // formatted as a date.
            itemViewHolder.tvTime.setText(Utils.formatDateHHmm(bean.getTimePoint()));
            itemViewHolder.oTimeTv.setText(bean.getTimePoint());
            itemViewHolder.tvDate.setText(Utils.formatDateyyyyMMdd(bean.getTimePoint()));
            // The arrow's selected state doubles as the expanded flag. Each bind resets the row to
            // collapsed, so a recycled holder does not keep charts that were open for another row.
            itemViewHolder.arrowImg.setSelected(false);
            itemViewHolder.llWebView.setVisibility(View.GONE);
            // Each tap on the collapsed row reloads all four chart pages for this row's time
            // point, so the pages are fetched on expand and not on bind. A tap on the expanded row
            // only hides them.
            itemViewHolder.itemRelay.setOnClickListener(view -> {
                if (itemViewHolder.arrowImg.isSelected()) {
                    itemViewHolder.arrowImg.setSelected(false);
                    itemViewHolder.llWebView.setVisibility(View.GONE);
                } else {
                    itemViewHolder.arrowImg.setSelected(true);
                    // This cast refers to the same holder as itemViewHolder. It is safe only
                    // because this branch is reached for HintRuleViewHolder instances.
                    NewAbnormalHeartListAdapter.HintRuleViewHolder viewHolder = (NewAbnormalHeartListAdapter.HintRuleViewHolder) holder;
                    setWebViewData(viewHolder.myWebView, userId, deviceId, bean.getTimePoint());
                    setWebViewBreathData(viewHolder.chartBreath, userId, deviceId,  bean.getTimePoint());
                    setWebViewBodyData(viewHolder.chartBodyPos, userId, deviceId, bean.getTimePoint());
                    setWebViewBodyData2(viewHolder.chartBodyPos2, userId,deviceId, bean.getTimePoint());
                    itemViewHolder.llWebView.setVisibility(View.VISIBLE);
                }
            });
            // Tapping the heart chart asks the listener to show a larger chart with type "0",
            // along with this row's ids, time point and time zone.
            itemViewHolder.myWebView.setWebViewOnClickListener(() -> onItemClickListener.showAlertChart(userId,
                    deviceId,
                    bean.getTimePoint(),
                    "0",
                    timeZone
            ));
            // Tapping the breath chart passes type "1".
            itemViewHolder.chartBreath.setWebViewOnClickListener(() -> onItemClickListener.showAlertChart(userId,
                    deviceId,
                    bean.getTimePoint(),
                    "1",
                    timeZone
            ));
            // Both body charts pass the same type "3", so the listener cannot tell which of the
            // two was tapped.
            itemViewHolder.chartBodyPos.setWebViewOnClickListener(() -> onItemClickListener.showAlertChart(userId,
                    deviceId,
                    bean.getTimePoint(),
                    "3",
                    timeZone
            ));
            // The second body chart is wired exactly like the first, including type "3".
            itemViewHolder.chartBodyPos2.setWebViewOnClickListener(() -> onItemClickListener.showAlertChart(userId,
                    deviceId,
                    bean.getTimePoint(),
                    "3",
                    timeZone
            ));

        } else if (holder instanceof HintViewHolder) {
            // Binds a row of the first abnormal section, with the same steps as the rule branch
            // but a different index.
            HintViewHolder itemViewHolder = (HintViewHolder) holder;
            // Only the first heading precedes these rows, so position 1 maps to index 0 of mDatas.
            final FiveMinuteDataBean.ItemBean bean = mDatas.get(position - 1);
            // An empty time point skips the binding entirely, as in the rule branch.
            if (bean.getTimePoint().isEmpty()) {
                return;
            }
            // Resets every optional part to visible before the empty checks, for the same
            // recycling reason as the rule rows.
            itemViewHolder.rlTitle02.setVisibility(View.VISIBLE);
            itemViewHolder.llBreathSnoring.setVisibility(View.VISIBLE);
            itemViewHolder.llBreathBody.setVisibility(View.VISIBLE);
            itemViewHolder.tvContent.setVisibility(View.VISIBLE);
            itemViewHolder.tvUnit.setVisibility(View.VISIBLE);
            // Uses the same hide-or-fill rules for snore count and body degree as the rule rows.
            if (StringUtils.isEmpty(bean.getSnoreCount()) && StringUtils.isEmpty(bean.getBodyDegree())){
                itemViewHolder.rlTitle02.setVisibility(View.GONE);
            }else{
                if (StringUtils.isEmpty(bean.getSnoreCount())) {
                    itemViewHolder.llBreathSnoring.setVisibility(View.GONE);
                } else {
                    itemViewHolder.tvSnoringCount.setText(bean.getSnoreCount());
                }
                if (StringUtils.isEmpty(bean.getBodyDegree())) {
                    itemViewHolder.llBreathBody.setVisibility(View.GONE);
                } else {
                    String bodyDegree = bean.getBodyDegree();
                    String bodyLevel = "";
                    // Same mapping as the rule rows: "0", "1" and "2" pick a label, and any other
                    // value gives an empty label.
                    switch (bodyDegree) {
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
                    itemViewHolder.tvBodyLevel.setText(bodyLevel);
                }
            }



            // The heart rate uses the red colour, like the rule rows.
            if (StringUtils.isEmpty(bean.getHeartRate())) {
                itemViewHolder.tvContent.setVisibility(View.GONE);
                itemViewHolder.tvUnit.setVisibility(View.GONE);
            } else {
                itemViewHolder.tvContent.setTextColor(mContext.getResources().getColor(R.color.COLOR_ff746c));
                itemViewHolder.tvContent.setText(bean.getHeartRate());
            }
            // Fills the time, raw time and date from the same time point string.
            itemViewHolder.tvTime.setText(Utils.formatDateHHmm(bean.getTimePoint()));
            itemViewHolder.oTimeTv.setText(bean.getTimePoint());
            itemViewHolder.tvDate.setText(Utils.formatDateyyyyMMdd(bean.getTimePoint()));
            // Starts collapsed on each bind, and the arrow's selected state tracks expansion.
            itemViewHolder.arrowImg.setSelected(false);
            itemViewHolder.llWebView.setVisibility(View.GONE);
            // Expanding loads the four charts for this row's time point, and collapsing only hides
            // their container.
            itemViewHolder.itemRelay.setOnClickListener(view -> {
                if (itemViewHolder.arrowImg.isSelected()) {
                    itemViewHolder.arrowImg.setSelected(false);
                    itemViewHolder.llWebView.setVisibility(View.GONE);
                } else {
                    itemViewHolder.arrowImg.setSelected(true);
                    NewAbnormalHeartListAdapter.HintViewHolder viewHolder = (NewAbnormalHeartListAdapter.HintViewHolder) holder;
                    setWebViewData(viewHolder.myWebView, userId, deviceId, bean.getTimePoint());
                    setWebViewBreathData(viewHolder.chartBreath, userId, deviceId, bean.getTimePoint());
                    setWebViewBodyData(viewHolder.chartBodyPos, userId, deviceId, bean.getTimePoint());
                    setWebViewBodyData2(viewHolder.chartBodyPos2, userId, deviceId, bean.getTimePoint());
                    itemViewHolder.llWebView.setVisibility(View.VISIBLE);
                }
            });
            // The chart taps forward type "0", "1", "3" and "3" for the heart, breath and two body
            // charts, as in the other row kinds.
            itemViewHolder.myWebView.setWebViewOnClickListener(() -> onItemClickListener.showAlertChart(userId,
                    deviceId,
                    bean.getTimePoint(),
                    "0",
                    timeZone
            ));
            itemViewHolder.chartBreath.setWebViewOnClickListener(() -> onItemClickListener.showAlertChart(userId,
                    deviceId,
                    bean.getTimePoint(),
                    "1",
                    timeZone
            ));
            itemViewHolder.chartBodyPos.setWebViewOnClickListener(() -> onItemClickListener.showAlertChart(userId,
                    deviceId,
                    bean.getTimePoint(),
                    "3",
                    timeZone
            ));
            itemViewHolder.chartBodyPos2.setWebViewOnClickListener(() -> onItemClickListener.showAlertChart(userId,
                    deviceId,
                    bean.getTimePoint(),
                    "3",
                    timeZone
            ));

        } else if (holder instanceof NormalViewHolder) {
            // Binds a row of the normal section, which comes after all other rows and headings.
            NormalViewHolder itemViewHolder = (NormalViewHolder) holder;

            // Position is turned into an index in steps. Take away the rule rows and their
            // heading, then the abnormal rows and their heading, and then one more for the normal
            // heading when calling get.
            int i = position;

            i = i - mDatasRule.size() - 1;

            i = i - mDatas.size() - 1;

            // Example with 3 abnormal rows and 2 rule rows: the normal heading is at 3 + 2 + 2 =
            // 7, and the first normal row is at 8. Then 8 - 2 - 1 = 5, 5 - 3 - 1 = 1, and get(0).
            FiveMinuteDataBean.ItemBean bean = mNormalDatas.get(i - 1);

            // An empty time point returns before any view is updated.
            if (bean.getTimePoint().isEmpty()) {
                return;
            }
            // Makes all optional parts visible again so that recycled rows start from the same
            // state.
            itemViewHolder.rlTitle02.setVisibility(View.VISIBLE);
            itemViewHolder.llBreathSnoring.setVisibility(View.VISIBLE);
            itemViewHolder.llBreathBody.setVisibility(View.VISIBLE);
            itemViewHolder.tvContent.setVisibility(View.VISIBLE);
            itemViewHolder.tvUnit.setVisibility(View.VISIBLE);

            // When both snore count and body degree are empty, the second line is hidden;
            // otherwise each part is handled separately.
            if (StringUtils.isEmpty(bean.getSnoreCount()) && StringUtils.isEmpty(bean.getBodyDegree())){
                itemViewHolder.rlTitle02.setVisibility(View.GONE);
            }else{
                if (StringUtils.isEmpty(bean.getSnoreCount())) {
                    itemViewHolder.llBreathSnoring.setVisibility(View.GONE);
                } else {
                    itemViewHolder.tvSnoringCount.setText(bean.getSnoreCount());
                }
                if (StringUtils.isEmpty(bean.getBodyDegree())) {
                    itemViewHolder.llBreathBody.setVisibility(View.GONE);
                } else {
                    String bodyDegree = bean.getBodyDegree();
                    String bodyLevel = "";
                    // Body degree values "0" to "2" map to labels, and anything else gives an
                    // empty label.
                    switch (bodyDegree) {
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
                    itemViewHolder.tvBodyLevel.setText(bodyLevel);
                }
            }



            if (StringUtils.isEmpty(bean.getHeartRate())) {
                itemViewHolder.tvContent.setVisibility(View.GONE);
                itemViewHolder.tvUnit.setVisibility(View.GONE);
            } else {
                // Normal rows show the heart rate in green, while the abnormal and rule rows use
                // red.
                itemViewHolder.tvContent.setTextColor(mContext.getResources().getColor(R.color.COLOR_1ec31f));
                itemViewHolder.tvContent.setText(bean.getHeartRate());
            }
            itemViewHolder.tvTime.setText(Utils.formatDateHHmm(bean.getTimePoint()));
            itemViewHolder.oTimeTv.setText(bean.getTimePoint());
            itemViewHolder.tvDate.setText(Utils.formatDateyyyyMMdd(bean.getTimePoint()));
            // Starts collapsed. Expansion state is held only in the arrow's selected flag, so it
            // is lost when the view is rebound.
            itemViewHolder.arrowImg.setSelected(false);
            itemViewHolder.llWebView.setVisibility(View.GONE);
            // Expanding reloads the four charts for this row's time point.
            itemViewHolder.itemRelay.setOnClickListener(view -> {
                if (itemViewHolder.arrowImg.isSelected()) {
                    itemViewHolder.arrowImg.setSelected(false);
                    itemViewHolder.llWebView.setVisibility(View.GONE);
                } else {
                    itemViewHolder.arrowImg.setSelected(true);
                    NewAbnormalHeartListAdapter.NormalViewHolder viewHolder = (NewAbnormalHeartListAdapter.NormalViewHolder) holder;
                    setWebViewData(viewHolder.myWebView, userId, deviceId, bean.getTimePoint());
                    setWebViewBreathData(viewHolder.chartBreath, userId, deviceId, bean.getTimePoint());
                    setWebViewBodyData(viewHolder.chartBodyPos, userId, deviceId, bean.getTimePoint());
                    setWebViewBodyData2(viewHolder.chartBodyPos2, userId, deviceId, bean.getTimePoint());
                    itemViewHolder.llWebView.setVisibility(View.VISIBLE);
                }
            });
            // Chart taps forward the same types as the abnormal rows, "0", "1", "3" and "3".
            itemViewHolder.myWebView.setWebViewOnClickListener(() -> onItemClickListener.showAlertChart(userId,
                    deviceId,
                    bean.getTimePoint(),
                    "0",
                    timeZone
            ));
            itemViewHolder.chartBreath.setWebViewOnClickListener(() -> onItemClickListener.showAlertChart(userId,
                    deviceId,
                    bean.getTimePoint(),
                    "1",
                    timeZone
            ));
            itemViewHolder.chartBodyPos.setWebViewOnClickListener(() -> onItemClickListener.showAlertChart(userId,
                    deviceId,
                    bean.getTimePoint(),
                    "3",
                    timeZone
            ));
            itemViewHolder.chartBodyPos2.setWebViewOnClickListener(() -> onItemClickListener.showAlertChart(userId,
                    deviceId,
                    bean.getTimePoint(),
                    "3",
                    timeZone
            ));

        }


    }


    /**
     * Counts the three lists plus one row for each of the three headings, so the headings still
     * show when a list is empty. For example, 3 abnormal, 2 rule and 4 normal rows give 3 + 1 + 2
     * + 1 + 4 + 1 = 12.
     */
    @Override
    public int getItemCount() {
        int count = 0;
        if (mDatas != null) {
            count += mDatas.size();
        }
        // This adds the abnormal heading's row.
        count = count + 1;
        if (mDatasRule != null) {
            count += mDatasRule.size();
        }
        // This adds the rule heading's row.
        count = count + 1;
        if (mNormalDatas != null) {
            count += mNormalDatas.size();
        }
        // This adds the normal heading's row.
        count = count + 1;

        return count;
    }

    /**
     * The branches are checked in order. The rule heading and normal heading are matched before
     * the range tests, so those ranges never claim a heading position.
     */
    @Override
    public int getItemViewType(int position) {

        if (position == 0) {
            return ABNORMAL_TITTLE;
        }else if(position == mDatas.size() + 1){
            return ABNORMAL_TITLE_RULE;
        } else if ((mDatas.size() + 1 + 1 + mDatasRule.size()) == position) {
            return NORMAL_TITTLE;
        } else if (position > (mDatas.size() + 1 + 1 + mDatasRule.size())) {
            return NORMAL_LIST;
        }else if((mDatas.size() + 1 + 1 + mDatasRule.size()) >= position && position > mDatas.size() + 1){
            return ABNORMAL_LIST_RULE;
        } else {
            return ABNORMAL_LIST;
        }

    }

    /**
     * Returns the listener last set, which may be null if none was set.
     */
    public NewAbnormalHeartListAdapter.OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    /**
     * Takes effect on rows bound after this call. Rows already bound keep lambdas that read the
     * field when they run, so those also use the new listener.
     */
    public void setOnItemClickListener(NewAbnormalHeartListAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Holder for the first abnormal heading. It keeps only the heading text view.
     */
    class AbnormalTittleViewHolder extends RecyclerView.ViewHolder {
        TextView tvHintTittle;

        AbnormalTittleViewHolder(View v) {
            super(v);
            tvHintTittle = v.findViewById(R.id.tvHintTittle);
        }
    }

    /**
     * Holder for the rule heading. It has the same layout as the abnormal heading, but a separate
     * class so that onBindViewHolder can tell the two apart.
     */
    class AbnormalRuleTittleViewHolder extends RecyclerView.ViewHolder {
        TextView tvHintTittle;

        AbnormalRuleTittleViewHolder(View v) {
            super(v);
            tvHintTittle = v.findViewById(R.id.tvHintTittle);
        }
    }

    /**
     * Holder for the normal heading. Its class alone picks the green label in onBindViewHolder.
     */
    class NormalTittleViewHolder extends RecyclerView.ViewHolder {
        TextView tvHintTittle;

        NormalTittleViewHolder(View v) {
            super(v);
            tvHintTittle = v.findViewById(R.id.tvHintTittle);
        }
    }

    /**
     * Holder for rows of the first abnormal section. Its fields match the rule holder one for one,
     * but the separate class sends binding to the mDatas index.
     */
    class HintViewHolder extends RecyclerView.ViewHolder {
        TextView tvTime;
        TextView oTimeTv;
        RelativeLayout itemRelay;
        ImageView arrowImg;
        TextView tvDate;
        MyWebView myWebView, chartBreath, chartBodyPos, chartBodyPos2;
        LinearLayout llWebView, llHeart, llBreath, llBody;
        TextView tvSnoringCount,tvBodyLevel;
        TextView tvContent, tvUnit;
        LinearLayout llBreathSnoring, llBreathBody;
        RelativeLayout rlTitle02;

        /**
         * Looks up every child of the row layout once, so binding does not search the view tree
         * again.
         */
        private HintViewHolder(View v) {
            super(v);
            tvTime = v.findViewById(R.id.tvTitle);
            oTimeTv = v.findViewById(R.id.oTimeTv);
            itemRelay = v.findViewById(R.id.item_relay);
            arrowImg = v.findViewById(R.id.arrowImg);
            tvDate = v.findViewById(R.id.tvDate);
            myWebView = v.findViewById(R.id.chart);
            chartBreath = v.findViewById(R.id.chartBreath);
            chartBodyPos = v.findViewById(R.id.chartBodyPos);
            chartBodyPos2 = v.findViewById(R.id.chartBodyPos2);
            llWebView = v.findViewById(R.id.llWebView);
            llHeart = v.findViewById(R.id.llHeart);
            llBreath = v.findViewById(R.id.llBreath);
            llBody = v.findViewById(R.id.llBody);
            tvSnoringCount = v.findViewById(R.id.tv_snoring_count);
            tvBodyLevel = v.findViewById(R.id.tv_body_level);
            tvContent = v.findViewById(R.id.tvContent);
            tvUnit = v.findViewById(R.id.tvUnit);
            llBreathSnoring = v.findViewById(R.id.ll_breath_snoring);
            llBreathBody = v.findViewById(R.id.ll_breath_body);
            rlTitle02 = v.findViewById(R.id.rl_title_02);

        }
    }

    /**
     * Holder for rule rows. It uses the abnormal row layout, and its class sends binding to the
     * mDatasRule index.
     */
    class HintRuleViewHolder extends RecyclerView.ViewHolder {
        TextView tvTime;
        TextView oTimeTv;
        RelativeLayout itemRelay;
        ImageView arrowImg;
        TextView tvDate;
        MyWebView myWebView, chartBreath, chartBodyPos, chartBodyPos2;
        LinearLayout llWebView, llHeart, llBreath, llBody;
        TextView tvSnoringCount,tvBodyLevel;
        TextView tvContent, tvUnit;
        LinearLayout llBreathSnoring, llBreathBody;
        RelativeLayout rlTitle02;

        private HintRuleViewHolder(View v) {
            super(v);
            tvTime = v.findViewById(R.id.tvTitle);
            oTimeTv = v.findViewById(R.id.oTimeTv);
            itemRelay = v.findViewById(R.id.item_relay);
            arrowImg = v.findViewById(R.id.arrowImg);
            tvDate = v.findViewById(R.id.tvDate);
            myWebView = v.findViewById(R.id.chart);
            chartBreath = v.findViewById(R.id.chartBreath);
            chartBodyPos = v.findViewById(R.id.chartBodyPos);
            chartBodyPos2 = v.findViewById(R.id.chartBodyPos2);
            llWebView = v.findViewById(R.id.llWebView);
            llHeart = v.findViewById(R.id.llHeart);
            llBreath = v.findViewById(R.id.llBreath);
            llBody = v.findViewById(R.id.llBody);
            tvSnoringCount = v.findViewById(R.id.tv_snoring_count);
            tvBodyLevel = v.findViewById(R.id.tv_body_level);
            tvContent = v.findViewById(R.id.tvContent);
            tvUnit = v.findViewById(R.id.tvUnit);
            llBreathSnoring = v.findViewById(R.id.ll_breath_snoring);
            llBreathBody = v.findViewById(R.id.ll_breath_body);
            rlTitle02 = v.findViewById(R.id.rl_title_02);

        }
    }

    /**
     * Holder for normal rows. It is built from the normal row layout with the same ids as the
     * abnormal rows.
     */
    class NormalViewHolder extends RecyclerView.ViewHolder {
        TextView tvTime;
        TextView oTimeTv;
        RelativeLayout itemRelay;
        ImageView arrowImg;
        TextView tvDate;
        MyWebView myWebView, chartBreath, chartBodyPos, chartBodyPos2;
        LinearLayout llWebView, llHeart, llBreath, llBody;
        TextView tvSnoringCount,tvBodyLevel;
        TextView tvContent, tvUnit;
        LinearLayout llBreathSnoring, llBreathBody;
        RelativeLayout rlTitle02;


        private NormalViewHolder(View v) {
            super(v);
            tvTime = v.findViewById(R.id.tvTitle);
            oTimeTv = v.findViewById(R.id.oTimeTv);
            itemRelay = v.findViewById(R.id.item_relay);
            arrowImg = v.findViewById(R.id.arrowImg);
            tvDate = v.findViewById(R.id.tvDate);
            myWebView = v.findViewById(R.id.chart);
            chartBreath = v.findViewById(R.id.chartBreath);
            chartBodyPos = v.findViewById(R.id.chartBodyPos);
            chartBodyPos2 = v.findViewById(R.id.chartBodyPos2);
            llWebView = v.findViewById(R.id.llWebView);
            llHeart = v.findViewById(R.id.llHeart);
            llBreath = v.findViewById(R.id.llBreath);
            llBody = v.findViewById(R.id.llBody);
            tvSnoringCount = v.findViewById(R.id.tv_snoring_count);
            tvBodyLevel = v.findViewById(R.id.tv_body_level);
            tvContent = v.findViewById(R.id.tvContent);
            tvUnit = v.findViewById(R.id.tvUnit);
            llBreathSnoring = v.findViewById(R.id.ll_breath_snoring);
            llBreathBody = v.findViewById(R.id.ll_breath_body);
            rlTitle02 = v.findViewById(R.id.rl_title_02);
        }
    }

    /**
     * Callbacks supplied by the screen that hosts the list.
     */
    public interface OnItemClickListener {
        void onItemClick(String position);

        void onItemLongClick(View view);

        /**
         * Called with the time point as day, and with "0" for the heart chart, "1" for the breath
         * chart or "3" for either body chart.
         */
        void showAlertChart(String userId, String deviceId, String day, String type, String timeZone);
    }

    /**
     * Loads the heart chart into the web view. The day argument is the row's time point string.
     * Each call re-applies the same settings before loading, so a reused web view is set up the
     * same way each time.
     */
    private void setWebViewData(MyWebView webview, String userId, String deviceId, String day) {
        Log.i("===WebLoad===", "加载web" + userId + "----" + deviceId + "------" + day);

        webview.setJavaScriptEnabled(true);
        webview.setBuiltInZoomControls(true);
        webview.setUseWideViewPort(true);
        webview.setDisplayZoomControls(false);
        webview.setLayoutAlgorithm();
        webview.setSupportZoom(true);
        // Builds the query from the ids, the time point and the timeZone field by plain string
        // joining, then loads the page.
        String url = BaseUrl.heartArray3JSP + "?userId=" + userId + "&deviceId=" + deviceId + "&date=" + day + "&timeZone=" + timeZone;
        webview.loadUrl(url);
    }

    /**
     * Loads the breath chart for the time point, with the same web view settings as the heart
     * chart but a different base page.
     */
    private void setWebViewBreathData(MyWebView webview, String userId, String deviceId, String day) {
        Log.i("===WebLoad===", "加载web---breath" + userId + "----" + deviceId + "------" + day);
        webview.setJavaScriptEnabled(true);
        webview.setBuiltInZoomControls(true);
        webview.setUseWideViewPort(true);
        webview.setDisplayZoomControls(false);
        webview.setLayoutAlgorithm();
        webview.setSupportZoom(true);
        // The query has the same four parameters as the heart chart, and the time zone again comes
        // from the field.
        webview.loadUrl(BaseUrl.respArray1JSP + "?userId=" + userId + "&deviceId=" + deviceId + "&date=" + day + "&timeZone=" + timeZone);

    }

    /**
     * Loads the first body chart page for the time point into the given web view, with the same
     * settings and parameters as the other charts.
     */
    private void setWebViewBodyData(MyWebView webview, String userId, String deviceId, String day) {
        webview.setJavaScriptEnabled(true);
        webview.setBuiltInZoomControls(true);
        webview.setUseWideViewPort(true);
        webview.setDisplayZoomControls(false);
        webview.setLayoutAlgorithm();
        webview.setSupportZoom(true);
        webview.loadUrl(BaseUrl.bodyArray2JSP + "?userId=" + userId + "&deviceId=" + deviceId + "&date=" + day + "&timeZone=" + timeZone);

    }

    /**
     * Loads the second body chart page. It differs from setWebViewBodyData only in the base page
     * constant.
     */
    private void setWebViewBodyData2(MyWebView webview, String userId, String deviceId, String day) {
        webview.setJavaScriptEnabled(true);
        webview.setBuiltInZoomControls(true);
        webview.setUseWideViewPort(true);
        webview.setDisplayZoomControls(false);
        webview.setLayoutAlgorithm();
        webview.setSupportZoom(true);
        webview.loadUrl(BaseUrl.bodyArray11JSP + "?userId=" + userId + "&deviceId=" + deviceId + "&date=" + day + "&timeZone=" + timeZone);

    }

}
