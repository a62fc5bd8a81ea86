/*
 * Connects the image and text views of NewActivityAdapter's empty-state holder to the holder's
 * fields, and disconnects them in unbind. unbind may run only once per instance.
 */
package com.welrevel.znzi.business.Behavior.listadapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrevel.znzi.R;

public class NewActivityAdapter$EmptyViewHolder_ViewBinding implements Unbinder {
  private NewActivityAdapter.EmptyViewHolder target;

  @UiThread
  public NewActivityAdapter$EmptyViewHolder_ViewBinding(NewActivityAdapter.EmptyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, if the id is missing from the item
    // view or the view has another type.
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.empty_tip_tv, "field 'tvEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewActivityAdapter.EmptyViewHolder target = this.target;
    // Copying target to a local and nulling the field first makes a second unbind throw instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivEmpty = null;
    target.tvEmpty = null;
  }
}
