/*
 * Binds doctor records to search-result cards. Each bind loads the avatar through Glide and
 * renders name, title, score and inquiry count as small HTML fragments. It shows or hides the
 * recommendation text and service tags, and decides whether a service-hours notice appears.
 * setDoctorList replaces the whole list and redraws every row. Selection goes out through
 * OnItemClickListener, which must be registered before any select button is tapped because the
 * click handler calls it without a check.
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
import com.welrevel.znzi.business.Interpret.New.bean.AnlyzeDoctorLikeBean;
import com.welrevel.znzi.utils.Utils;
import com.welrevel.znzi.view.CircleImageView;
import com.welrevel.znzi.view.FlowTextLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchDoctorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Every bind and getItemCount read this list. It is held by reference, so the caller and the
     * adapter share the same entries.
     */
    private ArrayList<AnlyzeDoctorLikeBean.DoctorListBean> doctorList;
    private OnItemClickListener listener;

    public SearchDoctorAdapter(Context context, ArrayList<AnlyzeDoctorLikeBean.DoctorListBean> doctorList) {
        this.context = context;
        this.doctorList = doctorList;
    }

    /**
     * Swaps the list and calls notifyDataSetChanged, so every row is rebound. Click handlers look
     * up the record when tapped, so later taps read from the new list.
     */
    public void setDoctorList(ArrayList<AnlyzeDoctorLikeBean.DoctorListBean> doctorList) {
        this.doctorList = doctorList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflating with the parent but attachToRoot false keeps the row's XML layout params,
        // while RecyclerView adds the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_search_doctor, viewGroup, false);
        SearchDoctorViewHolder holder = new SearchDoctorViewHolder(view);
        return holder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        SearchDoctorViewHolder holder = (SearchDoctorViewHolder) viewHolder;
        // The avatar URL is the image base URL plus the record's relative path. The default head
        // icon shows while loading and after any load error.
        Glide.with(context).load(BaseUrl.imgBaseUrl + doctorList.get(i).getHeadImg())
                .apply(new RequestOptions().error(R.mipmap.icon_defult_head_img)
                        .placeholder(R.mipmap.icon_defult_head_img))
                .into(holder.ivUserIcon);
        // Name and position share one HTML string, so the position renders in smaller type right
        // after the name on the same line.
        String name = "<font>" + doctorList.get(i).getName() + "</font> " + "<font><small>" + doctorList.get(i).getPosition() + "</small></font>";
        holder.tvDoctorName.setText(Html.fromHtml(name));
        holder.tvHospital.setText(doctorList.get(i).getOrganization());

        // A response speed of exactly "-" is treated as no data and replaced by the not-available
        // hint string.
        if (doctorList.get(i).getResponseSpeed().equals("-")) {
            holder.tvSpeed.setText(R.string.hint_not_available);
        } else {
            holder.tvSpeed.setText(doctorList.get(i).getResponseSpeed() );
        }

        // Score and inquiry count each pair a large number with a small localized unit suffix.
        String score = "<font><big>" + doctorList.get(i).getUserMarkScore() + "</big></font><font><small>" + context.getString(R.string.source_unit) + "</small></font>";
        holder.tvScore.setText(Html.fromHtml(score));
        String count = "<font><big>" + doctorList.get(i).getInquiryCount() + "</big></font><font><small>" + context.getString(R.string.next_unit) + "</small></font>";
        holder.tvInterpretCount.setText(Html.fromHtml(count));
        holder.tvAdvisoryCount.setText(doctorList.get(i).getAnlyzeReportCount());
        // Visibility is set in both branches because holders are recycled, so a row without a
        // recommendation must not keep an earlier row's visible text.
        if (!StringUtils.isEmpty(doctorList.get(i).getRecommend())){
            holder.tvDoctorRecommend.setVisibility(View.VISIBLE);
            holder.tvDoctorRecommend.setText(doctorList.get(i).getRecommend());
        }else {
            holder.tvDoctorRecommend.setVisibility(View.GONE);
        }
        holder.tvPrice.setText(context.getString(R.string.doctor_price_format, doctorList.get(i).getAnlyzePrice()));
        List<String> list = doctorList.get(i).getJurisdictionList();

        // Utils turns the service codes into display labels. The tag row is hidden when no labels
        // come back.
        List<String> contentList = Utils.doctorServiceConversion(context, list);

        if (!ListUtils.isEmpty(contentList)){
            holder.flowTextLayout.setVisibility(View.VISIBLE);
            holder.flowTextLayout.setTextContents(contentList);
        }else {
            holder.flowTextLayout.setVisibility(View.GONE);
        }

        // Missing start or end times fall back to the four-digit strings 0900 and 2300.
        String start,end;
        if (StringUtils.isEmpty(doctorList.get(i).getStartTime())){
            start = "0900";
        }else {
            start = doctorList.get(i).getStartTime();
        }

        if (StringUtils.isEmpty(doctorList.get(i).getEndTime())){
            end = "2300";
        }else {
            end = doctorList.get(i).getEndTime();
        }
        // The notice is hidden only when isWithInServiceHours returns true and
        // isWithInOneHourBeforeEnd returns false for the range. Otherwise the range is shown, for
        // example 0900 and 2300 each passed through timeStrFormat and joined with a dash.
        try {
            //如果是服务时间
            if (Utils.isWithInServiceHours(start, end)
                    && !Utils.isWithInOneHourBeforeEnd(start, end)) {
                holder.rlTimeRangeRely.setVisibility(View.GONE);
            } else {
                holder.rlTimeRangeRely.setVisibility(View.VISIBLE);

                //医生服务时间
                String timeRlt = String.format("%1$s-%2$s", Utils.timeStrFormat(start), Utils.timeStrFormat(end));

                String html = context.getString(R.string.service_time_title) + "<font color='#0781d1'>" + timeRlt + "</font>";

                holder.tvServiceTimeRange.setText(Html.fromHtml(html));
            }
        } catch (Exception e) {
            // Any exception while checking or formatting the times hides the notice instead of
            // failing the bind.
            holder.rlTimeRangeRely.setVisibility(View.GONE);
        }


        // Position i is captured at bind time, and the record at that index is fetched only when
        // the button is tapped.
        holder.btnChecked.setOnClickListener(v -> {
            listener.selectDoctor(i, doctorList.get(i));
        });
    }

    @Override
    public int getItemCount() {
        return doctorList.size();
    }

    class SearchDoctorViewHolder extends RecyclerView.ViewHolder {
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

        //服务时间相关
        private RelativeLayout rlTimeRangeRely;
        private TextView tvServiceTimeRange;

        SearchDoctorViewHolder(@NonNull View view) {
            super(view);
            ivUserIcon = view.findViewById(R.id.iv_user_icon);
            tvDoctorName = view.findViewById(R.id.tv_doctor_name);
            tvHospital = view.findViewById(R.id.tv_hospital);
            btnChecked = view.findViewById(R.id.btn_checked);
            tvSpeed = view.findViewById(R.id.tv_speed);
            tvScore = view.findViewById(R.id.tv_score);
            tvInterpretCount = view.findViewById(R.id.tv_interpret_count);
            tvAdvisoryCount = view.findViewById(R.id.tv_advisory_count);
            tvPrice = view.findViewById(R.id.tv_price);
            line = view.findViewById(R.id.line);
            tvDoctorRecommend = view.findViewById(R.id.tv_doctor_recommend);
            flowTextLayout = view.findViewById(R.id.flowTextLayout);

            rlTimeRangeRely = view.findViewById(R.id.rlTimeRangeRely);
            tvServiceTimeRange = view.findViewById(R.id.tvServiceTimeRange);

            // Tag layout and spacing are set once per holder. Tapping a tag shows its text in a
            // short toast using the application context.
            int space = context.getResources().getDimensionPixelSize(R.dimen.size10);
            flowTextLayout.setTextView(R.layout.layout_inter_type_flow)
                    .setSpace(space, space)
                    .setClickListener(content -> ToastUtils.showShort(GlobalApp.getContext(), content));

        }
    }



    public interface OnItemClickListener{
        void selectDoctor(int position, AnlyzeDoctorLikeBean.DoctorListBean doctorListBean);
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener = listener;
    }



}
