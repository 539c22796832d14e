/*
 * Wraps the inflated register layout in an object whose public fields hold each required view, so
 * a screen can reach them without repeated lookups. Callers either inflate the layout through one
 * of the two inflate overloads, which both end in bind, or pass an already inflated tree straight
 * to bind. bind looks up every required id beneath the root and builds the object only once all
 * lookups succeed; otherwise it throws, naming the first id it could not find. The references are
 * final and fixed at construction, so a view swapped into the tree later is not reflected here.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;
import com.torsano.oeshop.common.widgets.ClearEditText;

public final class ActivityRegisterNewBinding implements ViewBinding {
  /**
   * The tree's top view, typed as RelativeLayout because bind casts the root it receives; getRoot
   * hands back this same reference.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field below is final and holds the view found under its id, so a field cannot be
   * reassigned, though the views themselves stay mutable.
   */
  @NonNull
  public final Button btRegisterRegister;

  @NonNull
  public final Button btnGetCodeRegister;

  @NonNull
  public final Button btnLoginRegister;

  @NonNull
  public final Button btnTouristRegister;

  @NonNull
  public final CheckBox cbUserProtocol;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final ClearEditText etCodeRegister;

  @NonNull
  public final ClearEditText etInviteCodeRegister;

  @NonNull
  public final ClearEditText etNameRegister;

  @NonNull
  public final ClearEditText etSetPwdRegister;

  @NonNull
  public final ImageView imgBgRegister;

  @NonNull
  public final ImageView ivEyesRegister;

  @NonNull
  public final LinearLayout llBottomLayoutRegister;

  @NonNull
  public final LinearLayout llBtnRegister;

  @NonNull
  public final LinearLayout llUserProtocol;

  @NonNull
  public final RelativeLayout rlCodeRegister;

  @NonNull
  public final RelativeLayout rlEyeLayoutRegister;

  @NonNull
  public final RelativeLayout rlLogoLayoutRegister;

  @NonNull
  public final RelativeLayout rlNameRegister;

  @NonNull
  public final RelativeLayout rlPwdLayoutRegister;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvVoiceSms;

  private ActivityRegisterNewBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btRegisterRegister, @NonNull Button btnGetCodeRegister,
      @NonNull Button btnLoginRegister, @NonNull Button btnTouristRegister,
      @NonNull CheckBox cbUserProtocol, @NonNull View dividerBottom,
      @NonNull ClearEditText etCodeRegister, @NonNull ClearEditText etInviteCodeRegister,
      @NonNull ClearEditText etNameRegister, @NonNull ClearEditText etSetPwdRegister,
      @NonNull ImageView imgBgRegister, @NonNull ImageView ivEyesRegister,
      @NonNull LinearLayout llBottomLayoutRegister, @NonNull LinearLayout llBtnRegister,
      @NonNull LinearLayout llUserProtocol, @NonNull RelativeLayout rlCodeRegister,
      @NonNull RelativeLayout rlEyeLayoutRegister, @NonNull RelativeLayout rlLogoLayoutRegister,
      @NonNull RelativeLayout rlNameRegister, @NonNull RelativeLayout rlPwdLayoutRegister,
      @NonNull TextView tvInfo, @NonNull TextView tvVoiceSms) {
    this.rootView = rootView;
    this.btRegisterRegister = btRegisterRegister;
    this.btnGetCodeRegister = btnGetCodeRegister;
    this.btnLoginRegister = btnLoginRegister;
    this.btnTouristRegister = btnTouristRegister;
    this.cbUserProtocol = cbUserProtocol;
    this.dividerBottom = dividerBottom;
    this.etCodeRegister = etCodeRegister;
    this.etInviteCodeRegister = etInviteCodeRegister;
    this.etNameRegister = etNameRegister;
    this.etSetPwdRegister = etSetPwdRegister;
    this.imgBgRegister = imgBgRegister;
    this.ivEyesRegister = ivEyesRegister;
    this.llBottomLayoutRegister = llBottomLayoutRegister;
    this.llBtnRegister = llBtnRegister;
    this.llUserProtocol = llUserProtocol;
    this.rlCodeRegister = rlCodeRegister;
    this.rlEyeLayoutRegister = rlEyeLayoutRegister;
    this.rlLogoLayoutRegister = rlLogoLayoutRegister;
    this.rlNameRegister = rlNameRegister;
    this.rlPwdLayoutRegister = rlPwdLayoutRegister;
    this.tvInfo = tvInfo;
    this.tvVoiceSms = tvVoiceSms;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Satisfies ViewBinding with a narrowed return type, so callers can use the root as a
    // RelativeLayout without a cast.
    return rootView;
  }

  @NonNull
  public static ActivityRegisterNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root's own layout_ attributes are not turned into
    // layout params and the root stays unattached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching. The parent still supplies
    // layout params for the root, and inflate then returns the new root rather than the parent,
    // which is what bind must receive. Attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_register_new, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // findViewById searches from the new root downward, so having attached the root first does not
    // change which views bind finds.
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in field order, and each one assigns id before searching so the code after the
    // block can report it. If both et_code_register and tv_info are missing, the message names
    // et_code_register because its check comes first.
    missingId: {
      id = R.id.bt_register_register;
      // findViewById is generic, so a view that has this id but is of another class fails here
      // with ClassCastException rather than with the missing-view message.
      Button btRegisterRegister = rootView.findViewById(id);
      if (btRegisterRegister == null) {
        break missingId;
      }

      id = R.id.btn_getCode_register;
      Button btnGetCodeRegister = rootView.findViewById(id);
      if (btnGetCodeRegister == null) {
        break missingId;
      }

      id = R.id.btn_login_register;
      Button btnLoginRegister = rootView.findViewById(id);
      if (btnLoginRegister == null) {
        break missingId;
      }

      id = R.id.btn_tourist_register;
      Button btnTouristRegister = rootView.findViewById(id);
      if (btnTouristRegister == null) {
        break missingId;
      }

      id = R.id.cb_user_protocol;
      CheckBox cbUserProtocol = rootView.findViewById(id);
      if (cbUserProtocol == null) {
        break missingId;
      }

      id = R.id.divider_bottom;
      View dividerBottom = rootView.findViewById(id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.et_code_register;
      ClearEditText etCodeRegister = rootView.findViewById(id);
      if (etCodeRegister == null) {
        break missingId;
      }

      id = R.id.et_inviteCode_register;
      ClearEditText etInviteCodeRegister = rootView.findViewById(id);
      if (etInviteCodeRegister == null) {
        break missingId;
      }

      id = R.id.et_name_register;
      ClearEditText etNameRegister = rootView.findViewById(id);
      if (etNameRegister == null) {
        break missingId;
      }

      id = R.id.et_setPwd_register;
      ClearEditText etSetPwdRegister = rootView.findViewById(id);
      if (etSetPwdRegister == null) {
        break missingId;
      }

      id = R.id.img_bg_register;
      ImageView imgBgRegister = rootView.findViewById(id);
      if (imgBgRegister == null) {
        break missingId;
      }

      id = R.id.iv_eyes_register;
      ImageView ivEyesRegister = rootView.findViewById(id);
      if (ivEyesRegister == null) {
        break missingId;
      }

      id = R.id.ll_bottomLayout_register;
      LinearLayout llBottomLayoutRegister = rootView.findViewById(id);
      if (llBottomLayoutRegister == null) {
        break missingId;
      }

      id = R.id.ll_btn_register;
      LinearLayout llBtnRegister = rootView.findViewById(id);
      if (llBtnRegister == null) {
        break missingId;
      }

      id = R.id.ll_user_protocol;
      LinearLayout llUserProtocol = rootView.findViewById(id);
      if (llUserProtocol == null) {
        break missingId;
      }

      id = R.id.rl_code_register;
      RelativeLayout rlCodeRegister = rootView.findViewById(id);
      if (rlCodeRegister == null) {
        break missingId;
      }

      id = R.id.rl_eyeLayout_register;
      RelativeLayout rlEyeLayoutRegister = rootView.findViewById(id);
      if (rlEyeLayoutRegister == null) {
        break missingId;
      }

      id = R.id.rl_logoLayout_register;
      RelativeLayout rlLogoLayoutRegister = rootView.findViewById(id);
      if (rlLogoLayoutRegister == null) {
        break missingId;
      }

      id = R.id.rl_name_register;
      RelativeLayout rlNameRegister = rootView.findViewById(id);
      if (rlNameRegister == null) {
        break missingId;
      }

      id = R.id.rl_pwdLayout_register;
      RelativeLayout rlPwdLayoutRegister = rootView.findViewById(id);
      if (rlPwdLayoutRegister == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_voice_sms;
      TextView tvVoiceSms = rootView.findViewById(id);
      if (tvVoiceSms == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The cast to RelativeLayout throws
      // ClassCastException if bind was given a tree rooted in some other View type, even though
      // every child was found.
      return new ActivityRegisterNewBinding((RelativeLayout) rootView, btRegisterRegister,
          btnGetCodeRegister, btnLoginRegister, btnTouristRegister, cbUserProtocol, dividerBottom,
          etCodeRegister, etInviteCodeRegister, etNameRegister, etSetPwdRegister, imgBgRegister,
          ivEyesRegister, llBottomLayoutRegister, llBtnRegister, llUserProtocol, rlCodeRegister,
          rlEyeLayoutRegister, rlLogoLayoutRegister, rlNameRegister, rlPwdLayoutRegister, tvInfo,
          tvVoiceSms);
    }
    // Reached only through break. getResourceName gives the package:type/entry form, so a missing
    // tv_info reports "com.torsano.oeshop:id/tv_info".
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so the failure propagates out of whichever inflate or
    // bind call started the lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
