/*
 * Shows a user's profile (name, sex, weight, height, birthday, avatar) and their blood pressure,
 * sugar and oxygen readings, and lets the user edit and save them. The profile arrives as a
 * parcelable under "info" and fills the text views. Each picker or dialog writes its choice back
 * into those views, and save reads the views, removes the unit text and posts them, so the
 * displayed text is the state that gets sent. Blood readings are fetched from the server again on
 * each resume. Changing the avatar goes through a permission check, the Matisse picker, a square
 * UCrop crop into a timestamped file and a multipart upload, linked by request codes in
 * onActivityResult.
 */
package com.welrevel.znzi.business.Home.View;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.barlibrary.ImmersionBar;
import com.tsy.sdk.acache.ACache;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.GsonResponseHandler;
import com.tsy.sdk.myutil.DeviceUtils;
import com.tsy.sdk.myutil.ToastUtils;
import com.yalantis.ucrop.UCrop;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.welrevel.znzi.GlobalApp;
import com.welrevel.znzi.R;
import com.welrevel.znzi.base.BaseActivity;
import com.welrevel.znzi.base.BaseUrl;
import com.welrevel.znzi.base.Content;
import com.welrevel.znzi.base.MyJsonResponseHandler;
import com.welrevel.znzi.business.Interpret.New.custom.Glide4Engine;
import com.welrevel.znzi.business.Mine.New.BloodOxygenActivity;
import com.welrevel.znzi.business.Mine.New.BloodSugarActivity;
import com.welrevel.znzi.business.Mine.New.XueYaInfoActivity;
import com.welrevel.znzi.business.Mine.bean.UserDeilyAboutBlood;
import com.welrevel.znzi.business.loginAndRegister.bean.PersonInfoBean;
import com.welrevel.znzi.business.loginAndRegister.view.LoginActivity;
import com.welrevel.znzi.utils.AntiDoubleUtils;
import com.welrevel.znzi.utils.dateSwitchUtils.DateSwitchType;
import com.welrevel.znzi.utils.dateSwitchUtils.DateSwitchUtils;
import com.welrevel.znzi.view.CircleImageView;
import com.welrevel.znzi.view.SexView;
import com.welrevel.znzi.view.picker.BasePicker;
import com.welrevel.znzi.view.picker.ShengaoPicker;
import com.welrevel.znzi.view.picker.TizhongPicker;
import com.welrevel.znzi.widget.BirthdaySelectDialog;
import com.welrevel.znzi.widget.CommonAlertDialog;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class UserInfoActivity extends BaseActivity {
    private static final String TAG = "UserInfoActivity";
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.tvUserSex)
    TextView tvUserSex;
    @BindView(R.id.tvUserTizhong)
    TextView tvUserTizhong;
    @BindView(R.id.tvUserShengao)
    TextView tvUserShengao;
    @BindView(R.id.tvUserBirthday)
    TextView tvUserBirthday;
    @BindView(R.id.btnSave)
    Button btnSave;
    @BindView(R.id.ivTouXiang)
    CircleImageView ivTouXiang;
    @BindView(R.id.tvUserXueya)
    TextView tvUserXueya;
    @BindView(R.id.tvXuetang)
    TextView tvXuetang;
    @BindView(R.id.tvUserxueyang)
    TextView tvUserxueyang;
    /**
     * Profile taken from the launching intent; showData fills the views from it, and the blood
     * sugar and oxygen screens are given its user id.
     */
    private PersonInfoBean.DataBean dataBean;
    private BottomSheetDialog sexSelectDialog;
    private TizhongPicker tizhongPicker;
    private ShengaoPicker shengaoPicker;
    private BirthdaySelectDialog birthdaySelectDialog;
    /**
     * Birthday string sent as "birthDay" on save: first the profile's own value, then
     * "year-month-day" once the birthday dialog is confirmed.
     */
    private String birthday = "";
    private ACache aCache;
    public static final String KEY_NAME = "key_name";
    public static final String KEY_Text = "key_text";
    public static final String KEY_Title = "key_title";
    //编辑昵称的请求码
    public static final int CODE_UPDATE_NAME = 10;
    //血压编辑的请求码
    public static final int CODE_UPDATE_XUEYA = 11;
    //血糖编辑请求码
    private static final int CODE_UPDATE_XUETANG = 12;
    //血氧请求码
    private static final int CODE_UPDATE_XUEYANG = 13;

    private static final int REQUEST_CODE_MATISSE = 0x111;
    //输出文件
    private File outFile = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        ButterKnife.bind(this);
        aCache = ACache.get(this);
        setInit();
    }

    @Override
    protected void initData() {
        super.initData();
        // Without extras there is no profile to show, so the screen closes before showData could
        // use a null dataBean.
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            finish();
            return;
        }
        dataBean = bundle.getParcelable("info");
        showData();
        //获取血压、血糖、血氧数据
        getBloodData();
    }

    /**
     * 获取血压、血糖、血氧数据
     */
    private void getBloodData() {
        Map<String, String> params = new HashMap<>();
        // The user id comes from the ACache store, not from the passed-in profile.
        params.put(Content.userId, ACache.get(UserInfoActivity.this).getAsString(Content.userId));
        MyOkHttp.get().postJsonD(BaseUrl.getBloodByUserIdDetails, params, new GsonResponseHandler<UserDeilyAboutBlood>() {
            @Override
            public void onFailure(int statusCode, String error_msg) {
                ToastUtils.showShort(UserInfoActivity.this, error_msg);
            }

            @Override
            public void onSuccess(int statusCode, UserDeilyAboutBlood response) {
                //血压
                tvUserXueya.setText(String.format(getResources()
                        .getString(R.string.user_info_edit_pressure_format), response.getData().getBloodPressureHigh(),
                        response.getData().getBloodPressureLow()));
                //血糖
                tvXuetang.setText(response.getData().getBloodSugar());
                //血氧
                tvUserxueyang.setText(response.getData().getBloodOxygen());
            }

            // Network errors and login-expired callbacks leave the blood views unchanged and show
            // nothing.
            @Override
            public void netError() {

            }

            @Override
            public void onGoLogin(int code, String msg) {

            }
        });
    }


    private void showData() {
        tvUserName.setText(dataBean.getUserName());
        // Sex "1" is shown as man; any other value is shown as woman.
        tvUserSex.setText(dataBean.getSex().equals("1") ? getResources().getString(R.string.sex_man) : getResources().getString(R.string.sex_woman));
        tvUserTizhong.setText(String.format(getResources().getString(R.string.user_info_edit_weight_format), dataBean.getWeight()));
        tvUserShengao.setText(String.format(getResources().getString(R.string.user_info_edit_height_format), dataBean.getHeight()));
        // The raw profile birthday is kept for saving, and DateSwitchUtils turns it into the long
        // display form.
        birthday = dataBean.getBirthDay();
        tvUserBirthday.setText(DateSwitchUtils.getStandardDateByLong(this,birthday,DateSwitchType.LONG));


        // The default head image shows while the avatar loads and also replaces it if loading
        // fails; the URL is imgBaseUrl followed by the profile's image path.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.icon_defult_head_img)
                .error(R.mipmap.icon_defult_head_img);
        Glide.with(this)
                .load(BaseUrl.imgBaseUrl + dataBean.getHeadImg())
                .apply(options)
                .into(ivTouXiang);

    }

    private void onSexChange(boolean isMan) {
        tvUserSex.setText(isMan ? getResources().getString(R.string.sex_man) : getResources().getString(R.string.sex_woman));
        ToastUtils.showShort(this, R.string.user_info_edit_already_hint_title);
    }

    /**
     * Year, month and day arrive already zero-padded, e.g. "1990", "05", "07": the display is
     * built from "19900507", and "1990-05-07" is stored for saving.
     */
    private void onBirthdayChange(String year, String month, String day) {
        tvUserBirthday.setText(DateSwitchUtils.getStandardDateByLong(this,
                year+month+day,DateSwitchType.LONG));
        ToastUtils.showShort(this, R.string.user_info_edit_already_hint_title);
        birthday = year + "-" + month + "-" + day;
    }

    private void onShengaoChange(String shengao) {
        tvUserShengao.setText(shengao);
        ToastUtils.showShort(this, R.string.user_info_edit_already_hint_title);
    }

    /**
     * An empty fractional part shows the whole part unchanged; otherwise the fraction is read as
     * thousandths, e.g. "65" and "500" give 65 + 500/1000 = 65.5, shown through the weight format.
     */
    private void onTizhongChange(String tizhongZhengshu, String tizhongXiaoshu) {
        String tizhongtext;
        if (TextUtils.isEmpty(tizhongXiaoshu)) {
            tizhongtext = tizhongZhengshu;
            tvUserTizhong.setText(tizhongtext);
        } else {
            float tizhong = Integer.parseInt(tizhongZhengshu) + Integer.parseInt(tizhongXiaoshu) / 1000f;
            tizhongtext = String.format(getResources().getString(R.string.user_info_edit_weight_format), tizhong);
            tvUserTizhong.setText(tizhongtext);
        }
        ToastUtils.showShort(this, R.string.user_info_edit_already_hint_title);
    }


    @Override
    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(true, 0.2f)
                .statusBarDarkFont(false)
                .statusBarColor(R.color.colorMain)
                .fitsSystemWindows(true)
                .init();
    }

    /**
     * Every editable row, back and save are handled here; the activity state changes only through
     * the views and the birthday field.
     */
    @OnClick({R.id.ivBack, R.id.btnSave, R.id.rlTouXiang, R.id.rlSex, R.id.rlTizhong, R.id.rlshengao, R.id.rlBirthday, R.id.rlName,
            R.id.rlXueya, R.id.rlXuetang, R.id.rlXueyang})
    void userClick(View view) {
        // A click rejected by AntiDoubleUtils.isInvalidClick is dropped before any dialog or
        // screen opens.
        if (AntiDoubleUtils.isInvalidClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.btnSave:
                save();
                break;
            case R.id.rlSex:
                // The sex dialog is preselected by comparing the current text with the man string.
                showSexSelectDialog(tvUserSex.getText().toString().trim().equals(getResources().getString(R.string.sex_man)));
                break;
            case R.id.rlTizhong:
                setWeightDialogShow(tvUserTizhong.getText().toString().trim());
                break;

            case R.id.rlshengao:
                setHeightSelectDialog(tvUserShengao.getText().toString().trim());
                break;
            case R.id.rlBirthday:
                setBirthDaySelectDialog(tvUserBirthday.getText().toString().trim());
                break;
            case R.id.rlName:
                // The current name is passed in, and the new name comes back through
                // CODE_UPDATE_NAME under KEY_NAME.
                Intent intent = new Intent(UserInfoActivity.this, NameUpdateActivity.class);
                intent.putExtra(UserInfoActivity.KEY_Text, tvUserName.getText().toString().trim());
                startActivityForResult(intent, UserInfoActivity.CODE_UPDATE_NAME);
                break;
            case R.id.rlTouXiang:
                // Goes through the dispatcher, so the picker opens only once camera and storage
                // permissions are granted.
                UserInfoActivityPermissionsDispatcher.startPicSelectWithPermissionCheck(UserInfoActivity.this);
                break;
            case R.id.rlXueya:
                Intent xueyaIntent = new Intent(UserInfoActivity.this, XueYaInfoActivity.class);
                startActivityForResult(xueyaIntent, UserInfoActivity.CODE_UPDATE_XUEYA);
                break;

            case R.id.rlXuetang:
                //血糖
                Intent xuetangIntent = new Intent(UserInfoActivity.this, BloodSugarActivity.class);
                // Blood sugar and oxygen screens are opened without a result and get the profile's
                // user id; their changes appear through the onResume refresh.
                xuetangIntent.putExtra(Content.userId, dataBean.getUserId());
                startActivity(xuetangIntent);
                break;
            case R.id.rlXueyang:
                //血氧
                Intent xueyangIntent = new Intent(UserInfoActivity.this, BloodOxygenActivity.class);
                xueyangIntent.putExtra(Content.userId, dataBean.getUserId());
                startActivity(xueyangIntent);
                break;
        }
    }

    /**
     * Nothing is uploaded until the user confirms the notice dialog.
     */
    private void save() {
        final CommonAlertDialog commonAlertDialog = new CommonAlertDialog(mContext);
        commonAlertDialog.setTitle(R.string.user_info_edit_notice_title);
        commonAlertDialog.setContent(getResources().getString(R.string.user_info_edit_notice_content));
        commonAlertDialog.setMakeSureClickListener(new CommonAlertDialog.MakeSureClickListener() {
            @Override
            public void SureClick() {
                updateUserInfo();
            }

            @Override
            public void CancelClick() {
                commonAlertDialog.dismiss();
            }
        });
        commonAlertDialog.show();

    }



    private void updateUserInfo() {
        // Loading starts before the user id check, so every exit path below stops it.
        startLoading(getResources().getString(R.string.upload_user_info_title));
        Map<String, String> params = new HashMap<>();
        String userId = aCache.getAsString(Content.userId);
        // With no cached user id the user is sent to login instead of posting.
        if (TextUtils.isEmpty(userId)) {
            stopLoading();
            startActivity(new Intent(UserInfoActivity.this, LoginActivity.class));
            return;
        }
        String userName = tvUserName.getText().toString();
        String height = tvUserShengao.getText().toString();
        String weight = tvUserTizhong.getText().toString();
        params.put(Content.userId, userId);
        params.put("userName", userName);
        // Height and weight are sent without their unit text, e.g. the height text minus the
        // cm_text_unit string, and the weight text minus "kg".
        params.put("height", height.replaceAll(getResources().getString(R.string.cm_text_unit), ""));
        params.put("weight", weight.replaceAll("kg", ""));
        params.put("birthDay", birthday);
        // Sex goes back as "1" when the view shows the man string, "0" otherwise, the same mapping
        // showData reads.
        params.put("sex", tvUserSex.getText().equals(getResources().getString(R.string.sex_man)) ? "1" : "0");
        params.put(Content.AppId, Content.APPID);
        MyOkHttp.get().postJsonD(BaseUrl.userInfoModify, params, new MyJsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {

                try {
                    // Code 0 means saved: a success toast, then the screen closes; any other code
                    // shows the server's msg. A reply without these keys ends in a generic error
                    // toast.
                    int code = response.getInt("code");
                    String msg = response.getString("msg");
                    stopLoading();
                    if (code == 0) {
                        ToastUtils.showShort(getApplicationContext(), R.string.upload_info_success_title);
                        finish();
                    } else {
                        ToastUtils.showShort(getApplicationContext(), msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    stopLoading();
                    ToastUtils.showShort(getApplicationContext(), R.string.unknown_error_text);
                }

            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                stopLoading();
                ToastUtils.showShort(getApplicationContext(), error_msg);
            }
        });
    }


    /**
     * Refreshes blood readings each time the screen returns, including after the blood screens
     * started without a result.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //获取血压、血糖、血氧数据
        getBloodData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the reused sex dialog so its window is not left showing after the activity is
        // gone.
        if (sexSelectDialog != null && sexSelectDialog.isShowing()) {
            sexSelectDialog.dismiss();
        }
    }

    /**
     * Handles four chains: the name result, the blood edit results under KEY_NAME, the Matisse
     * pick that starts cropping, and the crop result that starts the upload.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //界面的结果码判断
        if (requestCode == CODE_UPDATE_NAME && resultCode == RESULT_OK) {
            //更新名称
            if (data == null) {
                return;
            }
            String userName = data.getStringExtra(UserInfoActivity.KEY_NAME);
            if (userName != null) {
                //更新数据
                tvUserName.setText(userName);
            }
        } else {
            switch (requestCode) {
                case CODE_UPDATE_XUEYA:
                    //表示更新成功，那么更新血压数据
                    if (resultCode == RESULT_OK) {
                        String name = data.getStringExtra(KEY_NAME);
                        //更新数据
                        tvUserXueya.setText(name);
                    }
                    break;
                case CODE_UPDATE_XUETANG:
                    //表示更新成功，那么更新血糖数据
                    if (resultCode == RESULT_OK) {
                        String name = data.getStringExtra(KEY_NAME);
                        //更新数据
                        tvXuetang.setText(name);
                    }
                    break;
                case CODE_UPDATE_XUEYANG:
                    //表示更新成功，那么更新血氧数据
                    if (resultCode == RESULT_OK) {
                        String name = data.getStringExtra(KEY_NAME);
                        //更新数据
                        tvUserxueyang.setText(name);
                    }
                    break;

                default:
                    break;
            }
        }


        // Only the first Uri is used, since the picker allows one selection.
        if (requestCode == REQUEST_CODE_MATISSE && resultCode == RESULT_OK) {
            if (data != null) {
                List<Uri> mSelected = Matisse.obtainResult(data);
                Uri uri = mSelected.get(0);
                if (uri == null) {
                    ToastUtils.showLong(GlobalApp.getContext(), R.string.unknown_error_text);
                } else {
                    //输出文件
                    outFile = showUCrop(uri);
                }
            } else {
                ToastUtils.showLong(GlobalApp.getContext(), R.string.unknown_error_text);
            }

        }
        // The uploaded file is outFile from the earlier step, not anything in the returned intent.
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            if (data != null) {
                if (outFile != null) {
                    updateUserIcon(outFile);
                }
            }
        }
    }

    @NeedsPermission({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE})
    void startPicSelect() {
        Matisse.from(UserInfoActivity.this)
                .choose(MimeType.ofImage())
                .countable(true)
                .maxSelectable(1)
                .capture(true)
                .captureStrategy(
                        new CaptureStrategy(true, "com.welrevel.weikang.fileprovider"))
                //缩略图期望尺寸
                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.size200))
                //表示带有方向角度、无限制
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                //同一屏幕上的缩略图加载图像的缩放像数，值是在0.0到1.0之间
                .thumbnailScale(0.85f)
                //使用Glide加载图片
                .imageEngine(new Glide4Engine())
                .forResult(REQUEST_CODE_MATISSE);
    }

    @OnPermissionDenied({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE})
    void onNoSdCardPermission() {
        ToastUtils.showLong(GlobalApp.getContext(), R.string.permissions_error_hint);
    }

    @OnNeverAskAgain({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE})
    void OnNeverAskAgain() {
        ToastUtils.showLong(GlobalApp.getContext(), R.string.permissions_go_setting);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Hands the grant results to the dispatcher, which chooses between startPicSelect and the
        // two denial handlers.
        UserInfoActivityPermissionsDispatcher.onRequestPermissionsResult(UserInfoActivity.this, requestCode, grantResults);
    }


    /**
     * Posts the cropped image as the "img" part with the user id from GlobalApp; the avatar view
     * and the crop file change only after a code 0 reply.
     */
    private void updateUserIcon(final File file) {
        showLoding();
        Map<String, String> params = new HashMap<>();
        params.put(Content.userId, GlobalApp.getInstance().getUserid());
        params.put(Content.AppId, Content.APPID);
        File[] files = new File[]{file};
        Map<String, File[]> map = new HashMap<>();
        map.put("img", files);
        MyOkHttp.get()
                .uploadZNZi(mContext, BaseUrl.uploadHeadImg, "", "", "", "", "", params, map, new MyJsonResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, JSONObject response) {
                        dismissLoding();
                        try {
                            int code = response.getInt("code");
                            if (code == 0) {
                                // The avatar is loaded from the local file instead of refetching
                                // the server URL, then the crop file is removed.
                                Glide.with(mContext).load(file).into(ivTouXiang);
                                ToastUtils.showLong(GlobalApp.getContext(), R.string.edit_success_hint);
                                //删除裁剪后的文件
                                if (outFile.delete()) {
                                    Log.d(TAG, "delete file success!");
                                }
                            } else {
                                ToastUtils.showLong(GlobalApp.getContext(), R.string.edit_failure_hint);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        dismissLoding();
                        ToastUtils.showLong(GlobalApp.getContext(), error_msg);
                    }
                });
    }

    /**
     * Makes the public Pictures directory if it is missing and names the output after the current
     * time in milliseconds, e.g. 1700000000000.jpg. It then starts a fixed 1:1 crop capped at
     * 200dp on each side, and returns null with an error toast if the directory cannot be made.
     */
    private File showUCrop(Uri sourceUri) {
        File f;
        File fileDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        boolean isMakeDir;
        if (!fileDir.exists()) {
            isMakeDir = fileDir.mkdirs();
        } else {
            isMakeDir = true;
        }
        if (isMakeDir) {
            f = new File(fileDir, System.currentTimeMillis() + ".jpg");
            UCrop.Options options = new UCrop.Options();
            options.setToolbarTitle(getResources().getString(R.string.crop_pic_title));
            options.setToolbarColor(getResources().getColor(R.color.colorMain));
            options.setStatusBarColor(getResources().getColor(R.color.colorMain));
            options.setFreeStyleCropEnabled(false);
            UCrop.of(sourceUri, Uri.fromFile(f)).withOptions(options).withAspectRatio(1, 1).withMaxResultSize(DeviceUtils.dip2px(mContext, 200), DeviceUtils.dip2px(mContext, 200)).start(this);
        } else {
            ToastUtils.showLong(GlobalApp.getContext(), R.string.unknown_error_text);
            f = null;
        }
        return f;
    }

    /**
     * The dialog is built once and reused; the isboy preselection applies only when it is first
     * built, and later openings keep the last selection in the two SexViews.
     */
    private void showSexSelectDialog(boolean isboy) {
        if (sexSelectDialog == null) {
            sexSelectDialog = new BottomSheetDialog(this);
            View view = LayoutInflater.from(this).inflate(R.layout.sex_select_dialog, null, false);
            final SexView svMan = view.findViewById(R.id.svMan);
            final SexView svWoman = view.findViewById(R.id.svWoman);
            TextView tvCancel = view.findViewById(R.id.tvCancel);
            TextView tvOk = view.findViewById(R.id.tvOk);
            if (isboy) {
                svMan.setSelected(true);
                svWoman.setSelected(false);
            } else {
                svMan.setSelected(false);
                svWoman.setSelected(true);
            }
            // The two SexViews act as a radio pair: selecting one clears the other, and OK reports
            // whether man is selected.
            svMan.setOnClickListener(v -> {
                svMan.setSelected(true);
                svWoman.setSelected(false);
            });
            svWoman.setOnClickListener(v -> {
                svWoman.setSelected(true);
                svMan.setSelected(false);
            });
            tvCancel.setOnClickListener(v -> sexSelectDialog.dismiss());
            tvOk.setOnClickListener(v -> {
                sexSelectDialog.dismiss();
                onSexChange(svMan.isSelected());
            });
            sexSelectDialog.setContentView(view);
        }
        sexSelectDialog.show();

    }

    /**
     * Built once; the current display text seeds the dialog only if it matches four digits, dash,
     * two digits, dash, two digits, e.g. "1990-05-07" gives 1990, 5, 7. Otherwise the dialog
     * starts from its own default.
     */
    private void setBirthDaySelectDialog(String dateString) {
        if (birthdaySelectDialog == null) {
            //生日选择器
            //判断当前日期格式是否合格
            Pattern pattern = Pattern.compile("^\\d{4}(-\\d{2}){2}$");

            Matcher matcher = pattern.matcher(dateString);

            if (matcher.find()) {
                String[] arg = dateString.split("-");
                birthdaySelectDialog = new BirthdaySelectDialog(this
                        , Integer.parseInt(arg[0])
                        , Integer.parseInt(arg[1])
                        , Integer.parseInt(arg[2])
                );
            } else {
                birthdaySelectDialog = new BirthdaySelectDialog(this);
            }
            birthdaySelectDialog.setOnBirthdayConfirmListener((y, m, d) -> {
                // Each picker value loses its last character, and a one-digit month or day gets a
                // leading zero, e.g. month "5" plus a suffix character becomes "05".
                String month = m.substring(0, m.length() - 1);
                String day = d.substring(0, d.length() - 1);
                onBirthdayChange(y.substring(0, y.length() - 1), month.length() == 1 ? "0" + month : month, day.length() == 1 ? "0" + day : day);
            });
        }
        birthdaySelectDialog.show();
    }

    private void setHeightSelectDialog(String currentHeight) {
        if (shengaoPicker == null) {
            // The picker is seeded with the height text minus its last two characters, and it is
            // created only on the first open.
            shengaoPicker = new ShengaoPicker(this, currentHeight.substring(0, currentHeight.length() - 2));
            shengaoPicker.setOnConfirmListener((BasePicker.OnConfirmListener<String>) this::onShengaoChange);
        }
        shengaoPicker.show();
    }

    private void setWeightDialogShow(String weight) {
        if (tizhongPicker == null) {
            //弹出一个体重选择器
            tizhongPicker = new TizhongPicker(this, weight);
            // The first picker value loses its last two characters and the second its last
            // character before they reach onTizhongChange.
            tizhongPicker.setOnConfirmListener((BasePicker.OnConfirmListener<List>) list -> onTizhongChange(((String) list.get(0))
                    .substring(0, ((String) list.get(0)).length() - 2), ((String) list.get(1))
                    .substring(0, ((String) list.get(1)).length() - 1)))
            ;
        }
        tizhongPicker.show();
    }
}
