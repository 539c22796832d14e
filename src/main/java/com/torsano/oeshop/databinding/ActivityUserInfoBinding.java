/*
 * Binds the activity_user_info layout by finding fourteen child views under its LinearLayout root
 * and keeping each in a public final field. Callers use inflate to create the tree, optionally
 * adding it to a parent, or bind for a tree they already hold. Both paths end in the private
 * constructor, which only stores references. Eight of the fields share the UserMsgItem type and
 * one is a MaskedImage.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.cwidget.widget.MaskedImage;
import com.torsano.oeshop.R;
import com.torsano.oeshop.component.me.item.UserMsgItem;

public final class ActivityUserInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaskedImage ivUserheader;

  @NonNull
  public final LinearLayout llHeadContainer;

  @NonNull
  public final RelativeLayout llNameContainer;

  /**
   * The UserMsgItem rows, like every other field, are never null once an instance exists, because
   * bind checks each lookup before it calls the constructor.
   */
  @NonNull
  public final UserMsgItem mineCars;

  @NonNull
  public final UserMsgItem mineHouse;

  @NonNull
  public final EditText nameEt;

  @NonNull
  public final FrameLayout tabOrderBackgound;

  @NonNull
  public final TextView tvLeftText;

  @NonNull
  public final UserMsgItem umiAddress;

  @NonNull
  public final UserMsgItem umiModfiyPwd;

  @NonNull
  public final UserMsgItem umiNickname;

  @NonNull
  public final UserMsgItem umiPayPwd;

  @NonNull
  public final UserMsgItem umiPhonenumber;

  @NonNull
  public final UserMsgItem umiSex;

  private ActivityUserInfoBinding(@NonNull LinearLayout rootView,
      @NonNull MaskedImage ivUserheader, @NonNull LinearLayout llHeadContainer,
      @NonNull RelativeLayout llNameContainer, @NonNull UserMsgItem mineCars,
      @NonNull UserMsgItem mineHouse, @NonNull EditText nameEt,
      @NonNull FrameLayout tabOrderBackgound, @NonNull TextView tvLeftText,
      @NonNull UserMsgItem umiAddress, @NonNull UserMsgItem umiModfiyPwd,
      @NonNull UserMsgItem umiNickname, @NonNull UserMsgItem umiPayPwd,
      @NonNull UserMsgItem umiPhonenumber, @NonNull UserMsgItem umiSex) {
    this.rootView = rootView;
    this.ivUserheader = ivUserheader;
    this.llHeadContainer = llHeadContainer;
    this.llNameContainer = llNameContainer;
    this.mineCars = mineCars;
    this.mineHouse = mineHouse;
    this.nameEt = nameEt;
    this.tabOrderBackgound = tabOrderBackgound;
    this.tvLeftText = tvLeftText;
    this.umiAddress = umiAddress;
    this.umiModfiyPwd = umiModfiyPwd;
    this.umiNickname = umiNickname;
    this.umiPayPwd = umiPayPwd;
    this.umiPhonenumber = umiPhonenumber;
    this.umiSex = umiSex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false). With no parent the inflater applies no parent layout
    // params, and the root is returned detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because with true the inflater would return the parent, and bind
    // would then search from the wrong view. addView attaches the real root afterwards, so a true
    // flag with a null parent throws there.
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the constructor call, leaving
    // id holding the id that failed. Lookups run in field order, so if both iv_userheader and
    // umi_sex were absent, only iv_userheader would be reported.
    missingId: {
      id = R.id.iv_userheader;
      // findViewById searches the root and its descendants and casts the result to the declared
      // type. A view with this id but of another class throws ClassCastException here and never
      // reaches the null check.
      MaskedImage ivUserheader = rootView.findViewById(id);
      if (ivUserheader == null) {
        break missingId;
      }

      id = R.id.ll_head_container;
      LinearLayout llHeadContainer = rootView.findViewById(id);
      if (llHeadContainer == null) {
        break missingId;
      }

      id = R.id.ll_name_container;
      RelativeLayout llNameContainer = rootView.findViewById(id);
      if (llNameContainer == null) {
        break missingId;
      }

      id = R.id.mine_cars;
      UserMsgItem mineCars = rootView.findViewById(id);
      if (mineCars == null) {
        break missingId;
      }

      id = R.id.mine_house;
      UserMsgItem mineHouse = rootView.findViewById(id);
      if (mineHouse == null) {
        break missingId;
      }

      id = R.id.name_et;
      EditText nameEt = rootView.findViewById(id);
      if (nameEt == null) {
        break missingId;
      }

      id = R.id.tab_order_backgound;
      FrameLayout tabOrderBackgound = rootView.findViewById(id);
      if (tabOrderBackgound == null) {
        break missingId;
      }

      id = R.id.tvLeftText;
      TextView tvLeftText = rootView.findViewById(id);
      if (tvLeftText == null) {
        break missingId;
      }

      id = R.id.umi_address;
      UserMsgItem umiAddress = rootView.findViewById(id);
      if (umiAddress == null) {
        break missingId;
      }

      id = R.id.umi_modfiy_pwd;
      UserMsgItem umiModfiyPwd = rootView.findViewById(id);
      if (umiModfiyPwd == null) {
        break missingId;
      }

      id = R.id.umi_nickname;
      UserMsgItem umiNickname = rootView.findViewById(id);
      if (umiNickname == null) {
        break missingId;
      }

      id = R.id.umi_pay_pwd;
      UserMsgItem umiPayPwd = rootView.findViewById(id);
      if (umiPayPwd == null) {
        break missingId;
      }

      id = R.id.umi_phonenumber;
      UserMsgItem umiPhonenumber = rootView.findViewById(id);
      if (umiPhonenumber == null) {
        break missingId;
      }

      id = R.id.umi_sex;
      UserMsgItem umiSex = rootView.findViewById(id);
      if (umiSex == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout. Any other root throws
      // ClassCastException even when all fourteen children are found.
      return new ActivityUserInfoBinding((LinearLayout) rootView, ivUserheader, llHeadContainer,
          llNameContainer, mineCars, mineHouse, nameEt, tabOrderBackgound, tvLeftText, umiAddress,
          umiModfiyPwd, umiNickname, umiPayPwd, umiPhonenumber, umiSex);
    }
    // getResourceName gives a qualified name of the form package:type/entry, which ends in
    // id/name_et when the EditText is the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
