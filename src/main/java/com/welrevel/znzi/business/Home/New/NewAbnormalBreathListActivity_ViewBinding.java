/*
 * Connects the layout views of a NewAbnormalBreathListActivity to its fields and sends taps on six
 * of them to the activity's onClick. The two-argument constructor looks up each required view by
 * id in the source view, casts it to the field's type and assigns it. The one-argument form uses
 * the window's decor view as that source. unbind undoes this once: it nulls every field it set and
 * detaches the six listeners, and a second call throws.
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

public class NewAbnormalBreathListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind call is detected.
   */
  private NewAbnormalBreathListActivity target;

  /**
   * Each clickable view is also kept in its own field, because unbind nulls the activity's fields
   * before it detaches the listeners and still needs a reference to each view.
   */
  private View rightImgView;
  private View rlNormalHintView;
  private View rlBigDataView;
  private View rlHeartRatePptView;
  private View rlHeartRateSdaView;
  private View rlHeartRatePsdView;

  @UiThread
  public NewAbnormalBreathListActivity_ViewBinding(NewAbnormalBreathListActivity target) {
    // The decor view is the root of the whole window, so ids anywhere in the activity's content
    // are found; the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewAbnormalBreathListActivity_ViewBinding(final NewAbnormalBreathListActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text only names the field in that error message.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.centerText = Utils.findRequiredViewAsType(source, R.id.centerText, "field 'centerText'", TextView.class);
    target.rightText = Utils.findRequiredViewAsType(source, R.id.rightText, "field 'rightText'", TextView.class);
    // Clickable views are first found as plain View and then cast, so the same reference can serve
    // both the field and the listener.
    view = Utils.findRequiredView(source, R.id.rightImg, "field 'rightImg' and method 'onClick'");
    target.rightImg = Utils.castView(view, R.id.rightImg, "field 'rightImg'", ImageView.class);
    rightImgView = view;
    // The debouncing listener drops taps that arrive too soon after one it has just passed on,
    // then forwards to the activity's single onClick, which has to tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.normalPic = Utils.findRequiredViewAsType(source, R.id.normalPic, "field 'normalPic'", ImageView.class);
    // rlNormalHint, rl_big_data and the three heart-rate rows follow the same find, cast, remember
    // and listen steps as rightImg.
    view = Utils.findRequiredView(source, R.id.rlNormalHint, "field 'rlNormalHint' and method 'onClick'");
    target.rlNormalHint = Utils.castView(view, R.id.rlNormalHint, "field 'rlNormalHint'", RelativeLayout.class);
    rlNormalHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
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
    view = Utils.findRequiredView(source, R.id.rl_big_data, "field 'rlBigData' and method 'onClick'");
    target.rlBigData = Utils.castView(view, R.id.rl_big_data, "field 'rlBigData'", RelativeLayout.class);
    rlBigDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_heart_rate_ppt, "field 'rlHeartRatePpt' and method 'onClick'");
    target.rlHeartRatePpt = Utils.castView(view, R.id.rl_heart_rate_ppt, "field 'rlHeartRatePpt'", RelativeLayout.class);
    rlHeartRatePptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_heart_rate_sda, "field 'rlHeartRateSda' and method 'onClick'");
    target.rlHeartRateSda = Utils.castView(view, R.id.rl_heart_rate_sda, "field 'rlHeartRateSda'", RelativeLayout.class);
    rlHeartRateSdaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_heart_rate_psd, "field 'rlHeartRatePsd' and method 'onClick'");
    target.rlHeartRatePsd = Utils.castView(view, R.id.rl_heart_rate_psd, "field 'rlHeartRatePsd'", RelativeLayout.class);
    rlHeartRatePsdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining views get no listener, but a missing id here still aborts the whole
    // constructor.
    target.moreImgLay = Utils.findRequiredViewAsType(source, R.id.moreImgLay, "field 'moreImgLay'", LinearLayout.class);
    target.ll01 = Utils.findRequiredViewAsType(source, R.id.ll_01, "field 'll01'", LinearLayout.class);
    target.ivIconWaveform = Utils.findRequiredViewAsType(source, R.id.iv_icon_waveform, "field 'ivIconWaveform'", ImageView.class);
    target.ll02 = Utils.findRequiredViewAsType(source, R.id.ll_02, "field 'll02'", LinearLayout.class);
    target.Img01 = Utils.findRequiredViewAsType(source, R.id.Img01, "field 'Img01'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewAbnormalBreathListActivity target = this.target;
    // A second unbind is treated as a caller error rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so afterwards this binding holds no reference to the activity.
    this.target = null;

    // After this point every bound field of the activity is null, so activity code that runs after
    // unbind and touches these fields will see null.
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

    // Removing each listener also drops the anonymous listener object, which holds the activity
    // through the captured final target.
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
