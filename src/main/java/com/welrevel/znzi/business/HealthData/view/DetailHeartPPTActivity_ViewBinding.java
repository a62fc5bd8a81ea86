/*
 * Connects DetailHeartPPTActivity's annotated fields and onClick method to views in its layout.
 * The constructors look up each id under a root view (the window's decor view by default), cast it
 * to the field type and assign it to the activity. For back, normalPic, ivPPT and abnormalPic they
 * also attach debouncing listeners that forward to target.onClick. unbind reverses this by nulling
 * the fields and detaching the listeners; it can run only once.
 */
package com.welrevel.znzi.business.HealthData.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrevel.znzi.R;
import com.welrevel.znzi.widget.webview.MyWebView;

public class DetailHeartPPTActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the binding as already released.
     */
    private DetailHeartPPTActivity target;

    /**
     * The clickable views are kept here so unbind can remove their listeners even after the
     * activity fields are nulled.
     */
    private View view2131296348;
    private View view2131297245;
    private View view2131296906;
    private View view2131296281;

    @UiThread
    public DetailHeartPPTActivity_ViewBinding(DetailHeartPPTActivity target) {
        // Uses the window's decor view as the search root, so the layout must already be set with
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DetailHeartPPTActivity_ViewBinding(final DetailHeartPPTActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing from the layout; the message names the field and the method
        // that needed it.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        // Throws if the found view is not an ImageView.
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        view2131296348 = view;
        // The debouncing listener filters rapid repeated clicks before calling the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.centerText = Utils.findRequiredViewAsType(source, R.id.centerText, "field 'centerText'", TextView.class);
        target.rightText = Utils.findRequiredViewAsType(source, R.id.rightText, "field 'rightText'", TextView.class);
        target.rightImg = Utils.findRequiredViewAsType(source, R.id.rightImg, "field 'rightImg'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.myChartName = Utils.findRequiredViewAsType(source, R.id.myChartName, "field 'myChartName'", TextView.class);
        target.wv = Utils.findRequiredViewAsType(source, R.id.wv, "field 'wv'", MyWebView.class);
        target.psdRelay = Utils.findRequiredViewAsType(source, R.id.psdRelay, "field 'psdRelay'", LinearLayout.class);
        target.normalName = Utils.findRequiredViewAsType(source, R.id.normalName, "field 'normalName'", TextView.class);
        target.psdNormalRelay = Utils.findRequiredViewAsType(source, R.id.psdNormalRelay, "field 'psdNormalRelay'", LinearLayout.class);
        target.unNormalName = Utils.findRequiredViewAsType(source, R.id.unNormalName, "field 'unNormalName'", TextView.class);
        target.psdUnNormalRelay = Utils.findRequiredViewAsType(source, R.id.psdUnNormalRelay, "field 'psdUnNormalRelay'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.normalPic, "field 'normalPic' and method 'onClick'");
        target.normalPic = Utils.castView(view, R.id.normalPic, "field 'normalPic'", ImageView.class);
        view2131297245 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivPPT, "field 'ivPPT' and method 'onClick'");
        target.ivPPT = Utils.castView(view, R.id.ivPPT, "field 'ivPPT'", ImageView.class);
        view2131296906 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // abnormalPic has no field, only the listener, but the id must still exist in the layout
        // or binding fails.
        view = Utils.findRequiredView(source, R.id.abnormalPic, "method 'onClick'");
        view2131296281 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DetailHeartPPTActivity target = this.target;
        // A second unbind call fails here instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the views be released with the activity; afterwards any access
        // to them from the activity throws a NullPointerException.
        target.back = null;
        target.centerText = null;
        target.rightText = null;
        target.rightImg = null;
        target.toolbar = null;
        target.myChartName = null;
        target.wv = null;
        target.psdRelay = null;
        target.normalName = null;
        target.psdNormalRelay = null;
        target.unNormalName = null;
        target.psdUnNormalRelay = null;
        target.normalPic = null;
        target.ivPPT = null;

        // Listeners are detached so the views no longer hold a reference back to the activity
        // through target.
        view2131296348.setOnClickListener(null);
        view2131296348 = null;
        view2131297245.setOnClickListener(null);
        view2131297245 = null;
        view2131296906.setOnClickListener(null);
        view2131296906 = null;
        view2131296281.setOnClickListener(null);
        view2131296281 = null;
    }
}
