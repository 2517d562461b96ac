/*
 * Binds six views of the activity's layout (view pager, drawer, title text, toolbar, tab layout
 * and title bar) into the activity's fields. There are no click handlers, so unbind() only has to
 * null those fields. Every lookup is required, so the layout must contain each id with a
 * compatible view type. unbind() is one-shot: it clears target first and throws on any later call.
 */
package com.alverex.gxy.activitys;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alverex.gxy.R;
import com.flyco.tablayout.CommonTabLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class Main2Activity_ViewBinding implements Unbinder {
  private Main2Activity target;

  public Main2Activity_ViewBinding(Main2Activity target) {
    // Defaults the root to the window's decor view, which only holds these ids once the content
    // view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public Main2Activity_ViewBinding(Main2Activity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view cannot be cast, rather than
    // leaving a field null.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'drawer'", DrawerLayout.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.tlCustom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tlCustom'", Toolbar.class);
    target.tlNews = Utils.findRequiredViewAsType(source, R.id.tl_news, "field 'tlNews'", CommonTabLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
  }

  @Override
  public void unbind() {
    Main2Activity target = this.target;
    // target is set to null before the fields are cleared, so a repeated unbind() throws instead
    // of nulling a target that is no longer bound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.drawer = null;
    target.titleName = null;
    target.tlCustom = null;
    target.tlNews = null;
    target.titleBar = null;
  }
}
