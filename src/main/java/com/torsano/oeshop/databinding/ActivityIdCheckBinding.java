/*
 * Gives typed, final references to the views of the activity_id_check layout, so callers reach
 * each one without their own findViewById calls and casts. Either inflate method builds the view
 * tree from that layout and hands its root to bind. bind looks up twenty-one views by id under
 * that root, and only when every lookup finds something does it call the private constructor,
 * which stores them all along with the root. A binding therefore never holds a null field, and
 * getRoot returns the same root that was bound. If any id is absent, bind throws instead of
 * returning a partial binding.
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

import com.torsano.cwidget.widget.MaskedImage;
import com.torsano.oeshop.R;
import com.torsano.oeshop.component.me.item.UserMsgItem;

@SuppressWarnings("all")
public final class ActivityIdCheckBinding implements ViewBinding {
  /**
   * Root of the bound tree and the value getRoot returns; bind casts the view it is given to
   * LinearLayout, so a layout whose top view is another class fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each typed field is filled by a findViewById whose result is cast to the field's type, so a
   * view of another class under the same id throws ClassCastException in bind instead of reaching
   * the missing-id path.
   */
  @NonNull
  public final Button btnValidate;

  @NonNull
  public final CheckBox cbUserProtocol;

  @NonNull
  public final ImageView ivCheckBg;

  /**
   * Typed as plain View, so whatever view class carries iv_check_div is accepted without a
   * narrowing cast.
   */
  @NonNull
  public final View ivCheckDiv;

  @NonNull
  public final ImageView ivCheckReturn;

  @NonNull
  public final ImageView ivFaceArrow;

  @NonNull
  public final ImageView ivReinputFacePhotoTips;

  @NonNull
  public final LinearLayout llCheckUserProtocol;

  @NonNull
  public final LinearLayout llIdentityUncheck;

  @NonNull
  public final MaskedImage miInfoFace;

  @NonNull
  public final RelativeLayout rlCheckHeader;

  @NonNull
  public final RelativeLayout rlCheckSucc;

  @NonNull
  public final RelativeLayout rlFacePhoto;

  @NonNull
  public final TextView tvDeteState;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvInfoName;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvUnDete;

  @NonNull
  public final TextView tvUserIdentity;

  @NonNull
  public final UserMsgItem usiBaseInfo;

  @NonNull
  public final UserMsgItem usiIdentityInfo;

  /**
   * Private, so bind is the only way to build an instance, and it passes the views in field order
   * only after each has been checked for null.
   */
  private ActivityIdCheckBinding(@NonNull LinearLayout rootView, @NonNull Button btnValidate,
      @NonNull CheckBox cbUserProtocol, @NonNull ImageView ivCheckBg,
      @NonNull View ivCheckDiv, @NonNull ImageView ivCheckReturn, @NonNull ImageView ivFaceArrow,
      @NonNull ImageView ivReinputFacePhotoTips, @NonNull LinearLayout llCheckUserProtocol,
      @NonNull LinearLayout llIdentityUncheck, @NonNull MaskedImage miInfoFace,
      @NonNull RelativeLayout rlCheckHeader, @NonNull RelativeLayout rlCheckSucc,
      @NonNull RelativeLayout rlFacePhoto, @NonNull TextView tvDeteState, @NonNull TextView tvInfo,
      @NonNull TextView tvInfoName, @NonNull TextView tvProtocol, @NonNull TextView tvUnDete,
      @NonNull TextView tvUserIdentity, @NonNull UserMsgItem usiBaseInfo,
      @NonNull UserMsgItem usiIdentityInfo) {
    this.rootView = rootView;
    this.btnValidate = btnValidate;
    this.cbUserProtocol = cbUserProtocol;
    this.ivCheckBg = ivCheckBg;
    this.ivCheckDiv = ivCheckDiv;
    this.ivCheckReturn = ivCheckReturn;
    this.ivFaceArrow = ivFaceArrow;
    this.ivReinputFacePhotoTips = ivReinputFacePhotoTips;
    this.llCheckUserProtocol = llCheckUserProtocol;
    this.llIdentityUncheck = llIdentityUncheck;
    this.miInfoFace = miInfoFace;
    this.rlCheckHeader = rlCheckHeader;
    this.rlCheckSucc = rlCheckSucc;
    this.rlFacePhoto = rlFacePhoto;
    this.tvDeteState = tvDeteState;
    this.tvInfo = tvInfo;
    this.tvInfoName = tvInfoName;
    this.tvProtocol = tvProtocol;
    this.tvUnDete = tvUnDete;
    this.tvUserIdentity = tvUserIdentity;
    this.usiBaseInfo = usiBaseInfo;
    this.usiIdentityInfo = usiIdentityInfo;
  }

  /**
   * Returns the stored root; whether it is attached to a parent depends only on how inflate was
   * called.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIdCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater has no parent to derive layout params from and the root
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater uses parent only for layout params and returns the root
    // itself rather than the parent; attaching is done below. If attachToParent is true, parent
    // must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_id_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIdCheckBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id names it in the exception.
    int id;
    // Labeled block: a failed lookup breaks out of it and skips the return, so the code after the
    // block runs only when a view is missing, and id still holds the id whose lookup returned
    // null.
    missingId: {
      id = R.id.btn_validate;
      // findViewById searches rootView itself and all of its descendants, not only direct
      // children.
      Button btnValidate = rootView.findViewById(id);
      if (btnValidate == null) {
        break missingId;
      }

      id = R.id.cb_user_protocol;
      CheckBox cbUserProtocol = rootView.findViewById(id);
      if (cbUserProtocol == null) {
        break missingId;
      }

      // Lookup order decides the report: if iv_check_bg and tv_info were both absent, the break
      // here leaves id as R.id.iv_check_bg and tv_info is never looked up.
      id = R.id.iv_check_bg;
      ImageView ivCheckBg = rootView.findViewById(id);
      if (ivCheckBg == null) {
        break missingId;
      }

      id = R.id.iv_check_div;
      View ivCheckDiv = rootView.findViewById(id);
      if (ivCheckDiv == null) {
        break missingId;
      }

      id = R.id.iv_check_return;
      ImageView ivCheckReturn = rootView.findViewById(id);
      if (ivCheckReturn == null) {
        break missingId;
      }

      id = R.id.iv_face_arrow;
      ImageView ivFaceArrow = rootView.findViewById(id);
      if (ivFaceArrow == null) {
        break missingId;
      }

      id = R.id.iv_reinput_face_photo_tips;
      ImageView ivReinputFacePhotoTips = rootView.findViewById(id);
      if (ivReinputFacePhotoTips == null) {
        break missingId;
      }

      id = R.id.ll_check_user_protocol;
      LinearLayout llCheckUserProtocol = rootView.findViewById(id);
      if (llCheckUserProtocol == null) {
        break missingId;
      }

      id = R.id.ll_identity_uncheck;
      LinearLayout llIdentityUncheck = rootView.findViewById(id);
      if (llIdentityUncheck == null) {
        break missingId;
      }

      id = R.id.mi_info_face;
      // The cast to MaskedImage happens on assignment, so the view under mi_info_face must be that
      // class or a subclass.
      MaskedImage miInfoFace = rootView.findViewById(id);
      if (miInfoFace == null) {
        break missingId;
      }

      id = R.id.rl_check_header;
      RelativeLayout rlCheckHeader = rootView.findViewById(id);
      if (rlCheckHeader == null) {
        break missingId;
      }

      id = R.id.rl_check_succ;
      RelativeLayout rlCheckSucc = rootView.findViewById(id);
      if (rlCheckSucc == null) {
        break missingId;
      }

      id = R.id.rl_face_photo;
      RelativeLayout rlFacePhoto = rootView.findViewById(id);
      if (rlFacePhoto == null) {
        break missingId;
      }

      id = R.id.tv_dete_state;
      TextView tvDeteState = rootView.findViewById(id);
      if (tvDeteState == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_info_name;
      TextView tvInfoName = rootView.findViewById(id);
      if (tvInfoName == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      TextView tvProtocol = rootView.findViewById(id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.tv_un_dete;
      TextView tvUnDete = rootView.findViewById(id);
      if (tvUnDete == null) {
        break missingId;
      }

      id = R.id.tv_user_identity;
      TextView tvUserIdentity = rootView.findViewById(id);
      if (tvUserIdentity == null) {
        break missingId;
      }

      id = R.id.usi_base_info;
      // usi_base_info and usi_identity_info are separate ids, each checked on its own; either one
      // missing stops bind.
      UserMsgItem usiBaseInfo = rootView.findViewById(id);
      if (usiBaseInfo == null) {
        break missingId;
      }

      id = R.id.usi_identity_info;
      UserMsgItem usiIdentityInfo = rootView.findViewById(id);
      if (usiIdentityInfo == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded; the cast of rootView to LinearLayout
      // happens here, so a root of another class fails even with every view present.
      return new ActivityIdCheckBinding((LinearLayout) rootView, btnValidate, cbUserProtocol,
          ivCheckBg, ivCheckDiv, ivCheckReturn, ivFaceArrow, ivReinputFacePhotoTips,
          llCheckUserProtocol, llIdentityUncheck, miInfoFace, rlCheckHeader, rlCheckSucc,
          rlFacePhoto, tvDeteState, tvInfo, tvInfoName, tvProtocol, tvUnDete, tvUserIdentity,
          usiBaseInfo, usiIdentityInfo);
    }
    // Gives the full form, e.g. "com.torsano.oeshop:id/btn_validate". It throws
    // Resources.NotFoundException if the id is unknown to rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name, and no binding object is
    // created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
