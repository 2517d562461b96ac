/*
 * Links the activity's six bound fields to views looked up by id, and clears them again. Either
 * constructor searches under a root view (by default the window's decor view) and casts each match
 * to the field's type. unbind sets each field to null and may run only once per binding.
 */
package com.alverex.gxy.activitys.maintenance;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alverex.gxy.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HistoryAddressActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; null afterwards marks the binding as cleared.
   */
  private HistoryAddressActivity target;

  public HistoryAddressActivity_ViewBinding(HistoryAddressActivity target) {
    // Searches the whole window's decor view, so the views must already be in the window when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public HistoryAddressActivity_ViewBinding(HistoryAddressActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has another type, so
    // no field is left null.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.title_right_txt = Utils.findRequiredViewAsType(source, R.id.title_right_txt, "field 'title_right_txt'", TextView.class);
    target.tlCustom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tlCustom'", Toolbar.class);
    target.recyclerHistoryAddress = Utils.findRequiredViewAsType(source, R.id.recyclerHistoryAddress, "field 'recyclerHistoryAddress'", RecyclerView.class);
    target.tvNoDateHistoryAddress = Utils.findRequiredViewAsType(source, R.id.tvNoDateHistoryAddress, "field 'tvNoDateHistoryAddress'", TextView.class);
    target.smartHistoryAddress = Utils.findRequiredViewAsType(source, R.id.smartHistoryAddress, "field 'smartHistoryAddress'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HistoryAddressActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are, so the check above catches any later call.
    this.target = null;

    target.titleName = null;
    target.title_right_txt = null;
    target.tlCustom = null;
    target.recyclerHistoryAddress = null;
    target.tvNoDateHistoryAddress = null;
    target.smartHistoryAddress = null;
  }
}
