/*
 * Shows a user's blood pressure history, with the latest reading on top and all records in a list.
 * onCreate reads the user id from the cache and creates mDatas before setInit, and initData hands
 * that list to the adapter. initView triggers getDataList, which posts a request and on success
 * refills the list and switches between the data cards and an empty image. Entering a new reading
 * opens InputBloodPressureActivity, and a RESULT_OK return reloads the list.
 */
package com.welrevel.znzi.business.Mine.New;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.tsy.sdk.acache.ACache;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myutil.ToastUtils;
import com.welrevel.znzi.GlobalApp;
import com.welrevel.znzi.R;
import com.welrevel.znzi.base.BaseActivity;
import com.welrevel.znzi.base.BaseUrl;
import com.welrevel.znzi.base.Content;
import com.welrevel.znzi.base.MyGsonResponseHandler;
import com.welrevel.znzi.business.Mine.adapter.XueyaAdapter;
import com.welrevel.znzi.business.Mine.bean.BloodDetailsListBean;
import com.welrevel.znzi.utils.AntiDoubleUtils;
import com.welrevel.znzi.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * <p>血压详情</p>
 */

public class XueYaInfoActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.centerText)
    TextView centerText;
    @BindView(R.id.tv_xueya_data)
    TextView tvXueYaData;
    @BindView(R.id.tv_data_time)
    TextView tvDataTime;
    @BindView(R.id.rl)
    RecyclerView rl;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.cv_history_data_rely)
    CardView cvHistoryDataRely;
    @BindView(R.id.ll_new_data_rely)
    LinearLayout llNewDataRely;
    private Unbinder unbinder;
    private XueyaAdapter xueyaAdapter;


    /**
     * Request code 0x0b (11), checked in onActivityResult to recognise the input screen's result.
     */
    private final static int INPUT_UPDATE_CODE = 0x0b;
    /**
     * Read once in onCreate from ACache; it is null if no user id was stored, and it is sent
     * unchanged in the request.
     */
    private String userID;
    /**
     * Shared by reference with the adapter, so it is cleared and refilled in place rather than
     * replaced.
     */
    List<BloodDetailsListBean.DataBean> mDatas;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xue_ya_info);
        unbinder = ButterKnife.bind(this);

        userID = ACache.get(this).getAsString(Content.userId);

        // Created before setInit because initData passes this list to the adapter.
        mDatas = new ArrayList<>();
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
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rl.setLayoutManager(layoutManager);
        xueyaAdapter = new XueyaAdapter(mDatas, this);
        rl.setAdapter(xueyaAdapter);
    }

    @Override
    protected void initView() {
        super.initView();
        centerText.setText(R.string.blood_pressure_title);

        getDataList();
    }

    public void getDataList() {
        HashMap<String, String> map = new HashMap<>();
        map.put(Content.userId, userID);
        map.put("genre", "2");

        MyOkHttp.get().postJsonD(BaseUrl.getBloodByUserId, map, new MyGsonResponseHandler<BloodDetailsListBean>() {

            @Override
            public void onFailure(int statusCode, String error_msg) {
                // A failed request only shows a toast; the list and cards keep what they showed
                // before.
                ToastUtils.showShort(GlobalApp.getContext(), R.string.not_find_history_check_network_hint);
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(int statusCode, BloodDetailsListBean response) {
                // Only a "0" code updates the screen; any other code leaves it unchanged and shows
                // no message.
                if ("0".equals(response.getCode())) {
                    // View changes are posted to the UI thread, since views may only be touched
                    // there.
                    runOnUiThread(() -> {
                        // Views are unbound once the screen is destroyed; a late response is dropped.
                        if (cvHistoryDataRely == null) {
                            return;
                        }
                        // A non-empty result shows the history and latest cards and hides the
                        // empty image; an empty result does the reverse.
                        if (response.getData().size() != 0) {
                            mDatas.clear();
                            mDatas.addAll(response.getData());
                            xueyaAdapter.notifyDataSetChanged();
                            cvHistoryDataRely.setVisibility(View.VISIBLE);
                            llNewDataRely.setVisibility(View.VISIBLE);
                            ivEmpty.setVisibility(View.GONE);
                            // The first element is shown as the latest reading. For example, a
                            // high of 120 and a low of 80 display as "120/80".
                            BloodDetailsListBean.DataBean dataBean = response.getData().get(0);
                            tvXueYaData.setText(dataBean.getBloodPressureHigh() + "/" + dataBean.getBloodPressureLow());
                            tvDataTime.setText(Utils.formatData(dataBean.getCreateTime()));
                        } else {
                            cvHistoryDataRely.setVisibility(View.GONE);
                            llNewDataRely.setVisibility(View.GONE);
                            ivEmpty.setVisibility(View.VISIBLE);
                        }
                    });
                }
            }
        });
    }

    @OnClick({R.id.back, R.id.btn_input_xy})
    public void onClick(View view) {
        // Taps that AntiDoubleUtils flags as invalid are ignored before any case runs.
        if (AntiDoubleUtils.isInvalidClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_input_xy:
                Intent intent = new Intent(this, InputBloodPressureActivity.class);
                // Started for a result so that the list can reload once a reading is saved.
                startActivityForResult(intent, INPUT_UPDATE_CODE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only on RESULT_OK for this request code; a cancelled input leaves the list as it
        // is.
        if (requestCode == INPUT_UPDATE_CODE && resultCode == RESULT_OK) {
            getDataList();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // After this the bound view fields are null, which is why the response callback checks
        // cvHistoryDataRely first.
        unbinder.unbind();
    }
}
