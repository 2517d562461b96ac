/*
 * Butter Knife binding for RepairProgressActivity: looks up the toolbar, list, title text and the
 * two image views by id and writes them into the activity's fields; unbind nulls them.
 */
package com.alverex.gxy.activitys.maintenance;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alverex.gxy.R;

public class RepairProgressActivity_ViewBinding implements Unbinder {
  private RepairProgressActivity target;

  public RepairProgressActivity_ViewBinding(RepairProgressActivity target) {
    // The one-argument form searches the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public RepairProgressActivity_ViewBinding(RepairProgressActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has a different type.
    target.tl_custom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tl_custom'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.iv_to = Utils.findRequiredViewAsType(source, R.id.iv_to, "field 'iv_to'", ImageView.class);
  }

  @Override
  public void unbind() {
    RepairProgressActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tl_custom = null;
    target.recyclerView = null;
    target.title_name = null;
    target.iv_back = null;
    target.iv_to = null;
  }
}
