/*
 * Binds a list of doctor records to RecyclerView rows, one card per record, or a single
 * placeholder row when the list is empty. The constructor's type picks which of four holder
 * classes onCreateViewHolder builds. All four inflate the same card layout, and onBindViewHolder
 * fills each one by checking the holder's class, so type only decides which bind block runs.
 * getItemCount and getItemViewType together report one row of view type 11 for an empty list,
 * which sends both creation and binding to the empty-view holder without reading the data list.
 * The list handed to the constructor is kept by reference, updateListBean and addListBean change
 * it in place before notifying the view, and tapping a card's button calls the listener from
 * setListener.
 */
package com.welrevel.znzi.business.Follow.New.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tsy.sdk.myutil.ListUtils;
import com.tsy.sdk.myutil.StringUtils;
import com.tsy.sdk.myutil.ToastUtils;
import com.welrevel.znzi.GlobalApp;
import com.welrevel.znzi.R;
import com.welrevel.znzi.base.BaseUrl;
import com.welrevel.znzi.business.Follow.bean.MyDoctorListBean;
import com.welrevel.znzi.utils.Utils;
import com.welrevel.znzi.view.CircleImageView;
import com.welrevel.znzi.view.FlowTextLayout;

import java.util.List;

/**
 * Keeps no per-row state besides the data list. Every visible row is rebuilt from mDatas when it
 * is bound, so any widget a bind leaves untouched keeps whatever a recycled holder last showed.
 */
