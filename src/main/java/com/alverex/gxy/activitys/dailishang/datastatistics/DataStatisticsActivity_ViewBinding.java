/*
 * Binds the statistics screen's title and toolbar into the activity's fields and attaches one
 * shared click handler to two buttons that have no activity fields. Because the buttons are
 * reachable only through this object's private references, unbind() must detach their listeners
 * here or they keep pointing at the activity. Both taps call onViewClicked(View), which separates
 * them by the tapped view's id. unbind() works once; a second call throws.
 */
package com.alverex.gxy.activitys.dailishang.datastatistics;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alverex.gxy.R;

public class DataStatisticsActivity_ViewBinding implements Unbinder {
  private DataStatisticsActivity target;
  /**
   * The only references to the two buttons; the activity holds no fields for them.
   */
  private View statisticsStoreBtnView;
  private View statisticsRechargeBtnView;

  public DataStatisticsActivity_ViewBinding(DataStatisticsActivity target) {
    // Takes the decor view as root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public DataStatisticsActivity_ViewBinding(final DataStatisticsActivity target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.tlCustom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tlCustom'", Toolbar.class);
    // Looked up only to attach the listener; the description names just the method, because there
    // is no field to fill.
    view = Utils.findRequiredView(source, R.id.statistics_store_btn, "method 'onViewClicked'");
    statisticsStoreBtnView = view;
    // Debounced, so a second tap is ignored until the main thread re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The second button shares the handler; onViewClicked gets it as p0 and can branch on its id.
    view = Utils.findRequiredView(source, R.id.statistics_recharge_btn, "method 'onViewClicked'");
    statisticsRechargeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DataStatisticsActivity target = this.target;
    // Clearing target first turns a second unbind() into an exception rather than a silent double
    // release.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.tlCustom = null;

    // The button listeners are released only here; if this step were skipped, each listener would
    // keep the activity reachable.
    statisticsStoreBtnView.setOnClickListener(null);
    statisticsStoreBtnView = null;
    statisticsRechargeBtnView.setOnClickListener(null);
    statisticsRechargeBtnView = null;
  }
}
