/*
 * Gives typed access to an item_createactivityshow tree rooted at a FrameLayout, made up of an
 * edit field, three images and a text view. Inflation and binding follow one path: each inflate
 * overload inflates the layout, then hands its root to bind. bind checks the five ids in order and
 * throws a NullPointerException naming the first missing one. Each field points into the inflated
 * tree, so text typed into etCreateshowMsg can be read back through it.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class ItemCreateactivityshowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The only editable view in the binding; it is checked first, so a missing edit field is
   * reported before any image.
   */
  @NonNull
  public final EditText etCreateshowMsg;

  /**
   * ivCreateshowCloseItem and ivCreateshowClosePic are separate required ids, so dropping either
   * from the layout makes bind fail.
   */
  @NonNull
  public final ImageView ivCreateshowCloseItem;

  @NonNull
  public final ImageView ivCreateshowClosePic;

  @NonNull
  public final ImageView ivCreateshowPic;

  /**
   * Checked last of the five views.
   */
  @NonNull
  public final TextView tvCreateshowContentNumber;

  /**
   * Private; parameters follow the same order as the fields and the lookups in bind.
   */
  private ItemCreateactivityshowBinding(@NonNull FrameLayout rootView,
      @NonNull EditText etCreateshowMsg, @NonNull ImageView ivCreateshowCloseItem,
      @NonNull ImageView ivCreateshowClosePic, @NonNull ImageView ivCreateshowPic,
      @NonNull TextView tvCreateshowContentNumber) {
    this.rootView = rootView;
    this.etCreateshowMsg = etCreateshowMsg;
    this.ivCreateshowCloseItem = ivCreateshowCloseItem;
    this.ivCreateshowClosePic = ivCreateshowClosePic;
    this.ivCreateshowPic = ivCreateshowPic;
    this.tvCreateshowContentNumber = tvCreateshowContentNumber;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreateactivityshowBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full overload with parent null and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreateactivityshowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the root is added to parent afterwards only when attachToParent is
    // true, so parent may be null only when that flag is false.
    View root = inflater.inflate(R.layout.item_createactivityshow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreateactivityshowBinding bind(@NonNull View rootView) {
    int id;
    // Example: if et_createshow_msg and iv_createshow_close_item are found but
    // iv_createshow_close_pic is not, the block exits with id set to that third id, and neither
    // iv_createshow_pic nor tv_createshow_content_number is searched.
    missingId: {
      id = R.id.et_createshow_msg;
      EditText etCreateshowMsg = rootView.findViewById(id);
      if (etCreateshowMsg == null) {
        break missingId;
      }

      id = R.id.iv_createshow_close_item;
      ImageView ivCreateshowCloseItem = rootView.findViewById(id);
      if (ivCreateshowCloseItem == null) {
        break missingId;
      }

      id = R.id.iv_createshow_close_pic;
      ImageView ivCreateshowClosePic = rootView.findViewById(id);
      if (ivCreateshowClosePic == null) {
        break missingId;
      }

      id = R.id.iv_createshow_pic;
      ImageView ivCreateshowPic = rootView.findViewById(id);
      if (ivCreateshowPic == null) {
        break missingId;
      }

      id = R.id.tv_createshow_content_number;
      TextView tvCreateshowContentNumber = rootView.findViewById(id);
      if (tvCreateshowContentNumber == null) {
        break missingId;
      }

      // Built only after all five lookups succeed; the cast needs the root to be a FrameLayout.
      return new ItemCreateactivityshowBinding((FrameLayout) rootView, etCreateshowMsg,
          ivCreateshowCloseItem, ivCreateshowClosePic, ivCreateshowPic, tvCreateshowContentNumber);
    }
    // The resource name of the id that failed becomes the suffix of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
