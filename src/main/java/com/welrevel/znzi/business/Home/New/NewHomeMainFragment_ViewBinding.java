/*
 * ButterKnife-style binding that connects NewHomeMainFragment's view fields and click handlers to
 * an inflated view tree. The constructor finds each view in source by id, casts it to the field's
 * type, and assigns it into the fragment. Eight clickable views get a debounced click listener
 * that passes the tapped view to the one shared target.onViewClicked, so the fragment tells them
 * apart by id. The weather row also gets a long-click listener. unbind reverses all of this once:
 * it nulls the fragment fields, detaches every listener, and rejects any second call.
 */
package com.welrevel.znzi.business.Home.New;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrevel.znzi.R;
import com.welrevel.znzi.view.CircleImageView;
import com.welrevel.znzi.widget.viewpager.NoScrollViewPager;

public class NewHomeMainFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; unbind treats a null here as the sign that the
   * bindings are already gone, so nothing else may clear it.
   */
  private NewHomeMainFragment target;

  /**
   * These eight fields keep the clickable views only so unbind can detach their listeners after
   * the fragment's own fields have been nulled.
   */
  private View personLlayView;
  private View shareImgView;
  private View rightImgView;
  private View attentionImgView;
  private View timeZoneView;
  private View llWeatherRelyView;
  private View reviewModelImgView;
  private View timeZoneCloseImgView;

  /**
   * Every lookup is required, so an id missing from source, or a view of the wrong type, throws.
   * The quoted description names the field or method in that error. Fields bound before the
   * failing lookup stay set.
   */
  @UiThread
  public NewHomeMainFragment_ViewBinding(final NewHomeMainFragment target, View source) {
    this.target = target;

    View view;
    target.mineHeadPicture = Utils.findRequiredViewAsType(source, R.id.mine_head_picture, "field 'mineHeadPicture'", CircleImageView.class);
    target.headerName = Utils.findRequiredViewAsType(source, R.id.header_name, "field 'headerName'", TextView.class);
    target.ivSelFollows = Utils.findRequiredViewAsType(source, R.id.ivSelFollows, "field 'ivSelFollows'", ImageView.class);
    // Clickable views are found as a raw View first and cast second, so the uncast reference can
    // be kept for the listener and for unbind.
    view = Utils.findRequiredView(source, R.id.person_llay, "field 'personLlay' and method 'onViewClicked'");
    target.personLlay = Utils.castView(view, R.id.person_llay, "field 'personLlay'", LinearLayout.class);
    personLlayView = view;
    // Each click listener forwards the tapped view to the shared onViewClicked, so the fragment
    // must branch on the view id. The debouncing base class drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shareImg, "field 'shareImg' and method 'onViewClicked'");
    target.shareImg = Utils.castView(view, R.id.shareImg, "field 'shareImg'", ImageView.class);
    shareImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rightImg, "field 'rightImg' and method 'onViewClicked'");
    target.rightImg = Utils.castView(view, R.id.rightImg, "field 'rightImg'", ImageView.class);
    rightImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivNotice = Utils.findRequiredViewAsType(source, R.id.ivNotice, "field 'ivNotice'", ImageView.class);
    target.ivAttention = Utils.findRequiredViewAsType(source, R.id.ivAttention, "field 'ivAttention'", ImageView.class);
    // The attentionLay field is filled from the msgLay id; the field name and the layout id differ
    // here.
    target.attentionLay = Utils.findRequiredViewAsType(source, R.id.msgLay, "field 'attentionLay'", RelativeLayout.class);
    target.changeTimeZoneLay = Utils.findRequiredViewAsType(source, R.id.changeTimeZoneLay, "field 'changeTimeZoneLay'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.attentionImg, "field 'attentionImg' and method 'onViewClicked'");
    target.attentionImg = Utils.castView(view, R.id.attentionImg, "field 'attentionImg'", ImageView.class);
    attentionImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.liveRadioButton = Utils.findRequiredViewAsType(source, R.id.liveRadioButton, "field 'liveRadioButton'", RadioButton.class);
    target.dayRadioButton = Utils.findRequiredViewAsType(source, R.id.dayRadioButton, "field 'dayRadioButton'", RadioButton.class);
    target.day7RadioButton = Utils.findRequiredViewAsType(source, R.id.day7RadioButton, "field 'day7RadioButton'", RadioButton.class);
    target.day30RadioButton = Utils.findRequiredViewAsType(source, R.id.day30RadioButton, "field 'day30RadioButton'", RadioButton.class);
    target.day90RadioButton = Utils.findRequiredViewAsType(source, R.id.day90RadioButton, "field 'day90RadioButton'", RadioButton.class);
    target.radio = Utils.findRequiredViewAsType(source, R.id.radio, "field 'radio'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.timeZone, "field 'timeZone' and method 'onViewClicked'");
    target.timeZone = Utils.castView(view, R.id.timeZone, "field 'timeZone'", TextView.class);
    timeZoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
    // The weather row is the only view given two handlers, so its description names both methods.
    view = Utils.findRequiredView(source, R.id.llWeatherRely, "field 'llWeatherRely', method 'onViewClicked', and method 'showWeatherToast'");
    target.llWeatherRely = Utils.castView(view, R.id.llWeatherRely, "field 'llWeatherRely'", LinearLayout.class);
    llWeatherRelyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The boolean from showWeatherToast goes back to Android as the consumed flag. True ends the
    // gesture at the long press; false lets the normal click still fire on release.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.showWeatherToast();
      }
    });
    target.ivWeatherStatus = Utils.findRequiredViewAsType(source, R.id.ivWeatherStatus, "field 'ivWeatherStatus'", ImageView.class);
    target.tvTem = Utils.findRequiredViewAsType(source, R.id.tvTem, "field 'tvTem'", TextView.class);
    // reviewModelImg and timeZoneCloseImg have no fragment field; they are looked up only to
    // receive the shared click handler, and this binding holds the sole reference to each.
    view = Utils.findRequiredView(source, R.id.reviewModelImg, "method 'onViewClicked'");
    reviewModelImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.timeZoneCloseImg, "method 'onViewClicked'");
    timeZoneCloseImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewHomeMainFragment target = this.target;
    // A second unbind fails here instead of calling setOnClickListener on view fields that were
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any field reset, so the guard above trips on every later call.
    this.target = null;

    // All 23 fragment view fields are nulled so the fragment stops referencing the old view tree;
    // fragment code that reads them after this sees null.
    target.mineHeadPicture = null;
    target.headerName = null;
    target.ivSelFollows = null;
    target.personLlay = null;
    target.shareImg = null;
    target.rightImg = null;
    target.ivNotice = null;
    target.ivAttention = null;
    target.attentionLay = null;
    target.changeTimeZoneLay = null;
    target.attentionImg = null;
    target.liveRadioButton = null;
    target.dayRadioButton = null;
    target.day7RadioButton = null;
    target.day30RadioButton = null;
    target.day90RadioButton = null;
    target.radio = null;
    target.timeZone = null;
    target.toolbar = null;
    target.viewPager = null;
    target.llWeatherRely = null;
    target.ivWeatherStatus = null;
    target.tvTem = null;

    // Each anonymous listener captured target, so removing the listeners stops the views from
    // holding the fragment.
    personLlayView.setOnClickListener(null);
    personLlayView = null;
    shareImgView.setOnClickListener(null);
    shareImgView = null;
    rightImgView.setOnClickListener(null);
    rightImgView = null;
    attentionImgView.setOnClickListener(null);
    attentionImgView = null;
    timeZoneView.setOnClickListener(null);
    timeZoneView = null;
    llWeatherRelyView.setOnClickListener(null);
    // The weather row needs both its click listener and its long-click listener removed.
    llWeatherRelyView.setOnLongClickListener(null);
    llWeatherRelyView = null;
    reviewModelImgView.setOnClickListener(null);
    reviewModelImgView = null;
    timeZoneCloseImgView.setOnClickListener(null);
    timeZoneCloseImgView = null;
  }
}
