package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.cwidget.widget.MoneyTextView;
import com.torsano.oeshop.R;

/**
 * The type My order listview adapter item binding.
 */
public final class MyOrderListviewAdapterItemBinding implements ViewBinding {
  @NonNull
  /**
   * The Root view.
   */
  private final LinearLayout rootView;

  @NonNull
  /**
   * The Pay content.
   */
  public final TextView payContent;

  @NonNull
  /**
   * The Pay image.
   */
  public final ImageView payImage;

  @NonNull
  /**
   * The Pay number.
   */
  public final TextView payNumber;

  @NonNull
  /**
   * The Pay price.
   */
  public final MoneyTextView payPrice;

  @NonNull
  /**
   * The Pay title.
   */
  public final TextView payTitle;

  @NonNull
  /**
   * The Rl line 1.
   */
  public final RelativeLayout rlLine1;

  @NonNull
  /**
   * The Rl line 2.
   */
  public final RelativeLayout rlLine2;

  private MyOrderListviewAdapterItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView payContent, @NonNull ImageView payImage, @NonNull TextView payNumber,
      @NonNull MoneyTextView payPrice, @NonNull TextView payTitle, @NonNull RelativeLayout rlLine1,
      @NonNull RelativeLayout rlLine2) {
    this.rootView = rootView;
    this.payContent = payContent;
    this.payImage = payImage;
    this.payNumber = payNumber;
    this.payPrice = payPrice;
    this.payTitle = payTitle;
    this.rlLine1 = rlLine1;
    this.rlLine2 = rlLine2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  /**
   * Inflate my order listview adapter item binding.
   *
   * @param inflater the inflater
   * @return the my order listview adapter item binding
   */
  public static MyOrderListviewAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  /**
   * Inflate my order listview adapter item binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the my order listview adapter item binding
   */
  public static MyOrderListviewAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The view is added by hand below so that bind always
    // receives the item root.
    View root = inflater.inflate(R.layout.my_order_listview_adapter_item, parent, false);
    if (attachToParent) {
      // parent.addView needs a non-null parent; a null parent with attachToParent true throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  /**
   * Bind my order listview adapter item binding.
   *
   * @param rootView the root view
   * @return the my order listview adapter item binding
   */
  public static MyOrderListviewAdapterItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Checks run in this fixed order, and only the first absent id is reported.
      id = R.id.payContent;
      TextView payContent = rootView.findViewById(id);
      if (payContent == null) {
        break missingId;
      }

      id = R.id.payImage;
      ImageView payImage = rootView.findViewById(id);
      if (payImage == null) {
        break missingId;
      }

      id = R.id.payNumber;
      TextView payNumber = rootView.findViewById(id);
      if (payNumber == null) {
        break missingId;
      }

      id = R.id.payPrice;
      // The assignment casts to MoneyTextView, so a plain TextView carrying this id throws
      // ClassCastException.
      MoneyTextView payPrice = rootView.findViewById(id);
      if (payPrice == null) {
        break missingId;
      }

      id = R.id.payTitle;
      TextView payTitle = rootView.findViewById(id);
      if (payTitle == null) {
        break missingId;
      }

      id = R.id.rl_line1;
      RelativeLayout rlLine1 = rootView.findViewById(id);
      if (rlLine1 == null) {
        break missingId;
      }

      id = R.id.rl_line2;
      RelativeLayout rlLine2 = rootView.findViewById(id);
      if (rlLine2 == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; a different top element throws ClassCastException
      // here, after all seven lookups passed.
      return new MyOrderListviewAdapterItemBinding((LinearLayout) rootView, payContent, payImage,
          payNumber, payPrice, payTitle, rlLine1, rlLine2);
    }
    // id names the lookup that failed, because each break follows the assignment of the id it
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
