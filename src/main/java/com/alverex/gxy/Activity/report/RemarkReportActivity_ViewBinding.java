/*
 * Fills RemarkReportActivity's five view fields from a root view and sets them back to null in
 * unbind. No click listeners are bound here, because the activity sets its own in onResume. The
 * one-argument constructor uses the window's decor view as the root.
 */
package com.alverex.gxy.Activity.report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alverex.gxy.R;

public class RemarkReportActivity_ViewBinding implements Unbinder {
  private RemarkReportActivity target;

  @UiThread
  public RemarkReportActivity_ViewBinding(RemarkReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RemarkReportActivity_ViewBinding(RemarkReportActivity target, View source) {
    this.target = target;

    // Each required lookup throws if its view is missing or has a different type.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.tlCustom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tlCustom'", Toolbar.class);
    target.remarkReport1 = Utils.findRequiredViewAsType(source, R.id.remark_report1, "field 'remarkReport1'", Button.class);
    target.remarkReport2 = Utils.findRequiredViewAsType(source, R.id.remark_report2, "field 'remarkReport2'", Button.class);
    target.remarkReportcomplete = Utils.findRequiredViewAsType(source, R.id.remark_reportcomplete, "field 'remarkReportcomplete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemarkReportActivity target = this.target;
    // A second unbind throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.tlCustom = null;
    target.remarkReport1 = null;
    target.remarkReport2 = null;
    target.remarkReportcomplete = null;
  }
}
