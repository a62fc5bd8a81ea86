/*
 * Shows abnormal and normal heart-rate records in one RecyclerView, each list preceded by a header
 * row. Positions run: abnormal header at 0, abnormal rows 1 to n, normal header at n+1, then
 * normal rows, where n is the abnormal list size. getItemViewType derives the type from that
 * layout, onCreateViewHolder inflates the matching layout, and onBindViewHolder maps the position
 * back into the right list. Each data row can expand to show three web charts loaded with the
 * shared user id, device id and the row's time point, and isFirst expands one eligible row once.
 * Tapping a chart passes those values to the listener's showAlertChart.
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
 * 异常列表适配器
 */
public class AbnormalListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used for resource lookups of the body-level strings in onBindViewHolder; inflation uses the
     * parent's context instead.
     */
    private Context mContext;
    /**
     * Abnormal records, held by reference: the adapter reads this same list object, so its size
     * drives the item count and every position calculation.
     */
    private List<HeartBeatDataBean.unNormalHeatRate> mDatas;
    /**
     * Normal records, also held by reference; they are indexed after the abnormal block and the
     * normal header.
     */
    private List<HeartBeatDataBean.normalHeatRate> mNormalDatas;

    /**
     * View types returned by getItemViewType and consumed by onCreateViewHolder; the two headers
     * need distinct types so that they get distinct holder classes.
     */
    private static final int ABNORMAL_TITTLE = 1;
    private static final int NORMAL_TITTLE = 2;

    private static final int ABNORMAL_LIST = 3;
    private static final int NORMAL_LIST = 4;

    /**
     * True until one data row has been auto-expanded during binding; the constructor sets it, and
     * the binding branches clear it after expanding the row at position 1 (abnormal) or 2
     * (normal). A row whose time point is empty returns before this check, so the flag survives
     * that row.
     */
    private boolean isFirst = false;

    /**
     * Both ids go into every chart URL and every showAlertChart call, and they stay fixed for the
     * adapter's lifetime.
     */
    private String userId;
    private String deviceId;

    public AbnormalListAdapter(Context context, List<HeartBeatDataBean.unNormalHeatRate> data, List<HeartBeatDataBean.normalHeatRate> normalData, String id, String deviceid) {
        this.mContext = context;
        this.mDatas = data;
        this.mNormalDatas = normalData;
        this.userId=id;
        this.deviceId=deviceid;
        isFirst = true;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both headers use the same layout but different holder classes, which is how
        // onBindViewHolder tells them apart with instanceof; any type other than the first three
        // gets a normal-row holder.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == ABNORMAL_TITTLE) {
            View view = inflater.inflate(R.layout.list_hint_tittle_layout, parent, false);
            return new AbnormalTittleViewHolder(view);
        } else if (viewType == ABNORMAL_LIST) {
            View view = inflater.inflate(R.layout.abnormal_list_item_layout, parent, false);
            return new HintViewHolder(view);
        } else if (viewType == NORMAL_TITTLE) {
            View view = inflater.inflate(R.layout.list_hint_tittle_layout, parent, false);
            return new NormalTittleViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.normal_list_item_layout, parent, false);
            return new NormalViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AbnormalTittleViewHolder) {
            AbnormalTittleViewHolder abnormalTittleViewHolder = (AbnormalTittleViewHolder) holder;
            // The header still occupies its position when its list is empty; only its text view is
            // hidden, so the position arithmetic elsewhere is unchanged.
            if (mDatas.size()==0){
                abnormalTittleViewHolder.tvHintTittle.setVisibility(View.GONE);
            }else{
                abnormalTittleViewHolder.tvHintTittle.setVisibility(View.VISIBLE);
                abnormalTittleViewHolder.tvHintTittle.setText(R.string.abnormal_list_heart_rate);
            }
        } else if (holder instanceof NormalTittleViewHolder) {
            NormalTittleViewHolder normalTittleViewHolder = (NormalTittleViewHolder) holder;
            if (mNormalDatas.size()==0){
                normalTittleViewHolder.tvHintTittle.setVisibility(View.GONE);
            }else{
                normalTittleViewHolder.tvHintTittle.setVisibility(View.VISIBLE);
                normalTittleViewHolder.tvHintTittle.setText(R.string.normal_list_heart_rate);
            }
        } else {
            if (holder instanceof HintViewHolder) {
                final HintViewHolder viewHolder = (HintViewHolder) holder;
                // Subtracting 1 skips the abnormal header at position 0, so position 1 reads index
                // 0.
                final HeartBeatDataBean.unNormalHeatRate unNormalHeatRate = mDatas.get(position - 1);
                // An empty time point hides the row and returns before any field or listener is
                // bound, because every field bound below is derived from it.
                if (unNormalHeatRate.getTimePoint().isEmpty()) {
                    viewHolder.itemView.setVisibility(View.INVISIBLE);
                    return;
                }
                // Reset explicitly because a recycled holder may have been hidden by an earlier
                // record with an empty time point.
                viewHolder.itemView.setVisibility(View.VISIBLE);
                // The extra section shows only when snore count or stay state is present; each
                // half is then shown or hidden on its own, and every branch sets visibility so a
                // recycled holder carries nothing over.
                if (StringUtils.isEmpty(unNormalHeatRate.getSnoreCount()) && StringUtils.isEmpty(unNormalHeatRate.getStayState())) {
                    viewHolder.rlTitle02.setVisibility(View.GONE);
                } else {
                    viewHolder.rlTitle02.setVisibility(View.VISIBLE);
                    if(StringUtils.isEmpty(unNormalHeatRate.getSnoreCount())){
                        viewHolder.llBreathSnoring.setVisibility(View.GONE);
                    }
                    else {
                        viewHolder.llBreathSnoring.setVisibility(View.VISIBLE);
                        viewHolder.tvSnoringCount.setText(unNormalHeatRate.getSnoreCount());
                    }
                    if(StringUtils.isEmpty(unNormalHeatRate.getStayState())){
                        viewHolder.llBreathBody.setVisibility(View.GONE);
                    }
                    else {
                        viewHolder.llBreathBody.setVisibility(View.VISIBLE);
                        String status = "";
                        // Stay state codes 0, 1 and 2 map to three body-level strings; any other
                        // value sets empty text rather than keeping a previous row's text.
                        switch (unNormalHeatRate.getStayState()) {
                            case "0":
                                status = mContext.getResources().getString(R.string.body_level_normal);
                                break;
                            case "1":
                                status = mContext.getResources().getString(R.string.body_level_more);
                                break;
                            case "2":
                                status = mContext.getResources().getString(R.string.body_level_too_more);
                                break;
                            default:
                                break;
                        }
                        viewHolder.tvBodyLevel.setText(status);
                    }
                }
                // The raw time point goes to oTimeTv unchanged, while tvTime and tvDate receive it
                // through two Utils formatters; the same raw string is the date parameter for the
                // charts.
                viewHolder.tvTime.setText(Utils.formatDateHHmm(unNormalHeatRate.getTimePoint()));
                viewHolder.tvContent.setText(unNormalHeatRate.getHeartVal());
                viewHolder.oTimeTv.setText(unNormalHeatRate.getTimePoint());

                viewHolder.tvDate.setText(Utils.formatDateyyyyMMdd(unNormalHeatRate.getTimePoint()));
                // Only the row at position 1, the first abnormal row, can auto-expand here, and
                // only once per adapter because isFirst is then cleared. Every other bind
                // collapses the row, which clears expansion left on a recycled holder; a row
                // expanded by tap therefore collapses again when it is rebound after scrolling.
                if (position == 1 && isFirst) {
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
                // The arrow's selected state is the expansion flag: a tap toggles it, and every
                // expansion reloads all three charts for this record. The listener is replaced on
                // each bind, so the captured record always matches the row currently shown.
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

                // Each of the three charts forwards taps to showAlertChart with the same user id,
                // device id and time point; onItemClickListener is read at tap time, so it can be
                // set after binding.
                viewHolder.myWebView.setWebViewOnClickListener(new MyWebView.WebViewOnClickListener() {
                    @Override
                    public void OnClick() {
                        onItemClickListener.showAlertChart(userId, deviceId, unNormalHeatRate.getTimePoint());
                    }
                });
                viewHolder.chartBreath.setWebViewOnClickListener(new MyWebView.WebViewOnClickListener() {
                    @Override
                    public void OnClick() {
                        onItemClickListener.showAlertChart(userId, deviceId, unNormalHeatRate.getTimePoint());
                    }
                });
                viewHolder.chartBodyPos.setWebViewOnClickListener(new MyWebView.WebViewOnClickListener() {
                    @Override
                    public void OnClick() {
                        onItemClickListener.showAlertChart(userId, deviceId, unNormalHeatRate.getTimePoint());
                    }
                });
            } else if (holder instanceof NormalViewHolder) {
                final NormalViewHolder viewHolder = (NormalViewHolder) holder;
                // Normal rows start after the abnormal header, the abnormal rows and the normal
                // header, hence minus size minus 2. With 3 abnormal records, position 4 is the
                // normal header and position 5 maps to index 5 - 3 - 2 = 0.
                final HeartBeatDataBean.normalHeatRate unNormalHeatRate = mNormalDatas.get(position - mDatas.size() - 2);
                if (unNormalHeatRate.getTimePoint().isEmpty()) {
                    viewHolder.itemView.setVisibility(View.INVISIBLE);
                    return;
                }
                viewHolder.itemView.setVisibility(View.VISIBLE);
                if (StringUtils.isEmpty(unNormalHeatRate.getSnoreCount()) && StringUtils.isEmpty(unNormalHeatRate.getStayState())) {
                    viewHolder.rlTitle02.setVisibility(View.GONE);
                } else {
                    viewHolder.rlTitle02.setVisibility(View.VISIBLE);
                    if(StringUtils.isEmpty(unNormalHeatRate.getSnoreCount())){
                        viewHolder.llBreathSnoring.setVisibility(View.GONE);
                    }
                    else {
                        viewHolder.llBreathSnoring.setVisibility(View.VISIBLE);
                        viewHolder.tvSnoringCount.setText(unNormalHeatRate.getSnoreCount());
                    }
                    if(StringUtils.isEmpty(unNormalHeatRate.getStayState())){
                        viewHolder.llBreathBody.setVisibility(View.GONE);
                    }
                    else {
                        viewHolder.llBreathBody.setVisibility(View.VISIBLE);
                        String status = "";
                        switch (unNormalHeatRate.getStayState()) {
                            case "0":
                                status = mContext.getResources().getString(R.string.body_level_normal);
                                break;
                            case "1":
                                status = mContext.getResources().getString(R.string.body_level_more);
                                break;
                            case "2":
                                status = mContext.getResources().getString(R.string.body_level_too_more);
                                break;
                            default:
                                break;
                        }
                        viewHolder.tvBodyLevel.setText(status);
                    }
                }

                viewHolder.tvTime.setText(Utils.formatDateHHmm(unNormalHeatRate.getTimePoint()));
                viewHolder.tvContent.setText(unNormalHeatRate.getHeartVal());
                viewHolder.oTimeTv.setText(unNormalHeatRate.getTimePoint());

                viewHolder.tvDate.setText(Utils.formatDateyyyyMMdd(unNormalHeatRate.getTimePoint()));
                // Position 2 is a normal row only when the abnormal list is empty (0 abnormal
                // header, 1 normal header, 2 first normal row); otherwise it is an abnormal row or
                // the normal header. So the first normal row auto-expands only in that case.
                if (position == 2 && isFirst) {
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
                // Same toggle as the abnormal branch, reloading the three charts for this normal
                // record on each expansion.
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

                // As with abnormal rows, all three charts report taps with this record's raw time
                // point.
                viewHolder.myWebView.setWebViewOnClickListener(new MyWebView.WebViewOnClickListener() {
                    @Override
                    public void OnClick() {
                        onItemClickListener.showAlertChart(userId, deviceId, unNormalHeatRate.getTimePoint());
                    }
                });
                viewHolder.chartBreath.setWebViewOnClickListener(new MyWebView.WebViewOnClickListener() {
                    @Override
                    public void OnClick() {
                        onItemClickListener.showAlertChart(userId, deviceId, unNormalHeatRate.getTimePoint());
                    }
                });
                viewHolder.chartBodyPos.setWebViewOnClickListener(new MyWebView.WebViewOnClickListener() {
                    @Override
                    public void OnClick() {
                        onItemClickListener.showAlertChart(userId, deviceId, unNormalHeatRate.getTimePoint());
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // Each non-null list adds its size plus one header. With 3 abnormal and 2 normal records
        // the count is (3 + 1) + (2 + 1) = 7; two empty lists still give 2 header rows.
        int count = 0;
        if (mDatas != null) {
            count += mDatas.size() + 1;
        }
        if (mNormalDatas != null) {
            count += mNormalDatas.size() + 1;
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 abnormal records: 0 is the abnormal header, 4 (size + 1) is the normal header,
        // and 5 onward are normal rows, so the final else covers exactly positions 1 to 3.
        if (position == 0) {
            return ABNORMAL_TITTLE;
        } else if (position == mDatas.size() + 1) {
            return NORMAL_TITTLE;
        } else if (position > mDatas.size() + 1) {
            return NORMAL_LIST;
        } else {
            return ABNORMAL_LIST;
        }
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    /**
     * Receives chart taps from every bound row; the web-view listeners read this field when
     * tapped, not when bound.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private OnItemClickListener onItemClickListener;

    /**
     * Holder for abnormal rows. tvTime is looked up under the tvTitle id; llWebView is the area a
     * row tap shows and hides, and the three MyWebView fields are the charts loaded on expansion.
     */
    class HintViewHolder extends RecyclerView.ViewHolder {
        TextView tvContent;
        TextView tvTime;
        TextView oTimeTv;
        RelativeLayout itemRelay;
        ImageView arrowImg;
        TextView tvDate;
        LinearLayout llHeart;
        LinearLayout llBreath;
        LinearLayout llBody;
        TextView tvUnit;
        MyWebView myWebView;
        MyWebView chartBreath;
        MyWebView chartBodyPos;
        LinearLayout llWebView;
        TextView tvSnoringCount;
        TextView tvBodyLevel;
        LinearLayout llBreathSnoring;
        LinearLayout llBreathBody;
        RelativeLayout rlTitle02;

        public HintViewHolder(View itemView) {
            super(itemView);
            tvContent = (TextView) itemView.findViewById(R.id.tvContent);
            tvTime = (TextView) itemView.findViewById(R.id.tvTitle);
            itemRelay = (RelativeLayout) itemView.findViewById(R.id.item_relay);
            arrowImg = (ImageView) itemView.findViewById(R.id.arrowImg);
            tvDate = (TextView) itemView.findViewById(R.id.tvDate);
            myWebView = (MyWebView) itemView.findViewById(R.id.chart);
            chartBreath = (MyWebView) itemView.findViewById(R.id.chartBreath);
            chartBodyPos = (MyWebView) itemView.findViewById(R.id.chartBodyPos);
            llWebView = (LinearLayout) itemView.findViewById(R.id.llWebView);
            llHeart = (LinearLayout) itemView.findViewById(R.id.llHeart);
            llBreath = (LinearLayout) itemView.findViewById(R.id.llBreath);
            llBody = (LinearLayout) itemView.findViewById(R.id.llBody);
            tvSnoringCount = (TextView) itemView.findViewById(R.id.tv_snoring_count);
            tvBodyLevel = (TextView) itemView.findViewById(R.id.tv_body_level);
            tvUnit = (TextView) itemView.findViewById(R.id.tvUnit);
            llBreathSnoring = (LinearLayout) itemView.findViewById(R.id.ll_breath_snoring);
            llBreathBody = (LinearLayout) itemView.findViewById(R.id.ll_breath_body);
            rlTitle02 = (RelativeLayout) itemView.findViewById(R.id.rl_title_02);
            oTimeTv=itemView.findViewById(R.id.oTimeTv);
        }
    }

    /**
     * Looks up the same ids as HintViewHolder in the normal row layout, so both data branches of
     * onBindViewHolder bind identical fields.
     */
    class NormalViewHolder extends RecyclerView.ViewHolder {
        TextView tvContent;
        TextView tvTime;
        TextView oTimeTv;
        RelativeLayout itemRelay;
        ImageView arrowImg;
        TextView tvDate;
        LinearLayout llHeart;
        LinearLayout llBreath;
        LinearLayout llBody;
        TextView tvUnit;
        MyWebView myWebView;
        MyWebView chartBreath;
        MyWebView chartBodyPos;
        LinearLayout llWebView;
        TextView tvSnoringCount;
        TextView tvBodyLevel;
        LinearLayout llBreathSnoring;
        LinearLayout llBreathBody;
        RelativeLayout rlTitle02;

        public NormalViewHolder(View itemView) {
            super(itemView);
            tvContent = (TextView) itemView.findViewById(R.id.tvContent);
            tvTime = (TextView) itemView.findViewById(R.id.tvTitle);
            itemRelay = (RelativeLayout) itemView.findViewById(R.id.item_relay);
            arrowImg = (ImageView) itemView.findViewById(R.id.arrowImg);
            tvDate = (TextView) itemView.findViewById(R.id.tvDate);
            myWebView = (MyWebView) itemView.findViewById(R.id.chart);
            chartBreath = (MyWebView) itemView.findViewById(R.id.chartBreath);
            chartBodyPos = (MyWebView) itemView.findViewById(R.id.chartBodyPos);
            llWebView = (LinearLayout) itemView.findViewById(R.id.llWebView);
            llHeart = (LinearLayout) itemView.findViewById(R.id.llHeart);
            llBreath = (LinearLayout) itemView.findViewById(R.id.llBreath);
            llBody = (LinearLayout) itemView.findViewById(R.id.llBody);
            tvSnoringCount = (TextView) itemView.findViewById(R.id.tv_snoring_count);
            tvBodyLevel = (TextView) itemView.findViewById(R.id.tv_body_level);
            tvUnit = (TextView) itemView.findViewById(R.id.tvUnit);
            llBreathSnoring = (LinearLayout) itemView.findViewById(R.id.ll_breath_snoring);
            llBreathBody = (LinearLayout) itemView.findViewById(R.id.ll_breath_body);
            rlTitle02 = (RelativeLayout) itemView.findViewById(R.id.rl_title_02);
            oTimeTv=itemView.findViewById(R.id.oTimeTv);
        }
    }

    /**
     * The two header holders differ only in class, and the class alone tells onBindViewHolder
     * which list's emptiness and title to use.
     */
    class AbnormalTittleViewHolder extends RecyclerView.ViewHolder {

        TextView tvHintTittle;

        public AbnormalTittleViewHolder(View itemView) {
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
     * 点击事件
     */
    public interface OnItemClickListener {
        void onItemClick(String item);

        void onItemLongClick(View view);

        /**
         * Called with the user id, device id and a record's raw time point whenever one of that
         * record's three charts is tapped.
         */
        void showAlertChart(String userId, String deviceId, String date);
    }

    /**
     * Enables script, a wide viewport and zooming with the on-screen zoom buttons hidden, then
     * loads the page at heartArray3JSP. The query is plain concatenation: userId u1, deviceId d1
     * and date T give heartArray3JSP + ?userId=u1&deviceId=d1&date=T.
     */
    private void setWebViewData(MyWebView myWebView, String userId, String deviceId, String date) {
        Log.i("===WebLoad===", "加载web----heart" + userId + "----" + deviceId + "------" + date);
        myWebView.setJavaScriptEnabled(true);
        myWebView.setBuiltInZoomControls(true);
        myWebView.setUseWideViewPort(true);
        myWebView.setDisplayZoomControls(false);
        myWebView.setLayoutAlgorithm();
        myWebView.setSupportZoom(true);
        myWebView.loadUrl(BaseUrl.heartArray3JSP + "?userId=" + userId + "&deviceId=" + deviceId + "&date=" + date);
    }

    /**
     * Same settings and query as setWebViewData, but loads the page at respArray1JSP; it is called
     * for the chartBreath view.
     */
    private void setWebViewBreathData(MyWebView myWebView, String userId, String deviceId, String date) {
        myWebView.setJavaScriptEnabled(true);
        myWebView.setBuiltInZoomControls(true);
        myWebView.setUseWideViewPort(true);
        myWebView.setDisplayZoomControls(false);
        myWebView.setLayoutAlgorithm();
        myWebView.setSupportZoom(true);
        myWebView.loadUrl(BaseUrl.respArray1JSP + "?userId=" + userId + "&deviceId=" + deviceId + "&date=" + date);
    }

    /**
     * Same again with bodyArray2JSP, called for the chartBodyPos view; all three loaders run
     * together on every expansion.
     */
    private void setWebViewBodyData(MyWebView myWebView, String userId, String deviceId, String date) {
        myWebView.setJavaScriptEnabled(true);
        myWebView.setBuiltInZoomControls(true);
        myWebView.setUseWideViewPort(true);
        myWebView.setDisplayZoomControls(false);
        myWebView.setLayoutAlgorithm();
        myWebView.setSupportZoom(true);
        myWebView.loadUrl(BaseUrl.bodyArray2JSP + "?userId=" + userId + "&deviceId=" + deviceId + "&date=" + date);
    }
}
