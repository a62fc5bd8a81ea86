/*
 * Looks up the views of an inflated layout by resource id, stores each one in a field of a
 * NewHomeLiveFragment, and attaches debounced click listeners that forward taps to the fragment's
 * onNoDeviceClick or onClick handler. The constructor does all the binding, and unbind later
 * reverses it by nulling the fragment's fields and detaching the listeners. Besides the fragment
 * reference, the binder keeps its own copies of the ten clickable views, because unbind must still
 * reach them after it has cleared the fragment's fields. The constructor must run once before
 * unbind, and unbind may run only once; a second call throws.
 */
package com.welrevel.znzi.business.Home.New;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.welrevel.znzi.R;
import com.welrevel.znzi.widget.webview.MyWebView;

/**
 * Implements Butter Knife's Unbinder, so the object that receives this binder after binding can
 * release every view reference through the single unbind call.
 */
public class NewHomeLiveFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment being bound. unbind sets it to null, and that null value is how a repeated
   * unbind is detected and rejected.
   */
  private NewHomeLiveFragment target;

  /**
   * These ten fields hold the only views that get click listeners. unbind clears the fragment's
   * own fields before it touches listeners, so these copies are the only way it can still reach
   * those views to detach them.
   */
  private View btnBuyDeviceViewRef;
  private View tvBindDevViewRef;
  private View ivBuyDeviceToFriendViewRef;
  private View hintLayViewRef;
  private View noteIconViewRef;
  private View heartLlay02ViewRef;
  private View breathLlay02ViewRef;
  private View bodyLlay02ViewRef;
  private View sleepLlay02ViewRef;
  private View pressureLlay02ViewRef;

  /**
   * Must run on the main thread, as Android views require. source is the root that the fragment's
   * layout was inflated into, and every id below is looked up inside it. A missing id makes
   * Utils.findRequiredView throw IllegalStateException, and a wrong widget class makes castView
   * throw. Either failure stops binding partway, leaving the fragment with only some fields set.
   */
  @UiThread
  public NewHomeLiveFragment_ViewBinding(final NewHomeLiveFragment target, View source) {
    this.target = target;

    // One local variable is reused for each view that needs both a field and a listener. Each such
    // view is fetched as a plain View first, so the listener goes on exactly the object that was
    // cast into the field.
    View view;
    // The description string names both the field and the handler method. It only appears in the
    // exception message if the id is absent, telling which binding failed.
    view = Utils.findRequiredView(source, R.id.btnBuyDevice, "field 'btnBuyDevice' and method 'onNoDeviceClick'");
    target.btnBuyDevice = Utils.castView(view, R.id.btnBuyDevice, "field 'btnBuyDevice'", Button.class);
    // The view is stored here, in addition to the typed field, so unbind can remove its listener
    // later.
    btnBuyDeviceViewRef = view;
    // Butter Knife's DebouncingOnClickListener turns off every debouncing listener after a click
    // until the main thread runs a posted reset. A fast double tap therefore reaches the
    // fragment's handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The tapped view is passed on unchanged. btnBuyDevice, tvBindDev and ivBuyDeviceToFriend
        // all call onNoDeviceClick, so the fragment must tell them apart by the view or its id.
        target.onNoDeviceClick(clicked);
      }
    });
    // This view is bound the same way as btnBuyDevice and shares its handler, onNoDeviceClick, so
    // a tap on either view starts the same method.
    view = Utils.findRequiredView(source, R.id.tvBindDev, "field 'tvBindDev' and method 'onNoDeviceClick'");
    target.tvBindDev = Utils.castView(view, R.id.tvBindDev, "field 'tvBindDev'", TextView.class);
    tvBindDevViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onNoDeviceClick(clicked);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step, for views that only need a
    // field and no listener. The field name noDeviceImg differs from the id noDeviceImgRlay, so a
    // search by one name will not find the other.
    target.noDeviceImg = Utils.findRequiredViewAsType(source, R.id.noDeviceImgRlay, "field 'noDeviceImg'", RelativeLayout.class);
    target.friendNoDeviceImg = Utils.findRequiredViewAsType(source, R.id.friendNoDeviceImgRlay, "field 'friendNoDeviceImg'", RelativeLayout.class);
    // The id uses snake case, iv_buy_device_to_friend, while the field uses camel case,
    // ivBuyDeviceToFriend. Renaming either one means updating both the id constant and this
    // description string.
    view = Utils.findRequiredView(source, R.id.iv_buy_device_to_friend, "field 'ivBuyDeviceToFriend' and method 'onNoDeviceClick'");
    target.ivBuyDeviceToFriend = Utils.castView(view, R.id.iv_buy_device_to_friend, "field 'ivBuyDeviceToFriend'", ImageView.class);
    ivBuyDeviceToFriendViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onNoDeviceClick(clicked);
      }
    });
    // The refresh header is bound as ClassicsHeader. If the layout declares a different header
    // class, the cast fails when the fragment's view is created.
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", ClassicsHeader.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
    target.dataUpdateTimeTv = Utils.findRequiredViewAsType(source, R.id.data_update_time_tv, "field 'dataUpdateTimeTv'", TextView.class);
    target.timeLlay = Utils.findRequiredViewAsType(source, R.id.time_llay, "field 'timeLlay'", LinearLayout.class);
    target.tv02 = Utils.findRequiredViewAsType(source, R.id.tv_02, "field 'tv02'", TextView.class);
    target.lay01 = Utils.findRequiredViewAsType(source, R.id.lay_01, "field 'lay01'", RelativeLayout.class);
    target.yuanKuang = Utils.findRequiredViewAsType(source, R.id.yuan_kuang, "field 'yuanKuang'", ImageView.class);
    // From here on, hintLay, noteIcon and the five panels heartLlay02, breathLlay02, bodyLlay02,
    // sleepLlay02 and pressureLlay02 all route to one onClick method. Adding another clickable
    // view here means the fragment's onClick must also handle its id.
    view = Utils.findRequiredView(source, R.id.hintLay, "field 'hintLay' and method 'onClick'");
    target.hintLay = Utils.castView(view, R.id.hintLay, "field 'hintLay'", LinearLayout.class);
    hintLayViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.note_icon, "field 'noteIcon' and method 'onClick'");
    target.noteIcon = Utils.castView(view, R.id.note_icon, "field 'noteIcon'", ImageView.class);
    noteIconViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.relayHead = Utils.findRequiredViewAsType(source, R.id.relayHead, "field 'relayHead'", RelativeLayout.class);
    target.iconHeartImg = Utils.findRequiredViewAsType(source, R.id.iconHeartImg, "field 'iconHeartImg'", ImageView.class);
    target.heartRelay01 = Utils.findRequiredViewAsType(source, R.id.heartRelay01, "field 'heartRelay01'", RelativeLayout.class);
    target.titleLeft01 = Utils.findRequiredViewAsType(source, R.id.title_left_01, "field 'titleLeft01'", TextView.class);
    target.heartNumStatueTv = Utils.findRequiredViewAsType(source, R.id.heart_num_statue_tv, "field 'heartNumStatueTv'", TextView.class);
    target.heartUnitTv = Utils.findRequiredViewAsType(source, R.id.heart_unit_tv, "field 'heartUnitTv'", TextView.class);
    target.heartNumTv = Utils.findRequiredViewAsType(source, R.id.heart_num_tv, "field 'heartNumTv'", TextView.class);
    target.heartRuleStatueTv = Utils.findRequiredViewAsType(source, R.id.heart_rule_statue_tv, "field 'heartRuleStatueTv'", TextView.class);
    target.heartRelay05 = Utils.findRequiredViewAsType(source, R.id.heartRelay05, "field 'heartRelay05'", LinearLayout.class);
    target.llHeartHint = Utils.findRequiredViewAsType(source, R.id.ll_heart_hint, "field 'llHeartHint'", LinearLayout.class);
    // The chart container must be declared in the layout as MyWebView or a subclass of it, or
    // castView throws. The same rule applies to homeBreathChat and the two body-position charts
    // below.
    target.homeHeartChat = Utils.findRequiredViewAsType(source, R.id.home_heart_chat, "field 'homeHeartChat'", MyWebView.class);
    target.heartChatLlay = Utils.findRequiredViewAsType(source, R.id.heartChatLlay, "field 'heartChatLlay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.heartLlay02, "field 'heartLlay02' and method 'onClick'");
    target.heartLlay02 = Utils.castView(view, R.id.heartLlay02, "field 'heartLlay02'", RelativeLayout.class);
    heartLlay02ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.iconBreathImg = Utils.findRequiredViewAsType(source, R.id.iconBreathImg, "field 'iconBreathImg'", ImageView.class);
    target.breathRelay01 = Utils.findRequiredViewAsType(source, R.id.breathRelay01, "field 'breathRelay01'", RelativeLayout.class);
    target.titleLeft02 = Utils.findRequiredViewAsType(source, R.id.title_left_02, "field 'titleLeft02'", TextView.class);
    target.breathNumTv = Utils.findRequiredViewAsType(source, R.id.breath_num_tv, "field 'breathNumTv'", TextView.class);
    target.breathUnitTv = Utils.findRequiredViewAsType(source, R.id.breath_unit_tv, "field 'breathUnitTv'", TextView.class);
    target.breathNumStatueTv = Utils.findRequiredViewAsType(source, R.id.breath_num_statue_tv, "field 'breathNumStatueTv'", TextView.class);
    // breathLine1 uses findRequiredView with no type argument, so it is kept as a plain View and
    // no cast can fail. The same applies to bodyLine02 and bodyLine.
    target.breathLine1 = Utils.findRequiredView(source, R.id.breath_line1, "field 'breathLine1'");
    target.hxjlName = Utils.findRequiredViewAsType(source, R.id.hxjl_name, "field 'hxjlName'", TextView.class);
    target.breathRuleStatueTv = Utils.findRequiredViewAsType(source, R.id.breath_rule_statue_tv, "field 'breathRuleStatueTv'", TextView.class);
    target.breathRelay05 = Utils.findRequiredViewAsType(source, R.id.breathRelay05, "field 'breathRelay05'", RelativeLayout.class);
    target.llBreathHint = Utils.findRequiredViewAsType(source, R.id.ll_breath_hint, "field 'llBreathHint'", LinearLayout.class);
    target.bodyLine02 = Utils.findRequiredView(source, R.id.bodyLine02, "field 'bodyLine02'");
    target.breathRelay02 = Utils.findRequiredViewAsType(source, R.id.breathRelay02, "field 'breathRelay02'", LinearLayout.class);
    target.snoreDegreeUnitTv = Utils.findRequiredViewAsType(source, R.id.snoreDegreeUnitTv, "field 'snoreDegreeUnitTv'", TextView.class);
    target.snoreDegree = Utils.findRequiredViewAsType(source, R.id.snoreDegree, "field 'snoreDegree'", TextView.class);
    target.dhcdlay = Utils.findRequiredViewAsType(source, R.id.dhcdlay, "field 'dhcdlay'", RelativeLayout.class);
    target.homeBreathChat = Utils.findRequiredViewAsType(source, R.id.home_breath_chat, "field 'homeBreathChat'", MyWebView.class);
    target.breathChatLlay = Utils.findRequiredViewAsType(source, R.id.breathChatLlay, "field 'breathChatLlay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.breathLlay02, "field 'breathLlay02' and method 'onClick'");
    target.breathLlay02 = Utils.castView(view, R.id.breathLlay02, "field 'breathLlay02'", RelativeLayout.class);
    breathLlay02ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.iconBodyImg = Utils.findRequiredViewAsType(source, R.id.iconBodyImg, "field 'iconBodyImg'", ImageView.class);
    target.bodyMoveingTv = Utils.findRequiredViewAsType(source, R.id.body_moveing_tv, "field 'bodyMoveingTv'", TextView.class);
    target.bodyRelay01 = Utils.findRequiredViewAsType(source, R.id.bodyRelay01, "field 'bodyRelay01'", RelativeLayout.class);
    target.bodyLine = Utils.findRequiredView(source, R.id.bodyLine, "field 'bodyLine'");
    // This body panel is bound like the heart and breath panels. Its listener is reachable only
    // through bodyLlay02ViewRef once unbind has cleared the fragment field.
    view = Utils.findRequiredView(source, R.id.bodyLlay02, "field 'bodyLlay02' and method 'onClick'");
    target.bodyLlay02 = Utils.castView(view, R.id.bodyLlay02, "field 'bodyLlay02'", RelativeLayout.class);
    bodyLlay02ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.homeBodyPosChat = Utils.findRequiredViewAsType(source, R.id.home_body_pos_chat, "field 'homeBodyPosChat'", MyWebView.class);
    target.homeBodyPosChat02 = Utils.findRequiredViewAsType(source, R.id.home_body_pos_chat02, "field 'homeBodyPosChat02'", MyWebView.class);
    target.bodyChatLlay02 = Utils.findRequiredViewAsType(source, R.id.bodyChatLlay02, "field 'bodyChatLlay02'", LinearLayout.class);
    target.iconSleepImg = Utils.findRequiredViewAsType(source, R.id.iconSleepImg, "field 'iconSleepImg'", ImageView.class);
    target.sleepStatusTv = Utils.findRequiredViewAsType(source, R.id.sleep_status_tv, "field 'sleepStatusTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sleepLlay02, "field 'sleepLlay02' and method 'onClick'");
    target.sleepLlay02 = Utils.castView(view, R.id.sleepLlay02, "field 'sleepLlay02'", RelativeLayout.class);
    sleepLlay02ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.iconPressureImg = Utils.findRequiredViewAsType(source, R.id.iconPressureImg, "field 'iconPressureImg'", ImageView.class);
    target.tvTitlePressure = Utils.findRequiredViewAsType(source, R.id.tvTitlePressure, "field 'tvTitlePressure'", TextView.class);
    target.relaxLevelTv = Utils.findRequiredViewAsType(source, R.id.relaxLevelTv, "field 'relaxLevelTv'", TextView.class);
    target.pressureLevelTv = Utils.findRequiredViewAsType(source, R.id.pressureLevelTv, "field 'pressureLevelTv'", TextView.class);
    // pressureLlay02 is the last of the ten clickable views. Its reference is cleared last in
    // unbind.
    view = Utils.findRequiredView(source, R.id.pressureLlay02, "field 'pressureLlay02' and method 'onClick'");
    target.pressureLlay02 = Utils.castView(view, R.id.pressureLlay02, "field 'pressureLlay02'", RelativeLayout.class);
    pressureLlay02ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The refresh container is typed as SmartRefreshLayout. The fragment can use it together with
    // the ClassicsHeader bound earlier.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.ivNoDevice01 = Utils.findRequiredViewAsType(source, R.id.ivNoDevice_01, "field 'ivNoDevice01'", ImageView.class);
    target.tvMsg01 = Utils.findRequiredViewAsType(source, R.id.tv_msg_01, "field 'tvMsg01'", TextView.class);
    target.ivNoDevice02 = Utils.findRequiredViewAsType(source, R.id.ivNoDevice_02, "field 'ivNoDevice02'", ImageView.class);
    target.tvMsg02 = Utils.findRequiredViewAsType(source, R.id.tv_msg_02, "field 'tvMsg02'", TextView.class);
    target.bodyChatLlay03 = Utils.findRequiredViewAsType(source, R.id.bodyChatLlay03, "field 'bodyChatLlay03'", LinearLayout.class);
    target.liveDataLay = Utils.findRequiredViewAsType(source, R.id.liveDataLay, "field 'liveDataLay'", RelativeLayout.class);
    target.tv01 = Utils.findRequiredViewAsType(source, R.id.tv_01, "field 'tv01'", TextView.class);
    // This is the last lookup. If the constructor returns normally, every field it assigned on the
    // fragment holds a view from source.
    target.tv111 = Utils.findRequiredViewAsType(source, R.id.tv111, "field 'tv111'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The fragment is copied to a local variable, so this.target can be cleared right away while
    // the fields below are still reached through the copy.
    NewHomeLiveFragment target = this.target;
    // A second call finds target null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binder drops its reference to the fragment before the clean-up steps. From this point
    // any later unbind call fails the check above, even if one of the steps below throws.
    this.target = null;

    // Every view field that the constructor assigned is set back to null. The fragment then keeps
    // no views from the old layout and can outlive it without holding it in memory.
    target.btnBuyDevice = null;
    target.tvBindDev = null;
    target.noDeviceImg = null;
    target.friendNoDeviceImg = null;
    target.ivBuyDeviceToFriend = null;
    target.header = null;
    target.dateTv = null;
    target.dataUpdateTimeTv = null;
    target.timeLlay = null;
    target.tv02 = null;
    target.lay01 = null;
    target.yuanKuang = null;
    target.hintLay = null;
    target.noteIcon = null;
    target.relayHead = null;
    target.iconHeartImg = null;
    target.heartRelay01 = null;
    target.titleLeft01 = null;
    target.heartNumStatueTv = null;
    target.heartUnitTv = null;
    target.heartNumTv = null;
    target.heartRuleStatueTv = null;
    target.heartRelay05 = null;
    target.llHeartHint = null;
    target.homeHeartChat = null;
    target.heartChatLlay = null;
    target.heartLlay02 = null;
    target.iconBreathImg = null;
    target.breathRelay01 = null;
    target.titleLeft02 = null;
    target.breathNumTv = null;
    target.breathUnitTv = null;
    target.breathNumStatueTv = null;
    target.breathLine1 = null;
    target.hxjlName = null;
    target.breathRuleStatueTv = null;
    target.breathRelay05 = null;
    target.llBreathHint = null;
    target.bodyLine02 = null;
    target.breathRelay02 = null;
    target.snoreDegreeUnitTv = null;
    target.snoreDegree = null;
    target.dhcdlay = null;
    target.homeBreathChat = null;
    target.breathChatLlay = null;
    target.breathLlay02 = null;
    target.iconBodyImg = null;
    target.bodyMoveingTv = null;
    target.bodyRelay01 = null;
    target.bodyLine = null;
    target.bodyLlay02 = null;
    target.homeBodyPosChat = null;
    target.homeBodyPosChat02 = null;
    target.bodyChatLlay02 = null;
    target.iconSleepImg = null;
    target.sleepStatusTv = null;
    target.sleepLlay02 = null;
    target.iconPressureImg = null;
    target.tvTitlePressure = null;
    target.relaxLevelTv = null;
    target.pressureLevelTv = null;
    target.pressureLlay02 = null;
    target.refreshLayout = null;
    target.scrollView = null;
    target.ivNoDevice01 = null;
    target.tvMsg01 = null;
    target.ivNoDevice02 = null;
    target.tvMsg02 = null;
    target.bodyChatLlay03 = null;
    target.liveDataLay = null;
    target.tv01 = null;
    target.tv111 = null;

    // Each saved view was assigned in the constructor, so none is null here. Removing the listener
    // also drops the anonymous listener, which captured the fragment, so the view no longer
    // references the fragment. The saved reference is then cleared.
    btnBuyDeviceViewRef.setOnClickListener(null);
    btnBuyDeviceViewRef = null;
    tvBindDevViewRef.setOnClickListener(null);
    tvBindDevViewRef = null;
    ivBuyDeviceToFriendViewRef.setOnClickListener(null);
    ivBuyDeviceToFriendViewRef = null;
    hintLayViewRef.setOnClickListener(null);
    hintLayViewRef = null;
    noteIconViewRef.setOnClickListener(null);
    noteIconViewRef = null;
    // The five panel listeners are removed in the same order the constructor attached them, each
    // followed by clearing its saved reference.
    heartLlay02ViewRef.setOnClickListener(null);
    heartLlay02ViewRef = null;
    breathLlay02ViewRef.setOnClickListener(null);
    breathLlay02ViewRef = null;
    bodyLlay02ViewRef.setOnClickListener(null);
    bodyLlay02ViewRef = null;
    sleepLlay02ViewRef.setOnClickListener(null);
    sleepLlay02ViewRef = null;
    pressureLlay02ViewRef.setOnClickListener(null);
    pressureLlay02ViewRef = null;
  }
}
