/*
 * Shows a VIP service screen: the user's avatar, name and VIP validity date, plus two grids of
 * icon-and-title items that describe the services. Intent extras supply the user id and the number
 * of VIP days. initData builds the two fixed lists, and initView requests the user's profile over
 * HTTP and attaches the grids. A successful response is stored in personInfoBean and signalled
 * through handler with what 1, and showUserInfo then fills the header. unbinder also serves as a
 * liveness flag: onDestroy clears it, so a late message leaves the views alone. Both clickable
 * views close the screen.
 */
package com.welrevel.znzi.business.pay.New;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myutil.DeviceUtils;
import com.tsy.sdk.myutil.ToastUtils;
import com.welrevel.znzi.GlobalApp;
import com.welrevel.znzi.R;
import com.welrevel.znzi.base.BaseActivity;
import com.welrevel.znzi.base.BaseUrl;
import com.welrevel.znzi.base.Content;
import com.welrevel.znzi.base.MyGsonResponseHandler;
import com.welrevel.znzi.business.loginAndRegister.bean.PersonInfoBean;
import com.welrevel.znzi.business.pay.adapter.GridSpacingItemDecoration;
import com.welrevel.znzi.business.pay.adapter.ServiceExplainAdapter;
import com.welrevel.znzi.business.pay.bean.ServiceExplainBean;
import com.welrevel.znzi.layoutManager.MyGridLayoutManager;
import com.welrevel.znzi.utils.AntiDoubleUtils;
import com.welrevel.znzi.utils.Utils;
import com.welrevel.znzi.view.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class VipServiceActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.centerText)
    TextView centerText;
    @BindView(R.id.iv_user_icon)
    CircleImageView ivUserIcon;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.iv_vip_badge)
    ImageView ivVipBadge;
    @BindView(R.id.tv_vip_days)
    TextView tvVipDays;
    @BindView(R.id.rv_big_data)
    RecyclerView rvBigData;
    @BindView(R.id.rv_disease_screen)
    RecyclerView rvDiseaseScreen;
    @BindView(R.id.btn_action)
    Button btnAction;

    /**
     * Non-null from onCreate's bind until onDestroy; the handler reads it to decide whether views
     * may still be touched.
     */
    private Unbinder unbinder;
    /**
     * Raw "vipDays" intent extra, parsed to an int only in showUserInfo when the validity date is
     * built.
     */
    private String vipDays;
    private String userId;
    /**
     * Written by the HTTP success callback and read later by showUserInfo on the handler's thread.
     */
    private PersonInfoBean personInfoBean;
    /**
     * Eight fixed entries for the big-data grid and six for the disease-screen grid, filled once
     * in initData.
     */
    private List<ServiceExplainBean> bigDataExplainList;
    private List<ServiceExplainBean> diseaseScreenExplainList;

    /**
     * The handler is created while the activity is constructed, so messages run on the main
     * thread. Once the activity is finishing or destroyed, a message is only logged and no view is touched.
     */
    Handler handler = new Handler(message -> {
        if (isFinishing() || unbinder == null){
            Log.e("VipService", "Activity is Finishing!");
        }else {
            if (message.what == 1) {
                showUserInfo();
            }
        }
        // Returning false lets the Handler's own handleMessage run as well, which does nothing
        // here because it is not overridden.
        return false;
    });

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_service);
        // unbinder must be set before setInit runs, because the handler treats a null unbinder as
        // a destroyed screen.
        unbinder = ButterKnife.bind(this);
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
        centerText.setText(R.string.vip_title);
        Intent intent = getIntent();
        if (intent != null){
            // Both extras stay null when the intent lacks them; userId is then sent as a null
            // request value.
            userId = intent.getStringExtra(Content.userId);
            vipDays = intent.getStringExtra("vipDays");
        }
        // Each list pairs a mipmap icon with a title string, in display order.
        bigDataExplainList = new ArrayList<>();
        diseaseScreenExplainList = new ArrayList<>();

        bigDataExplainList.add(new ServiceExplainBean(R.mipmap.icon_vip_pic_v1, getResources().getString(R.string.big_data_explain_item_01_title)));
        bigDataExplainList.add(new ServiceExplainBean(R.mipmap.icon_vip_pic_v2, getResources().getString(R.string.big_data_explain_item_02_title)));
        bigDataExplainList.add(new ServiceExplainBean(R.mipmap.icon_vip_pic_v3, getResources().getString(R.string.big_data_explain_item_03_title)));
        bigDataExplainList.add(new ServiceExplainBean(R.mipmap.icon_vip_pic_v4, getResources().getString(R.string.big_data_explain_item_04_title)));
        bigDataExplainList.add(new ServiceExplainBean(R.mipmap.icon_vip_pic_v5, getResources().getString(R.string.big_data_explain_item_05_title)));
        bigDataExplainList.add(new ServiceExplainBean(R.mipmap.icon_vip_pic_v6, getResources().getString(R.string.big_data_explain_item_06_title)));
        bigDataExplainList.add(new ServiceExplainBean(R.mipmap.icon_vip_pic_v7, getResources().getString(R.string.big_data_explain_item_07_title)));
        bigDataExplainList.add(new ServiceExplainBean(R.mipmap.icon_vip_pic_v8, getResources().getString(R.string.big_data_explain_item_08_title)));

        diseaseScreenExplainList.add(new ServiceExplainBean(R.mipmap.icon_vip_pic_v9, getResources().getString(R.string.disease_screen_explain_item_01_title)));
        diseaseScreenExplainList.add(new ServiceExplainBean(R.mipmap.icon_vip_pic_v10, getResources().getString(R.string.disease_screen_explain_item_02_title)));
        diseaseScreenExplainList.add(new ServiceExplainBean(R.mipmap.icon_vip_pic_v11, getResources().getString(R.string.disease_screen_explain_item_03_title)));
        diseaseScreenExplainList.add(new ServiceExplainBean(R.mipmap.icon_vip_pic_v12, getResources().getString(R.string.disease_screen_explain_item_04_title)));
        diseaseScreenExplainList.add(new ServiceExplainBean(R.mipmap.icon_vip_pic_v13, getResources().getString(R.string.disease_screen_explain_item_05_title)));
        diseaseScreenExplainList.add(new ServiceExplainBean(R.mipmap.icon_vip_pic_v14, getResources().getString(R.string.disease_screen_explain_item_06_title)));
    }

    @Override
    protected void initView() {
        super.initView();
        // The request is sent first, but its result only shows up later through the handler, so
        // the grids are set up without waiting for it.
        getUserInfo();
        // Relies on initData having filled both lists already, since the adapters receive these
        // exact list objects.
        initBigDataList();
        initDiseaseScreenList();
    }

    @OnClick({R.id.back, R.id.btn_action})
    public void onClick(View view) {
        // AntiDoubleUtils adds a second repeat-click check on top of the binding's debouncing
        // listener.
        if (AntiDoubleUtils.isInvalidClick(view)) return;
        switch (view.getId()) {
            // Both the back icon and the action button simply close the activity.
            case R.id.back:
                finish();
                break;
            case R.id.btn_action:
                finish();
                break;
        }
    }

    /**
     * @description 获取用户信息
     * */
    private void getUserInfo() {
        HashMap<String, String> map = new HashMap<>();
        map.put(Content.userId, userId);
        map.put(Content.AppId, Content.APPID);
        // The empty third argument is passed to MyOkHttp unchanged; the response is parsed into a
        // PersonInfoBean.
        MyOkHttp.get().getJson(BaseUrl.getUserInfo, map, "", new MyGsonResponseHandler<PersonInfoBean>() {
            @Override
            public void onSuccess(int statusCode, PersonInfoBean personBeans) {
                // A code of 0 counts as success; any other code shows the server's msg as a toast
                // and leaves personInfoBean unchanged.
                if (personBeans.getCode() == 0){
                    personInfoBean = personBeans;
                    // The view update is posted to handler instead of done here, so the finishing
                    // check in the handler runs before any view is touched.
                    Message message = new Message();
                    message.what = 1;
                    handler.sendMessage(message);
                }else{
                    ToastUtils.showShort(GlobalApp.getContext(), personBeans.getMsg());
                }

            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                // Transport failures only show a toast with the error text; the header keeps its
                // layout defaults.
                ToastUtils.showShort(GlobalApp.getContext(), error_msg);
            }
        });
    }

    /**
     * @description 显示用户信息
     * */
    private void showUserInfo(){
        // Skips all header updates if no profile arrived or it has no data section.
        if (personInfoBean != null && personInfoBean.getData() != null) {
            RequestOptions options = new RequestOptions()
                    .placeholder(getResources().getDrawable(R.mipmap.icon_defult_head_img))
                    .error(getResources().getDrawable(R.mipmap.icon_defult_head_img));
            // The stored avatar path is appended to BaseUrl.imgBaseUrl; the default head image
            // shows while loading and if loading fails.
            Glide.with(this).load(BaseUrl.imgBaseUrl + personInfoBean.getData().getHeadImg()).apply(options).into(ivUserIcon);
            tvUserName.setText(personInfoBean.getData().getUserName());
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            try {
                // Formatting today's date to yyyy-MM-dd and parsing it back drops the time of day:
                // a call at 14:30 gives that same day at 00:00.
                Date date = format.parse(format.format(new Date()));
                // Utils.getNextDate gets that midnight date, vipDays as an int and true, and its
                // result is placed into the validity_date_format string.
                String validityDate = String.format(getResources().getString(R.string.validity_date_format), Utils.getNextDate(date, Integer.parseInt(vipDays), true));
                String str_01 = "<font color='#0781d1'>" + getResources().getString(R.string.vip_title) + "</font>";
                String str = str_01 + validityDate;
                // The VIP title is wrapped in a font tag so Html.fromHtml colours it, followed by
                // the plain validity text.
                tvVipDays.setText(Html.fromHtml(str));
            }catch (ParseException e){
                e.printStackTrace();
            }

        }
    }

    /**
     * @description 初始化大数据列表数据
     * */
    private void initBigDataList(){
        // Three columns with scrolling turned off, so this list does not scroll by itself.
        MyGridLayoutManager layoutManager = new MyGridLayoutManager(VipServiceActivity.this, 3);
        layoutManager.setScrollEnabled(false);
        // Item spacing is 20 dp turned into pixels for the current screen density, then given to
        // the decoration along with the same column count of 3.
        int spacingInPixels = DeviceUtils.dip2px(mContext, 20);
        GridSpacingItemDecoration decoration =new GridSpacingItemDecoration(3, spacingInPixels, false);
        rvBigData.setLayoutManager(layoutManager);
        rvBigData.addItemDecoration(decoration);
        ServiceExplainAdapter adapter = new ServiceExplainAdapter(VipServiceActivity.this, bigDataExplainList);
        rvBigData.setAdapter(adapter);
    }
    //初始化疾病筛查列表数据
    private void initDiseaseScreenList(){
        // Same grid setup as the big-data list, applied to the six disease-screen items.
        MyGridLayoutManager layoutManager = new MyGridLayoutManager(VipServiceActivity.this, 3);
        layoutManager.setScrollEnabled(false);
        int spacingInPixels = DeviceUtils.dip2px(mContext, 20);
        GridSpacingItemDecoration decoration =new GridSpacingItemDecoration(3, spacingInPixels, false);
        rvDiseaseScreen.setLayoutManager(layoutManager);
        rvDiseaseScreen.addItemDecoration(decoration);
        ServiceExplainAdapter adapter = new ServiceExplainAdapter(VipServiceActivity.this, diseaseScreenExplainList);
        rvDiseaseScreen.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        if (unbinder != null) {
            // unbind throws if called twice, so unbinder is nulled right after; the null value
            // also makes the handler skip any message that comes in later.
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }
}
