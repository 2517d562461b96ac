/*
 * Butter Knife binding for MsgSelectModelActivity: fills thirteen view fields and routes clicks on
 * back, the two option rows (one and two), the add-model text, the filter text and the commit
 * button to the activity's single OnClick method. Each clickable view is also saved here so unbind
 * can remove its listener after the activity's fields are cleared. OnClick gets the clicked view
 * and must branch on its id to tell the six apart. addTv, both lists, the two right-hand images,
 * the content text and the title are bound with no listener.
 */
package com.alverex.gxy.activitys.message;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alverex.gxy.R;

public class MsgSelectModelActivity_ViewBinding implements Unbinder {
  private MsgSelectModelActivity target;

  /**
   * Saved only for unbind to detach its listener; the other view fields below work the same way.
   */
  private View viewTitleBack;

  private View viewOne;

  private View viewTwo;

  private View viewAddModel;

  private View viewShaixuan;

  private View viewCommit;

  public MsgSelectModelActivity_ViewBinding(MsgSelectModelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MsgSelectModelActivity_ViewBinding(final MsgSelectModelActivity target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_back, "field 'backIv' and method 'OnClick'");
    target.backIv = Utils.castView(view, R.id.title_back, "field 'backIv'", ImageView.class);
    viewTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Unlike in the member screens, the add text here is bound without a click listener, so taps
    // on it never reach OnClick.
    target.addTv = Utils.findRequiredViewAsType(source, R.id.add, "field 'addTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
    // Row one is both a bound field and a click target; OnClick sees this RelativeLayout as the
    // clicked view.
    view = Utils.findRequiredView(source, R.id.one, "field 'oneRl' and method 'OnClick'");
    target.oneRl = Utils.castView(view, R.id.one, "field 'oneRl'", RelativeLayout.class);
    viewOne = view;
    // Debouncing drops a click that comes too soon after the previous one, so a quick double tap
    // on a row calls OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.two, "field 'teoRl' and method 'OnClick'");
    target.teoRl = Utils.castView(view, R.id.two, "field 'teoRl'", RelativeLayout.class);
    viewTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The two images are bound for use only; they get no listener of their own.
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.rightBtn, "field 'rightBtn'", ImageView.class);
    target.rightBtn2 = Utils.findRequiredViewAsType(source, R.id.rightBtn2, "field 'rightBtn2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.add_model, "field 'addModelTv' and method 'OnClick'");
    target.addModelTv = Utils.castView(view, R.id.add_model, "field 'addModelTv'", TextView.class);
    viewAddModel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shaixuan, "field 'shaixuanTv' and method 'OnClick'");
    target.shaixuanTv = Utils.castView(view, R.id.shaixuan, "field 'shaixuanTv'", TextView.class);
    viewShaixuan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content, "field 'contentTv'", TextView.class);
    // The commit view must be a Button or the cast check throws.
    view = Utils.findRequiredView(source, R.id.commit, "field 'commitBtn' and method 'OnClick'");
    target.commitBtn = Utils.castView(view, R.id.commit, "field 'commitBtn'", Button.class);
    viewCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MsgSelectModelActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.backIv = null;
    target.addTv = null;
    target.recyclerView = null;
    target.recyclerView2 = null;
    target.oneRl = null;
    target.teoRl = null;
    target.rightBtn = null;
    target.rightBtn2 = null;
    target.addModelTv = null;
    target.shaixuanTv = null;
    target.contentTv = null;
    target.commitBtn = null;

    // Each saved view has its listener removed before its reference is dropped.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewOne.setOnClickListener(null);
    viewOne = null;
    viewTwo.setOnClickListener(null);
    viewTwo = null;
    viewAddModel.setOnClickListener(null);
    viewAddModel = null;
    viewShaixuan.setOnClickListener(null);
    viewShaixuan = null;
    viewCommit.setOnClickListener(null);
    viewCommit = null;
  }
}
