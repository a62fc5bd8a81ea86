/*
 * Connects the title, description and date text views of a NewActivityAdapter row holder to its
 * fields, and disconnects them again in unbind. The constructor looks each view up by id in the
 * row's item view. After the first unbind the holder keeps no view references, and a second call
 * throws IllegalStateException.
 */
package com.welrevel.znzi.business.Behavior.listadapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrevel.znzi.R;

public class NewActivityAdapter$NewActivityViewHolder_ViewBinding implements Unbinder {
  private NewActivityAdapter.NewActivityViewHolder target;

  @UiThread
  public NewActivityAdapter$NewActivityViewHolder_ViewBinding(
      NewActivityAdapter.NewActivityViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, when item_new_activity lacks the id or holds a
    // view that is not a TextView.
    target.tvActivityTitle = Utils.findRequiredViewAsType(source, R.id.tvActivityTitle, "field 'tvActivityTitle'", TextView.class);
    target.tvActivityDesc = Utils.findRequiredViewAsType(source, R.id.tvActivityDesc, "field 'tvActivityDesc'", TextView.class);
    target.tvActivityDate = Utils.findRequiredViewAsType(source, R.id.tvActivityDate, "field 'tvActivityDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewActivityAdapter.NewActivityViewHolder target = this.target;
    // Nulling target before the fields marks this binding as cleared, so repeat calls fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvActivityTitle = null;
    target.tvActivityDesc = null;
    target.tvActivityDate = null;
  }
}
