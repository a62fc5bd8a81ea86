/*
 * Shows one titled list of hints, chosen by the string extra "type" on the launching intent, with
 * values "0" to "6" each selecting a group. onCreate finds the header views, sets the title, and
 * fills mDatas with Hint pairs of name and text from string resources, in display order. It then
 * passes that list to HintAdapter inside a vertical RecyclerView. initImmersionBar attaches the
 * immersion bar to the toolbar found in onCreate, and the back icon closes the screen.
 */
package com.welrevel.znzi.business.Home.View;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrevel.znzi.R;
import com.welrevel.znzi.base.BaseActivity;
import com.welrevel.znzi.business.Home.adapter.HintAdapter;
import com.welrevel.znzi.business.Home.bean.Hint;

import java.util.ArrayList;
import java.util.List;

public class HintsActivity extends BaseActivity {

    /**
     * Only assigned in initRecyclerView, so it stays null when onCreate skips that call.
     */
    private RecyclerView recyclerView;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Built fresh in onCreate and shared with mAdapter; it is null until the intent branch runs.
     */
    List<Hint> mDatas;
    private HintAdapter mAdapter;
    private ImageView back;
    private TextView centerText;
    private Toolbar toolbar;
    /**
     * Raw "type" extra; it may be null or a value outside "0" to "6", and then no group matches.
     */
    private String type;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call, or those lookups find nothing.
        setContentView(R.layout.activity_hints);

