/*
 * Collects a disease description before an interpretation order is placed: three free-text fields,
 * a day or a day range, and images up to a cap that depends on the order type. The orderType extra
 * read in initData drives the title, icon, image cap, which date picker opens, and how the date
 * and saveType are sent on. initView starts a request for the user's last submitted descriptions.
 * Its result goes through handler, which prefills only the non-empty fields and only while the
 * views are still bound. onResume redraws the date text from the static date and dates fields. The
 * doctor button checks that a date is set, packs everything into one bundle and opens
 * InterpretSelectDoctorActivity.
 */
package com.welrevel.znzi.business.Interpret.New.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myutil.StringUtils;
import com.tsy.sdk.myutil.ToastUtils;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.welrevel.znzi.GlobalApp;
import com.welrevel.znzi.R;
import com.welrevel.znzi.base.BaseActivity;
import com.welrevel.znzi.base.BaseUrl;
import com.welrevel.znzi.base.Content;
import com.welrevel.znzi.base.MyGsonResponseHandler;
import com.welrevel.znzi.business.Interpret.New.adapter.SelectImageAdapter;
import com.welrevel.znzi.business.Interpret.New.bean.LastEffectReportBean;
import com.welrevel.znzi.business.Interpret.New.custom.Glide4Engine;
import com.welrevel.znzi.business.reports.view.PhotoViewActivity;
import com.welrevel.znzi.utils.AntiDoubleUtils;
import com.welrevel.znzi.utils.Utils;
import com.welrevel.znzi.utils.dateSwitchUtils.DateSwitchType;
import com.welrevel.znzi.utils.dateSwitchUtils.DateSwitchUtils;
import com.welrevel.znzi.widget.calendar.selector.CalendarMoreDaySelectorActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 解读 --> 描述疾病
 */
