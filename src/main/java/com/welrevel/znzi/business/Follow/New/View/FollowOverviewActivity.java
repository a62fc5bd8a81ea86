/*
 * Displays a followed user's profile (avatar, remark, name, sex, age, height, weight and phone)
 * from intent extras, and opens FollowHomeDetailsActivity for that user. initData copies the
 * extras into fields and sets the screen title. initView fills each text view, showing null_text
 * when a value is empty. Sex "1" or "0" picks the his- or her-worded titles. The details button
 * forwards the user id, device id, remark and sex, and every handled click first passes through
 * AntiDoubleUtils.
 */
package com.welrevel.znzi.business.Follow.New.View;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tsy.sdk.myutil.StringUtils;
import com.welrevel.znzi.R;
import com.welrevel.znzi.base.BaseActivity;
import com.welrevel.znzi.base.BaseUrl;
import com.welrevel.znzi.base.Content;
import com.welrevel.znzi.utils.AntiDoubleUtils;
import com.welrevel.znzi.view.CircleImageView;

public class FollowOverviewActivity extends BaseActivity {
    private Unbinder mUnbinder;
    /**
     * Each field holds an intent extra read in initData, or null if that extra was absent.
     */
    private String userId, deviceId, headImg, name, remark, sex, age, height, weight, phone, bmi;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.back)
    ImageView back;

    @BindView(R.id.centerText)
    TextView centerText;
    @BindView(R.id.iv_point_menu)
    ImageView ivPointMenu;
    @BindView(R.id.iv_user_icon)
    CircleImageView ivUserIcon;

    @BindView(R.id.tv_remark_name)
    TextView tvRemarkName;

    @BindView(R.id.tv_user_name)
    TextView tvUserName;

    @BindView(R.id.tv_user_age)
    TextView tvUserAge;

    @BindView(R.id.tv_title_share)
    TextView tvTitleShare;

    @BindView(R.id.tv_title_question)
    TextView tvTitleQuestion;

    @BindView(R.id.tv_user_sex)
    TextView tvUserSex;

    @BindView(R.id.tv_user_height)
    TextView tvUserHeight;

    @BindView(R.id.tv_user_weight)
    TextView tvUserWeight;

    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;

    @BindView(R.id.btn_follow_details)
    Button btnFollowDetails;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_follow_overview);
        // Must follow setContentView so the ids resolve. The init overrides below read the bound
        // views.
        mUnbinder = ButterKnife.bind(this);

        setInit();
    }
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Applies the immersive status bar setup relative to the bound toolbar.
        mImmersionBar.titleBar(toolbar).init();
    }
    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        // Keyed by the same Content constants that FollowHomeDetailsActivity reads, and they are
        // passed on unchanged.
        deviceId = intent.getStringExtra(Content.deviceId);
        userId = intent.getStringExtra(Content.userId);

        headImg = intent.getStringExtra("headImg");
        name = intent.getStringExtra("name");
        remark = intent.getStringExtra("remark");
        sex = intent.getStringExtra("sex");
        age = intent.getStringExtra("age");
        height = intent.getStringExtra("height");
        weight = intent.getStringExtra("weight");
        phone = intent.getStringExtra("phone");
        bmi = intent.getStringExtra("bmi");

        String titleFormat = getResources().getString(R.string.follow_details_title_format);
        // An empty remark falls back to null_text here, as tvRemarkName does below.
        centerText.setText(String.format(titleFormat,
                StringUtils.isEmpty(remark) ? getString(R.string.null_text) : remark));
        // The menu icon is hidden on this screen.
        ivPointMenu.setVisibility(View.GONE);

    }

    @Override
    protected void initView() {
        super.initView();
        // 有头像
        if (!StringUtils.isEmpty(headImg)) {
            // The default head image serves as both the placeholder while loading and the image
            // shown if loading fails.
            RequestOptions options = new RequestOptions()
                    .error(R.mipmap.icon_defult_head_img)
                    .placeholder(R.mipmap.icon_defult_head_img);
            // headImg is a relative path, so the request URL is BaseUrl.imgBaseUrl followed by it.
            // Without a path no load is started.
            Glide.with(mContext).load(BaseUrl.imgBaseUrl + headImg).apply(options).into(ivUserIcon);
        }
        // 设置备注名称
        if (!StringUtils.isEmpty(remark)) {
            // remark is already a String, so String.valueOf returns the same text.
            tvRemarkName.setText(String.valueOf(remark));
        } else {
            tvRemarkName.setText(R.string.null_text);
        }
        // 设置用户名称
        if (!StringUtils.isEmpty(name)) {
            tvUserName.setText(String.valueOf(name));
        } else {
            tvUserName.setText(R.string.null_text);
        }

        // 设置用户性别
        if (!StringUtils.isEmpty(sex)) {
            // Example: "1" gives sex_man and his-worded titles, and "0" gives sex_woman and
            // her-worded titles. Any other value, such as "2", shows not_in_hint but keeps the
            // his-worded titles.
            switch (sex) {
                case "1":
                    tvUserSex.setText(R.string.sex_man);
                    tvTitleShare.setText(R.string.his_share_title);
                    tvTitleQuestion.setText(R.string.his_question_title);
                    btnFollowDetails.setText(R.string.look_his_health_details_title);
                    break;
                case "0":
                    tvUserSex.setText(R.string.sex_woman);
                    tvTitleShare.setText(R.string.her_share_title);
                    tvTitleQuestion.setText(R.string.her_question_title);
                    btnFollowDetails.setText(R.string.look_her_health_details_title);
                    break;
                default:
                    tvUserSex.setText(R.string.not_in_hint);
                    tvTitleShare.setText(R.string.his_share_title);
                    tvTitleQuestion.setText(R.string.his_question_title);
                    btnFollowDetails.setText(R.string.look_his_health_details_title);
                    break;
            }
        } else {
            // With empty sex only the sex text changes. The share, question and button titles keep
            // the text the layout gave them.
            tvUserSex.setText(R.string.null_text);
        }

        // 设置用户年龄
        if (!StringUtils.isEmpty(age)) {
            String format = getResources().getString(R.string.age_unit_format);
            // Example: age "30" goes into age_unit_format as given. The value is never parsed or
            // range-checked as a number.
            tvUserAge.setText(String.format(format, age));
        } else {
            tvUserAge.setText(R.string.null_text);
        }

        // 设置体重
        if (!StringUtils.isEmpty(weight)) {
            String format = getResources().getString(R.string.kg_unit_format);
            // The weight string goes into kg_unit_format unchanged.
            tvUserWeight.setText(String.format(format, weight));
        } else {
            tvUserWeight.setText(R.string.null_text);
        }

        // 设置身高高度
        if (!StringUtils.isEmpty(height)) {
            String format = getResources().getString(R.string.cm_unit_format);
            // The height string goes into cm_unit_format unchanged.
            tvUserHeight.setText(String.format(format, height));
        } else {
            tvUserHeight.setText(R.string.null_text);
        }

        // 设置手机号
        if (!StringUtils.isEmpty(phone)) {
            tvUserPhone.setText(String.valueOf(phone));
        } else {
            tvUserPhone.setText(R.string.null_text);
        }

    }

    @OnClick({R.id.back, R.id.btn_follow_details})
    public void onClick(View view) {
        // Returns early when AntiDoubleUtils.isInvalidClick reports true, so neither finish nor
        // the launch below runs for that click.
        if ((AntiDoubleUtils.isInvalidClick(view))) {
            return;
        }
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_follow_details:
                // Passes only the ids, remark and sex, under the keys FollowHomeDetailsActivity
                // reads. The age, height, weight and phone stay on this screen.
                Intent intent = new Intent(this, FollowHomeDetailsActivity.class);
                intent.putExtra(Content.userId, userId);
                intent.putExtra(Content.deviceId, deviceId);
                intent.putExtra("remark", remark);
                intent.putExtra("sex", sex);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unbinds before super.onDestroy and then nulls the reference, so a repeat pass skips
        // unbind instead of hitting its already-cleared exception.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroy();
    }
}
