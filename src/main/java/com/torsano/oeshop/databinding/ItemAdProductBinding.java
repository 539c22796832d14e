/*
 * Binds the layout R.layout.item_ad_product to typed fields: an intro TextView, an ImageView and a
 * MoneyTextView price under a RelativeLayout root. Callers get an instance from either inflate
 * overload or from bind on an already inflated view. bind is the only place the constructor is
 * called, so every instance has all three views present.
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

import com.torsano.cwidget.widget.MoneyTextView;
import com.torsano.oeshop.R;

public final class ItemAdProductBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView leftIntro;

  @NonNull
  public final ImageView leftIv;

  @NonNull
  public final MoneyTextView leftPrice;

  private ItemAdProductBinding(@NonNull RelativeLayout rootView, @NonNull TextView leftIntro,
      @NonNull ImageView leftIv, @NonNull MoneyTextView leftPrice) {
    this.rootView = rootView;
    this.leftIntro = leftIntro;
    this.leftIv = leftIv;
    this.leftPrice = leftPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false; the result is
    // not yet in any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToRoot is false lets the root take layout params suited to
    // that parent without being added to it yet.
    View root = inflater.inflate(R.layout.item_ad_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdProductBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The checks run intro, image, price. A null from any of them breaks out with id set to that
    // view's ID, so exactly one missing view is reported per failure, the earliest in this order.
    missingId: {
      id = R.id.left_intro;
      TextView leftIntro = rootView.findViewById(id);
      if (leftIntro == null) {
        break missingId;
      }

      id = R.id.left_iv;
      ImageView leftIv = rootView.findViewById(id);
      if (leftIv == null) {
        break missingId;
      }

      id = R.id.left_price;
      MoneyTextView leftPrice = rootView.findViewById(id);
      if (leftPrice == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout; another root type throws
      // ClassCastException even when all three children exist.
      return new ItemAdProductBinding((RelativeLayout) rootView, leftIntro, leftIv, leftPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
