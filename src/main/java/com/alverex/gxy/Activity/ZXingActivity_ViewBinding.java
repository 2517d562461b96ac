/*
 * Connects ZXingActivity's mDBV field to the DecoratedBarcodeView with id dbv_custom. unbind
 * releases it again, and only one unbind per binding is allowed.
 */
package com.alverex.gxy.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alverex.gxy.R;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public class ZXingActivity_ViewBinding implements Unbinder {
  private ZXingActivity target;

  @UiThread
  public ZXingActivity_ViewBinding(ZXingActivity target) {
    // Views are searched from the window's decor view, so the content layout must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZXingActivity_ViewBinding(ZXingActivity target, View source) {
    this.target = target;

    // Fails with an exception if dbv_custom is absent or of another view type.
    target.mDBV = Utils.findRequiredViewAsType(source, R.id.dbv_custom, "field 'mDBV'", DecoratedBarcodeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZXingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field makes a repeated unbind throw instead of silently doing
    // nothing.
    this.target = null;

    target.mDBV = null;
  }
}
