/*
 * Wires a profile screen by finding views by ID. It binds an avatar, name and role, a member
 * entry, several action rows, and a wallet area built from TextViews, a Button and layouts. Ten
 * views forward clicks to onViewClicked(View). Six of them are also fragment fields, while query,
 * guanyu, lianxi and advice are listener-only. unbind() nulls the twenty-two fragment fields and
 * then removes the ten listeners through the private View fields.
 */
package com.alverex.gxy.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alverex.gxy.R;
import com.telnolin.lib_common.view.ClickableLinearLayout;

/**
 * Binds PersonalFragment's views and click handlers; unbind() releases them.
 */
public class PersonalFragment_ViewBinding implements Unbinder {
  /**
   * Non-null until the first unbind(); its null value is what a repeated unbind() detects.
   */
  private PersonalFragment target;

  /**
   * One field per view with a listener. Because they are separate from the fragment's fields,
   * unbind() can remove listeners after those fields are nulled, including on the four rows the
   * fragment never stores.
   */
  private View llMemberView;
  private View personal2ApplyView;
  private View personalHeadView;
  private View personal2QueryView;
  private View personal2YsView;
  private View personal2GuanyuView;
  private View personal2YhxyView;
  private View personal2LianxiView;
  private View personal2AdviceView;
  private View personal2ShezhiView;

