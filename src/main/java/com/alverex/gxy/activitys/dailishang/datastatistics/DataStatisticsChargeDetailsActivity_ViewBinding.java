/*
 * Connects the charge details activity's four bound view fields to views found by id, and clears
 * them again on unbind. The one-argument constructor searches the activity window's decor view.
 * Utils.findRequiredViewAsType throws if a view is missing or has another type, so the layout must
 * contain all four ids.
 */
package com.alverex.gxy.activitys.dailishang.datastatistics;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alverex.gxy.R;

public class DataStatisticsChargeDetailsActivity_ViewBinding implements Unbinder {
  private DataStatisticsChargeDetailsActivity target;

  public DataStatisticsChargeDetailsActivity_ViewBinding(DataStatisticsChargeDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Assigns directly into the activity's package-private fields, using the given view as the root
   * for every lookup.
   */
  public DataStatisticsChargeDetailsActivity_ViewBinding(DataStatisticsChargeDetailsActivity target, View source) {
    this.target = target;

    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.tlCustom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tlCustom'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DataStatisticsChargeDetailsActivity target = this.target;
    // unbind nulls the stored target first, so a second call finds it null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.tlCustom = null;
    target.recyclerView = null;
    target.swipeLayout = null;
  }
}
