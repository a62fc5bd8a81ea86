/*
 * Shows one genre of blood records for the user named in the intent. onCreate finds the views,
 * wires the back and input buttons and reads userId, and only then calls setInit. initView sets
 * the title and starts the first load. Subclasses change the screen only through genre, valueKey,
 * rowText, onInput and the title. getDataList sends userId and genre, then rebuilds the history
 * list and the latest value from the reply. A RESULT_OK return from the input screen triggers
 * another load.
 */
package com.welrevel.znzi.business.Mine.New;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myutil.ToastUtils;
import com.welrevel.znzi.GlobalApp;
import com.welrevel.znzi.R;
import com.welrevel.znzi.base.BaseActivity;
import com.welrevel.znzi.base.BaseUrl;
import com.welrevel.znzi.base.Content;
import com.welrevel.znzi.base.MyJsonResponseHandler;
import com.welrevel.znzi.utils.AntiDoubleUtils;
import com.welrevel.znzi.utils.Utils;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 血糖记录: the latest value and the history of the user's blood sugar records (genre 1, as in
 * InputBloodSugarActivity). New values are entered on InputBloodSugarActivity. BloodOxygenActivity
 * reuses this screen for genre 3.
 */
public class BloodSugarActivity extends BaseActivity {
    /**
     * Request code 11; onActivityResult reloads only for this code.
     */
    private final static int INPUT_UPDATE_CODE = 0x0b;

    /**
     * Package-private, so BloodOxygenActivity in the same package can reach these views and
     * fields.
     */
    Toolbar toolbar;
    TextView centerText;
    TextView tvLatest;
    TextView tvLatestTime;
    TextView tvEmpty;
    EditText etValue;
    Button btnInput;
    ArrayAdapter<String> adapter;
    /** The user whose records are shown, from the caller's Content.userId extra. */
    String userId;
    /** Value of the newest record, handed to the input screen as its start value. */
    String latest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blood_record);
        toolbar = findViewById(R.id.toolbar);
        centerText = findViewById(R.id.centerText);
        tvLatest = findViewById(R.id.tv_latest);
        tvLatestTime = findViewById(R.id.tv_latest_time);
        tvEmpty = findViewById(R.id.tv_empty);
        etValue = findViewById(R.id.et_value);
        btnInput = findViewById(R.id.btn_input);
        // Holds one plain string per record, built in getDataList.
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        ((ListView) findViewById(R.id.lv_history)).setAdapter(adapter);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        // Double taps are filtered before the overridable onInput hook runs.
        btnInput.setOnClickListener(v -> {
            if (!AntiDoubleUtils.isInvalidClick(v)) {
                onInput();
            }
        });
        // Read before setInit, so userId is already set for the first load in initView.
        userId = getIntent().getStringExtra(Content.userId);
        setInit();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(toolbar).init();
    }

    @Override
    protected void initView() {
        super.initView();
        centerText.setText(R.string.mine_blood_sugar_title);
        getDataList();
    }

    /**
     * Sent as the "genre" parameter; "1" selects blood sugar records.
     */
    protected String genre() {
        return "1";
    }

    /** JSON key of the measured value in a record. */
    protected String valueKey() {
        return "bloodSugar";
    }

    /** One history row: the value and the measurement time label chosen on the input screen. */
    protected String rowText(JSONObject item) {
        // A record with value 5.6 shows as "5.6", two spaces, then its remark.
        return item.optString("bloodSugar") + "  " + item.optString("bloodSugarRemark");
    }

    protected void onInput() {
        Intent intent = new Intent(this, InputBloodSugarActivity.class);
        // Null when no record has loaded yet.
        intent.putExtra("data", latest);
        startActivityForResult(intent, INPUT_UPDATE_CODE);
    }

    /** Loads the records, newest first, and shows the first as the latest value. */
    void getDataList() {
        HashMap<String, String> map = new HashMap<>();
        map.put(Content.userId, userId);
        map.put("genre", genre());
        MyOkHttp.get().postJsonD(BaseUrl.getBloodByUserId, map, new MyJsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                // Replies that come back after the screen started finishing, or whose code is not
                // the string "0", are ignored, and the current list stays as it is.
                if (isFinishing() || !"0".equals(response.optString("code"))) {
                    return;
                }
                JSONArray data = response.optJSONArray("data");
                // Clearing everything first keeps a reload from duplicating rows. It also clears a
                // stale latest value when the new list is empty.
                adapter.clear();
                latest = null;
                tvLatest.setText("");
                tvLatestTime.setText("");
                // A missing data array counts as an empty list.
                for (int i = 0; data != null && i < data.length(); i++) {
                    JSONObject item = data.optJSONObject(i);
                    String time = Utils.formatData(item.optString("createTime"));
                    // Each row is rowText, two spaces, then the formatted createTime.
                    adapter.add(rowText(item) + "  " + time);
                    // Relies on the server returning the newest record first.
                    if (i == 0) {
                        latest = item.optString(valueKey());
                        tvLatest.setText(latest);
                        tvLatestTime.setText(time);
                    }
                }
                // The empty label is shown only when no row was added.
                tvEmpty.setVisibility(adapter.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                // A failed request only shows a toast; the rows already shown stay.
                ToastUtils.showShort(GlobalApp.getContext(), R.string.not_find_history_check_network_hint);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled input screen causes no reload.
        if (requestCode == INPUT_UPDATE_CODE && resultCode == RESULT_OK) {
            getDataList();
        }
    }
}
