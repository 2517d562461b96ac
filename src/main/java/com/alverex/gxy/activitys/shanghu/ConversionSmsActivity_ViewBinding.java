/*
 * Binds ConversionSmsActivity the same way: its mRecyclerView and order_submit fields are filled
 * from the given root, which is the decor view by default, and set back to null when unbind() is
 * called.
 */
package com.alverex.gxy.activitys.shanghu;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alverex.gxy.R;

public class ConversionSmsActivity_ViewBinding implements Unbinder {
  private ConversionSmsActivity target;

  public ConversionSmsActivity_ViewBinding(ConversionSmsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConversionSmsActivity_ViewBinding(ConversionSmsActivity target, View source) {
    this.target = target;

    // A required lookup: a missing id, or a view of another class, throws here with the field
    // named in the message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.order_submit = Utils.findRequiredViewAsType(source, R.id.order_submit, "field 'order_submit'", Button.class);
  }

  @Override
  public void unbind() {
    ConversionSmsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.order_submit = null;
  }
}
