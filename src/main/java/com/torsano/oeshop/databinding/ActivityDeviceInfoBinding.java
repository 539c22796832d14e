/*
 * Inflates or wraps the device info layout, whose root is a ScrollView, and exposes two relative
 * layouts and nine text views as typed fields. Both inflate overloads pass the inflated root to
 * bind, which looks up the eleven IDs in a fixed order. The first lookup that returns null ends
 * the search and produces an exception naming that ID, so a binding exists only when every field
 * can be filled.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class ActivityDeviceInfoBinding implements ViewBinding {
  /**
   * Unlike a LinearLayout-rooted layout, this root is a ScrollView; getRoot returns it with that
   * type and bind casts to it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RelativeLayout rlFixRecord;

  @NonNull
  public final RelativeLayout rlShowMore;

  @NonNull
  public final TextView tvDeviceBrand;

  @NonNull
  public final TextView tvDeviceCode;

  @NonNull
  public final TextView tvDeviceDescribe;

  @NonNull
  public final TextView tvDeviceLevel;

  @NonNull
  public final TextView tvDeviceLocation;

  @NonNull
  public final TextView tvDeviceModel;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceType;

  @NonNull
  public final TextView tvDeviceUser;

  private ActivityDeviceInfoBinding(@NonNull ScrollView rootView,
      @NonNull RelativeLayout rlFixRecord, @NonNull RelativeLayout rlShowMore,
      @NonNull TextView tvDeviceBrand, @NonNull TextView tvDeviceCode,
      @NonNull TextView tvDeviceDescribe, @NonNull TextView tvDeviceLevel,
      @NonNull TextView tvDeviceLocation, @NonNull TextView tvDeviceModel,
      @NonNull TextView tvDeviceName, @NonNull TextView tvDeviceType,
      @NonNull TextView tvDeviceUser) {
    this.rootView = rootView;
    this.rlFixRecord = rlFixRecord;
    this.rlShowMore = rlShowMore;
    this.tvDeviceBrand = tvDeviceBrand;
    this.tvDeviceCode = tvDeviceCode;
    this.tvDeviceDescribe = tvDeviceDescribe;
    this.tvDeviceLevel = tvDeviceLevel;
    this.tvDeviceLocation = tvDeviceLocation;
    this.tvDeviceModel = tvDeviceModel;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceType = tvDeviceType;
    this.tvDeviceUser = tvDeviceUser;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout root, which bind needs;
    // when attachToParent is true the root is added to parent afterward, which throws if parent is
    // null.
    View root = inflater.inflate(R.layout.activity_device_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceInfoBinding bind(@NonNull View rootView) {
    // Holds whichever ID is being looked up, so when a check fails the ID that triggered the break
    // is still in it for the message below.
    int id;
    missingId: {
      // The eleven checks run top to bottom and only the first failure is reported; for example,
      // if rl_show_more and tv_device_user are both absent, the message names rl_show_more and
      // tv_device_user is never looked up.
      id = R.id.rl_fix_record;
      RelativeLayout rlFixRecord = rootView.findViewById(id);
      if (rlFixRecord == null) {
        break missingId;
      }

      id = R.id.rl_show_more;
      RelativeLayout rlShowMore = rootView.findViewById(id);
      if (rlShowMore == null) {
        break missingId;
      }

      id = R.id.tv_device_brand;
      TextView tvDeviceBrand = rootView.findViewById(id);
      if (tvDeviceBrand == null) {
        break missingId;
      }

      id = R.id.tv_device_code;
      TextView tvDeviceCode = rootView.findViewById(id);
      if (tvDeviceCode == null) {
        break missingId;
      }

      id = R.id.tv_device_describe;
      TextView tvDeviceDescribe = rootView.findViewById(id);
      if (tvDeviceDescribe == null) {
        break missingId;
      }

      id = R.id.tv_device_level;
      TextView tvDeviceLevel = rootView.findViewById(id);
      if (tvDeviceLevel == null) {
        break missingId;
      }

      id = R.id.tv_device_location;
      TextView tvDeviceLocation = rootView.findViewById(id);
      if (tvDeviceLocation == null) {
        break missingId;
      }

      id = R.id.tv_device_model;
      TextView tvDeviceModel = rootView.findViewById(id);
      if (tvDeviceModel == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = rootView.findViewById(id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_device_type;
      TextView tvDeviceType = rootView.findViewById(id);
      if (tvDeviceType == null) {
        break missingId;
      }

      id = R.id.tv_device_user;
      TextView tvDeviceUser = rootView.findViewById(id);
      if (tvDeviceUser == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a ScrollView, since the cast comes
      // after all lookups succeed.
      return new ActivityDeviceInfoBinding((ScrollView) rootView, rlFixRecord, rlShowMore,
          tvDeviceBrand, tvDeviceCode, tvDeviceDescribe, tvDeviceLevel, tvDeviceLocation,
          tvDeviceModel, tvDeviceName, tvDeviceType, tvDeviceUser);
    }
    // Reached only by a break out of the labeled block; the resource name gives a readable form of
    // the numeric ID in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
