/*
 * Shows multi-day report orders in a RecyclerView, one row per order in the supplied list, or a
 * single empty-state row when the list is empty. The type given to the constructor decides which
 * holder class onCreateViewHolder builds for every data row. onBindViewHolder branches on that
 * holder class to fill the shared row layout with the package tag, version, status, date range,
 * head picture, name, price and creation time. getItemViewType and getItemCount together produce
 * the empty row. Row taps go to the listener registered through setOnOrderListClickListener,
 * chosen by holder class and, for some holders, by the order's report status.
 */
package com.welrevel.znzi.business.Interpret.New.adapter;

import android.annotation.SuppressLint;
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
import com.welrevel.znzi.business.Follow.bean.InterpretDailyOrdersListBean;
import com.welrevel.znzi.utils.dateSwitchUtils.DateSwitchType;
import com.welrevel.znzi.utils.dateSwitchUtils.DateSwitchUtils;
import com.welrevel.znzi.view.CircleImageView;

import fy.library.views.DrawableRatingBar;

import java.util.List;

/**
 * 周期性报告订单列表适配器
 */
public class InterpretMultiDailyOrdersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type that getItemViewType returns for the empty-state row. Data rows use the default
     * type 0 from RecyclerView.Adapter, so this value must stay different from 0 or empty and data
     * rows could not be told apart.
     */
    private final static int EMPTY_VIEW = 1;                // 无数据的视图
    private Context context;
    /**
     * Backing list, stored as the same reference the caller passed in. Its size drives
     * getItemCount, getItemViewType and the last-row divider, so after the caller changes it the
     * adapter must be notified for the rows to match.
     */
    private List<InterpretDailyOrdersListBean.DataBean> mDatas;
    /**
     * List mode, fixed at construction: 0 all orders, 1 interpreted, 2 awaiting payment, 3
     * awaiting interpretation, and any other value awaiting evaluation. It only chooses the holder
     * class in onCreateViewHolder; binding and tap routing then follow that holder class, not this
     * field.
     */
    private int type;
    /**
     * Receives row taps and is set through setOnOrderListClickListener. Its declared type is the
     * listener interface of InterpretDailyOrdersAdapter, and every row click handler below calls
     * it directly.
     */
    private InterpretDailyOrdersAdapter.OnOrderListClickListener orderListClickListener;

    /**
     * Stores the context used for inflation, resources and image loading, the order list and the
     * list mode. No views are created here; RecyclerView requests them later through
     * onCreateViewHolder.
     */
    public InterpretMultiDailyOrdersAdapter(Context context, List<InterpretDailyOrdersListBean.DataBean> datas, int type) {
        this.context = context;
        mDatas = datas;
        this.type = type;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        LayoutInflater inflater = LayoutInflater.from(context);
        // The empty type is checked first, so an empty list gets the empty layout whatever the
        // list mode is.
        if (viewType == EMPTY_VIEW) {
            view = inflater.inflate(R.layout.layout_empt_view, parent, false);
            return new EmptyViewHolder(view);
        }

        // Every data branch inflates the same row layout and differs only in the holder class.
        // onBindViewHolder tests that class to decide which fields are filled from the order and
        // what a tap does.
        if (type == 0) { // 全部订单
            view = inflater.inflate(R.layout.recycleview_item_dayreport, parent, false);
            return new AllOrdersViewHolder(view);
        } else if (type == 1) { // 已解读订单
            view = inflater.inflate(R.layout.recycleview_item_dayreport, parent, false);
            return new InterpretedOrdersViewHolder(view);
        } else if (type == 2) { // 待支付
            view = inflater.inflate(R.layout.recycleview_item_dayreport, parent, false);
            return new PayWaitOrdersViewHolder(view);
        } else if (type == 3) { // 待解读订单
            view = inflater.inflate(R.layout.recycleview_item_dayreport, parent, false);
            return new InterpretWaitOrdersViewHolder(view);
        } else { // 待评价订单
            view = inflater.inflate(R.layout.recycleview_item_dayreport, parent, false);
            return new EvaluationWaitOrdersViewHolder(view);
        }
    }

    /**
     * Suppresses the lint warning about passing built strings to setText, which the date range and
     * price lines below do.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The holder classes are unrelated to each other, so exactly one of the instanceof blocks
        // below fills a given holder. In this all-orders block the status label, rating, content
        // line and tap action all depend on the order's own report status, because this mode mixes
        // orders in every state.
        if (holder instanceof AllOrdersViewHolder) { // 全部订单
            AllOrdersViewHolder allHolder = (AllOrdersViewHolder) holder;
            // 套餐类型(5=7天，6=30天，7=90天）
            String packageType = mDatas.get(position).getPackageType();
            // An empty package type hides the tag. A non-empty value other than 5, 6 or 7 shows
            // the tag but leaves its text and colour as they were.
            if (!StringUtils.isEmpty(packageType)) {
                allHolder.tvPackageType.setVisibility(View.VISIBLE);
                switch (packageType) {
                    case "5":
                        allHolder.tvPackageType.setText(R.string.order_multi_type_7_title);
                        allHolder.tvPackageType.setBackgroundColor(context.getResources().getColor(R.color.COLOR_1387D4));
                        break;
                    case "6":
                        allHolder.tvPackageType.setText(R.string.order_multi_type_30_title);
                        allHolder.tvPackageType.setBackgroundColor(context.getResources().getColor(R.color.COLOR_07b0d1));
                        break;
                    case "7":
                        allHolder.tvPackageType.setText(R.string.order_multi_type_90_title);
                        allHolder.tvPackageType.setBackgroundColor(context.getResources().getColor(R.color.COLOR_37a978));
                        break;
                }
            } else {
                allHolder.tvPackageType.setVisibility(View.GONE);
            }

            // 解读类型
            String versionType = mDatas.get(position).getVersionType();
            // 0 selects the short-version title and 1 the detailed one. Any other non-empty value
            // leaves the text unchanged.
            if (!StringUtils.isEmpty(versionType)) {
                switch (versionType) {
                    case "0": // 简版
                        allHolder.tvType.setText(R.string.order_type_simple_title);
                        break;
                    case "1": // 详版
                        allHolder.tvType.setText(R.string.order_type_detail_title);
                        break;
                }
            } else {
                // A missing version type is shown with the detailed-version title.
                allHolder.tvType.setText(R.string.order_type_detail_title);
            }

            String status = mDatas.get(position).getReportStatus(); // 解读状态
            // Each known status switches between the coloured status label and the star rating,
            // then fills the content line. An empty or unknown status changes none of these views.
            if (!StringUtils.isEmpty(status)) {
                switch (status) {
                    // Awaiting payment, and awaiting interpretation in the next case, show a
                    // coloured status label with fixed content text and hide the rating.
                    case "1": // 待支付
                        allHolder.tvStatus.setVisibility(View.VISIBLE);
                        allHolder.star.setVisibility(View.GONE);
                        allHolder.tvStatus.setText(R.string.order_status_pay_wait);
                        allHolder.tvStatus.setBackgroundColor(context.getResources().getColor(R.color.COLOR_ff9901));
                        allHolder.tvCount.setText(R.string.pay_wait_content);
                        break;
                    case "2": // 待解读
                        allHolder.tvStatus.setVisibility(View.VISIBLE);
                        allHolder.star.setVisibility(View.GONE);
                        allHolder.tvStatus.setText(R.string.order_status_interpret_wait);
                        allHolder.tvStatus.setBackgroundColor(context.getResources().getColor(R.color.COLOR_07b0d1));
                        allHolder.tvCount.setText(R.string.interpret_wait_count);
                        break;
                    // Awaiting evaluation keeps the label and shows the overall suggestion text,
                    // or a placeholder hint when that text is empty.
                    case "3": // 待评价
                        allHolder.tvStatus.setVisibility(View.VISIBLE);
                        allHolder.star.setVisibility(View.GONE);
                        allHolder.tvStatus.setText(R.string.order_status_evaluation_wait);
                        allHolder.tvStatus.setBackgroundColor(context.getResources().getColor(R.color.colorMain));
                        String entiretySuggest = mDatas.get(position).getEntiretySuggest();
                        if (!StringUtils.isEmpty(entiretySuggest))
                            allHolder.tvCount.setText(entiretySuggest);
                        else allHolder.tvCount.setText(R.string.null_content_abstract_hint);
                        break;
                    // Interpreted orders hide the status label and show the star rating in its
                    // place.
                    case "4": // 已解读
                        allHolder.tvStatus.setVisibility(View.GONE);
                        allHolder.star.setVisibility(View.VISIBLE);
                        String evaluateStarLevel = mDatas.get(position).getEvaluateStarLevel();
                        // The star level must be a decimal integer string, since Integer.parseInt
                        // throws otherwise. For example "4" selects four stars, and an empty level
                        // selects zero.
                        if (!StringUtils.isEmpty(evaluateStarLevel))
                            allHolder.star.setSelectNum(Integer.parseInt(evaluateStarLevel));
                        else allHolder.star.setSelectNum(0);
                        // The content line reads the same overall suggestion field as the
                        // awaiting-evaluation case and uses the same placeholder when it is empty.
                        String chargeDoctorEvaluate = mDatas.get(position).getEntiretySuggest();
                        if (!StringUtils.isEmpty(chargeDoctorEvaluate))
                            allHolder.tvCount.setText(chargeDoctorEvaluate);
                        else allHolder.tvCount.setText(R.string.null_content_abstract_hint);
                        break;
                }
            }

            // 日期
            if (!StringUtils.isEmpty(mDatas.get(position).getMultiReportDate())) {
                // The report date field is a comma-separated list, and only its first and last
                // entries appear, as a range. For example "a,b,c" yields formatted a, then " ~ ",
                // then formatted c. A single entry puts the same date on both sides.
                String[] ss = mDatas.get(position).getMultiReportDate().split(",");
                String date = String.format("%1$s ~ %2$s", DateSwitchUtils.getStandardDateByLong(context, ss[0], DateSwitchType.LONG),
                        DateSwitchUtils.getStandardDateByLong(context, ss[ss.length - 1], DateSwitchType.LONG));
                allHolder.tvTitle.setText(date);
            } else {
                allHolder.tvTitle.setText("");
            }

            // The default head image is shown while the picture loads and whenever loading fails.
            RequestOptions options = new RequestOptions().placeholder(R.mipmap.icon_defult_head_img).error(R.mipmap.icon_defult_head_img);
            Glide.with(context).load(mDatas.get(position).getHeadimg()).apply(options).into(allHolder.ivHead);

            // 姓名
            String name = mDatas.get(position).getDoctorName();
            if (!StringUtils.isEmpty(name))
                allHolder.tvName.setText(name);
            else
                allHolder.tvName.setText("");

            // 价格
            String price = mDatas.get(position).getDoctorPrice();
            // The price string is inserted into the order_price_format resource as its argument;
            // an empty price clears the text.
            if (!StringUtils.isEmpty(price))
                allHolder.tvMoney.setText(String.format(context.getResources().getString(R.string.order_price_format), price));
            else
                allHolder.tvMoney.setText("");

            // 创建时间
            String createDate = mDatas.get(position).getCreateDate();
            // The creation time is formatted by DateSwitchUtils in its short time style; an empty
            // value clears the field.
            if (!StringUtils.isEmpty(createDate)) {
                allHolder.tvTime.setText(DateSwitchUtils.getDetailDateTime(context, createDate, DateSwitchType.TIME_SHORT));
            } else {
                allHolder.tvTime.setText("");
            }

            // The divider under the row is hidden only for the final item, so the list ends
            // without a trailing line.
            if (position == mDatas.size() - 1) allHolder.line.setVisibility(View.GONE);
            else allHolder.line.setVisibility(View.VISIBLE);

            // The tap listener is replaced on every bind, so it captures this bind's position and
            // status.
            allHolder.rlMainOrderRely.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null status becomes an empty string because a switch on a null String
                    // throws; the empty string matches no case, so the tap does nothing. Status 1
                    // opens payment, 2 goes to otherClick, and 3 or 4 show the detail.
                    switch (status == null ? "" : status) { // 解读状态
                        case "1": // 待支付
                            orderListClickListener.goToPayOrder(mDatas.get(position));
                            break;
                        case "2": // 待解读
                            orderListClickListener.otherClick(mDatas.get(position));
                            break;
                        case "3": // 待评价
                        case "4": // 已解读
                            orderListClickListener.showDetail(mDatas.get(position));
                            break;
                    }
                }
            });
        }

        // Interpreted mode handles only statuses 3 and 4. Any other status leaves the status
        // label, rating and content line as they were.
        if (holder instanceof InterpretedOrdersViewHolder) {
            InterpretedOrdersViewHolder interpretedHolder = (InterpretedOrdersViewHolder) holder;

            // 套餐类型(5=7天，6=30天，7=90天）
            String packageType = mDatas.get(position).getPackageType();
            if (!StringUtils.isEmpty(packageType)) {
                interpretedHolder.tvPackageType.setVisibility(View.VISIBLE);
                switch (packageType) {
                    case "5":
                        interpretedHolder.tvPackageType.setText(R.string.order_multi_type_7_title);
                        interpretedHolder.tvPackageType.setBackgroundColor(context.getResources().getColor(R.color.COLOR_1387D4));
                        break;
                    case "6":
                        interpretedHolder.tvPackageType.setText(R.string.order_multi_type_30_title);
                        interpretedHolder.tvPackageType.setBackgroundColor(context.getResources().getColor(R.color.COLOR_07b0d1));
                        break;
                    case "7":
                        interpretedHolder.tvPackageType.setText(R.string.order_multi_type_90_title);
                        interpretedHolder.tvPackageType.setBackgroundColor(context.getResources().getColor(R.color.COLOR_37a978));
                        break;
                }
            } else {
                interpretedHolder.tvPackageType.setVisibility(View.GONE);
            }

            // 解读类型
            String versionType = mDatas.get(position).getVersionType();
            if (!StringUtils.isEmpty(versionType)) {
                switch (versionType) {
                    case "0": // 简版
                        interpretedHolder.tvType.setText(R.string.order_type_simple_title);
                        break;
                    case "1": // 详版
                        interpretedHolder.tvType.setText(R.string.order_type_detail_title);
                        break;
                }
            } else {
                interpretedHolder.tvType.setText(R.string.order_type_detail_title);
            }

            String reportStatus = mDatas.get(position).getReportStatus(); // 解读状态
            if (!StringUtils.isEmpty(reportStatus)) {
                switch (reportStatus) {
                    case "3": // 待评价
                        interpretedHolder.tvStatus.setVisibility(View.VISIBLE);
                        interpretedHolder.star.setVisibility(View.GONE);
                        interpretedHolder.tvStatus.setText(R.string.order_status_evaluation_wait);
                        interpretedHolder.tvStatus.setBackgroundColor(context.getResources().getColor(R.color.colorMain));
                        String entiretySuggest = mDatas.get(position).getEntiretySuggest();
                        if (!StringUtils.isEmpty(entiretySuggest))
                            interpretedHolder.tvCount.setText(entiretySuggest);
                        else interpretedHolder.tvCount.setText(R.string.null_content_abstract_hint);
                        break;
                    case "4": // 已解读
                        interpretedHolder.tvStatus.setVisibility(View.GONE);
                        interpretedHolder.star.setVisibility(View.VISIBLE);
                        String evaluateStarLevel = mDatas.get(position).getEvaluateStarLevel();
                        if (!StringUtils.isEmpty(evaluateStarLevel))
                            interpretedHolder.star.setSelectNum(Integer.parseInt(evaluateStarLevel));
                        else interpretedHolder.star.setSelectNum(0);
                        String chargeDoctorEvaluate = mDatas.get(position).getEntiretySuggest();
                        if (!StringUtils.isEmpty(chargeDoctorEvaluate))
                            interpretedHolder.tvCount.setText(chargeDoctorEvaluate);
                        else interpretedHolder.tvCount.setText(R.string.null_content_abstract_hint);
                        break;
                }
            }

            // 日期
            if (!StringUtils.isEmpty(mDatas.get(position).getMultiReportDate())) {
                String[] ss = mDatas.get(position).getMultiReportDate().split(",");
                String date = String.format("%1$s ~ %2$s", DateSwitchUtils.getStandardDateByLong(context, ss[0], DateSwitchType.LONG),
                        DateSwitchUtils.getStandardDateByLong(context, ss[ss.length - 1], DateSwitchType.LONG));
                interpretedHolder.tvTitle.setText(date);
            } else {
                interpretedHolder.tvTitle.setText("");
            }

            RequestOptions options = new RequestOptions().placeholder(R.mipmap.icon_defult_head_img).error(R.mipmap.icon_defult_head_img);
            Glide.with(context).load(mDatas.get(position).getHeadimg()).apply(options).into(interpretedHolder.ivHead);

            // 姓名
            String name = mDatas.get(position).getDoctorName();
            if (!StringUtils.isEmpty(name))
                interpretedHolder.tvName.setText(name);
            else
                interpretedHolder.tvName.setText("");

            // 价格
            String price = mDatas.get(position).getDoctorPrice();
            if (!StringUtils.isEmpty(price))
                interpretedHolder.tvMoney.setText(String.format(context.getResources().getString(R.string.order_price_format), price));
            else
                interpretedHolder.tvMoney.setText("");

            // 创建时间
            String createDate = mDatas.get(position).getCreateDate();
            if (!StringUtils.isEmpty(createDate)) {
                interpretedHolder.tvTime.setText(DateSwitchUtils.getDetailDateTime(context, createDate, DateSwitchType.TIME_SHORT));
            } else {
                interpretedHolder.tvTime.setText("");
            }

            if (position == mDatas.size() - 1) interpretedHolder.line.setVisibility(View.GONE);
            else interpretedHolder.line.setVisibility(View.VISIBLE);

            // Only statuses 3 and 4 open the detail. Any other status, or none, makes the tap do
            // nothing, with null mapped to an empty string as above.
            interpretedHolder.rlMainOrderRely.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (reportStatus == null ? "" : reportStatus) { // 解读状态
                        case "3": // 待评价
                        case "4": // 已解读
                            orderListClickListener.showDetail(mDatas.get(position));
                            break;
                    }
                }
            });
        }

        // Awaiting-payment mode sets the status label and content text without reading the order's
        // report status. This holder has no rating field, so the layout's rating view keeps
        // whatever visibility it already has.
        if (holder instanceof PayWaitOrdersViewHolder) {
            PayWaitOrdersViewHolder payWaitHolder = (PayWaitOrdersViewHolder) holder;

            // 套餐类型(5=7天，6=30天，7=90天）
            String packageType = mDatas.get(position).getPackageType();
            if (!StringUtils.isEmpty(packageType)) {
                payWaitHolder.tvPackageType.setVisibility(View.VISIBLE);
                switch (packageType) {
                    case "5":
                        payWaitHolder.tvPackageType.setText(R.string.order_multi_type_7_title);
                        payWaitHolder.tvPackageType.setBackgroundColor(context.getResources().getColor(R.color.COLOR_1387D4));
                        break;
                    case "6":
                        payWaitHolder.tvPackageType.setText(R.string.order_multi_type_30_title);
                        payWaitHolder.tvPackageType.setBackgroundColor(context.getResources().getColor(R.color.COLOR_07b0d1));
                        break;
                    case "7":
                        payWaitHolder.tvPackageType.setText(R.string.order_multi_type_90_title);
                        payWaitHolder.tvPackageType.setBackgroundColor(context.getResources().getColor(R.color.COLOR_37a978));
                        break;
                }
            } else {
                payWaitHolder.tvPackageType.setVisibility(View.GONE);
            }

            // 解读类型
            String versionType = mDatas.get(position).getVersionType();
            if (!StringUtils.isEmpty(versionType)) {
                switch (versionType) {
                    case "0": // 简版
                        payWaitHolder.tvType.setText(R.string.order_type_simple_title);
                        break;
                    case "1": // 详版
                        payWaitHolder.tvType.setText(R.string.order_type_detail_title);
                        break;
                }
            } else {
                payWaitHolder.tvType.setText(R.string.order_type_detail_title);
            }

            // These fixed values match the status 1 case of the all-orders block, so the row looks
            // the same in both modes.
            payWaitHolder.tvStatus.setVisibility(View.VISIBLE);
            payWaitHolder.tvStatus.setText(R.string.order_status_pay_wait);
            payWaitHolder.tvStatus.setBackgroundColor(context.getResources().getColor(R.color.COLOR_ff9901));
            payWaitHolder.tvCount.setText(R.string.pay_wait_content);

            // 日期
            if (!StringUtils.isEmpty(mDatas.get(position).getMultiReportDate())) {
                String[] ss = mDatas.get(position).getMultiReportDate().split(",");
                String date = String.format("%1$s ~ %2$s", DateSwitchUtils.getStandardDateByLong(context, ss[0], DateSwitchType.LONG),
                        DateSwitchUtils.getStandardDateByLong(context, ss[ss.length - 1], DateSwitchType.LONG));
                payWaitHolder.tvTitle.setText(date);
            } else {
                payWaitHolder.tvTitle.setText("");
            }

            RequestOptions options = new RequestOptions().placeholder(R.mipmap.icon_defult_head_img).error(R.mipmap.icon_defult_head_img);
            Glide.with(context).load(mDatas.get(position).getHeadimg()).apply(options).into(payWaitHolder.ivHead);


            // 姓名
            String name = mDatas.get(position).getDoctorName();
            if (!StringUtils.isEmpty(name))
                payWaitHolder.tvName.setText(name);
            else
                payWaitHolder.tvName.setText("");

            // 价格
            String price = mDatas.get(position).getDoctorPrice();
            if (!StringUtils.isEmpty(price))
                payWaitHolder.tvMoney.setText(String.format(context.getResources().getString(R.string.order_price_format), price));
            else
                payWaitHolder.tvMoney.setText("");

            // 创建时间
            String createDate = mDatas.get(position).getCreateDate();
            if (!StringUtils.isEmpty(createDate)) {
                payWaitHolder.tvTime.setText(DateSwitchUtils.getDetailDateTime(context, createDate, DateSwitchType.TIME_SHORT));
            } else {
                payWaitHolder.tvTime.setText("");
            }

            // Every tap in this mode goes to goToPayOrder, whatever the order's report status.
            payWaitHolder.rlMainOrderRely.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    orderListClickListener.goToPayOrder(mDatas.get(position));
                }
            });

            if (position == mDatas.size() - 1) payWaitHolder.line.setVisibility(View.GONE);
            else payWaitHolder.line.setVisibility(View.VISIBLE);
        }

        // Awaiting-interpretation mode likewise sets a fixed label and content text and never
        // reads the report status.
        if (holder instanceof InterpretWaitOrdersViewHolder) {
            InterpretWaitOrdersViewHolder interpretWaitHolder = (InterpretWaitOrdersViewHolder) holder;

            // 套餐类型(5=7天，6=30天，7=90天）
            String packageType = mDatas.get(position).getPackageType();
            if (!StringUtils.isEmpty(packageType)) {
                interpretWaitHolder.tvPackageType.setVisibility(View.VISIBLE);
                switch (packageType) {
                    case "5":
                        interpretWaitHolder.tvPackageType.setText(R.string.order_multi_type_7_title);
                        interpretWaitHolder.tvPackageType.setBackgroundColor(context.getResources().getColor(R.color.COLOR_1387D4));
                        break;
                    case "6":
                        interpretWaitHolder.tvPackageType.setText(R.string.order_multi_type_30_title);
                        interpretWaitHolder.tvPackageType.setBackgroundColor(context.getResources().getColor(R.color.COLOR_07b0d1));
                        break;
                    case "7":
                        interpretWaitHolder.tvPackageType.setText(R.string.order_multi_type_90_title);
                        interpretWaitHolder.tvPackageType.setBackgroundColor(context.getResources().getColor(R.color.COLOR_37a978));
                        break;
                }
            } else {
                interpretWaitHolder.tvPackageType.setVisibility(View.GONE);
            }

            // 解读类型
            String versionType = mDatas.get(position).getVersionType();
            if (!StringUtils.isEmpty(versionType)) {
                switch (versionType) {
                    case "0": // 简版
                        interpretWaitHolder.tvType.setText(R.string.order_type_simple_title);
                        break;
                    case "1": // 详版
                        interpretWaitHolder.tvType.setText(R.string.order_type_detail_title);
                        break;
                }
            } else {
                interpretWaitHolder.tvType.setText(R.string.order_type_detail_title);
            }

            // These fixed values match the status 2 case of the all-orders block.
            interpretWaitHolder.tvStatus.setVisibility(View.VISIBLE);
            interpretWaitHolder.tvStatus.setText(R.string.order_status_interpret_wait);
            interpretWaitHolder.tvStatus.setBackgroundColor(context.getResources().getColor(R.color.COLOR_07b0d1));
            interpretWaitHolder.tvCount.setText(R.string.interpret_wait_count);

            // 日期
            if (!StringUtils.isEmpty(mDatas.get(position).getMultiReportDate())) {
                String[] ss = mDatas.get(position).getMultiReportDate().split(",");
                String date = String.format("%1$s ~ %2$s", DateSwitchUtils.getStandardDateByLong(context, ss[0], DateSwitchType.LONG),
                        DateSwitchUtils.getStandardDateByLong(context, ss[ss.length - 1], DateSwitchType.LONG));
                interpretWaitHolder.tvTitle.setText(date);
            } else {
                interpretWaitHolder.tvTitle.setText("");
            }

            RequestOptions options = new RequestOptions().placeholder(R.mipmap.icon_defult_head_img).error(R.mipmap.icon_defult_head_img);
            Glide.with(context).load(mDatas.get(position).getHeadimg()).apply(options).into(interpretWaitHolder.ivHead);

            // 姓名
            String name = mDatas.get(position).getDoctorName();
            if (!StringUtils.isEmpty(name))
                interpretWaitHolder.tvName.setText(name);
            else
                interpretWaitHolder.tvName.setText("");

            // 价格
            String price = mDatas.get(position).getDoctorPrice();
            if (!StringUtils.isEmpty(price))
                interpretWaitHolder.tvMoney.setText(String.format(context.getResources().getString(R.string.order_price_format), price));
            else
                interpretWaitHolder.tvMoney.setText("");

            // 创建时间
            String createDate = mDatas.get(position).getCreateDate();
            if (!StringUtils.isEmpty(createDate)) {
                interpretWaitHolder.tvTime.setText(DateSwitchUtils.getDetailDateTime(context, createDate, DateSwitchType.TIME_SHORT));
            } else {
                interpretWaitHolder.tvTime.setText("");
            }

            // Every tap in this mode goes to otherClick.
            interpretWaitHolder.rlMainOrderRely.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    orderListClickListener.otherClick(mDatas.get(position));
                }
            });

            if (position == mDatas.size() - 1) interpretWaitHolder.line.setVisibility(View.GONE);
            else interpretWaitHolder.line.setVisibility(View.VISIBLE);
        }

        // Awaiting-evaluation mode sets the status label without reading the report status, but
        // takes the content line from the order.
        if (holder instanceof EvaluationWaitOrdersViewHolder) {
            EvaluationWaitOrdersViewHolder evaluationWaitHolder = (EvaluationWaitOrdersViewHolder) holder;

            // 套餐类型(5=7天，6=30天，7=90天）
            String packageType = mDatas.get(position).getPackageType();
            if (!StringUtils.isEmpty(packageType)) {
                evaluationWaitHolder.tvPackageType.setVisibility(View.VISIBLE);
                switch (packageType) {
                    case "5":
                        evaluationWaitHolder.tvPackageType.setText(R.string.order_multi_type_7_title);
                        evaluationWaitHolder.tvPackageType.setBackgroundColor(context.getResources().getColor(R.color.COLOR_1387D4));
                        break;
                    case "6":
                        evaluationWaitHolder.tvPackageType.setText(R.string.order_multi_type_30_title);
                        evaluationWaitHolder.tvPackageType.setBackgroundColor(context.getResources().getColor(R.color.COLOR_07b0d1));
                        break;
                    case "7":
                        evaluationWaitHolder.tvPackageType.setText(R.string.order_multi_type_90_title);
                        evaluationWaitHolder.tvPackageType.setBackgroundColor(context.getResources().getColor(R.color.COLOR_37a978));
                        break;
                }
            } else {
                evaluationWaitHolder.tvPackageType.setVisibility(View.GONE);
            }

            // 解读类型
            String versionType = mDatas.get(position).getVersionType();
            if (!StringUtils.isEmpty(versionType)) {
                switch (versionType) {
                    case "0": // 简版
                        evaluationWaitHolder.tvType.setText(R.string.order_type_simple_title);
                        break;
                    case "1": // 详版
                        evaluationWaitHolder.tvType.setText(R.string.order_type_detail_title);
                        break;
                }
            } else {
                evaluationWaitHolder.tvType.setText(R.string.order_type_detail_title);
            }

            // The label matches the status 3 case of the all-orders block, and the content line is
            // filled further down from the suggestion text.
            evaluationWaitHolder.tvStatus.setVisibility(View.VISIBLE);
            evaluationWaitHolder.tvStatus.setText(R.string.order_status_evaluation_wait);
            evaluationWaitHolder.tvStatus.setBackgroundColor(context.getResources().getColor(R.color.colorMain));

            // 日期
            if (!StringUtils.isEmpty(mDatas.get(position).getMultiReportDate())) {
                String[] ss = mDatas.get(position).getMultiReportDate().split(",");
                String date = String.format("%1$s ~ %2$s", DateSwitchUtils.getStandardDateByLong(context, ss[0], DateSwitchType.LONG),
                        DateSwitchUtils.getStandardDateByLong(context, ss[ss.length - 1], DateSwitchType.LONG));
                evaluationWaitHolder.tvTitle.setText(date);
            } else {
                evaluationWaitHolder.tvTitle.setText("");
            }

            // The placeholder hint stands in when the overall suggestion is empty.
            String entiretySuggest = mDatas.get(position).getEntiretySuggest();
            if (!StringUtils.isEmpty(entiretySuggest))
                evaluationWaitHolder.tvCount.setText(entiretySuggest);
            else evaluationWaitHolder.tvCount.setText(R.string.null_content_abstract_hint);

            RequestOptions options = new RequestOptions().placeholder(R.mipmap.icon_defult_head_img).error(R.mipmap.icon_defult_head_img);
            Glide.with(context).load(mDatas.get(position).getHeadimg()).apply(options).into(evaluationWaitHolder.ivHead);

            // 姓名
            String name = mDatas.get(position).getDoctorName();
            if (!StringUtils.isEmpty(name))
                evaluationWaitHolder.tvName.setText(name);
            else
                evaluationWaitHolder.tvName.setText("");

            // 价格
            String price = mDatas.get(position).getDoctorPrice();
            if (!StringUtils.isEmpty(price))
                evaluationWaitHolder.tvMoney.setText(String.format(context.getResources().getString(R.string.order_price_format), price));
            else
                evaluationWaitHolder.tvMoney.setText("");

            // 创建时间
            String createDate = mDatas.get(position).getCreateDate();
            if (!StringUtils.isEmpty(createDate)) {
                evaluationWaitHolder.tvTime.setText(DateSwitchUtils.getDetailDateTime(context, createDate, DateSwitchType.TIME_SHORT));
            } else {
                evaluationWaitHolder.tvTime.setText("");
            }

            // Every tap in this mode goes to showDetail.
            evaluationWaitHolder.rlMainOrderRely.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    orderListClickListener.showDetail(mDatas.get(position));
                }
            });

            if (position == mDatas.size() - 1)
                evaluationWaitHolder.line.setVisibility(View.GONE);
            else
                evaluationWaitHolder.line.setVisibility(View.VISIBLE);
        }

        // The empty row gets a fixed image and hint text and has no tap handling.
        if (holder instanceof EmptyViewHolder) {
            EmptyViewHolder emptyHolder = (EmptyViewHolder) holder;
            emptyHolder.ivEmpty.setImageResource(R.drawable.icon_no_device_new);
            emptyHolder.tvEmpty.setText(R.string.order_list_is_null_hint);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // 1.如果数据源为0 则显示emtpuView
        if (mDatas.size() == 0) {
            // With an empty list the single row reported by getItemCount is position 0, and it
            // gets the empty type.
            return EMPTY_VIEW;
        }
        // Otherwise the default type 0 is returned for every row, so onCreateViewHolder falls
        // through to the list-mode branches.
        return super.getItemViewType(position);
    }

    /**
     * Works with getItemViewType: three orders give three rows of type 0, while no orders give one
     * row of type EMPTY_VIEW.
     */
    @Override
    public int getItemCount() {
        // 无数据时，显示emptyView
        return mDatas.size() == 0 ? 1 : mDatas.size();
    }

    /**
     * Holder for all-orders mode. Only this holder and the interpreted one also look up the star
     * rating, because only their binds change it.
     */
    private class AllOrdersViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvType, tvStatus, tvName, tvMoney, tvTime, tvTitle, tvCount, tvPackageType;
        private final CircleImageView ivHead;
        private final DrawableRatingBar star;
        private final View line;
        private final RelativeLayout rlMainOrderRely;

        /**
         * Looks up the row views once so that each bind needs no further lookups; tvCount is bound
         * to the tvContent view.
         */
        public AllOrdersViewHolder(@NonNull View itemView) {
            super(itemView);
            tvType = itemView.findViewById(R.id.tvType);
            star = itemView.findViewById(R.id.star);
            tvStatus = itemView.findViewById(R.id.tvStatus);
            ivHead = itemView.findViewById(R.id.ivHeadImg);
            tvName = itemView.findViewById(R.id.tvName);
            tvMoney = itemView.findViewById(R.id.tvMoney);
            tvTime = itemView.findViewById(R.id.tvTime);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvCount = itemView.findViewById(R.id.tvContent);
            line = itemView.findViewById(R.id.line);
            rlMainOrderRely = itemView.findViewById(R.id.rl_order_main_rely);
            tvPackageType = itemView.findViewById(R.id.tvPackageType);
        }
    }

    /**
     * Holder for awaiting-evaluation mode: the same row lookups as the other holders, without the
     * rating bar.
     */
    private class EvaluationWaitOrdersViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvType, tvStatus, tvName, tvMoney, tvTime, tvTitle, tvCount, tvPackageType;
        private final CircleImageView ivHead;
        private final View line;
        private final RelativeLayout rlMainOrderRely;

        public EvaluationWaitOrdersViewHolder(@NonNull View itemView) {
            super(itemView);
            tvType = itemView.findViewById(R.id.tvType);
            tvStatus = itemView.findViewById(R.id.tvStatus);
            ivHead = itemView.findViewById(R.id.ivHeadImg);
            tvName = itemView.findViewById(R.id.tvName);
            tvMoney = itemView.findViewById(R.id.tvMoney);
            tvTime = itemView.findViewById(R.id.tvTime);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvCount = itemView.findViewById(R.id.tvContent);
            line = itemView.findViewById(R.id.line);
            rlMainOrderRely = itemView.findViewById(R.id.rl_order_main_rely);
            tvPackageType = itemView.findViewById(R.id.tvPackageType);
        }
    }

    /**
     * Holder for awaiting-interpretation mode, with the same lookups as the awaiting-evaluation
     * holder.
     */
    private class InterpretWaitOrdersViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvType, tvStatus, tvName, tvMoney, tvTime, tvTitle, tvCount, tvPackageType;
        private final CircleImageView ivHead;
        private final View line;
        private final RelativeLayout rlMainOrderRely;

        public InterpretWaitOrdersViewHolder(@NonNull View itemView) {
            super(itemView);
            tvType = itemView.findViewById(R.id.tvType);
            tvStatus = itemView.findViewById(R.id.tvStatus);
            ivHead = itemView.findViewById(R.id.ivHeadImg);
            tvName = itemView.findViewById(R.id.tvName);
            tvMoney = itemView.findViewById(R.id.tvMoney);
            tvTime = itemView.findViewById(R.id.tvTime);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvCount = itemView.findViewById(R.id.tvContent);
            line = itemView.findViewById(R.id.line);
            rlMainOrderRely = itemView.findViewById(R.id.rl_order_main_rely);
            tvPackageType = itemView.findViewById(R.id.tvPackageType);
        }
    }

    /**
     * Holder for awaiting-payment mode, with the same lookups as the awaiting-evaluation holder.
     */
    private class PayWaitOrdersViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvType, tvStatus, tvName, tvMoney, tvTime, tvTitle, tvCount, tvPackageType;
        private final CircleImageView ivHead;
        private final View line;
        private final RelativeLayout rlMainOrderRely;

        public PayWaitOrdersViewHolder(@NonNull View itemView) {
            super(itemView);
            tvType = itemView.findViewById(R.id.tvType);
            tvStatus = itemView.findViewById(R.id.tvStatus);
            ivHead = itemView.findViewById(R.id.ivHeadImg);
            tvName = itemView.findViewById(R.id.tvName);
            tvMoney = itemView.findViewById(R.id.tvMoney);
            tvTime = itemView.findViewById(R.id.tvTime);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvCount = itemView.findViewById(R.id.tvContent);
            line = itemView.findViewById(R.id.line);
            rlMainOrderRely = itemView.findViewById(R.id.rl_order_main_rely);
            tvPackageType = itemView.findViewById(R.id.tvPackageType);
        }
    }

    /**
     * Holder for interpreted mode, including the star rating that its bind shows for status 4.
     */
    private class InterpretedOrdersViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvType, tvStatus, tvName, tvMoney, tvTime, tvTitle, tvCount, tvPackageType;
        private final DrawableRatingBar star;
        private final CircleImageView ivHead;
        private final View line;
        private final RelativeLayout rlMainOrderRely;

        public InterpretedOrdersViewHolder(@NonNull View itemView) {
            super(itemView);
            tvType = itemView.findViewById(R.id.tvType);
            star = itemView.findViewById(R.id.star);
            tvStatus = itemView.findViewById(R.id.tvStatus);
            ivHead = itemView.findViewById(R.id.ivHeadImg);
            tvName = itemView.findViewById(R.id.tvName);
            tvMoney = itemView.findViewById(R.id.tvMoney);
            tvTime = itemView.findViewById(R.id.tvTime);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvCount = itemView.findViewById(R.id.tvContent);
            line = itemView.findViewById(R.id.line);
            rlMainOrderRely = itemView.findViewById(R.id.rl_order_main_rely);
            tvPackageType = itemView.findViewById(R.id.tvPackageType);
        }
    }

    // emptyview
    private class EmptyViewHolder extends RecyclerView.ViewHolder {
        /**
         * Image and hint text of the empty-state layout, both set in onBindViewHolder.
         */
        private final ImageView ivEmpty;
        private final TextView tvEmpty;

        public EmptyViewHolder(@NonNull View itemView) {
            super(itemView);
            ivEmpty = itemView.findViewById(R.id.iv_empty);
            tvEmpty = itemView.findViewById(R.id.empty_tip_tv);
        }
    }

    // 设置订单列表点击事件
    public void setOnOrderListClickListener(InterpretDailyOrdersAdapter.OnOrderListClickListener listener) {
        // Call this before the user can tap a row, because every row click handler calls the
        // stored listener directly.
        this.orderListClickListener = listener;
    }

    /**
     * Callbacks for row taps; each one receives the tapped order's bean.
     */
    public interface OnOrderListClickListener {
        // 付费解读
        void goToPayOrder(InterpretDailyOrdersListBean.DataBean dataBean);

        /**
         * The row handlers call a method of this name for orders awaiting interpretation.
         */
        void otherClick(InterpretDailyOrdersListBean.DataBean dataBean);

        // 报告详情
        void showDetail(InterpretDailyOrdersListBean.DataBean dataBean);
    }
}
