/*
 * Lists recommended doctors in a RecyclerView, or shows a single message row when the list is
 * empty. Each doctor row has an avatar, name and title, organization, response speed, score,
 * counts and price, plus an optional recommendation and a flow of service tags. Depending on the
 * Utils time checks, a row also shows the doctor's service time window. As in the user's doctor
 * list, getItemViewType picks the message type for an empty list, onCreateViewHolder inflates the
 * matching holder, and onBindViewHolder dispatches on the holder class. setRecommendDoctorList
 * replaces the list and refreshes every row. Select-button taps go to the listener from
 * setListener, and tapping a service tag shows its text in a toast.
 */
package com.welrevel.znzi.business.Interpret.New.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.welrevel.znzi.business.Interpret.New.bean.AnalyzeDoctorBean;
import com.welrevel.znzi.utils.Utils;
import com.welrevel.znzi.view.CircleImageView;
import com.welrevel.znzi.view.FlowTextLayout;

import java.util.List;

/**
 * 推荐医生适配器
 */
public class RecommendDoctorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type of the empty-list row. It is distinct from the base adapter's default 0, which is
     * used for doctor rows.
     */
    private int NOT_DOCTOR_CODE = 11;
    private Context context;
    private OnItemClickListener listener;
    private List<AnalyzeDoctorBean.DataBean.RecommendDoctorListBean> recommendDoctorList;

    public RecommendDoctorAdapter(Context context, List<AnalyzeDoctorBean.DataBean.RecommendDoctorListBean> recommendDoctorList) {
        this.context = context;
        this.recommendDoctorList = recommendDoctorList;
    }

    /**
     * The new list must not be null, because the item count and view type both call size on it.
     */
    public void setRecommendDoctorList(List<AnalyzeDoctorBean.DataBean.RecommendDoctorListBean> recommendDoctorList) {
        this.recommendDoctorList = recommendDoctorList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == NOT_DOCTOR_CODE) {
            View view = inflater.inflate(R.layout.layout_not_doctor, parent, false);
            return new RecommendDoctorAdapter.NotDoctorViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.layout_recomend_doctor, parent, false);
            return new RecommendDoctorAdapter.MyViewHolder(view);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyViewHolder) {
            MyViewHolder myViewHolder = (MyViewHolder) holder;
            // The head image path is joined to BaseUrl.imgBaseUrl, and the default head image is
            // shown while loading or when the load fails.
            Glide.with(context).load(BaseUrl.imgBaseUrl + recommendDoctorList.get(position).getHeadImg())
                    .apply(new RequestOptions().error(R.mipmap.icon_defult_head_img).placeholder(R.mipmap.icon_defult_head_img))
                    .into(myViewHolder.ivUserIcon);
            // Html.fromHtml renders the position smaller than the name, separated by a space.
            String doctorText = "<font>" + recommendDoctorList.get(position).getName() + "</font> <font><small>" + recommendDoctorList.get(position).getPosition() + "</small></font>";
            myViewHolder.tvDoctorName.setText(Html.fromHtml(doctorText));
            myViewHolder.tvHospital.setText(recommendDoctorList.get(position).getOrganization());
            // A response speed of exactly "-" is replaced by the not-available hint, and any other
            // value is shown as given. equals is called on the bean's value, so that value must
            // not be null.
            if (recommendDoctorList.get(position).getResponseSpeed().equals("-")) {
                myViewHolder.tvSpeed.setText(R.string.hint_not_available);
            } else {
                myViewHolder.tvSpeed.setText(recommendDoctorList.get(position).getResponseSpeed());
            }
            String sourceUnit = context.getResources().getString(R.string.source_unit);
            // The score is drawn large, followed by a small source_unit suffix. The inquiry count
            // below uses the same big/small pattern with the next_unit string.
            myViewHolder.tvScore.setText(Html.fromHtml("<font><big>" + recommendDoctorList.get(position).getUserMarkScore() + "</big></font><font><small>" + sourceUnit + "</small></font>"));
            String priceUnit = context.getResources().getString(R.string.next_unit);
            myViewHolder.tvInterpretCount.setText(Html.fromHtml("<font><big>" + recommendDoctorList.get(position).getInquiryCount() + "</big></font><font><small>" + priceUnit + "</small></font>"));
            myViewHolder.tvAdvisoryCount.setText(recommendDoctorList.get(position).getAnlyzeReportCount());
            // Rows are recycled, so both branches set visibility. A recommendation that
            // StringUtils judges empty hides the text with GONE, which also removes its space.
            if (!StringUtils.isEmpty(recommendDoctorList.get(position).getRecommend())) {
                myViewHolder.tvDoctorRecommend.setVisibility(View.VISIBLE);
                myViewHolder.tvDoctorRecommend.setText(recommendDoctorList.get(position).getRecommend());
            } else {
                myViewHolder.tvDoctorRecommend.setVisibility(View.GONE);
            }
            // Reuses the next_unit string; for example, a price of 50 gives "¥ 50/" plus that
            // unit.
            myViewHolder.tvPrice.setText("¥ " + recommendDoctorList.get(position).getAnlyzePrice() + "/" + priceUnit);
            // Reports the position of this bind. The listener is called directly, so it must be
            // set before any tap.
            myViewHolder.btnChecked.setOnClickListener(v -> listener.selectDoctor(position, recommendDoctorList.get(position)));
            List<String> interpretTypeValueList = recommendDoctorList.get(position).getJurisdictionList();
            // Utils maps the doctor's jurisdiction values to display texts for the tag flow, and
            // an empty result hides the flow.
            List<String> serviceList = Utils.doctorServiceConversion(context, interpretTypeValueList);
            if (!ListUtils.isEmpty(serviceList)) {
                myViewHolder.flowTextLayout.setVisibility(View.VISIBLE);
                myViewHolder.flowTextLayout.setTextContents(serviceList);
            } else {
                myViewHolder.flowTextLayout.setVisibility(View.GONE);
            }
            // 是否设置开始时间和结束时间 如果没有设置默认为9点到23点，设置则以设置的时间来定。
            String startTime, endTime;
            // Each bound gets its default independently; for example, a doctor with only an end
            // time still starts at "0900".
            if (StringUtils.isEmpty(recommendDoctorList.get(position).getStartTime())) {
                startTime = "0900";
            } else {
                startTime = recommendDoctorList.get(position).getStartTime();
            }
            if (StringUtils.isEmpty(recommendDoctorList.get(position).getEndTime())) {
                endTime = "2300";
            } else {
                endTime = recommendDoctorList.get(position).getEndTime();
            }
            // Any exception from the Utils time checks or formatting hides the window instead of
            // failing the whole bind.
            try {
                boolean timeStatus = Utils.isWithInServiceHours(startTime, endTime);
                // 在服务时间内且距离结束时间超过一小时，则隐藏服务时间段
                if (timeStatus && !Utils.isWithInOneHourBeforeEnd(startTime, endTime)) {
                    myViewHolder.rlTimeRangeRely.setVisibility(View.GONE);
                } else {
                    // This branch covers two cases: timeStatus is false, or the second helper
                    // returns true.
                    myViewHolder.rlTimeRangeRely.setVisibility(View.VISIBLE);
                    // Both bounds go through Utils.timeStrFormat and are joined as start-end. The
                    // range is then colored #0781d1 after the service_time_title text.
                    String serviceTimeRange = String.format("%1$s-%2$s", Utils.timeStrFormat(startTime), Utils.timeStrFormat(endTime));
                    String serviceTime = context.getString(R.string.service_time_title) + "<font color='#0781d1'>" + serviceTimeRange + "</font>";
                    myViewHolder.tvServiceTimeRange.setText(Html.fromHtml(serviceTime));
                }
            } catch (Exception e) {
                myViewHolder.rlTimeRangeRely.setVisibility(View.GONE);
            }

            // Hides the divider only under the last doctor; with 3 doctors, positions 0 and 1 show
            // it and position 2 does not. GONE removes its space, unlike the INVISIBLE used in the
            // hints list.
            if (position == recommendDoctorList.size() - 1) {
                myViewHolder.line.setVisibility(View.GONE);
            } else {
                myViewHolder.line.setVisibility(View.VISIBLE);
            }
        } else if (holder instanceof NotDoctorViewHolder) {
            NotDoctorViewHolder notDoctorViewHolder = (NotDoctorViewHolder) holder;
            // Puts the recommended-list message into the layout shared with the user's doctor
            // list.
            notDoctorViewHolder.tvContent.setText(R.string.recommend_doctor_list_is_null_title);
        }

    }

    @Override
    public int getItemCount() {
        // An empty list still counts as one row so the message can be shown; for example, 0 gives
        // 1 and 5 gives 5.
        return recommendDoctorList.size() == 0 ? 1 : recommendDoctorList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return recommendDoctorList.size() == 0 ? NOT_DOCTOR_CODE : super.getItemViewType(position);
    }

    public interface OnItemClickListener {
        void selectDoctor(int position, AnalyzeDoctorBean.DataBean.RecommendDoctorListBean recommendDoctor);
    }

    /**
     * Replaces any earlier listener. Buttons read the field when tapped, so rows need not be
     * rebound after this call.
     */
    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    private class NotDoctorViewHolder extends RecyclerView.ViewHolder {
        private TextView tvContent;


        NotDoctorViewHolder(@NonNull View itemView) {
            super(itemView);
            tvContent = (TextView) itemView.findViewById(R.id.tv_content);
        }
    }

    /**
     * Holds every view of a recommended-doctor row. They are found once at creation, so binds only
     * assign values.
     */
    private class MyViewHolder extends RecyclerView.ViewHolder {
        private CircleImageView ivUserIcon;
        private TextView tvDoctorName;
        private TextView tvHospital;
        private Button btnChecked;
        private TextView tvSpeed;
        private TextView tvScore;
        private TextView tvInterpretCount;
        private TextView tvAdvisoryCount;
        private TextView tvPrice;
        private View line;
        private TextView tvDoctorRecommend;
        private FlowTextLayout flowTextLayout;

        private RelativeLayout rlTimeRangeRely;
        private TextView tvServiceTimeRange;


        MyViewHolder(View itemView) {
            super(itemView);
            ivUserIcon = (CircleImageView) itemView.findViewById(R.id.iv_user_icon);
            tvDoctorName = (TextView) itemView.findViewById(R.id.tv_doctor_name);
            tvHospital = (TextView) itemView.findViewById(R.id.tv_hospital);
            btnChecked = (Button) itemView.findViewById(R.id.btn_checked);
            tvSpeed = (TextView) itemView.findViewById(R.id.tv_speed);
            tvScore = (TextView) itemView.findViewById(R.id.tv_score);
            tvInterpretCount = (TextView) itemView.findViewById(R.id.tv_interpret_count);
            tvAdvisoryCount = (TextView) itemView.findViewById(R.id.tv_advisory_count);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_price);
            line = itemView.findViewById(R.id.line);
            tvDoctorRecommend = (TextView) itemView.findViewById(R.id.tv_doctor_recommend);
            flowTextLayout = (FlowTextLayout) itemView.findViewById(R.id.flowTextLayout);
            rlTimeRangeRely = itemView.findViewById(R.id.rlTimeRangeRely);
            tvServiceTimeRange = itemView.findViewById(R.id.tvServiceTimeRange);
            // The size10 dimension, in pixels, is passed as both spacing arguments of the tag
            // flow.
            int space = context.getResources().getDimensionPixelSize(R.dimen.size10);

            // The flow is configured once per holder. Each tag is inflated from
            // layout_inter_type_flow, and tapping one shows its text in a short toast using the
            // context from GlobalApp.
            flowTextLayout.setTextView(R.layout.layout_inter_type_flow).setSpace(space, space).setClickListener(text ->
                    ToastUtils.showShort(GlobalApp.getContext(), text));
        }
    }
}
