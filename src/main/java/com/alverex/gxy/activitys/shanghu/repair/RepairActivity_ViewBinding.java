/*
 * Looks up the views of the repair screen from a root view, stores them in fields of a
 * RepairActivity, and sends clicks on fifteen of those views to the activity's single
 * onViewClicked method. The constructor does all lookups and listener wiring in one pass. It also
 * keeps a private reference to each clickable view so that unbind can later detach the listeners
 * and clear every field it set. Construction must come before unbind, and unbind may run only
 * once.
 */
package com.alverex.gxy.activitys.shanghu.repair;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alverex.gxy.R;
import com.alverex.gxy.views.MultiLineRadioGroup;

/**
 * Implements the ButterKnife Unbinder contract: the binding stays alive beside the activity, and
 * calling unbind releases everything it attached.
 */
public class RepairActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses a null value here to detect a second
   * call.
   */
  private RepairActivity target;

  /**
   * Each view field below is stored only so unbind can remove its click listener. For repair_a_l
   * and repair_b_l, the activity has no field of its own, so these are the only references held.
   */
  private View view7f09037b;

  private View view7f090056;

  private View view7f09055f;

  private View view7f090039;

  private View view7f0906e6;

  private View view7f090378;

  private View view7f0904f1;

  private View view7f0904f2;

  private View view7f0904f0;

  private View view7f0904ea;

  private View view7f09024c;

  private View view7f0904f5;

  private View view7f0904f6;

  private View view7f090059;

  private View view7f090038;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content must already be
   * set. Otherwise the first required lookup throws.
   */
  public RepairActivity_ViewBinding(RepairActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * For plain views, one typed lookup writes the activity field. For clickable views, the view is
   * found once, cast into the activity field, kept here, and given a listener, in that order.
   */
  public RepairActivity_ViewBinding(final RepairActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type. The quoted
    // description only feeds that error message.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.tlCustom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tlCustom'", Toolbar.class);
    target.repairOther = Utils.findRequiredViewAsType(source, R.id.repair_other, "field 'repairOther'", EditText.class);
    target.radiogroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radiogroup'", MultiLineRadioGroup.class);
    target.repairOrderId = Utils.findRequiredViewAsType(source, R.id.repair_order_id, "field 'repairOrderId'", TextView.class);
    // One lookup serves both the field and the click handler. The separate castView call makes a
    // type mismatch report the field name rather than the method.
    view = Utils.findRequiredView(source, R.id.damage, "field 'imageDamage' and method 'onViewClicked'");
    target.imageDamage = Utils.castView(view, R.id.damage, "field 'imageDamage'", ImageView.class);
    view7f09037b = view;
    // DebouncingOnClickListener ignores a second click that arrives before its reset step runs. A
    // rapid double tap on this image therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor calls the same method with the clicked view. The
        // activity must branch on p0's id, so adding a new clickable id here also needs a case
        // there.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_back, "field 'imageBack' and method 'onViewClicked'");
    target.imageBack = Utils.castView(view, R.id.image_back, "field 'imageBack'", ImageView.class);
    view7f090056 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_slide, "field 'imageSlide' and method 'onViewClicked'");
    target.imageSlide = Utils.castView(view, R.id.image_slide, "field 'imageSlide'", ImageView.class);
    view7f09055f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_idcard, "field 'imageIdcard' and method 'onViewClicked'");
    target.imageIdcard = Utils.castView(view, R.id.image_idcard, "field 'imageIdcard'", ImageView.class);
    view7f090039 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_showTmplate, "field 'tvShowTmplate' and method 'onViewClicked'");
    target.tvShowTmplate = Utils.castView(view, R.id.tv_showTmplate, "field 'tvShowTmplate'", TextView.class);
    view7f0906e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.modifyGetErrorMessage = Utils.findRequiredViewAsType(source, R.id.modify_getErrorMessage, "field 'modifyGetErrorMessage'", TextView.class);
    target.llCause = Utils.findRequiredViewAsType(source, R.id.ll_cause, "field 'llCause'", LinearLayout.class);
    // This radio button gets no listener of its own. Only repair_c_l, bound next, reports clicks,
    // so any change to the radio's checked state has to come from the activity.
    target.repairCB = Utils.findRequiredViewAsType(source, R.id.repair_c_b, "field 'repairCB'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.repair_c_l, "field 'repairCL' and method 'onViewClicked'");
    target.repairCL = Utils.castView(view, R.id.repair_c_l, "field 'repairCL'", LinearLayout.class);
    view7f090378 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.repairDB = Utils.findRequiredViewAsType(source, R.id.repair_d_b, "field 'repairDB'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.repair_d_l, "field 'repairDL' and method 'onViewClicked'");
    target.repairDL = Utils.castView(view, R.id.repair_d_l, "field 'repairDL'", LinearLayout.class);
    view7f0904f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.repair_e_l, "field 'repairEL' and method 'onViewClicked'");
    target.repairEL = Utils.castView(view, R.id.repair_e_l, "field 'repairEL'", LinearLayout.class);
    view7f0904f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.repair_f_l, "field 'repairFL' and method 'onViewClicked'");
    target.repairFL = Utils.castView(view, R.id.repair_f_l, "field 'repairFL'", LinearLayout.class);
    view7f0904f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The only Button bound here. It shares the same click route as the images and rows.
    view = Utils.findRequiredView(source, R.id.repair, "field 'repair' and method 'onViewClicked'");
    target.repair = Utils.castView(view, R.id.repair, "field 'repair'", Button.class);
    view7f0904ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These radio buttons, like repairCB and repairDB, are bound without listeners. Their rows or
    // the activity drive them.
    target.repairAB = Utils.findRequiredViewAsType(source, R.id.repair_a_b, "field 'repairAB'", RadioButton.class);
    target.repairBB = Utils.findRequiredViewAsType(source, R.id.repair_b_b, "field 'repairBB'", RadioButton.class);
    target.repairFB = Utils.findRequiredViewAsType(source, R.id.repair_f_b, "field 'repairFB'", RadioButton.class);
    target.otherNo = Utils.findRequiredViewAsType(source, R.id.other_no, "field 'otherNo'", TextView.class);
    target.repairEB = Utils.findRequiredViewAsType(source, R.id.repair_e_b, "field 'repairEB'", RadioButton.class);
    // Field names differ from the ids here: bz1Ll reads R.id.bz1 and dqLl reads R.id.daoqiang.
    // Renaming one of these layout ids must be matched in these lines.
    target.bz1Ll = Utils.findRequiredViewAsType(source, R.id.bz1, "field 'bz1Ll'", LinearLayout.class);
    target.bz2Ll = Utils.findRequiredViewAsType(source, R.id.bz2, "field 'bz2Ll'", LinearLayout.class);
    target.dqLl = Utils.findRequiredViewAsType(source, R.id.daoqiang, "field 'dqLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.damage2, "field 'imageDamage2' and method 'onViewClicked'");
    target.imageDamage2 = Utils.castView(view, R.id.damage2, "field 'imageDamage2'", ImageView.class);
    view7f09024c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_back2, "field 'imageBack2' and method 'onViewClicked'");
    target.imageBack2 = Utils.castView(view, R.id.image_back2, "field 'imageBack2'", ImageView.class);
    view7f0904f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_back3, "field 'imageBack3' and method 'onViewClicked'");
    target.imageBack3 = Utils.castView(view, R.id.image_back3, "field 'imageBack3'", ImageView.class);
    view7f0904f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound for its click only. The description names just the method because no activity field
    // receives this view.
    view = Utils.findRequiredView(source, R.id.repair_a_l, "method 'onViewClicked'");
    view7f090059 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same click-only binding as repair_a_l. This view is reachable afterwards only through
    // view7f090038.
    view = Utils.findRequiredView(source, R.id.repair_b_l, "method 'onViewClicked'");
    view7f090038 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases the activity's view fields and every listener attached by the constructor, so the
   * views no longer lead back to the activity.
   */
  @Override
  public void unbind() {
    RepairActivity target = this.target;
    // A second call finds target already null and throws with "Bindings already cleared." For
    // example, unbind in onDestroy followed by another unbind fails on that second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so even if a later line throws, a retry still hits the guard
    // above.
    this.target = null;

    // After these assignments, any activity code that reads a bound field gets null. Such code
    // must not run after unbind.
    target.titleName = null;
    target.tlCustom = null;
    target.repairOther = null;
    target.radiogroup = null;
    target.repairOrderId = null;
    target.imageDamage = null;
    target.imageBack = null;
    target.imageSlide = null;
    target.imageIdcard = null;
    target.tvShowTmplate = null;
    target.modifyGetErrorMessage = null;
    target.llCause = null;
    target.repairCB = null;
    target.repairCL = null;
    target.repairDB = null;
    target.repairDL = null;
    target.repairEL = null;
    target.repairFL = null;
    target.repair = null;
    target.repairAB = null;
    target.repairBB = null;
    target.repairFB = null;
    target.otherNo = null;
    target.repairEB = null;
    target.bz1Ll = null;
    target.bz2Ll = null;
    target.dqLl = null;
    target.imageDamage2 = null;
    target.imageBack2 = null;
    target.imageBack3 = null;

    // Each anonymous listener holds the final target parameter. Setting the listener to null
    // breaks the chain from view to listener to activity, and dropping the view reference releases
    // the view.
    view7f09037b.setOnClickListener(null);
    view7f09037b = null;
    view7f090056.setOnClickListener(null);
    view7f090056 = null;
    view7f09055f.setOnClickListener(null);
    view7f09055f = null;
    view7f090039.setOnClickListener(null);
    view7f090039 = null;
    view7f0906e6.setOnClickListener(null);
    view7f0906e6 = null;
    view7f090378.setOnClickListener(null);
    view7f090378 = null;
    view7f0904f1.setOnClickListener(null);
    view7f0904f1 = null;
    view7f0904f2.setOnClickListener(null);
    view7f0904f2 = null;
    view7f0904f0.setOnClickListener(null);
    view7f0904f0 = null;
    view7f0904ea.setOnClickListener(null);
    view7f0904ea = null;
    view7f09024c.setOnClickListener(null);
    view7f09024c = null;
    view7f0904f5.setOnClickListener(null);
    view7f0904f5 = null;
    view7f0904f6.setOnClickListener(null);
    view7f0904f6 = null;
    // The click-only views are detached in the same way, even though the activity never held them.
    view7f090059.setOnClickListener(null);
    view7f090059 = null;
    view7f090038.setOnClickListener(null);
    view7f090038 = null;
  }
}
