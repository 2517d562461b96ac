/*
 * Binds the gift list screen's five views into the activity's fields by id and clears them again
 * on unbind. Each lookup requires the view to exist with the given type, so a layout missing one
 * of these ids fails when the binding is built, not later on first use.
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

public class GiftListActivity_ViewBinding implements Unbinder {
  private GiftListActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set.
   */
  public GiftListActivity_ViewBinding(GiftListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GiftListActivity_ViewBinding(GiftListActivity target, View source) {
    this.target = target;

    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.tlCustom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tlCustom'", Toolbar.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
    target.erpRecrclerViewCommodity = Utils.findRequiredViewAsType(source, R.id.erp_recrclerView_commodity, "field 'erpRecrclerViewCommodity'", RecyclerView.class);
    target.erpSwiperRefreshLayoutPurchaseOrder = Utils.findRequiredViewAsType(source, R.id.erp_swiperRefreshLayout_purchaseOrder, "field 'erpSwiperRefreshLayoutPurchaseOrder'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GiftListActivity target = this.target;
    // target is nulled before the fields are cleared, so a second unbind throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.tlCustom = null;
    target.search = null;
    target.erpRecrclerViewCommodity = null;
    target.erpSwiperRefreshLayoutPurchaseOrder = null;
  }
}
