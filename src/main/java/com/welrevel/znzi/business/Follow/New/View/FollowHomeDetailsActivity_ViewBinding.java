/*
 * Finds FollowHomeDetailsActivity's eleven bound views in a root view and stores them in its
 * fields, throwing if an id is missing or has the wrong type. Seven of them get a debouncing click
 * listener that forwards to the activity's onClick: back, the menu icon and the five radio
 * buttons. Those seven are also kept in private fields so unbind can detach the listeners. unbind
 * clears the activity's fields and its own, and fails on a second call.
 */
package com.welrevel.znzi.business.Follow.New.View;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrevel.znzi.R;
import com.welrevel.znzi.widget.viewpager.NoScrollViewPager;

public class FollowHomeDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and a null value marks the bindings as already
   * cleared.
   */
  private FollowHomeDetailsActivity target;

  /**
   * Holds the back view so unbind can remove its listener.
   */
  private View view2131296348;

  /**
   * Holds the menu icon view.
   */
  private View view2131296994;

  /**
   * Holds dayRadioButton.
   */
  private View view2131296605;

  /**
   * Holds day7RadioButton.
   */
  private View view2131296603;

  /**
   * Holds day30RadioButton.
   */
  private View view2131296602;

  /**
   * Holds day90RadioButton.
   */
  private View view2131296604;

  /**
   * Holds liveRadioButton. It is declared last but assigned before the day button in the
   * constructor.
   */
  private View view2131297078;

  @UiThread
  public FollowHomeDetailsActivity_ViewBinding(FollowHomeDetailsActivity target) {
    // Searches the decor view, so the activity's layout must already be set or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FollowHomeDetailsActivity_ViewBinding(final FollowHomeDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // The toolbar has no click handler, so only the field is set.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Throws with the quoted description if the id is absent. castView throws if the view is not
    // an ImageView.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131296348 = view;
    // Each debounced listener passes the clicked view to the activity's onClick, which switches on
    // its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.centerText = Utils.findRequiredViewAsType(source, R.id.centerText, "field 'centerText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_point_menu, "field 'ivPointMenu' and method 'onClick'");
    target.ivPointMenu = Utils.castView(view, R.id.iv_point_menu, "field 'ivPointMenu'", ImageView.class);
    view2131296994 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same pattern for each radio button: bind the field, keep the view for unbind, and attach a
    // listener that calls onClick.
    view = Utils.findRequiredView(source, R.id.liveRadioButton, "field 'liveRadioButton' and method 'onClick'");
    target.liveRadioButton = Utils.castView(view, R.id.liveRadioButton, "field 'liveRadioButton'", RadioButton.class);
    view2131297078 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dayRadioButton, "field 'dayRadioButton' and method 'onClick'");
    target.dayRadioButton = Utils.castView(view, R.id.dayRadioButton, "field 'dayRadioButton'", RadioButton.class);
    view2131296605 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.day7RadioButton, "field 'day7RadioButton' and method 'onClick'");
    target.day7RadioButton = Utils.castView(view, R.id.day7RadioButton, "field 'day7RadioButton'", RadioButton.class);
    view2131296603 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.day30RadioButton, "field 'day30RadioButton' and method 'onClick'");
    target.day30RadioButton = Utils.castView(view, R.id.day30RadioButton, "field 'day30RadioButton'", RadioButton.class);
    view2131296602 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.day90RadioButton, "field 'day90RadioButton' and method 'onClick'");
    target.day90RadioButton = Utils.castView(view, R.id.day90RadioButton, "field 'day90RadioButton'", RadioButton.class);
    view2131296604 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // radio and viewPager get no listener. Page switching happens only through the radio buttons'
    // onClick calls.
    target.radio = Utils.findRequiredViewAsType(source, R.id.radio, "field 'radio'", RadioGroup.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowHomeDetailsActivity target = this.target;
    // A second unbind throws here instead of reaching views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later call fails at the check above.
    this.target = null;

    target.toolbar = null;
    target.back = null;
    target.centerText = null;
    target.ivPointMenu = null;
    target.liveRadioButton = null;
    target.dayRadioButton = null;
    target.day7RadioButton = null;
    target.day30RadioButton = null;
    target.day90RadioButton = null;
    target.radio = null;
    target.viewPager = null;

    // Removing each listener drops its captured reference to the activity, then the stored view is
    // released.
    view2131296348.setOnClickListener(null);
    view2131296348 = null;
    view2131296994.setOnClickListener(null);
    view2131296994 = null;
    view2131297078.setOnClickListener(null);
    view2131297078 = null;
    view2131296605.setOnClickListener(null);
    view2131296605 = null;
    view2131296603.setOnClickListener(null);
    view2131296603 = null;
    view2131296602.setOnClickListener(null);
    view2131296602 = null;
    view2131296604.setOnClickListener(null);
    view2131296604 = null;
  }
}
