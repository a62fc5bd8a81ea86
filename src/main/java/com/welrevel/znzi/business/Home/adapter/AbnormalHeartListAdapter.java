/*
 * Backs a RecyclerView that shows heart-rate records in two sections: a header and rows for the
 * abnormal records, then a header and rows for the normal records. getItemCount and
 * getItemViewType map each adapter position onto a section, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder fills a row with one record's heart value, snoring count,
 * body-movement level and times. Tapping a record row expands it, and the three setWebView helpers
 * then load heart, breath and body-position charts. All of these are keyed by the shared userId
 * and deviceId plus that record's time point. Taps on a chart go to the listener given to
 * setOnItemClickListener.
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
import com.welrevel.znzi.business.HealthData.bean.HeartBeatDataBean;
import com.welrevel.znzi.utils.Utils;
import com.welrevel.znzi.widget.webview.MyWebView;

import java.util.List;

/**
 * Record rows and headers share one flat position space, so every index used in onBindViewHolder
 * is derived from mDatas.size() and the two header slots.
 */
public class AbnormalHeartListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * Abnormal records; record i is shown at adapter position i + 1, right after the abnormal
     * header.
     */
    private List<HeartBeatDataBean.unNormalHeatRateStatus> mDatas;
    /**
     * Normal records; they come after every abnormal row and the normal header.
     */
    private List<HeartBeatDataBean.normalHeatRateStatus> mNormalDatas;
    private OnItemClickListener onItemClickListener;
    /**
     * Passed unchanged into every chart URL and every showAlertChart call, together with deviceId.
     */
    private String userId;
    private String deviceId;
    /**
     * Set by the constructor and cleared by onBindViewHolder once it auto-expands a row, so only
     * one row per adapter instance ever opens by itself; later binds of that same position show it
     * collapsed.
     */
    private boolean isFirst = false;

    /**
     * View-type codes returned by getItemViewType and tested in onCreateViewHolder; the two title
     * codes share one layout.
     */
    private static final int ABNORMAL_TITTLE = 1;
    private static final int NORMAL_TITTLE = 2;
    private static final int ABNORMAL_LIST = 3;
    private static final int NORMAL_LIST = 4;

    public AbnormalHeartListAdapter(Context context, List<HeartBeatDataBean.unNormalHeatRateStatus> data, List<HeartBeatDataBean.normalHeatRateStatus> normalHeartDatas, String userId, String deviceId) {
        this.mContext = context;
        // Stores the caller's list references, not copies; getItemCount and getItemViewType read
        // their current sizes on every call.
        this.mDatas = data;
        this.mNormalDatas = normalHeartDatas;
        this.userId = userId;
        this.deviceId = deviceId;
        isFirst = true;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Both header types inflate the same layout; only the holder class differs, and
        // onBindViewHolder uses that class to choose the title text and the list to check.
        if (viewType == ABNORMAL_TITTLE) {
            View view = inflater.inflate(R.layout.list_hint_tittle_layout, parent, false);
            holder = new AbnormalTittleViewHolder(view);
        } else if (viewType == ABNORMAL_LIST) {
            // Abnormal record rows get HintViewHolder.
            View view = inflater.inflate(R.layout.abnormal_heart_list_item_layout, parent, false);
            holder = new HintViewHolder(view);
        } else if (viewType == NORMAL_TITTLE) {
            View view = inflater.inflate(R.layout.list_hint_tittle_layout, parent, false);
            holder = new NormalTittleViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.normal_heart_list_item_layout, parent, false);
            holder = new NormalViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // Dispatch is by holder class, and each view type maps to exactly one class.
        if (holder instanceof AbnormalHeartListAdapter.AbnormalTittleViewHolder) {
            AbnormalHeartListAdapter.AbnormalTittleViewHolder viewHolder = (AbnormalHeartListAdapter.AbnormalTittleViewHolder) holder;
            // An empty section keeps its header position, but the title text is hidden.
            if (mDatas.size() == 0) {
                viewHolder.tvHintTittle.setVisibility(View.GONE);
            } else {
                viewHolder.tvHintTittle.setVisibility(View.VISIBLE);
                viewHolder.tvHintTittle.setText(R.string.abnormal_list_heart);
            }
        } else if (holder instanceof AbnormalHeartListAdapter.NormalTittleViewHolder) {
            AbnormalHeartListAdapter.NormalTittleViewHolder viewHolder = (AbnormalHeartListAdapter.NormalTittleViewHolder) holder;
            if (mNormalDatas.size() == 0) {
                viewHolder.tvHintTittle.setVisibility(View.GONE);
            } else {
                viewHolder.tvHintTittle.setVisibility(View.VISIBLE);
                viewHolder.tvHintTittle.setText(R.string.normal_list_heart);
            }
        } else {
            // Record rows: HintViewHolder for the abnormal section, NormalViewHolder for the
            // normal one; both branches fill the same view set.
            if (holder instanceof AbnormalHeartListAdapter.HintViewHolder) {
                final AbnormalHeartListAdapter.HintViewHolder viewHolder = (AbnormalHeartListAdapter.HintViewHolder) holder;
                // Abnormal rows start at position 1, after the header, so position 1 maps to index
                // 0.
                final HeartBeatDataBean.unNormalHeatRateStatus unNormalHeatRate = mDatas.get(position - 1);
                // Every displayed time and all three chart URLs are derived from the time point,
                // so rows with an empty one are shown cleared and collapsed.
                if (!unNormalHeatRate.getTimePoint().isEmpty()) {
                    // The summary strip is hidden only when the snoring count and the
                    // body-movement state are both empty; otherwise each of the two parts is shown
                    // or hidden on its own.
                    if (StringUtils.isEmpty(unNormalHeatRate.getSnoreCount()) &&
                            StringUtils.isEmpty(unNormalHeatRate.getStayState())) {
                        viewHolder.rlTitle02.setVisibility(View.GONE);
                    } else {
                        viewHolder.rlTitle02.setVisibility(View.VISIBLE);
                        if (StringUtils.isEmpty(unNormalHeatRate.getSnoreCount())) {
                            viewHolder.llBreathSnoring.setVisibility(View.GONE);
                        } else {
                            viewHolder.llBreathSnoring.setVisibility(View.VISIBLE);
                            viewHolder.tvSnoringCount.setText(unNormalHeatRate.getSnoreCount());// 鼾声次数
                        }

                        if (StringUtils.isEmpty(unNormalHeatRate.getStayState())) {
                            viewHolder.llBreathBody.setVisibility(View.GONE);
                        } else {
                            viewHolder.llBreathBody.setVisibility(View.VISIBLE);
                            String level = "";
                            // Maps state codes "0", "1" and "2" to three level strings; any other
                            // code leaves the label as an empty string.
                            switch (unNormalHeatRate.getStayState()) {
                                case "0":
                                    level = mContext.getResources().getString(R.string.body_level_normal);
                                    break;
                                case "1":
                                    level =  mContext.getResources().getString(R.string.body_level_more);
                                    break;
                                case "2":
                                    level = mContext.getResources().getString(R.string.body_level_too_more);
                                    break;
                                default:
                                    break;
                            }
                            viewHolder.tvBodyLevel.setText(level);// 体动等级
                        }
                    }

                    // Value and unit are shown or hidden together.
                    if (StringUtils.isEmpty(unNormalHeatRate.getHeartVal())) {
                        viewHolder.tvContent.setVisibility(View.GONE);
                        viewHolder.tvUnit.setVisibility(View.GONE);
                    } else {
                        viewHolder.tvContent.setVisibility(View.VISIBLE);
                        viewHolder.tvUnit.setVisibility(View.VISIBLE);
                        viewHolder.tvContent.setText(unNormalHeatRate.getHeartVal());
                    }
                    // The same time point feeds three views: Utils turns it into a time text and a
                    // date text, and oTimeTv shows the raw string.
                    viewHolder.tvTime.setText(Utils.formatDateHHmm(unNormalHeatRate.getTimePoint()));
                    viewHolder.oTimeTv.setText(unNormalHeatRate.getTimePoint());
                    viewHolder.tvDate.setText(Utils.formatDateyyyyMMdd(unNormalHeatRate.getTimePoint()));


                    // Auto-expands the first abnormal row once; position 1 is that row whenever
                    // mDatas is non-empty. The charts are loaded here because the click handler
                    // below loads them only when a row is expanded by a tap.
                    if (position == 1 && isFirst == true) {//打开第一个
                        viewHolder.arrowImg.setSelected(true);
                        setWebViewData(viewHolder.myWebView, userId, deviceId, unNormalHeatRate.getTimePoint());
                        setWebViewBreathData(viewHolder.chartBreath, userId, deviceId, unNormalHeatRate.getTimePoint());
                        setWebViewBodyData(viewHolder.chartBodyPos, userId, deviceId, unNormalHeatRate.getTimePoint());
                        viewHolder.llWebView.setVisibility(View.VISIBLE);
                        // Cleared only on this path, so if the first abnormal record has an empty
                        // time point the flag stays set.
                        isFirst = false;
                    } else {
                        // Every other bind collapses the row, so a recycled holder never keeps the
                        // expanded state of the record it showed before.
                        viewHolder.arrowImg.setSelected(false);
                        viewHolder.llWebView.setVisibility(View.GONE);
                    }
                    // A tap toggles the expanded state, which is kept in arrowImg's selected flag.
                    // Each expand reloads all three chart URLs, while a collapse only hides the
                    // panel. The listener captures this record's time point and is replaced on
                    // every bind.
                    viewHolder.itemRelay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (viewHolder.arrowImg.isSelected()) {
                                viewHolder.arrowImg.setSelected(false);
                                viewHolder.llWebView.setVisibility(View.GONE);
                            } else {
                                viewHolder.arrowImg.setSelected(true);
                                setWebViewData(((HintViewHolder) holder).myWebView, userId, deviceId, unNormalHeatRate.getTimePoint());
                                setWebViewBreathData(((HintViewHolder) holder).chartBreath, userId, deviceId, unNormalHeatRate.getTimePoint());
                                setWebViewBodyData(((HintViewHolder) holder).chartBodyPos, userId, deviceId, unNormalHeatRate.getTimePoint());
                                viewHolder.llWebView.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                    // A chart tap passes the record's time point and a chart type code: "0" for
                    // the heart chart, "1" for breath, "3" for body position. onItemClickListener
                    // is dereferenced without a check, so it must be set by the time a chart is
                    // tapped.
                    viewHolder.myWebView.setWebViewOnClickListener(new MyWebView.WebViewOnClickListener() {
                        @Override
                        public void OnClick() {
                            onItemClickListener.showAlertChart(userId, deviceId, unNormalHeatRate.getTimePoint(), "0");
                        }
                    });
                    viewHolder.chartBreath.setWebViewOnClickListener(new MyWebView.WebViewOnClickListener() {
                        @Override
                        public void OnClick() {
                            onItemClickListener.showAlertChart(userId, deviceId, unNormalHeatRate.getTimePoint(), "1");
                        }
                    });
                    viewHolder.chartBodyPos.setWebViewOnClickListener(new MyWebView.WebViewOnClickListener() {
                        @Override
                        public void OnClick() {
                            onItemClickListener.showAlertChart(userId, deviceId, unNormalHeatRate.getTimePoint(), "3");
                        }
                    });

                } else {
                    // Also removes the row's click listener, so a reused holder cannot be expanded
                    // with the previous record's charts.
                    viewHolder.tvTime.setText("");
                    viewHolder.oTimeTv.setText("");
                    viewHolder.tvDate.setText("");
                    viewHolder.rlTitle02.setVisibility(View.GONE);
                    viewHolder.tvContent.setVisibility(View.GONE);
                    viewHolder.tvUnit.setVisibility(View.GONE);
                    viewHolder.arrowImg.setSelected(false);
                    viewHolder.llWebView.setVisibility(View.GONE);
                    viewHolder.itemRelay.setOnClickListener(null);
                }
            } else if (holder instanceof AbnormalHeartListAdapter.NormalViewHolder) {
                final AbnormalHeartListAdapter.NormalViewHolder viewHolder = (AbnormalHeartListAdapter.NormalViewHolder) holder;
                // Normal rows start after the abnormal header, the abnormal rows and the normal
                // header, hence the offset of mDatas.size() + 2. With 3 abnormal records, position
                // 5 is the first normal row and maps to index 0.
                final HeartBeatDataBean.normalHeatRateStatus unNormalHeatRate = mNormalDatas.get(position - mDatas.size() - 2);
                if (!unNormalHeatRate.getTimePoint().isEmpty()) {
                    if (StringUtils.isEmpty(unNormalHeatRate.getSnoreCount()) &&
                            StringUtils.isEmpty(unNormalHeatRate.getStayState())) {
                        viewHolder.rlTitle02.setVisibility(View.GONE);
                    } else {
                        viewHolder.rlTitle02.setVisibility(View.VISIBLE);
                        if (StringUtils.isEmpty(unNormalHeatRate.getSnoreCount())) {
                            viewHolder.llBreathSnoring.setVisibility(View.GONE);
                        } else {
                            viewHolder.llBreathSnoring.setVisibility(View.VISIBLE);
                            viewHolder.tvSnoringCount.setText(unNormalHeatRate.getSnoreCount());// 鼾声次数
                        }

                        if (StringUtils.isEmpty(unNormalHeatRate.getStayState())) {
                            viewHolder.llBreathBody.setVisibility(View.GONE);
                        } else {
                            viewHolder.llBreathBody.setVisibility(View.VISIBLE);
                            String level = "";
                            switch (unNormalHeatRate.getStayState()) {
                                case "0":
                                    level = mContext.getResources().getString(R.string.body_level_normal);
                                    break;
                                case "1":
                                    level = mContext.getResources().getString(R.string.body_level_more);
                                    break;
                                case "2":
                                    level = mContext.getResources().getString(R.string.body_level_too_more);
                                    break;
                                default:
                                    break;
                            }
                            viewHolder.tvBodyLevel.setText(level);// 体动等级

                        }
                    }
                    if (StringUtils.isEmpty(unNormalHeatRate.getHeartVal())) {
                        viewHolder.tvContent.setVisibility(View.GONE);
                        viewHolder.tvUnit.setVisibility(View.GONE);
                    } else {
                        viewHolder.tvContent.setVisibility(View.VISIBLE);
                        viewHolder.tvUnit.setVisibility(View.VISIBLE);
                        viewHolder.tvContent.setText(unNormalHeatRate.getHeartVal());
                    }

                    // Same formatting as in the abnormal branch: formatted time, raw time point,
                    // formatted date.
                    viewHolder.tvTime.setText(Utils.formatDateHHmm(unNormalHeatRate.getTimePoint()));
                    viewHolder.oTimeTv.setText(unNormalHeatRate.getTimePoint());
                    viewHolder.tvDate.setText(Utils.formatDateyyyyMMdd(unNormalHeatRate.getTimePoint()));


                    // Position 2 is the first normal row only when mDatas is empty (abnormal
                    // header at 0, normal header at 1). Otherwise normal rows start at position 3
                    // or later, so no normal row auto-expands.
                    if (position == 2 && isFirst == true) {//打开第一个
                        viewHolder.arrowImg.setSelected(true);
                        setWebViewData(viewHolder.myWebView, userId, deviceId, unNormalHeatRate.getTimePoint());
                        setWebViewBreathData(viewHolder.chartBreath, userId, deviceId, unNormalHeatRate.getTimePoint());
                        setWebViewBodyData(viewHolder.chartBodyPos, userId, deviceId, unNormalHeatRate.getTimePoint());
                        viewHolder.llWebView.setVisibility(View.VISIBLE);
                        isFirst = false;
                    } else {
                        viewHolder.arrowImg.setSelected(false);
                        viewHolder.llWebView.setVisibility(View.GONE);
                    }
                    // Same toggle-and-reload behaviour as the abnormal rows, using this holder's
                    // own three charts.
                    viewHolder.itemRelay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (viewHolder.arrowImg.isSelected()) {
                                viewHolder.arrowImg.setSelected(false);
                                viewHolder.llWebView.setVisibility(View.GONE);
                            } else {
                                viewHolder.arrowImg.setSelected(true);
                                setWebViewData(((NormalViewHolder) holder).myWebView, userId, deviceId, unNormalHeatRate.getTimePoint());
                                setWebViewBreathData(((NormalViewHolder) holder).chartBreath, userId, deviceId, unNormalHeatRate.getTimePoint());
                                setWebViewBodyData(((NormalViewHolder) holder).chartBodyPos, userId, deviceId, unNormalHeatRate.getTimePoint());
                                viewHolder.llWebView.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                    // Same chart type codes as the abnormal rows: "0" heart, "1" breath, "3" body
                    // position.
                    viewHolder.myWebView.setWebViewOnClickListener(new MyWebView.WebViewOnClickListener() {
                        @Override
                        public void OnClick() {
                            onItemClickListener.showAlertChart(userId, deviceId, unNormalHeatRate.getTimePoint(), "0");
                        }
                    });
                    viewHolder.chartBreath.setWebViewOnClickListener(new MyWebView.WebViewOnClickListener() {
                        @Override
                        public void OnClick() {
                            onItemClickListener.showAlertChart(userId, deviceId, unNormalHeatRate.getTimePoint(), "1");
                        }
                    });
                    viewHolder.chartBodyPos.setWebViewOnClickListener(new MyWebView.WebViewOnClickListener() {
                        @Override
                        public void OnClick() {
                            onItemClickListener.showAlertChart(userId, deviceId, unNormalHeatRate.getTimePoint(), "3");
                        }
                    });

                }

            }
        }
    }


    @Override
    public int getItemCount() {
        // Each list adds its size plus one header, and a null list adds nothing. Example: 3
        // abnormal and 2 normal records give 4 + 3 = 7 positions.
        int itemCount = 0;
        if (mDatas != null) {
            itemCount += mDatas.size() + 1;
        }
        if (mNormalDatas != null) {
            itemCount += mNormalDatas.size() + 1;
        }
        return itemCount;
    }


    @Override
    public int getItemViewType(int position) {

        // With mDatas.size() == 3: position 0 is the abnormal header, 1–3 are abnormal rows, 4 is
        // the normal header, and 5 onward are normal rows. With an empty abnormal list the normal
        // header sits at position 1.
        if (position == 0) {
            return ABNORMAL_TITTLE;
        } else if (position == mDatas.size() + 1) {
            return NORMAL_TITTLE;
        }else if (position > mDatas.size() + 1) {
            return NORMAL_LIST;
        }else{
            // Only positions 1 through mDatas.size() reach this branch.
            return ABNORMAL_LIST;
        }


    }

    /**
     * Holder for abnormal rows, inflated from abnormal_heart_list_item_layout. It looks up the
     * same ids as NormalViewHolder, and onBindViewHolder uses the found views without null checks,
     * so each row layout must define every id it uses.
     */
    class HintViewHolder extends RecyclerView.ViewHolder {
        TextView tvTime;
        TextView oTimeTv;
        /**
         * Tap target that toggles the chart panel.
         */
        RelativeLayout itemRelay;
        /**
         * Its selected flag is the row's expanded state, which the click handler reads and flips.
         */
        ImageView arrowImg;
        TextView tvDate;
        MyWebView myWebView;
        MyWebView chartBreath;
        MyWebView chartBodyPos;
        /**
         * Container of the three charts; its visibility always matches arrowImg's selected flag.
         */
        LinearLayout llWebView;
        LinearLayout llHeart;
        LinearLayout llBreath;
        LinearLayout llBody;
        // BEGIN 添加呼吸心跳摘要
        TextView tvSnoringCount;
        TextView tvBodyLevel;
        TextView tvContent;
        TextView tvUnit;
        LinearLayout llBreathSnoring;
        LinearLayout llBreathBody;
        /**
         * Summary strip holding the snoring and body-movement parts; it is hidden when both are
         * empty.
         */
        RelativeLayout rlTitle02;
        // END   添加呼吸心跳摘要

        public HintViewHolder(View view) {
            super(view);
            tvTime = view.findViewById(R.id.tvTitle);
            oTimeTv = view.findViewById(R.id.oTimeTv);
            itemRelay = view.findViewById(R.id.item_relay);
            arrowImg = view.findViewById(R.id.arrowImg);
            tvDate = view.findViewById(R.id.tvDate);
            myWebView = view.findViewById(R.id.chart);
            chartBreath = view.findViewById(R.id.chartBreath);
            chartBodyPos = view.findViewById(R.id.chartBodyPos);
            llWebView = view.findViewById(R.id.llWebView);
            llHeart = view.findViewById(R.id.llHeart);
            llBreath = view.findViewById(R.id.llBreath);
            llBody = view.findViewById(R.id.llBody);
            // BEGIN 添加呼吸心跳摘要
            tvSnoringCount = view.findViewById(R.id.tv_snoring_count);
            tvBodyLevel = view.findViewById(R.id.tv_body_level);
            tvContent = view.findViewById(R.id.tvContent);
            tvUnit = view.findViewById(R.id.tvUnit);
            llBreathSnoring = view.findViewById(R.id.ll_breath_snoring);
            llBreathBody = view.findViewById(R.id.ll_breath_body);
            rlTitle02 =  view.findViewById(R.id.rl_title_02);
            // END   添加呼吸心跳摘要
        }
    }

    /**
     * Holder for normal rows, inflated from normal_heart_list_item_layout; its fields and lookups
     * match HintViewHolder one for one.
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
        LinearLayout llWebView;
        LinearLayout llHeart;
        LinearLayout llBreath;
        LinearLayout llBody;
        // BEGIN 添加呼吸心跳摘要
        TextView tvSnoringCount;
        TextView tvBodyLevel;
        TextView tvContent;
        TextView tvUnit;
        LinearLayout llBreathSnoring;
        LinearLayout llBreathBody;
        RelativeLayout rlTitle02;
        // END   添加呼吸心跳摘要

        public NormalViewHolder(View view) {
            super(view);
            tvTime = view.findViewById(R.id.tvTitle);
            oTimeTv = view.findViewById(R.id.oTimeTv);
            itemRelay = view.findViewById(R.id.item_relay);
            arrowImg = view.findViewById(R.id.arrowImg);
            tvDate = view.findViewById(R.id.tvDate);
            myWebView = view.findViewById(R.id.chart);
            chartBreath = view.findViewById(R.id.chartBreath);
            chartBodyPos = view.findViewById(R.id.chartBodyPos);
            llWebView = view.findViewById(R.id.llWebView);
            llHeart = view.findViewById(R.id.llHeart);
            llBreath = view.findViewById(R.id.llBreath);
            llBody = view.findViewById(R.id.llBody);

            // BEGIN 添加呼吸心跳摘要
            tvSnoringCount = view.findViewById(R.id.tv_snoring_count);
            tvBodyLevel = view.findViewById(R.id.tv_body_level);
            tvContent = view.findViewById(R.id.tvContent);
            tvUnit = view.findViewById(R.id.tvUnit);
            llBreathSnoring = view.findViewById(R.id.ll_breath_snoring);
            llBreathBody = view.findViewById(R.id.ll_breath_body);
            rlTitle02 =  view.findViewById(R.id.rl_title_02);
            // END   添加呼吸心跳摘要
        }
    }

    /**
     * Separate header classes, over one shared layout, let onBindViewHolder decide which title and
     * which list size apply.
     */
    class AbnormalTittleViewHolder extends RecyclerView.ViewHolder {
        TextView tvHintTittle;

        public AbnormalTittleViewHolder(View view) {
            super(view);
            tvHintTittle = view.findViewById(R.id.tvHintTittle);
        }
    }

    class NormalTittleViewHolder extends RecyclerView.ViewHolder {
        TextView tvHintTittle;

        public NormalTittleViewHolder(View view) {
            super(view);
            tvHintTittle = view.findViewById(R.id.tvHintTittle);
        }
    }

    /**
     * Callback to the screen that hosts the list.
     */
    public interface OnItemClickListener {
        void onItemClick(String url);

        void onItemLongClick(View v);

        /**
         * Called from chart taps with the record's time point as tag and chartType "0", "1" or
         * "3".
         */
        void showAlertChart(String userId, String deviceId, String tag, String chartType);
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    /**
     * Plain setter that triggers no rebind. The chart tap handlers read the field only when a tap
     * happens, so a listener set after binding still takes effect.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Loads the heart chart. It enables JavaScript and zoom with the zoom buttons hidden, then
     * requests heartArray3JSP with userId, deviceId and the time point as the date query
     * parameter, joined by string concatenation.
     */
    private void setWebViewData(MyWebView mChart, String userId, String deviceId, String time) {
        // Logs the ids and time point for each load under the tag ===WebLoad===.
        Log.i("===WebLoad===", "加载web" + userId + "----" + deviceId + "------" + time);
        mChart.setJavaScriptEnabled(true);
        mChart.setBuiltInZoomControls(true);
        mChart.setUseWideViewPort(true);
        mChart.setDisplayZoomControls(false);
        mChart.setLayoutAlgorithm();
        mChart.setSupportZoom(true);
        mChart.loadUrl(BaseUrl.heartArray3JSP+"?userId=" + userId + "&deviceId=" + deviceId + "&date=" + time);
    }

    //呼吸
    private void setWebViewBreathData(MyWebView mChart, String userId, String deviceId, String time) {
        // Same WebView settings and query string as setWebViewData; only the base URL,
        // respArray1JSP, differs.
        Log.i("===WebLoad===", "加载web---breath" + userId + "----" + deviceId + "------" + time);

        mChart.setJavaScriptEnabled(true);
        mChart.setBuiltInZoomControls(true);
        mChart.setUseWideViewPort(true);
        mChart.setDisplayZoomControls(false);
        mChart.setLayoutAlgorithm();
        mChart.setSupportZoom(true);
        mChart.loadUrl(BaseUrl.respArray1JSP+"?userId=" + userId + "&deviceId=" + deviceId + "&date=" + time);
    }

    //体位
    private void setWebViewBodyData(MyWebView mChart, String userId, String deviceId, String time) {
        // Same settings and query string, requesting bodyArray2JSP; unlike the other two loaders
        // it writes no log line.
        mChart.setJavaScriptEnabled(true);
        mChart.setBuiltInZoomControls(true);
        mChart.setUseWideViewPort(true);
        mChart.setDisplayZoomControls(false);
        mChart.setLayoutAlgorithm();
        mChart.setSupportZoom(true);
        mChart.loadUrl(BaseUrl.bodyArray2JSP+"?userId=" + userId + "&deviceId=" + deviceId + "&date=" + time);
    }

}
