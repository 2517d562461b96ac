/*
 * Binds RemarkReportActivity's title, toolbar, completion text and two step images into its
 * fields, and sends taps on both step images to the same onViewClicked method. The constructor
 * looks up each id under the given root and keeps the two clickable views so unbind can detach
 * their listeners. unbind may run only once and throws IllegalStateException on a repeat.
 */
package com.alverex.gxy.activitys.report;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alverex.gxy.R;

public class RemarkReportActivity_ViewBinding implements Unbinder {
  private RemarkReportActivity target;

  private View step1View;

  private View step2View;

  /**
   * Searches the activity window's decor view, which needs the content view already set.
   */
  public RemarkReportActivity_ViewBinding(RemarkReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RemarkReportActivity_ViewBinding(final RemarkReportActivity target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.tlCustom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tlCustom'", Toolbar.class);
    target.remarkReportcomplete = Utils.findRequiredViewAsType(source, R.id.remark_reportcomplete, "field 'remarkReportcomplete'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_step1, "field 'ivStep1' and method 'onViewClicked'");
    target.ivStep1 = Utils.castView(view, R.id.iv_step1, "field 'ivStep1'", ImageView.class);
    step1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Shares onViewClicked with the first step image, so the activity has to tell the two apart by
    // the view it receives.
    view = Utils.findRequiredView(source, R.id.iv_step2, "field 'ivStep2' and method 'onViewClicked'");
    target.ivStep2 = Utils.castView(view, R.id.iv_step2, "field 'ivStep2'", ImageView.class);
    step2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RemarkReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so a second unbind fails the check above instead of touching released views.
    this.target = null;

    target.titleName = null;
    target.tlCustom = null;
    target.remarkReportcomplete = null;
    target.ivStep1 = null;
    target.ivStep2 = null;

    step1View.setOnClickListener(null);
    step1View = null;
    step2View.setOnClickListener(null);
    step2View = null;
  }
}
