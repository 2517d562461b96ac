/*
 * Binds an InvoiceOrderActivity's view fields to views looked up by id under a root view, and
 * routes clicks on the submit view to the activity's onViewClicked. The constructor fills every
 * field and attaches the click listener. unbind later nulls those same fields and removes the
 * listener, and it may run only once per binding instance.
 */
package com.alverex.gxy.activitys.invoice;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alverex.gxy.R;
import com.telnolin.lib_common.view.ClearWriteEditText;

public class InvoiceOrderActivity_ViewBinding implements Unbinder {
  private InvoiceOrderActivity target;

  /**
   * Keeps the submit view so unbind can detach the click listener it was given.
   */
  private View view7f090871;

  public InvoiceOrderActivity_ViewBinding(InvoiceOrderActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public InvoiceOrderActivity_ViewBinding(final InvoiceOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error message.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.tlCustom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tlCustom'", Toolbar.class);
    target.order_money = Utils.findRequiredViewAsType(source, R.id.order_money, "field 'order_money'", TextView.class);
    target.order_name = Utils.findRequiredViewAsType(source, R.id.order_name, "field 'order_name'", ClearWriteEditText.class);
    target.order_id_card = Utils.findRequiredViewAsType(source, R.id.order_id_card, "field 'order_id_card'", ClearWriteEditText.class);
    target.order_bank = Utils.findRequiredViewAsType(source, R.id.order_bank, "field 'order_bank'", ClearWriteEditText.class);
    target.order_bank_no = Utils.findRequiredViewAsType(source, R.id.order_bank_no, "field 'order_bank_no'", ClearWriteEditText.class);
    target.order_address = Utils.findRequiredViewAsType(source, R.id.order_address, "field 'order_address'", ClearWriteEditText.class);
    target.order_phone = Utils.findRequiredViewAsType(source, R.id.order_phone, "field 'order_phone'", ClearWriteEditText.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tvDescribe, "field 'tvDescribe'", ClearWriteEditText.class);
    view = Utils.findRequiredView(source, R.id.submit, "method 'onViewClicked'");
    view7f090871 = view;
    // The debouncing listener filters rapid repeat clicks before doClick forwards the view to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InvoiceOrderActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding is cleared exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.tlCustom = null;
    target.order_money = null;
    target.order_name = null;
    target.order_id_card = null;
    target.order_bank = null;
    target.order_bank_no = null;
    target.order_address = null;
    target.order_phone = null;
    target.tvDescribe = null;

    // Removing the listener drops the anonymous class's reference to the activity held by the
    // view.
    view7f090871.setOnClickListener(null);
    view7f090871 = null;
  }
}
