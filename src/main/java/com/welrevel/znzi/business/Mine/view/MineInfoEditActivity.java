/*
 * Loads the user's profile from the PersonInfoBean passed as the "info" extra, shows it for
 * editing, and posts the edited values to the user-info endpoint when saved. Nickname, email,
 * family phone and login name are edited in separate input screens whose results return through
 * onActivityResult. Sex, birthday, height and weight come back as EventBus BaseMsg events in
 * onEventMainThread, which also recomputes BMI. The head picture is chosen from the album or
 * camera through a bottom sheet, the Handler and EasyPermissions, then compressed and uploaded as
 * soon as it is picked, apart from Save. Leaving through the back key, the back icon or the save
 * text runs checkChanged against the loaded bean and asks before saving or discarding.
 */
package com.welrevel.znzi.business.Mine.view;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tsy.sdk.acache.ACache;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myutil.StringUtils;
import com.tsy.sdk.myutil.ToastUtils;
import com.welrevel.znzi.GlobalApp;
import com.welrevel.znzi.R;
import com.welrevel.znzi.base.BaseActivity;
import com.welrevel.znzi.base.BaseMsg;
import com.welrevel.znzi.base.BaseUrl;
import com.welrevel.znzi.base.Content;
import com.welrevel.znzi.base.MyJsonResponseHandler;
import com.welrevel.znzi.business.Common.view.InputActivity;
import com.welrevel.znzi.business.Common.view.InputLoginNameActivity;
import com.welrevel.znzi.business.HealthyKnowledge.view.BMIActivity;
import com.welrevel.znzi.business.loginAndRegister.bean.PersonInfoBean;
import com.welrevel.znzi.business.loginAndRegister.view.LoginActivity;
import com.welrevel.znzi.utils.AntiDoubleUtils;
import com.welrevel.znzi.view.CircleImageView;
import com.welrevel.znzi.widget.CommonAlertDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * class description： it's used for # personal data
 */
