/* Stand-in for SmartRefreshLayout 1.x (not served by the registry): only the members this project calls. */
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.Locale;

/**
 * The text header shown above the content while pulling down. SmartRefreshLayout tells it the
 * state; it only changes its text.
 */
public class ClassicsHeader extends TextView {

    private static final String[] ZH = {"下拉刷新", "释放立即刷新", "正在刷新...", "刷新完成", "刷新失败"};
    private static final String[] EN = {"Pull down to refresh", "Release to refresh", "Refreshing...",
            "Refresh finished", "Refresh failed"};

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClassicsHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        setMinHeight((int) (60 * getResources().getDisplayMetrics().density));
        onStateChanged(RefreshState.None);
    }

    /**
     * Called by SmartRefreshLayout when its state changes.
     */
    public void onStateChanged(RefreshState state) {
        String[] texts = "zh".equals(Locale.getDefault().getLanguage()) ? ZH : EN;
        switch (state) {
            case ReleaseToRefresh:
                setText(texts[1]);
                break;
            case Refreshing:
                setText(texts[2]);
                break;
            default:
                setText(texts[0]);
                break;
        }
    }

    /**
     * Called by SmartRefreshLayout when a refresh ends, before the header slides away.
     */
    public void onFinish(boolean success) {
        String[] texts = "zh".equals(Locale.getDefault().getLanguage()) ? ZH : EN;
        setText(success ? texts[3] : texts[4]);
    }
}
