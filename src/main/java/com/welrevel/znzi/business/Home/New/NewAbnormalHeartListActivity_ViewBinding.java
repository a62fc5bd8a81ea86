/*
 * Binds an activity's views by looking up each required view id under a root view, casting it to
 * the expected widget type and storing it in the activity's matching field. Six clickable
 * containers also get a debounced click listener that forwards to the activity's single onClick
 * handler. Those six views are also kept in this object so that unbind can detach their listeners.
 * The constructor must run once the layout exists, and unbind may run only once, after which both
 * the activity's fields and this object's view references are null.
 */
package com.welrevel.znzi.business.Home.New;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrevel.znzi.R;

public class NewAbnormalHeartListActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value marks the bindings as already cleared.
   */
  private NewAbnormalHeartListActivity target;

  /**
   * This field and the five similar View fields below exist only so unbind can remove the click
   * listeners it installed.
   */
  private View rightImgView;

  private View rlNormalHintView;

  private View rlBigDataView;

  private View rlHeartRatePptView;

  private View rlHeartRateSdaView;

  private View rlHeartRatePsdView;

  @UiThread
  public NewAbnormalHeartListActivity_ViewBinding(NewAbnormalHeartListActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewAbnormalHeartListActivity_ViewBinding(final NewAbnormalHeartListActivity target,
      View source) {
    this.target = target;

    // Reused scratch reference for the six clickable lookups, each of which needs the raw view for
    // both the cast and the listener.
    View view;
    // Each required lookup throws if the id is missing or the view is of another type; the quoted
    // description names the field in that error, so one absent id aborts the whole binding.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.centerText = Utils.findRequiredViewAsType(source, R.id.centerText, "field 'centerText'", TextView.class);
    target.rightText = Utils.findRequiredViewAsType(source, R.id.rightText, "field 'rightText'", TextView.class);
    // Clickable views are found as a plain View first so the same instance can be cast into the
    // field, remembered for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.rightImg, "field 'rightImg' and method 'onClick'");
    target.rightImg = Utils.castView(view, R.id.rightImg, "field 'rightImg'", ImageView.class);
    rightImgView = view;
    // The debouncing listener suppresses rapid repeat clicks before calling doClick, so a double
    // tap reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All six listeners call the same target.onClick, so the activity must tell the views
        // apart by the id of clickedView.
        target.onClick(clickedView);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.normalPic = Utils.findRequiredViewAsType(source, R.id.normalPic, "field 'normalPic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rlNormalHint, "field 'rlNormalHint' and method 'onClick'");
    target.rlNormalHint = Utils.castView(view, R.id.rlNormalHint, "field 'rlNormalHint'", RelativeLayout.class);
    rlNormalHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.llNormalChart = Utils.findRequiredViewAsType(source, R.id.llNormalChart, "field 'llNormalChart'", LinearLayout.class);
    target.arrowImg = Utils.findRequiredViewAsType(source, R.id.arrowImg, "field 'arrowImg'", ImageView.class);
    target.switchLine = Utils.findRequiredViewAsType(source, R.id.switch_line, "field 'switchLine'", Switch.class);
    target.flLocation = Utils.findRequiredViewAsType(source, R.id.fl_location, "field 'flLocation'", FrameLayout.class);
    target.centerImg = Utils.findRequiredViewAsType(source, R.id.centerImg, "field 'centerImg'", ImageView.class);
    target.switchLandLine = Utils.findRequiredViewAsType(source, R.id.switch_land_line, "field 'switchLandLine'", Switch.class);
    target.ivCommentSend = Utils.findRequiredViewAsType(source, R.id.ivCommentSend, "field 'ivCommentSend'", ImageView.class);
    target.ivCommentEdit = Utils.findRequiredViewAsType(source, R.id.ivCommentEdit, "field 'ivCommentEdit'", ImageView.class);
    target.ivAddFollow = Utils.findRequiredViewAsType(source, R.id.iv_add_follow, "field 'ivAddFollow'", ImageView.class);
    target.ivPointMenu = Utils.findRequiredViewAsType(source, R.id.iv_point_menu, "field 'ivPointMenu'", ImageView.class);
    target.ivDailyDate = Utils.findRequiredViewAsType(source, R.id.iv_daily_date, "field 'ivDailyDate'", ImageView.class);
    target.ivIconBigData = Utils.findRequiredViewAsType(source, R.id.iv_icon_big_data, "field 'ivIconBigData'", ImageView.class);
    // Same pattern as rightImg: the big-data row is cast into its field, remembered and wired to
    // onClick.
    view = Utils.findRequiredView(source, R.id.rl_big_data, "field 'rlBigData' and method 'onClick'");
    target.rlBigData = Utils.castView(view, R.id.rl_big_data, "field 'rlBigData'", RelativeLayout.class);
    rlBigDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The three heart-rate rows below repeat the clickable pattern, each forwarding to the same
    // handler.
    view = Utils.findRequiredView(source, R.id.rl_heart_rate_ppt, "field 'rlHeartRatePpt' and method 'onClick'");
    target.rlHeartRatePpt = Utils.castView(view, R.id.rl_heart_rate_ppt, "field 'rlHeartRatePpt'", RelativeLayout.class);
    rlHeartRatePptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_heart_rate_sda, "field 'rlHeartRateSda' and method 'onClick'");
    target.rlHeartRateSda = Utils.castView(view, R.id.rl_heart_rate_sda, "field 'rlHeartRateSda'", RelativeLayout.class);
    rlHeartRateSdaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_heart_rate_psd, "field 'rlHeartRatePsd' and method 'onClick'");
    target.rlHeartRatePsd = Utils.castView(view, R.id.rl_heart_rate_psd, "field 'rlHeartRatePsd'", RelativeLayout.class);
    rlHeartRatePsdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The remaining views are looked up only, with no listener, so unbind has nothing to detach
    // for them.
    target.moreImgLay = Utils.findRequiredViewAsType(source, R.id.moreImgLay, "field 'moreImgLay'", LinearLayout.class);
    target.ll01 = Utils.findRequiredViewAsType(source, R.id.ll_01, "field 'll01'", LinearLayout.class);
    target.ivIconWaveform = Utils.findRequiredViewAsType(source, R.id.iv_icon_waveform, "field 'ivIconWaveform'", ImageView.class);
    target.ll02 = Utils.findRequiredViewAsType(source, R.id.ll_02, "field 'll02'", LinearLayout.class);
    target.Img01 = Utils.findRequiredViewAsType(source, R.id.Img01, "field 'Img01'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target to a local before clearing the field, so a second unbind call sees null
    // while this call can still clear the activity's fields.
    NewAbnormalHeartListActivity target = this.target;
    // Calling unbind twice throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field means activity code running after unbind sees null instead of a
    // view from the old layout.
    target.back = null;
    target.centerText = null;
    target.rightText = null;
    target.rightImg = null;
    target.toolbar = null;
    target.recyclerView = null;
    target.titleTv = null;
    target.normalPic = null;
    target.rlNormalHint = null;
    target.llNormalChart = null;
    target.arrowImg = null;
    target.switchLine = null;
    target.flLocation = null;
    target.centerImg = null;
    target.switchLandLine = null;
    target.ivCommentSend = null;
    target.ivCommentEdit = null;
    target.ivAddFollow = null;
    target.ivPointMenu = null;
    target.ivDailyDate = null;
    target.ivIconBigData = null;
    target.rlBigData = null;
    target.rlHeartRatePpt = null;
    target.rlHeartRateSda = null;
    target.rlHeartRatePsd = null;
    target.moreImgLay = null;
    target.ll01 = null;
    target.ivIconWaveform = null;
    target.ll02 = null;
    target.Img01 = null;

    // Listeners are detached so a late click cannot reach target.onClick after unbinding; these
    // references are set in the constructor, so unbind relies on that constructor having
    // completed.
    rightImgView.setOnClickListener(null);
    rightImgView = null;
    rlNormalHintView.setOnClickListener(null);
    rlNormalHintView = null;
    rlBigDataView.setOnClickListener(null);
    rlBigDataView = null;
    rlHeartRatePptView.setOnClickListener(null);
    rlHeartRatePptView = null;
    rlHeartRateSdaView.setOnClickListener(null);
    rlHeartRateSdaView = null;
    rlHeartRatePsdView.setOnClickListener(null);
    rlHeartRatePsdView = null;
  }
}
