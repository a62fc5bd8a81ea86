/*
 * Shows a screen for urging a doctor about an order: it displays the order's title, price, details
 * and images, a card about the doctor, and a reminder button. The order fields come from the
 * starting intent's bundle, and three requests then run: doctor summary, order detail and reminder
 * eligibility. The first two store their result in a field and post a message to MyHandler, which
 * draws the data on the main thread. The eligibility answer sets the button style and a flag, and
 * a tap on the button uses that flag either to confirm and send the reminder or to show the stored
 * server message.
 */
package com.welrevel.znzi.business.Interpret.New.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myutil.DeviceUtils;
import com.tsy.sdk.myutil.StringUtils;
import com.tsy.sdk.myutil.ToastUtils;
import com.welrevel.znzi.GlobalApp;
import com.welrevel.znzi.R;
import com.welrevel.znzi.base.BaseActivity;
import com.welrevel.znzi.base.BaseUrl;
import com.welrevel.znzi.base.Content;
import com.welrevel.znzi.base.MyGsonResponseHandler;
import com.welrevel.znzi.base.MyJsonResponseHandler;
import com.welrevel.znzi.business.Interpret.New.bean.DoctorSimpleDataBean;
import com.welrevel.znzi.business.Interpret.New.bean.WaitPayOrderBean;
import com.welrevel.znzi.business.Interpret.adapter.OrderDetailPicAdapter;
import com.welrevel.znzi.business.pay.adapter.GridSpacingItemDecoration;
import com.welrevel.znzi.business.reports.view.PhotoViewActivity;
import com.welrevel.znzi.layoutManager.MyGridLayoutManager;
import com.welrevel.znzi.utils.UIHandler;
import com.welrevel.znzi.utils.Utils;
import com.welrevel.znzi.utils.dateSwitchUtils.DateSwitchType;
import com.welrevel.znzi.utils.dateSwitchUtils.DateSwitchUtils;
import com.welrevel.znzi.view.CircleImageView;
import com.welrevel.znzi.widget.CommonAlertDialog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Bound views are only valid between ButterKnife.bind in onCreate and unbind in onDestroy, so
 * callbacks that arrive later must not touch them unchecked.
 */
