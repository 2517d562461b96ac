/*
 * Connects RegisterActivity's annotated fields and its two click handlers to views of its layout.
 * The constructor looks up the title, toolbar and both images by id, casts each to the field's
 * type, and wires the merchant and user images to ImShop and ImUser through debouncing listeners.
 * The two clickable views are kept so that unbind can later detach their listeners. unbind nulls
 * all four fields and throws if it is called a second time.
 */
package com.alverex.gxy.Activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alverex.gxy.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * Held only so that unbind can remove the click listener from the merchant image.
   */
  private View view2131231083;

  /**
   * Held only so that unbind can remove the click listener from the user image.
   */
  private View view2131231084;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Binding from the decor view works only after the activity's layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type makes these lookups throw, naming the field in the
    // message.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.tlCustom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tlCustom'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.register_shop, "field 'registerShop' and method 'ImShop'");
    target.registerShop = Utils.castView(view, R.id.register_shop, "field 'registerShop'", ImageView.class);
    view2131231083 = view;
    // Debouncing means a quick double tap opens Register2Activity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ImShop(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_user, "field 'registerUser' and method 'ImUser'");
    target.registerUser = Utils.castView(view, R.id.register_user, "field 'registerUser'", ImageView.class);
    view2131231084 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ImUser(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // target is nulled first, so any later unbind call hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.tlCustom = null;
    target.registerShop = null;
    target.registerUser = null;

    // Removing the listeners stops the views from keeping the activity reachable after unbinding.
    view2131231083.setOnClickListener(null);
    view2131231083 = null;
    view2131231084.setOnClickListener(null);
    view2131231084 = null;
  }
}
