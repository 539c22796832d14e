/*
 * Binds item_call_user, a CardView holding four TextViews, to typed fields. Both inflate overloads
 * pass the new tree to bind. bind resolves the four ids one after another and throws naming the
 * first one it cannot find. A returned binding therefore exposes all four views, and getRoot
 * exposes the CardView itself.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

/**
 * A ViewBinding for item_call_user.xml.
 */
public final class ItemCallUserBinding implements ViewBinding {
  /**
   * The root is an androidx CardView. getRoot returns it with that type, so callers can use
   * card-specific methods without casting.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSetMulite;

  @NonNull
  public final TextView tvSetPhone;

  @NonNull
  public final TextView tvUserType;

  private ItemCallUserBinding(@NonNull CardView rootView, @NonNull TextView tvName,
      @NonNull TextView tvSetMulite, @NonNull TextView tvSetPhone, @NonNull TextView tvUserType) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvSetMulite = tvSetMulite;
    this.tvSetPhone = tvSetPhone;
    this.tvUserType = tvUserType;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCallUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only lends layout params during inflation. addView attaches the root when
   * attachToParent is true, and that path needs a non-null parent.
   */
  @NonNull
  public static ItemCallUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_call_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCallUserBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so it can be reported.
    int id;
    missingId: {
      // Lookups run in the order tv_name, tv_set_mulite, tv_set_phone, tv_user_type. For a layout
      // lacking the last two, the exception names tv_set_phone, and tv_user_type is never looked
      // up.
      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_set_mulite;
      TextView tvSetMulite = rootView.findViewById(id);
      if (tvSetMulite == null) {
        break missingId;
      }

      id = R.id.tv_set_phone;
      TextView tvSetPhone = rootView.findViewById(id);
      if (tvSetPhone == null) {
        break missingId;
      }

      id = R.id.tv_user_type;
      TextView tvUserType = rootView.findViewById(id);
      if (tvUserType == null) {
        break missingId;
      }

      // All four are TextViews, so the constructor arguments must stay in parameter order; a swap
      // would still compile. The root cast requires a CardView.
      return new ItemCallUserBinding((CardView) rootView, tvName, tvSetMulite, tvSetPhone,
          tvUserType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
