/*
 * Butter Knife binding for MemberManageActivity: it fills seven view fields and wires the back,
 * filter (shaixuan) and add views to the activity's single OnClick method. Each clickable view is
 * also kept in a private field here, so unbind can detach its listener after the activity's fields
 * are nulled. OnClick gets the clicked view and has to tell the three apart by id.
 */
package com.alverex.gxy.activitys.member;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alverex.gxy.R;
import com.telnolin.lib_common.view.ClearWriteEditText;

public class MemberManageActivity_ViewBinding implements Unbinder {
  private MemberManageActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View viewTitleBack;

  private View viewShaixuan;

  private View viewAdd;

  public MemberManageActivity_ViewBinding(MemberManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MemberManageActivity_ViewBinding(final MemberManageActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the listener, so the view found here is the one cast
    // and wired below.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'backIv' and method 'OnClick'");
    target.backIv = Utils.castView(view, R.id.title_back, "field 'backIv'", ImageView.class);
    viewTitleBack = view;
    // The debouncing listener drops a click that comes too soon after another, so a fast double
    // tap calls OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The view passed on is the clicked one, so OnClick can branch on its id.
        target.OnClick(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shaixuan, "field 'shaixuanTv' and method 'OnClick'");
    target.shaixuanTv = Utils.castView(view, R.id.shaixuan, "field 'shaixuanTv'", TextView.class);
    viewShaixuan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", ClearWriteEditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    // Same pattern as the back and filter views: bind the field, keep the view, attach the
    // debounced click.
    view = Utils.findRequiredView(source, R.id.add, "field 'addTv' and method 'OnClick'");
    target.addTv = Utils.castView(view, R.id.add, "field 'addTv'", TextView.class);
    viewAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MemberManageActivity target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.titleTv = null;
    target.shaixuanTv = null;
    target.search = null;
    target.recyclerView = null;
    target.swipeLayout = null;
    target.addTv = null;

    // Listeners are removed after the fields are cleared; the saved view references still reach
    // the views.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewShaixuan.setOnClickListener(null);
    viewShaixuan = null;
    viewAdd.setOnClickListener(null);
    viewAdd = null;
  }
}
