/*
 * Assigns the list screen's five annotated view fields from views found by id under a given root,
 * and nulls them again on unbind.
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

public class PurchaseOrderListActivity_ViewBinding implements Unbinder {
  private PurchaseOrderListActivity target;

  public PurchaseOrderListActivity_ViewBinding(PurchaseOrderListActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public PurchaseOrderListActivity_ViewBinding(PurchaseOrderListActivity target, View source) {
    this.target = target;

    // Each lookup throws if no view with this id exists or it has another type; the field name is
    // put in the error message.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.tlCustom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tlCustom'", Toolbar.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
    target.erpRecrclerViewCommodity = Utils.findRequiredViewAsType(source, R.id.erp_recrclerView_commodity, "field 'erpRecrclerViewCommodity'", RecyclerView.class);
    target.erpSwiperRefreshLayoutPurchaseOrder = Utils.findRequiredViewAsType(source, R.id.erp_swiperRefreshLayout_purchaseOrder, "field 'erpSwiperRefreshLayoutPurchaseOrder'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PurchaseOrderListActivity target = this.target;
    // Target is cleared before the fields, so a second unbind hits this check and throws instead
    // of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.titleName = null;
    target.tlCustom = null;
    target.search = null;
    target.erpRecrclerViewCommodity = null;
    target.erpSwiperRefreshLayoutPurchaseOrder = null;
  }
}