public class ReminderActivity extends BaseActivity {
    /**
     * Used for both the grid layout manager and the spacing decoration, so the column count and
     * the spacing math stay in step.
     */
    private static final int IMG_LIST_SPAN_COUNT = 3;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.centerText)
    TextView centerText;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_interpret_detail_rely)
    LinearLayout llInterpretDetailRely;
    @BindView(R.id.ll_check_report_detail_rely)
    LinearLayout llCheckReportDetailRely;
    @BindView(R.id.tv_order_title)
    TextView tvOrderTitle;
    @BindView(R.id.iv_user_icon)
    CircleImageView ivUserIcon;
    @BindView(R.id.tv_doctor_name)
    TextView tvDoctorName;
    @BindView(R.id.tv_hospital)
    TextView tvHospital;
    @BindView(R.id.tv_speed)
    TextView tvSpeed;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_interpret_count)
    TextView tvInterpretCount;
    @BindView(R.id.tv_doctor_recommend)
    TextView tvDoctorRecommend;
    @BindView(R.id.tv_description_01)
    TextView tvDescription01;
    @BindView(R.id.tv_description_02)
    TextView tvDescription02;
    @BindView(R.id.tv_description_03)
    TextView tvDescription03;
    @BindView(R.id.rl_image)
    RecyclerView rlImage;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.btn_reminder)
    Button btnReminder;
    private Unbinder unbinder;
    /**
     * All are read once from the intent bundle in initData; mDate is one date for day and check
     * orders, or a comma-separated list for the multi-day types.
     */
    private String mUserId, mDoctorId, mDate, mDoctorName, mInterpretType, mOrderPrice, mOrderNum, mAnlyzeApplyId;
    /**
     * Filled by getOrderDetail on success and read only after message 11, so showOrderData and its
     * helpers can assume it is set.
     */
    private WaitPayOrderBean.DataBean mDataBean;
    private MyHandler mHandler;
    /**
     * Filled by getDoctorData on success and read by showDoctorSimpleData after message 22.
     */
    private DoctorSimpleDataBean mBean;
    /**
     * Starts false and is set only by checkReminderStatus, so a tap before that reply arrives
     * takes the toast path, not the dialog.
     */
    private boolean isClickReminder = false;
    /**
     * Holds the server's msg from a refused eligibility check; it is shown as a toast when the
     * button is tapped.
     */
    private String errorMsg = "";
    /**
     * Created on first use and reused, so repeated taps show the same dialog rather than stacking
     * new ones.
     */
    private CommonAlertDialog commonAlertDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reminder);
        // Must run right after setContentView and before any use of the annotated view fields.
        unbinder = ButterKnife.bind(this);
        setInit();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(toolbar).init();
    }

    @Override
    protected void initData() {
        super.initData();
        // Every order field comes from the bundle under Content.bundle; initView reads
        // mInterpretType, so this must have run before it.
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getBundleExtra(Content.bundle);
            mUserId = bundle.getString(Content.userId);
            mDoctorId = bundle.getString(Content.doctorId);
            mDate = bundle.getString(Content.date);
            mDoctorName = bundle.getString(Content.doctorName);
            mInterpretType = bundle.getString(Content.interpretOrderType);
            mOrderPrice = bundle.getString(Content.orderPrice);
            mOrderNum = bundle.getString(Content.orderNum);
            mAnlyzeApplyId = bundle.getString(Content.anlyzeApplyId);
        }
        // Created here so it exists before any request started from initView can post to it.
        mHandler = new MyHandler(this);
    }

    @Override
    protected void initView() {
        super.initView();
        centerText.setText(R.string.finish_pay_order_title);
        // Type "3" is a check-report order: it shows the check-report panel, hides the
        // interpretation panel and builds its own title; every other type uses the interpretation
        // panel.
        if ("3".equals(mInterpretType)) {
            llCheckReportDetailRely.setVisibility(View.VISIBLE);
            llInterpretDetailRely.setVisibility(View.GONE);
            initCheckReport();
        } else {
            llInterpretDetailRely.setVisibility(View.VISIBLE);
            initReport();
        }
        // Both requests run at once with the order-detail request started above; their replies may
        // come back in any order, because each updates its own part of the screen.
        getDoctorData();
        checkReminderStatus();
    }

    private void getDoctorData() {
        Map<String, String> params = new HashMap<>();
        // The doctor is looked up by mDoctorId sent under the userId key, so the service treats
        // the doctor id as a user id.
        params.put(Content.userId, mDoctorId);
        MyOkHttp.get().postJsonD(BaseUrl.getDoctorSimpleByUserId, params, new MyGsonResponseHandler<DoctorSimpleDataBean>() {
            @Override
            public void onFailure(int statusCode, String error_msg) {
                // The application context is used so the toast can still show if the activity is
                // already gone.
                ToastUtils.showShort(GlobalApp.getContext(), error_msg);
            }

            @Override
            public void onSuccess(int statusCode, DoctorSimpleDataBean response) {
                // Only a code of "0" stores the bean and posts message 22; any other code is
                // dropped with no message to the user.
                if ("0".equals(response.getCode())) {
                    mBean = response;
                    if ("0".equals(response.getCode())) {
                        Message msg = Message.obtain();
                        msg.what = 22;
                        mHandler.sendMessage(msg);
                    }
                }
            }
        });
    }

    private void showDoctorSimpleData() {
        // Returns without change if the request failed or came back with no data, leaving the
        // layout's default texts.
        if (mBean != null && mBean.getData() != null) {
            Glide.with(mContext).load(BaseUrl.imgBaseUrl + mBean.getData().getHeadimg())
                    .apply(new RequestOptions().placeholder(R.mipmap.icon_defult_head_img).error(R.mipmap.icon_defult_head_img))
                    .into(ivUserIcon);
            String doctorName = mBean.getData().getRealname();
            String position = mBean.getData().getPosition();
            // Builds one HTML string: the name in a plain font tag, then the position in a small
            // font tag with no separator. An empty part is left out, so if both are empty the view
            // gets empty text.
            StringBuilder name = new StringBuilder();
            if (!StringUtils.isEmpty(doctorName)) {
                name.append("<font>");
                name.append(doctorName);
                name.append("</font>");
            }
            if (!StringUtils.isEmpty(position)) {
                name.append("<font><small>");
                name.append(position);
                name.append("</small></font>");
            }
            tvDoctorName.setText(Html.fromHtml(name.toString()));
            String hospital = mBean.getData().getOrganization();
            if (!StringUtils.isEmpty(hospital)) {
                tvHospital.setText(hospital);
            } else {
                tvHospital.setText(R.string.null_text);
            }
            String speed = mBean.getData().getResponseSpeed();
            if (!StringUtils.isEmpty(speed)) {
                tvSpeed.setText(speed);
            } else {
                tvSpeed.setText(R.string.null_text);
            }
            // The score is shown big with a small unit string after it; an empty score shows the
            // null_text placeholder instead.
            String score = mBean.getData().getUserMarkScore();
            if (!StringUtils.isEmpty(score)) {
                tvScore.setText(Html.fromHtml("<font><big>" + score + "</big></font><font><small>" + getString(R.string.source_unit) + "</small></font>"));
            } else {
                tvScore.setText(R.string.null_text);
            }
            String interpretCount = mBean.getData().getInspectCount();
            // Unlike the fields above there is no fallback here, so an empty count leaves whatever
            // text the layout already had.
            if (!StringUtils.isEmpty(interpretCount)) {
                tvInterpretCount.setText(Html.fromHtml("<font><big>" + interpretCount + "</big></font><font><small>" + getString(R.string.next_unit) + "</small></font>"));
            }
            String doctorRecommend = mBean.getData().getRecommend();
            // The recommendation line is hidden entirely when empty, not filled with a
            // placeholder.
            if (!StringUtils.isEmpty(doctorRecommend)) {
                tvDoctorRecommend.setVisibility(View.VISIBLE);
                tvDoctorRecommend.setText(doctorRecommend);
            } else {
                tvDoctorRecommend.setVisibility(View.GONE);
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private void initReport() {
        // Picks the title format by order type; a type with no matching case leaves the title
        // unchanged, but price and detail are still loaded below.
        switch (mInterpretType) {
            case "dayType":
                tvOrderTitle.setText(String.format(getResources().getString(R.string.interpret_pay_order_daily_title_format),
                        DateSwitchUtils.getStandardDateByLong(this, mDate, DateSwitchType.LONG), mDoctorName));
                break;
            case "7Type":
                // The dates are comma-separated, and only the first and last entries form the
                // range; for "d1,d2,d3" the split gives three parts and indices 0 and 2 are shown,
                // while a single date appears as both start and end.
                String[] sevenDateStr = mDate.split(",");
                tvOrderTitle.setText(String.format(getResources().getString(R.string.interpret_pay_order_7_title_format),
                        DateSwitchUtils.getStandardDateByLong(this, sevenDateStr[0], DateSwitchType.LONG),
                        DateSwitchUtils.getStandardDateByLong(this, sevenDateStr[sevenDateStr.length - 1], DateSwitchType.LONG),
                        mDoctorName));
                break;
            case "30Type":
                String[] thirtyDateStr = mDate.split(",");
                tvOrderTitle.setText(String.format(getResources().getString(R.string.interpret_pay_order_30_title_format),
                        DateSwitchUtils.getStandardDateByLong(this, thirtyDateStr[0], DateSwitchType.LONG),
                        DateSwitchUtils.getStandardDateByLong(this, thirtyDateStr[thirtyDateStr.length - 1], DateSwitchType.LONG),
                        mDoctorName));
                break;
            case "90Type":
                String[] ninetyDate = mDate.split(",");
                tvOrderTitle.setText(String.format(getResources().getString(R.string.interpret_pay_order_90_title_format),
                        DateSwitchUtils.getStandardDateByLong(this, ninetyDate[0], DateSwitchType.LONG),
                        DateSwitchUtils.getStandardDateByLong(this, ninetyDate[ninetyDate.length - 1], DateSwitchType.LONG),
                        mDoctorName));
                break;
        }
        tvPrice.setText("¥ " + mOrderPrice);
        // Shared with initCheckReport, so the detail request starts once whichever panel is shown.
        getOrderDetail();
    }

    @SuppressLint("SetTextI18n")
    private void initCheckReport() {
        // The check-report date is first converted by Utils.YYYYMMDDHHMMSStoYYMMDD before the
        // common date formatter gets it.
        tvOrderTitle.setText(String.format(getResources().getString(R.string.interpret_pay_order_check_title_format),
                DateSwitchUtils.getStandardDateByLong(this, Utils.YYYYMMDDHHMMSStoYYMMDD(mDate), DateSwitchType.LONG), mDoctorName));
        tvPrice.setText("¥ " + mOrderPrice);
        getOrderDetail();
    }

    private void getOrderDetail() {
        // The loading indicator is dismissed on both the failure and success paths of the request.
        showLoding();
        Map<String, String> params = new HashMap<>();
        params.put(Content.userId, mUserId);
        params.put(Content.orderNum, mOrderNum);
        params.put(Content.anlyzeApplyId, mAnlyzeApplyId);
        MyOkHttp.get().get(BaseUrl.getUnpaidListImgsByUserId, params, new MyGsonResponseHandler<WaitPayOrderBean>() {
            @Override
            public void onFailure(int statusCode, String error_msg) {
                dismissLoding();
                ToastUtils.showShort(GlobalApp.getContext(), error_msg);
            }

            @Override
            public void onSuccess(int statusCode, WaitPayOrderBean response) {
                dismissLoding();
                Message msg = Message.obtain();
                // Only code "0" stores the data and posts message 11; otherwise the server's msg
                // is toasted and the detail area stays as laid out.
                if ("0".equals(response.getCode())) {
                    msg.what = 11;
                    mDataBean = response.getData();
                    mHandler.sendMessage(msg);
                } else {
                    ToastUtils.showShort(GlobalApp.getContext(), response.getMsg());
                }
            }
        });
    }

    private void showOrderData() {
        // Both branches fill the image grid; only the text part differs: a numbered issue list for
        // type "3", or three description fields otherwise.
        if (mInterpretType.equals("3")) {
            initCheckReportContent();
            initImgList();
        } else {
            initDescription();
            initImgList();
        }
    }

    private void initDescription() {
        // Each of the three descriptions falls back to the not_in_hint string when empty, so no
        // field is left blank.
        if (!StringUtils.isEmpty(mDataBean.getHospitalDiagnosis())) {
            tvDescription01.setText(mDataBean.getHospitalDiagnosis());
        } else {
            tvDescription01.setText(R.string.not_in_hint);
        }
        if (!StringUtils.isEmpty(mDataBean.getMedicationSitution())) {
            tvDescription02.setText(mDataBean.getMedicationSitution());
        } else {
            tvDescription02.setText(R.string.not_in_hint);
        }
        if (!StringUtils.isEmpty(mDataBean.getSelfHealthDesc())) {
            tvDescription03.setText(mDataBean.getSelfHealthDesc());
        } else {
            tvDescription03.setText(R.string.not_in_hint);
        }
    }

    private void initCheckReportContent() {
        if (mDataBean != null && mDataBean.getListIssue() != null) {
            // One item is inflated per issue without attaching it at once, then inserted at index
            // i, so issues appear in list order ahead of any views the layout already had in that
            // container.
            for (int i = 0; i < mDataBean.getListIssue().size(); i++) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.layout_check_report_problem_item, llCheckReportDetailRely, false);
                TextView title = view.findViewById(R.id.tv_title);
                TextView content = view.findViewById(R.id.tv_content);
                // The question number is i + 1 turned into text by Utils.numberToText; the first
                // issue gets "1", the second "2".
                title.setText(String.format(getResources().getString(R.string.check_order_detail_question_title_format), Utils.numberToText(String.valueOf(i + 1))));
                content.setText(mDataBean.getListIssue().get(i));
                llCheckReportDetailRely.addView(view, i);
            }
        }
    }

    private void initImgList() {
        // A null or empty image list hides the grid rather than showing an empty area.
        if (mDataBean.getListImgs() != null && mDataBean.getListImgs().size() != 0) {
            OrderDetailPicAdapter adapter = new OrderDetailPicAdapter(this, mDataBean.getListImgs());
            // A tap opens the full-size viewer with the image path prefixed by the image base URL,
            // passed under the "uri" extra.
            adapter.setListener(position -> {
                Intent intent = new Intent(ReminderActivity.this, PhotoViewActivity.class);
                intent.putExtra("uri", BaseUrl.imgBaseUrl + mDataBean.getListImgs().get(position));
                startActivity(intent);
            });
            MyGridLayoutManager manager = new MyGridLayoutManager(mContext, IMG_LIST_SPAN_COUNT);
            // Scrolling is turned off so the grid grows to fit its items inside the enclosing page
            // instead of scrolling on its own.
            manager.setScrollEnabled(false);
            // The 20 dp gap is converted to pixels for the current screen density before it goes
            // to the decoration.
            int spacingInPixels = DeviceUtils.dip2px(mContext, 20);
            rlImage.addItemDecoration(new GridSpacingItemDecoration(IMG_LIST_SPAN_COUNT, spacingInPixels, false));
            rlImage.setLayoutManager(manager);
            rlImage.setAdapter(adapter);
        } else {
            rlImage.setVisibility(View.GONE);
        }
    }

    private void checkReminderStatus() {
        Map<String, String> params = new HashMap<>();
        params.put(Content.orderNum, mOrderNum);
        params.put(Content.applyId, mAnlyzeApplyId);
        MyOkHttp.get().postJsonD(BaseUrl.checkOrderReminder, params, new MyJsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                // The reply can arrive after onDestroy has unbound the views, which leaves
                // btnReminder null; returning here avoids touching cleared views.
                if (btnReminder == null) {
                    return;
                }
                try {
                    // Code 0 means a reminder is allowed, so the button is styled active and the
                    // flag set; any other code styles it grey and keeps the server's msg for the
                    // tap toast.
                    if (response.getInt("code") == 0) {
                        changeBtnStatus(true);
                        isClickReminder = true;
                    } else {
                        changeBtnStatus(false);
                        isClickReminder = false;
                        errorMsg = response.getString("msg");
                    }
                } catch (JSONException e) {
                    // A reply without a readable code or msg leaves the button and flag in their
                    // previous state.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                ToastUtils.showShort(GlobalApp.getContext(), error_msg);
            }
        });
    }

    private void goReminder() {
        showLoding();
        Map<String, String> params = new HashMap<>();
        params.put(Content.orderNum, mOrderNum);
        params.put(Content.applyId, mAnlyzeApplyId);
        MyOkHttp.get().postJsonD(BaseUrl.updateUrgeOrderStatus, params, new MyJsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                dismissLoding();
                try {
                    // On code 0 the user is told the reminder was sent and the screen closes; any
                    // other code only hides the loading indicator and shows nothing.
                    if (response.getInt("code") == 0) {
                        ToastUtils.showShort(GlobalApp.getContext(), R.string.success_reminder_hint);
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                dismissLoding();
                ToastUtils.showShort(GlobalApp.getContext(), error_msg);
            }
        });

    }

    private void showConfirmReminderDialog() {
        if (commonAlertDialog == null) {
            commonAlertDialog = new CommonAlertDialog(mContext);
            commonAlertDialog.setContent(getString(R.string.confirm_reminder_hint));
            commonAlertDialog.setMakeSureClickListener(new CommonAlertDialog.MakeSureClickListener() {
                @Override
                public void SureClick() {
                    goReminder();
                }

                @Override
                public void CancelClick() {

                }
            });
        }
        commonAlertDialog.show();
    }

    private void changeBtnStatus(boolean isRemind) {
        // The button is made visible in both cases, so it appears once the eligibility answer is
        // known whichever way it went.
        btnReminder.setVisibility(View.VISIBLE);
        if (isRemind) {
            btnReminder.setBackgroundResource(R.drawable.shape_btn_bg_white_oval);
            btnReminder.setTextColor(ContextCompat.getColor(mContext, R.color.COLOR_0781D1));
        } else {
            btnReminder.setBackgroundResource(R.drawable.shape_btn_bg_gray_oval);
            btnReminder.setTextColor(ContextCompat.getColor(mContext, R.color.COLOR_666666));
        }

    }

    @OnClick({R.id.back, R.id.btn_reminder})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_reminder:
                // With the flag false, including before checkReminderStatus has replied, the tap
                // shows errorMsg as a toast instead of the confirm dialog.
                if (isClickReminder) {
                    showConfirmReminderDialog();
                } else {
                    ToastUtils.showShort(GlobalApp.getContext(), errorMsg);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Must follow super.onDestroy; afterwards the bound view fields are cleared, which is why
        // late callbacks check for null or for a finishing activity.
        unbinder.unbind();
    }

    /**
     * Runs results on the thread that owns it, reaching the activity through getRef and doing
     * nothing when that returns null or the activity is finishing, so replies after the screen
     * closes are dropped.
     */
    private static class MyHandler extends UIHandler<ReminderActivity> {

        MyHandler(ReminderActivity activity) {
            super(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ReminderActivity activity = getRef();
            // Guards both messages, since either request may finish after the user has left the
            // screen.
            if (activity == null || activity.isFinishing()) {
                return;
            }
            switch (msg.what) {
                // order detail loaded
                case 11:
                    activity.showOrderData();
                    break;
                // doctor summary loaded
                case 22:
                    activity.showDoctorSimpleData();
                    break;
            }
        }
    }
}
