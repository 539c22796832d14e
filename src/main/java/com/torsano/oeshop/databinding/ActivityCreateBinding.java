/*
 * Gives typed access to the views of the activity_create layout. The inflate methods build the
 * layout and pass its root to bind. bind looks up each view by id in a fixed order and stops at
 * the first one it cannot find, throwing with that view's resource name. If every lookup succeeds,
 * bind hands all the views to the private constructor, which stores them in final fields that are
 * set once. The root is a RelativeLayout and is exposed both through getRoot and as
 * llCreateactivityRoot.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.cwidget.widget.ScrollGridView;
import com.torsano.cwidget.widget.ScrollListView;
import com.torsano.oeshop.R;

/**
 * Holds nothing but view references, so each inflate or bind call yields a new instance, even when
 * bind is called again on the same tree.
 */
public final class ActivityCreateBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes this same object as llCreateactivityRoot, so the two names
   * refer to one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCreateactivityPublish;

  @NonNull
  public final EditText etCreateactivityDetailaddress;

  @NonNull
  public final EditText etCreateactivityGatherDetailaddress;

  @NonNull
  public final EditText etCreateactivityGatherSignupMax;

  @NonNull
  public final EditText etCreateactivityGatherSignupMin;

  @NonNull
  public final EditText etCreateactivityName;

  @NonNull
  public final EditText etCreateactivityPhone;

  @NonNull
  public final EditText etCreateactivityStandardTitle;

  /**
   * The lookup in bind assigns whatever view carries this id to a ScrollGridView, so the layout
   * must declare that exact class (or a subclass) for this id.
   */
  @NonNull
  public final ScrollGridView gridCreateactivityStandardPics;

  @NonNull
  public final ImageButton ivCreateactivityAudit;

  @NonNull
  public final ImageView ivCreateactiviyConveriamge;

  @NonNull
  public final LinearLayout layoutActivitydetailStandard;

  @NonNull
  public final LinearLayout layoutCreateactivityAdvancedSettings;

  @NonNull
  public final LinearLayout layoutCreateactivityAdvancedSettingsContent;

  @NonNull
  public final LinearLayout layoutCreateactivityIllustratedEdition;

  @NonNull
  public final ScrollListView listViewCreateactivityIllustratedEdition;

  /**
   * Unlike the other fields, this is the root view itself rather than a child found by id, so
   * anything set on it applies to the whole layout.
   */
  @NonNull
  public final RelativeLayout llCreateactivityRoot;

  @NonNull
  public final RadioButton rbCreateactivityCell;

  @NonNull
  public final RadioButton rbCreateactivityCity;

  @NonNull
  public final RadioGroup rgCreateactivityScope;

  @NonNull
  public final ScrollView scrollviewRoot;

  @NonNull
  public final TextView tvCreateactivityArrow;

  @NonNull
  public final TextView tvCreateactivityDetailType;

  @NonNull
  public final TextView tvCreateactivityEndtime;

  @NonNull
  public final TextView tvCreateactivityGatherAddress;

  @NonNull
  public final TextView tvCreateactivityGatherTime;

  @NonNull
  public final TextView tvCreateactivityIllustratedEditionAdd;

  @NonNull
  public final TextView tvCreateactivityPlace;

  @NonNull
  public final TextView tvCreateactivitySignupEndtime;

  @NonNull
  public final TextView tvCreateactivityStarttime;

  @NonNull
  public final TextView tvCreateactivityType;

  /**
   * Private, so every instance comes from bind, which has already null-checked each argument. Many
   * parameters share a type, so a swapped pair in the call from bind would still compile; the
   * argument order must match the parameter order exactly.
   */
  private ActivityCreateBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCreateactivityPublish, @NonNull EditText etCreateactivityDetailaddress,
      @NonNull EditText etCreateactivityGatherDetailaddress,
      @NonNull EditText etCreateactivityGatherSignupMax,
      @NonNull EditText etCreateactivityGatherSignupMin, @NonNull EditText etCreateactivityName,
      @NonNull EditText etCreateactivityPhone, @NonNull EditText etCreateactivityStandardTitle,
      @NonNull ScrollGridView gridCreateactivityStandardPics,
      @NonNull ImageButton ivCreateactivityAudit,
      @NonNull ImageView ivCreateactiviyConveriamge,
      @NonNull LinearLayout layoutActivitydetailStandard,
      @NonNull LinearLayout layoutCreateactivityAdvancedSettings,
      @NonNull LinearLayout layoutCreateactivityAdvancedSettingsContent,
      @NonNull LinearLayout layoutCreateactivityIllustratedEdition,
      @NonNull ScrollListView listViewCreateactivityIllustratedEdition,
      @NonNull RelativeLayout llCreateactivityRoot, @NonNull RadioButton rbCreateactivityCell,
      @NonNull RadioButton rbCreateactivityCity, @NonNull RadioGroup rgCreateactivityScope,
      @NonNull ScrollView scrollviewRoot, @NonNull TextView tvCreateactivityArrow,
      @NonNull TextView tvCreateactivityDetailType, @NonNull TextView tvCreateactivityEndtime,
      @NonNull TextView tvCreateactivityGatherAddress,
      @NonNull TextView tvCreateactivityGatherTime,
      @NonNull TextView tvCreateactivityIllustratedEditionAdd,
      @NonNull TextView tvCreateactivityPlace,
      @NonNull TextView tvCreateactivitySignupEndtime,
      @NonNull TextView tvCreateactivityStarttime, @NonNull TextView tvCreateactivityType) {
    this.rootView = rootView;
    this.btnCreateactivityPublish = btnCreateactivityPublish;
    this.etCreateactivityDetailaddress = etCreateactivityDetailaddress;
    this.etCreateactivityGatherDetailaddress = etCreateactivityGatherDetailaddress;
    this.etCreateactivityGatherSignupMax = etCreateactivityGatherSignupMax;
    this.etCreateactivityGatherSignupMin = etCreateactivityGatherSignupMin;
    this.etCreateactivityName = etCreateactivityName;
    this.etCreateactivityPhone = etCreateactivityPhone;
    this.etCreateactivityStandardTitle = etCreateactivityStandardTitle;
    this.gridCreateactivityStandardPics = gridCreateactivityStandardPics;
    this.ivCreateactivityAudit = ivCreateactivityAudit;
    this.ivCreateactiviyConveriamge = ivCreateactiviyConveriamge;
    this.layoutActivitydetailStandard = layoutActivitydetailStandard;
    this.layoutCreateactivityAdvancedSettings = layoutCreateactivityAdvancedSettings;
    this.layoutCreateactivityAdvancedSettingsContent = layoutCreateactivityAdvancedSettingsContent;
    this.layoutCreateactivityIllustratedEdition = layoutCreateactivityIllustratedEdition;
    this.listViewCreateactivityIllustratedEdition = listViewCreateactivityIllustratedEdition;
    this.llCreateactivityRoot = llCreateactivityRoot;
    this.rbCreateactivityCell = rbCreateactivityCell;
    this.rbCreateactivityCity = rbCreateactivityCity;
    this.rgCreateactivityScope = rgCreateactivityScope;
    this.scrollviewRoot = scrollviewRoot;
    this.tvCreateactivityArrow = tvCreateactivityArrow;
    this.tvCreateactivityDetailType = tvCreateactivityDetailType;
    this.tvCreateactivityEndtime = tvCreateactivityEndtime;
    this.tvCreateactivityGatherAddress = tvCreateactivityGatherAddress;
    this.tvCreateactivityGatherTime = tvCreateactivityGatherTime;
    this.tvCreateactivityIllustratedEditionAdd = tvCreateactivityIllustratedEditionAdd;
    this.tvCreateactivityPlace = tvCreateactivityPlace;
    this.tvCreateactivitySignupEndtime = tvCreateactivitySignupEndtime;
    this.tvCreateactivityStarttime = tvCreateactivityStarttime;
    this.tvCreateactivityType = tvCreateactivityType;
  }

  /**
   * Narrows the View return type of ViewBinding to RelativeLayout, so callers can use
   * layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller attaches it.
   */
  @NonNull
  public static ActivityCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent may be true only when parent is non-null, because the attach step calls addView
   * on parent.
   */
  @NonNull
  public static ActivityCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false even when attaching makes inflate return the layout root rather than the
    // parent, and bind needs the root. When a parent is given, it still supplies the layout params
    // for the root.
    View root = inflater.inflate(R.layout.activity_create, parent, false);
    if (attachToParent) {
      // The root is attached before bind runs. bind searches only within root, so attaching first
      // does not change which views it finds.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only when every lookup succeeds. Otherwise it throws NullPointerException
   * naming the first missing id. rootView must be a RelativeLayout, or the cast further down
   * throws ClassCastException.
   */
  @NonNull
  public static ActivityCreateBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error below.
    int id;
    // The labelled block lets each failed check jump to the error path without nested ifs. Because
    // the block ends in a return, any code after it runs only when a lookup failed.
    missingId: {
      id = R.id.btn_createactivity_publish;
      // findViewById searches rootView and its descendants and returns the first match. The
      // implicit cast to Button throws ClassCastException if a view of another type carries this
      // id.
      Button btnCreateactivityPublish = rootView.findViewById(id);
      if (btnCreateactivityPublish == null) {
        break missingId;
      }

      id = R.id.et_createactivity_detailaddress;
      EditText etCreateactivityDetailaddress = rootView.findViewById(id);
      if (etCreateactivityDetailaddress == null) {
        break missingId;
      }

      id = R.id.et_createactivity_gather_detailaddress;
      EditText etCreateactivityGatherDetailaddress = rootView.findViewById(id);
      if (etCreateactivityGatherDetailaddress == null) {
        break missingId;
      }

      id = R.id.et_createactivity_gather_signup_max;
      EditText etCreateactivityGatherSignupMax = rootView.findViewById(id);
      if (etCreateactivityGatherSignupMax == null) {
        break missingId;
      }

      id = R.id.et_createactivity_gather_signup_min;
      EditText etCreateactivityGatherSignupMin = rootView.findViewById(id);
      if (etCreateactivityGatherSignupMin == null) {
        break missingId;
      }

      id = R.id.et_createactivity_name;
      EditText etCreateactivityName = rootView.findViewById(id);
      if (etCreateactivityName == null) {
        break missingId;
      }

      id = R.id.et_createactivity_phone;
      EditText etCreateactivityPhone = rootView.findViewById(id);
      if (etCreateactivityPhone == null) {
        break missingId;
      }

      id = R.id.et_createactivity_standard_title;
      EditText etCreateactivityStandardTitle = rootView.findViewById(id);
      if (etCreateactivityStandardTitle == null) {
        break missingId;
      }

      id = R.id.grid_createactivity_standard_pics;
      ScrollGridView gridCreateactivityStandardPics = rootView.findViewById(id);
      if (gridCreateactivityStandardPics == null) {
        break missingId;
      }

      id = R.id.iv_createactivity_audit;
      ImageButton ivCreateactivityAudit = rootView.findViewById(id);
      if (ivCreateactivityAudit == null) {
        break missingId;
      }

      id = R.id.iv_createactiviy_converiamge;
      ImageView ivCreateactiviyConveriamge = rootView.findViewById(id);
      if (ivCreateactiviyConveriamge == null) {
        break missingId;
      }

      id = R.id.layout_activitydetail_standard;
      LinearLayout layoutActivitydetailStandard = rootView.findViewById(id);
      if (layoutActivitydetailStandard == null) {
        break missingId;
      }

      id = R.id.layout_createactivity_advanced_settings;
      LinearLayout layoutCreateactivityAdvancedSettings = rootView.findViewById(id);
      if (layoutCreateactivityAdvancedSettings == null) {
        break missingId;
      }

      id = R.id.layout_createactivity_advanced_settings_content;
      LinearLayout layoutCreateactivityAdvancedSettingsContent = rootView.findViewById(id);
      if (layoutCreateactivityAdvancedSettingsContent == null) {
        break missingId;
      }

      id = R.id.layout_createactivity_illustrated_edition;
      LinearLayout layoutCreateactivityIllustratedEdition = rootView.findViewById(id);
      if (layoutCreateactivityIllustratedEdition == null) {
        break missingId;
      }

      id = R.id.listView_createactivity_illustrated_edition;
      ScrollListView listViewCreateactivityIllustratedEdition = rootView.findViewById(id);
      if (listViewCreateactivityIllustratedEdition == null) {
        break missingId;
      }

      // Taken from the root, not found by id, so no null check is needed. The cast runs only after
      // the sixteen lookups above succeed, so a missing view among them is reported before a wrong
      // root type is.
      RelativeLayout llCreateactivityRoot = (RelativeLayout) rootView;

      id = R.id.rb_createactivity_cell;
      RadioButton rbCreateactivityCell = rootView.findViewById(id);
      if (rbCreateactivityCell == null) {
        break missingId;
      }

      id = R.id.rb_createactivity_city;
      RadioButton rbCreateactivityCity = rootView.findViewById(id);
      if (rbCreateactivityCity == null) {
        break missingId;
      }

      id = R.id.rg_createactivity_scope;
      RadioGroup rgCreateactivityScope = rootView.findViewById(id);
      if (rgCreateactivityScope == null) {
        break missingId;
      }

      // The same id is looked up by ActivityCreateshowBinding. Lookups are scoped to rootView, so
      // each binding finds the view in its own tree.
      id = R.id.scrollview_root;
      ScrollView scrollviewRoot = rootView.findViewById(id);
      if (scrollviewRoot == null) {
        break missingId;
      }

      id = R.id.tv_createactivity_arrow;
      TextView tvCreateactivityArrow = rootView.findViewById(id);
      if (tvCreateactivityArrow == null) {
        break missingId;
      }

      id = R.id.tv_createactivity_detail_type;
      TextView tvCreateactivityDetailType = rootView.findViewById(id);
      if (tvCreateactivityDetailType == null) {
        break missingId;
      }

      id = R.id.tv_createactivity_endtime;
      TextView tvCreateactivityEndtime = rootView.findViewById(id);
      if (tvCreateactivityEndtime == null) {
        break missingId;
      }

      id = R.id.tv_createactivity_gather_address;
      TextView tvCreateactivityGatherAddress = rootView.findViewById(id);
      if (tvCreateactivityGatherAddress == null) {
        break missingId;
      }

      id = R.id.tv_createactivity_gather_time;
      TextView tvCreateactivityGatherTime = rootView.findViewById(id);
      if (tvCreateactivityGatherTime == null) {
        break missingId;
      }

      id = R.id.tv_createactivity_illustrated_edition_add;
      TextView tvCreateactivityIllustratedEditionAdd = rootView.findViewById(id);
      if (tvCreateactivityIllustratedEditionAdd == null) {
        break missingId;
      }

      id = R.id.tv_createactivity_place;
      TextView tvCreateactivityPlace = rootView.findViewById(id);
      if (tvCreateactivityPlace == null) {
        break missingId;
      }

      id = R.id.tv_createactivity_signup_endtime;
      TextView tvCreateactivitySignupEndtime = rootView.findViewById(id);
      if (tvCreateactivitySignupEndtime == null) {
        break missingId;
      }

      id = R.id.tv_createactivity_starttime;
      TextView tvCreateactivityStarttime = rootView.findViewById(id);
      if (tvCreateactivityStarttime == null) {
        break missingId;
      }

      id = R.id.tv_createactivity_type;
      TextView tvCreateactivityType = rootView.findViewById(id);
      if (tvCreateactivityType == null) {
        break missingId;
      }

      // Reaching this line means every lookup succeeded. rootView is cast again for the root
      // field, so the root and llCreateactivityRoot arguments are the same object; the call passes
      // it plus thirty-one views.
      return new ActivityCreateBinding((RelativeLayout) rootView, btnCreateactivityPublish,
          etCreateactivityDetailaddress, etCreateactivityGatherDetailaddress,
          etCreateactivityGatherSignupMax, etCreateactivityGatherSignupMin, etCreateactivityName,
          etCreateactivityPhone, etCreateactivityStandardTitle, gridCreateactivityStandardPics,
          ivCreateactivityAudit, ivCreateactiviyConveriamge, layoutActivitydetailStandard,
          layoutCreateactivityAdvancedSettings, layoutCreateactivityAdvancedSettingsContent,
          layoutCreateactivityIllustratedEdition, listViewCreateactivityIllustratedEdition,
          llCreateactivityRoot, rbCreateactivityCell, rbCreateactivityCity, rgCreateactivityScope,
          scrollviewRoot, tvCreateactivityArrow, tvCreateactivityDetailType, tvCreateactivityEndtime,
          tvCreateactivityGatherAddress, tvCreateactivityGatherTime, tvCreateactivityIllustratedEditionAdd,
          tvCreateactivityPlace, tvCreateactivitySignupEndtime, tvCreateactivityStarttime,
          tvCreateactivityType);
    }
    // Converts the numeric id to its resource name so the message identifies the view. Only the
    // first missing view in lookup order is reported: if both et_createactivity_name and
    // tv_createactivity_type are absent, the message names et_createactivity_name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers get either a fully filled binding or an
    // exception, never a partly filled one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
