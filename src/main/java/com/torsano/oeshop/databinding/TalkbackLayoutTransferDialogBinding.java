/*
 * Holds the four child views of the talkback_layout_transfer_dialog layout, whose root must be a
 * LinearLayout. inflate builds the tree from that resource and passes its root to bind. bind finds
 * each child by id in a fixed order and throws a NullPointerException naming the first id that is
 * not found; otherwise it hands all four views to the private constructor.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class TalkbackLayoutTransferDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvTransferUserInfo;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvTransferDialogAffirm;

  @NonNull
  public final TextView tvTransferDialogCancel;

  /**
   * Only bind calls this, after it has confirmed that each view is non-null.
   */
  private TalkbackLayoutTransferDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ListView lvTransferUserInfo, @NonNull TextView tvDialogTitle,
      @NonNull TextView tvTransferDialogAffirm, @NonNull TextView tvTransferDialogCancel) {
    this.rootView = rootView;
    this.lvTransferUserInfo = lvTransferUserInfo;
    this.tvDialogTitle = tvDialogTitle;
    this.tvTransferDialogAffirm = tvTransferDialogAffirm;
    this.tvTransferDialogCancel = tvTransferDialogCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TalkbackLayoutTransferDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root's layout_ attributes are ignored and the caller must
    // add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TalkbackLayoutTransferDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.talkback_layout_transfer_dialog, parent, false);
    // parent must be non-null when this is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TalkbackLayoutTransferDialogBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which goes into the error message.
    int id;
    missingId: {
      // Example: if lv_transfer_userInfo is absent, the block ends at once with id still set to
      // it, and the three TextView ids are never searched.
      id = R.id.lv_transfer_userInfo;
      ListView lvTransferUserInfo = rootView.findViewById(id);
      if (lvTransferUserInfo == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = rootView.findViewById(id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_transfer_dialog_affirm;
      TextView tvTransferDialogAffirm = rootView.findViewById(id);
      if (tvTransferDialogAffirm == null) {
        break missingId;
      }

      id = R.id.tv_transfer_dialog_cancel;
      TextView tvTransferDialogCancel = rootView.findViewById(id);
      if (tvTransferDialogCancel == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout, even if all four
      // children were found.
      return new TalkbackLayoutTransferDialogBinding((LinearLayout) rootView, lvTransferUserInfo,
          tvDialogTitle, tvTransferDialogAffirm, tvTransferDialogCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
