/*
 * Connects the red-packet form screen to its activity. The constructor resolves thirteen required
 * views into the activity's fields and fails fast if any id is missing or has the wrong type. Five
 * of those views also get debouncing click listeners, which all forward to the activity's single
 * onViewClicked(View). The binding keeps each of those five views in its own field, so unbind can
 * null the activity's fields and then strip the listeners. The constructor must run after the
 * content view exists, and unbind may run only once.
 */
package com.alverex.gxy.activitys.shanghu.redpackets;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alverex.gxy.R;
import com.telnolin.lib_common.view.ClearWriteEditText;

public class RedPacketGiveActivity_ViewBinding implements Unbinder {
  /**
   * The click listeners capture the constructor's final target parameter, not this field. Nulling
   * this field in unbind therefore does not change what they call; removing the listeners is what
   * cuts them off.
   */
  private RedPacketGiveActivity target;

  /**
   * Paired with red_packet_submit. The four fields below pair in order with red_packet_type,
   * red_packet_position, red_packet_position_modify and red_packet_agreement_tv.
   */
  private View view2131231238;

  private View view2131231241;

  private View view2131231235;

  private View view2131231236;

  private View view2131231227;

  @UiThread
  public RedPacketGiveActivity_ViewBinding(RedPacketGiveActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set;
    // otherwise the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedPacketGiveActivity_ViewBinding(final RedPacketGiveActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.red_packet_submit, "field 'redPacketSubmit' and method 'onViewClicked'");
    // castView throws if the view is not a Button, so the layout type must match the field type.
    target.redPacketSubmit = Utils.castView(view, R.id.red_packet_submit, "field 'redPacketSubmit'", Button.class);
    // Kept only so unbind can detach the listener; views without a click handler are not stored.
    view2131231238 = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a double tap does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views share onViewClicked, which must tell them apart by the view's
        // id.
        target.onViewClicked(p0);
      }
    });
    // These two lookups bind only fields and add no listener. A missing title_name or tl_custom in
    // the layout aborts the constructor before any later view is bound.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.tlCustom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tlCustom'", Toolbar.class);
    // red_packet_type is both a bound TextView field and a click source, so the one looked-up view
    // is cast into the field and also kept for unbind.
    view = Utils.findRequiredView(source, R.id.red_packet_type, "field 'redPacketType' and method 'onViewClicked'");
    target.redPacketType = Utils.castView(view, R.id.red_packet_type, "field 'redPacketType'", TextView.class);
    view2131231241 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.redPacketType1 = Utils.findRequiredViewAsType(source, R.id.red_packet_type_1, "field 'redPacketType1'", TextView.class);
    target.redPacketMoneyTv = Utils.findRequiredViewAsType(source, R.id.red_packet_money_tv, "field 'redPacketMoneyTv'", TextView.class);
    // The money and number inputs must be ClearWriteEditText in the layout, because the typed
    // lookup rejects any other class, including a plain EditText.
    target.redPacketMoney = Utils.findRequiredViewAsType(source, R.id.red_packet_money, "field 'redPacketMoney'", ClearWriteEditText.class);
    target.redPacketNumber = Utils.findRequiredViewAsType(source, R.id.red_packet_number, "field 'redPacketNumber'", ClearWriteEditText.class);
    target.redPacketTime = Utils.findRequiredViewAsType(source, R.id.red_packet_time, "field 'redPacketTime'", RadioGroup.class);
    target.redPacketContent = Utils.findRequiredViewAsType(source, R.id.red_packet_content, "field 'redPacketContent'", EditText.class);
    target.redPacketTotalmoney = Utils.findRequiredViewAsType(source, R.id.red_packet_totalmoney, "field 'redPacketTotalmoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.red_packet_position, "field 'redPacketPosition' and method 'onViewClicked'");
    target.redPacketPosition = Utils.castView(view, R.id.red_packet_position, "field 'redPacketPosition'", TextView.class);
    view2131231235 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The agreement checkbox gets no click binding here, so the activity has to read its checked
    // state itself.
    target.redPacketAgreementCheckbox = Utils.findRequiredViewAsType(source, R.id.red_packet_agreement_checkbox, "field 'redPacketAgreementCheckbox'", CheckBox.class);
    // This view has no field on the activity and is held here only for unbinding.
    view = Utils.findRequiredView(source, R.id.red_packet_position_modify, "method 'onViewClicked'");
    view2131231236 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like red_packet_position_modify, the agreement text is clickable but has no field on the
    // activity. onViewClicked sees it only through the view it is passed.
    view = Utils.findRequiredView(source, R.id.red_packet_agreement_tv, "method 'onViewClicked'");
    view2131231227 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Subclasses that override unbind must call this method.
   */
  @Override
  @CallSuper
  public void unbind() {
    RedPacketGiveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a second unbind fails at the check above instead of running
    // again on half-cleared state.
    this.target = null;

    // Every field set in the constructor is nulled here. A field added there must also be added
    // here, or the activity keeps holding that view after unbind.
    target.redPacketSubmit = null;
    target.titleName = null;
    target.tlCustom = null;
    target.redPacketType = null;
    target.redPacketType1 = null;
    target.redPacketMoneyTv = null;
    target.redPacketMoney = null;
    target.redPacketNumber = null;
    target.redPacketTime = null;
    target.redPacketContent = null;
    target.redPacketTotalmoney = null;
    target.redPacketPosition = null;
    target.redPacketAgreementCheckbox = null;

    // Removing listeners drops their reference to the activity, so the views no longer keep it
    // reachable.
    view2131231238.setOnClickListener(null);
    view2131231238 = null;
    view2131231241.setOnClickListener(null);
    view2131231241 = null;
    view2131231235.setOnClickListener(null);
    view2131231235 = null;
    view2131231236.setOnClickListener(null);
    view2131231236 = null;
    view2131231227.setOnClickListener(null);
    view2131231227 = null;
  }
}
