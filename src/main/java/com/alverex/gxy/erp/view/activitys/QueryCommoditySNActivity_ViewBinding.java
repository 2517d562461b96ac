/*
 * Copies the four views that QueryCommoditySNActivity's layout must contain into the activity's
 * fields, looking each one up by id and type. unbind later nulls those same fields so the activity
 * no longer holds the views.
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

public class QueryCommoditySNActivity_ViewBinding implements Unbinder {
  private QueryCommoditySNActivity target;

  public QueryCommoditySNActivity_ViewBinding(QueryCommoditySNActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public QueryCommoditySNActivity_ViewBinding(QueryCommoditySNActivity target, View source) {
    this.target = target;

    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.tlCustom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tlCustom'", Toolbar.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
    target.erpRecrclerViewCommodity = Utils.findRequiredViewAsType(source, R.id.erp_recrclerView_commodity, "field 'erpRecrclerViewCommodity'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    QueryCommoditySNActivity target = this.target;
    // The target is nulled right after this check, so a second unbind call always throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.tlCustom = null;
    target.search = null;
    target.erpRecrclerViewCommodity = null;
  }
}
