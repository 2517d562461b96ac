/*
 * Butter Knife binding for MsgSelectMemberActivity: fills ten view fields and routes clicks on the
 * commit button, back, filter, add and select-all (quanxuan) views to the activity's one OnClick
 * method. Each clicked view is held in a private field so unbind can detach its listener. OnClick
 * receives the clicked view and must branch on its id to tell the five apart. The remaining views
 * (title, selectLl, list, search box, swipe layout) are bound without listeners.
 */
package com.alverex.gxy.activitys.message;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alverex.gxy.R;
import com.telnolin.lib_common.view.ClearWriteEditText;

public class MsgSelectMemberActivity_ViewBinding implements Unbinder {
  private MsgSelectMemberActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the other view fields below serve
   * the same purpose.
   */
  private View viewCommit;

  private View viewTitleBack;

  private View viewShaixuan;

  private View viewAdd;

  private View viewQuanxuan;

  public MsgSelectMemberActivity_ViewBinding(MsgSelectMemberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MsgSelectMemberActivity_ViewBinding(final MsgSelectMemberActivity target, View source) {
    this.target = target;

    View view;
    // One lookup gives both the Button field and the view to wire, and throws if the id is missing
    // or not a Button.
    view = Utils.findRequiredView(source, R.id.commit, "field 'commintBtn' and method 'OnClick'");
    target.commintBtn = Utils.castView(view, R.id.commit, "field 'commintBtn'", Button.class);
    viewCommit = view;
    // Debouncing drops a click that follows another too closely, so a quick double tap on commit
    // runs OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_back, "field 'backIv' and method 'OnClick'");
    target.backIv = Utils.castView(view, R.id.title_back, "field 'backIv'", ImageView.class);
    viewTitleBack = view;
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
    view = Utils.findRequiredView(source, R.id.add, "field 'addTv' and method 'OnClick'");
    target.addTv = Utils.castView(view, R.id.add, "field 'addTv'", TextView.class);
    viewAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Bound for use only; no listener is set on the title text.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleTv'", TextView.class);
    target.selectLl = Utils.findRequiredViewAsType(source, R.id.selectLl, "field 'selectLl'", LinearLayout.class);
    // The select-all image is wired like the others: field, saved view, debounced click into
    // OnClick.
    view = Utils.findRequiredView(source, R.id.quanxuan, "field 'quanxuanIv' and method 'OnClick'");
    target.quanxuanIv = Utils.castView(view, R.id.quanxuan, "field 'quanxuanIv'", ImageView.class);
    viewQuanxuan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", ClearWriteEditText.class);
    // The field name differs from the id (swipeLayout); the quoted name is only used in the error
    // message.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MsgSelectMemberActivity target = this.target;
    // Unbinding twice throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commintBtn = null;
    target.backIv = null;
    target.shaixuanTv = null;
    target.addTv = null;
    target.titleTv = null;
    target.selectLl = null;
    target.quanxuanIv = null;
    target.recyclerView = null;
    target.search = null;
    target.swipeRefreshLayout = null;

    // Each saved view loses its listener, then the reference is dropped.
    viewCommit.setOnClickListener(null);
    viewCommit = null;
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewShaixuan.setOnClickListener(null);
    viewShaixuan = null;
    viewAdd.setOnClickListener(null);
    viewAdd = null;
    viewQuanxuan.setOnClickListener(null);
    viewQuanxuan = null;
  }
}
