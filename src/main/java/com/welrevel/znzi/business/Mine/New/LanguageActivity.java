/*
 * Shows a language picker whose first row is the device's system language and whose other rows
 * come from the languages XML resource, skipping any entry whose code matches the system one. The
 * view fields are injected by ButterKnife in onCreate; initView then builds the adapter over
 * languageList and calls getdata, which rebuilds that same list and pushes it to the adapter.
 * Tapping a row applies that row's language code through LanguageUtil, stores the code in ACache
 * under Content.language and calls restartApplication.
 */
package com.welrevel.znzi.business.Mine.New;

import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.tsy.sdk.acache.ACache;
import com.welrevel.znzi.GlobalApp;
import com.welrevel.znzi.R;
import com.welrevel.znzi.base.BaseActivity;
import com.welrevel.znzi.base.Content;
import com.welrevel.znzi.business.Mine.adapter.LanguageListAdapter;
import com.welrevel.znzi.business.Mine.bean.LanguageItem;
import com.welrevel.znzi.utils.language.LanguageUtil;

import java.util.ArrayList;
import java.util.List;

public class LanguageActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.centerText)
    TextView centerText;
    @BindView(R.id.centerImg)
    ImageView centerImg;
    @BindView(R.id.switch_land_line)
    Switch switchLandLine;
    @BindView(R.id.rightText)
    TextView rightText;
    @BindView(R.id.rightImg)
    ImageView rightImg;
    @BindView(R.id.ivCommentSend)
    ImageView ivCommentSend;
    @BindView(R.id.ivCommentEdit)
    ImageView ivCommentEdit;
    @BindView(R.id.iv_add_follow)
    ImageView ivAddFollow;
    @BindView(R.id.iv_point_menu)
    ImageView ivPointMenu;
    @BindView(R.id.iv_daily_date)
    ImageView ivDailyDate;
    @BindView(R.id.iv_complaint)
    ImageView ivComplaint;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.ll_order_tool_rely)
    LinearLayout llOrderToolRely;
    @BindView(R.id.btn_reminder)
    Button btnReminder;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rvSearchList)
    RecyclerView rvSearchList;
    private Unbinder unbinder;
    private LanguageListAdapter languageListAdapter;
    /**
     * Shared with languageListAdapter and indexed by the click handler, so list order must match
     * row order; getdata clears and refills it in place.
     */
    private List<LanguageItem> languageList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language_select);
        // Binding happens before setInit, so the @BindView fields are set before any later code
        // reads them.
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
        getIntent();
    }

    @Override
    protected void initView() {
        super.initView();
        centerText.setText(GlobalApp.getContext().getResources().getString(R.string.language_select_text));
        rvSearchList.setLayoutManager(new LinearLayoutManager(mContext));
        languageListAdapter = new LanguageListAdapter(R.layout.item_language_list, languageList);
        // The position indexes languageList directly; position 0 is always the system-language
        // row, so tapping it applies the device's own language code.
        languageListAdapter.setOnItemClickListener((adapter, view, position) -> {
            changeLanguage(languageList.get(position).getLanguage());
        });
        rvSearchList.setAdapter(languageListAdapter);
        // Must run after setAdapter, because getdata finishes by calling replaceData on
        // languageListAdapter.
        getdata();
    }

    @OnClick(R.id.back)
    public void OnClick(View v) {
        // Only the back view is wired to this handler, and it closes the screen.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }

    }

    /**
     * 改变语言
     *
     * @param language
     */
    private void changeLanguage(String language) {
        // The code is applied to the application context first and then stored in ACache under
        // Content.language; only after both does the restart happen.
        LanguageUtil.changeAppLanguage(GlobalApp.getInstance().getApplicationContext(), language);
        ACache.get(this).put(Content.language, language);
        Log.v("languageSet", language);
        restartApplication();
    }

    /**
     * Rebuilds languageList from scratch, e.g. with system locale "en" the first row is the
     * system_language_text string followed by "(English)" with code "en", and any XML entry with
     * code "en" is skipped so it is not listed twice. If anything throws, the stack trace is
     * printed, replaceData is skipped and languageList keeps only the entries added before the
     * failure.
     */
    public void getdata() {
        XmlResourceParser _Xml = null;
        try {
            languageList.clear();
            LanguageItem systemLanguage = new LanguageItem();
            systemLanguage.setLanguageName(GlobalApp.getContext().getResources().getString(R.string.system_language_text)
                    + "(" +
                    Resources.getSystem().getConfiguration().locale.getDisplayLanguage() + ")");
            systemLanguage.setLanguage(Resources.getSystem().getConfiguration().locale.getLanguage());
            languageList.add(systemLanguage);
            _Xml = getResources().getXml(R.xml.languages);
            // Walks parser events one by one until END_DOCUMENT; next() at the end of each pass
            // advances, whatever the event type.
            while (_Xml.getEventType() != XmlResourceParser.END_DOCUMENT) {
                if (_Xml.getEventType() == XmlResourceParser.START_TAG) {
                    if (_Xml.getName().equals("language")) {
                        // Attributes are read by position, not by name: index 1 is taken as the
                        // language code and index 0 as the display name, so the attribute order in
                        // each language element matters.
                        if (!_Xml.getAttributeValue(1).equals(systemLanguage.getLanguage())) {
                            LanguageItem item = new LanguageItem();
                            item.setLanguage(_Xml.getAttributeValue(1));
                            item.setLanguageName(_Xml.getAttributeValue(0));
                            languageList.add(item);
                        }
                    }
                }
                _Xml.next();
            }
            languageListAdapter.replaceData(languageList);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closes the parser on both success and failure; it is still null only if the list
            // work or getXml threw before it was assigned.
            if (_Xml != null) {
                _Xml.close();
            }
        }

    }
}
