/*
 * Looks up the activity's title text, toolbar, list and two clickable text views by resource ID
 * and stores them on the activity. Both clickable views route their taps to the activity's single
 * onViewClicked(View) handler. The constructor must finish before the activity touches those
 * fields. unbind() reverses every step once, and a second call throws.
 */
package com.alverex.gxy.erp.view.activitys;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alverex.gxy.R;

public class ScanCodeActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity from construction until the first unbind(). Its null value is what
   * marks the bindings as released.
   */
  private ScanCodeActivity target;

  /**
   * Kept apart from target.search so that unbind() can still detach the listener after the
   * activity's own field has been nulled.
   */
  private View searchView;

  private View erpTvSureView;

  /**
   * Searches the window's decor view, so any view in the activity's content hierarchy can be found
   * by ID.
   */
  public ScanCodeActivity_ViewBinding(ScanCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScanCodeActivity_ViewBinding(final ScanCodeActivity target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.tlCustom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tlCustom'", Toolbar.class);
    target.erpRecrclerView = Utils.findRequiredViewAsType(source, R.id.erp_recrclerView, "field 'erpRecrclerView'", RecyclerView.class);
    // If this ID is missing from the layout, findRequiredView throws, and the description string
    // names both the field and the handler that needed it.
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onViewClicked'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", TextView.class);
    searchView = view;
    // Both listeners pass the clicked view to the same handler, so the activity has to tell search
    // and erpTvSure apart by the view's ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.erp_tv_sure, "field 'erpTvSure' and method 'onViewClicked'");
    target.erpTvSure = Utils.castView(view, R.id.erp_tv_sure, "field 'erpTvSure'", TextView.class);
    erpTvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ScanCodeActivity target = this.target;
    // Clearing this.target first makes any repeat call end in this exception instead of running a
    // second pass.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.tlCustom = null;
    target.erpRecrclerView = null;
    target.search = null;
    target.erpTvSure = null;

    // Removing the listeners drops the anonymous classes, and with them their captured reference
    // to the activity.
    searchView.setOnClickListener(null);
    searchView = null;
    erpTvSureView.setOnClickListener(null);
    erpTvSureView = null;
  }
}
