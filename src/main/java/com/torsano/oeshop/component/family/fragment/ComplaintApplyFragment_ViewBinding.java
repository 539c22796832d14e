/*
 * Connects ComplaintApplyFragment's annotated fields to views in an inflated layout and routes the
 * clicks of four views to its onClick method. The constructor looks up each view by id, failing if
 * one is missing or of the wrong type, and assigns it to the target's field. For the clickable
 * views it also installs a debouncing listener and keeps the view so the listener can be detached
 * later. unbind reverses all of this exactly once: it nulls the target reference and every bound
 * field, then removes the four listeners.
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

public class ComplaintApplyFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; set to null by unbind, which is how a second unbind is
   * detected.
   */
  private ComplaintApplyFragment target;

  /**
   * The four click views are kept apart from the target's fields because unbind must still reach
   * them after those fields are nulled, and rl_type has no field at all.
   */
  private View viewSubmit;

  private View viewHandleWay;

  private View viewHouseName;

  private View viewType;

  public ComplaintApplyFragment_ViewBinding(final ComplaintApplyFragment target, View source) {
    this.target = target;

    View view;
    target.mType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'mType'", ImageView.class);
    target.mType1 = Utils.findRequiredViewAsType(source, R.id.tv_type1, "field 'mType1'", TextView.class);
    target.mSubjectTitle = Utils.findRequiredViewAsType(source, R.id.et_subject_title, "field 'mSubjectTitle'", EditText.class);
    target.mSubjectContent = Utils.findRequiredViewAsType(source, R.id.et_subject_content, "field 'mSubjectContent'", EditText.class);
    target.mWhere = Utils.findRequiredViewAsType(source, R.id.et_where, "field 'mWhere'", EditText.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.gv_pick_images, "field 'mGridView'", PickWMNetImageGridView.class);
    target.mUploadContainer = Utils.findRequiredViewAsType(source, R.id.upload_container, "field 'mUploadContainer'", LinearLayout.class);
    // findRequiredView followed by castView is used for views that need both a field and a
    // listener, so the same View object gets the listener.
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'mSubmit' and method 'onClick'");
    target.mSubmit = Utils.castView(view, R.id.bt_submit, "field 'mSubmit'", Button.class);
    viewSubmit = view;
    // ButterKnife's DebouncingOnClickListener filters rapid repeat clicks before doClick forwards
    // the view to the fragment's onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mSvContainer = Utils.findRequiredViewAsType(source, R.id.sv_container, "field 'mSvContainer'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.rl_handle_way, "field 'mRlHandleWay' and method 'onClick'");
    target.mRlHandleWay = Utils.castView(view, R.id.rl_handle_way, "field 'mRlHandleWay'", RelativeLayout.class);
    viewHandleWay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvHandleWay = Utils.findRequiredViewAsType(source, R.id.tv_handle_way, "field 'mTvHandleWay'", TextView.class);
    target.mLineHandleWay = Utils.findRequiredView(source, R.id.line_handle_way, "field 'mLineHandleWay'");
    target.mApplyComplain = Utils.findRequiredViewAsType(source, R.id.fragment_apply_complain, "field 'mApplyComplain'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_houseName_chooseHouse, "field 'mSelectHouse' and method 'onClick'");
    target.mSelectHouse = Utils.castView(view, R.id.tv_houseName_chooseHouse, "field 'mSelectHouse'", TextView.class);
    viewHouseName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mSelectMyHouse = Utils.findRequiredViewAsType(source, R.id.rl_choose_house, "field 'mSelectMyHouse'", RelativeLayout.class);
    target.mArrowChooseHouse = Utils.findRequiredViewAsType(source, R.id.iv_arrow_chooseHouse, "field 'mArrowChooseHouse'", ImageView.class);
    target.mTvHouseHint = Utils.findRequiredViewAsType(source, R.id.tv_houseHint, "field 'mTvHouseHint'", TextView.class);
    // rl_type is bound only for its click; the fragment keeps no field for it.
    view = Utils.findRequiredView(source, R.id.rl_type, "method 'onClick'");
    viewType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ComplaintApplyFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any further unbind call hits the check above.
    this.target = null;

    target.mType = null;
    target.mType1 = null;
    target.mSubjectTitle = null;
    target.mSubjectContent = null;
    target.mWhere = null;
    target.mGridView = null;
    target.mUploadContainer = null;
    target.mSubmit = null;
    target.mSvContainer = null;
    target.mRlHandleWay = null;
    target.mTvHandleWay = null;
    target.mLineHandleWay = null;
    target.mApplyComplain = null;
    target.mSelectHouse = null;
    target.mSelectMyHouse = null;
    target.mArrowChooseHouse = null;
    target.mTvHouseHint = null;

    // Removing the listeners drops the anonymous listeners, which still reference the fragment
    // through the captured target.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewHandleWay.setOnClickListener(null);
    viewHandleWay = null;
    viewHouseName.setOnClickListener(null);
    viewHouseName = null;
    viewType.setOnClickListener(null);
    viewType = null;
  }
}
