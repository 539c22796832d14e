/*
 * Inflates or adopts the item_message layout and resolves its eight child views into final fields,
 * so callers reach each view once without further lookups. Both inflate overloads end in bind, the
 * single place where every required child is checked and an instance is built; the private
 * constructor leaves these static methods as the only way to create one. If any child is absent,
 * binding stops with a NullPointerException that names the missing ID, so a layout edit that drops
 * or renames a view fails at bind time.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class ItemMessageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox cbMsgItemCheck;

  @NonNull
  public final CheckBox cbMsgItemCheckBack;

  @NonNull
  public final ImageView isRead;

  @NonNull
  public final LinearLayout lytMsgItemText;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView typeImg;

  private ItemMessageBinding(@NonNull FrameLayout rootView, @NonNull CheckBox cbMsgItemCheck,
      @NonNull CheckBox cbMsgItemCheckBack, @NonNull ImageView isRead,
      @NonNull LinearLayout lytMsgItemText, @NonNull TextView tvContent, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull ImageView typeImg) {
    this.rootView = rootView;
    this.cbMsgItemCheck = cbMsgItemCheck;
    this.cbMsgItemCheckBack = cbMsgItemCheckBack;
    this.isRead = isRead;
    this.lytMsgItemText = lytMsgItemText;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.typeImg = typeImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets a non-null parent supply layout params for
    // the root; the root is then attached by hand below. When attachToParent is true, parent must
    // be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.item_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id holding the view that was not found. For
    // example, if both check boxes resolve but is_read does not, the error path reports
    // R.id.is_read.
    missingId: {
      id = R.id.cb_msg_item_check;
      CheckBox cbMsgItemCheck = rootView.findViewById(id);
      if (cbMsgItemCheck == null) {
        break missingId;
      }

      id = R.id.cb_msg_item_check_back;
      CheckBox cbMsgItemCheckBack = rootView.findViewById(id);
      if (cbMsgItemCheckBack == null) {
        break missingId;
      }

      id = R.id.is_read;
      ImageView isRead = rootView.findViewById(id);
      if (isRead == null) {
        break missingId;
      }

      id = R.id.lyt_msg_item_text;
      LinearLayout lytMsgItemText = rootView.findViewById(id);
      if (lytMsgItemText == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.type_img;
      ImageView typeImg = rootView.findViewById(id);
      if (typeImg == null) {
        break missingId;
      }

      // This line runs only after all eight lookups succeed. The cast requires the root to be a
      // FrameLayout; any other root type throws ClassCastException.
      return new ItemMessageBinding((FrameLayout) rootView, cbMsgItemCheck, cbMsgItemCheckBack,
          isRead, lytMsgItemText, tvContent, tvTime, tvTitle, typeImg);
    }
    // Turns the numeric ID into its resource name for the message. Only the first missing view in
    // lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