public class InterpretDescribeActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    /**
     * Request code for the Matisse image picker; its result is the only one onActivityResult acts
     * on.
     */
    private static final int REQUEST_CODE_CHOOSE = 11;
    /**
     * Passed with the date picker launches; onActivityResult has no case for these codes, and the
     * date on screen is redrawn from date and dates in onResume.
     */
    private static final int REQUEST_CODE_DATE_CHANGE = 22;
    private static final int REQUEST_CODE_DATE_CHANGE_MORE = 33;
    /**
     * Request code for the camera and storage permission request; onPermissionsGranted shows its
     * hint only for this code.
     */
    private static final int REQUEST_PHOTO = 33;

    /**
     * Used only in the counter text under the third field, giving "length/100".
     */
    private static final int MAX_TEXT = 100;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.centerText)
    TextView centerText;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_date_title)
    TextView tvDateTitle;
    @BindView(R.id.rl_select_daily)
    RelativeLayout rlSelectDaily;
    @BindView(R.id.tv_daily_date)
    TextView tvDailyDate;
    @BindView(R.id.et_description_01)
    EditText etDescription01;
    @BindView(R.id.et_description_02)
    EditText etDescription02;
    @BindView(R.id.et_description_03)
    EditText etDescription03;
    @BindView(R.id.tvTextNum)
    TextView tvTextNum;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_select_image)
    LinearLayout llSelectImage;
    @BindView(R.id.tv_select_pic_num)
    TextView tvSelectPicNum;
    @BindView(R.id.btn_select_doctor)
    Button btnSelectDoctor;
    /**
     * Static, so it is shared by every instance; initData overwrites it from the intent, and the
     * day type reads it for display and submission.
     */
    public static String date;
    /**
     * Static list of selected days for the multi-day types; the first and last entries form the
     * range. This class reads it and sets it to null in onDestroy, but never fills it.
     */
    public static List<String> dates;
    private String orderPrice;
    private String orderType;
    private String packageId;
    private String versionType;
    /**
     * Image cap set in initView: 3 for dayType, 5 for 7Type, 9 for 30Type and 90Type; any other
     * type leaves it 0.
     */
    private int max_pic_num = 0;

    //Save parameter
    private String userId;
    private String deviceId;

    private String description01 = "";
    private String description02 = "";
    private String description03 = "";

    private SelectImageAdapter adapter;

    private Unbinder unbinder;
    /**
     * Starts empty and is handed to the adapter; a picker result replaces it.
     */
    private List<Uri> mSelected;

    /**
     * The picker allows camera capture, so camera and storage permissions are both required before
     * it opens.
     */
    private String[] needShootPermissionPerms = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Assigned only when the history response code is 0; handleMessage reads it.
     */
    private LastEffectReportBean lastEffectReportBean;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interpret_describe);
        // Views must be bound before any code touches the @BindView fields; the Unbinder is kept
        // so onDestroy can release it and handler can tell the views are gone.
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
        Intent intent = getIntent();
        // Any missing extra leaves its field null.
        userId = intent.getStringExtra(Content.userId);
        deviceId = intent.getStringExtra(Content.deviceId);
        date = intent.getStringExtra(Content.date);
        packageId = intent.getStringExtra(Content.packageId);
        versionType = intent.getStringExtra(Content.versionType);
        orderPrice = intent.getStringExtra(Content.orderPrice);
        orderType = intent.getStringExtra(Content.orderType);

        // Created here so initView can build the adapter on it.
        mSelected = new ArrayList<>();

    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initView() {
        super.initView();

        // The format has one placeholder, filled with max_pic_num.
        String formatStr = getResources().getString(R.string.select_max_pic_num_format);

        // Each known type sets its cap, title, icon and date title; an unmatched type keeps the
        // layout's default texts and a cap of 0.
        switch (orderType) {
            case "dayType":
                max_pic_num = 3;
                tvSelectPicNum.setText(String.format(formatStr, max_pic_num));

                centerText.setText(R.string.interpret_describe_daily_title);
                ivIcon.setImageResource(R.mipmap.icon_ribao_new);
                tvDateTitle.setText(R.string.interpret_select_date_day_title);

                break;
            case "7Type":
                max_pic_num = 5;
                tvSelectPicNum.setText(String.format(formatStr, max_pic_num));

                centerText.setText(R.string.interpret_describe_7_title);
                ivIcon.setImageResource(R.mipmap.icon_week_new);
                tvDateTitle.setText(R.string.interpret_select_date_7_title);

                break;
            case "30Type":
                max_pic_num = 9;
                tvSelectPicNum.setText(String.format(formatStr, max_pic_num));

                centerText.setText(R.string.interpret_describe_30_title);
                ivIcon.setImageResource(R.mipmap.icon_month_new);
                tvDateTitle.setText(R.string.interpret_select_date_30_title);

                break;
            case "90Type":
                max_pic_num = 9;
                tvSelectPicNum.setText(String.format(formatStr, max_pic_num));

                centerText.setText(R.string.interpret_describe_90_title);
                ivIcon.setImageResource(R.mipmap.icon_season_new);
                tvDateTitle.setText(R.string.interpret_select_date_90_title);

                break;
        }
        // Shows the incoming day at once; onResume later rewrites the same view in its own format.
        if (!StringUtils.isEmpty(date)) {
            String dateLong = Utils.YYYYMMDDformatFromYYYYMMDD(date);
            tvDailyDate.setText(dateLong);
        }
        // Asynchronous; the result reaches the fields later through handler.
        getLastEffectReportApply();
        // Starts at "0/100", or at the current length if the field already has text.
        tvTextNum.setText(etDescription03.getText().length() + "/" + MAX_TEXT);
        etDescription03.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every change, including the setText done by the history prefill, so the
                // counter stays accurate.
                tvTextNum.setText(etDescription03.getText().length() + "/" + MAX_TEXT);
            }
        });

        // Selected images are shown in a horizontal strip.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        adapter = new SelectImageAdapter(this, mSelected);
        adapter.setOnDeleteClickListener(new SelectImageAdapter.OnSelectImageListener() {
            @Override
            public void show(int pos) {
                Intent intent = new Intent(InterpretDescribeActivity.this, PhotoViewActivity.class);
                // Opens a full-screen viewer with the URI string of the tapped image.
                intent.putExtra("uri", adapter.getUriAllList().get(pos).toString());
                startActivity(intent);
            }

            @Override
            public void delete(int pos) {
                adapter.deleteItem(pos);
                // After a delete the count may drop below the cap, so the add button must be shown
                // again.
                checkVisibility();
            }
        });


        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * 请求用药、诊断、描述历史记录
     */
    private void getLastEffectReportApply() {
        HashMap<String, String> params = new HashMap<>();
        // History is looked up per user and per order type.
        params.put(Content.userId, userId);
        params.put(Content.type, orderType);
        MyOkHttp.get().getJson(BaseUrl.getLastEffectReportApply, params, "", new MyGsonResponseHandler<LastEffectReportBean>() {
            @Override
            public void onFailure(int statusCode, String error_msg) {
                Log.e("InterpretDescribe", error_msg);
            }

            @Override
            public void onSuccess(int statusCode, LastEffectReportBean response) {
                // A new Message has what == 0; only code -1 changes it, so every other code is
                // sent as 0.
                Message message = new Message();
                Log.d("InterpretDescribe", "code" + response.getCode() + "msg" + response.getMsg());
                if (response.getCode() == 0) {

                    lastEffectReportBean = response;
                    message.what = 0;
                } else if (response.getCode() == -1) {
                    message.what = -1;
                }
                // Handing the result to handler keeps all view updates in handleMessage, where the
                // finishing and unbound checks happen.
                handler.sendMessage(message);
            }
        });
    }

    /**
     * 处理历史记录获取信息显示
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // The result is dropped once the activity is finishing or its views are unbound.
            if (isFinishing() || unbinder == null) {
                Log.d("InterpretDescribe", "Activity is Finishing!");
            } else {
                switch (msg.what) {
                    case -1:
                        Log.d("InterpretDescribe", "Null History Data!!!");
                        break;
                    case 0:
                        // other response codes also arrive with what == 0 but without data
                        if (lastEffectReportBean == null) {
                            break;
                        }
                        if (!StringUtils.isEmpty(lastEffectReportBean.getMedicationSitution())) {
                            etDescription01.setText(lastEffectReportBean.getMedicationSitution());
                        }
                        if (!StringUtils.isEmpty(lastEffectReportBean.getHospitalDiagnosis())) {
                            etDescription02.setText(lastEffectReportBean.getHospitalDiagnosis());
                        }
                        if (!StringUtils.isEmpty(lastEffectReportBean.getSelfHealthDesc())) {
                            etDescription03.setText(lastEffectReportBean.getSelfHealthDesc());
                        }
                        break;
                }
            }
            // Returning false lets the Handler's own handleMessage run after this callback.
            return false;
        }
    });

    /**
     * 根据数据显示/隐藏图片布局
     */
    public void checkVisibility() {
        // With a cap of 3: no images shows only the add button, 1 or 2 shows the strip and the
        // button, and 3 hides the button.
        if (adapter.getItemCount() <= 0) {
            recyclerView.setVisibility(View.GONE);
            llSelectImage.setVisibility(View.VISIBLE);

        } else if (adapter.getItemCount() > 0 && adapter.getItemCount() < max_pic_num) {
            recyclerView.setVisibility(View.VISIBLE);
            llSelectImage.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            llSelectImage.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.back, R.id.rl_select_daily, R.id.ll_select_image, R.id.btn_select_doctor})
    public void onClick(View view) {
        // Repeated taps that AntiDoubleUtils judges invalid are ignored.
        if (AntiDoubleUtils.isInvalidClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.rl_select_daily:
                // The day type opens the single-day picker with the current date. Other types open
                // the multi-day calendar, seeded with the first selected day, or yesterday if none
                // is selected.
                if (orderType.equals("dayType")) {
                    Intent intent1 = new Intent(InterpretDescribeActivity.this, InterpretDailySelectActivity.class);
                    intent1.putExtra(Content.date, date);
                    intent1.putExtra(Content.userId, userId);
                    intent1.putExtra(Content.deviceId, deviceId);
                    startActivityForResult(intent1, REQUEST_CODE_DATE_CHANGE);
                } else {
                    Intent intent = new Intent(InterpretDescribeActivity.this, CalendarMoreDaySelectorActivity.class);
                    String nowDate;
                    if (dates == null) {
                        // 24 * 3600000 = 86,400,000 ms, one day, which fits in an int; the
                        // fallback is yesterday, formatted as yyyyMMdd in the default locale.
                        Date date = new Date(new Date().getTime() - 24 * 3600000);
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
                        intent.putExtra(Content.date, simpleDateFormat.format(date));
                        nowDate = simpleDateFormat.format(date);
                    } else {
                        intent.putExtra(Content.date, dates.get(0));
                        nowDate = dates.get(0);
                    }
                    // Assumes an eight-character yyyyMMdd string: characters 0–4 are the year, 4–6
                    // the month and 6–8 the day.
                    int year = Integer.parseInt(nowDate.substring(0, 4));
                    int month = Integer.parseInt(nowDate.substring(4, 6));
                    int day = Integer.parseInt(nowDate.substring(6, 8));
                    intent.putExtra("year", year);
                    intent.putExtra("month", month);
                    intent.putExtra("day", day);
                    intent.putExtra(Content.userId, userId);
                    intent.putExtra(Content.deviceId, deviceId);
                    intent.putExtra(Content.orderType, orderType);
                    startActivityForResult(intent, REQUEST_CODE_DATE_CHANGE_MORE);
                }
                break;
            case R.id.ll_select_image:
                // The picker opens directly only when both permissions are already held.
                if (EasyPermissions.hasPermissions(this, needShootPermissionPerms)) {
                    openImageSelector();
                } else {
                    // Do not have permissions, request them now
                    EasyPermissions.requestPermissions(this, getResources().getString(R.string.permissions_storage_hint),
                            REQUEST_PHOTO, needShootPermissionPerms);
                }
                break;
            case R.id.btn_select_doctor:
                selectDoctor();
                break;

        }
    }

    /**
     * Stops with a toast unless the day type has a date or a range type has at least one day.
     * Otherwise it copies the three fields, the image URIs and the order extras into one bundle.
     */
    private void selectDoctor() {
        if (orderType.equals("dayType")) {
            if (StringUtils.isEmpty(date)) {
                ToastUtils.showShort(GlobalApp.getContext(), R.string.date_is_null_hint);
                return;
            }
        } else {
            if (dates == null || dates.size() == 0) {
                ToastUtils.showShort(GlobalApp.getContext(), R.string.date_is_null_hint);
                return;
            }
        }

        // A field is copied only when its trimmed text is non-empty, and it is stored untrimmed.
        // Blank input stores "".
        if (!StringUtils.isEmpty(etDescription01.getText().toString().trim())) {
            description01 = etDescription01.getText().toString();
        } else {
            description01 = "";
        }

        if (!StringUtils.isEmpty(etDescription02.getText().toString().trim())) {
            description02 = etDescription02.getText().toString();
        } else {
            description02 = "";
        }

        if (!StringUtils.isEmpty(etDescription03.getText().toString().trim())) {
            description03 = etDescription03.getText().toString();
        } else {
            description03 = "";
        }

        // URIs are turned into strings so they can go into the bundle as a string ArrayList.
        List<Uri> uriList = adapter.getUriAllList();
        ArrayList<String> imagePathList = new ArrayList<>();
        if (uriList != null) {
            for (int i = 0; i < uriList.size(); i++) {
                imagePathList.add(uriList.get(i).toString());

            }
        }

        Intent intent = new Intent(this, InterpretSelectDoctorActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(Content.userId, userId);
        bundle.putString(Content.deviceId, deviceId);
        // The day type sends one day; range types send "first,last" joined with a comma.
        if (orderType.equals("dayType")) {
            bundle.putString(Content.date, date);
        } else {
            String startDate = dates.get(0);
            String endDate = dates.get(dates.size() - 1);
            bundle.putString(Content.date, (startDate + "," + endDate));
        }

        bundle.putString("MedicationSitution", description01);
        bundle.putString("HospitalDiagnosis", description02);
        bundle.putString("SelfHealthDesc", description03);
        bundle.putStringArrayList("uriList", imagePathList);


        bundle.putString(Content.packageId, packageId);
        bundle.putString(Content.versionType, versionType);
        bundle.putString(Content.orderPrice, orderPrice);
        // saveType is "0" for the day type and "2" for every other type.
        if (orderType.equals("dayType")) {
            bundle.putString(Content.saveType, "0");
        } else {
            bundle.putString(Content.saveType, "2");
        }

        bundle.putString(Content.orderType, orderType);


        // The receiving activity gets the whole set under the single extra key "bundle".
        intent.putExtra("bundle", bundle);
        startActivity(intent);

    }

    private void openImageSelector() {
        // Only the remaining slots can be picked; for example, a cap of 9 with 4 images already
        // shown allows 5.
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .countable(true)
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, "com.welrevel.weikang.fileprovider"))
                .maxSelectable(max_pic_num - adapter.getItemCount())
                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.size200))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new Glide4Engine())
                .forResult(REQUEST_CODE_CHOOSE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to EasyPermissions is what triggers onPermissionsGranted and
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, InterpretDescribeActivity.this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (requestCode == REQUEST_PHOTO) {
            // A grant does not open the picker; a hint asks the user to tap again.
            ToastUtils.showShort(GlobalApp.getContext(), R.string.permissions_please_select_pic_hint);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Shown for any denied request, whatever its code.
        ToastUtils.showShort(this, R.string.permissions_error_hint);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_CHOOSE:
                if (resultCode == RESULT_OK) {
                    //选择的图片uri
                    mSelected = Matisse.obtainResult(data);
                    adapter.setUris(mSelected);
                    checkVisibility();
                }
                break;
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, including after the date pickers. A range is shown
        // as "start ~ end".
        if (orderType.equals("dayType")) {
            if (!StringUtils.isEmpty(date)) {
                String dateLong = Utils.YYYYMMDDformatFromYYYYMMDD(date);
                dateLong = DateSwitchUtils.getStandardDateByLong(this, dateLong, DateSwitchType.LONG);
                tvDailyDate.setText(dateLong);
            }
        } else {
            if (dates != null && dates.size() != 0) {
                String startDate = DateSwitchUtils.getStandardDateByLong(this, dates.get(0), DateSwitchType.LONG);
                String endDate = DateSwitchUtils.getStandardDateByLong(this, dates.get(dates.size() - 1), DateSwitchType.LONG);
                tvDailyDate.setText(String.format("%1$s ~ %2$s", startDate, endDate));
            }
        }

    }

    @Override
    protected void onDestroy() {
        // Setting unbinder to null is what makes handler drop history results that arrive after
        // destruction.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
        // Clearing the static range stops the next instance from starting with this one's days.
        dates = null;
    }
}
