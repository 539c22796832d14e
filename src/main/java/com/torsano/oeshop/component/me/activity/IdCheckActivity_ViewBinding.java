/*
 * Connects IdCheckActivity's annotated fields and click handlers to the views in its layout. The
 * constructor looks up each view by id, casts it and stores it on the target. Five views get click
 * listeners that forward to onValidate or onViewClicked. Those views are also kept here, so unbind
 * can detach their listeners and null out every target field. Binding is single-use: after unbind
 * the target reference is cleared.
 */
package com.torsano.oeshop.component.me.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsano.cwidget.widget.MaskedImage;
import com.torsano.oeshop.R;
import com.torsano.oeshop.component.me.item.UserMsgItem;

public class IdCheckActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call throws.
   */
  private IdCheckActivity target;

  /**
   * These view references exist only so unbind can remove their click listeners.
   */
  private View viewBtnValidate;

  private View viewUsiBaseInfo;

  private View viewUsiIdentityInfo;

  private View viewRlFacePhoto;

  private View viewIvCheckReturn;

  public IdCheckActivity_ViewBinding(final IdCheckActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing. The description string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.usi_base_info, "field 'mUsiBaseInfo' and method 'onViewClicked'");
    target.mUsiBaseInfo = Utils.castView(view, R.id.usi_base_info, "field 'mUsiBaseInfo'", UserMsgItem.class);
    viewUsiBaseInfo = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to the activity's
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.usi_identity_info, "field 'mUsiIdentityInfo' and method 'onViewClicked'");
    target.mUsiIdentityInfo = Utils.castView(view, R.id.usi_identity_info, "field 'mUsiIdentityInfo'", UserMsgItem.class);
    viewUsiIdentityInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvDeteState = Utils.findRequiredViewAsType(source, R.id.tv_dete_state, "field 'mTvDeteState'", TextView.class);
    target.mTvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'mTvInfo'", TextView.class);
    target.mMiInfoFace = Utils.findRequiredViewAsType(source, R.id.mi_info_face, "field 'mMiInfoFace'", MaskedImage.class);
    target.mTvInfoName = Utils.findRequiredViewAsType(source, R.id.tv_info_name, "field 'mTvInfoName'", TextView.class);
    target.mTvUserIdentity = Utils.findRequiredViewAsType(source, R.id.tv_user_identity, "field 'mTvUserIdentity'", TextView.class);
    target.mLlIdentityUncheck = Utils.findRequiredViewAsType(source, R.id.ll_identity_uncheck, "field 'mLlIdentityUncheck'", LinearLayout.class);
    target.mIvCheckBg = Utils.findRequiredViewAsType(source, R.id.iv_check_bg, "field 'mIvCheckBg'", ImageView.class);
    target.mRlCheckHeader = Utils.findRequiredViewAsType(source, R.id.rl_check_header, "field 'mRlCheckHeader'", RelativeLayout.class);
    target.mRlCheckSucc = Utils.findRequiredViewAsType(source, R.id.rl_check_succ, "field 'mRlCheckSucc'", RelativeLayout.class);
    // mIvCheckDiv is declared as a plain View, so no cast is needed.
    target.mIvCheckDiv = Utils.findRequiredView(source, R.id.iv_check_div, "field 'mIvCheckDiv'");
    target.mTvUnDete = Utils.findRequiredViewAsType(source, R.id.tv_un_dete, "field 'mTvUnDete'", TextView.class);
    target.mCbUserProtocol = Utils.findRequiredViewAsType(source, R.id.cb_user_protocol, "field 'mCbUserProtocol'", CheckBox.class);
    target.mTvProtocol = Utils.findRequiredViewAsType(source, R.id.tv_protocol, "field 'mTvProtocol'", TextView.class);
    // btn_validate has no field on the activity; only its click handler is bound.
    view = Utils.findRequiredView(source, R.id.btn_validate, "method 'onValidate'");
    viewBtnValidate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onValidate();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_face_photo, "method 'onViewClicked'");
    viewRlFacePhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_check_return, "method 'onViewClicked'");
    viewIvCheckReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    IdCheckActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUsiBaseInfo = null;
    target.mUsiIdentityInfo = null;
    target.mTvDeteState = null;
    target.mTvInfo = null;
    target.mMiInfoFace = null;
    target.mTvInfoName = null;
    target.mTvUserIdentity = null;
    target.mLlIdentityUncheck = null;
    target.mIvCheckBg = null;
    target.mRlCheckHeader = null;
    target.mRlCheckSucc = null;
    target.mIvCheckDiv = null;
    target.mTvUnDete = null;
    target.mCbUserProtocol = null;
    target.mTvProtocol = null;

    // Detaching the listeners means these views no longer hold a reference to the destroyed
    // activity through the handler.
    viewUsiBaseInfo.setOnClickListener(null);
    viewUsiBaseInfo = null;
    viewUsiIdentityInfo.setOnClickListener(null);
    viewUsiIdentityInfo = null;
    viewBtnValidate.setOnClickListener(null);
    viewBtnValidate = null;
    viewRlFacePhoto.setOnClickListener(null);
    viewRlFacePhoto = null;
    viewIvCheckReturn.setOnClickListener(null);
    viewIvCheckReturn = null;
  }
}
