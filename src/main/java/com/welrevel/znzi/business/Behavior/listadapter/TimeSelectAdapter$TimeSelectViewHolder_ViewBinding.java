/*
 * Links the title, hour and minute text views of a time-selection row holder to its layout, and
 * detaches them on unbind. Each lookup finds an id under source and casts it to TextView, and
 * fails with the field name in its message if the view is absent. unbind clears the target
 * reference before the fields, so calling it twice throws.
 */
package com.welrevel.znzi.business.Behavior.listadapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrevel.znzi.R;

public class TimeSelectAdapter$TimeSelectViewHolder_ViewBinding implements Unbinder {
  private TimeSelectAdapter.TimeSelectViewHolder target;

  @UiThread
  public TimeSelectAdapter$TimeSelectViewHolder_ViewBinding(
      TimeSelectAdapter.TimeSelectViewHolder target, View source) {
    this.target = target;

    target.tvTimeSelectTitle = Utils.findRequiredViewAsType(source, R.id.tvTimeSelectTitle, "field 'tvTimeSelectTitle'", TextView.class);
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tvHour, "field 'tvHour'", TextView.class);
    target.tvMinute = Utils.findRequiredViewAsType(source, R.id.tvMinute, "field 'tvMinute'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeSelectAdapter.TimeSelectViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTimeSelectTitle = null;
    target.tvHour = null;
    target.tvMinute = null;
  }
}
