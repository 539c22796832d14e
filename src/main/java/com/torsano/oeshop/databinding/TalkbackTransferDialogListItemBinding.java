/*
 * Binds the talkback_transfer_dialog_list_item layout, whose root must be a RelativeLayout. The
 * binding holds an image view, three text views and a second reference to the root. inflate builds
 * the tree from the resource and passes its root to bind. bind looks up the four child ids in
 * order, throws a NullPointerException naming the first one not found, and otherwise builds the
 * binding.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class TalkbackTransferDialogListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTransferUserChoice;

  /**
   * Refers to the same object as rootView, because bind fills it by casting the root instead of
   * looking up an id.
   */
  @NonNull
  public final RelativeLayout transferDialogListItem;

  @NonNull
  public final TextView tvTransferIsOnline;

  @NonNull
  public final TextView tvTransferPhoneNum;

  @NonNull
  public final TextView tvTransferUserName;

  private TalkbackTransferDialogListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivTransferUserChoice, @NonNull RelativeLayout transferDialogListItem,
      @NonNull TextView tvTransferIsOnline, @NonNull TextView tvTransferPhoneNum,
      @NonNull TextView tvTransferUserName) {
    this.rootView = rootView;
    this.ivTransferUserChoice = ivTransferUserChoice;
    this.transferDialogListItem = transferDialogListItem;
    this.tvTransferIsOnline = tvTransferIsOnline;
    this.tvTransferPhoneNum = tvTransferPhoneNum;
    this.tvTransferUserName = tvTransferUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TalkbackTransferDialogListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params during inflation; attaching is a separate addView, which
   * needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static TalkbackTransferDialogListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.talkback_transfer_dialog_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TalkbackTransferDialogListItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which goes into the error message.
    int id;
    missingId: {
      id = R.id.iv_transfer_user_choice;
      ImageView ivTransferUserChoice = rootView.findViewById(id);
      if (ivTransferUserChoice == null) {
        break missingId;
      }

      // No lookup happens here: the root itself is this view, so id is not changed and the root
      // can never be the id reported as not found. This cast runs only after
      // iv_transfer_user_choice was found, so an absent image view is reported before a wrong root
      // type.
      RelativeLayout transferDialogListItem = (RelativeLayout) rootView;

      // Example: if tv_transfer_isOnline is absent, id has already moved from the image id to this
      // one before the break, so the message names tv_transfer_isOnline.
      id = R.id.tv_transfer_isOnline;
      TextView tvTransferIsOnline = rootView.findViewById(id);
      if (tvTransferIsOnline == null) {
        break missingId;
      }

      id = R.id.tv_transfer_phoneNum;
      TextView tvTransferPhoneNum = rootView.findViewById(id);
      if (tvTransferPhoneNum == null) {
        break missingId;
      }

      id = R.id.tv_transfer_userName;
      TextView tvTransferUserName = rootView.findViewById(id);
      if (tvTransferUserName == null) {
        break missingId;
      }

      return new TalkbackTransferDialogListItemBinding((RelativeLayout) rootView,
          ivTransferUserChoice, transferDialogListItem, tvTransferIsOnline, tvTransferPhoneNum,
          tvTransferUserName);
    }
    // id holds the last id assigned before the break, and getResourceName turns it into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
