/*
 * Fills PhonePriceQueryActivity's toolbar, title, search box, result list, refresh layout and
 * no-data panel from a root view, which is the decor view by default. unbind() nulls the same six
 * fields. Every lookup is required, so a layout missing any of these ids fails during binding
 * instead of later.
 */
package com.alverex.gxy.activitys.shanghu.phonepricequery;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alverex.gxy.R;

public class PhonePriceQueryActivity_ViewBinding implements Unbinder {
  private PhonePriceQueryActivity target;

  public PhonePriceQueryActivity_ViewBinding(PhonePriceQueryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PhonePriceQueryActivity_ViewBinding(PhonePriceQueryActivity target, View source) {
    this.target = target;

    target.tlCustom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tlCustom'", Toolbar.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    // linearNoDataPhoneQuery is bound like the rest, so the layout must contain it even when
    // results exist.
    target.linearNoDataPhoneQuery = Utils.findRequiredViewAsType(source, R.id.linearNoDataPhoneQuery, "field 'linearNoDataPhoneQuery'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PhonePriceQueryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so calling unbind() twice throws IllegalStateException instead of
    // silently passing.
    this.target = null;

    target.tlCustom = null;
    target.titleName = null;
    target.search = null;
    target.recyclerView = null;
    target.swipeLayout = null;
    target.linearNoDataPhoneQuery = null;
  }
}
