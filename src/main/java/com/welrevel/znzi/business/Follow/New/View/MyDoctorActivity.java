/*
 * Shows one doctor list at a time under three tabs, rebuilding the adapter and reloading from the
 * server on each tab change. showType records the current type, clears the shared list and starts
 * the request. getDoctorList picks the URL from the type and ignores successful replies for a tab
 * that is no longer current. Every row shares one ask action that opens
 * InterpretSelectTypeActivity with ids read from ACache.
 */
package com.welrevel.znzi.business.Follow.New.View;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tsy.sdk.acache.ACache;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myutil.ToastUtils;
import com.welrevel.znzi.GlobalApp;
import com.welrevel.znzi.R;
import com.welrevel.znzi.base.BaseActivity;
import com.welrevel.znzi.base.BaseUrl;
import com.welrevel.znzi.base.Content;
import com.welrevel.znzi.base.MyJsonResponseHandler;
import com.welrevel.znzi.business.Follow.New.adapter.MyDoctorListAdapter;
import com.welrevel.znzi.business.Follow.bean.MyDoctorListBean;
import com.welrevel.znzi.business.Interpret.New.view.InterpretSelectTypeActivity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 我的医生: tabs matching the MyDoctorListAdapter modes 0 my doctors (getMyDoctorList), 1 doctors
 * I follow (getAttentionDoctor), 2 doctors following me (getDoctorAttention). Each list is read
 * from the "data" array of the reply. "Ask" on a row starts the daily-report interpretation.
 */
public class MyDoctorActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.centerText)
    TextView centerText;
    @BindView(R.id.tl_doctor)
    TabLayout tlDoctor;
    @BindView(R.id.rv_doctor)
    RecyclerView rvDoctor;

    /**
     * Shared backing list handed to each new adapter; it is cleared before each adapter is made,
     * so a new tab starts with no rows.
     */
    private final List<MyDoctorListBean.DataBean> doctorList = new ArrayList<>();
    private MyDoctorListAdapter adapter;
    /**
     * The tab currently shown; getDoctorList compares each reply's listType with it.
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_doctor);
        ButterKnife.bind(this);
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
        centerText.setText(R.string.my_doctor_title);
        rvDoctor.setLayoutManager(new LinearLayoutManager(this));
        // Tabs are added in the order of the adapter modes, so a tab position is used directly as
        // the list type.
        tlDoctor.addTab(tlDoctor.newTab().setText(R.string.my_doctor_tab_all));
        tlDoctor.addTab(tlDoctor.newTab().setText(R.string.my_doctor_tab_followed));
        tlDoctor.addTab(tlDoctor.newTab().setText(R.string.my_doctor_tab_follow_me));
        // Only a new selection reloads; reselecting the current tab does nothing.
        tlDoctor.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showType(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // The listener was attached after the tabs were added, so the first tab's initial
        // selection never reached it; tab 0 is therefore loaded here by hand.
        showType(0);
    }

    private void showType(int type) {
        this.type = type;
        doctorList.clear();
        // A fresh adapter is built because the list mode is given only at construction.
        adapter = new MyDoctorListAdapter(this, doctorList, type);
        adapter.setListener(new MyDoctorListAdapter.OnMyDoctorItemClickListener() {
            @Override
            public void askTA() {
                // The ids are read from ACache at tap time, while the list request uses the
                // GlobalApp user id.
                ACache aCache = ACache.get(mContext);
                Intent intent = new Intent(mContext, InterpretSelectTypeActivity.class);
                intent.putExtra(Content.userId, aCache.getAsString(Content.userId));
                intent.putExtra(Content.deviceId, aCache.getAsString(Content.deviceId));
                intent.putExtra(Content.orderType, "dayType");
                startActivity(intent);
            }
        });
        rvDoctor.setAdapter(adapter);
        getDoctorList(type);
    }

    private void getDoctorList(final int listType) {
        HashMap<String, String> params = new HashMap<>();
        params.put(Content.userId, GlobalApp.getInstance().getUserid());
        params.put(Content.AppId, Content.APPID);
        // Types 1 and 2 have their own URL; 0 and any other value fall back to getMyDoctorList.
        String url = listType == 1 ? BaseUrl.getAttentionDoctor
                : listType == 2 ? BaseUrl.getDoctorAttention : BaseUrl.getMyDoctorList;
        showLoding();
        MyOkHttp.get().getJson(url, params, "", new MyJsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                // Dismissed before the stale check, so the dialog also closes for a reply that is
                // dropped.
                dismissLoding();
                // A reply for a tab that is no longer shown is dropped.
                if (listType != type) {
                    return;
                }
                // A missing code counts as -1: the reply's msg is toasted and the list stays empty
                // from the clear in showType.
                if (response.optInt("code", -1) != 0) {
                    ToastUtils.showShort(mContext, response.optString("msg"));
                    return;
                }
                JSONArray data = response.optJSONArray("data");
                List<MyDoctorListBean.DataBean> list = new ArrayList<>();
                // Without a data array the adapter gets an empty list. Otherwise Gson maps the
                // array through a TypeToken, which keeps the DataBean element type at runtime.
                if (data != null) {
                    list = new Gson().fromJson(data.toString(),
                            new TypeToken<List<MyDoctorListBean.DataBean>>() {
                            }.getType());
                }
                // Uses the adapter built for this tab, since the stale check above has confirmed
                // listType still equals type.
                adapter.updateListBean(list);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                // This path has no stale check, so an error from a request for an earlier tab is
                // still toasted.
                dismissLoding();
                ToastUtils.showShort(mContext, error_msg);
            }
        });
    }

    @OnClick(R.id.back)
    public void onClick(View view) {
        finish();
    }
}
