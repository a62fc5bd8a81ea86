/*
 * Connects DetailBreathPSDActivity's annotated fields to views found by id, and routes taps on
 * five of them to its onClick. Each required lookup throws an exception if the id is absent or the
 * view has the wrong type. unbind reverses all of this and can run only once after construction.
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
import com.welrevel.znzi.widget.webview.MyPSDWebView;

public class DetailBreathPSDActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as released.
   */
  private DetailBreathPSDActivity target;

  /**
   * Views that get listeners are kept so unbind can detach those listeners.
   */
  private View backView;
  private View normalPicView;
  private View abnormalPicView;
  private View clinicalNormalCasePicView;
  private View ivChartView;

  @UiThread
  public DetailBreathPSDActivity_ViewBinding(DetailBreathPSDActivity target) {
    // Uses the window's decor view as the root, so ids anywhere in the activity's layout are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailBreathPSDActivity_ViewBinding(final DetailBreathPSDActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener drops a further click that arrives before the main thread has run
    // again. It then forwards the tapped view to onClick, and the view's id selects the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handlers are only looked up and cast.
    target.centerText = Utils.findRequiredViewAsType(source, R.id.centerText, "field 'centerText'", TextView.class);
    target.rightText = Utils.findRequiredViewAsType(source, R.id.rightText, "field 'rightText'", TextView.class);
    target.rightImg = Utils.findRequiredViewAsType(source, R.id.rightImg, "field 'rightImg'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.myChartName = Utils.findRequiredViewAsType(source, R.id.myChartName, "field 'myChartName'", TextView.class);
    target.wv = Utils.findRequiredViewAsType(source, R.id.wv, "field 'wv'", MyPSDWebView.class);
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
    view = Utils.findRequiredView(source, R.id.abnormalPic, "field 'abnormalPic' and method 'onClick'");
    target.abnormalPic = Utils.castView(view, R.id.abnormalPic, "field 'abnormalPic'", ImageView.class);
    abnormalPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ClinicalNormalCasePic, "field 'ClinicalNormalCasePic' and method 'onClick'");
    target.ClinicalNormalCasePic = Utils.castView(view, R.id.ClinicalNormalCasePic, "field 'ClinicalNormalCasePic'", ImageView.class);
    clinicalNormalCasePicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivChart, "field 'ivChart' and method 'onClick'");
    target.ivChart = Utils.castView(view, R.id.ivChart, "field 'ivChart'", ImageView.class);
    ivChartView = view;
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
    DetailBreathPSDActivity target = this.target;
    // A second call fails here instead of touching fields already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled so the activity no longer holds views after unbind.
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
    target.abnormalPic = null;
    target.ClinicalNormalCasePic = null;
    target.ivChart = null;

    // Listeners are removed so the views no longer reach the activity through the anonymous
    // listener classes.
    backView.setOnClickListener(null);
    backView = null;
    normalPicView.setOnClickListener(null);
    normalPicView = null;
    abnormalPicView.setOnClickListener(null);
    abnormalPicView = null;
    clinicalNormalCasePicView.setOnClickListener(null);
    clinicalNormalCasePicView = null;
    ivChartView.setOnClickListener(null);
    ivChartView = null;
  }
}
