/*
 * Loads a weather web page into MyWebView and titles the screen with a city name taken from the
 * intent. onCreate inflates the layout, binds the views with ButterKnife and calls the base
 * class's setInit. The initView override sets the title and builds the page URL from the city id
 * extra and the current language. The back button steps back through the web history before it
 * closes the screen.
 */
package com.welrevel.znzi.business.Home.New;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tsy.sdk.myutil.StringUtils;
import com.welrevel.znzi.R;
import com.welrevel.znzi.base.BaseActivity;
import com.welrevel.znzi.base.BaseUrl;
import com.welrevel.znzi.base.Content;
import com.welrevel.znzi.utils.language.LanguageUtil;
import com.welrevel.znzi.widget.webview.MyWebView;

/**
 * The weather page (BaseUrl.WeatherUrl) of the city the home weather widget showed: extras
 * Content.cityId (HeWeather city id, sent as "location") and Content.cityName (the title).
 */
public class WeatherH5Activity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.centerText)
    TextView centerText;
    @BindView(R.id.wv)
    MyWebView wv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain_web);
        // The bound fields stay null until this runs, so it must come before setInit and before
        // any use of toolbar, centerText or wv.
        ButterKnife.bind(this);
        setInit();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Hands the toolbar to the immersion bar as its title bar, so the bar's status-bar
        // handling is applied to the toolbar.
        mImmersionBar.titleBar(toolbar).init();
    }

    @Override
    protected void initView() {
        super.initView();
        String cityName = getIntent().getStringExtra(Content.cityName);
        // A missing or empty city name falls back to the generic weather title string.
        if (StringUtils.isEmpty(cityName)) {
            centerText.setText(R.string.weather_title);
        } else {
            centerText.setText(cityName);
        }
        wv.setJavaScriptEnabled(true);
        // The query is built by plain concatenation. For example, cityId "abc" gives
        // WeatherUrl?location=abc&lang= followed by LanguageUtil's result. A missing cityId extra
        // becomes the literal text null.
        wv.loadUrl(BaseUrl.WeatherUrl + "?location=" + getIntent().getStringExtra(Content.cityId)
                + "&lang=" + LanguageUtil.getLanguageResult());
    }

    @OnClick(R.id.back)
    public void onClick(View view) {
        // Back leaves pages opened inside the view one at a time, and closes the activity only
        // when there is no history left.
        if (wv.canGoBack()) {
            wv.goBack();
        } else {
            finish();
        }
    }
}
