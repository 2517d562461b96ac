/*
 * Binds AllocationListActivity's title, toolbar, search box, swipe-refresh layout and list to the
 * views with matching ids under a root view, and nulls those fields again on unbind. Every lookup
 * is required, so the activity's content view must already be set. Unbind may run only once.
 */
package com.alverex.gxy.erp.view.activitys;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alverex.gxy.R;

public class AllocationListActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null marks the binding as already cleared.
   */
  private AllocationListActivity target;

  public AllocationListActivity_ViewBinding(AllocationListActivity target) {
    // With no explicit root, the window's decor view is searched, so the layout must already be
    // inflated.
    this(target, target.getWindow().getDecorView());
  }

  public AllocationListActivity_ViewBinding(AllocationListActivity target, View source) {
    this.target = target;

    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.tlCustom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tlCustom'", Toolbar.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
    target.erpSwiperRefreshLayoutRetail = Utils.findRequiredViewAsType(source, R.id.erp_swiperRefreshLayout_retail, "field 'erpSwiperRefreshLayoutRetail'", SwipeRefreshLayout.class);
    target.erpRecrclerViewRetail = Utils.findRequiredViewAsType(source, R.id.erp_recrclerView_retail, "field 'erpRecrclerViewRetail'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AllocationListActivity target = this.target;
    // A second unbind fails here rather than quietly clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.tlCustom = null;
    target.search = null;
    target.erpSwiperRefreshLayoutRetail = null;
    target.erpRecrclerViewRetail = null;
  }
}
