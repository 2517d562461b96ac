/*
 * Fills the five annotated view fields of SalesAuditActivity by looking up their ids in a view
 * tree, and clears them again on unbind.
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

public class SalesAuditActivity_ViewBinding implements Unbinder {
  private SalesAuditActivity target;

  /**
   * Searches the window's decor view, so the activity's content view must already be set when this
   * runs.
   */
  public SalesAuditActivity_ViewBinding(SalesAuditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SalesAuditActivity_ViewBinding(SalesAuditActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong type fails here, and the
    // message names the field.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.tlCustom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tlCustom'", Toolbar.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
    target.erpRecrclerViewSalesAudit = Utils.findRequiredViewAsType(source, R.id.erp_recrclerView_salesAudit, "field 'erpRecrclerViewSalesAudit'", RecyclerView.class);
    target.erpSwiperRefreshLayoutSalesAudit = Utils.findRequiredViewAsType(source, R.id.erp_swiperRefreshLayout_salesAudit, "field 'erpSwiperRefreshLayoutSalesAudit'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SalesAuditActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.tlCustom = null;
    target.search = null;
    target.erpRecrclerViewSalesAudit = null;
    target.erpSwiperRefreshLayoutSalesAudit = null;
  }
}
