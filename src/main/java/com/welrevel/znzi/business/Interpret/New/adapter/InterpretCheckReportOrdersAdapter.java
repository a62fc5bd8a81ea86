/*
 * Fills a RecyclerView list of report orders, where each row shows a doctor's head image, name,
 * price, creation time, and either a status badge or a star rating. The type given to the
 * constructor picks one of five holder classes for every data row, all inflated from the same item
 * layout, and onBindViewHolder fills a row according to the holder class it receives. The
 * all-orders and interpreted holders read each row's reportStatus, while the three other holders
 * show fixed status content. When the list is empty, getItemCount reports one row and
 * getItemViewType marks it EMPTY_VIEW, so a single empty-state row appears instead. Row taps go to
 * the listener set through setOnOrderListClickListener, which must be set before any row is
 * tapped.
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
import com.welrevel.znzi.utils.Utils;
import com.welrevel.znzi.utils.dateSwitchUtils.DateSwitchType;
import com.welrevel.znzi.utils.dateSwitchUtils.DateSwitchUtils;
import com.welrevel.znzi.view.CircleImageView;

import fy.library.views.DrawableRatingBar;

import java.util.List;

/**
 * All data rows report the same view type, so holders are created as plain RecyclerView.ViewHolder
 * and told apart with instanceof when binding.
 */
public class InterpretCheckReportOrdersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used for inflating layouts, reading string and color resources, and starting Glide loads.
     */
    private Context context;
    /**
     * The caller's list is stored by reference, not copied, so later changes by the caller show up
     * here; the caller must notify the adapter after changing it, and the list must not be null
     * because getItemCount calls size() on it.
     */
    private List<InterpretDailyOrdersListBean.DataBean> mDatas;
    /**
     * Every click handler dereferences this without a null check, so a tap before
     * setOnOrderListClickListener has run throws NullPointerException.
     */
    private InterpretDailyOrdersAdapter.OnOrderListClickListener orderListClickListener;
    /**
     * Fixed at construction with no setter: 0 picks AllOrdersViewHolder, 1
     * InterpretedOrdersViewHolder, 2 PayWaitOrdersViewHolder, 3 InterpretWaitOrdersViewHolder, and
     * any other value EvaluationWaitOrdersViewHolder.
     */
    private int type;
    /**
     * Must differ from 0, the value the base getItemViewType returns for data rows; if the two
     * were equal, data rows would be built as empty holders.
     */
    private static final int EMPTY_VIEW = 1;

    /**
     * No listener is set here, so setOnOrderListClickListener must follow before the list can be
     * tapped.
     */
    public InterpretCheckReportOrdersAdapter(Context context, List<InterpretDailyOrdersListBean.DataBean> mDatas,int type) {
        this.context = context;
        this.mDatas = mDatas;
        this.type = type;
    }

    /**
     * The holder class is taken from the type field rather than from viewType, because viewType
     * only separates the empty row (EMPTY_VIEW) from data rows (0).
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view;
        // This check comes first, so an empty list yields EmptyViewHolder whatever the value of
        // type is.
        if(viewType==EMPTY_VIEW){
            view = inflater.inflate(R.layout.layout_empt_view, parent, false);
            return new EmptyViewHolder(view);
        }
        // Each branch inflates the same item layout; only the holder class differs, and that class
        // decides which block of onBindViewHolder fills the row.
        if(type==0){
            view = inflater.inflate(R.layout.recycleview_item_dayreport, parent, false);
            return new AllOrdersViewHolder(view);

        }else  if(type==1){
            view = inflater.inflate(R.layout.recycleview_item_dayreport, parent, false);
            return new InterpretedOrdersViewHolder(view);

        }else  if(type==2){
            view = inflater.inflate(R.layout.recycleview_item_dayreport, parent, false);
            return new PayWaitOrdersViewHolder(view);

        }else  if(type==3){
            view = inflater.inflate(R.layout.recycleview_item_dayreport, parent, false);
            return new InterpretWaitOrdersViewHolder(view);

        }else {
            view = inflater.inflate(R.layout.recycleview_item_dayreport, parent, false);
            return new EvaluationWaitOrdersViewHolder(view);
        }

    }

    /**
     * The holder checks are separate ifs rather than else-ifs, but each holder belongs to exactly
     * one class, so exactly one block runs per call. Holders are recycled, so any view a block
     * leaves untouched keeps the previous row's content; for that reason the name, price and time
     * are set to "" when their values are empty.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if(holder instanceof AllOrdersViewHolder){
            AllOrdersViewHolder allHolder = (AllOrdersViewHolder)holder;
            // tvType and tvTitle are hidden on every bind, so the report date written into tvTitle
            // later in this block lands on a view that stays GONE.
            allHolder.tvType.setVisibility(View.GONE);
            allHolder.tvTitle.setVisibility(View.GONE);
            // Declared final so the click handler below tests the status read at bind time. A null
            // or empty status skips the switch, and an unlisted value such as "5" matches no case,
            // so the badge, star and tvCount keep what the recycled holder showed before.
            final String status = mDatas.get(position).getReportStatus();
            if(!StringUtils.isEmpty(status)){
                switch (status){
                    // Status 1 shows the order_status_pay_wait badge on COLOR_ff9901, hides the
                    // star bar and uses the fixed pay_wait_content text.
                    case "1":
                        allHolder.tvStatus.setVisibility(View.VISIBLE);
                        allHolder.star.setVisibility(View.GONE);
                        allHolder.tvStatus.setText(R.string.order_status_pay_wait);
                        allHolder.tvStatus.setBackgroundColor(context.getResources().getColor(R.color.COLOR_ff9901));
                        // The date is formatted only when it is present; otherwise tvTitle keeps
                        // its earlier text.
                        if(!StringUtils.isEmpty(mDatas.get(position).getReportDate())){
                            allHolder.tvTitle.setText(Utils.YYYYMMDDformatFromYYYYMMDD(mDatas.get(position).getReportDate()));
                        }
                        allHolder.tvCount.setText(R.string.pay_wait_content);
                        break;
                    // Status 2 works like status 1, with the interpret-wait badge on COLOR_07b0d1
                    // and the fixed interpret_wait_count text.
                    case "2":
                        allHolder.tvStatus.setVisibility(View.VISIBLE);
                        allHolder.star.setVisibility(View.GONE);
                        allHolder.tvStatus.setText(R.string.order_status_interpret_wait);
                        allHolder.tvStatus.setBackgroundColor(context.getResources().getColor(R.color.COLOR_07b0d1));
                        if(!StringUtils.isEmpty(mDatas.get(position).getReportDate())){
                            allHolder.tvTitle.setText(Utils.YYYYMMDDformatFromYYYYMMDD(mDatas.get(position).getReportDate()));
                        }
                        allHolder.tvCount.setText(R.string.interpret_wait_count);
                        break;
                    // Status 3 shows the evaluation-wait badge. Its content text is the issue
                    // inserted into order_check_abstract_content_format, or
                    // null_content_abstract_hint when the issue is empty.
                    case  "3":
                        allHolder.tvStatus.setVisibility(View.VISIBLE);
                        allHolder.star.setVisibility(View.GONE);
                        allHolder.tvStatus.setText(R.string.order_status_evaluation_wait);
                        allHolder.tvStatus.setBackgroundColor(context.getResources().getColor(R.color.colorMain));
                        if(!StringUtils.isEmpty(mDatas.get(position).getReportDate())){
                            allHolder.tvTitle.setText(Utils.YYYYMMDDformatFromYYYYMMDD(mDatas.get(position).getReportDate()));
                        }
                        String contentWiat = mDatas.get(position).getIssue();
                        if(!StringUtils.isEmpty(contentWiat)){
                            allHolder.tvCount.setText(String.format(context.getResources().getString(R.string.order_check_abstract_content_format),contentWiat));
                        }
                        else {
                            allHolder.tvCount.setText(R.string.null_content_abstract_hint);
                        }
                        break;
                    // Status 4 swaps the badge for the star bar and builds its content text from
                    // the issue, the same way as status 3.
                    case  "4":
                        allHolder.tvStatus.setVisibility(View.GONE);
                        allHolder.star.setVisibility(View.VISIBLE);
                        // The level must be a plain integer string: "4" selects 4, while a value
                        // such as "4.5" makes parseInt throw NumberFormatException and ends the
                        // bind. An empty or null level selects 0.
                        String evaluateStarLevel = mDatas.get(position).getEvaluateStarLevel();
                        if(!StringUtils.isEmpty(evaluateStarLevel)){
                            allHolder.star.setSelectNum(Integer.parseInt(evaluateStarLevel));
                        }
                        else {
                            allHolder.star.setSelectNum(0);
                        }
                        if(!StringUtils.isEmpty(mDatas.get(position).getReportDate())){
                            allHolder.tvTitle.setText(Utils.YYYYMMDDformatFromYYYYMMDD(mDatas.get(position).getReportDate()));
                        }
                        String contentFinish = mDatas.get(position).getIssue();
                        if(!StringUtils.isEmpty(contentFinish)){
                            allHolder.tvCount.setText(String.format(context.getResources().getString(R.string.order_check_abstract_content_format),contentFinish));
                        }
                        else {
                            allHolder.tvCount.setText(R.string.null_content_abstract_hint);
                        }
                        break;
                }
            }


            // The same default head image serves as the placeholder during loading and as the
            // error image when the load fails.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.icon_defult_head_img)
                    .error(R.mipmap.icon_defult_head_img);
            // Each bind starts a new load into ivHead, so a recycled row shows this row's image
            // and not the one it showed before.
            Glide.with(context)
                    .load(mDatas.get(position).getHeadimg())
                    .apply(options)
                    .into(allHolder.ivHead);
            // The name is shown as given, with no formatting.
            String doctorName = mDatas.get(position).getDoctorName();
            // An empty name clears the text, as the price below is cleared.
            if(!StringUtils.isEmpty(doctorName)){
                allHolder.tvName.setText(doctorName);
            }else {
                allHolder.tvName.setText("");
            }
            // The price string is inserted into order_price_format as is, without being parsed, so
            // any text the server sends appears unchanged.
            String doctorPrice = mDatas.get(position).getDoctorPrice();
            if(!StringUtils.isEmpty(doctorPrice)){

                allHolder.tvMoney.setText(String.format(context.getResources().getString(R.string.order_price_format),doctorPrice));
            }else {
                allHolder.tvMoney.setText("");
            }
            String createDate = mDatas.get(position).getCreateDate();
            // An empty createDate likewise clears the time text.
            if(!StringUtils.isEmpty(createDate)){
                // DateSwitchUtils formats createDate with the TIME_SHORT style; the raw string is
                // passed through without being checked here.
                allHolder.tvTime.setText(DateSwitchUtils.getDetailDateTime(context,createDate,DateSwitchType.TIME_SHORT));
            }else {
                allHolder.tvTime.setText("");
            }

            // Only the last row hides its divider: with 3 items, position 2 hides it and positions
            // 0 and 1 show it. Both branches set the visibility because a recycled holder may have
            // been the last row before.
            if(position==mDatas.size()-1){
                allHolder.line.setVisibility(View.GONE);
            }
            else {
                allHolder.line.setVisibility(View.VISIBLE);
            }
            // A new listener replaces the old one on every bind. It uses the final position
            // captured now, so if mDatas changes without a rebind, a tap reads a different item or
            // an index that no longer exists.
            allHolder.rlMainOrderRely.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null status makes the tap do nothing. An empty string reaches the switch
                    // but matches no case, so it does nothing too.
                    if(status == null){
                        return;
                    }
                    // Status 1 calls goToPayOrder, 2 calls otherClick, and 3 and 4 share
                    // showDetail; any other value is ignored.
                    switch (status){
                        case "1":
                            orderListClickListener.goToPayOrder(mDatas.get(position));
                            break;
                        case  "2":
                            orderListClickListener.otherClick(mDatas.get(position));
                            break;
                        case  "3":
                        case  "4":
                            orderListClickListener.showDetail(mDatas.get(position));
                            break;

                    }
                }
            });

        }
        // Only statuses 3 and 4 are handled, and in the same way as in the all-orders block; for
        // other statuses the badge, star and content text keep what the recycled holder showed.
        if(holder instanceof InterpretedOrdersViewHolder){
            InterpretedOrdersViewHolder interpretedHolder = (InterpretedOrdersViewHolder) holder;
            interpretedHolder.tvType.setVisibility(View.GONE);
            interpretedHolder.tvTitle.setVisibility(View.GONE);
            // Declared final for the same reason as in the all-orders block, so that the tap
            // handler sees the status read at bind time.
            final String reportStatus = mDatas.get(position).getReportStatus();
            if(!StringUtils.isEmpty(reportStatus)){
                switch (reportStatus){
                    case  "3":
                        interpretedHolder.tvStatus.setVisibility(View.VISIBLE);
                        interpretedHolder.star.setVisibility(View.GONE);
                        interpretedHolder.tvStatus.setText(R.string.order_status_evaluation_wait);
                        interpretedHolder.tvStatus.setBackgroundColor(context.getResources().getColor(R.color.colorMain));
                        if(!StringUtils.isEmpty(mDatas.get(position).getReportDate())){
                            interpretedHolder.tvTitle.setText(Utils.YYYYMMDDformatFromYYYYMMDD(mDatas.get(position).getReportDate()));
                        }
                        String contentWiat = mDatas.get(position).getIssue();
                        if(!StringUtils.isEmpty(contentWiat)){
                            interpretedHolder.tvCount.setText(String.format(context.getResources().getString(R.string.order_check_abstract_content_format),contentWiat));
                        }
                        else {
                            interpretedHolder.tvCount.setText(R.string.null_content_abstract_hint);
                        }
                        break;
                    case  "4":
                        interpretedHolder.tvStatus.setVisibility(View.GONE);
                        interpretedHolder.star.setVisibility(View.VISIBLE);
                        String evaluateStarLevel = mDatas.get(position).getEvaluateStarLevel();
                        if(!StringUtils.isEmpty(evaluateStarLevel)){
                            interpretedHolder.star.setSelectNum(Integer.parseInt(evaluateStarLevel));
                        }
                        else {
                            interpretedHolder.star.setSelectNum(0);
                        }
                        if(!StringUtils.isEmpty(mDatas.get(position).getReportDate())){
                            interpretedHolder.tvTitle.setText(Utils.YYYYMMDDformatFromYYYYMMDD(mDatas.get(position).getReportDate()));
                        }
                        String contentFinish = mDatas.get(position).getIssue();
                        if(!StringUtils.isEmpty(contentFinish)){
                            interpretedHolder.tvCount.setText(String.format(context.getResources().getString(R.string.order_check_abstract_content_format),contentFinish));
                        }
                        else {
                            interpretedHolder.tvCount.setText(R.string.null_content_abstract_hint);
                        }
                        break;
                }
            }
            // The date is set again after the switch, so tvTitle gets the report date for every
            // status, including statuses the switch skips.
            if(!StringUtils.isEmpty(mDatas.get(position).getReportDate())){
                interpretedHolder.tvTitle.setText(Utils.YYYYMMDDformatFromYYYYMMDD(mDatas.get(position).getReportDate()));
            }
            // This loads the head image with the same options as in the all-orders block.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.icon_defult_head_img)
                    .error(R.mipmap.icon_defult_head_img);
            Glide.with(context)
                    .load(mDatas.get(position).getHeadimg())
                    .apply(options)
                    .into(interpretedHolder.ivHead);
            String doctorName = mDatas.get(position).getDoctorName();
            if(!StringUtils.isEmpty(doctorName)){
                interpretedHolder.tvName.setText(doctorName);
            }else {
                interpretedHolder.tvName.setText("");
            }
            // The price is formatted with order_price_format and cleared when empty, as in the
            // other blocks.
            String doctorPrice = mDatas.get(position).getDoctorPrice();
            if(!StringUtils.isEmpty(doctorPrice)){

                interpretedHolder.tvMoney.setText(String.format(context.getResources().getString(R.string.order_price_format),doctorPrice));
            }else {
                interpretedHolder.tvMoney.setText("");
            }
            String createDate = mDatas.get(position).getCreateDate();
            if(!StringUtils.isEmpty(createDate)){
                interpretedHolder.tvTime.setText(DateSwitchUtils.getDetailDateTime(context,createDate,DateSwitchType.TIME_SHORT));
            }else {
                interpretedHolder.tvTime.setText("");
            }

            // This hides the divider on the last row only, as in the all-orders block.
            if(position==mDatas.size()-1){
                interpretedHolder.line.setVisibility(View.GONE);
            }
            else {
                interpretedHolder.line.setVisibility(View.VISIBLE);
            }

            // Only rows with status 3 or 4 respond to a tap, and both open the detail through
            // showDetail.
            interpretedHolder.rlMainOrderRely.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(reportStatus == null){
                        return;
                    }
                    switch (reportStatus){
                        case  "3":
                        case  "4":
                            orderListClickListener.showDetail(mDatas.get(position));
                            break;

                    }
                }
            });
        }
        // reportStatus is not read here, so every row bound to this holder gets the payment badge
        // and fixed text, and every tap calls goToPayOrder.
        if(holder instanceof PayWaitOrdersViewHolder){
            PayWaitOrdersViewHolder payWaitHolder = (PayWaitOrdersViewHolder)holder;
            payWaitHolder.tvType.setVisibility(View.GONE);
            // This holder has no star field, so the rating bar in the shared layout is never
            // changed for these rows.
            payWaitHolder.tvTitle.setVisibility(View.GONE);

            payWaitHolder.tvStatus.setVisibility(View.VISIBLE);
            payWaitHolder.tvStatus.setText(R.string.order_status_pay_wait);
            payWaitHolder.tvStatus.setBackgroundColor(context.getResources().getColor(R.color.COLOR_ff9901));
            payWaitHolder.tvCount.setText(R.string.pay_wait_content);
            // As in the other blocks, the date goes into the hidden tvTitle only when it is
            // present.
            if(!StringUtils.isEmpty(mDatas.get(position).getReportDate())){
                payWaitHolder.tvTitle.setText(Utils.YYYYMMDDformatFromYYYYMMDD(mDatas.get(position).getReportDate()));
            }
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.icon_defult_head_img)
                    .error(R.mipmap.icon_defult_head_img);
            Glide.with(context)
                    .load(mDatas.get(position).getHeadimg())
                    .apply(options)
                    .into(payWaitHolder.ivHead);
            String doctorName = mDatas.get(position).getDoctorName();
            if(!StringUtils.isEmpty(doctorName)){
                payWaitHolder.tvName.setText(doctorName);
            }else {
                payWaitHolder.tvName.setText("");
            }
            String doctorPrice = mDatas.get(position).getDoctorPrice();
            if(!StringUtils.isEmpty(doctorPrice)){

                payWaitHolder.tvMoney.setText(String.format(context.getResources().getString(R.string.order_price_format),doctorPrice));
            }else {
                payWaitHolder.tvMoney.setText("");
            }
            String createDate = mDatas.get(position).getCreateDate();
            if(!StringUtils.isEmpty(createDate)){
                payWaitHolder.tvTime.setText(DateSwitchUtils.getDetailDateTime(context,createDate,DateSwitchType.TIME_SHORT));
            }else {
                payWaitHolder.tvTime.setText("");
            }

            // The handler reads the listener field at tap time, so a listener set after binding
            // still receives taps.
            payWaitHolder.rlMainOrderRely.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    orderListClickListener.goToPayOrder(mDatas.get(position));
                }
            });
            // The divider rule matches the other blocks: only the row at mDatas.size()-1 hides it.
            if(position==mDatas.size()-1){
                payWaitHolder.line.setVisibility(View.GONE);
            }
            else {
                payWaitHolder.line.setVisibility(View.VISIBLE);
            }



        }
        // This block shows a fixed interpret-wait badge and text whatever the row's reportStatus
        // is, and every tap calls otherClick.
        if(holder instanceof InterpretWaitOrdersViewHolder){
            InterpretWaitOrdersViewHolder interpretWaitHolder = (InterpretWaitOrdersViewHolder) holder;
            interpretWaitHolder.tvType.setVisibility(View.GONE);
            interpretWaitHolder.tvTitle.setVisibility(View.GONE);

            interpretWaitHolder.tvStatus.setVisibility(View.VISIBLE);
            interpretWaitHolder.tvStatus.setText(R.string.order_status_interpret_wait);
            interpretWaitHolder.tvStatus.setBackgroundColor(context.getResources().getColor(R.color.COLOR_07b0d1));
            interpretWaitHolder.tvCount.setText(R.string.interpret_wait_count);
            if(!StringUtils.isEmpty(mDatas.get(position).getReportDate())){
                interpretWaitHolder.tvTitle.setText(Utils.YYYYMMDDformatFromYYYYMMDD(mDatas.get(position).getReportDate()));
            }
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.icon_defult_head_img)
                    .error(R.mipmap.icon_defult_head_img);
            Glide.with(context)
                    .load(mDatas.get(position).getHeadimg())
                    .apply(options)
                    .into(interpretWaitHolder.ivHead);
            // The name, price and time follow the same clear-when-empty rule as the other blocks.
            String doctorName = mDatas.get(position).getDoctorName();
            if(!StringUtils.isEmpty(doctorName)){
                interpretWaitHolder.tvName.setText(doctorName);
            }else {
                interpretWaitHolder.tvName.setText("");
            }
            String doctorPrice = mDatas.get(position).getDoctorPrice();
            if(!StringUtils.isEmpty(doctorPrice)){

                interpretWaitHolder.tvMoney.setText(String.format(context.getResources().getString(R.string.order_price_format),doctorPrice));
            }else {
                interpretWaitHolder.tvMoney.setText("");
            }
            String createDate = mDatas.get(position).getCreateDate();
            if(!StringUtils.isEmpty(createDate)){
                interpretWaitHolder.tvTime.setText(DateSwitchUtils.getDetailDateTime(context,createDate,DateSwitchType.TIME_SHORT));
            }else {
                interpretWaitHolder.tvTime.setText("");
            }
            // The tap handler takes no account of the status and passes the row at the captured
            // position to otherClick.
            interpretWaitHolder.rlMainOrderRely.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    orderListClickListener.otherClick(mDatas.get(position));
                }
            });
            if(position==mDatas.size()-1){
                interpretWaitHolder.line.setVisibility(View.GONE);
            }
            else {
                interpretWaitHolder.line.setVisibility(View.VISIBLE);
            }
        }
        // This block shows a fixed evaluation-wait badge whatever the row's reportStatus is; only
        // the content text depends on the row, and every tap calls showDetail.
        if(holder instanceof EvaluationWaitOrdersViewHolder){
            EvaluationWaitOrdersViewHolder evaluationWaitHolder = (EvaluationWaitOrdersViewHolder)holder;
            evaluationWaitHolder.tvType.setVisibility(View.GONE);
            evaluationWaitHolder.tvTitle.setVisibility(View.GONE);

            evaluationWaitHolder.tvStatus.setVisibility(View.VISIBLE);
            evaluationWaitHolder.tvStatus.setText(R.string.order_status_evaluation_wait);
            evaluationWaitHolder.tvStatus.setBackgroundColor(context.getResources().getColor(R.color.colorMain));
            if(!StringUtils.isEmpty(mDatas.get(position).getReportDate())){
                evaluationWaitHolder.tvTitle.setText(Utils.YYYYMMDDformatFromYYYYMMDD(mDatas.get(position).getReportDate()));
            }
            // A non-empty issue fills order_check_abstract_content_format; otherwise
            // null_content_abstract_hint is shown.
            String contentWiat = mDatas.get(position).getIssue();
            if(!StringUtils.isEmpty(contentWiat)){
                evaluationWaitHolder.tvCount.setText(String.format(context.getResources().getString(R.string.order_check_abstract_content_format),contentWiat));
            }
            else {
                evaluationWaitHolder.tvCount.setText(R.string.null_content_abstract_hint);
            }
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.icon_defult_head_img)
                    .error(R.mipmap.icon_defult_head_img);
            Glide.with(context)
                    .load(mDatas.get(position).getHeadimg())
                    .apply(options)
                    .into(evaluationWaitHolder.ivHead);
            String doctorName = mDatas.get(position).getDoctorName();
            if(!StringUtils.isEmpty(doctorName)){
                evaluationWaitHolder.tvName.setText(doctorName);
            }else {
                evaluationWaitHolder.tvName.setText("");
            }
            String doctorPrice = mDatas.get(position).getDoctorPrice();
            if(!StringUtils.isEmpty(doctorPrice)){

                evaluationWaitHolder.tvMoney.setText(String.format(context.getResources().getString(R.string.order_price_format),doctorPrice));
            }else {
                evaluationWaitHolder.tvMoney.setText("");
            }
            String createDate = mDatas.get(position).getCreateDate();
            if(!StringUtils.isEmpty(createDate)){
                evaluationWaitHolder.tvTime.setText(DateSwitchUtils.getDetailDateTime(context,createDate,DateSwitchType.TIME_SHORT));
            }else {
                evaluationWaitHolder.tvTime.setText("");
            }
            // Taps always open the detail, since this holder has only one kind of row.
            evaluationWaitHolder.rlMainOrderRely.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    orderListClickListener.showDetail(mDatas.get(position));
                }
            });
            if(position==mDatas.size()-1){
                evaluationWaitHolder.line.setVisibility(View.GONE);
            }
            else {
                evaluationWaitHolder.line.setVisibility(View.VISIBLE);
            }
        }
        // The empty row never reads mDatas, which matters because the list has no items when this
        // holder is bound. This adapter sets no click listener on the empty row.
        if(holder instanceof EmptyViewHolder){
            EmptyViewHolder emptyHolder = (EmptyViewHolder) holder;
            emptyHolder.ivEmpty.setImageResource(R.drawable.icon_no_device_new);
            emptyHolder.tvEmpty.setText(R.string.order_list_is_null_hint);
        }
    }

    /**
     * Returns EMPTY_VIEW only when the list is empty, which, together with getItemCount, means
     * only the single row at position 0; otherwise it returns the base value, 0, for every row.
     */
    @Override
    public int getItemViewType(int position) {
        if(mDatas.size() == 0){
            return EMPTY_VIEW;
        }
        return super.getItemViewType(position);
    }

    /**
     * An empty list gives one row of type EMPTY_VIEW, and a list of 5 gives 5 data rows, so
     * getItemCount is never 0.
     */
    @Override
    public int getItemCount() {

        if (mDatas.size()==0)
            //若没有数据则显示一个view item
            return  1;
        else return mDatas.size();
    }
    /**
     * Stores a listener of the interface declared in InterpretDailyOrdersAdapter, whose
     * goToPayOrder, showDetail and otherClick the row handlers call. Because the handlers read
     * this field at tap time, replacing the listener also affects rows that are already bound.
     */
    public void setOnOrderListClickListener(InterpretDailyOrdersAdapter.OnOrderListClickListener mListener){
        this.orderListClickListener = mListener;
    }
    /**
     * Declares the same three callback names that the row handlers call, each taking the tapped
     * row's bean.
     */
    public interface OnOrderListClickListener{
        void goToPayOrder(InterpretDailyOrdersListBean.DataBean data);
        void showDetail(InterpretDailyOrdersListBean.DataBean data);
        void otherClick(InterpretDailyOrdersListBean.DataBean data);
    }
    /**
     * Looks up the views of the shared item layout once per holder, so each bind reuses them
     * without new lookups. This holder and InterpretedOrdersViewHolder also hold the star rating
     * bar, which status 4 rows show.
     */
    private class AllOrdersViewHolder extends RecyclerView.ViewHolder{
        private final TextView tvType;
        private final  DrawableRatingBar star;
        private final TextView tvStatus;
        private final CircleImageView ivHead;
        private final TextView tvName;
        private final TextView tvMoney;
        private final TextView tvTime;
        private final TextView tvTitle;
        private final TextView tvCount;
        private final View line;
        private final RelativeLayout rlMainOrderRely;
        AllOrdersViewHolder(@NonNull View itemView) {
            super(itemView);
            tvType = itemView.findViewById(R.id.tvType);
            star = itemView.findViewById(R.id.star);
            tvStatus = itemView.findViewById(R.id.tvStatus);
            ivHead = itemView.findViewById(R.id.ivHeadImg);
            tvName = itemView.findViewById(R.id.tvName);
            tvMoney = itemView.findViewById(R.id.tvMoney);
            tvTime = itemView.findViewById(R.id.tvTime);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            // tvCount refers to the layout's tvContent view, which carries the status-dependent
            // content text.
            tvCount = itemView.findViewById(R.id.tvContent);
            line = itemView.findViewById(R.id.line);
            // The whole-row layout is the view that receives the tap listener in onBindViewHolder.
            rlMainOrderRely = itemView.findViewById(R.id.rl_order_main_rely);

        }
    }
    /**
     * Its lookups match AllOrdersViewHolder; its distinct class is what sends binding to the
     * interpreted block.
     */
    private class InterpretedOrdersViewHolder extends RecyclerView.ViewHolder{
        private final TextView tvType;
        private final  DrawableRatingBar star;
        private final TextView tvStatus;
        private final CircleImageView ivHead;
        private final TextView tvName;
        private final TextView tvMoney;
        private final TextView tvTime;
        private final TextView tvTitle;
        private final TextView tvCount;
        private final View line;
        private final RelativeLayout rlMainOrderRely;
        InterpretedOrdersViewHolder(@NonNull View itemView) {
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

        }
    }
    /**
     * It holds the same views as the all-orders holder except the star bar; its class sends
     * binding to the payment block.
     */
    private class PayWaitOrdersViewHolder extends RecyclerView.ViewHolder{
        private final TextView tvType;
        private final TextView tvStatus;
        private final CircleImageView ivHead;
        private final TextView tvName;
        private final TextView tvMoney;
        private final TextView tvTime;
        private final TextView tvTitle;
        private final TextView tvCount;
        private final View line;
        private final RelativeLayout rlMainOrderRely;
        PayWaitOrdersViewHolder(@NonNull View itemView) {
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
        }
    }
    /**
     * It has the same view set as PayWaitOrdersViewHolder; its class sends binding to the
     * interpret-wait block.
     */
    private class InterpretWaitOrdersViewHolder extends RecyclerView.ViewHolder{
        private final TextView tvType;
        private final TextView tvStatus;
        private final CircleImageView ivHead;
        private final TextView tvName;
        private final TextView tvMoney;
        private final TextView tvTime;
        private final TextView tvTitle;
        private final TextView tvCount;
        private final View line;
        private final RelativeLayout rlMainOrderRely;
        InterpretWaitOrdersViewHolder(@NonNull View itemView) {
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
        }
    }
    /**
     * It has the same view set as PayWaitOrdersViewHolder; its class sends binding to the
     * evaluation-wait block.
     */
    private class EvaluationWaitOrdersViewHolder extends RecyclerView.ViewHolder{
        private final TextView tvType;
        private final TextView tvStatus;
        private final CircleImageView ivHead;
        private final TextView tvName;
        private final TextView tvMoney;
        private final TextView tvTime;
        private final TextView tvTitle;
        private final TextView tvCount;
        private final View line;
        private final RelativeLayout rlMainOrderRely;
        EvaluationWaitOrdersViewHolder(@NonNull View itemView) {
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
        }
    }

    /**
     * Holds the image and hint views of layout_empt_view and is created only when viewType is
     * EMPTY_VIEW.
     */
    private  class EmptyViewHolder extends RecyclerView.ViewHolder{

        private final ImageView ivEmpty;
        private final TextView tvEmpty;

        EmptyViewHolder(@NonNull View itemView) {
            super(itemView);
            ivEmpty = itemView.findViewById(R.id.iv_empty);
            tvEmpty = itemView.findViewById(R.id.empty_tip_tv);
        }
    }


}
