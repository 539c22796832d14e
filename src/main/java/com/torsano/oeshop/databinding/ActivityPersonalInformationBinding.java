/*
 * Binds the personal information layout, giving typed access to its three UserMsgItem rows under a
 * LinearLayout root. A caller either inflates through an inflate overload or hands an existing
 * root to bind. bind looks up each row once in a fixed order and throws if any is missing. A
 * binding is therefore only returned when all three rows exist, which is why every field can be
 * marked non-null.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;
import com.torsano.oeshop.component.me.item.UserMsgItem;

public final class ActivityPersonalInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UserMsgItem umiAccountInfo;

  @NonNull
  public final UserMsgItem umiBaseInfo;

  @NonNull
  public final UserMsgItem umiDeviceInfo;

  /**
   * Private, so bind is the only path that creates an instance, and it does so only after every
   * lookup succeeds.
   */
  private ActivityPersonalInformationBinding(@NonNull LinearLayout rootView,
      @NonNull UserMsgItem umiAccountInfo, @NonNull UserMsgItem umiBaseInfo,
      @NonNull UserMsgItem umiDeviceInfo) {
    this.rootView = rootView;
    this.umiAccountInfo = umiAccountInfo;
    this.umiBaseInfo = umiBaseInfo;
    this.umiDeviceInfo = umiDeviceInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params matching parent, and
    // the addView below attaches it only on request.
    View root = inflater.inflate(R.layout.activity_personal_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalInformationBinding bind(@NonNull View rootView) {
    int id;
    // Rows are checked as account, base, then device. If both the base and device rows are
    // missing, the exception names the base row, because the block breaks at the first failure.
    missingId: {
      id = R.id.umi_account_info;
      UserMsgItem umiAccountInfo = (UserMsgItem) rootView.findViewById(id);
      if (umiAccountInfo == null) {
        break missingId;
      }

      id = R.id.umi_base_info;
      UserMsgItem umiBaseInfo = (UserMsgItem) rootView.findViewById(id);
      if (umiBaseInfo == null) {
        break missingId;
      }

      id = R.id.umi_device_info;
      UserMsgItem umiDeviceInfo = (UserMsgItem) rootView.findViewById(id);
      if (umiDeviceInfo == null) {
        break missingId;
      }

      return new ActivityPersonalInformationBinding((LinearLayout) rootView, umiAccountInfo,
          umiBaseInfo, umiDeviceInfo);
    }
    // id holds the failed lookup, and getResourceName renders it as a name such as
    // <package>:id/umi_device_info for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
