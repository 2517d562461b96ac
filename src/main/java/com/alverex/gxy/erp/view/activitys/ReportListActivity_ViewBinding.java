/*
 * Binds ReportListActivity's title, toolbar, search box, list and swipe-refresh layout to the
 * views with matching ids under a root view, and nulls those fields on unbind. No click handlers
 * are set here, so unbind has only fields to clear. A second unbind fails.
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

public class ReportListActivity_ViewBinding implements Unbinder {
  private ReportListActivity target;

  public ReportListActivity_ViewBinding(ReportListActivity target) {
    // Searches from the decor view, so call this after the content view is in place.
    this(target, target.getWindow().getDecorView());
  }

  public ReportListActivity_ViewBinding(ReportListActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type fails here rather than
    // leaving a null field.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.tlCustom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tlCustom'", Toolbar.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
    target.erpRecrclerViewCommodity = Utils.findRequiredViewAsType(source, R.id.erp_recrclerView_commodity, "field 'erpRecrclerViewCommodity'", RecyclerView.class);
    target.erpSwiperRefreshLayoutPurchaseOrder = Utils.findRequiredViewAsType(source, R.id.erp_swiperRefreshLayout_purchaseOrder, "field 'erpSwiperRefreshLayoutPurchaseOrder'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ReportListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.tlCustom = null;
    target.search = null;
    target.erpRecrclerViewCommodity = null;
    target.erpSwiperRefreshLayoutPurchaseOrder = null;
  }
}
