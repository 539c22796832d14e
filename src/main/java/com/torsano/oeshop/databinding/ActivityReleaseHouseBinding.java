/*
 * Binds the release-house form layout, rooted in a ScrollView, to an object with one public final
 * field per required view: text fields, recycler lists, UserMsgItem views and a next-step button.
 * The inflate overloads create the tree and pass it to bind, which can also take a tree inflated
 * elsewhere. bind looks up each child id in turn, stops at the first one not found and throws,
 * naming it. It builds the object only once every lookup has succeeded. The scrollView field is
 * not looked up at all; it is the root itself.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;
import com.torsano.oeshop.common.widgets.ClearEditText;
import com.torsano.oeshop.component.me.item.UserMsgItem;
import com.torsano.oeshop.component.renthuose.MyRecyclerView;

public final class ActivityReleaseHouseBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as ScrollView; it is the same object as the public scrollView field.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnNextStep;

  @NonNull
  public final ClearEditText etAcreage;

  @NonNull
  public final ClearEditText etContactsName;

  @NonNull
  public final ClearEditText etDescriptionContent;

  @NonNull
  public final ClearEditText etMonthlyRent;

  @NonNull
  public final ClearEditText etPhoneNumber;

  @NonNull
  public final ClearEditText etTitle;

  /**
   * Declared as RecyclerView, while the next two fields are declared as MyRecyclerView. Each
   * lookup's assignment checks the found view against the declared type, so a mismatch throws
   * ClassCastException.
   */
  @NonNull
  public final RecyclerView rvConfiguration;

  @NonNull
  public final MyRecyclerView rvUploadFirePictures;

  @NonNull
  public final MyRecyclerView rvUploadHouseSourcePictures;

  /**
   * Not a child found by id but the root view, so scrollView and getRoot() refer to the same
   * object.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvDescriptionLength;

  @NonNull
  public final UserMsgItem umiAndToPayTheWay;

  @NonNull
  public final UserMsgItem umiElevator;

  @NonNull
  public final UserMsgItem umiFitment;

  @NonNull
  public final UserMsgItem umiFloor;

  @NonNull
  public final UserMsgItem umiHouse;

  @NonNull
  public final UserMsgItem umiHouseType;

  @NonNull
  public final UserMsgItem umiOrientation;

  @NonNull
  public final UserMsgItem umiOtherRestrictions;

  @NonNull
  public final UserMsgItem umiRentWay;

  @NonNull
  public final UserMsgItem umiTenancyTerm;

  /**
   * Takes rootView and scrollView as separate parameters, although bind passes the same ScrollView
   * for both.
   */
  private ActivityReleaseHouseBinding(@NonNull ScrollView rootView, @NonNull Button btnNextStep,
      @NonNull ClearEditText etAcreage, @NonNull ClearEditText etContactsName,
      @NonNull ClearEditText etDescriptionContent, @NonNull ClearEditText etMonthlyRent,
      @NonNull ClearEditText etPhoneNumber, @NonNull ClearEditText etTitle,
      @NonNull RecyclerView rvConfiguration, @NonNull MyRecyclerView rvUploadFirePictures,
      @NonNull MyRecyclerView rvUploadHouseSourcePictures, @NonNull ScrollView scrollView,
      @NonNull TextView tvDescriptionLength, @NonNull UserMsgItem umiAndToPayTheWay,
      @NonNull UserMsgItem umiElevator, @NonNull UserMsgItem umiFitment,
      @NonNull UserMsgItem umiFloor, @NonNull UserMsgItem umiHouse,
      @NonNull UserMsgItem umiHouseType, @NonNull UserMsgItem umiOrientation,
      @NonNull UserMsgItem umiOtherRestrictions, @NonNull UserMsgItem umiRentWay,
      @NonNull UserMsgItem umiTenancyTerm) {
    this.rootView = rootView;
    this.btnNextStep = btnNextStep;
    this.etAcreage = etAcreage;
    this.etContactsName = etContactsName;
    this.etDescriptionContent = etDescriptionContent;
    this.etMonthlyRent = etMonthlyRent;
    this.etPhoneNumber = etPhoneNumber;
    this.etTitle = etTitle;
    this.rvConfiguration = rvConfiguration;
    this.rvUploadFirePictures = rvUploadFirePictures;
    this.rvUploadHouseSourcePictures = rvUploadHouseSourcePictures;
    this.scrollView = scrollView;
    this.tvDescriptionLength = tvDescriptionLength;
    this.umiAndToPayTheWay = umiAndToPayTheWay;
    this.umiElevator = umiElevator;
    this.umiFitment = umiFitment;
    this.umiFloor = umiFloor;
    this.umiHouse = umiHouse;
    this.umiHouseType = umiHouseType;
    this.umiOrientation = umiOrientation;
    this.umiOtherRestrictions = umiOtherRestrictions;
    this.umiRentWay = umiRentWay;
    this.umiTenancyTerm = umiTenancyTerm;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReleaseHouseBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the root without parent layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReleaseHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps inflate returning the ScrollView root rather than the parent, so
    // bind receives the layout's own root. Attaching, when requested, happens next and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_release_house, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReleaseHouseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Order matters for error reporting: if et_title and umi_floor are both absent, the thrown
    // message names et_title, the earlier check.
    missingId: {
      id = R.id.btn_next_step;
      Button btnNextStep = rootView.findViewById(id);
      if (btnNextStep == null) {
        break missingId;
      }

      id = R.id.et_acreage;
      ClearEditText etAcreage = rootView.findViewById(id);
      if (etAcreage == null) {
        break missingId;
      }

      id = R.id.et_contacts_name;
      ClearEditText etContactsName = rootView.findViewById(id);
      if (etContactsName == null) {
        break missingId;
      }

      id = R.id.et_description_content;
      ClearEditText etDescriptionContent = rootView.findViewById(id);
      if (etDescriptionContent == null) {
        break missingId;
      }

      id = R.id.et_monthly_rent;
      ClearEditText etMonthlyRent = rootView.findViewById(id);
      if (etMonthlyRent == null) {
        break missingId;
      }

      id = R.id.et_phone_number;
      ClearEditText etPhoneNumber = rootView.findViewById(id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.et_title;
      ClearEditText etTitle = rootView.findViewById(id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.rv_configuration;
      RecyclerView rvConfiguration = rootView.findViewById(id);
      if (rvConfiguration == null) {
        break missingId;
      }

      id = R.id.rv_upload_fire_pictures;
      MyRecyclerView rvUploadFirePictures = rootView.findViewById(id);
      if (rvUploadFirePictures == null) {
        break missingId;
      }

      id = R.id.rv_upload_house_source_pictures;
      MyRecyclerView rvUploadHouseSourcePictures = rootView.findViewById(id);
      if (rvUploadHouseSourcePictures == null) {
        break missingId;
      }

      // The root is cast here, between the lookups. A root that is not a ScrollView throws
      // ClassCastException at this point even when later ids such as tv_description_length are
      // missing, so their missing-view message is never reached. No id is assigned for this step
      // because a failed cast never reaches the report below.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.tv_description_length;
      TextView tvDescriptionLength = rootView.findViewById(id);
      if (tvDescriptionLength == null) {
        break missingId;
      }

      id = R.id.umi_and_to_pay_the_way;
      UserMsgItem umiAndToPayTheWay = rootView.findViewById(id);
      if (umiAndToPayTheWay == null) {
        break missingId;
      }

      id = R.id.umi_elevator;
      UserMsgItem umiElevator = rootView.findViewById(id);
      if (umiElevator == null) {
        break missingId;
      }

      id = R.id.umi_fitment;
      UserMsgItem umiFitment = rootView.findViewById(id);
      if (umiFitment == null) {
        break missingId;
      }

      id = R.id.umi_floor;
      UserMsgItem umiFloor = rootView.findViewById(id);
      if (umiFloor == null) {
        break missingId;
      }

      id = R.id.umi_house;
      UserMsgItem umiHouse = rootView.findViewById(id);
      if (umiHouse == null) {
        break missingId;
      }

      id = R.id.umi_house_type;
      UserMsgItem umiHouseType = rootView.findViewById(id);
      if (umiHouseType == null) {
        break missingId;
      }

      id = R.id.umi_orientation;
      UserMsgItem umiOrientation = rootView.findViewById(id);
      if (umiOrientation == null) {
        break missingId;
      }

      id = R.id.umi_other_restrictions;
      UserMsgItem umiOtherRestrictions = rootView.findViewById(id);
      if (umiOtherRestrictions == null) {
        break missingId;
      }

      id = R.id.umi_rent_way;
      UserMsgItem umiRentWay = rootView.findViewById(id);
      if (umiRentWay == null) {
        break missingId;
      }

      id = R.id.umi_tenancy_term;
      UserMsgItem umiTenancyTerm = rootView.findViewById(id);
      if (umiTenancyTerm == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The root is cast a second time, which cannot
      // fail because the same cast already passed at the scrollView step.
      return new ActivityReleaseHouseBinding((ScrollView) rootView, btnNextStep, etAcreage,
          etContactsName, etDescriptionContent, etMonthlyRent, etPhoneNumber, etTitle,
          rvConfiguration, rvUploadFirePictures, rvUploadHouseSourcePictures, scrollView,
          tvDescriptionLength, umiAndToPayTheWay, umiElevator, umiFitment, umiFloor, umiHouse,
          umiHouseType, umiOrientation, umiOtherRestrictions, umiRentWay, umiTenancyTerm);
    }
    // id still holds the value assigned just before the failing lookup, because each assignment
    // precedes its search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
