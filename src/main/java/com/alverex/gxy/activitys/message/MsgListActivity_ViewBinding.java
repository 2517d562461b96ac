/*
 * Fills MsgListActivity's view fields by looking up each widget by resource id under a root view,
 * and wires four of them (send user, select model, commit, select time) to the activity's single
 * OnClick method. The constructor does all the lookups at once and throws if a required id is
 * missing or has the wrong type. It keeps its own references to the four clickable views so that
 * unbind can remove their listeners after clearing the activity's fields.
 */
package com.alverex.gxy.activitys.message;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alverex.gxy.R;

public class MsgListActivity_ViewBinding implements Unbinder {
  private MsgListActivity target;

  private View view7f0907c6;

  private View view7f0907bf;

  private View view7f090176;

  private View view7f0907c1;

  public MsgListActivity_ViewBinding(MsgListActivity target) {
    // The window's decor view is used as the root so any id in the activity's content can be
    // found, which means the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MsgListActivity_ViewBinding(final MsgListActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text only names the field in the exception thrown when the id is absent or the
    // view is not the requested class.
    target.backIv = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Fetched untyped first so the same reference can be cast into the field and also kept for
    // removing its listener later.
    view = Utils.findRequiredView(source, R.id.send_user, "field 'sendUserRl' and method 'OnClick'");
    target.sendUserRl = Utils.castView(view, R.id.send_user, "field 'sendUserRl'", RelativeLayout.class);
    // Kept only so unbind can detach this view's click listener.
    view7f0907c6 = view;
    // The debouncing listener filters rapid repeat clicks, so a quick double tap should reach
    // OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same OnClick, which has to tell them apart by the clicked
        // view p0.
        target.OnClick(p0);
      }
    });
    target.turnIv = Utils.findRequiredViewAsType(source, R.id.turn, "field 'turnIv'", ImageView.class);
    target.listLl = Utils.findRequiredViewAsType(source, R.id.list, "field 'listLl'", LinearLayout.class);
    target.taskIdTv = Utils.findRequiredViewAsType(source, R.id.task_id, "field 'taskIdTv'", TextView.class);
    target.taskModelTv = Utils.findRequiredViewAsType(source, R.id.task_model, "field 'taskModelTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.select_model, "field 'selectModel' and method 'OnClick'");
    target.selectModel = Utils.castView(view, R.id.select_model, "field 'selectModel'", RelativeLayout.class);
    view7f0907bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.sendTimeTv = Utils.findRequiredViewAsType(source, R.id.send_time, "field 'sendTimeTv'", TextView.class);
    target.sendStatusTv = Utils.findRequiredViewAsType(source, R.id.send_status, "field 'sendStatusTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.commit, "field 'commitBtn' and method 'OnClick'");
    target.commitBtn = Utils.castView(view, R.id.commit, "field 'commitBtn'", Button.class);
    view7f090176 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_time, "field 'selectTimeRl' and method 'OnClick'");
    target.selectTimeRl = Utils.castView(view, R.id.select_time, "field 'selectTimeRl'", RelativeLayout.class);
    view7f0907c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MsgListActivity target = this.target;
    // A second unbind throws, so each binding may be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.titleTv = null;
    target.recyclerView = null;
    target.sendUserRl = null;
    target.turnIv = null;
    target.listLl = null;
    target.taskIdTv = null;
    target.taskModelTv = null;
    target.selectModel = null;
    target.sendTimeTv = null;
    target.sendStatusTv = null;
    target.commitBtn = null;
    target.selectTimeRl = null;

    // Removing the listeners drops the anonymous classes that still reference the activity through
    // target.
    view7f0907c6.setOnClickListener(null);
    view7f0907c6 = null;
    view7f0907bf.setOnClickListener(null);
    view7f0907bf = null;
    view7f090176.setOnClickListener(null);
    view7f090176 = null;
    view7f0907c1.setOnClickListener(null);
    view7f0907c1 = null;
  }
}
