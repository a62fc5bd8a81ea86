package com.welrevel.znzi.widget.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

/**
 * Frame holding one WebView (public as mWebView, e.g. for addJavascriptInterface) that fills it.
 * Links open inside the same WebView. Its settings are reached through the setters below, and
 * it reports:
 * - a single tap anywhere on the page to the WebViewOnClickListener (the page still gets the tap);
 * - every JavaScript alert() message to the OnJSListener, which then replaces the alert dialog;
 * - the end of every page load to the OnFinishedListener.
 */
public class MyWebView extends FrameLayout {

    public interface WebViewOnClickListener {
        void OnClick();
    }

    public interface OnJSListener {
        void onMessage(String message);
    }

    public interface OnFinishedListener {
        void onFinished();
    }

    public WebView mWebView;
    private WebViewOnClickListener mClickListener;
    private OnJSListener mJSListener;
    private OnFinishedListener mFinishedListener;
    private GestureDetector mGestureDetector;

    public MyWebView(Context context) {
        this(context, null);
    }

    public MyWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mWebView = new WebView(context);
        addView(mWebView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (mFinishedListener != null) {
                    mFinishedListener.onFinished();
                }
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                if (mJSListener == null) {
                    return false;
                }
                mJSListener.onMessage(message);
                result.confirm();
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (mClickListener != null) {
                    mClickListener.OnClick();
                }
                return false;
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        mGestureDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    public void setWebViewOnClickListener(WebViewOnClickListener listener) {
        mClickListener = listener;
    }

    public void setOnJSListener(OnJSListener listener) {
        mJSListener = listener;
    }

    public void setOnFinishedListener(OnFinishedListener listener) {
        mFinishedListener = listener;
    }

    /**
     * Shows the colour or drawable resource behind the page; the WebView itself turns transparent.
     */
    public void setBackGround(int resId) {
        setBackgroundResource(resId);
        mWebView.setBackgroundColor(Color.TRANSPARENT);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void setJavaScriptEnabled(boolean enabled) {
        mWebView.getSettings().setJavaScriptEnabled(enabled);
    }

    public void setSupportZoom(boolean support) {
        mWebView.getSettings().setSupportZoom(support);
    }

    public void setBuiltInZoomControls(boolean enabled) {
        mWebView.getSettings().setBuiltInZoomControls(enabled);
    }

    public void setDisplayZoomControls(boolean enabled) {
        mWebView.getSettings().setDisplayZoomControls(enabled);
    }

    public void setUseWideViewPort(boolean use) {
        mWebView.getSettings().setUseWideViewPort(use);
    }

    /**
     * Fits pages to the view width: single-column layout, and pages open zoomed out to their full
     * width.
     */
    public void setLayoutAlgorithm() {
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebView.getSettings().setLoadWithOverviewMode(true);
    }

    public void setInitialScale(int scaleInPercent) {
        mWebView.setInitialScale(scaleInPercent);
    }

    /** Applies to every WebView of the app (remote debugging from a desktop browser). */
    public void setWebContentsDebuggingEnabled(boolean enabled) {
        WebView.setWebContentsDebuggingEnabled(enabled);
    }

    public void loadUrl(String url) {
        mWebView.loadUrl(url);
    }

    public boolean canGoBack() {
        return mWebView.canGoBack();
    }

    public void goBack() {
        mWebView.goBack();
    }
}
