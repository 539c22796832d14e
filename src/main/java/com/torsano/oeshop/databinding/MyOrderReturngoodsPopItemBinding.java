package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

/**
 * The type My order returngoods pop item binding.
 */
public final class MyOrderReturngoodsPopItemBinding implements ViewBinding {
  @NonNull
  /**
   * The Root view.
   */
  private final LinearLayout rootView;

  @NonNull
  /**
   * The Dialog cancle.
   */
  public final Button dialogCancle;

  @NonNull
  /**
   * The Dialog entry.
   */
  public final Button dialogEntry;

  @NonNull
  /**
   * The Pop content.
   */
  public final TextView popContent;

  @NonNull
  /**
   * The Pop title.
   */
  public final TextView popTitle;

  private MyOrderReturngoodsPopItemBinding(@NonNull LinearLayout rootView,
      @NonNull Button dialogCancle, @NonNull Button dialogEntry, @NonNull TextView popContent,
      @NonNull TextView popTitle) {
    this.rootView = rootView;
    this.dialogCancle = dialogCancle;
    this.dialogEntry = dialogEntry;
    this.popContent = popContent;
    this.popTitle = popTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  /**
   * Inflate my order returngoods pop item binding.
   *
   * @param inflater the inflater
   * @return the my order returngoods pop item binding
   */
  public static MyOrderReturngoodsPopItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no attaching takes place and no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  /**
   * Inflate my order returngoods pop item binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the my order returngoods pop item binding
   */
  public static MyOrderReturngoodsPopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the returned view is the inflated root. Attaching, when asked, happens
    // only afterwards.
    View root = inflater.inflate(R.layout.my_order_returngoods_pop_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  /**
   * Bind my order returngoods pop item binding.
   *
   * @param rootView the root view
   * @return the my order returngoods pop item binding
   */
  public static MyOrderReturngoodsPopItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.dialog_cancle;
      // The found view is cast to Button; another widget type under this id throws
      // ClassCastException.
      Button dialogCancle = rootView.findViewById(id);
      if (dialogCancle == null) {
        break missingId;
      }

      id = R.id.dialog_entry;
      Button dialogEntry = rootView.findViewById(id);
      if (dialogEntry == null) {
        break missingId;
      }

      id = R.id.pop_content;
      TextView popContent = rootView.findViewById(id);
      if (popContent == null) {
        break missingId;
      }

      id = R.id.pop_title;
      TextView popTitle = rootView.findViewById(id);
      if (popTitle == null) {
        break missingId;
      }

      // All four views were found. The LinearLayout cast fails with ClassCastException if the root
      // type differs.
      return new MyOrderReturngoodsPopItemBinding((LinearLayout) rootView, dialogCancle,
          dialogEntry, popContent, popTitle);
    }
    // Only the first absent id is named, in the order dialog_cancle, dialog_entry, pop_content,
    // pop_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
