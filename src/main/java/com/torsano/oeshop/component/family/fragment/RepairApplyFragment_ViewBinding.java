/*
 * Binds RepairApplyFragment's views from the inflated layout into its fields and routes taps on
 * four views to selectMyHouse; unbind undoes both. The constructor looks up each required view by
 * id, casts it to the field's declared type and stores it on the target. The four tap targets are
 * also kept here so unbind can detach their listeners. unbind may be called once, after which the
 * target's view fields are null.
 */
package com.torsano.oeshop.component.family.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;
import com.torsano.oeshop.common.widgets.PickWMNetImageGridView;

public class RepairApplyFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; a null value here is how a second unbind
   * is detected.
   */
  private RepairApplyFragment target;

  /**
   * The tap targets are held here, apart from the target's fields, so unbind can still reach them
   * after clearing those fields; the expect-time row has no target field and is reachable only
   * through viewExpectTime.
   */
  private View viewHouseName;

  private View viewExpectTime;

  private View viewSubmit;

  private View viewRepairType;

  public RepairApplyFragment_ViewBinding(final RepairApplyFragment target, View source) {
    this.target = target;

    View view;
    // One listener instance is shared by all four tap targets, so selectMyHouse receives the house
    // picker, the submit button, the repair type picker and the expect-time row alike and has to
    // tell them apart by v, for example by v.getId().
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectMyHouse(v);
      }
    };
    // The description string is used only in the error raised when the view is absent from the
    // layout or has the wrong type.
    view = Utils.findRequiredView(source, R.id.tv_houseName_chooseHouse, "field 'mSelectHouse' and method 'selectMyHouse'");
    target.mSelectHouse = Utils.castView(view, R.id.tv_houseName_chooseHouse, "field 'mSelectHouse'", TextView.class);
    viewHouseName = view;
    view.setOnClickListener(click);
    target.mSelectMyHouse = Utils.findRequiredViewAsType(source, R.id.rl_choose_house, "field 'mSelectMyHouse'", RelativeLayout.class);
    target.mArrowChooseHouse = Utils.findRequiredViewAsType(source, R.id.iv_arrow_chooseHouse, "field 'mArrowChooseHouse'", ImageView.class);
    target.mTvSelectTime = Utils.findRequiredViewAsType(source, R.id.tv_select_time, "field 'mTvSelectTime'", TextView.class);
    target.mSelectTime = Utils.findRequiredViewAsType(source, R.id.ib_select_time, "field 'mSelectTime'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'mSubmit' and method 'selectMyHouse'");
    target.mSubmit = Utils.castView(view, R.id.bt_submit, "field 'mSubmit'", Button.class);
    viewSubmit = view;
    view.setOnClickListener(click);
    target.mSubjectTitle = Utils.findRequiredViewAsType(source, R.id.et_subject_title, "field 'mSubjectTitle'", EditText.class);
    target.mSubjectContent = Utils.findRequiredViewAsType(source, R.id.et_subject_content, "field 'mSubjectContent'", EditText.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.gv_pick_images, "field 'mGridView'", PickWMNetImageGridView.class);
    target.mTvHouseHint = Utils.findRequiredViewAsType(source, R.id.tv_houseHint, "field 'mTvHouseHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_repair_type, "field 'mTvSelectRepairType' and method 'selectMyHouse'");
    target.mTvSelectRepairType = Utils.castView(view, R.id.tv_select_repair_type, "field 'mTvSelectRepairType'", TextView.class);
    viewRepairType = view;
    view.setOnClickListener(click);
    target.mSvContainer = Utils.findRequiredViewAsType(source, R.id.sv_container, "field 'mSvContainer'", ScrollView.class);
    target.mUploadContainer = Utils.findRequiredViewAsType(source, R.id.upload_container, "field 'mUploadContainer'", LinearLayout.class);
    // The expect-time row is bound for its click only, so the target gets no field for it.
    view = Utils.findRequiredView(source, R.id.rl_expect_time, "method 'selectMyHouse'");
    viewExpectTime = view;
    view.setOnClickListener(click);
  }

  @Override
  public void unbind() {
    RepairApplyFragment target = this.target;
    // Unbinding twice throws rather than quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSelectHouse = null;
    target.mSelectMyHouse = null;
    target.mArrowChooseHouse = null;
    target.mTvSelectTime = null;
    target.mSelectTime = null;
    target.mSubmit = null;
    target.mSubjectTitle = null;
    target.mSubjectContent = null;
    target.mGridView = null;
    target.mTvHouseHint = null;
    target.mTvSelectRepairType = null;
    target.mSvContainer = null;
    target.mUploadContainer = null;

    // The shared listener captures the fragment, so detaching it stops these views from keeping
    // the fragment reachable.
    viewHouseName.setOnClickListener(null);
    viewHouseName = null;
    viewExpectTime.setOnClickListener(null);
    viewExpectTime = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewRepairType.setOnClickListener(null);
    viewRepairType = null;
  }
}
