/*
 * Wires a CommodityManagementHomeActivity to its layout. The constructor looks up the title text,
 * the toolbar and three LinearLayout rows in the source view and stores them in the activity's
 * fields. A click on any of the three rows goes to the activity's single onViewClicked handler.
 * The row views are also kept in this object's own fields so unbind can detach their listeners
 * later. unbind may run only once; after it, the activity's bound fields are null.
 */
package com.alverex.gxy.erp.view.activitys;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alverex.gxy.R;

public class CommodityManagementHomeActivity_ViewBinding implements Unbinder {
  private CommodityManagementHomeActivity target;

  private View view2131296880;

  private View view2131296883;

  private View view2131296873;

  /**
   * Uses the window's decor view as the search root, so this form only works once the activity's
   * content view has been set.
   */
  public CommodityManagementHomeActivity_ViewBinding(CommodityManagementHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommodityManagementHomeActivity_ViewBinding(final CommodityManagementHomeActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.tlCustom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tlCustom'", Toolbar.class);
    // findRequiredView fails with the quoted description when the id is missing, so a layout
    // without this row stops construction instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.linearLayout_categoryManage, "field 'linearLayoutCategoryManage' and method 'onViewClicked'");
    target.linearLayoutCategoryManage = Utils.castView(view, R.id.linearLayout_categoryManage, "field 'linearLayoutCategoryManage'", LinearLayout.class);
    view2131296880 = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so rapid taps do not call onViewClicked twice. All three rows share that handler,
    // which tells them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayout_productManage, "field 'linearLayoutProductManage' and method 'onViewClicked'");
    target.linearLayoutProductManage = Utils.castView(view, R.id.linearLayout_productManage, "field 'linearLayoutProductManage'", LinearLayout.class);
    view2131296883 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayout_colorManage, "field 'linearLayoutColorManage' and method 'onViewClicked'");
    target.linearLayoutColorManage = Utils.castView(view, R.id.linearLayout_colorManage, "field 'linearLayoutColorManage'", LinearLayout.class);
    view2131296873 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommodityManagementHomeActivity target = this.target;
    // The target doubles as the bound flag: null means unbind already ran, so a second call throws
    // instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.tlCustom = null;
    target.linearLayoutCategoryManage = null;
    target.linearLayoutProductManage = null;
    target.linearLayoutColorManage = null;

    // Clearing the listeners means the rows no longer hold the anonymous listeners, which capture
    // the activity.
    view2131296880.setOnClickListener(null);
    view2131296880 = null;
    view2131296883.setOnClickListener(null);
    view2131296883 = null;
    view2131296873.setOnClickListener(null);
    view2131296873 = null;
  }
}
