/*
 * Shows a list of help entries whose titles and bodies come from paired string arrays, chosen by
 * the sourceType extra. initView uses one flag to pick the screen title and both arrays. It then
 * pairs the arrays index by index into NewHintsBean items that all share the tips icon. The list
 * goes to NewHintsAdapter under a vertical LinearLayoutManager. Back just closes the screen.
 */
package com.welrevel.znzi.business.Home.View;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welrevel.znzi.R;
import com.welrevel.znzi.base.BaseActivity;
import com.welrevel.znzi.business.Home.adapter.NewHintsAdapter;
import com.welrevel.znzi.business.Home.bean.NewHintsBean;

import java.util.ArrayList;

/**
 * Help list. Extra "sourceType": "1" (from device binding) lists the binding help, anything else
 * ("2" from Mine and device settings) the common questions.
 */
public class NewHintsActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.centerText)
    TextView centerText;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_hints);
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
        // Calling equals on the literal means a null extra cannot throw. A missing sourceType
        // reads the same as "2".
        boolean bindHelp = "1".equals(getIntent().getStringExtra("sourceType"));
        centerText.setText(bindHelp ? R.string.new_hints_bind_title : R.string.new_hints_title);
        // Titles and contents must come from the same mode and line up by index. The loop runs
        // over titles, so a shorter contents array throws ArrayIndexOutOfBoundsException, and
        // extra contents entries are ignored.
        String[] titles = getResources().getStringArray(bindHelp ? R.array.new_hints_bind_titles : R.array.new_hints_faq_titles);
        String[] contents = getResources().getStringArray(bindHelp ? R.array.new_hints_bind_contents : R.array.new_hints_faq_contents);
        ArrayList<NewHintsBean> hints = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            // For example, with three titles, items 0 to 2 each pair titles[i] with contents[i],
            // in array order.
            hints.add(new NewHintsBean(R.mipmap.tips, titles[i], contents[i]));
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new NewHintsAdapter(this, hints));
    }

    @OnClick(R.id.back)
    public void onClick(View view) {
        finish();
    }
}
