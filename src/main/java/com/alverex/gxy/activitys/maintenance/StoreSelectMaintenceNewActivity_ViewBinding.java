/*
 * Butter Knife binding for StoreSelectMaintenceNewActivity: looks up only the title text and
 * toolbar, writes them into the activity, and nulls them on unbind.
 */
package com.alverex.gxy.activitys.maintenance;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alverex.gxy.R;

public class StoreSelectMaintenceNewActivity_ViewBinding implements Unbinder {
  private StoreSelectMaintenceNewActivity target;

  public StoreSelectMaintenceNewActivity_ViewBinding(StoreSelectMaintenceNewActivity target) {
    // The root searched is the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public StoreSelectMaintenceNewActivity_ViewBinding(StoreSelectMaintenceNewActivity target, View source) {
    this.target = target;

    // Throws if either id is missing or has another view type.
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    target.tl_custom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tl_custom'", Toolbar.class);
  }

  @Override
  public void unbind() {
    StoreSelectMaintenceNewActivity target = this.target;
    // A repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_name = null;
    target.tl_custom = null;
  }
}
