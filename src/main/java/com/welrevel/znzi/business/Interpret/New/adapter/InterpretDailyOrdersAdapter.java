/*
 * Feeds a RecyclerView list of daily report interpretation orders. Each row shows report type, a
 * status badge or star rating, doctor avatar, name, price, report date and creation time, and a
 * tap hands the row's DataBean to a registered OnOrderListClickListener. The int type fixed at
 * construction picks one of five row holder classes in onCreateViewHolder, and onBindViewHolder
 * chooses its fill-in branch by that holder class, so one adapter instance renders one list mode.
 * An empty data list is shown as a single placeholder row through getItemViewType and
 * getItemCount. setOnOrderListClickListener must be called before any row is tapped.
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
 * Holds no selection or paging state of its own: everything shown comes from mDatas at bind time
 * and from the three values passed to the constructor.
 */
public class InterpretDailyOrdersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used to inflate rows, read strings and colors, and start Glide loads, for as long as the
     * adapter lives.
     */
    private Context context;
    /**
     * Kept by reference. getItemCount and getItemViewType read its size on every call, so the rows
     * follow the caller's list. Every data bind indexes it directly by adapter position, which is
     * why the empty placeholder row must never reach the data branches.
     */
    private List<InterpretDailyOrdersListBean.DataBean> mDatas;
    //列表类型 0全部   1已解读  2待支付  3待解读  4待评价
    private int type;

    /**
     * type is read only in onCreateViewHolder and is never reassigned, so showing another list
     * mode needs a new adapter.
     */
    public InterpretDailyOrdersAdapter(Context context, List<InterpretDailyOrdersListBean.DataBean> datas, int type) {
        this.context = context;
        this.mDatas = datas;
        this.type = type;
    }

    /**
     * Chosen to differ from 0, the value the base getItemViewType returns, so data rows and the
     * placeholder never share a recycled holder. For example, with an empty list position 0 gets 1
     * and an EmptyViewHolder; with 3 items, positions 0 to 2 all get 0.
     */
    private static final int EMPTY_VIEW = 1;

    /**
     * The empty check runs before type, so the placeholder appears in every list mode. All five
     * data holders inflate the same item layout with attachToRoot false, which leaves attaching
     * the row to RecyclerView. The holder class only decides which onBindViewHolder branch fills
     * the row and how taps are routed. Type 0 gives the all-orders holder, 1 interpreted, 2
     * awaiting payment and 3 awaiting interpretation. Any other value, such as 4 or 7, reaches the
     * last else and gets EvaluationWaitOrdersViewHolder.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View inflate;
        // The inflater comes from the adapter's context rather than the parent's, so inflated rows
        // take that context's theme.
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == EMPTY_VIEW) {
            inflate = inflater.inflate(R.layout.layout_empt_view, viewGroup, false);
            return new EmptyViewHolder(inflate);
        }
        if (type == 0) {
            inflate = inflater.inflate(R.layout.recycleview_item_dayreport, viewGroup, false);
            return new AllOrdersViewHolder(inflate);
        } else if (type == 1) {
            inflate = inflater.inflate(R.layout.recycleview_item_dayreport, viewGroup, false);
            return new InterpretedOrdersViewHolder(inflate);
        } else if (type == 2) {
            inflate = inflater.inflate(R.layout.recycleview_item_dayreport, viewGroup, false);
            return new PayWaitOrdersViewHolder(inflate);
        } else if (type == 3) {
            inflate = inflater.inflate(R.layout.recycleview_item_dayreport, viewGroup, false);
            return new InterpretWaitOrdersViewHolder(inflate);
        } else {
            inflate = inflater.inflate(R.layout.recycleview_item_dayreport, viewGroup, false);
            return new EvaluationWaitOrdersViewHolder(inflate);
        }
    }

    /**
     * Each branch is a separate if block keyed on the holder's runtime class. The holder classes
     * are unrelated siblings, so exactly one block runs per call. The data blocks call
     * mDatas.get(position) and therefore need a non-empty list, which getItemViewType ensures by
     * giving the placeholder its own holder class. SetTextI18n is suppressed because some texts
     * are set from raw strings such as the empty string.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder myViewHolder, int position) {
        // This list mixes every state, so the badge, the content line and the click action are all
        // derived from the row's own reportStatus.
        if (myViewHolder instanceof AllOrdersViewHolder) {
            AllOrdersViewHolder viewHolder =
                    (AllOrdersViewHolder) myViewHolder;
            // Version "0" gives the simple title and "1" the detail title. A value
            // StringUtils.isEmpty reports as empty also gives the detail title. Any other value
            // leaves tvType unchanged.
            if (!StringUtils.isEmpty(mDatas.get(position).getVersionType())) {
                switch (mDatas.get(position).getVersionType()) {
                    case "0"://简洁版
                        viewHolder.tvType.setText(R.string.order_type_simple_title);
                        break;
                    case "1"://精华版
                        viewHolder.tvType.setText(R.string.order_type_detail_title);
                        break;
                }
            } else {
                viewHolder.tvType.setText(R.string.order_type_detail_title);
            }
            // Status is read once into a local so the click listener below can capture it. A tap
            // therefore acts on the status seen at bind time, not on a later change to the bean.
            String status = mDatas.get(position).getReportStatus();
            if (!StringUtils.isEmpty(status)) {
                // Statuses "1" to "3" show the badge and hide the star bar, each with its own
                // text, background color and content line; status "4" hides the badge and shows
                // the stars. Each case sets both visibilities because a holder may be reused from
                // a row in a different state. A status outside "1" to "4" changes none of these
                // views.
                switch (status) {
                    case "1"://待付款
                        viewHolder.tvStatus.setVisibility(View.VISIBLE);
                        viewHolder.star.setVisibility(View.GONE);
                        viewHolder.tvStatus.setText(R.string.order_status_pay_wait);
                        viewHolder.tvStatus.setBackgroundColor(context.getResources().getColor(R.color.COLOR_ff9901));
                        viewHolder.tvCount.setText(R.string.pay_wait_content);
                        break;
                    case "2"://待解读
                        viewHolder.tvStatus.setVisibility(View.VISIBLE);
                        viewHolder.star.setVisibility(View.GONE);
                        viewHolder.tvStatus.setText(R.string.order_status_interpret_wait);
                        viewHolder.tvStatus.setBackgroundColor(context.getResources().getColor(R.color.COLOR_07b0d1));
                        viewHolder.tvCount.setText(R.string.interpret_wait_count);
                        break;
                    case "3"://待评价
                        viewHolder.tvStatus.setVisibility(View.VISIBLE);
                        viewHolder.star.setVisibility(View.GONE);
                        viewHolder.tvStatus.setText(R.string.order_status_evaluation_wait);
                        viewHolder.tvStatus.setBackgroundColor(context.getResources().getColor(R.color.colorMain));
                        // The evaluation-pending row uses the report's overall suggestion as its
                        // content line, or the placeholder hint when that suggestion is empty.
                        if (!StringUtils.isEmpty(mDatas.get(position).getEntiretySuggest())) {
                            viewHolder.tvCount.setText(mDatas.get(position).getEntiretySuggest());
                        } else {
                            viewHolder.tvCount.setText(R.string.null_content_abstract_hint);
                        }
                        break;
                    case "4"://已评价
                        viewHolder.tvStatus.setVisibility(View.GONE);
                        viewHolder.star.setVisibility(View.VISIBLE);
                        // The star count is the star level parsed as a decimal int, for example
                        // "4" gives 4, and an empty level gives 0. Integer.parseInt accepts only
                        // digit text with an optional sign, so the bean must hold a number here.
                        if (!StringUtils.isEmpty(mDatas.get(position).getEvaluateStarLevel())) {
                            viewHolder.star.setSelectNum(Integer.parseInt(mDatas.get(position).getEvaluateStarLevel()));
                        } else {
                            viewHolder.star.setSelectNum(0);
                        }
                        if (!StringUtils.isEmpty(mDatas.get(position).getEntiretySuggest())) {
                            viewHolder.tvCount.setText(mDatas.get(position).getEntiretySuggest());
                        } else {
                            viewHolder.tvCount.setText(R.string.null_content_abstract_hint);
                        }
                        break;
                }
            }

            // The title comes from the report date and the time line from the create date. Each is
            // set from its source string; an empty source clears the text.
            if (!StringUtils.isEmpty(mDatas.get(position).getReportDate())) {
                viewHolder.tvTitle.setText(DateSwitchUtils.getStandardDateByLong(context, mDatas.get(position).getReportDate(), DateSwitchType.LONG));
            } else {
                viewHolder.tvTitle.setText("");
            }
            // Placeholder and error both use the default head image, so the avatar shows that
            // image while loading and when the load fails. Glide.with(context) ties the request to
            // that context's lifecycle.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.icon_defult_head_img)
                    .error(R.mipmap.icon_defult_head_img);
            Glide.with(context)
                    .load(mDatas.get(position).getHeadimg())
                    .apply(options)
                    .into(viewHolder.ivHead);

            if (!StringUtils.isEmpty(mDatas.get(position).getDoctorName())) {
                viewHolder.tvName.setText(mDatas.get(position).getDoctorName());
            } else {
                viewHolder.tvName.setText("");
            }
            // The price goes through the order_price_format string resource. An empty price puts
            // the literal "200" into the same format, so price "150" formats "150" and a missing
            // price formats "200".
            if (!StringUtils.isEmpty(mDatas.get(position).getDoctorPrice())) {
                viewHolder.tvMoney.setText(String.format(context.getResources().getString(R.string.order_price_format), mDatas.get(position).getDoctorPrice()));
            } else {
                viewHolder.tvMoney.setText(String.format(context.getResources().getString(R.string.order_price_format), "200"));
            }
            if (!StringUtils.isEmpty(mDatas.get(position).getCreateDate())) {
                // The time line uses getDetailDateTime with TIME_SHORT, while the title above uses
                // getStandardDateByLong with LONG, so the two lines go through different helpers
                // and formats.
                viewHolder.tvTime.setText(DateSwitchUtils.getDetailDateTime(context, mDatas.get(position).getCreateDate(), DateSwitchType.TIME_SHORT));
            } else {
                viewHolder.tvTime.setText("");
            }
            // The divider is hidden only under the last row: with 3 items, positions 0 and 1 show
            // it and position 2 hides it. The else branch is needed because a reused holder may
            // come from the last row.
            if (position == mDatas.size() - 1) {
                viewHolder.line.setVisibility(View.GONE);
            } else {
                viewHolder.line.setVisibility(View.VISIBLE);
            }
            // The listener is replaced on every bind, so a reused row never keeps the previous
            // item's action. The listener works from the status and position captured when the row
            // was bound.
            viewHolder.rlMainOrderRely.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null status makes the tap do nothing, and a status outside "1" to "4" also
                    // falls through the switch without any call.
                    if (status == null) return;
                    // Routing: "1" goes to goToPayOrder, "2" to otherClick, and "3" and "4" both
                    // to showDetail.
                    switch (status) {
                        case "1"://待付款
                            orderListClickListener.goToPayOrder(mDatas.get(position));
                            break;
                        case "2"://待解读
                            orderListClickListener.otherClick(mDatas.get(position));
                            break;
                        case "3"://待评价
                            orderListClickListener.showDetail(mDatas.get(position));
                            break;
                        case "4"://已评价
                            orderListClickListener.showDetail(mDatas.get(position));
                            break;
                    }
                }
            });
        }

        // The interpreted list handles only statuses "3" and "4", in the same way as those cases
        // in the all-orders block; any other status leaves the badge, stars and content unchanged.
        if (myViewHolder instanceof InterpretedOrdersViewHolder) {
            InterpretedOrdersViewHolder viewHolder =
                    (InterpretedOrdersViewHolder) myViewHolder;
            // Same version-type mapping as in the all-orders block: "0" simple, "1" or empty
            // detail, and anything else leaves the text alone.
            if (!StringUtils.isEmpty(mDatas.get(position).getVersionType())) {
                switch (mDatas.get(position).getVersionType()) {
                    case "0"://简洁版
                        viewHolder.tvType.setText(R.string.order_type_simple_title);
                        break;
                    case "1"://精华版
                        viewHolder.tvType.setText(R.string.order_type_detail_title);
                        break;
                }
            } else {
                viewHolder.tvType.setText(R.string.order_type_detail_title);
            }
            String reportStatus = mDatas.get(position).getReportStatus();
            if (!StringUtils.isEmpty(reportStatus)) {
                switch (reportStatus) {
                    case "3"://待评价
                        viewHolder.tvStatus.setVisibility(View.VISIBLE);
                        viewHolder.star.setVisibility(View.GONE);
                        viewHolder.tvStatus.setText(R.string.order_status_evaluation_wait);
                        viewHolder.tvStatus.setBackgroundColor(context.getResources().getColor(R.color.colorMain));
                        if (!StringUtils.isEmpty(mDatas.get(position).getEntiretySuggest())) {
                            viewHolder.tvCount.setText(mDatas.get(position).getEntiretySuggest());
                        } else {
                            viewHolder.tvCount.setText(R.string.null_content_abstract_hint);
                        }
                        break;
                    case "4"://已评价
                        viewHolder.tvStatus.setVisibility(View.GONE);
                        viewHolder.star.setVisibility(View.VISIBLE);
                        if (!StringUtils.isEmpty(mDatas.get(position).getEvaluateStarLevel())) {
                            viewHolder.star.setSelectNum(Integer.parseInt(mDatas.get(position).getEvaluateStarLevel()));
                        } else {
                            viewHolder.star.setSelectNum(0);
                        }
                        if (!StringUtils.isEmpty(mDatas.get(position).getEntiretySuggest())) {
                            viewHolder.tvCount.setText(mDatas.get(position).getEntiretySuggest());
                        } else {
                            viewHolder.tvCount.setText(R.string.null_content_abstract_hint);
                        }
                        break;
                }
            }

            if (!StringUtils.isEmpty(mDatas.get(position).getReportDate())) {
                viewHolder.tvTitle.setText(DateSwitchUtils.getStandardDateByLong(context, mDatas.get(position).getReportDate(), DateSwitchType.LONG));
            } else {
                viewHolder.tvTitle.setText("");
            }
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.icon_defult_head_img)
                    .error(R.mipmap.icon_defult_head_img);
            Glide.with(context)
                    .load(mDatas.get(position).getHeadimg())
                    .apply(options)
                    .into(viewHolder.ivHead);

            if (!StringUtils.isEmpty(mDatas.get(position).getDoctorName())) {
                viewHolder.tvName.setText(mDatas.get(position).getDoctorName());
            } else {
                viewHolder.tvName.setText("");
            }


            if (!StringUtils.isEmpty(mDatas.get(position).getDoctorPrice())) {
                viewHolder.tvMoney.setText(String.format(context.getResources().getString(R.string.order_price_format), mDatas.get(position).getDoctorPrice()));
            } else {
                viewHolder.tvMoney.setText(String.format(context.getResources().getString(R.string.order_price_format), "200"));
            }


            if (!StringUtils.isEmpty(mDatas.get(position).getCreateDate())) {
                viewHolder.tvTime.setText(DateSwitchUtils.getDetailDateTime(context, mDatas.get(position).getCreateDate(), DateSwitchType.TIME_SHORT));
            } else {
                viewHolder.tvTime.setText("");
            }
            if (position == mDatas.size() - 1) {
                viewHolder.line.setVisibility(View.GONE);
            } else {
                viewHolder.line.setVisibility(View.VISIBLE);
            }
            // Both handled statuses open the detail. Any other status, null included, makes the
            // tap do nothing.
            viewHolder.rlMainOrderRely.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (reportStatus == null) return;
                    switch (reportStatus) {
                        case "3"://待评价
                            orderListClickListener.showDetail(mDatas.get(position));
                            break;
                        case "4"://已评价
                            orderListClickListener.showDetail(mDatas.get(position));
                            break;
                    }
                }
            });
        }

        // In the awaiting-payment list the badge is fixed to the payment state without reading
        // reportStatus. This holder has no star field, so the rating bar in the shared layout
        // stays as it was inflated.
        if (myViewHolder instanceof PayWaitOrdersViewHolder) {
            PayWaitOrdersViewHolder viewHolder =
                    (PayWaitOrdersViewHolder) myViewHolder;
            if (!StringUtils.isEmpty(mDatas.get(position).getVersionType())) {
                switch (mDatas.get(position).getVersionType()) {
                    case "0"://简洁版
                        viewHolder.tvType.setText(R.string.order_type_simple_title);
                        break;
                    case "1"://精华版
                        viewHolder.tvType.setText(R.string.order_type_detail_title);
                        break;
                }
            } else {
                viewHolder.tvType.setText(R.string.order_type_detail_title);
            }

            viewHolder.tvStatus.setVisibility(View.VISIBLE);
            viewHolder.tvStatus.setText(R.string.order_status_pay_wait);
            viewHolder.tvStatus.setBackgroundColor(context.getResources().getColor(R.color.COLOR_ff9901));
            viewHolder.tvCount.setText(R.string.pay_wait_content);

            if (!StringUtils.isEmpty(mDatas.get(position).getReportDate())) {
                viewHolder.tvTitle.setText(DateSwitchUtils.getStandardDateByLong(context, mDatas.get(position).getReportDate(), DateSwitchType.LONG));
            } else {
                viewHolder.tvTitle.setText("");
            }
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.icon_defult_head_img)
                    .error(R.mipmap.icon_defult_head_img);
            Glide.with(context)
                    .load(mDatas.get(position).getHeadimg())
                    .apply(options)
                    .into(viewHolder.ivHead);

            if (!StringUtils.isEmpty(mDatas.get(position).getDoctorName())) {
                viewHolder.tvName.setText(mDatas.get(position).getDoctorName());
            } else {
                viewHolder.tvName.setText("");
            }
            if (!StringUtils.isEmpty(mDatas.get(position).getDoctorPrice())) {
                viewHolder.tvMoney.setText(String.format(context.getResources().getString(R.string.order_price_format), mDatas.get(position).getDoctorPrice()));
            } else {
                viewHolder.tvMoney.setText(String.format(context.getResources().getString(R.string.order_price_format), "200"));
            }
            if (!StringUtils.isEmpty(mDatas.get(position).getCreateDate())) {
                viewHolder.tvTime.setText(DateSwitchUtils.getDetailDateTime(context, mDatas.get(position).getCreateDate(), DateSwitchType.TIME_SHORT));
            } else {
                viewHolder.tvTime.setText("");
            }
            // Every tap goes to goToPayOrder, whatever status the bean carries.
            viewHolder.rlMainOrderRely.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    orderListClickListener.goToPayOrder(mDatas.get(position));
                }
            });
            if (position == mDatas.size() - 1) {
                viewHolder.line.setVisibility(View.GONE);
            } else {
                viewHolder.line.setVisibility(View.VISIBLE);
            }
        }

        // In the awaiting-interpretation list the badge text, color and content line are fixed, as
        // in the payment branch, and there is no star handling.
        if (myViewHolder instanceof InterpretWaitOrdersViewHolder) {
            InterpretWaitOrdersViewHolder viewHolder =
                    (InterpretWaitOrdersViewHolder) myViewHolder;
            if (!StringUtils.isEmpty(mDatas.get(position).getVersionType())) {
                switch (mDatas.get(position).getVersionType()) {
                    case "0"://简洁版
                        viewHolder.tvType.setText(R.string.order_type_simple_title);
                        break;
                    case "1"://精华版
                        viewHolder.tvType.setText(R.string.order_type_detail_title);
                        break;
                }
            } else {
                viewHolder.tvType.setText(R.string.order_type_detail_title);
            }

            viewHolder.tvStatus.setVisibility(View.VISIBLE);
            viewHolder.tvStatus.setText(R.string.order_status_interpret_wait);
            viewHolder.tvStatus.setBackgroundColor(context.getResources().getColor(R.color.COLOR_07b0d1));
            viewHolder.tvCount.setText(R.string.interpret_wait_count);

            if (!StringUtils.isEmpty(mDatas.get(position).getReportDate())) {
                viewHolder.tvTitle.setText(DateSwitchUtils.getStandardDateByLong(context, mDatas.get(position).getReportDate(), DateSwitchType.LONG));
            } else {
                viewHolder.tvTitle.setText("");
            }
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.icon_defult_head_img)
                    .error(R.mipmap.icon_defult_head_img);
            Glide.with(context)
                    .load(mDatas.get(position).getHeadimg())
                    .apply(options)
                    .into(viewHolder.ivHead);

            if (!StringUtils.isEmpty(mDatas.get(position).getDoctorName())) {
                viewHolder.tvName.setText(mDatas.get(position).getDoctorName());
            } else {
                viewHolder.tvName.setText("");
            }
            if (!StringUtils.isEmpty(mDatas.get(position).getDoctorPrice())) {
                viewHolder.tvMoney.setText(String.format(context.getResources().getString(R.string.order_price_format), mDatas.get(position).getDoctorPrice()));
            } else {
                viewHolder.tvMoney.setText(String.format(context.getResources().getString(R.string.order_price_format), "200"));
            }
            if (!StringUtils.isEmpty(mDatas.get(position).getCreateDate())) {
                viewHolder.tvTime.setText(DateSwitchUtils.getDetailDateTime(context, mDatas.get(position).getCreateDate(), DateSwitchType.TIME_SHORT));
            } else {
                viewHolder.tvTime.setText("");
            }
            /**
             * 待解读中点击任何地方去解读
             */
            viewHolder.rlMainOrderRely.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    orderListClickListener.otherClick(mDatas.get(position));
                }
            });

            if (position == mDatas.size() - 1) {
                viewHolder.line.setVisibility(View.GONE);
            } else {
                viewHolder.line.setVisibility(View.VISIBLE);
            }
        }

        // The evaluation-pending list, which also serves any type outside 0 to 3, uses a fixed
        // badge whatever the bean's status. Every tap opens showDetail.
        if (myViewHolder instanceof EvaluationWaitOrdersViewHolder) {
            EvaluationWaitOrdersViewHolder viewHolder =
                    (EvaluationWaitOrdersViewHolder) myViewHolder;
            if (!StringUtils.isEmpty(mDatas.get(position).getVersionType())) {
                switch (mDatas.get(position).getVersionType()) {
                    case "0"://简洁版
                        viewHolder.tvType.setText(R.string.order_type_simple_title);
                        break;
                    case "1"://精华版
                        viewHolder.tvType.setText(R.string.order_type_detail_title);
                        break;
                }
            } else {
                viewHolder.tvType.setText(R.string.order_type_detail_title);
            }

            viewHolder.tvStatus.setVisibility(View.VISIBLE);
            viewHolder.tvStatus.setText(R.string.order_status_evaluation_wait);
            viewHolder.tvStatus.setBackgroundColor(context.getResources().getColor(R.color.colorMain));
            if (!StringUtils.isEmpty(mDatas.get(position).getReportDate())) {
                viewHolder.tvTitle.setText(DateSwitchUtils.getStandardDateByLong(context, mDatas.get(position).getReportDate(), DateSwitchType.LONG));
            } else {
                viewHolder.tvTitle.setText("");
            }
            // The content line shows the overall suggestion, or the empty-content hint when it is
            // missing, matching the all-orders evaluation case.
            if (!StringUtils.isEmpty(mDatas.get(position).getEntiretySuggest())) {
                viewHolder.tvCount.setText(mDatas.get(position).getEntiretySuggest());
            } else {
                viewHolder.tvCount.setText(R.string.null_content_abstract_hint);
            }
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.icon_defult_head_img)
                    .error(R.mipmap.icon_defult_head_img);
            Glide.with(context)
                    .load(mDatas.get(position).getHeadimg())
                    .apply(options)
                    .into(viewHolder.ivHead);

            if (!StringUtils.isEmpty(mDatas.get(position).getDoctorName())) {
                viewHolder.tvName.setText(mDatas.get(position).getDoctorName());
            } else {
                viewHolder.tvName.setText("");
            }
            if (!StringUtils.isEmpty(mDatas.get(position).getDoctorPrice())) {
                viewHolder.tvMoney.setText(String.format(context.getResources().getString(R.string.order_price_format), mDatas.get(position).getDoctorPrice()));
            } else {
                viewHolder.tvMoney.setText(String.format(context.getResources().getString(R.string.order_price_format), "200"));
            }
            if (!StringUtils.isEmpty(mDatas.get(position).getCreateDate())) {
                viewHolder.tvTime.setText(DateSwitchUtils.getDetailDateTime(context, mDatas.get(position).getCreateDate(), DateSwitchType.TIME_SHORT));
            } else {
                viewHolder.tvTime.setText("");
            }
            viewHolder.rlMainOrderRely.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    orderListClickListener.showDetail(mDatas.get(position));
                }
            });

            if (position == mDatas.size() - 1) {
                viewHolder.line.setVisibility(View.GONE);
            } else {
                viewHolder.line.setVisibility(View.VISIBLE);
            }
        }

        // Reached only when the list is empty, because EmptyViewHolder is created only for
        // EMPTY_VIEW. It sets the placeholder icon and the empty-list hint.
        if (myViewHolder instanceof EmptyViewHolder) {
            EmptyViewHolder holder = (EmptyViewHolder) myViewHolder;
            holder.ivEmpty.setImageResource(R.drawable.icon_no_device_new);
            holder.tvEmpty.setText(R.string.order_list_is_null_hint);
        }
    }

    /**
     * Returns EMPTY_VIEW for the lone placeholder when mDatas is empty, and the base value for
     * every other position. All data rows therefore share one view type and one pool of reusable
     * holders.
     */
    @Override
    public int getItemViewType(int position) {
        if (mDatas.size() == 0) {
            return EMPTY_VIEW;
        }
        return super.getItemViewType(position);
    }

    /**
     * Reports one row for an empty list so the placeholder is displayed, otherwise exactly the
     * list size: 0 items give 1, 5 items give 5. It must use the same emptiness test as
     * getItemViewType, or a data holder could be bound at an index the list does not have.
     */
    @Override
    public int getItemCount() {
        if (mDatas.size() == 0) {
            return 1;
        } else {
            return mDatas.size();
        }
    }

    /**
     * 全部订单列表中全部状况显示
     */
    private class AllOrdersViewHolder extends RecyclerView.ViewHolder {
        /**
         * All fields are final and filled once in the constructor, so binds reuse the looked-up
         * views instead of searching the row each time.
         */
        private final TextView tvType;
        private final DrawableRatingBar star;
        private final TextView tvStatus;
        private final CircleImageView ivHead;
        private final TextView tvName;
        private final TextView tvMoney;
        private final TextView tvTime;
        private final TextView tvTitle;
        private final TextView tvCount;
        private final View line;
        private final RelativeLayout rlMainOrderRely;

        /**
         * Every id must exist in recycleview_item_dayreport, since all data holders inflate that
         * layout. tvCount is bound to the tvContent id and ivHead to ivHeadImg.
         */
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
            tvCount = itemView.findViewById(R.id.tvContent);
            line = itemView.findViewById(R.id.line);
            rlMainOrderRely = itemView.findViewById(R.id.rl_order_main_rely);
        }
    }

    /**
     * 已完成订单列表状态展示
     */
    private class InterpretedOrdersViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holds the same views as the all-orders holder, star included, because its bind shows the
         * rating for evaluated orders.
         */
        private final TextView tvType;
        private final DrawableRatingBar star;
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
     * 待支付订单列表状态展示
     */
    private class PayWaitOrdersViewHolder extends RecyclerView.ViewHolder {
        /**
         * Has no star field; the awaiting-payment bind never touches the rating bar.
         */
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

        /**
         * Looks up the same ids as the other data holders, minus the star, from the shared item
         * layout.
         */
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
     * 待解读订单列表状态展示
     */
    private class InterpretWaitOrdersViewHolder extends RecyclerView.ViewHolder {
        /**
         * Same view set as the payment holder. Its bind fixes the badge to the
         * interpretation-pending state.
         */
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
     * 待评价订单列表状态展示
     */
    private class EvaluationWaitOrdersViewHolder extends RecyclerView.ViewHolder {
        /**
         * Same view set as the payment holder. Its bind shows the evaluation-pending badge and the
         * overall suggestion.
         */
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
     * Wraps the placeholder row from layout_empt_view. Its icon and hint are set in
     * onBindViewHolder rather than here.
     */
    private class EmptyViewHolder extends RecyclerView.ViewHolder {
        private final ImageView ivEmpty;
        private final TextView tvEmpty;

        EmptyViewHolder(@NonNull View itemView) {
            super(itemView);
            ivEmpty = itemView.findViewById(R.id.iv_empty);
            tvEmpty = itemView.findViewById(R.id.empty_tip_tv);
        }
    }

    /**
     * Receives row taps. Which callback fires depends on the bound holder class and, for the all
     * and interpreted lists, on the row's reportStatus. Each callback gets the row's DataBean
     * taken from mDatas at tap time.
     */
    public interface OnOrderListClickListener {
        //待评价、已评价点击订单详情
        void showDetail(InterpretDailyOrdersListBean.DataBean data);

        //待付款点击去支付
        void goToPayOrder(InterpretDailyOrdersListBean.DataBean data);

        //待解读统一点击事件
        void otherClick(InterpretDailyOrdersListBean.DataBean data);
    }

    /**
     * Read only inside the click handlers, never at bind time, so it may be set after the adapter
     * is attached to the list, as long as that happens before the first tap.
     */
    private OnOrderListClickListener orderListClickListener;

    /**
     * Replaces any earlier listener. Rows that are already bound use the new one too, because
     * their handlers read this field when tapped.
     */
    public void setOnOrderListClickListener(OnOrderListClickListener orderListClickListener) {
        this.orderListClickListener = orderListClickListener;
    }
}
