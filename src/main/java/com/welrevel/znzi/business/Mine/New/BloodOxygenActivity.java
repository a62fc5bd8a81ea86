/*
 * Reuses the blood record screen by overriding its hooks: the title, genre "3", the value key, the
 * row text and the input action. Instead of opening an input screen, onInput posts the typed value
 * to addBloodDetails and then reloads the list through the inherited getDataList.
 */
package com.welrevel.znzi.business.Mine.New;

import android.view.View;

import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myutil.StringUtils;
import com.tsy.sdk.myutil.ToastUtils;
import com.welrevel.znzi.GlobalApp;
import com.welrevel.znzi.R;
import com.welrevel.znzi.base.BaseUrl;
import com.welrevel.znzi.base.Content;
import com.welrevel.znzi.base.MyJsonResponseHandler;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 血氧记录: the blood sugar screen for blood oxygen (genre 3, after 1 = sugar and 2 = pressure).
 * There is no separate input screen, so the value is typed here and saved with addBloodDetails.
 */
public class BloodOxygenActivity extends BloodSugarActivity {

    @Override
    protected void initView() {
        super.initView();
        centerText.setText(R.string.mine_blood_oxygen_title);
        // The inline value field is made visible here; the sugar screen leaves it as the layout
        // sets it.
        etValue.setVisibility(View.VISIBLE);
    }

    @Override
    protected String genre() {
        return "3";
    }

    @Override
    protected String valueKey() {
        return "bloodOxygen";
    }

    @Override
    protected String rowText(JSONObject item) {
        // A stored value of 98 shows as "98%", and the base class then appends two spaces and the
        // time.
        return item.optString("bloodOxygen") + "%";
    }

    @Override
    protected void onInput() {
        // The text is trimmed, and an empty result shows a hint and sends no request.
        String value = etValue.getText().toString().trim();
        if (StringUtils.isEmpty(value)) {
            ToastUtils.showShort(GlobalApp.getContext(), R.string.mine_blood_oxygen_input_hint);
            return;
        }
        // Both callbacks dismiss the loading view, so it never stays up after a reply.
        showLoding();
        HashMap<String, String> map = new HashMap<>();
        map.put(Content.userId, userId);
        map.put("genre", genre());
        map.put("bloodOxygen", value);
        MyOkHttp.get().getJson(BaseUrl.addBloodDetails, map, "", new MyJsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                dismissLoding();
                // The code is read as an int with a default of -1, so 0 or "0" counts as success
                // and a missing code counts as failure.
                if (0 == response.optInt("code", -1)) {
                    ToastUtils.showShort(GlobalApp.getContext(), R.string.save_data_success_title);
                    // The field is cleared and the list reloaded, so the new record shows as the
                    // latest value.
                    etValue.setText("");
                    getDataList();
                } else {
                    ToastUtils.showShort(GlobalApp.getContext(), R.string.save_data_failure_title);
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
