/*
 * Connects SpilledListActivity's annotated view fields to views in a layout and clears them again.
 * Either constructor looks up five required views by id under the source view and stores each one
 * in the matching activity field; the one-argument form searches the activity's window decor view.
 * unbind nulls those fields and can run only once per binding.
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

public class SpilledListActivity_ViewBinding implements Unbinder {
  private SpilledListActivity target;

  public SpilledListActivity_ViewBinding(SpilledListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SpilledListActivity_ViewBinding(SpilledListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field given in the string when the
    // id is missing or the view has another type.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.tlCustom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tlCustom'", Toolbar.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
    target.erpRecrclerViewCommodity = Utils.findRequiredViewAsType(source, R.id.erp_recrclerView_commodity, "field 'erpRecrclerViewCommodity'", RecyclerView.class);
    target.erpSwiperRefreshLayoutPurchaseOrder = Utils.findRequiredViewAsType(source, R.id.erp_swiperRefreshLayout_purchaseOrder, "field 'erpSwiperRefreshLayoutPurchaseOrder'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SpilledListActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.tlCustom = null;
    target.search = null;
    target.erpRecrclerViewCommodity = null;
    target.erpSwiperRefreshLayoutPurchaseOrder = null;
  }
}
