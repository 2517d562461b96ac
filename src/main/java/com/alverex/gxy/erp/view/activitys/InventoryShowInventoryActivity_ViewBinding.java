/*
 * Fills InventoryShowInventoryActivity's five view fields from a view tree and clears them again,
 * in ButterKnife's binding form. Construction needs the layout to already be in place, and unbind
 * may run only once.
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

/**
 * 库存明细
 */
public class InventoryShowInventoryActivity_ViewBinding implements Unbinder {
  /**
   * Set for the binding's lifetime; null marks bindings that unbind has already cleared.
   */
  private InventoryShowInventoryActivity target;

  public InventoryShowInventoryActivity_ViewBinding(InventoryShowInventoryActivity target) {
    // The one-argument form searches the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public InventoryShowInventoryActivity_ViewBinding(InventoryShowInventoryActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing or the view has
    // another type, so a bad layout fails at bind time rather than later.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.tlCustom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tlCustom'", Toolbar.class);
    target.sureTv = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'sureTv'", TextView.class);

    target.erpRecrclerView = Utils.findRequiredViewAsType(source, R.id.erp_recrclerView, "field 'erpRecrclerView'", RecyclerView.class);
    target.erpSwiperRefreshLayout = Utils.findRequiredViewAsType(source, R.id.erp_swiperRefreshLayout, "field 'erpSwiperRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    InventoryShowInventoryActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling drops the activity's references to these views once they are no longer needed.
    target.titleName = null;
    target.tlCustom = null;
    target.sureTv = null;

    target.erpRecrclerView = null;
    target.erpSwiperRefreshLayout = null;
  }
}
