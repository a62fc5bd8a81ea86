package com.welrevel.znzi.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.welrevel.znzi.R;

/**
 * Frame whose children from the layout are the content. It shows one of four states: LOADING (a
 * progress spinner, the state it starts in), SUCCESS (the content), DATA_EMPTY (the
 * layout_empt_view placeholder) or NET_ERROR (the network error text). Tapping the empty or error
 * placeholder shows the spinner again and calls the refresh listener with the state that was
 * tapped, so the caller can reload.
 */
public class UILoaderLayout extends FrameLayout {

    public enum UIStatus {
        LOADING, SUCCESS, DATA_EMPTY, NET_ERROR
    }

    public interface OnRefreshListener {
        void onRefresh(UIStatus status);
    }

    private UIStatus mStatus = UIStatus.LOADING;
    private OnRefreshListener mListener;
    private View mLoadingView;
    private View mEmptyView;
    private View mErrorView;

    public UILoaderLayout(Context context) {
        super(context);
    }

    public UILoaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UILoaderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mLoadingView = new ProgressBar(getContext());
        addView(mLoadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        mEmptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_empt_view, this, false);
        ((LayoutParams) mEmptyView.getLayoutParams()).gravity = Gravity.CENTER;
        mEmptyView.setOnClickListener(v -> refresh(UIStatus.DATA_EMPTY));
        addView(mEmptyView);

        TextView error = new TextView(getContext());
        error.setText(R.string.network_error_hint);
        error.setGravity(Gravity.CENTER);
        error.setOnClickListener(v -> refresh(UIStatus.NET_ERROR));
        mErrorView = error;
        addView(mErrorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        notifyUIStatus(mStatus);
    }

    public void notifyUIStatus(UIStatus status) {
        mStatus = status;
        if (mLoadingView == null) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean show;
            if (child == mLoadingView) {
                show = status == UIStatus.LOADING;
            } else if (child == mEmptyView) {
                show = status == UIStatus.DATA_EMPTY;
            } else if (child == mErrorView) {
                show = status == UIStatus.NET_ERROR;
            } else {
                show = status == UIStatus.SUCCESS;
            }
            child.setVisibility(show ? VISIBLE : GONE);
        }
    }

    public void setRefreshListener(OnRefreshListener listener) {
        mListener = listener;
    }

    private void refresh(UIStatus tapped) {
        notifyUIStatus(UIStatus.LOADING);
        if (mListener != null) {
            mListener.onRefresh(tapped);
        }
    }
}
