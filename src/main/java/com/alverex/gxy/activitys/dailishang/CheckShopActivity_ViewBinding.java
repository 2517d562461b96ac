/*
 * Connects CheckShopActivity's four view fields to views in its layout and later clears them. The
 * one-argument constructor searches the activity's decor view. Each lookup fails with an exception
 * if the id is missing or the view has the wrong type.
 */
package com.alverex.gxy.activitys.dailishang;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alverex.gxy.R;
import com.telnolin.lib_common.view.ClearWriteEditText;

public class CheckShopActivity_ViewBinding implements Unbinder {
  private CheckShopActivity target;

  public CheckShopActivity_ViewBinding(CheckShopActivity target) {
    // The window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  public CheckShopActivity_ViewBinding(CheckShopActivity target, View source) {
    this.target = target;

    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.tlCustom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tlCustom'", Toolbar.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.checkshop_viewPager, "field 'mViewPager'", ViewPager.class);
    target.checkshopSearch = Utils.findRequiredViewAsType(source, R.id.search, "field 'checkshopSearch'", ClearWriteEditText.class);
  }

  @Override
  public void unbind() {
    CheckShopActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of silently nulling fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.tlCustom = null;
    target.mViewPager = null;
    target.checkshopSearch = null;
  }
}
