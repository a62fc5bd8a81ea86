/*
 * Lets the user pick a time zone from a searchable list and returns the choice to the caller.
 * getdata rebuilds the shared timeZoneList from scratch, starting with the device's current zone.
 * It then adds each timezone entry of the bundled XML resource whose name or offset attribute
 * contains the search box text, and pushes the list into the adapter. getdata runs once at the end
 * of initView and again on every text change through onTextChanged. Tapping a row reads the same
 * list by position and finishes with result code 2, carrying the zone, its name and its id.
 */
package com.welrevel.znzi.business.Mine.New;

import android.content.Intent;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.tsy.sdk.myutil.DateUtils;
import com.welrevel.znzi.GlobalApp;
import com.welrevel.znzi.R;
import com.welrevel.znzi.base.BaseActivity;
import com.welrevel.znzi.base.Content;
import com.welrevel.znzi.business.Mine.adapter.TimeZoneListAdapter;
import com.welrevel.znzi.business.Mine.bean.TimeZoneItem;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

public class TimeZoneActivity extends BaseActivity implements TextWatcher {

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

    @BindView(R.id.etName)
    EditText etName;

    @BindView(R.id.ll_01)
    LinearLayout ll01;

    @BindView(R.id.rlSearchBar)
    RelativeLayout rlSearchBar;

    @BindView(R.id.rvSearchList)
    RecyclerView rvSearchList;
    /**
     * Adapter positions index this list directly, so the adapter and the item click handler must
     * both see the same contents.
     */
    private List<TimeZoneItem> timeZoneList = new ArrayList<>();
    private TimeZoneListAdapter timeZoneListAdapter;
    private Unbinder unbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_zone_select);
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
        centerText.setText(GlobalApp.getContext().getResources().getString(R.string.time_zone_select_text));
        rvSearchList.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter is built over the still-empty list; getdata uses this adapter, so it must be
        // created before getdata is first called.
        timeZoneListAdapter = new TimeZoneListAdapter(R.layout.item_time_zone_list, timeZoneList);
        // The result code is 2 rather than RESULT_OK, so callers must check for 2.
        // Content.timeZone carries the offset string, timeZoneName the display name and
        // timeZoneNameId the zone id.
        timeZoneListAdapter.setOnItemClickListener((adapter, view, position) -> {
                    Intent intent = new Intent();
                    intent.putExtra(Content.timeZone, timeZoneList.get(position).getTimeZone());
                    intent.putExtra(Content.timeZoneName, timeZoneList.get(position).getTimeZoneName());
                    intent.putExtra(Content.timeZoneNameId, timeZoneList.get(position).getTimeZoneId());
                    setResult(2, intent);
                    finish();
                }
        );
        rvSearchList.setAdapter(timeZoneListAdapter);
        // Registered before the first getdata; every later edit reruns the whole parse.
        etName.addTextChangedListener(this);
        getdata();
    }


    @OnClick({R.id.back})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;

        }
    }

    public void getdata() {
        XmlResourceParser parser = null;
        try {
            // Cleared first so that each call starts empty, including when the filter text gets
            // shorter.
            timeZoneList.clear();
            // The device default zone is added first whatever the search text, so it heads every
            // filtered list.
            TimeZoneItem timeZoneItem = new TimeZoneItem();
            timeZoneItem.setTimeZoneName(TimeZone.getDefault().getDisplayName());
            timeZoneItem.setTimeZone(DateUtils.getTimeZone());
            timeZoneItem.setTimeZoneId(TimeZone.getDefault().getID());
            timeZoneList.add(timeZoneItem);
            parser = getResources().getXml(R.xml.timezones);
            // Walks the parser event by event; only START_TAG events named timezone are examined,
            // and the loop ends at END_DOCUMENT.
            while (parser.getEventType() != XmlResourceParser.END_DOCUMENT) {
                if (parser.getEventType() == XmlResourceParser.START_TAG) {
                    if (parser.getName().equals("timezone")) {
                        // Attributes are read by position: index 0 is the id, 1 the display name
                        // and 2 the offset string, so the XML must keep that order. The match is a
                        // case-sensitive substring test, and an empty search box matches every
                        // entry because indexOf("") is 0. Example: the text "ab" matches "xabc"
                        // but not "AB".
                        if (parser.getAttributeValue(1).indexOf(etName.getText().toString()) != -1
                                || parser.getAttributeValue(2).indexOf(etName.getText().toString()) != -1
                        ) {
                            // Skips the resource entry whose id equals the default zone's id, so
                            // that zone is not listed twice.
                            if (!parser.getAttributeValue(0).equals(timeZoneItem.getTimeZoneId())) {
                                TimeZoneItem timeZoneItem2 = new TimeZoneItem();
                                timeZoneItem2.setTimeZoneId(parser.getAttributeValue(0));
                                timeZoneItem2.setTimeZone(parser.getAttributeValue(2));
                                timeZoneItem2.setTimeZoneName(parser.getAttributeValue(1));
                                timeZoneList.add(timeZoneItem2);
                            }
                        }
                    }
                }
                // next() must run for every event, matched or not, or the loop never reaches
                // END_DOCUMENT.
                parser.next();
            }

            timeZoneListAdapter.replaceData(timeZoneList);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The parser is closed whether parsing succeeded or failed.
            if (parser != null) {
                parser.close();
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Each character typed or deleted triggers a full rebuild of the list.
        getdata();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
