/*
 * Binds the layout R.layout.view_auth_type_card to typed fields. inflate builds the view tree,
 * then bind looks up nineteen required child views by id and passes them, with the LinearLayout
 * root, to the private constructor, which stores them in final fields. Callers reach the views
 * only through the returned instance, and reach the root through getRoot. Each bind call makes a
 * fresh holder over whatever tree it gets, so binding the same tree twice gives two holders that
 * point at the same views.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;
import com.torsano.oeshop.common.widgets.PickImageGridView;

/**
 * 证件认证布局
 */
public final class ViewAuthTypeCardBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is assigned once, from a lookup that bind has already checked for null, so
   * callers can use it without a null check.
   */
  @NonNull
  public final EditText etCardno;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etRenterName;

  @NonNull
  public final LinearLayout llChoicePic;

  @NonNull
  public final PickImageGridView pgvCardPics;

  @NonNull
  public final RelativeLayout rlAgeContainer;

  @NonNull
  public final RelativeLayout rlCardnoContainer;

  @NonNull
  public final RelativeLayout rlCardtypeContainer;

  @NonNull
  public final RelativeLayout rlMobileContainer;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvAgeSelector;

  @NonNull
  public final TextView tvCardNo;

  @NonNull
  public final TextView tvCardtype;

  @NonNull
  public final TextView tvChoiceCardtype;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUpload;

  @NonNull
  public final View vAgeDivier;

  @NonNull
  public final View vCardtypeDivider;

  /**
   * Private so that instances come only from bind, which has already checked every argument; the
   * constructor itself checks nothing.
   */
  private ViewAuthTypeCardBinding(@NonNull LinearLayout rootView, @NonNull EditText etCardno,
      @NonNull EditText etMobile, @NonNull EditText etRenterName,
      @NonNull LinearLayout llChoicePic, @NonNull PickImageGridView pgvCardPics,
      @NonNull RelativeLayout rlAgeContainer, @NonNull RelativeLayout rlCardnoContainer,
      @NonNull RelativeLayout rlCardtypeContainer, @NonNull RelativeLayout rlMobileContainer,
      @NonNull TextView tvAge, @NonNull TextView tvAgeSelector, @NonNull TextView tvCardNo,
      @NonNull TextView tvCardtype, @NonNull TextView tvChoiceCardtype, @NonNull TextView tvMobile,
      @NonNull TextView tvName, @NonNull TextView tvUpload, @NonNull View vAgeDivier,
      @NonNull View vCardtypeDivider) {
    this.rootView = rootView;
    this.etCardno = etCardno;
    this.etMobile = etMobile;
    this.etRenterName = etRenterName;
    this.llChoicePic = llChoicePic;
    this.pgvCardPics = pgvCardPics;
    this.rlAgeContainer = rlAgeContainer;
    this.rlCardnoContainer = rlCardnoContainer;
    this.rlCardtypeContainer = rlCardtypeContainer;
    this.rlMobileContainer = rlMobileContainer;
    this.tvAge = tvAge;
    this.tvAgeSelector = tvAgeSelector;
    this.tvCardNo = tvCardNo;
    this.tvCardtype = tvCardtype;
    this.tvChoiceCardtype = tvChoiceCardtype;
    this.tvMobile = tvMobile;
    this.tvName = tvName;
    this.tvUpload = tvUpload;
    this.vAgeDivier = vAgeDivier;
    this.vCardtypeDivider = vCardtypeDivider;
  }

  /**
   * Returns the root that bind received. After inflate(inflater), this view has no parent, so the
   * caller must add it to a container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no parent to build LayoutParams
   * from.
   */
  @NonNull
  public static ViewAuthTypeCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is attached with
   * parent.addView.
   */
  @NonNull
  public static ViewAuthTypeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's LayoutParams from
    // parent, while the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.view_auth_type_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so if a required view is missing, the root has already
    // been added to parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Accepts a tree from any source, not only from inflate. findViewById searches rootView and its
   * descendants, and the first id not found ends the search.
   */
  @NonNull
  public static ViewAuthTypeCardBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so that after a failed lookup it still names the
    // missing view outside the labeled block.
    int id;
    // Any failed lookup breaks out of this block. The return inside it runs only when all nineteen
    // lookups succeed, so the code after the block runs only on failure.
    missingId: {
      id = R.id.et_cardno;
      EditText etCardno = rootView.findViewById(id);
      if (etCardno == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      EditText etMobile = rootView.findViewById(id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.et_renter_name;
      EditText etRenterName = rootView.findViewById(id);
      if (etRenterName == null) {
        break missingId;
      }

      id = R.id.ll_choice_pic;
      LinearLayout llChoicePic = rootView.findViewById(id);
      if (llChoicePic == null) {
        break missingId;
      }

      id = R.id.pgv_card_pics;
      PickImageGridView pgvCardPics = rootView.findViewById(id);
      if (pgvCardPics == null) {
        break missingId;
      }

      id = R.id.rl_age_container;
      RelativeLayout rlAgeContainer = rootView.findViewById(id);
      if (rlAgeContainer == null) {
        break missingId;
      }

      id = R.id.rl_cardno_container;
      RelativeLayout rlCardnoContainer = rootView.findViewById(id);
      if (rlCardnoContainer == null) {
        break missingId;
      }

      id = R.id.rl_cardtype_container;
      RelativeLayout rlCardtypeContainer = rootView.findViewById(id);
      if (rlCardtypeContainer == null) {
        break missingId;
      }

      id = R.id.rl_mobile_container;
      RelativeLayout rlMobileContainer = rootView.findViewById(id);
      if (rlMobileContainer == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = rootView.findViewById(id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_age_selector;
      TextView tvAgeSelector = rootView.findViewById(id);
      if (tvAgeSelector == null) {
        break missingId;
      }

      id = R.id.tv_card_no;
      TextView tvCardNo = rootView.findViewById(id);
      if (tvCardNo == null) {
        break missingId;
      }

      id = R.id.tv_cardtype;
      TextView tvCardtype = rootView.findViewById(id);
      if (tvCardtype == null) {
        break missingId;
      }

      id = R.id.tv_choice_cardtype;
      TextView tvChoiceCardtype = rootView.findViewById(id);
      if (tvChoiceCardtype == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = rootView.findViewById(id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_upload;
      TextView tvUpload = rootView.findViewById(id);
      if (tvUpload == null) {
        break missingId;
      }

      id = R.id.v_age_divier;
      View vAgeDivier = rootView.findViewById(id);
      if (vAgeDivier == null) {
        break missingId;
      }

      id = R.id.v_cardtype_divider;
      View vCardtypeDivider = rootView.findViewById(id);
      if (vCardtypeDivider == null) {
        break missingId;
      }

      // The cast expects the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here rather than the missing-view error.
      return new ViewAuthTypeCardBinding((LinearLayout) rootView, etCardno, etMobile, etRenterName,
          llChoicePic, pgvCardPics, rlAgeContainer, rlCardnoContainer, rlCardtypeContainer,
          rlMobileContainer, tvAge, tvAgeSelector, tvCardNo, tvCardtype, tvChoiceCardtype, tvMobile,
          tvName, tvUpload, vAgeDivier, vCardtypeDivider);
    }
    // getResourceName turns the stored int into a readable name of the form package:id/entry, so a
    // missing tv_upload is reported by its entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups run in field order, so only the first missing id is reported. For example, if
    // et_cardno is absent, the remaining eighteen ids are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
