/*
 * Binds the five annotated view fields of RestockingListActivity to views found by id under a root
 * view, and sets them back to null in unbind.
 */
package com.alverex.gxy.erp.view.activitys;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alverex.gxy.R;

public class RestockingListActivity_ViewBinding implements Unbinder {
  private RestockingListActivity target;

  public RestockingListActivity_ViewBinding(RestockingListActivity target) {
    // With no root given, the lookup searches the activity window's decor view, which contains the
    // whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  public RestockingListActivity_ViewBinding(RestockingListActivity target, View source) {
    this.target = target;

    // Each lookup is required: a view that is missing or of another type fails at bind time, with
    // the quoted field name in the error message.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.tlCustom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tlCustom'", Toolbar.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
    target.erpRecrclerView = Utils.findRequiredViewAsType(source, R.id.erp_recrclerView, "field 'erpRecrclerView'", RecyclerView.class);
    target.erpSwiperRefreshLayout = Utils.findRequiredViewAsType(source, R.id.erp_swiperRefreshLayout, "field 'erpSwiperRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    RestockingListActivity target = this.target;
    // unbind works only once, because target is set to null first and a second call throws instead
    // of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.tlCustom = null;
    target.search = null;
    target.erpRecrclerView = null;
    target.erpSwiperRefreshLayout = null;
  }
}
