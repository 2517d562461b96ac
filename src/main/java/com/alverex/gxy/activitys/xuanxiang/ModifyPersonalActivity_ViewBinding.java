/*
 * Butter Knife binding for ModifyPersonalActivity. The constructor fills the activity's title and
 * toolbar fields and routes clicks on pic_info and text_info to onViewClicked. It keeps those two
 * views so unbind() can detach their listeners later. A missing id makes the constructor fail at
 * once rather than leave a field null.
 */
package com.alverex.gxy.activitys.xuanxiang;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alverex.gxy.R;

/**
 * Binds ModifyPersonalActivity's views and click handlers; unbind() releases them.
 */
public class ModifyPersonalActivity_ViewBinding implements Unbinder {
  private ModifyPersonalActivity target;

  private View picInfoView;
  private View textInfoView;

  public ModifyPersonalActivity_ViewBinding(ModifyPersonalActivity target) {
    // With no explicit root, the window's decor view is searched, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ModifyPersonalActivity_ViewBinding(final ModifyPersonalActivity target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.tlCustom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tlCustom'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.pic_info, "method 'onViewClicked'");
    picInfoView = view;
    // The debounced listener passes on the clicked view, letting onViewClicked tell the two
    // entries apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_info, "method 'onViewClicked'");
    textInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyPersonalActivity target = this.target;
    // Because target is cleared on the first call, a second unbind() throws instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.tlCustom = null;

    // The listeners are removed through the views kept during construction, since the activity
    // holds no field for these two views.
    picInfoView.setOnClickListener(null);
    picInfoView = null;
    textInfoView.setOnClickListener(null);
    textInfoView = null;
  }
}
