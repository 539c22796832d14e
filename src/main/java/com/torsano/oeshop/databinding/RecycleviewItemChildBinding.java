/*
 * Binds recycleview_item_child, a LinearLayout root holding eight TextViews, and exposes each as a
 * public final field. inflate builds the tree, attaches it only on request and passes it to bind,
 * which checks the eight ids in declared order and stops at the first absent one. A binding exists
 * only once all eight views are found, so its fields never hold null.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class RecycleviewItemChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deviceFixContent;

  @NonNull
  public final TextView deviceFixPeople;

  @NonNull
  public final TextView deviceFixRecordNum;

  @NonNull
  public final TextView deviceFixResult;

  @NonNull
  public final TextView deviceRecordCode;

  @NonNull
  public final TextView deviceStartPeople;

  @NonNull
  public final TextView deviceStatus;

  @NonNull
  public final TextView tvFlag;

  /**
   * Kept private so the all-non-null guarantee from bind cannot be bypassed.
   */
  private RecycleviewItemChildBinding(@NonNull LinearLayout rootView,
      @NonNull TextView deviceFixContent, @NonNull TextView deviceFixPeople,
      @NonNull TextView deviceFixRecordNum, @NonNull TextView deviceFixResult,
      @NonNull TextView deviceRecordCode, @NonNull TextView deviceStartPeople,
      @NonNull TextView deviceStatus, @NonNull TextView tvFlag) {
    this.rootView = rootView;
    this.deviceFixContent = deviceFixContent;
    this.deviceFixPeople = deviceFixPeople;
    this.deviceFixRecordNum = deviceFixRecordNum;
    this.deviceFixResult = deviceFixResult;
    this.deviceRecordCode = deviceRecordCode;
    this.deviceStartPeople = deviceStartPeople;
    this.deviceStatus = deviceStatus;
    this.tvFlag = tvFlag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleviewItemChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from a container; the three-argument form
    // with a parent and attachToParent false supplies them while leaving the add to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleviewItemChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below rather than by the inflater, so attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.recycleview_item_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleviewItemChildBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    missingId: {
      // Ids are checked from device_fix_content through tv_flag; if device_status and tv_flag are
      // both absent, only device_status is named.
      id = R.id.device_fix_content;
      TextView deviceFixContent = rootView.findViewById(id);
      if (deviceFixContent == null) {
        break missingId;
      }

      id = R.id.device_fix_people;
      TextView deviceFixPeople = rootView.findViewById(id);
      if (deviceFixPeople == null) {
        break missingId;
      }

      id = R.id.device_fix_record_num;
      TextView deviceFixRecordNum = rootView.findViewById(id);
      if (deviceFixRecordNum == null) {
        break missingId;
      }

      id = R.id.device_fix_result;
      TextView deviceFixResult = rootView.findViewById(id);
      if (deviceFixResult == null) {
        break missingId;
      }

      id = R.id.device_record_code;
      TextView deviceRecordCode = rootView.findViewById(id);
      if (deviceRecordCode == null) {
        break missingId;
      }

      id = R.id.device_start_people;
      TextView deviceStartPeople = rootView.findViewById(id);
      if (deviceStartPeople == null) {
        break missingId;
      }

      id = R.id.device_status;
      TextView deviceStatus = rootView.findViewById(id);
      if (deviceStatus == null) {
        break missingId;
      }

      id = R.id.tv_flag;
      TextView tvFlag = rootView.findViewById(id);
      if (tvFlag == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise a ClassCastException is thrown even though
      // every lookup succeeded.
      return new RecycleviewItemChildBinding((LinearLayout) rootView, deviceFixContent,
          deviceFixPeople, deviceFixRecordNum, deviceFixResult, deviceRecordCode,
          deviceStartPeople, deviceStatus, tvFlag);
    }
    // id still holds the value set just before the failing break, so the message names that one
    // view by its package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
