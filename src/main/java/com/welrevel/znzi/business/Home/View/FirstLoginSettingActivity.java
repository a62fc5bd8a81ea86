/*
 * Collects the user's sex, birth date, height and weight after first login, posts them to the
 * user-info endpoint, and opens FirstLoginWelcomeActivity once the server accepts them. onCreate
 * binds the views with ButterKnife and calls setInit; initView wires the sex listener and input
 * filters, and initData builds the date picker. Four fields carry state between the listeners and
 * the upload: sex, birthDay, now and customDatePicker. The upload will not start until the picker
 * callback has set birthDay, and it sends the user to LoginActivity when no cached user id exists.
 */
package com.welrevel.znzi.business.Home.View;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.tsy.sdk.acache.ACache;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myutil.StringUtils;
import com.tsy.sdk.myutil.ToastUtils;
import com.welrevel.znzi.GlobalApp;
import com.welrevel.znzi.R;
import com.welrevel.znzi.base.BaseActivity;
import com.welrevel.znzi.base.BaseUrl;
import com.welrevel.znzi.base.Content;
import com.welrevel.znzi.base.MyJsonResponseHandler;
import com.welrevel.znzi.business.loginAndRegister.view.LoginActivity;
import com.welrevel.znzi.utils.AntiDoubleUtils;
import com.welrevel.znzi.utils.CustomDatePicker;
import com.welrevel.znzi.utils.InputFilterMinMax;
import com.welrevel.znzi.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @desc 首次登录，填写个人信息
 */

