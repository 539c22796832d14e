/*
 * Binds the layout view_auth_type_phone. bind finds five required child views by id and passes
 * them, with the LinearLayout root, to the private constructor, and the returned holder exposes
 * them as final fields. inflate builds the tree and then runs the same bind, and inflate(inflater)
 * leaves the root unattached for the caller to place.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class ViewAuthTypePhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View dividerAuthId;

  @NonNull
  public final EditText etPersonName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final TextView tvNameTitle;

  @NonNull
  public final TextView tvPhoneTitle;

  /**
   * Called only from bind, after each argument has been found non-null.
   */
  private ViewAuthTypePhoneBinding(@NonNull LinearLayout rootView,
      @NonNull View dividerAuthId, @NonNull EditText etPersonName, @NonNull EditText etPhone,
      @NonNull TextView tvNameTitle, @NonNull TextView tvPhoneTitle) {
    this.rootView = rootView;
    this.dividerAuthId = dividerAuthId;
    this.etPersonName = etPersonName;
    this.etPhone = etPhone;
    this.tvNameTitle = tvNameTitle;
    this.tvPhoneTitle = tvPhoneTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAuthTypePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since the root is inflated detached and then
   * added with parent.addView.
   */
  @NonNull
  public static ViewAuthTypePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_auth_type_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAuthTypePhoneBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup, so the error after the labeled block can name the view
    // that was not found.
    int id;
    missingId: {
      id = R.id.divider_auth_id;
      View dividerAuthId = rootView.findViewById(id);
      if (dividerAuthId == null) {
        break missingId;
      }

      id = R.id.et_person_name;
      EditText etPersonName = rootView.findViewById(id);
      if (etPersonName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.tv_name_title;
      TextView tvNameTitle = rootView.findViewById(id);
      if (tvNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_phone_title;
      TextView tvPhoneTitle = rootView.findViewById(id);
      if (tvPhoneTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ViewAuthTypePhoneBinding((LinearLayout) rootView, dividerAuthId, etPersonName,
          etPhone, tvNameTitle, tvPhoneTitle);
    }
    // Reached only after a lookup breaks out. For example, a missing et_phone stops the search
    // before tv_name_title and tv_phone_title are tried, and the message names et_phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
