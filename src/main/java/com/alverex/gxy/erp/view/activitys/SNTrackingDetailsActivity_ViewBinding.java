/*
 * Binds the activity's nine annotated view fields to views in a layout and clears them again. The
 * one-argument constructor uses the window's decor view as the source. findRequiredViewAsType
 * looks up each id and casts the view to the given class, and the quoted field description names
 * the field in its error when a view is missing or of the wrong type.
 */
package com.alverex.gxy.erp.view.activitys;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alverex.gxy.R;

public class SNTrackingDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; it is set to null by unbind, which marks the binding as
   * cleared.
   */
  private SNTrackingDetailsActivity target;

  public SNTrackingDetailsActivity_ViewBinding(SNTrackingDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SNTrackingDetailsActivity_ViewBinding(SNTrackingDetailsActivity target, View source) {
    this.target = target;

    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.tlCustom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tlCustom'", Toolbar.class);
    target.erpTvCommodityName = Utils.findRequiredViewAsType(source, R.id.erp_tv_commodity_name, "field 'erpTvCommodityName'", TextView.class);
    target.erpTvShopname = Utils.findRequiredViewAsType(source, R.id.erp_tv_shopname, "field 'erpTvShopname'", TextView.class);
    target.erpTvSnColor = Utils.findRequiredViewAsType(source, R.id.erp_tv_sn_color, "field 'erpTvSnColor'", TextView.class);
    target.erpTvStatus = Utils.findRequiredViewAsType(source, R.id.erp_tv_status, "field 'erpTvStatus'", TextView.class);
    target.erpTvInTime = Utils.findRequiredViewAsType(source, R.id.erp_tv_in_time, "field 'erpTvInTime'", TextView.class);
    target.erpRecyclerView = Utils.findRequiredViewAsType(source, R.id.erp_recyclerView, "field 'erpRecyclerView'", RecyclerView.class);
    target.erpSwiperRefreshLayout = Utils.findRequiredViewAsType(source, R.id.erp_swiperRefreshLayout, "field 'erpSwiperRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SNTrackingDetailsActivity target = this.target;
    // A second unbind finds target already null and throws, so unbind can run only once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each view field is set to null so the activity no longer references the views.
    target.titleName = null;
    target.tlCustom = null;
    target.erpTvCommodityName = null;
    target.erpTvShopname = null;
    target.erpTvSnColor = null;
    target.erpTvStatus = null;
    target.erpTvInTime = null;
    target.erpRecyclerView = null;
    target.erpSwiperRefreshLayout = null;
  }
}
