/*
 * Fragment that shows a daily-report web page in a MyWebView and lets page script open native
 * report screens. newInstance stores a type string, and initData uses it to choose between two
 * report URLs and the header setup. Back navigation walks the page's history, and a Handler,
 * shared with the page-load listener and the script bridge, keeps the back button and toolbar in
 * step with whether history remains. The Handler also performs reloads that page script requests.
 * onDestroyView empties the Handler's queue before unbinding the views that it and the listeners
 * touch.
 */
package com.welrevel.znzi.business.Home.New;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.tsy.sdk.acache.ACache;
import com.tsy.sdk.myutil.ToastUtils;
import com.welrevel.znzi.R;
import com.welrevel.znzi.base.BaseFragment;
import com.welrevel.znzi.base.BaseUrl;
import com.welrevel.znzi.base.Content;
import com.welrevel.znzi.business.Interpret.New.view.InterpretCheckReportDescribeActivity;
import com.welrevel.znzi.business.Interpret.New.view.InterpretSelectTypeActivity;
import com.welrevel.znzi.utils.language.LanguageUtil;
import com.welrevel.znzi.widget.webview.MyWebView;

public class NewHomeWebFragment extends BaseFragment {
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
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.wv)
    MyWebView wv;
    @BindView(R.id.weblay)
    RelativeLayout weblay;
    private Unbinder unbinder;
    private View view;
    /**
     * For type "0", initData loads dayReportJh. Any other value loads dayReportShow and hides the
     * toolbar, and only "1" lets later history checks show the toolbar again.
     */
    private String type;
    private ACache aCache;
    private String isBalance = "";
    private String lang = "";

    /**
     * initData reads type back through getArguments, so a fragment made without this factory has
     * no arguments and initData cannot get its type.
     */
    public static NewHomeWebFragment newInstance(String type) {
        Bundle args = new Bundle();
        NewHomeWebFragment fragment = new NewHomeWebFragment();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_home_web_view, container, false);
        // Binding right after inflation makes every @BindView field usable before initData and the
        // web view listeners run.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(weblay).init();
    }

    @Override
    protected void initData() {
        super.initData();
        isBalance = "balance=2";
        // The query is isBalance plus the language pair. For a language result of en it reads
        // ?balance=2&language=en; the ampersand is added only when isBalance is non-empty, so the
        // query never begins with one.
        String language = "language=" + LanguageUtil.getLanguageResult();
        type = getArguments().getString("type");
        if (!isBalance.equals("")) {
            language = "&" + language;
        }
        // The type is compared as a string, so a null type fails on this equals call.
        if (type.equals("0")) {
            setWebViewData(BaseUrl.dayReportJh + "?" + isBalance + language);
            centerText.setText(R.string.home_title02);
        } else {
            setWebViewData(BaseUrl.dayReportShow + "?" + isBalance + language);
            centerText.setText(R.string.home_title03);
            toolbar.setVisibility(View.GONE);
        }
        // This first check runs right after loading starts; the finished listener and message 0
        // update the back button again later.
        if (wv.canGoBack()) {
            back.setVisibility(View.VISIBLE);
        } else {
            back.setVisibility(View.GONE);
        }
        // The JsInteration methods read user and device ids from this cache, so the bridge depends
        // on this line having run.
        aCache = ACache.get(mActivity);
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @OnClick({R.id.back})
    public void onViewClicked() {
        onBackPressed();
    }

    /**
     * Returns true after stepping back in page history, telling a caller the press was used; false
     * means the page has no earlier entry.
     */
    public boolean onBackPressed() {
        if (wv.canGoBack()) {
            wv.goBack();
            Message message = new Message();
            message.what = 0;
            // Message 0 re-reads canGoBack one second after goBack and then updates the back
            // button and toolbar, rather than checking at once.
            handler.sendMessageDelayed(message, 1000);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Created at field initialization, so it runs on the Looper of the thread that builds the
     * fragment. Message 0 refreshes back and toolbar visibility, and message 1 reloads oUrl.
     * Returning false lets Handler's own handleMessage run afterwards.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case 0:
                    if (wv.canGoBack()) {
                        // Only type "1" toggles the toolbar here; for type "0" it keeps its
                        // laid-out state.
                        if (type.equals("1")) {
                            toolbar.setVisibility(View.VISIBLE);
                        }
                        back.setVisibility(View.VISIBLE);
                    } else {
                        if (type.equals("1")) {
                            toolbar.setVisibility(View.GONE);
                        }
                        back.setVisibility(View.GONE);
                    }
                    break;
                case 1:
                    wv.loadUrl(oUrl);
                    break;
            }
            return false;
        }
    });

    /**
     * The last URL passed to setWebViewData; message 1 loads it again.
     */
    private String oUrl;

    /**
     * Saves the URL for later reloads, configures the web view, starts loading, and then registers
     * the script bridge, the toast listener and the page-finished listener.
     */
    private void setWebViewData(String url) {
        oUrl = url;
        wv.setJavaScriptEnabled(true);
        wv.setBuiltInZoomControls(true);
        wv.setUseWideViewPort(true);
        wv.setDisplayZoomControls(false);
        wv.setLayoutAlgorithm();
        wv.setSupportZoom(false);
        wv.setInitialScale(50);
        wv.loadUrl(url);
        // Exposes JsInteration to page script under the name android, so the page calls, for
        // example, android.dailyReport().
        wv.mWebView.addJavascriptInterface(new JsInteration(), "android");
        wv.setOnJSListener(toastMsg -> {
            // Every message sent from page script is shown as a short toast except this one fixed
            // text, which is suppressed.
            if (!"即将上线，敬请期待...".equals(toastMsg)) {
                ToastUtils.showShort(mActivity, toastMsg);
            }
        });
        // Applies the same visibility rule as message 0 each time a page finishes loading.
        wv.setOnFinishedListener(() -> {
            if (wv.canGoBack()) {
                if (type.equals("1")) {
                    toolbar.setVisibility(View.VISIBLE);
                }
                back.setVisibility(View.VISIBLE);
            } else {
                if (type.equals("1")) {
                    toolbar.setVisibility(View.GONE);
                }
                back.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Public methods marked with JavascriptInterface are what page script may call, and WebView
     * runs them on its own background thread, not the UI thread. The four report methods differ
     * only in orderType: dayType, 7Type, 30Type and 90Type.
     */
    public class JsInteration {
        /**
         * @描述:调用日常报告接口的方法
         */
        @JavascriptInterface
        public void dailyReport() {
            Intent intent = new Intent(mActivity, InterpretSelectTypeActivity.class);
            // The user and device ids come from the cache that initData assigns.
            intent.putExtra(Content.userId, aCache.getAsString(Content.userId));
            intent.putExtra(Content.deviceId, aCache.getAsString(Content.deviceId));//DeviceId
            intent.putExtra(Content.orderType, "dayType");
            startActivity(intent);
        }

        /**
         * @描述:调用周报告接口的方法
         */
        @JavascriptInterface
        public void weekReport() {
            Intent intent = new Intent(mActivity, InterpretSelectTypeActivity.class);
            intent.putExtra(Content.userId, aCache.getAsString(Content.userId));
            intent.putExtra(Content.deviceId, aCache.getAsString(Content.deviceId));//DeviceId
            intent.putExtra(Content.orderType, "7Type");
            startActivity(intent);
        }

        /**
         * @描述:调用月报告接口的方法
         */
        @JavascriptInterface
        public void monthReport() {
            Intent intent = new Intent(mActivity, InterpretSelectTypeActivity.class);
            intent.putExtra(Content.userId, aCache.getAsString(Content.userId));
            intent.putExtra(Content.deviceId, aCache.getAsString(Content.deviceId));//DeviceId
            intent.putExtra(Content.orderType, "30Type");
            startActivity(intent);
        }

        /**
         * @描述:调用季报告接口的方法
         */
        @JavascriptInterface
        public void seasonReport() {
            Intent intent = new Intent(mActivity, InterpretSelectTypeActivity.class);
            intent.putExtra(Content.userId, aCache.getAsString(Content.userId));
            intent.putExtra(Content.deviceId, aCache.getAsString(Content.deviceId));//DeviceId
            intent.putExtra(Content.orderType, "90Type");
            startActivity(intent);
        }

        /**
         * @描述:在详情页弹出报告页面
         */
        @JavascriptInterface
        public void materialReport() {
            // Opens the report description screen with no extras.
            Intent intent = new Intent(mActivity, InterpretCheckReportDescribeActivity.class);
            startActivity(intent);
        }

        /**
         * @描述:如果详情也报错，则刷新页面重新请求
         */
        @JavascriptInterface
        public void reload() {
            // loadUrl is handed to the handler as message 1 because this method runs on the bridge
            // thread, not the thread the web view belongs to.
            Message message = new Message();
            message.what = 1;
            handler.sendMessage(message);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending messages are removed before unbind nulls wv, back and toolbar, so a delayed
        // message 0 or a queued reload does not reach those cleared fields.
        handler.removeCallbacksAndMessages(null);
        unbinder.unbind();
    }
}
