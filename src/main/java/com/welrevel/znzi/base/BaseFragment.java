/*
 * Runs the setup hooks once the view exists and then loads data lazily. lazyLoad is tried after
 * the view is made, on each visibility-hint change and on each hide or show. It calls loadData
 * only when the view exists, the page is visible and not hidden, and nothing has loaded since the
 * view was created. Subclass state is saved and restored through onSaveState and onRestoreState.
 */
package com.welrevel.znzi.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

import com.gyf.barlibrary.ImmersionBar;

/**
 * Base of the fragments: subclasses inflate and bind in onCreateView; then initImmersionBar (when
 * enabled), initData, initView and setListener run, and loadData runs once the page is first
 * visible (in a ViewPager, or shown after being hidden).
 */
public abstract class BaseFragment extends Fragment {
    protected BaseActivity mActivity;
    protected View mRootView;
    protected ImmersionBar mImmersionBar;

    private boolean mViewCreated;
    private boolean mLoaded;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException when the hosting activity is not a BaseActivity.
        mActivity = (BaseActivity) context;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (isImmersionBarEnabled()) {
            initImmersionBar();
        }
        initData();
        initView();
        setListener();
        // Restore runs after the hooks, so restored values overwrite what initData and initView
        // set.
        if (savedInstanceState != null) {
            onRestoreState(savedInstanceState);
        }
        mViewCreated = true;
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // In a ViewPager this can be called before the view exists, and mViewCreated makes
        // lazyLoad wait for onViewCreated.
        lazyLoad();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        lazyLoad();
    }

    private void lazyLoad() {
        if (mViewCreated && !mLoaded && getUserVisibleHint() && !isHidden()) {
            mLoaded = true;
            loadData();
        }
    }

    protected boolean isImmersionBarEnabled() {
        return true;
    }

    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(mActivity);
    }

    protected void initData() {
    }

    protected void initView() {
    }

    protected void setListener() {
    }

    protected void loadData() {
    }

    protected void onSaveState(Bundle outState) {
    }

    protected void onRestoreState(Bundle savedInstanceState) {
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        onSaveState(outState);
    }

    @Override
    public void onDestroyView() {
        // Clearing both flags makes loadData run again when a new view is created and shown, e.g.
        // after a ViewPager drops and rebuilds the page.
        mViewCreated = false;
        mLoaded = false;
        super.onDestroyView();
    }
}
