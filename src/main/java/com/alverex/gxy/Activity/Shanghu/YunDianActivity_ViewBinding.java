/*
 * Binds YunDianActivity's fields to views under a root view with ButterKnife and connects two
 * click handlers through debouncing listeners: yundian_addgoods calls addGoods and yundian_2weima
 * calls erWeiMa. Each lookup is required, so a layout missing any of these ids fails while the
 * binding is built instead of leaving a field null. unbind may run once; it clears the seven
 * fields and removes both listeners.
 */
package com.alverex.gxy.Activity.Shanghu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alverex.gxy.R;

public class YunDianActivity_ViewBinding implements Unbinder {
  private YunDianActivity target;

  private View yundianAddgoodsView;

  private View erWeiMaView;

  @UiThread
  public YunDianActivity_ViewBinding(YunDianActivity target) {
    // With no root view given, the window's decor view is searched, so the content view must be in
    // place before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YunDianActivity_ViewBinding(final YunDianActivity target, View source) {
    this.target = target;

    View view;
    target.tlCustom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tlCustom'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.yundian_addgoods, "field 'yundianAddgoods' and method 'addGoods'");
    target.yundianAddgoods = Utils.castView(view, R.id.yundian_addgoods, "field 'yundianAddgoods'", LinearLayout.class);
    yundianAddgoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addGoods(p0);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.add = Utils.findRequiredViewAsType(source, R.id.yundian_add, "field 'add'", LinearLayout.class);
    target.yundianLl = Utils.findRequiredViewAsType(source, R.id.yundian_ll, "field 'yundianLl'", LinearLayout.class);
    // yundian_2weima gets a click handler but no field, so only its view is kept, for unbind.
    view = Utils.findRequiredView(source, R.id.yundian_2weima, "method 'erWeiMa'");
    erWeiMaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.erWeiMa(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    YunDianActivity target = this.target;
    // A second unbind finds target already cleared by the first one and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlCustom = null;
    target.yundianAddgoods = null;
    target.recyclerview = null;
    target.swipeLayout = null;
    target.titleName = null;
    target.add = null;
    target.yundianLl = null;

    yundianAddgoodsView.setOnClickListener(null);
    yundianAddgoodsView = null;
    erWeiMaView.setOnClickListener(null);
    erWeiMaView = null;
  }
}
