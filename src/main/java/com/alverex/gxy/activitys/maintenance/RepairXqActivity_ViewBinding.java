/*
 * Butter Knife binding for RepairXqActivity: fills the toolbar, list, tv_repair text, title text
 * and the ReboundScrollView fields from the view tree, and clears them on unbind.
 */
package com.alverex.gxy.activitys.maintenance;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alverex.gxy.R;

import com.telnolin.lib_common.view.ReboundScrollView;

public class RepairXqActivity_ViewBinding implements Unbinder {
  private RepairXqActivity target;

  public RepairXqActivity_ViewBinding(RepairXqActivity target) {
    // Without a given root the search covers the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public RepairXqActivity_ViewBinding(RepairXqActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type makes this throw, naming the field in the message.
    target.tl_custom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tl_custom'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_repair = Utils.findRequiredViewAsType(source, R.id.tv_repair, "field 'tv_repair'", TextView.class);
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ReboundScrollView.class);
  }

  @Override
  public void unbind() {
    RepairXqActivity target = this.target;
    // Only the first unbind works; a later one throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tl_custom = null;
    target.recyclerView = null;
    target.tv_repair = null;
    target.title_name = null;
    target.scrollview = null;
  }
}
