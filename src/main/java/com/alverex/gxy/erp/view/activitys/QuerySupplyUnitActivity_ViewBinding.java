/*
 * Wires the activity's four view fields to views looked up by ID in a source view, the window's
 * decor view by default, and clears them again on unbind. findRequiredViewAsType fails on a
 * missing or mistyped view, naming the field in its message.
 */
package com.alverex.gxy.erp.view.activitys;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alverex.gxy.R;

public class QuerySupplyUnitActivity_ViewBinding implements Unbinder {
  private QuerySupplyUnitActivity target;

  public QuerySupplyUnitActivity_ViewBinding(QuerySupplyUnitActivity target) {
    // The one-argument form searches the whole window, so the layout must already be inflated into
    // it.
    this(target, target.getWindow().getDecorView());
  }

  public QuerySupplyUnitActivity_ViewBinding(QuerySupplyUnitActivity target, View source) {
    this.target = target;

    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.tlCustom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tlCustom'", Toolbar.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
    target.erpRecrclerViewSupplyUnit = Utils.findRequiredViewAsType(source, R.id.erp_recrclerView_supplyUnit, "field 'erpRecrclerViewSupplyUnit'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    QuerySupplyUnitActivity target = this.target;
    // A second unbind call throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.tlCustom = null;
    target.search = null;
    target.erpRecrclerViewSupplyUnit = null;
  }
}
