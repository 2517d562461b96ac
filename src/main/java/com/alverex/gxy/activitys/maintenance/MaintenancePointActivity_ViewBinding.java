package com.alverex.gxy.activitys.maintenance;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alverex.gxy.R;

import com.telnolin.lib_common.view.ClearWriteEditText;

public class MaintenancePointActivity_ViewBinding implements Unbinder {
  private MaintenancePointActivity target;

  public MaintenancePointActivity_ViewBinding(MaintenancePointActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MaintenancePointActivity_ViewBinding(MaintenancePointActivity target, View source) {
    this.target = target;

    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.tlCustom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tlCustom'", Toolbar.class);
    target.checkshopSearch = Utils.findRequiredViewAsType(source, R.id.search, "field 'checkshopSearch'", ClearWriteEditText.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.checkshop_viewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MaintenancePointActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.tlCustom = null;
    target.checkshopSearch = null;
    target.mViewPager = null;
  }
}