  /**
   * target is final because the anonymous listeners capture it; they call into it on each click
   * until unbind() removes them.
   */
  public PersonalFragment_ViewBinding(final PersonalFragment target, View source) {
    this.target = target;

    View view;
    // Each listener passes its own view, so the fragment's handler must tell these ten sources
    // apart by view ID.
    view = Utils.findRequiredView(source, R.id.personal_head, "field 'personalHead' and method 'onViewClicked'");
    target.personalHead = Utils.castView(view, R.id.personal_head, "field 'personalHead'", ImageView.class);
    personalHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.personalName = Utils.findRequiredViewAsType(source, R.id.personal_name, "field 'personalName'", TextView.class);
    target.personalRole = Utils.findRequiredViewAsType(source, R.id.personal_role, "field 'personalRole'", TextView.class);
    // llMember is cast to ClickableLinearLayout; a plain LinearLayout under this ID would make
    // castView throw.
    view = Utils.findRequiredView(source, R.id.llMember, "field 'llMember' and method 'onViewClicked'");
    target.llMember = Utils.castView(view, R.id.llMember, "field 'llMember'", ClickableLinearLayout.class);
    llMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The modify row is bound here as a LinearLayout field only; this binding attaches no click
    // handler to it.
    target.personal2Modify = Utils.findRequiredViewAsType(source, R.id.personal2_modify, "field 'personal2Modify'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.personal2_yhxy, "field 'personal2_yhxy' and method 'onViewClicked'");
    target.personal2_yhxy = Utils.castView(view, R.id.personal2_yhxy, "field 'personal2_yhxy'", ClickableLinearLayout.class);
    personal2YhxyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal2_ys, "field 'personal2_ys' and method 'onViewClicked'");
    target.personal2_ys = Utils.castView(view, R.id.personal2_ys, "field 'personal2_ys'", ClickableLinearLayout.class);
    personal2YsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvIdCategroy is display-only and is read or written by the fragment directly.
    target.tvIdCategroy = Utils.findRequiredViewAsType(source, R.id.tv_idCategroy, "field 'tvIdCategroy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.personal2_apply, "field 'personal2Apply' and method 'onViewClicked'");
    target.personal2Apply = Utils.castView(view, R.id.personal2_apply, "field 'personal2Apply'", ClickableLinearLayout.class);
    personal2ApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The settings row is both a stored ClickableLinearLayout and a click source.
    view = Utils.findRequiredView(source, R.id.personal2_shezhi, "field 'personal2Shezhi' and method 'onViewClicked'");
    target.personal2Shezhi = Utils.castView(view, R.id.personal2_shezhi, "field 'personal2Shezhi'", ClickableLinearLayout.class);
    personal2ShezhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The wallet block that follows consists of display fields with no handlers, all nulled again
    // in unbind().
    target.relativeUserMoney = Utils.findRequiredViewAsType(source, R.id.relativeUserMoney, "field 'relativeUserMoney'", RelativeLayout.class);
    target.tvRecord = Utils.findRequiredViewAsType(source, R.id.tvRecord, "field 'tvRecord'", TextView.class);
    target.tvJd = Utils.findRequiredViewAsType(source, R.id.tvJd, "field 'tvJd'", TextView.class);
    // This ID must hold a Button or a subclass, not just any TextView, or findRequiredViewAsType
    // throws.
    target.tvCz = Utils.findRequiredViewAsType(source, R.id.tvCz, "field 'tvCz'", Button.class);
    target.tvSms = Utils.findRequiredViewAsType(source, R.id.tvSms, "field 'tvSms'", TextView.class);
    target.tvInvoice = Utils.findRequiredViewAsType(source, R.id.tvInvoice, "field 'tvInvoice'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.llMemberTime = Utils.findRequiredViewAsType(source, R.id.llMemberTime, "field 'llMemberTime'", LinearLayout.class);
    target.tv_member_time = Utils.findRequiredViewAsType(source, R.id.tv_member_time, "field 'tv_member_time'", TextView.class);
    target.llHb = Utils.findRequiredViewAsType(source, R.id.llHb, "field 'llHb'", LinearLayout.class);
    target.llUserMoney = Utils.findRequiredViewAsType(source, R.id.llUserMoney, "field 'llUserMoney'", LinearLayout.class);
    target.tv_hb_time = Utils.findRequiredViewAsType(source, R.id.tv_hb_time, "field 'tv_hb_time'", TextView.class);
    // This and the next three rows are looked up only for their listeners, and a missing ID still
    // aborts binding.
    view = Utils.findRequiredView(source, R.id.personal2_query, "method 'onViewClicked'");
    personal2QueryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal2_guanyu, "method 'onViewClicked'");
    personal2GuanyuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal2_lianxi, "method 'onViewClicked'");
    personal2LianxiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal2_advice, "method 'onViewClicked'");
    personal2AdviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all twenty-two stored views, both clickable and display-only, so the fragment keeps
    // no view references.
    target.personalHead = null;
    target.personalName = null;
    target.personalRole = null;
    target.llMember = null;
    target.personal2Modify = null;
    target.personal2_yhxy = null;
    target.personal2_ys = null;
    target.tvIdCategroy = null;
    target.personal2Apply = null;
    target.personal2Shezhi = null;
    target.relativeUserMoney = null;
    target.tvRecord = null;
    target.tvJd = null;
    target.tvCz = null;
    target.tvSms = null;
    target.tvInvoice = null;
    target.tvMoney = null;
    target.llMemberTime = null;
    target.tv_member_time = null;
    target.llHb = null;
    target.llUserMoney = null;
    target.tv_hb_time = null;

    // Listener removal runs in a different order from binding. Each removal is independent, so the
    // order has no effect.
    llMemberView.setOnClickListener(null);
    llMemberView = null;
    personal2ApplyView.setOnClickListener(null);
    personal2ApplyView = null;
    personalHeadView.setOnClickListener(null);
    personalHeadView = null;
    personal2QueryView.setOnClickListener(null);
    personal2QueryView = null;
    personal2YsView.setOnClickListener(null);
    personal2YsView = null;
    personal2GuanyuView.setOnClickListener(null);
    personal2GuanyuView = null;
    personal2YhxyView.setOnClickListener(null);
    personal2YhxyView = null;
    personal2LianxiView.setOnClickListener(null);
    personal2LianxiView = null;
    personal2AdviceView.setOnClickListener(null);
    personal2AdviceView = null;
    personal2ShezhiView.setOnClickListener(null);
    personal2ShezhiView = null;
  }
}
