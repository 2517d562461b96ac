/*
 * Looks up the serial-number screen's title, toolbar and list views by id for its annotated fields
 * and releases them on unbind.
 */
package com.alverex.gxy.erp.view.activitys;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alverex.gxy.R;

public class PurchaseOrderShowSNListActivity_ViewBinding implements Unbinder {
  private PurchaseOrderShowSNListActivity target;

  public PurchaseOrderShowSNListActivity_ViewBinding(PurchaseOrderShowSNListActivity target) {
    // Takes the decor view of the activity's window as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public PurchaseOrderShowSNListActivity_ViewBinding(PurchaseOrderShowSNListActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view is of another type.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.tlCustom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tlCustom'", Toolbar.class);
    target.erpRecrclerViewCommodity = Utils.findRequiredViewAsType(source, R.id.erp_recrclerView_commodity, "field 'erpRecrclerViewCommodity'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PurchaseOrderShowSNListActivity target = this.target;
    // Clearing target first makes any repeat unbind throw rather than null the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.tlCustom = null;
    target.erpRecrclerViewCommodity = null;
  }
}
