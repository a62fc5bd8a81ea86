/*
 * Records a blood sugar reading picked on a linear ruler, together with a measuring time chosen
 * from a server-supplied grid. initData reads an optional starting value from the intent, sets up
 * the ruler running from 0 to 25 in 0.1 steps, and builds a four-column grid that is filled
 * asynchronously by getTimeStatus. That request replaces the time list and preselects the entry
 * the server reports. The ruler's callback keeps the field data in step with the current value,
 * and a tap on save checks that both a value and a time are present before sending them with genre
 * "1". A successful save returns RESULT_OK and closes the screen.
 */
package com.welrevel.znzi.business.Mine.New;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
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
import com.welrevel.znzi.business.Mine.adapter.InputTimeAdapter;
import com.welrevel.znzi.business.Mine.bean.BloodDetailsListBean;
import com.welrevel.znzi.business.pay.adapter.GridSpacingItemDecoration;
import com.welrevel.znzi.layoutManager.MyGridLayoutManager;

import fy.library.views.linearrulerview.FloatDataProvider;
import fy.library.views.linearrulerview.LinearRulerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class InputBloodSugarActivity extends BaseActivity {
    /**
     * Used both for the grid columns and for the spacing decoration, so the two stay aligned.
     */
    private static final int SPAN_COUNT = 4;
    /**
     * Number of ruler steps; with 0.1 per step, 250 steps reach 25.0, for 251 ticks in all.
     */
    private static final int RULER_MAX_VALUE = 250;

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.centerText)
    TextView centerText;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_text)
    EditText etText;
    @BindView(R.id.tv_xt_data)
    TextView tvXTData;
    @BindView(R.id.ruler)
    LinearRulerView ruler;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btn_save)
    Button btnSave;
    private Unbinder mUnbinder;

    //数据
    float data;//血糖尺数值
    /**
     * Optional starting value from the launching intent, parsed as a float.
     */
    private String intentData;//intent 传入血糖尺数值
    /**
     * Null until the status list loads or the user taps a cell; save refuses to proceed while it
     * is null.
     */
    private BloodDetailsListBean.BloodListBean bloodListBean;   // 当前选中的测量时刻状态
    /**
     * Shared with the adapter by reference, so clear and addAll followed by notify refresh the
     * grid without a new adapter.
     */
    private List<BloodDetailsListBean.BloodListBean> mTimeStatus;   // 测量时刻状态列表

    private InputTimeAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_blood_sugar);
        mUnbinder = ButterKnife.bind(this);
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

        //get intent data
        Intent intent = getIntent();
        if (intent != null) {
            intentData = intent.getStringExtra("data");
        }

        //配置血糖尺
        ruler.setData(new MyFloatDataProvider());

        //设置血糖尺当前位置
        if (StringUtils.isEmpty(intentData)) {
            // With no intent value the ruler starts at 10.
            ruler.setCurrentValue(10);
        } else {
            // A value outside 0 to 25 lies off the ruler's range, so the screen closes instead of
            // showing it; for example "30" finishes at once.
            if (Float.parseFloat(intentData) > 25 || Float.parseFloat(intentData) < 0) {
                finish();
                return;
            }
            ruler.setCurrentValue(Float.parseFloat(intentData));
        }

        // 配置测量时刻选择列表
        mTimeStatus = new ArrayList<>();
        adapter = new InputTimeAdapter(this, mTimeStatus);
        MyGridLayoutManager manager = new MyGridLayoutManager(mContext, SPAN_COUNT);
        // Scrolling is turned off so the grid sits inside the page at its full height.
        manager.setScrollEnabled(false);
        // A tap moves the highlight to that cell, redraws the grid and remembers the chosen time
        // for saving.
        adapter.setListener((position, bean) -> {
            adapter.setClickPos(position);
            adapter.notifyDataSetChanged();
            bloodListBean = mTimeStatus.get(position);
        });
        // Spacing is 17dp converted to pixels for the current screen density.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(SPAN_COUNT, DeviceUtils.dip2px(mContext, 17), false));
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        // Runs asynchronously; until it succeeds the list is empty and save shows the not-loaded
        // hint.
        getTimeStatus();// 获取用户输入历史记录
    }

    // 获取用户输入历史记录
    private void getTimeStatus() {
        ACache mCache = ACache.get(this);
        String id = mCache.getAsString(Content.userId);
        HashMap<String, String> map = new HashMap<>();
        map.put(Content.userId, id);
        // genre "1" asks for the blood sugar data, matching the genre used when saving.
        map.put("genre", "1");
        MyOkHttp.get().getJson(BaseUrl.getBloodByUserId, map, "", new MyGsonResponseHandler<BloodDetailsListBean>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(int statusCode, BloodDetailsListBean bean) {
                // For any other code the list and selection are left as they were, with no
                // message.
                if ("0".equals(bean.getCode())) {
                    // 获取状态成功
                    mTimeStatus.clear();
                    mTimeStatus.addAll(bean.getBloodList());
                    // bloodPresent is 1-based while the list is 0-based; for example "3" selects
                    // index 2, the third cell.
                    int clickPos = Integer.parseInt(bean.getBloodPresent()) - 1;
                    bloodListBean = mTimeStatus.get(clickPos);
                    adapter.setClickPos(clickPos);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                ToastUtils.showShort(GlobalApp.getContext(), error_msg);
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        centerText.setText(R.string.blood_sugar_input_title);
    }

    @OnClick({R.id.back, R.id.btn_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;

            case R.id.btn_save:
                // Both a chosen time and a loaded list are needed, since saveBloodValue reads the
                // chosen bean's value and label.
                if (bloodListBean == null || mTimeStatus.size() <= 0) {
                    ToastUtils.showShort(GlobalApp.getContext(), R.string.blood_sugar_not_load_status_list_hint);
                } else {
                    //提交数据
                    saveBloodValue();
                }
                break;
        }
    }

    // 提交血糖值记录
    private void saveBloodValue() {
        // A zero reading is refused whether the ruler never reported a value or the user picked
        // the 0 tick.
        if (data == 0) {
            ToastUtils.showShort(GlobalApp.getContext(), R.string.blood_sugar_input_hint_01);
        } else {
            if (bloodListBean == null && mTimeStatus.size() == 0) {
                ToastUtils.showShort(GlobalApp.getContext(), R.string.blood_sugar_input_hint_02);
            } else {
                showLoding();
                ACache mCache = ACache.get(this);
                String id = mCache.getAsString(Content.userId);
                HashMap<String, String> map = new HashMap<>();
                map.put(Content.userId, id);
                map.put("genre", "1");
                // The float is sent in its default string form, for example "6.5".
                map.put("bloodSugar", String.valueOf(data));
                // The chosen time is sent both as its id (value) and as its display text (label).
                map.put("bloodSugarId", bloodListBean.getValue());
                map.put("bloodSugarRemark", bloodListBean.getLabel());
                MyOkHttp.get().getJson(BaseUrl.addBloodDetails, map, "", new MyJsonResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, JSONObject response) {
                        dismissLoding();
                        try {
                            // In this response the code is read as an int, and only 0 counts as
                            // success.
                            if (response.getInt("code") == 0) {
                                // 提交成功
                                ToastUtils.showShort(GlobalApp.getContext(), R.string.save_data_success_title);
                                Intent intent = new Intent();
                                setResult(RESULT_OK, intent);
                                finish();
                            } else {
                                // 提交失败
                                ToastUtils.showShort(GlobalApp.getContext(), R.string.save_data_failure_title);
                            }
                        } catch (JSONException e) {
                            // The loading indicator has already been dismissed, so a malformed
                            // response leaves the screen usable without a message.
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
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Views are released after the base class teardown so nothing later in this class touches
        // them.
        mUnbinder.unbind();
    }

    /**
     * 血糖值选择尺
     */
    private class MyFloatDataProvider extends FloatDataProvider {
        /**
         * Runs on each ruler move, updating the reading to be saved and the text shown above the
         * ruler.
         */
        @Override
        public void onValueChange(float selectedValue) {
            data = selectedValue;
            tvXTData.setText(String.valueOf(selectedValue));
        }

        @NonNull
        @Override
        public List<Float> providerFloatData() {
            // This local list shadows the outer data field inside this method only.
            List<Float> data = new ArrayList<>();
            float pos = 0;
            // Builds the ticks by adding 0.1f on each step instead of multiplying, so later ticks
            // carry accumulated float rounding; the loop adds 251 values starting at 0.
            for (int n = 0; n <= RULER_MAX_VALUE; n++) {
                data.add(pos);
                pos = pos + 0.1f;
            }
            return data;
        }
    }
}
