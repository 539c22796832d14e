/*
 * Binds the widgets of ApplyHiplayActivity's layout into the activity's fields and wires its four
 * clickable views to the activity's onClick. The constructor looks up each required view in the
 * source hierarchy by id, casts it to the field's widget type, and stores it on the target. For
 * the sex text, protocol checkbox, protocol text and next button it also keeps the view and
 * attaches a debouncing listener. unbind reverses all of this once: it clears the target's fields,
 * detaches the listeners and drops the binder's own references.
 */
package com.torsano.oeshop.component.hiplay.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsano.cwidget.widget.MoneyTextView;
import com.torsano.oeshop.R;
import com.torsano.oeshop.common.widgets.LinearLayoutView;

/**
 * Holds the activity it filled in plus the four views that received click listeners, so unbind can
 * undo both; an instance supports a single unbind.
 */
public class ApplyHiplayActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings have already been
   * released.
   */
  private ApplyHiplayActivity target;

  /**
   * These four views are kept only so unbind can remove their click listeners; each is also stored
   * in a typed field on the target.
   */
  private View viewSex;

  private View viewProtocolCheck;

  private View viewProtocolText;

  private View viewNext;

  /**
   * source must contain every id below. If an id is missing or a view has the wrong type, Utils
   * throws, and the quoted description names the field in the message.
   */
  public ApplyHiplayActivity_ViewBinding(final ApplyHiplayActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once, cast into its field, remembered, and then
    // given a listener.
    View view;
    target.mTextView_activity_name = Utils.findRequiredViewAsType(source, R.id.tv_applyactivity_activityname, "field 'mTextView_activity_name'", TextView.class);
    target.mTextView_activity_address = Utils.findRequiredViewAsType(source, R.id.tv_applyactivity_activityaddress, "field 'mTextView_activity_address'", TextView.class);
    target.mTextView_activity_starttime = Utils.findRequiredViewAsType(source, R.id.tv_applyactivity_activity_starttime, "field 'mTextView_activity_starttime'", TextView.class);
    target.mTextView_activity_endtime = Utils.findRequiredViewAsType(source, R.id.tv_applyactivity_activity_endtime, "field 'mTextView_activity_endtime'", TextView.class);
    target.mTextView_activity_prepayments = Utils.findRequiredViewAsType(source, R.id.tv_applyactivity_prepayments, "field 'mTextView_activity_prepayments'", TextView.class);
    target.mLayout_prepayments = Utils.findRequiredViewAsType(source, R.id.layout_applyactivity_prepayments, "field 'mLayout_prepayments'", LinearLayout.class);
    // Bound as a plain View, so no cast or type check is done.
    target.mViewPrepayments = Utils.findRequiredView(source, R.id.divider_applyactivity_prepayments, "field 'mViewPrepayments'");
    target.mEditText_apply_name = Utils.findRequiredViewAsType(source, R.id.et_applyactivity_name, "field 'mEditText_apply_name'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_applyactivity_sex, "field 'mTextView_apply_sex' and method 'onClick'");
    target.mTextView_apply_sex = Utils.castView(view, R.id.tv_applyactivity_sex, "field 'mTextView_apply_sex'", TextView.class);
    viewSex = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, which forwards
    // to the activity's single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mEditText_apply_phone = Utils.findRequiredViewAsType(source, R.id.et_applyactivity_phone, "field 'mEditText_apply_phone'", EditText.class);
    target.mEditText_remark = Utils.findRequiredViewAsType(source, R.id.et_applyactivity_remark, "field 'mEditText_remark'", EditText.class);
    // The checkbox reports through the same onClick as the other three views, so the activity can
    // tell them apart only by view id.
    view = Utils.findRequiredView(source, R.id.cb_applyactivity_protocol, "field 'mCb_protocol' and method 'onClick'");
    target.mCb_protocol = Utils.castView(view, R.id.cb_applyactivity_protocol, "field 'mCb_protocol'", CheckBox.class);
    viewProtocolCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_applyactivity_protocol, "field 'mTextView_protocol' and method 'onClick'");
    target.mTextView_protocol = Utils.castView(view, R.id.tv_applyactivity_protocol, "field 'mTextView_protocol'", TextView.class);
    viewProtocolText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_applyactivity_next, "field 'mButton' and method 'onClick'");
    target.mButton = Utils.castView(view, R.id.btn_applyactivity_next, "field 'mButton'", Button.class);
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll_pay_warn = Utils.findRequiredViewAsType(source, R.id.ll_applyactivity_pay_warn, "field 'll_pay_warn'", LinearLayout.class);
    target.mLlActivityTitle = Utils.findRequiredViewAsType(source, R.id.ll_activity_title, "field 'mLlActivityTitle'", LinearLayout.class);
    target.mLoginRootLayout = Utils.findRequiredViewAsType(source, R.id.login_root_layout, "field 'mLoginRootLayout'", LinearLayoutView.class);
    target.mSvContainer = Utils.findRequiredViewAsType(source, R.id.sv_container, "field 'mSvContainer'", ScrollView.class);
    target.mMoneyPrePayments = Utils.findRequiredViewAsType(source, R.id.tv_money_prepayments, "field 'mMoneyPrePayments'", MoneyTextView.class);
  }

  /**
   * Nulls every field set in the constructor so the activity stops holding its views, then
   * detaches the four click listeners.
   */
  @Override
  public void unbind() {
    ApplyHiplayActivity target = this.target;
    // A second unbind fails fast because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are touched, so the binder counts as released even if a later step
    // fails.
    this.target = null;

    target.mTextView_activity_name = null;
    target.mTextView_activity_address = null;
    target.mTextView_activity_starttime = null;
    target.mTextView_activity_endtime = null;
    target.mTextView_activity_prepayments = null;
    target.mLayout_prepayments = null;
    target.mViewPrepayments = null;
    target.mEditText_apply_name = null;
    target.mTextView_apply_sex = null;
    target.mEditText_apply_phone = null;
    target.mEditText_remark = null;
    target.mCb_protocol = null;
    target.mTextView_protocol = null;
    target.mButton = null;
    target.ll_pay_warn = null;
    target.mLlActivityTitle = null;
    target.mLoginRootLayout = null;
    target.mSvContainer = null;
    target.mMoneyPrePayments = null;

    // Each anonymous listener captures target, so leaving them attached would keep the activity
    // reachable from its views.
    viewSex.setOnClickListener(null);
    viewSex = null;
    viewProtocolCheck.setOnClickListener(null);
    viewProtocolCheck = null;
    viewProtocolText.setOnClickListener(null);
    viewProtocolText = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
  }
}
