/*
 * Lets the user type a high and a low blood pressure value and saves them for the cached user
 * through a JSON POST. onCreate inflates the layout, binds the views, then runs the base class
 * setup, whose hooks here set the toolbar padding and the title. A tap on save checks that both
 * fields are non-empty, shows a loading indicator and posts the values. On a "0" result code it
 * returns RESULT_OK to the caller and closes. onDestroy releases the view binding.
 */
package com.welrevel.znzi.business.Mine.New;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.tsy.sdk.acache.ACache;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.JsonResponseHandler;
import com.tsy.sdk.myutil.ToastUtils;
import com.welrevel.znzi.GlobalApp;
import com.welrevel.znzi.R;
import com.welrevel.znzi.base.BaseActivity;
import com.welrevel.znzi.base.BaseUrl;
import com.welrevel.znzi.base.Content;
import com.welrevel.znzi.utils.AntiDoubleUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class InputBloodPressureActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.centerText)
    TextView centerText;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.etHighPressure)
    EditText etHighPressure;
    @BindView(R.id.etLowerPressure)
    EditText etLowerPressure;
    @BindView(R.id.btn_save)
    Button btnSave;

    /**
     * Held so onDestroy can release the views bound in onCreate.
     */
    private Unbinder mUnbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_blood_pressure);
        // Binding comes before setInit because the hooks below read toolbar and centerText, which
        // are null until bound.
        mUnbinder = ButterKnife.bind(this);
        setInit();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // The toolbar is passed as the title bar so the immersion bar can offset it below the
        // status bar.
        mImmersionBar.titleBar(toolbar).init();
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initView() {
        super.initView();
        centerText.setText(R.string.blood_pressure_input_title);
    }

    @OnClick({R.id.back, R.id.btn_save})
    public void onClick(View view) {
        // Drops taps that AntiDoubleUtils treats as repeats, so a quick double tap on save does
        // not post twice.
        if (AntiDoubleUtils.isInvalidClick(view)) return;

        switch (view.getId()) {
            case R.id.back:
                finish();
                break;

            case R.id.btn_save:
                saveData();
                break;
        }
    }

    private void saveData() {
        String highPressure = etHighPressure.getText().toString().trim();
        String lowerPressure = etLowerPressure.getText().toString().trim();
        // Only emptiness is checked after trimming, so both strings are sent exactly as typed, for
        // example "120" and "80".
        if (!TextUtils.isEmpty(highPressure) && !TextUtils.isEmpty(lowerPressure)) {
            showLoding();
            ACache mCache = ACache.get(this);
            // The user id comes from the ACache store under the same key that is used as the
            // request parameter name.
            String id = mCache.getAsString(Content.userId);
            HashMap<String, String> map = new HashMap<>();
            map.put(Content.userId, id);
            // genre "2" marks this as a pressure entry; the blood sugar screen posts genre "1" to
            // the same addBloodDetails endpoint.
            map.put("genre", "2");
            map.put("bloodPressureHigh", highPressure);
            map.put("bloodPressureLow", lowerPressure);
            MyOkHttp.get().postJsonD(BaseUrl.addBloodDetails, map, new JsonResponseHandler() {
                @Override
                public void onFailure(int statusCode, String error_msg) {
                    dismissLoding();
                    ToastUtils.showShort(GlobalApp.getContext(), error_msg);
                }

                @Override
                public void onSuccess(int statusCode, JSONObject response) {
                    dismissLoding();
                    try {
                        // Here the server code is read as a JSON string and compared with "0"; any
                        // other value shows the server's msg text.
                        if (((String) response.get("code")).equals("0")) {
                            ToastUtils.showShort(GlobalApp.getContext(), R.string.save_data_success_title);
                            Intent data = new Intent();
                            // The result intent carries no extras; the caller only learns that a
                            // record was saved.
                            setResult(RESULT_OK, data);
                            finish();
                        } else {
                            ToastUtils.showShort(GlobalApp.getContext(), (String) response.get("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // A missing code or msg key ends up here and shows the generic save
                        // failure text.
                        ToastUtils.showShort(GlobalApp.getContext(), R.string.save_data_failure_title);
                    }
                }

                @Override
                public void onGoLogin(int code, String error_msg) {

                }

                @Override
                public void netError() {

                }
            });

        } else {
            ToastUtils.showShort(InputBloodPressureActivity.this, R.string.please_input_content_hint);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The views are released only after the base class has finished its own teardown.
        mUnbinder.unbind();
    }
}
