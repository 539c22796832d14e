/*
 * Binds the layout view_auth_type_police to typed fields. bind looks up eleven required views by
 * id and stores them, with the LinearLayout root, in a new instance. They are two dividers, two
 * EditTexts, an ImageView, three containers, two TextViews and a UserMsgItem. inflate creates the
 * tree from the layout resource and then calls bind, so both entry points go through the same
 * checked lookups. An instance holds nothing but these view references, each set once in the
 * constructor.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;
import com.torsano.oeshop.component.me.item.UserMsgItem;

public final class ViewAuthTypePoliceBinding implements ViewBinding {
  /**
   * Returned by getRoot; its declared type fixes the root type that bind casts to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divAuthId;

  @NonNull
  public final View divAuthName;

  @NonNull
  public final EditText etAuthId;

  @NonNull
  public final EditText etAuthName;

  @NonNull
  public final ImageView ivFaceArrow;

  @NonNull
  public final LinearLayout llAuthId;

  @NonNull
  public final LinearLayout llAuthName;

  @NonNull
  public final RelativeLayout rlFacePhoto;

  @NonNull
  public final TextView tvDeteState;

  @NonNull
  public final TextView tvUnDete;

  /**
   * findViewById returns a generic type, so the cast happens at assignment in bind; a view with
   * this id but another class throws ClassCastException there.
   */
  @NonNull
  public final UserMsgItem usiAuthInfo;

  /**
   * Private; bind is the only caller, and it passes views it has already checked for null.
   */
  private ViewAuthTypePoliceBinding(@NonNull LinearLayout rootView, @NonNull View divAuthId,
      @NonNull View divAuthName, @NonNull EditText etAuthId, @NonNull EditText etAuthName,
      @NonNull ImageView ivFaceArrow, @NonNull LinearLayout llAuthId,
      @NonNull LinearLayout llAuthName, @NonNull RelativeLayout rlFacePhoto,
      @NonNull TextView tvDeteState, @NonNull TextView tvUnDete, @NonNull UserMsgItem usiAuthInfo) {
    this.rootView = rootView;
    this.divAuthId = divAuthId;
    this.divAuthName = divAuthName;
    this.etAuthId = etAuthId;
    this.etAuthName = etAuthName;
    this.ivFaceArrow = ivFaceArrow;
    this.llAuthId = llAuthId;
    this.llAuthName = llAuthName;
    this.rlFacePhoto = rlFacePhoto;
    this.tvDeteState = tvDeteState;
    this.tvUnDete = tvUnDete;
    this.usiAuthInfo = usiAuthInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAuthTypePoliceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, because the root is added with
   * parent.addView.
   */
  @NonNull
  public static ViewAuthTypePoliceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent but attachToRoot false sizes the root with the parent's
    // LayoutParams without attaching it yet.
    View root = inflater.inflate(R.layout.view_auth_type_police, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also bind a tree inflated elsewhere, as long as it has a LinearLayout root and every
   * required id somewhere below it.
   */
  @NonNull
  public static ViewAuthTypePoliceBinding bind(@NonNull View rootView) {
    // Stores each id before its lookup, so that on failure it still identifies the view that was
    // not found.
    int id;
    // A failed lookup leaves the block at once. The return inside runs only when all eleven views
    // are found.
    missingId: {
      id = R.id.div_auth_id;
      View divAuthId = rootView.findViewById(id);
      if (divAuthId == null) {
        break missingId;
      }

      id = R.id.div_auth_name;
      View divAuthName = rootView.findViewById(id);
      if (divAuthName == null) {
        break missingId;
      }

      id = R.id.et_auth_id;
      EditText etAuthId = rootView.findViewById(id);
      if (etAuthId == null) {
        break missingId;
      }

      id = R.id.et_auth_name;
      EditText etAuthName = rootView.findViewById(id);
      if (etAuthName == null) {
        break missingId;
      }

      id = R.id.iv_face_arrow;
      ImageView ivFaceArrow = rootView.findViewById(id);
      if (ivFaceArrow == null) {
        break missingId;
      }

      id = R.id.ll_auth_id;
      LinearLayout llAuthId = rootView.findViewById(id);
      if (llAuthId == null) {
        break missingId;
      }

      id = R.id.ll_auth_name;
      LinearLayout llAuthName = rootView.findViewById(id);
      if (llAuthName == null) {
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

      id = R.id.tv_un_dete;
      TextView tvUnDete = rootView.findViewById(id);
      if (tvUnDete == null) {
        break missingId;
      }

      id = R.id.usi_auth_info;
      UserMsgItem usiAuthInfo = rootView.findViewById(id);
      if (usiAuthInfo == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails here with ClassCastException.
      return new ViewAuthTypePoliceBinding((LinearLayout) rootView, divAuthId, divAuthName,
          etAuthId, etAuthName, ivFaceArrow, llAuthId, llAuthName, rlFacePhoto, tvDeteState,
          tvUnDete, usiAuthInfo);
    }
    // Lookups run in field order, so if both et_auth_id and usi_auth_info are missing, only
    // et_auth_id appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
