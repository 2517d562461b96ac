/*
 * Binds MaintenanceManageFragment's recycler view and swipe-refresh layout from the source view
 * into its fields, and clears both fields on unbind.
 */
package com.alverex.gxy.fragment.maintenance;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alverex.gxy.R;

public class MaintenanceManageFragment_ViewBinding implements Unbinder {
  private MaintenanceManageFragment target;

  public MaintenanceManageFragment_ViewBinding(MaintenanceManageFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the layout lacks the id or the view there has a different
    // type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MaintenanceManageFragment target = this.target;
    // A second unbind throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeLayout = null;
  }
}
