/*
 * Searches doctors by name and returns the chosen one to the calling screen as an activity result.
 * The trimmed keyword, the user id and the reportType from the launch intent go to the like-list
 * request, and the reply fills the adapter along with a parallel list of ids. Tapping a row runs
 * the service-hours check, which may ask for confirmation first, and then a validity request for
 * that doctor and reportType. Only a zero code from that request sets RESULT_OK with the doctor's
 * id, name and price and closes the page.
 */
package com.welrevel.znzi.business.Interpret.New.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myutil.StringUtils;
import com.tsy.sdk.myutil.ToastUtils;
import com.welrevel.znzi.GlobalApp;
import com.welrevel.znzi.R;
import com.welrevel.znzi.base.BaseActivity;
import com.welrevel.znzi.base.BaseUrl;
import com.welrevel.znzi.base.Content;
import com.welrevel.znzi.base.MyJsonResponseHandler;
import com.welrevel.znzi.business.Interpret.New.adapter.SearchDoctorAdapter;
import com.welrevel.znzi.business.Interpret.New.bean.AnlyzeDoctorLikeBean;
import com.welrevel.znzi.utils.AntiDoubleUtils;
import com.welrevel.znzi.utils.Utils;
import com.welrevel.znzi.widget.CommonAlertDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 搜索医生：按名字搜索，选中后把医生 id、名字、价格返回给选择医生页面
 */
