/*
 * Finds the four views that DataStatisticsStoreDetailsActivity marks with @BindView inside a root
 * view and assigns them to its fields. unbind sets those fields back to null.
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

public class DataStatisticsStoreDetailsActivity_ViewBinding implements Unbinder {
  private DataStatisticsStoreDetailsActivity target;

  /**
   * Uses the activity window's decor view as the root, so any view in the activity's layout can be
   * found.
   */
  public DataStatisticsStoreDetailsActivity_ViewBinding(DataStatisticsStoreDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DataStatisticsStoreDetailsActivity_ViewBinding(DataStatisticsStoreDetailsActivity target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type, so a layout change shows up at bind time.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.tlCustom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tlCustom'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // Clearing target first makes a second unbind throw instead of nulling the fields twice.
    DataStatisticsStoreDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.tlCustom = null;
    target.recyclerView = null;
    target.swipeLayout = null;
  }
}