public class MyDoctorListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * View type of the empty placeholder row. RecyclerView's default getItemViewType returns 0,
     * and the data rows keep that default, so 11 cannot clash with them.
     */
    private static final int NULL_DATA_CODE = 11;
    /**
     * Same list object the caller passed in, not a copy. Its size decides between the placeholder
     * row and the data rows, and every bind indexes it by adapter position.
     */
    private List<MyDoctorListBean.DataBean> mDatas;
    private Context context;
    /**
     * Chooses the holder class in onCreateViewHolder. 0, 1 and 2 each pick their own class, and
     * any other value, negative ones included, falls through to ServiceMyDoctorViewHolder. Only
     * the constructor assigns it.
     */
    private int type;
    /**
     * Receives taps on a card's button. It stays null until setListener runs.
     */
    private OnMyDoctorItemClickListener listener;

    /**
     * Stores the list reference as given, so later updateListBean or addListBean calls also change
     * the caller's list. The list must be non-null, since getItemCount and getItemViewType call
     * size() on it.
     */
    public MyDoctorListAdapter(Context context, List<MyDoctorListBean.DataBean> dataBeans, int type) {
        this.context = context;
        this.mDatas = dataBeans;
        this.type = type;
    }

    /**
     * Replaces the contents in place with clear and then addAll on the same list object. It then
     * calls a full notifyDataSetChanged, so RecyclerView rebinds every row and asks getItemCount
     * again. Passing an empty list leaves mDatas empty, so the next layout shows the single
     * not-found row.
     */
    public void updateListBean(List<MyDoctorListBean.DataBean> list) {
        mDatas.clear();
        mDatas.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Appends to the list and reports dataSize rows inserted at startPosition. Both numbers are used
     * as given and are not checked against the list. With 10 rows shown and 5 appended, the new rows
     * sit at positions 10 to 14. The parameter mDatas hides the field, hence this.mDatas on the
     * add.
     */
    public void addListBean(List<MyDoctorListBean.DataBean> mDatas, int startPosition, int dataSize) {
        // The records are added to the field before the notify call, so they already exist when
        // RecyclerView binds the inserted positions.
        this.mDatas.addAll(mDatas);
        notifyItemRangeInserted(startPosition, dataSize);
    }

    /**
     * RecyclerView calls this with the value from getItemViewType. Only that value and the fixed
     * type decide the holder class, never the position.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates through the adapter's stored context rather than the parent's. Each layout is
        // inflated with attachToRoot false because RecyclerView attaches the row itself.
        LayoutInflater inflater = LayoutInflater.from(context);
        View view;
        // Reached only with an empty list, since getItemViewType returns NULL_DATA_CODE only then.
        // All other rows carry view type 0 and are split by type.
        if (viewType == NULL_DATA_CODE) {
            view = inflater.inflate(R.layout.layout_empt_view, parent, false);
            return new NullDataViewHolder(view);
        } else {
            // All four branches inflate item_all_doctor_list. The holder class returned here is
            // what later steers onBindViewHolder into its matching block.
            if (type == 0) {
                view = inflater.inflate(R.layout.item_all_doctor_list, parent, false);
                return new AllDoctorViewHolder(view);
            } else if (type == 1) {
                view = inflater.inflate(R.layout.item_all_doctor_list, parent, false);
                return new MyFollowDoctorViewHolder(view);
            } else if (type == 2) {
                view = inflater.inflate(R.layout.item_all_doctor_list, parent, false);
                return new FollowMyDoctorViewHolder(view);
            } else {
                // Every type other than 0, 1 or 2 lands here.
                view = inflater.inflate(R.layout.item_all_doctor_list, parent, false);
                return new ServiceMyDoctorViewHolder(view);
            }
        }
    }

    /**
     * Fills a row by testing the holder's class in turn. A holder has exactly one of these
     * classes, so at most one block runs per call. The four doctor blocks set the same widgets
     * from the same record, except that the FollowMyDoctorViewHolder block sets the service time
     * before the tags. Each block reads mDatas.get(position) directly. That holds up because
     * doctor holders only get view type 0 positions, which exist only while the list is non-empty.
     */
    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AllDoctorViewHolder) {
            // The avatar URL is BaseUrl.imgBaseUrl with the record's headImg appended as is. The
            // default head image shows while Glide loads and also if the load fails.
            AllDoctorViewHolder viewHolder = (AllDoctorViewHolder) holder;
            //加载头像
            Glide.with(context)
                    .load(BaseUrl.imgBaseUrl + mDatas.get(position).getHeadImg())
                    .apply(new RequestOptions().error(R.mipmap.icon_defult_head_img).placeholder(R.mipmap.icon_defult_head_img))
                    .into(viewHolder.ivUserIcon);
            //显示姓名和职称
            String str = "<font>" + mDatas.get(position).getName() + "</font>"
                    + " " + "<font><small>" + mDatas.get(position).getPosition() + "</small></font>";
            // Name and position are joined by a space in one HTML string, with the position
            // wrapped in small so it renders smaller than the name. Name N and position P give
            // "<font>N</font> <font><small>P</small></font>".
            viewHolder.tvDoctorName.setText(Html.fromHtml(str));
            //设置机构
            viewHolder.tvHospital.setText(mDatas.get(position).getOrganization());
            //设置响应速度
            if (mDatas.get(position).getResponseSpeed().equals("-")) {
                // A response speed of exactly "-" shows the hint_not_available string instead, and
                // any other text is shown as given. equals is called on the value itself, so the
                // record's response speed must not be null.
                viewHolder.tvSpeed.setText(R.string.hint_not_available);
            } else {
                viewHolder.tvSpeed.setText(mDatas.get(position).getResponseSpeed());
            }
            //设置评分
            String pingFenStr = context.getResources().getString(R.string.source_unit);
            // The score is rendered big with the source_unit string small after it, both parsed as
            // HTML into one TextView. A score of 4.8 gives
            // "<font><big>4.8</big></font><font><small>" followed by that unit and the closing
            // tags.
            viewHolder.tvScore.setText(Html.fromHtml("<font><big>" + mDatas.get(position).getUserMarkScore()
                    + "</big></font><font><small>" + pingFenStr + "</small></font>"));
            // next_unit is read once and used twice: as the small suffix after the inquiry count,
            // and after the slash in the price. With anlyzePrice 30, the price reads "¥ 30/"
            // followed by the next_unit text.
            String nextStr = context.getResources().getString(R.string.next_unit);
            //设置解读数
            viewHolder.tvInterpretCount.setText(Html.fromHtml("<font><big>" + mDatas.get(position).getInquiryCount()
                    + "</big></font><font><small>" + nextStr + "</small></font>"));
            //设置咨询量
            viewHolder.tvAdvisoryCount.setText(mDatas.get(position).getAnlyzeReportCount());
            //设置解读价格
            viewHolder.tvPrice.setText("¥ " + mDatas.get(position).getAnlyzePrice() + "/" + nextStr);

            // A fresh lambda replaces the button's listener on every bind, so a recycled holder
            // does not keep a click handler from its earlier row.
            viewHolder.btnChecked.setOnClickListener(v -> listener.askTA());
            //设置图标
            if (!StringUtils.isEmpty(mDatas.get(position).getAttentionFlag())
                    && mDatas.get(position).getAttentionFlag().equals("1")) {
                // Flag "1" shows only the normal layout. Each of the three flags makes exactly one
                // of the three follow layouts visible. Any other value, or one StringUtils.isEmpty
                // reports as empty, sets none of them, so the row keeps the visibility its
                // recycled holder had.
                viewHolder.llFollowTypeNormal.setVisibility(View.VISIBLE);
                viewHolder.llFollowTypeSingle.setVisibility(View.GONE);
                viewHolder.llFollowTypeDouble.setVisibility(View.GONE);
            } else if (!StringUtils.isEmpty(mDatas.get(position).getAttentionFlag())
                    && mDatas.get(position).getAttentionFlag().equals("2")) {
                // Flag "2" shows only the single layout.
                viewHolder.llFollowTypeNormal.setVisibility(View.GONE);
                viewHolder.llFollowTypeSingle.setVisibility(View.VISIBLE);
                viewHolder.llFollowTypeDouble.setVisibility(View.GONE);
            } else if (!StringUtils.isEmpty(mDatas.get(position).getAttentionFlag())
                    && mDatas.get(position).getAttentionFlag().equals("3")) {
                // Flag "3" shows only the double layout.
                viewHolder.llFollowTypeSingle.setVisibility(View.GONE);
                viewHolder.llFollowTypeNormal.setVisibility(View.GONE);
                viewHolder.llFollowTypeDouble.setVisibility(View.VISIBLE);
            }

            // An empty recommendation hides its line with GONE, so it takes no space. Non-empty
            // binds set it back to VISIBLE, because a recycled holder may have hidden it.
            if (!StringUtils.isEmpty(mDatas.get(position).getRecommend())) {
                viewHolder.tvDoctorRecommend.setVisibility(View.VISIBLE);
                viewHolder.tvDoctorRecommend.setText(mDatas.get(position).getRecommend());
            } else {
                viewHolder.tvDoctorRecommend.setVisibility(View.GONE);
            }
            // The raw jurisdiction list goes through Utils.doctorServiceConversion with the
            // context, and only the converted result is tested and shown. The tags appear only
            // when ListUtils.isEmpty reports that result as non-empty.
            List<String> doctorServiceList = mDatas.get(position).getJurisdictionList();
            List<String> list = Utils.doctorServiceConversion(context, doctorServiceList);
            if (!ListUtils.isEmpty(list)) {
                viewHolder.flowTextLayout.setVisibility(View.VISIBLE);
                viewHolder.flowTextLayout.setTextContents(list);
            } else {
                viewHolder.flowTextLayout.setVisibility(View.GONE);
            }

            // Missing start or end times fall back to "0900" and "2300" before formatting. With
            // both empty, the range is built from timeStrFormat("0900") and timeStrFormat("2300")
            // joined by "-".
            String startTime = StringUtils.isEmpty(mDatas.get(position).getStartTime()) ?
                    "0900" :
                    mDatas.get(position).getStartTime();
            String endTime = StringUtils.isEmpty(mDatas.get(position).getEndTime()) ?
                    "2300" :
                    mDatas.get(position).getEndTime();

            // The service_time_title text comes first, and the range follows inside a font tag
            // coloured #0781d1. After Html.fromHtml, only the range shows in that colour.
            String serviceTime = context.getString(R.string.service_time_title) + "<font color='#0781d1'>" +
                    String.format("%1$s-%2$s", Utils.timeStrFormat(startTime), Utils.timeStrFormat(endTime)) + "</font>";
            viewHolder.tvServiceTimeRange.setText(Html.fromHtml(serviceTime));
            // The divider under the card is hidden only on the last record. With 5 records,
            // position 4 hides it and positions 0 to 3 show it. The VISIBLE in the else matters
            // because a holder recycled from the last row would still have it hidden.
            if (position == mDatas.size() - 1) {
                viewHolder.line.setVisibility(View.GONE);
            } else {
                viewHolder.line.setVisibility(View.VISIBLE);
            }
        }
        // Block for type 1 holders. Apart from the class it casts to, it repeats the steps of the
        // block above, so a change to card content must be made in all four blocks for the cards
        // to stay alike.
        if (holder instanceof MyFollowDoctorViewHolder) {
            MyFollowDoctorViewHolder viewHolder = (MyFollowDoctorViewHolder) holder;
            //加载头像
            Glide.with(context)
                    .load(BaseUrl.imgBaseUrl + mDatas.get(position).getHeadImg())
                    .apply(new RequestOptions().error(R.mipmap.icon_defult_head_img).placeholder(R.mipmap.icon_defult_head_img))
                    .into(viewHolder.ivUserIcon);
            //显示姓名和职称
            String str = "<font>" + mDatas.get(position).getName() + "</font>"
                    + " " + "<font><small>" + mDatas.get(position).getPosition() + "</small></font>";
            viewHolder.tvDoctorName.setText(Html.fromHtml(str));
            //设置机构
            viewHolder.tvHospital.setText(mDatas.get(position).getOrganization());
            //设置响应速度
            if (mDatas.get(position).getResponseSpeed().equals("-")) {
                viewHolder.tvSpeed.setText(R.string.hint_not_available);
            } else {
                viewHolder.tvSpeed.setText(mDatas.get(position).getResponseSpeed());
            }
            //设置评分
            String pingFenStr = context.getResources().getString(R.string.source_unit);
            viewHolder.tvScore.setText(Html.fromHtml("<font><big>" + mDatas.get(position).getUserMarkScore()
                    + "</big></font><font><small>" + pingFenStr + "</small></font>"));
            String nextStr = context.getResources().getString(R.string.next_unit);
            //设置解读数
            viewHolder.tvInterpretCount.setText(Html.fromHtml("<font><big>" + mDatas.get(position).getInquiryCount()
                    + "</big></font><font><small>" + nextStr + "</small></font>"));
            //设置咨询量
            viewHolder.tvAdvisoryCount.setText(mDatas.get(position).getAnlyzeReportCount());
            //设置解读价格
            viewHolder.tvPrice.setText("¥ " + mDatas.get(position).getAnlyzePrice() + "/" + nextStr);

            viewHolder.btnChecked.setOnClickListener(v -> listener.askTA());
            //设置图标
            if (!StringUtils.isEmpty(mDatas.get(position).getAttentionFlag())
                    && mDatas.get(position).getAttentionFlag().equals("1")) {
                viewHolder.llFollowTypeNormal.setVisibility(View.VISIBLE);
                viewHolder.llFollowTypeSingle.setVisibility(View.GONE);
                viewHolder.llFollowTypeDouble.setVisibility(View.GONE);
            } else if (!StringUtils.isEmpty(mDatas.get(position).getAttentionFlag())
                    && mDatas.get(position).getAttentionFlag().equals("2")) {
                viewHolder.llFollowTypeNormal.setVisibility(View.GONE);
                viewHolder.llFollowTypeSingle.setVisibility(View.VISIBLE);
                viewHolder.llFollowTypeDouble.setVisibility(View.GONE);
            } else if (!StringUtils.isEmpty(mDatas.get(position).getAttentionFlag())
                    && mDatas.get(position).getAttentionFlag().equals("3")) {
                viewHolder.llFollowTypeSingle.setVisibility(View.GONE);
                viewHolder.llFollowTypeNormal.setVisibility(View.GONE);
                viewHolder.llFollowTypeDouble.setVisibility(View.VISIBLE);
            }

            if (!StringUtils.isEmpty(mDatas.get(position).getRecommend())) {
                viewHolder.tvDoctorRecommend.setVisibility(View.VISIBLE);
                viewHolder.tvDoctorRecommend.setText(mDatas.get(position).getRecommend());
            } else {
                viewHolder.tvDoctorRecommend.setVisibility(View.GONE);
            }
            List<String> doctorServiceList = mDatas.get(position).getJurisdictionList();
            List<String> list = Utils.doctorServiceConversion(context, doctorServiceList);
            if (!ListUtils.isEmpty(list)) {
                viewHolder.flowTextLayout.setVisibility(View.VISIBLE);
                viewHolder.flowTextLayout.setTextContents(list);
            } else {
                viewHolder.flowTextLayout.setVisibility(View.GONE);
            }

            String startTime = StringUtils.isEmpty(mDatas.get(position).getStartTime()) ?
                    "0900" :
                    mDatas.get(position).getStartTime();
            String endTime = StringUtils.isEmpty(mDatas.get(position).getEndTime()) ?
                    "2300" :
                    mDatas.get(position).getEndTime();

            String serviceTime = context.getString(R.string.service_time_title) + "<font color='#0781d1'>" +
                    String.format("%1$s-%2$s", Utils.timeStrFormat(startTime), Utils.timeStrFormat(endTime)) + "</font>";
            viewHolder.tvServiceTimeRange.setText(Html.fromHtml(serviceTime));
            if (position == mDatas.size() - 1) {
                viewHolder.line.setVisibility(View.GONE);
            } else {
                viewHolder.line.setVisibility(View.VISIBLE);
            }
        }
        // Block for type 2 holders, with the same steps as the blocks above.
        if (holder instanceof FollowMyDoctorViewHolder) {
            FollowMyDoctorViewHolder viewHolder = (FollowMyDoctorViewHolder) holder;
            //加载头像
            Glide.with(context)
                    .load(BaseUrl.imgBaseUrl + mDatas.get(position).getHeadImg())
                    .apply(new RequestOptions().error(R.mipmap.icon_defult_head_img).placeholder(R.mipmap.icon_defult_head_img))
                    .into(viewHolder.ivUserIcon);
            //显示姓名和职称
            String str = "<font>" + mDatas.get(position).getName() + "</font>"
                    + " " + "<font><small>" + mDatas.get(position).getPosition() + "</small></font>";
            viewHolder.tvDoctorName.setText(Html.fromHtml(str));
            //设置机构
            viewHolder.tvHospital.setText(mDatas.get(position).getOrganization());
            //设置响应速度
            if (mDatas.get(position).getResponseSpeed().equals("-")) {
                viewHolder.tvSpeed.setText(R.string.hint_not_available);
            } else {
                viewHolder.tvSpeed.setText(mDatas.get(position).getResponseSpeed());
            }
            //设置评分
            String pingFenStr = context.getResources().getString(R.string.source_unit);
            viewHolder.tvScore.setText(Html.fromHtml("<font><big>" + mDatas.get(position).getUserMarkScore()
                    + "</big></font><font><small>" + pingFenStr + "</small></font>"));
            String nextStr = context.getResources().getString(R.string.next_unit);
            //设置解读数
            viewHolder.tvInterpretCount.setText(Html.fromHtml("<font><big>" + mDatas.get(position).getInquiryCount()
                    + "</big></font><font><small>" + nextStr + "</small></font>"));
            //设置咨询量
            viewHolder.tvAdvisoryCount.setText(mDatas.get(position).getAnlyzeReportCount());
            //设置解读价格
            viewHolder.tvPrice.setText("¥ " + mDatas.get(position).getAnlyzePrice() + "/" + nextStr);

            viewHolder.btnChecked.setOnClickListener(v -> listener.askTA());
            //设置图标
            if (!StringUtils.isEmpty(mDatas.get(position).getAttentionFlag())
                    && mDatas.get(position).getAttentionFlag().equals("1")) {
                viewHolder.llFollowTypeNormal.setVisibility(View.VISIBLE);
                viewHolder.llFollowTypeSingle.setVisibility(View.GONE);
                viewHolder.llFollowTypeDouble.setVisibility(View.GONE);
            } else if (!StringUtils.isEmpty(mDatas.get(position).getAttentionFlag())
                    && mDatas.get(position).getAttentionFlag().equals("2")) {
                viewHolder.llFollowTypeNormal.setVisibility(View.GONE);
                viewHolder.llFollowTypeSingle.setVisibility(View.VISIBLE);
                viewHolder.llFollowTypeDouble.setVisibility(View.GONE);
            } else if (!StringUtils.isEmpty(mDatas.get(position).getAttentionFlag())
                    && mDatas.get(position).getAttentionFlag().equals("3")) {
                viewHolder.llFollowTypeSingle.setVisibility(View.GONE);
                viewHolder.llFollowTypeNormal.setVisibility(View.GONE);
                viewHolder.llFollowTypeDouble.setVisibility(View.VISIBLE);
            }

            if (!StringUtils.isEmpty(mDatas.get(position).getRecommend())) {
                viewHolder.tvDoctorRecommend.setVisibility(View.VISIBLE);
                viewHolder.tvDoctorRecommend.setText(mDatas.get(position).getRecommend());
            } else {
                viewHolder.tvDoctorRecommend.setVisibility(View.GONE);
            }

            // In this block the service time is set before the tags, unlike the other three. The
            // order does not change the result because the two steps touch different views.
            String startTime = StringUtils.isEmpty(mDatas.get(position).getStartTime()) ?
                    "0900" :
                    mDatas.get(position).getStartTime();
            String endTime = StringUtils.isEmpty(mDatas.get(position).getEndTime()) ?
                    "2300" :
                    mDatas.get(position).getEndTime();

            String serviceTime = context.getString(R.string.service_time_title) + "<font color='#0781d1'>" +
                    String.format("%1$s-%2$s", Utils.timeStrFormat(startTime), Utils.timeStrFormat(endTime)) + "</font>";
            viewHolder.tvServiceTimeRange.setText(Html.fromHtml(serviceTime));
            List<String> doctorServiceList = mDatas.get(position).getJurisdictionList();
            List<String> list = Utils.doctorServiceConversion(context, doctorServiceList);
            if (!ListUtils.isEmpty(list)) {
                viewHolder.flowTextLayout.setVisibility(View.VISIBLE);
                viewHolder.flowTextLayout.setTextContents(list);
            } else {
                viewHolder.flowTextLayout.setVisibility(View.GONE);
            }
            if (position == mDatas.size() - 1) {
                viewHolder.line.setVisibility(View.GONE);
            } else {
                viewHolder.line.setVisibility(View.VISIBLE);
            }
        }
        // Block for every type other than 0, 1 and 2.
        if (holder instanceof ServiceMyDoctorViewHolder) {
            ServiceMyDoctorViewHolder viewHolder = (ServiceMyDoctorViewHolder) holder;
            //加载头像
            Glide.with(context)
                    .load(BaseUrl.imgBaseUrl + mDatas.get(position).getHeadImg())
                    .apply(new RequestOptions().error(R.mipmap.icon_defult_head_img).placeholder(R.mipmap.icon_defult_head_img))
                    .into(viewHolder.ivUserIcon);
            //显示姓名和职称
            String str = "<font>" + mDatas.get(position).getName() + "</font>"
                    + " " + "<font><small>" + mDatas.get(position).getPosition() + "</small></font>";
            viewHolder.tvDoctorName.setText(Html.fromHtml(str));
            //设置机构
            viewHolder.tvHospital.setText(mDatas.get(position).getOrganization());
            //设置响应速度
            if (mDatas.get(position).getResponseSpeed().equals("-")) {
                viewHolder.tvSpeed.setText(R.string.hint_not_available);
            } else {
                viewHolder.tvSpeed.setText(mDatas.get(position).getResponseSpeed());
            }
            //设置评分
            String pingFenStr = context.getResources().getString(R.string.source_unit);
            viewHolder.tvScore.setText(Html.fromHtml("<font><big>" + mDatas.get(position).getUserMarkScore()
                    + "</big></font><font><small>" + pingFenStr + "</small></font>"));
            String nextStr = context.getResources().getString(R.string.next_unit);
            //设置解读数
            viewHolder.tvInterpretCount.setText(Html.fromHtml("<font><big>" + mDatas.get(position).getInquiryCount()
                    + "</big></font><font><small>" + nextStr + "</small></font>"));
            //设置咨询量
            viewHolder.tvAdvisoryCount.setText(mDatas.get(position).getAnlyzeReportCount());
            //设置解读价格
            viewHolder.tvPrice.setText("¥ " + mDatas.get(position).getAnlyzePrice() + "/" + nextStr);

            viewHolder.btnChecked.setOnClickListener(v -> listener.askTA());
            //设置图标
            if (!StringUtils.isEmpty(mDatas.get(position).getAttentionFlag())
                    && mDatas.get(position).getAttentionFlag().equals("1")) {
                viewHolder.llFollowTypeNormal.setVisibility(View.VISIBLE);
                viewHolder.llFollowTypeSingle.setVisibility(View.GONE);
                viewHolder.llFollowTypeDouble.setVisibility(View.GONE);
            } else if (!StringUtils.isEmpty(mDatas.get(position).getAttentionFlag())
                    && mDatas.get(position).getAttentionFlag().equals("2")) {
                viewHolder.llFollowTypeNormal.setVisibility(View.GONE);
                viewHolder.llFollowTypeSingle.setVisibility(View.VISIBLE);
                viewHolder.llFollowTypeDouble.setVisibility(View.GONE);
            } else if (!StringUtils.isEmpty(mDatas.get(position).getAttentionFlag())
                    && mDatas.get(position).getAttentionFlag().equals("3")) {
                viewHolder.llFollowTypeSingle.setVisibility(View.GONE);
                viewHolder.llFollowTypeNormal.setVisibility(View.GONE);
                viewHolder.llFollowTypeDouble.setVisibility(View.VISIBLE);
            }

            if (!StringUtils.isEmpty(mDatas.get(position).getRecommend())) {
                viewHolder.tvDoctorRecommend.setVisibility(View.VISIBLE);
                viewHolder.tvDoctorRecommend.setText(mDatas.get(position).getRecommend());
            } else {
                viewHolder.tvDoctorRecommend.setVisibility(View.GONE);
            }
            List<String> doctorServiceList = mDatas.get(position).getJurisdictionList();
            List<String> list = Utils.doctorServiceConversion(context, doctorServiceList);
            if (!ListUtils.isEmpty(list)) {
                viewHolder.flowTextLayout.setVisibility(View.VISIBLE);
                viewHolder.flowTextLayout.setTextContents(list);
            } else {
                viewHolder.flowTextLayout.setVisibility(View.GONE);
            }

            String startTime = StringUtils.isEmpty(mDatas.get(position).getStartTime()) ?
                    "0900" :
                    mDatas.get(position).getStartTime();
            String endTime = StringUtils.isEmpty(mDatas.get(position).getEndTime()) ?
                    "2300" :
                    mDatas.get(position).getEndTime();

            String serviceTime = context.getString(R.string.service_time_title) + "<font color='#0781d1'>" +
                    String.format("%1$s-%2$s", Utils.timeStrFormat(startTime), Utils.timeStrFormat(endTime)) + "</font>";
            viewHolder.tvServiceTimeRange.setText(Html.fromHtml(serviceTime));
            if (position == mDatas.size() - 1) {
                viewHolder.line.setVisibility(View.GONE);
            } else {
                viewHolder.line.setVisibility(View.VISIBLE);
            }
        }
        // Reached only for the placeholder row created when the list is empty. It sets the
        // my_doctor_not_find_hint text and never reads mDatas, so position 0 is fine here even
        // though the list has no entries.
        if (holder instanceof NullDataViewHolder) {
            ((NullDataViewHolder) holder).tvTxt.setText(R.string.my_doctor_not_find_hint);
        }
    }

    /**
     * An empty list still reports one row so the placeholder can be shown, while a list of 3
     * reports 3. The placeholder and data rows therefore never appear together.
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
     * Works together with getItemCount: with an empty list, the one reported row, position 0, gets
     * NULL_DATA_CODE. Otherwise the super call yields RecyclerView's default of 0 for every
     * position, so all data rows share one view type and one pool of recycled holders.
     */
    @Override
    public int getItemViewType(int position) {
        if (mDatas.size() == 0) {
            return NULL_DATA_CODE;
        } else {
            return super.getItemViewType(position);
        }
    }

    /**
     * Holder for type 0. Its views are looked up once per inflated row and reused on every rebind.
     * Being a non-static inner class, it can read the adapter's context to set up the tag layout.
     */
    private class AllDoctorViewHolder extends RecyclerView.ViewHolder {
        private CircleImageView ivUserIcon;
        private TextView tvDoctorName;
        private TextView tvHospital;
        private Button btnChecked;
        private TextView tvSpeed;
        private TextView tvScore;
        private TextView tvInterpretCount;
        private TextView tvAdvisoryCount;
        private TextView tvPrice;
        private LinearLayout llFollowTypeSingle;
        private LinearLayout llFollowTypeDouble;
        private LinearLayout llFollowTypeNormal;
        private View line;
        private TextView tvDoctorRecommend;
        private RelativeLayout rlTimeRangeRely;
        private TextView tvServiceTimeRange;
        private TextView tvServiceHistory;
        private FlowTextLayout flowTextLayout;

        AllDoctorViewHolder(@NonNull View itemView) {
            super(itemView);
            ivUserIcon = itemView.findViewById(R.id.iv_user_icon);
            tvDoctorName = itemView.findViewById(R.id.tv_doctor_name);
            tvHospital = itemView.findViewById(R.id.tv_hospital);
            btnChecked = itemView.findViewById(R.id.btn_checked);
            tvSpeed = itemView.findViewById(R.id.tv_speed);
            tvScore = itemView.findViewById(R.id.tv_score);
            tvInterpretCount = itemView.findViewById(R.id.tv_interpret_count);
            tvAdvisoryCount = itemView.findViewById(R.id.tv_advisory_count);
            tvPrice = itemView.findViewById(R.id.tv_price);
            llFollowTypeSingle = itemView.findViewById(R.id.ll_follow_type_single);
            llFollowTypeDouble = itemView.findViewById(R.id.ll_follow_type_double);
            llFollowTypeNormal = itemView.findViewById(R.id.ll_follow_type_normal);
            line = itemView.findViewById(R.id.line);
            tvDoctorRecommend = itemView.findViewById(R.id.tv_doctor_recommend);
            rlTimeRangeRely = itemView.findViewById(R.id.rlTimeRangeRely);
            tvServiceTimeRange = itemView.findViewById(R.id.tvServiceTimeRange);
            tvServiceHistory = itemView.findViewById(R.id.tvServiceHistory);
            flowTextLayout = itemView.findViewById(R.id.flowTextLayout);
            // The size10 dimension is converted to whole pixels and passed as both spacing
            // arguments of the tag layout.
            int paddingTopLeft = context.getResources().getDimensionPixelSize(R.dimen.size10);
            // The tag layout is configured once per holder, not on each bind. Each tag is inflated
            // from layout_inter_type_flow, and tapping a tag shows its text in a short toast using
            // the context from GlobalApp rather than the adapter's context.
            flowTextLayout.setTextView(R.layout.layout_inter_type_flow)
                    .setSpace(paddingTopLeft,paddingTopLeft)
                    .setClickListener(s -> ToastUtils.showShort(GlobalApp.getContext(),s));

        }
    }

    /**
     * Holder for type 1. Its fields and setup match AllDoctorViewHolder line for line, which lets
     * onBindViewHolder fill it the same way.
     */
    private class MyFollowDoctorViewHolder extends RecyclerView.ViewHolder {
        private CircleImageView ivUserIcon;
        private TextView tvDoctorName;
        private TextView tvHospital;
        private Button btnChecked;
        private TextView tvSpeed;
        private TextView tvScore;
        private TextView tvInterpretCount;
        private TextView tvAdvisoryCount;
        private TextView tvPrice;
        private LinearLayout llFollowTypeSingle;
        private LinearLayout llFollowTypeDouble;
        private LinearLayout llFollowTypeNormal;
        private View line;
        private TextView tvDoctorRecommend;
        private RelativeLayout rlTimeRangeRely;
        private TextView tvServiceTimeRange;
        private TextView tvServiceHistory;
        private FlowTextLayout flowTextLayout;

        MyFollowDoctorViewHolder(@NonNull View itemView) {
            super(itemView);
            ivUserIcon = itemView.findViewById(R.id.iv_user_icon);
            tvDoctorName = itemView.findViewById(R.id.tv_doctor_name);
            tvHospital = itemView.findViewById(R.id.tv_hospital);
            btnChecked = itemView.findViewById(R.id.btn_checked);
            tvSpeed = itemView.findViewById(R.id.tv_speed);
            tvScore = itemView.findViewById(R.id.tv_score);
            tvInterpretCount = itemView.findViewById(R.id.tv_interpret_count);
            tvAdvisoryCount = itemView.findViewById(R.id.tv_advisory_count);
            tvPrice = itemView.findViewById(R.id.tv_price);
            llFollowTypeSingle = itemView.findViewById(R.id.ll_follow_type_single);
            llFollowTypeDouble = itemView.findViewById(R.id.ll_follow_type_double);
            llFollowTypeNormal = itemView.findViewById(R.id.ll_follow_type_normal);
            line = itemView.findViewById(R.id.line);
            tvDoctorRecommend = itemView.findViewById(R.id.tv_doctor_recommend);
            rlTimeRangeRely = itemView.findViewById(R.id.rlTimeRangeRely);
            tvServiceTimeRange = itemView.findViewById(R.id.tvServiceTimeRange);
            tvServiceHistory = itemView.findViewById(R.id.tvServiceHistory);
            flowTextLayout = itemView.findViewById(R.id.flowTextLayout);
            int paddingTopLeft = context.getResources().getDimensionPixelSize(R.dimen.size10);
            flowTextLayout.setTextView(R.layout.layout_inter_type_flow)
                    .setSpace(paddingTopLeft,paddingTopLeft)
                    .setClickListener(s -> ToastUtils.showShort(GlobalApp.getContext(),s));
        }
    }

    /**
     * Holder for type 2, set up the same way as the other doctor holders.
     */
    private class FollowMyDoctorViewHolder extends RecyclerView.ViewHolder {
        private CircleImageView ivUserIcon;
        private TextView tvDoctorName;
        private TextView tvHospital;
        private Button btnChecked;
        private TextView tvSpeed;
        private TextView tvScore;
        private TextView tvInterpretCount;
        private TextView tvAdvisoryCount;
        private TextView tvPrice;
        private LinearLayout llFollowTypeSingle;
        private LinearLayout llFollowTypeDouble;
        private LinearLayout llFollowTypeNormal;
        private View line;
        private TextView tvDoctorRecommend;
        private RelativeLayout rlTimeRangeRely;
        private TextView tvServiceTimeRange;
        private TextView tvServiceHistory;
        private FlowTextLayout flowTextLayout;

        FollowMyDoctorViewHolder(@NonNull View itemView) {
            super(itemView);
            ivUserIcon = itemView.findViewById(R.id.iv_user_icon);
            tvDoctorName = itemView.findViewById(R.id.tv_doctor_name);
            tvHospital = itemView.findViewById(R.id.tv_hospital);
            btnChecked = itemView.findViewById(R.id.btn_checked);
            tvSpeed = itemView.findViewById(R.id.tv_speed);
            tvScore = itemView.findViewById(R.id.tv_score);
            tvInterpretCount = itemView.findViewById(R.id.tv_interpret_count);
            tvAdvisoryCount = itemView.findViewById(R.id.tv_advisory_count);
            tvPrice = itemView.findViewById(R.id.tv_price);
            llFollowTypeSingle = itemView.findViewById(R.id.ll_follow_type_single);
            llFollowTypeDouble = itemView.findViewById(R.id.ll_follow_type_double);
            llFollowTypeNormal = itemView.findViewById(R.id.ll_follow_type_normal);
            line = itemView.findViewById(R.id.line);
            tvDoctorRecommend = itemView.findViewById(R.id.tv_doctor_recommend);
            rlTimeRangeRely = itemView.findViewById(R.id.rlTimeRangeRely);
            tvServiceTimeRange = itemView.findViewById(R.id.tvServiceTimeRange);
            tvServiceHistory = itemView.findViewById(R.id.tvServiceHistory);
            flowTextLayout = itemView.findViewById(R.id.flowTextLayout);
            int paddingTopLeft = context.getResources().getDimensionPixelSize(R.dimen.size10);
            flowTextLayout.setTextView(R.layout.layout_inter_type_flow)
                    .setSpace(paddingTopLeft,paddingTopLeft)
                    .setClickListener(s -> ToastUtils.showShort(GlobalApp.getContext(),s));
        }
    }

    /**
     * Holder for any type other than 0, 1 or 2, with the same fields and setup as the other doctor
     * holders.
     */
    private class ServiceMyDoctorViewHolder extends RecyclerView.ViewHolder {
        private CircleImageView ivUserIcon;
        private TextView tvDoctorName;
        private TextView tvHospital;
        private Button btnChecked;
        private TextView tvSpeed;
        private TextView tvScore;
        private TextView tvInterpretCount;
        private TextView tvAdvisoryCount;
        private TextView tvPrice;
        private LinearLayout llFollowTypeSingle;
        private LinearLayout llFollowTypeDouble;
        private LinearLayout llFollowTypeNormal;
        private View line;
        private TextView tvDoctorRecommend;
        private RelativeLayout rlTimeRangeRely;
        private TextView tvServiceTimeRange;
        private TextView tvServiceHistory;
        private FlowTextLayout flowTextLayout;

        ServiceMyDoctorViewHolder(@NonNull View itemView) {
            super(itemView);
            ivUserIcon = itemView.findViewById(R.id.iv_user_icon);
            tvDoctorName = itemView.findViewById(R.id.tv_doctor_name);
            tvHospital = itemView.findViewById(R.id.tv_hospital);
            btnChecked = itemView.findViewById(R.id.btn_checked);
            tvSpeed = itemView.findViewById(R.id.tv_speed);
            tvScore = itemView.findViewById(R.id.tv_score);
            tvInterpretCount = itemView.findViewById(R.id.tv_interpret_count);
            tvAdvisoryCount = itemView.findViewById(R.id.tv_advisory_count);
            tvPrice = itemView.findViewById(R.id.tv_price);
            llFollowTypeSingle = itemView.findViewById(R.id.ll_follow_type_single);
            llFollowTypeDouble = itemView.findViewById(R.id.ll_follow_type_double);
            llFollowTypeNormal = itemView.findViewById(R.id.ll_follow_type_normal);
            line = itemView.findViewById(R.id.line);
            tvDoctorRecommend = itemView.findViewById(R.id.tv_doctor_recommend);
            rlTimeRangeRely = itemView.findViewById(R.id.rlTimeRangeRely);
            tvServiceTimeRange = itemView.findViewById(R.id.tvServiceTimeRange);
            tvServiceHistory = itemView.findViewById(R.id.tvServiceHistory);
            flowTextLayout = itemView.findViewById(R.id.flowTextLayout);
            int paddingTopLeft = context.getResources().getDimensionPixelSize(R.dimen.size10);
            flowTextLayout.setTextView(R.layout.layout_inter_type_flow)
                    .setSpace(paddingTopLeft,paddingTopLeft)
                    .setClickListener(s -> ToastUtils.showShort(GlobalApp.getContext(),s));
        }
    }

    /**
     * Holder for the single placeholder row. It keeps only the text view whose message
     * onBindViewHolder sets.
     */
    private class NullDataViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvTxt;

        NullDataViewHolder(@NonNull View itemView) {
            super(itemView);
            // The view is found by empty_tip_tv inside layout_empt_view, the layout
            // onCreateViewHolder inflates for this holder.
            TextView emptyTxt = itemView.findViewById(R.id.empty_tip_tv);
            tvTxt = emptyTxt;
        }
    }

    /**
     * Replaces any earlier listener. It must be called before a card button can be tapped, because
     * the click lambdas call the stored listener without a null check.
     */
    public void setListener(OnMyDoctorItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Callback for a card's button. askTA takes no arguments, so an implementation receives no
     * position or record from the adapter and cannot tell which card was tapped from this call
     * alone.
     */
    public interface OnMyDoctorItemClickListener {
        void askTA();
    }
}