        centerText = (TextView) findViewById(R.id.centerText);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        back = (ImageView) findViewById(R.id.back);
        // The back icon only finishes this activity and passes no result back.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Generic title that stays when type matches no group, for example a missing extra or "7".
        centerText.setText(R.string.hints_title);
        if (getIntent() != null) {
            // getStringExtra gives null when the extra is absent; each check below calls equals on
            // the literal, so a null type falls through every branch instead of throwing.
            type = getIntent().getStringExtra("type");
            // Any unmatched type leaves this list empty, so the screen shows only the generic
            // title.
            mDatas = new ArrayList<>();
            // Type "0" adds 10 hints. Some texts come from the hint1 to hint6 resources rather
            // than the hints_N_M_text pattern, for example the second entry here.
            if ("0".equals(type)) {
                centerText.setText(R.string.hints_title_0);
                mDatas.add(new Hint(getResources().getString(R.string.hints_0_1_name),
                        getResources().getString(R.string.hints_0_1_text)));
                mDatas.add(new Hint(getResources().getString(R.string.hints_0_2_name),
                        getResources().getString(R.string.hint1)));
                mDatas.add(new Hint(getResources().getString(R.string.hints_0_3_name),
                        getResources().getString(R.string.hints_0_3_text)));
                mDatas.add(new Hint(getResources().getString(R.string.hints_0_4_name),
                        getResources().getString(R.string.hints_0_4_text)));
                mDatas.add(new Hint(getResources().getString(R.string.hints_0_5_name),
                        getResources().getString(R.string.hint2)));
                mDatas.add(new Hint(getResources().getString(R.string.hints_0_6_name),
                        getResources().getString(R.string.hints_0_6_text)));
                mDatas.add(new Hint(getResources().getString(R.string.hints_0_7_name),
                        getResources().getString(R.string.hints_0_7_text)));
                mDatas.add(new Hint(getResources().getString(R.string.hints_0_8_name),
                        getResources().getString(R.string.hints_0_8_text)));
                mDatas.add(new Hint(getResources().getString(R.string.hints_0_9_name),
                        getResources().getString(R.string.hints_0_9_text)));
                mDatas.add(new Hint(getResources().getString(R.string.hints_0_10_name),
                        getResources().getString(R.string.hints_0_10_text)));
            } else if ("1".equals(type)) {
                // Type "1" adds 8 hints, using hint3 and hint4 for the 2nd and 6th texts.
                centerText.setText(R.string.hints_title_1);
                mDatas.add(new Hint(getResources().getString(R.string.hints_1_1_name),
                        getResources().getString(R.string.hints_1_1_text)));
                mDatas.add(new Hint(getResources().getString(R.string.hints_1_2_name),
                        getResources().getString(R.string.hint3)));
                mDatas.add(new Hint(getResources().getString(R.string.hints_1_3_name),
                        getResources().getString(R.string.hints_1_3_text)));
                mDatas.add(new Hint(getResources().getString(R.string.hints_1_4_name),
                        getResources().getString(R.string.hints_1_4_text)));
                mDatas.add(new Hint(getResources().getString(R.string.hints_1_5_name),
                        getResources().getString(R.string.hints_1_5_text)));
                mDatas.add(new Hint(getResources().getString(R.string.hints_1_6_name),
                        getResources().getString(R.string.hint4)));
                mDatas.add(new Hint(getResources().getString(R.string.hints_1_7_name),
                        getResources().getString(R.string.hints_1_7_text)));
                mDatas.add(new Hint(getResources().getString(R.string.hints_1_8_name),
                        getResources().getString(R.string.hints_1_8_text)));
            } else if ("2".equals(type)) {
                // Type "2" has a single hint.
                centerText.setText(R.string.hints_title_2);
                mDatas.add(new Hint(getResources().getString(R.string.hints_2_1_name),
                        getResources().getString(R.string.hints_2_1_text)));
            } else if ("3".equals(type)) {
                // Type "3" adds 3 hints, the first with text from hint5.
                centerText.setText(R.string.hints_title_3);
                mDatas.add(new Hint(getResources().getString(R.string.hints_3_1_name),
                        getResources().getString(R.string.hint5)));
                mDatas.add(new Hint(getResources().getString(R.string.hints_3_2_name),
                        getResources().getString(R.string.hints_3_2_text)));
                mDatas.add(new Hint(getResources().getString(R.string.hints_3_3_name),
                        getResources().getString(R.string.hints_3_3_text)));
            } else if ("4".equals(type)) {
                // Type "4" adds 3 hints that all follow the hints_4_M pattern.
                centerText.setText(R.string.hints_title_4);
                mDatas.add(new Hint(getResources().getString(R.string.hints_4_1_name),
                        getResources().getString(R.string.hints_4_1_text)));
                mDatas.add(new Hint(getResources().getString(R.string.hints_4_2_name),
                        getResources().getString(R.string.hints_4_2_text)));
                mDatas.add(new Hint(getResources().getString(R.string.hints_4_3_name),
                        getResources().getString(R.string.hints_4_3_text)));
            } else if ("5".equals(type)) {
                // Type "5" adds 3 hints, the middle one with text from hint6.
                centerText.setText(R.string.hints_title_5);
                mDatas.add(new Hint(getResources().getString(R.string.hints_5_1_name),
                        getResources().getString(R.string.hints_5_1_text)));
                mDatas.add(new Hint(getResources().getString(R.string.hints_5_2_name), getResources().getString(R.string.hint6)));
                mDatas.add(new Hint(getResources().getString(R.string.hints_5_3_name),
                        getResources().getString(R.string.hints_5_3_text)));
            } else if ("6".equals(type)) {
                // Type "6" adds 9 hints, the largest group after type "0".
                centerText.setText(R.string.hints_title_6);
                mDatas.add(new Hint(getResources().getString(R.string.hints_6_1_name),
                        getResources().getString(R.string.hints_6_1_text)));
                mDatas.add(new Hint(getResources().getString(R.string.hints_6_2_name),
                        getResources().getString(R.string.hints_6_2_text)));
                mDatas.add(new Hint(getResources().getString(R.string.hints_6_3_name),
                        getResources().getString(R.string.hints_6_3_text)));
                mDatas.add(new Hint(getResources().getString(R.string.hints_6_4_name),
                        getResources().getString(R.string.hints_6_4_text)));
                mDatas.add(new Hint(getResources().getString(R.string.hints_6_5_name),
                        getResources().getString(R.string.hints_6_5_text)));
                mDatas.add(new Hint(getResources().getString(R.string.hints_6_6_name),
                        getResources().getString(R.string.hints_6_6_text)));
                mDatas.add(new Hint(getResources().getString(R.string.hints_6_7_name),
                        getResources().getString(R.string.hints_6_7_text)));
                mDatas.add(new Hint(getResources().getString(R.string.hints_6_8_name),
                        getResources().getString(R.string.hints_6_8_text)));
                mDatas.add(new Hint(getResources().getString(R.string.hints_6_9_name),
                        getResources().getString(R.string.hints_6_9_text)));
            }


            // This runs only after mDatas is built, because the adapter takes that list when it is
            // created; it sits inside the intent check, so without an intent no adapter is set.
            initRecyclerView();
        }

        // setInit runs whether or not an intent was present.
        setInit();

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // This relies on toolbar already having been looked up in onCreate, so the bar is fitted
        // to that view.
        mImmersionBar.titleBar(toolbar).init();
    }



    /**
     * Builds the list view once per onCreate; mDatas must be non-null by then.
     */
    private void initRecyclerView() {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        linearLayoutManager = new LinearLayoutManager(this);
        // Vertical is the LinearLayoutManager default, so this line only states it explicitly.
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter gets the same list object, so later changes to mDatas would need the adapter
        // to be notified before they show.
        mAdapter = new HintAdapter(this, mDatas);
        recyclerView.setAdapter(mAdapter);
    }


}
