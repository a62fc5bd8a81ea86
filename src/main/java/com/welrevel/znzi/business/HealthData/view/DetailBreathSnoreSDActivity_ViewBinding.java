/*
 * Binds the views of DetailBreathSnoreSDActivity: the constructor looks up each required id under
 * the root view and casts it into the activity's field. It routes clicks on back, normalPic and
 * ivSDA through debouncing listeners to the activity's onClick, whose switch either finishes the
 * screen or opens PhotoViewActivity. unbind reverses this by nulling the fields and detaching the
 * listeners, and it throws if called a second time.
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

public class DetailBreathSnoreSDActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which checks it to reject a repeated call.
   */
  private DetailBreathSnoreSDActivity target;

  /**
   * Kept as plain Views only so that unbind can detach their listeners.
   */
  private View backView;

  private View normalPicView;

  private View ivSDAView;

  @UiThread
  public DetailBreathSnoreSDActivity_ViewBinding(DetailBreathSnoreSDActivity target) {
    // Falls back to the decor view of the activity's window, so it only works after setContentView
    // has installed the layout, as the activity's onCreate does before it binds.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailBreathSnoreSDActivity_ViewBinding(final DetailBreathSnoreSDActivity target,
      View source) {
    this.target = target;

    View view;
    // If back is missing from the layout, this lookup throws, and the description names both the
    // field and the onClick handler.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // The listener captures target, which is why unbind must detach it to release the activity.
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
    // wv must be a MyWebView; a plain WebView under that id fails the cast here, before initData
    // configures it.
    target.wv = Utils.findRequiredViewAsType(source, R.id.wv, "field 'wv'", MyWebView.class);
    target.psdRelay = Utils.findRequiredViewAsType(source, R.id.psdRelay, "field 'psdRelay'", LinearLayout.class);
    target.normalName = Utils.findRequiredViewAsType(source, R.id.normalName, "field 'normalName'", TextView.class);
    target.psdNormalRelay = Utils.findRequiredViewAsType(source, R.id.psdNormalRelay, "field 'psdNormalRelay'", LinearLayout.class);
    target.unNormalName = Utils.findRequiredViewAsType(source, R.id.unNormalName, "field 'unNormalName'", TextView.class);
    target.psdUnNormalRelay = Utils.findRequiredViewAsType(source, R.id.psdUnNormalRelay, "field 'psdUnNormalRelay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.normalPic, "field 'normalPic' and method 'onClick'");
    target.normalPic = Utils.castView(view, R.id.normalPic, "field 'normalPic'", ImageView.class);
    normalPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ivSDA gets a listener even though the activity only shows it in demo mode; its onClick
    // branch ignores the tap when drawableCase is 0.
    view = Utils.findRequiredView(source, R.id.ivSDA, "field 'ivSDA' and method 'onClick'");
    target.ivSDA = Utils.castView(view, R.id.ivSDA, "field 'ivSDA'", ImageView.class);
    ivSDAView = view;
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
    DetailBreathSnoreSDActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before anything else, so a second unbind call hits the check above.
    this.target = null;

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
    target.ivSDA = null;

    // Listeners are removed after the typed fields are nulled, using the View references kept for
    // this purpose.
    backView.setOnClickListener(null);
    backView = null;
    normalPicView.setOnClickListener(null);
    normalPicView = null;
    ivSDAView.setOnClickListener(null);
    ivSDAView = null;
  }
}
