/*
 * Connects AddFollowActivity's annotated fields to the views in its layout and sends clicks on
 * back and btnSearch to its onClick through debouncing listeners. The single-argument constructor
 * searches the activity window's decor view. unbind undoes this by nulling every field, detaching
 * both listeners and refusing a second call.
 */
package com.welrevel.znzi.business.Follow.View;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrevel.znzi.R;

public class AddFollowActivity_ViewBinding implements Unbinder {
  private AddFollowActivity target;

  /**
   * Holds the search button so unbind can remove its click listener.
   */
  private View view2131296423;

  /**
   * Holds the back button for the same reason.
   */
  private View view2131296348;

  @UiThread
  public AddFollowActivity_ViewBinding(AddFollowActivity target) {
    // Uses the whole window as the search root, so the layout must already be set, as onCreate
    // does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddFollowActivity_ViewBinding(final AddFollowActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the error raised when the view is
    // absent or of the wrong type.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131296348 = view;
    // Both click listeners call the same onClick, which tells the buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.centerText = Utils.findRequiredViewAsType(source, R.id.centerText, "field 'centerText'", TextView.class);
    target.rightText = Utils.findRequiredViewAsType(source, R.id.rightText, "field 'rightText'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.btnSearch, "field 'btnSearch' and method 'onClick'");
    target.btnSearch = Utils.castView(view, R.id.btnSearch, "field 'btnSearch'", Button.class);
    view2131296423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlSearchBar = Utils.findRequiredViewAsType(source, R.id.rlSearchBar, "field 'rlSearchBar'", RelativeLayout.class);
    target.rvSearchList = Utils.findRequiredViewAsType(source, R.id.rvSearchList, "field 'rvSearchList'", RecyclerView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddFollowActivity target = this.target;
    // target is cleared first, so a second unbind reaches this check and throws instead of failing
    // on null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.centerText = null;
    target.rightText = null;
    target.toolbar = null;
    target.btnSearch = null;
    target.rlSearchBar = null;
    target.rvSearchList = null;
    target.etPhone = null;

    // Listeners are removed so the views stop calling into an activity whose fields are already
    // null.
    view2131296423.setOnClickListener(null);
    view2131296423 = null;
    view2131296348.setOnClickListener(null);
    view2131296348 = null;
  }
}
