/*
 * Butter Knife binding for SelectMaintenancePointActivity: writes the title text, toolbar, search
 * field, list and swipe-refresh layout into the activity's fields, then nulls them on unbind. No
 * click listeners are set here, so unbind has none to remove.
 */
package com.alverex.gxy.activitys.maintenance;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alverex.gxy.R;

public class SelectMaintenancePointActivity_ViewBinding implements Unbinder {
  private SelectMaintenancePointActivity target;

  public SelectMaintenancePointActivity_ViewBinding(SelectMaintenancePointActivity target) {
    // The one-argument form searches the window's decor view, which needs the content view already
    // in place.
    this(target, target.getWindow().getDecorView());
  }

  public SelectMaintenancePointActivity_ViewBinding(SelectMaintenancePointActivity target, View source) {
    this.target = target;

    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.tlCustom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tlCustom'", Toolbar.class);
    // The search view is bound as a plain EditText; a layout that puts another type under this id
    // makes the cast check throw.
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SelectMaintenancePointActivity target = this.target;
    // A second unbind throws, as target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.tlCustom = null;
    target.search = null;
    target.recyclerView = null;
    target.swipeLayout = null;
  }
}
