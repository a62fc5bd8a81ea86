/*
 * Shows a card for each followed person with a head picture, a name or remark, gender and age.
 * Each card also shows either heart and breathing readings with a device status icon, or a no-data
 * panel. setUserList replaces the list and clearAll empties it, and both refresh every row. A tap
 * on a card goes to the single details listener, which must be set first. Every row uses the same
 * layout and holder, so onBindViewHolder casts without checking the view type.
 */
package com.welrevel.znzi.business.Follow.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tsy.sdk.myutil.StringUtils;
import com.welrevel.znzi.R;
import com.welrevel.znzi.base.BaseUrl;
import com.welrevel.znzi.business.Follow.bean.AttentionUserStateBean;
import com.welrevel.znzi.view.CircleImageView;

import java.util.List;

public class MyFollowListOverViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * This is held by reference, not copied, and getItemCount and binding both dereference it
     * directly.
     */
    private List<AttentionUserStateBean.UserJSONListBean> userList;
    private FollowOperateListener followOperateListener;

    public void setUserList(List<AttentionUserStateBean.UserJSONListBean> userList) {
        this.userList = userList;
        notifyDataSetChanged();
    }

    public MyFollowListOverViewAdapter(Context context, List<AttentionUserStateBean.UserJSONListBean> userList) {
        this.context = context;
        this.userList = userList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_follow_list_overview, parent, false);
        MyFollowOverViewHolder myFollowHolder = new MyFollowOverViewHolder(itemView);
        return myFollowHolder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyFollowOverViewHolder myFollowHolder = (MyFollowOverViewHolder) holder;
        RequestOptions requestOptions =
                new RequestOptions()
                        .placeholder(R.mipmap.icon_defult_head_img)
                        .error(R.mipmap.icon_defult_head_img);
        // The default head picture covers both the loading time and a failed load.
        Glide.with(context)
                .load(BaseUrl.imgBaseUrl + userList.get(position).getHeadImg())
                .apply(requestOptions)
                .into(myFollowHolder.followHeadPicture);
        // The name field shows the remark, or the name when the remark is empty.
        if (StringUtils.isEmpty(userList.get(position).getRemarks())) {
            myFollowHolder.userNameTv.setText(userList.get(position).getName());
        } else {
            myFollowHolder.userNameTv.setText(userList.get(position).getRemarks());
        }

        // When the card is tapped, the item is read from the current userList using the position
        // captured at binding.
        myFollowHolder.itemLay.setOnClickListener(view -> followOperateListener.details(userList.get(position)));
        // "0" is woman, "1" is man, and anything else, including an empty gender, shows the
        // not-in hint.
        if (!StringUtils.isEmpty(userList.get(position).getGender())) {
            switch (userList.get(position).getGender()) {
                case "0":
                    myFollowHolder.userSexTv.setText(R.string.sex_woman);
                    break;
                case "1":
                    myFollowHolder.userSexTv.setText(R.string.sex_man);
                    break;
                default:
                    myFollowHolder.userSexTv.setText(R.string.not_in_hint);
                    break;
            }
        } else {
            myFollowHolder.userSexTv.setText(R.string.not_in_hint);
        }

        // age_unit_format is filled with getAge() through String.format, so its placeholder must
        // suit whatever getAge returns.
        myFollowHolder.userAgeTv.setText(String.format(context.getResources().getString(R.string.age_unit_format), userList.get(position).getAge()));

        // Only a haveDevice of exactly "1" shows the health panel. Any other non-empty value shows
        // the no-data panel with the s0 icon. An empty value changes none of these views.
        if(!StringUtils.isEmpty(userList.get(position).getHaveDevice())){
            if(userList.get(position).getHaveDevice().equals("1")){
                myFollowHolder.llNullDataRely.setVisibility(View.GONE);
                myFollowHolder.llHealthDataRely.setVisibility(View.VISIBLE);
                String string = context.getResources().getString(R.string.next_source_unit);
                String heartRate = userList.get(position).getHeartRate();
                if(!StringUtils.isEmpty(heartRate)){
                    // Markup makes the value large and the unit small, in one fixed color, and
                    // Html.fromHtml turns it into styled text. For example, a heartRate of "72"
                    // shows a large 72 followed by the next_source_unit text in small type.
                    String hearthString = "<font color='#62b416'><big>"+heartRate+"</big><small>"+string+"</small></font>" ;
                    myFollowHolder.tvHearthValue.setText(Html.fromHtml(hearthString));
                }else {
                    // An empty reading shows null_text instead of an empty styled string.
                    myFollowHolder.tvHearthValue.setText(R.string.null_text);
                }
                String respRate = userList.get(position).getRespRate();
                if(!StringUtils.isEmpty(respRate)){
                    // The breathing rate gets the same markup and the same unit string as the
                    // heart rate.
                    String RespRateString = "<font color='#62b416'><big>"+respRate+"</big><small>"+string+"</small></font>" ;
                    myFollowHolder.tvBreathValue.setText(Html.fromHtml(RespRateString));
                }else {
                    myFollowHolder.tvBreathValue.setText(R.string.null_text);
                }
                String deviceState = userList.get(position).getDeviceState();
                // The icon is cleared first, so a recycled row never keeps an earlier row's icon.
                myFollowHolder.ivDeviceStatusPic.setImageDrawable(null);
                if(!StringUtils.isEmpty(deviceState)){
                    // The codes "0" to "3" map to icons s3, s4, s1 and s2 in that order. An
                    // unknown or empty state shows no icon.
                    switch (deviceState){
                        case "0":
                            myFollowHolder.ivDeviceStatusPic.setImageResource(R.mipmap.icon_follow_status_s3);
                            break;
                        case "1":
                            myFollowHolder.ivDeviceStatusPic.setImageResource(R.mipmap.icon_follow_status_s4);
                            break;
                        case "2":
                            myFollowHolder.ivDeviceStatusPic.setImageResource(R.mipmap.icon_follow_status_s1);
                            break;
                        case "3":
                            myFollowHolder.ivDeviceStatusPic.setImageResource(R.mipmap.icon_follow_status_s2);
                            break;
                    }
                }
            }else {
                myFollowHolder.llNullDataRely.setVisibility(View.VISIBLE);
                myFollowHolder.llHealthDataRely.setVisibility(View.GONE);
                myFollowHolder.ivDeviceStatusPic.setImageResource(R.mipmap.icon_follow_status_s0);
            }
        }
    }

    @Override
    public int getItemCount() {
        return userList.size();
    }

    /**
     * Private holder whose views are all looked up by id in the constructor, and only this adapter
     * creates it.
     */
    private class MyFollowOverViewHolder extends RecyclerView.ViewHolder {
        private CircleImageView followHeadPicture;
        private LinearLayout itemLay;
        private TextView userNameTv;
        private TextView userSexTv;
        private TextView userAgeTv;
        private LinearLayout llHealthDataRely;
        private LinearLayout llNullDataRely;
        private TextView tvHearthValue;
        private TextView tvBreathValue;
        private ImageView ivDeviceStatusPic;

        MyFollowOverViewHolder(View itemView) {
            super(itemView);
            followHeadPicture = itemView.findViewById(R.id.follow_head_picture);
            itemLay = itemView.findViewById(R.id.itemLay);
            userNameTv = itemView.findViewById(R.id.user_name_tv);
            userSexTv = itemView.findViewById(R.id.tv_user_sex);
            userAgeTv = itemView.findViewById(R.id.tv_user_age);
            llHealthDataRely = itemView.findViewById(R.id.ll_health_data_rely);
            llNullDataRely = itemView.findViewById(R.id.ll_null_data_rely);
            tvHearthValue = itemView.findViewById(R.id.tv_heart_value);
            tvBreathValue = itemView.findViewById(R.id.tv_breath_value);
            ivDeviceStatusPic = itemView.findViewById(R.id.iv_device_status_pic);
        }
    }

    public interface FollowOperateListener {
        void details(AttentionUserStateBean.UserJSONListBean UserJSONListBean);
    }

    /**
     * This empties the list passed in by the caller, because it is held by reference, and then
     * redraws every row.
     */
    public void clearAll() {
        userList.clear();
        notifyDataSetChanged();
    }

    public void setFollowOperateListener(FollowOperateListener followOperateListener) {
        this.followOperateListener = followOperateListener;
    }
}