public class FirstLoginSettingActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.et_stature)
    EditText etStature;
    @BindView(R.id.et_weight)
    EditText etWeight;
    @BindView(R.id.tv_date_select)
    TextView tvDateSelect;
    @BindView(R.id.rg_sex)
    RadioGroup rgSex;
    @BindView(R.id.btn_send)
    Button btnSend;
    private Unbinder unbinder;
    /**
     * Starts as "1", so if the radio group is never touched the upload sends the same value as
     * choosing rb_man.
     */
    private String sex = "1";
    private String age;
    private String height;
    private String weight;
    /**
     * Stays null until the picker callback fills it with a yyyy-MM-dd date, and
     * sendUserInformation refuses to upload while it is empty.
     */
    private String birthDay;
    private String userId;
    /**
     * Current time in yyyy-MM-dd HH:mm form; it is the picker's upper bound and its starting
     * position while no date is chosen.
     */
    private String now;
    private CustomDatePicker customDatePicker;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_login_setting);
        unbinder = ButterKnife.bind(this);
        setInit();
    }

    @Override
    protected void initView() {
        super.initView();
        //给RadioGroup添加监听事件
        rgSex.setOnCheckedChangeListener(this);
        //限制输入范围
        etStature.setFilters(new InputFilter[]{new InputFilterMinMax("1", "300")});
        etWeight.setFilters(new InputFilter[]{new InputFilterMinMax("1", "200")});
    }

    @Override
    protected void initData() {
        super.initData();
        // Must run before any date click, because OnClick uses both customDatePicker and now,
        // which are set here.
        DatePicker();
    }

    @OnClick({R.id.tv_date_select, R.id.btn_send})
    public void OnClick(View view){
        if (AntiDoubleUtils.isInvalidClick(view)){
            return;
        }
        switch (view.getId()){
            case R.id.tv_date_select:
                String click_date_select = getResources().getString(R.string.click_select_date_hint_title);
                // While the label still shows the placeholder text, the picker opens at the
                // current time. Otherwise the shown date, such as "1990/03/08", is turned back
                // into "1990-03-08" so the picker gets the dash form it was given.
                if (tvDateSelect.getText().toString().equals(click_date_select)) {
                    customDatePicker.show(now);
                } else {
                    customDatePicker.show(tvDateSelect.getText().toString().replaceAll("/", "-"));
                }
                break;

            case R.id.btn_send:
                sendUserInformation();
                break;
        }
    }

    /**
     * @desc 上传用户的身高、体重、年龄等信息
     */
    private void sendUserInformation() {
        // The user id comes from the ACache store. A missing or empty id sends the user to login,
        // and nothing is uploaded.
        userId = ACache.get(getApplicationContext()).getAsString(Content.userId);
        if (userId == null || userId.isEmpty()) {
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            if (!StringUtils.isEmpty(birthDay)) {
                // Age is derived from birthDay by Utils.getAge and sent as a string next to the
                // raw birthDay.
                age = "" + Utils.getAge(birthDay);
                //判断身高
                if (StringUtils.isEmpty(etStature.getText().toString())){
                    height = "";
                }else {
                    // An empty height is sent as "" and does not block the upload. An entered
                    // value under 130 stops with a toast, so "120" is rejected and "175" is sent.
                    if (Integer.valueOf(etStature.getText().toString()) < 130){
                        ToastUtils.showShort(mContext,R.string.height_error_hint_content);
                        return;
                    }else {
                        height = etStature.getText().toString();
                    }
                }

                //判断体重
                if (StringUtils.isEmpty(etWeight.getText().toString())){
                    weight = "";
                }else {
                    // Weight follows the same rule with a floor of 30, so "25" shows a toast and
                    // returns, while an empty field is sent as "".
                    if (Integer.valueOf(etWeight.getText().toString()) < 30){
                        ToastUtils.showShort(mContext,R.string.weight_error_hint_content);
                        return ;
                    }else {
                        weight = etWeight.getText().toString();
                    }
                }

                //测试打印
                Log.d( "userInfo-->", "sex: " + sex + " age: " + age + " height: " + height + " weight: " + weight);

                /**
                 * @desc 调用服务器的接口
                 */
                startLoading(getResources().getString(R.string.upload_user_info_title));
                // The server reads these keys by name, so renaming any of them changes the
                // request.
                HashMap<String, String> params = new HashMap<>();
                params.put(Content.userId, userId);
                params.put("sex",sex);
                params.put("age",age);
                params.put("birthDay",birthDay);
                params.put("height",height);
                params.put("weight",weight);
                MyOkHttp.get().postJsonD(BaseUrl.userInfoModify, params, new MyJsonResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, JSONObject json) {
                        stopLoading();
                        try {
                            // Code 0 counts as success. The welcome screen opens and this activity
                            // finishes, so Back does not return to the form. Any other code shows
                            // the server's msg text.
                            if (json.getInt("code") == 0){
                                ToastUtils.showShort(mContext, R.string.upload_info_success_title);
                                startActivity(new Intent(mContext,FirstLoginWelcomeActivity.class));
                                FirstLoginSettingActivity.this.finish();
                            }else {
                                ToastUtils.showShort(mContext, json.getString("msg"));
                            }
                        } catch (JSONException e) {
                            // A reply without the expected keys only prints the exception. Loading
                            // has already stopped, but the user gets no message.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        // The loading indicator is hidden before the error text is shown, whether
                        // the request succeeded or failed.
                        stopLoading();
                        ToastUtils.showShort(mContext, error_msg);
                    }
                });
            } else {
                //用户没有选择出生年月
                ToastUtils.showShort(GlobalApp.getContext(),R.string.please_select_birthday_hint);
            }
        }
    }

    private void DatePicker(){
        /**
         * @desc 日期选择器 --- 滚轮效果的日期选择器 处理
         */
        now = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
        // The selectable range runs from 1900-06-15 00:00 up to now, so a future birth date can't
        // be picked.
        customDatePicker = new CustomDatePicker(this, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(String timestamp) {
                // The picker returns "yyyy-MM-dd HH:mm" and only the date part is kept. For
                // example, "1990-03-08 00:00" becomes birthDay "1990-03-08" and is shown as
                // "1990/03/08".
                String tmp_time = timestamp.split(" ")[0];
                tvDateSelect.setText(tmp_time.replaceAll("-", "/"));
                birthDay = tmp_time;
            }
        }, "1900-06-15 00:00", now);
        customDatePicker.showSpecificTime(false);
        customDatePicker.setIsLoop(false);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        //由于RadioGroup是不能直接添加OnClickListener，所以通过对其选中项的改变监听获得被选中项的对象，并获取相对应的值
        int radioButtonId = group.getCheckedRadioButtonId();
        // The checked id comes from the group itself. rb_man maps to "1", rb_woman to "0", and any
        // other id falls back to "1".
        switch (radioButtonId) {
            case R.id.rb_man:
                sex = "1";
                break;
            case R.id.rb_woman:
                sex = "0";
                break;
            default:
                sex = "1";
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the views bound in onCreate. The binding throws if unbind runs a second time.
        unbinder.unbind();
    }
}
