/*
 * Binds the title text, toolbar, search box and list of QueryCommodityColorActivity to the views
 * with matching ids, and later releases them. Construction must come before unbind, which may run
 * only once.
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

public class QueryCommodityColorActivity_ViewBinding implements Unbinder {
  private QueryCommodityColorActivity target;

  public QueryCommodityColorActivity_ViewBinding(QueryCommodityColorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QueryCommodityColorActivity_ViewBinding(QueryCommodityColorActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent from the layout or the view is not of the stated type;
    // the quoted field name labels that failure.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.tlCustom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tlCustom'", Toolbar.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
    target.erpRecrclerViewCommodity = Utils.findRequiredViewAsType(source, R.id.erp_recrclerView_commodity, "field 'erpRecrclerViewCommodity'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    QueryCommodityColorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind hits the guard above.
    this.target = null;

    target.titleName = null;
    target.tlCustom = null;
    target.search = null;
    target.erpRecrclerViewCommodity = null;
  }
}