public class InterpretDailySearchDoctorActivity extends BaseActivity {
    private Toolbar toolbar;
    private EditText etSearch;
    private SearchDoctorAdapter adapter;
    //搜索结果的医生 id，与列表一一对应
    private List<String> doctorIds = new ArrayList<>();
    private String reportType;
    /**
     * Created on first need and then reused, so each later hint only changes the content and the
     * listener.
     */
    private CommonAlertDialog commonAlertDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interpret_daily_search_doctor);
        toolbar = findViewById(R.id.toolbar);
        etSearch = findViewById(R.id.etSearch);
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
        reportType = getIntent().getStringExtra(Content.reportType);
        // reportType is required by the validity request, so without it the page closes.
        if (StringUtils.isEmpty(reportType)) {
            ToastUtils.showShort(GlobalApp.getContext(), R.string.unknown_error_text);
            finish();
        }
    }

    @Override
    protected void initView() {
        super.initView();
        ((TextView) findViewById(R.id.centerText)).setText(R.string.search_doctor_title);
        RecyclerView rvSearchDoctor = findViewById(R.id.rvSearchDoctor);
        rvSearchDoctor.setLayoutManager(new LinearLayoutManager(this));
        // Starts empty; rows appear only after the first successful search.
        adapter = new SearchDoctorAdapter(this, new ArrayList<>());
        // The click gives a row position, and doctorIds.get(position) relies on the latest
        // successful search having filled doctorIds in the same order as the adapter's list.
        adapter.setOnItemClickListener((position, bean) -> checkServiceTime(doctorIds.get(position), bean));
        rvSearchDoctor.setAdapter(adapter);
    }

    @Override
    protected void setListener() {
        super.setListener();
        findViewById(R.id.back).setOnClickListener(v -> finish());
        findViewById(R.id.tvSearch).setOnClickListener(v -> {
            // Repeated taps in quick succession are dropped, so one click sends one request.
            if (AntiDoubleUtils.isInvalidClick(v)) return;
            search();
        });
        // Returning true for IME_ACTION_SEARCH consumes the action so the keyboard's default
        // handling does not also run; any other action returns false and keeps the default.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
                return true;
            }
            return false;
        });
    }

    private void search() {
        // Trimmed, so a keyword of only spaces counts as empty and no request is sent.
        String keyword = etSearch.getText().toString().trim();
        if (StringUtils.isEmpty(keyword)) {
            ToastUtils.showShort(GlobalApp.getContext(), R.string.search_doctor_hint);
            return;
        }
        // The loading view is dismissed first in both callbacks, so it comes down whatever the
        // reply.
        showLoding();
        HashMap<String, String> params = new HashMap<>();
        params.put(Content.userId, GlobalApp.getInstance().getUserid());
        params.put("name", keyword);
        params.put(Content.reportType, reportType);
        MyOkHttp.get().postJsonD(BaseUrl.getAnlyzeDoctorLikeList, params, new MyJsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                dismissLoding();
                // The reply can arrive after the user has left, and returning here leaves the
                // adapter of a closing page alone.
                if (isFinishing()) return;
                // A missing code reads as -1, so a reply without one counts as a failure and its
                // msg is shown.
                if (response.optInt("code", -1) != 0) {
                    ToastUtils.showShort(GlobalApp.getContext(), response.optString("msg"));
                    return;
                }
                JSONArray array = response.optJSONArray("doctorList");
                ArrayList<AnlyzeDoctorLikeBean.DoctorListBean> doctors = new ArrayList<>();
                // Ids are cleared only on a successful reply, so after a failed search the old
                // rows and their ids stay in step.
                doctorIds.clear();
                Gson gson = new Gson();
                // A null doctorList means zero iterations, so the adapter gets an empty list and
                // the empty-result toast appears.
                for (int i = 0; array != null && i < array.length(); i++) {
                    JSONObject item = array.optJSONObject(i);
                    // Each item is parsed into the bean by Gson, and its id is read separately
                    // from the same JSON object; an item with no id gives an empty string from
                    // optString.
                    doctors.add(gson.fromJson(item.toString(), AnlyzeDoctorLikeBean.DoctorListBean.class));
                    doctorIds.add(item.optString("id"));
                }
                adapter.setDoctorList(doctors);
                if (doctors.isEmpty()) {
                    ToastUtils.showShort(GlobalApp.getContext(), R.string.search_doctor_empty);
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                dismissLoding();
                ToastUtils.showShort(GlobalApp.getContext(), getString(R.string.state_load_error) + ", " + error_msg);
            }
        });
    }

    /**
     * Same rule as the other doctor pickers: outside service hours, or in the last hour, the user
     * confirms first. Empty hours fall back to 0900 to 2300.
     */
    private void checkServiceTime(String doctorId, AnlyzeDoctorLikeBean.DoctorListBean bean) {
        String startTime = StringUtils.isEmpty(bean.getStartTime()) ? "0900" : bean.getStartTime();
        String endTime = StringUtils.isEmpty(bean.getEndTime()) ? "2300" : bean.getEndTime();
        // Any exception from the time helpers is only printed, so a bad time string leaves the tap
        // with no dialog and no request.
        try {
            // The last-hour check is only reached for times inside the service hours, so outside
            // hours always shows the first hint; only a time inside the hours can skip both hints
            // and go straight to the validity check.
            if (!Utils.isWithInServiceHours(startTime, endTime)) {
                showHintDialog(doctorId, bean, getString(R.string.service_time_hint_01));
            } else if (Utils.isWithInOneHourBeforeEnd(startTime, endTime)) {
                showHintDialog(doctorId, bean, getString(R.string.service_time_hint_02));
            } else {
                checkDoctorValidity(doctorId, bean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Confirming runs the same validity check that a direct selection would; cancelling does
     * nothing and leaves the user on the results.
     */
    private void showHintDialog(String doctorId, AnlyzeDoctorLikeBean.DoctorListBean bean, String contentHint) {
        if (commonAlertDialog == null) {
            commonAlertDialog = new CommonAlertDialog(mContext);
            commonAlertDialog.setCancel(getString(R.string.service_time_menu_cancel));
            commonAlertDialog.setOk(getString(R.string.service_time_menu_ok));
        }
        commonAlertDialog.setContent(contentHint);
        // The listener is replaced on every call, so a reused dialog confirms the doctor from the
        // latest tap rather than an earlier one.
        commonAlertDialog.setMakeSureClickListener(new CommonAlertDialog.MakeSureClickListener() {
            @Override
            public void SureClick() {
                checkDoctorValidity(doctorId, bean);
            }

            @Override
            public void CancelClick() {
            }
        });
        commonAlertDialog.show();
    }

    private void checkDoctorValidity(String doctorId, AnlyzeDoctorLikeBean.DoctorListBean bean) {
        showLoding();
        HashMap<String, String> params = new HashMap<>();
        // Only doctorId and reportType are sent; the user id is not part of this check.
        params.put(Content.doctorId, doctorId);
        params.put(Content.reportType, reportType);
        MyOkHttp.get().postJsonD(BaseUrl.examineDoctorUnscrambleState, params, new MyJsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                dismissLoding();
                // On success the id, name and price go back as strings in the result intent, under
                // the same Content keys the caller reads.
                if (response.optInt("code", -1) == 0) {
                    Intent intent = new Intent();
                    intent.putExtra(Content.doctorId, doctorId);
                    intent.putExtra(Content.doctorName, bean.getName());
                    intent.putExtra(Content.doctorPrice, bean.getAnlyzePrice());
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    // A non-zero code keeps the page open with the server msg, so the user can
                    // pick another doctor.
                    ToastUtils.showShort(GlobalApp.getContext(), response.optString("msg"));
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                dismissLoding();
                ToastUtils.showShort(GlobalApp.getContext(), getString(R.string.state_load_error) + ", " + error_msg);
            }
        });
    }
}