public class MineInfoEditActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.centerText)
    TextView centerText;
    @BindView(R.id.rightText)
    TextView rightText;
    @BindView(R.id.head_picture)
    CircleImageView headPicture;
    @BindView(R.id.head_img_relay)
    RelativeLayout headImgRelay;
    @BindView(R.id.user_name_et)
    TextView userNameEt;
    @BindView(R.id.mobile_et)
    TextView mobileEt;
    @BindView(R.id.sex_et)
    TextView sexEt;
    @BindView(R.id.age_et)
    TextView ageEt;
    @BindView(R.id.weight_et)
    TextView weightEt;
    @BindView(R.id.hight_et)
    TextView hightEt;
    @BindView(R.id.bmi_et)
    TextView bmiEt;
    @BindView(R.id.arrow_01)
    ImageView arrow01;
    @BindView(R.id.loginName_et)
    TextView loginNameEt;
    @BindView(R.id.family_phone_et)
    TextView familyPhoneEt;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.email_et)
    TextView emailEt;
    @BindView(R.id.nick_name_relay)
    RelativeLayout nickNameRelay;
    @BindView(R.id.sex_relay)
    RelativeLayout sexRelay;
    @BindView(R.id.age_relay)
    RelativeLayout ageRelay;
    @BindView(R.id.hight_relay)
    RelativeLayout hightRelay;
    @BindView(R.id.weight_relay)
    RelativeLayout weightRelay;

    @BindView(R.id.email_relay)
    RelativeLayout emailRelay;
    /**
     * MIME filter for the album picker, so it lists any image type.
     */
    private static final String IMAGE_UNSPECIFIED = "image/*";
    /**
     * PHOTO_GRAPH is both the selector position that opens the camera and the request code for the
     * camera result. The activity result codes used here (2, 4 and 10 to 13) must stay distinct,
     * because onActivityResult switches on the request code alone.
     */
    private static final int PHOTO_GRAPH = 2;// 照相 Code
    private static final int PHOTO_ALBUM = 4;// 相册 Code
    /**
     * Used only as a permission request code, which onPermissionsGranted maps back to opening the
     * album.
     */
    private static final int REQUEST_ALBUM = 3; //相册Code
    /**
     * The most recent picture-source bottom sheet; showBottomSheetDialog replaces it on every
     * head-image click.
     */
    PicWaySelectFragment fragment;
    /**
     * Timestamp set by takeCarame to name the camera's output file. onActivityResult rebuilds the
     * same path from it, so it must not change between launching the camera and receiving its
     * result.
     */
    private long time;
    /**
     * Birthday sent on save; it starts from the bean in showData and is replaced by type 3 events,
     * while ageEt shows the age that arrives with the same event.
     */
    private String birthDayStr;
    /**
     * Request codes for the InputActivity and InputLoginNameActivity screens, matched in
     * onActivityResult to decide which field gets the returned text.
     */
    private static final int REQUEST_CODE_EMAIL = 10;
    private static final int REQUEST_CODE_FAMILY_PHONE = 11;
    private static final int REQUEST_CODE_NICK_NAME = 12;
    private static final int REQUEST_CODE_LOGIN_NAME = 13;

    /**
     * Value 1 is used twice: as the Handler message that opens the album and as the permission
     * request code that onPermissionsGranted maps to the camera. The two uses are read by separate
     * switches.
     */
    private static final int REQUEST_CAMERA = 1;
    /**
     * Head image path as loaded; checkChanged compares it with the bean's head image.
     */
    private String picStr = "";
    /**
     * Camera and storage permissions, required before either the album or the camera is opened.
     */
    String[] needShootPermissionPerms = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    ACache aCache;
    /**
     * Profile snapshot as loaded. checkChanged compares the screen against it and the selector
     * screens are seeded from it; the shown code never writes the edits back into it.
     */
    PersonInfoBean.DataBean dataBean;

    /**
     * Turns the bottom sheet's chosen position into an action: 1 opens the album and 2 opens the
     * camera, each only when the permissions are held. Otherwise EasyPermissions asks with a code
     * that onPermissionsGranted maps to the same action. Other positions do nothing.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                //相册
                case REQUEST_CAMERA:
                    // 检查权限状态
                    boolean permission = EasyPermissions.hasPermissions(MineInfoEditActivity.this, needShootPermissionPerms);
                    if (permission) {
                        takePhoto();
                    } else {
                        EasyPermissions.requestPermissions(MineInfoEditActivity.this, getString(R.string.mine_camera_permission_hint), REQUEST_ALBUM, needShootPermissionPerms);
                    }
                    break;
                //拍照
                case PHOTO_GRAPH:
                    permission = EasyPermissions.hasPermissions(MineInfoEditActivity.this, needShootPermissionPerms);
                    if (permission) {
                        takeCarame();
                    } else {
                        EasyPermissions.requestPermissions(MineInfoEditActivity.this, getString(R.string.mine_album_permission_hint), REQUEST_CAMERA, needShootPermissionPerms);
                    }
                    break;
            }
            // Returning true marks the message handled, so Handler's own handleMessage is not
            // called.
            return true;
        }
    });
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_info_edit);
        ButterKnife.bind(this);
        // Cache read later for the user type and user id.
        aCache = ACache.get(this);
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
        // Registration lasts until onDestroy and is what delivers the selector screens' BaseMsg
        // events to onEventMainThread.
        EventBus.getDefault().register(this);

        // Callers must pass the profile as a Parcelable "info" extra; showData, checkChanged and
        // the selector launches all read dataBean.
        dataBean = getIntent().getExtras().getParcelable("info");
        showData();
        centerText.setText(R.string.mine_info_edit_title);
        // The toolbar's right text acts as the Save button handled in OnClick.
        rightText.setText(R.string.hint_save);
        rightText.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initView() {
        super.initView();
        // An empty or "0" user type shows the sex, age, height and weight rows; any other value
        // hides all four.
        String userinfo = aCache.getAsString(Content.userType);
        if (StringUtils.isEmpty(userinfo) || "0".equals(userinfo)) {
            sexRelay.setVisibility(View.VISIBLE);
            ageRelay.setVisibility(View.VISIBLE);
            hightRelay.setVisibility(View.VISIBLE);
            weightRelay.setVisibility(View.VISIBLE);
        } else {
            sexRelay.setVisibility(View.GONE);
            ageRelay.setVisibility(View.GONE);
            hightRelay.setVisibility(View.GONE);
            weightRelay.setVisibility(View.GONE);
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {

            backEvent();
            // super is not called for the back key, so the default back behaviour does not close
            // the screen; backEvent alone decides whether to finish.
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void backEvent() {
        // Unchanged fields close the screen at once. Otherwise the dialog's cancel choice discards
        // and finishes, and its OK choice saves.
        if (checkChanged()) {
            CommonAlertDialog cad = new CommonAlertDialog(MineInfoEditActivity.this);
            cad.setCancel(getString(R.string.mine_info_edit_discard));
            cad.setOk(getString(R.string.hint_save));
            cad.setContent(getString(R.string.mine_info_edit_save_question));
            cad.show();
            cad.setMakeSureClickListener(new CommonAlertDialog.MakeSureClickListener() {
                @Override
                public void SureClick() {
                    // The screen closes only after a successful response in updateUserInfo; an
                    // invalid email or a failed request leaves it open.
                    updateUserInfo();
                }

                @Override
                public void CancelClick() {
                    finish();
                }
            });
        } else {
            finish();
        }
    }

    @OnClick({R.id.back, R.id.nick_name_relay, R.id.rightText,R.id.email_relay
    ,R.id.sex_relay,R.id.age_relay,R.id.hight_relay,R.id.bmi_relay,R.id.weight_relay,R.id.login_name_relay
    ,R.id.head_img_relay,R.id.family_phone_relay})
    public void OnClick(View view) {
        // Returns early when AntiDoubleUtils.isInvalidClick reports the click invalid.
        if (AntiDoubleUtils.isInvalidClick(view)) return;
        switch (view.getId()) {
            case R.id.back:
            backEvent();
                break;
            case R.id.rightText:
                // With no changes Save simply closes the screen without a request. Unlike the back
                // dialog, cancelling here only dismisses the dialog and keeps the edits on screen.
                if (checkChanged()) {
                    CommonAlertDialog cad = new CommonAlertDialog(mContext);
                    cad.setTitle(getString(R.string.mine_info_edit_attention_title));
                    cad.setContent(getString(R.string.mine_info_edit_real_info_content));
                    cad.setMakeSureClickListener(new CommonAlertDialog.MakeSureClickListener() {
                        @Override
                        public void SureClick() {
                            updateUserInfo();
                        }

                        @Override
                        public void CancelClick() {
                            cad.dismiss();
                        }
                    });
                    cad.show();
                } else {
                    finish();
                }
                break;

            case R.id.nick_name_relay:
                // The text fields open an input screen seeded with the current text, and the
                // edited value returns under Content.result. notBeNull is true for the nickname
                // and login name and false for email and family phone.
                Intent intent = null;
                intent = new Intent(this, InputActivity.class);
                intent.putExtra(Content.hint, getString(R.string.mine_nick_name_hint));
                intent.putExtra(Content.content, userNameEt.getText().toString());
                intent.putExtra(Content.tittle, getString(R.string.mine_info_edit_nick_name));
                intent.putExtra(Content.notBeNull, true);
                startActivityForResult(intent, REQUEST_CODE_NICK_NAME);
                break;
            case R.id.email_relay:
                intent = new Intent(this, InputActivity.class);
                intent.putExtra(Content.hint, getString(R.string.mine_email_hint));
                intent.putExtra(Content.content, emailEt.getText().toString());
                intent.putExtra(Content.tittle, getString(R.string.mine_info_edit_email));
                intent.putExtra(Content.notBeNull, false);
                intent.putExtra(Content.inputType, InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                startActivityForResult(intent, REQUEST_CODE_EMAIL);
                break;
            case R.id.family_phone_relay:
                intent = new Intent(this, InputActivity.class);
                intent.putExtra(Content.hint, getString(R.string.mine_family_phone_hint));
                intent.putExtra(Content.content, familyPhoneEt.getText().toString());
                intent.putExtra(Content.tittle, getString(R.string.mine_info_edit_family_phone));
                intent.putExtra(Content.notBeNull, false);
                intent.putExtra(Content.inputType, InputType.TYPE_CLASS_PHONE);

                startActivityForResult(intent, REQUEST_CODE_FAMILY_PHONE);
                break;
            // The sex, height, weight and birthday screens start without a request code and are
            // seeded from dataBean's loaded value, not from the text on screen. Their choices
            // arrive as BaseMsg events in onEventMainThread.
            case R.id.sex_relay:
                intent = new Intent(this,SexSelectedActivity.class);
                intent.putExtra("sex",dataBean.getSex());
                startActivity(intent);
                break;
            case R.id.hight_relay:
                intent = new Intent(this,HightSelectedActivity.class);
                intent.putExtra("hight",dataBean.getHeight());
                startActivity(intent);
                break;
            case R.id.weight_relay:
                intent = new Intent(this, WeightSelectedActivity.class);
                intent.putExtra("weight",dataBean.getWeight());
                startActivity(intent);
                break;
            case R.id.age_relay:
                intent = new Intent(this,BirthdaySelectedActivity.class);
                intent.putExtra("birthDay",dataBean.getBirthDay());
                startActivity(intent);
                break;
            case R.id.bmi_relay:
                // Opens the BMI screen with no extras; the BMI shown here is computed locally in
                // calBMIandShow.
                intent = new Intent(this,BMIActivity.class);
                startActivity(intent);
                break;
            case R.id.login_name_relay:
                // The cached user id goes to the login-name screen along with the current name.
                String userId = aCache.getAsString(Content.userId);

                intent = new Intent(this, InputLoginNameActivity.class);
                intent.putExtra(Content.content, loginNameEt.getText().toString());
                intent.putExtra(Content.userId, userId);
                intent.putExtra(Content.tittle, getString(R.string.mine_login_name));
                intent.putExtra(Content.notBeNull, true);
                startActivityForResult(intent, REQUEST_CODE_LOGIN_NAME);
                break;
            case R.id.head_img_relay:
                showBottomSheetDialog();
                break;
        }
    }

    private void showBottomSheetDialog() {
        // A new selector is created on each click. Its callback posts the position to handler, so
        // the permission check and the launch run from the message queue rather than inside the
        // fragment callback.
        fragment = PicWaySelectFragment.newInstance();
        fragment.setSelecteListener(new PicWaySelectFragment.SelecteListener() {
            @Override
            public void select(int position) {
                Message msg = new Message();
                msg.what = position;
                handler.sendMessage(msg);
            }
        });
        fragment.show(getSupportFragmentManager(), PicWaySelectFragment.class.getSimpleName());
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions reads the grant results and calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Maps the request codes used in handler back to the action that was waiting for
        // permission.
        switch (requestCode) {
            case REQUEST_CAMERA:
                takeCarame();
                break;
            case REQUEST_ALBUM:
                takePhoto();
                break;
        }

    }
    private void takePhoto() {
        // Picks from the external images collection; the chosen image's content Uri comes back
        // under PHOTO_ALBUM.
        Intent openAlbumIntent = new Intent(Intent.ACTION_PICK, null);
        openAlbumIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, IMAGE_UNSPECIFIED);
        startActivityForResult(openAlbumIntent, PHOTO_ALBUM);
    }


    private void takeCarame() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Recorded here because onActivityResult needs the same value to find the photo.
        time=System.currentTimeMillis();
        // The camera writes a full-size JPEG to the external storage root named from time, for
        // example 1700000000000.jpg, instead of returning it in the result Intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT,
                Uri.fromFile(new File(Environment
                        .getExternalStorageDirectory().getAbsolutePath(),time+".jpg")));
        startActivityForResult(intent, PHOTO_GRAPH);
        Log.i("onPermissionsGranted",   "getFilesDir : " + getFilesDir());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with register in initData, so no events reach this activity after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // The same message appears for any denied request, whether it was for the album or the
        // camera.
        ToastUtils.showShort(this, getString(R.string.permissions_error_hint));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String sdcardPath;
        switch (requestCode) {
            case PHOTO_GRAPH:
                if (resultCode == Activity.RESULT_OK) {
                    // The path is rebuilt from time exactly as takeCarame built it; data is not
                    // read because the photo is in the EXTRA_OUTPUT file.
                    sdcardPath= Environment.getExternalStorageDirectory().getAbsolutePath();
                    File f= new File(sdcardPath+"/"+time+".jpg");
                    // The upload reads and compresses the file itself; the preview then decodes
                    // the original at full size.
                    upLoadHeadPicture(f);
                    Bitmap bm= BitmapFactory.decodeFile(f.getAbsolutePath());
                    headPicture.setImageBitmap(bm);
                }
                break;
            case PHOTO_ALBUM:
                if (resultCode == Activity.RESULT_OK) {
                    Uri imageUri = data.getData();
                    String[] proj = { MediaStore.Images.Media.DATA };
                    // Resolves the picked content Uri to a file path through the MediaStore DATA
                    // column.
                    Cursor cursor = getContentResolver().query(imageUri, proj, null, null,null);
                    if (cursor == null) break;
                    String imgPath;
                    try {
                        // A break inside try still runs finally, so the cursor is closed on every
                        // path. An empty cursor, a missing column or a null value ends the case
                        // without uploading or changing the picture.
                        if (!cursor.moveToFirst()) break;
                        //使用android提供的API
                        int columnIndex = cursor.getColumnIndex(proj[0]);
                        imgPath = columnIndex >= 0 ? cursor.getString(columnIndex) : null;
                    } finally {
                        cursor.close();
                    }
                    if (imgPath == null) break;
                    upLoadHeadPicture(new File(imgPath));
                    Bitmap bm= BitmapFactory.decodeFile(imgPath);
                    headPicture.setImageBitmap(bm);
                }
                break;

            case REQUEST_CODE_EMAIL:
                if (resultCode == Activity.RESULT_OK) {
                    // Each input screen returns its text under Content.result; a cancelled screen
                    // leaves the field as it was.
                    String result = data.getStringExtra(Content.result);
                    emailEt.setText(result);
                }
                break;
            case REQUEST_CODE_FAMILY_PHONE:
                if (resultCode == Activity.RESULT_OK) {
                    String result = data.getStringExtra(Content.result);
                    familyPhoneEt.setText(result);
                }
                break;
            case REQUEST_CODE_NICK_NAME:
                if (resultCode == Activity.RESULT_OK) {
                    String result = data.getStringExtra(Content.result);
                    userNameEt.setText(result);
                }
                break;
            case REQUEST_CODE_LOGIN_NAME:
                if (resultCode == Activity.RESULT_OK) {
                    String result = data.getStringExtra(Content.result);
                    loginNameEt.setText(result);
                }
                break;


        }
    }

    /**
     * @return 判断是否更改个人信息
     */
    private boolean checkChanged() {
        // Any displayed value that differs from the loaded bean counts as a change. Sex is
        // compared as a label, mapping "1" to the man string and anything else to the woman
        // string, as showData does.
        if (!ageEt.getText().toString().equals(dataBean.getAge())
                || !sexEt.getText().toString().equals(dataBean.getSex().equals("1") ? getString(R.string.sex_man) : getString(R.string.sex_woman))
                || !ageEt.getText().toString().equals(dataBean.getAge())
                || !weightEt.getText().toString().equals(dataBean.getWeight())
                || !hightEt.getText().toString().equals(dataBean.getHeight())
                || !picStr.equals(dataBean.getHeadImg())
                || !userNameEt.getText().toString().equals(dataBean.getUserName())
                || !emailEt.getText().toString().equals(dataBean.getEmail())
                || !familyPhoneEt.getText().toString().equals(dataBean.getFamilyPhone())
        ) {
            return true;
        } else {
            return false;
        }
    }

    private void showData() {
        // Fills every field from the loaded bean; checkChanged later treats these values as the
        // unchanged state.
        mobileEt.setText(dataBean.getMobile());
        loginNameEt.setText(dataBean.getLoginName());
        userNameEt.setText(dataBean.getUserName());
        ageEt.setText(dataBean.getAge());
        // Any value other than "1", including "0" and none, shows as 女.
        sexEt.setText("1".equals(dataBean.getSex()) ? getString(R.string.sex_man) : getString(R.string.sex_woman));
        ageEt.setText(dataBean.getAge());
        weightEt.setText(dataBean.getWeight());
        hightEt.setText(dataBean.getHeight());
        // Keeps the loaded head image path and birthday, so an untouched birthday is still sent on
        // save.
        picStr = dataBean.getHeadImg();
        birthDayStr = dataBean.getBirthDay();
        familyPhoneEt.setText(dataBean.getFamilyPhone());
        emailEt.setText(dataBean.getEmail());
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.icon_defult_head_img)
                .error(R.mipmap.icon_defult_head_img);

        // The bean holds a relative image path that is prefixed with imgBaseUrl. The default head
        // icon shows while loading and if the load fails.
        Glide.with(this)
                .load(BaseUrl.imgBaseUrl + dataBean.getHeadImg())
                .apply(options)
                .into(headPicture);
        // This runs on load; a profile without height or weight shows no BMI.
        calBMIandShow();
    }

    /**调用接口更新用户信息
     */
    private void updateUserInfo() {

        // Email is optional: only non-blank input is checked with isEmail, and the untrimmed text
        // is what gets sent.
        if(!StringUtils.isEmpty(emailEt.getText().toString().trim())){
            if(!isEmail(emailEt.getText().toString().trim())){

                ToastUtils.showShort(this,getString(R.string.mine_email_format_error_hint));
                return;
            }
        }
        // The loading indicator is started here and stopped on every later path: a missing user
        // id, a parsed response, a JSON error or a failure.
        startLoading(getString(R.string.mine_uploading_info));
        Map<String, String> params = new HashMap<>();
        String userid = aCache.getAsString(Content.userId);
        // Without a cached user id nothing is sent; the login screen is opened and this screen
        // stays open.
        if (StringUtils.isEmpty(userid)) {
            stopLoading();
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        String loginName = loginNameEt.getText().toString();
        String userName = userNameEt.getText().toString();
        String hight = hightEt.getText().toString();
        String weight = weightEt.getText().toString();

        params.put(Content.userId, userid);
        params.put("LoginName", loginName);
        params.put("userName", userName);
        params.put("height", hight);
        params.put("weight", weight);
        // Comes from the bean or the latest birthday event, not from a visible field.
        params.put("birthDay", birthDayStr);
        // Sends "1" when the field's getText() equals the man label and "0" otherwise.
        params.put("sex", sexEt.getText().equals(getString(R.string.sex_man))?"1":"0");
        params.put("age", ageEt.getText().toString());
        params.put(Content.AppId, Content.APPID);
        params.put("email", emailEt.getText().toString());
        params.put("familyPhone", familyPhoneEt.getText().toString());
        // Posts the parameters to BaseUrl.userInfoModify; the outcome is read from the "code" and
        // "msg" fields of the JSON response.
        MyOkHttp.get().postJsonD(BaseUrl.userInfoModify, params, new MyJsonResponseHandler() {

            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                try {
                    int code1 = response.getInt("code");
                    String msg = response.getString("msg");
                    stopLoading();
                    // Code 0 means saved: a success toast, then the screen closes. Any other code
                    // shows the server's msg text and keeps the edits.
                    if (code1 == 0) {
                        ToastUtils.showShort(getApplicationContext(), getString(R.string.mine_update_success_hint));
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

                // Shows the handler's error text as it is.
                ToastUtils.showShort(getApplicationContext(), error_msg);
            }
        });
    }


    public void setAlpha(float f){
        // Sets the whole window's alpha, where 1.0 is opaque and 0.0 fully transparent.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = f;
        getWindow().setAttributes(lp);
    }

    @Subscribe
    public void onEventMainThread(BaseMsg msg){
        // Type 2 carries the sex label, type 3 the age in msg2 and the birthday in msg1, type 4
        // the height and type 5 the weight. Other types change no field.
        switch (msg.getType()){
            case 2:
                sexEt.setText(msg.getMsg1());
                break;
            case 3:
                 ageEt.setText(msg.getMsg2());
                 birthDayStr = msg.getMsg1();
                 break;
            case 4 :
                hightEt.setText(msg.getMsg1());
                break;
            case 5 :
                weightEt.setText(msg.getMsg1());
                break;
        }
        // BMI is recomputed after every event, even one that changed nothing.
        calBMIandShow();
    }

    void calBMIandShow(){

        // Height is divided by 100, which treats it as centimetres. For example, 170 and 65 give
        // 65 / 1.7² ≈ 22.49, shown as "22.5". A field that does not parse as a number, such as an
        // empty one, leaves BMI empty, and a height of 0 gives Infinity rather than an exception.
        try {
            double sw = Float.parseFloat(hightEt.getText().toString()) / 100;
            double str = Float.parseFloat(weightEt.getText().toString());
            double bmi = str / Math.pow(sw, 2);
            bmiEt.setText(String.format("%.1f", bmi));
        } catch (NumberFormatException e) {
            bmiEt.setText("");
        }
    }

    /**
     * Compresses the chosen image to a JPEG of about 1 MB or less, writes it to external storage
     * and uploads it at once. Only a toast reports the outcome; the profile's save flow is not
     * involved.
     */
    public void upLoadHeadPicture(File file) {
        // The compressed copy goes to the external storage root, named from
        // SystemClock.currentThreadTimeMillis().
        File compressFile=new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                +"/"+SystemClock.currentThreadTimeMillis()+".jpg");
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            Bitmap image = BitmapFactory.decodeFile(file.getAbsolutePath());
            // An undecodable file shows the failure toast and skips the upload.
            if (image == null) {
                ToastUtils.showShort(this, getString(R.string.mine_head_upload_failure_hint));
                return;
            }
            // Starts at quality 100; each further pass lowers the quality by 10.
            image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            int options = 100;
            // Integer division means, for example, 1,049,600 bytes gives 1025 and compresses
            // again, while 1,049,599 bytes gives 1024 and stops.
            while (baos.toByteArray().length / 1024 > 1024) {
                baos.reset();
                // The quality never drops below 10; once there, each pass compresses at 10 again.
                if(options==10){
                    options=10;
                }else {
                    options = options - 10;
                }
                image.compress(Bitmap.CompressFormat.JPEG, options, baos); // 这里压缩options%，把压缩后的数据存放到baos中
            }
            FileOutputStream fos= new FileOutputStream(compressFile.getAbsoluteFile());
            fos.write(baos.toByteArray());
            fos.close();

            baos.flush();
            baos.close();


        } catch (IOException e) {
            e.printStackTrace();


        }
        // Multipart file parameters: the "img" key holds an array with the compressed file.
        Map params = new HashMap<>();
        params.put("img", new File[]{compressFile});

        Map<String, String> params2 = new HashMap<>();
        params2.put(Content.AppId, Content.APPID);
        // The user id here comes from GlobalApp, while the profile save reads it from aCache.
        params2.put(Content.userId,GlobalApp.getInstance().getUserid());

        MyOkHttp.get().uploadZNZi(mContext, BaseUrl.uploadHeadImg, "", "", "",
                "","", params2, params, new MyJsonResponseHandler() {

            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                // Reports success for any response the handler passes to onSuccess, without
                // reading its body.
                ToastUtils.showShort(MineInfoEditActivity.this,getString(R.string.mine_head_upload_success_hint));

            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                ToastUtils.showShort(MineInfoEditActivity.this,getString(R.string.mine_head_upload_failure_hint));
            }
        });

    }

    /**
     * Checks the whole string against the pattern. The part before @ must be at least two
     * characters and start and end with a letter or digit. The domain must end in a dot and at
     * least two letters.
     */
    public static boolean isEmail(String strEmail) {
        String strPattern = "^[a-zA-Z0-9][\\w\\.-]*[a-zA-Z0-9]@[a-zA-Z0-9][\\w\\.-]*[a-zA-Z0-9]\\.[a-zA-Z][a-zA-Z\\.]*[a-zA-Z]$";
        if (TextUtils.isEmpty(strPattern)) {
            return false;
        } else {
            return strEmail.matches(strPattern);
        }
    }
}
