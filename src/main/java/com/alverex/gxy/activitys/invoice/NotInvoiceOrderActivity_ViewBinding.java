/*
 * Binds NotInvoiceOrderActivity's five annotated view fields to the views with matching ids under
 * a root view, and nulls them again on unbind. No listeners are attached here; the activity sets
 * its click and refresh handlers itself.
 */
package com.alverex.gxy.activitys.invoice;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alverex.gxy.R;

public class NotInvoiceOrderActivity_ViewBinding implements Unbinder {
  private NotInvoiceOrderActivity target;

  public NotInvoiceOrderActivity_ViewBinding(NotInvoiceOrderActivity target) {
    // The decor view is the lookup root, so the layout must be inflated before binding.
    this(target, target.getWindow().getDecorView());
  }

  public NotInvoiceOrderActivity_ViewBinding(NotInvoiceOrderActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has the wrong type.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.title_right_txt = Utils.findRequiredViewAsType(source, R.id.title_right_txt, "field 'title_right_txt'", TextView.class);
    target.tlCustom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tlCustom'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    NotInvoiceOrderActivity target = this.target;
    // Clearing target before nulling fields makes any repeat unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.title_right_txt = null;
    target.tlCustom = null;
    target.recyclerView = null;
    target.swipeLayout = null;
  }
}
