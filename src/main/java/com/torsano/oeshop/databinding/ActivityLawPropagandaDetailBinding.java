/*
 * Binds the law propaganda detail layout: a ScrollView whose children include a LinearLayout and
 * three AppCompatTextView fields for a title, a company and a time. bind looks up the four
 * children by id and returns a binding only when all are present. Otherwise it throws with the
 * resource name of the first missing id.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class ActivityLawPropagandaDetailBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout llLaw;

  @NonNull
  public final AppCompatTextView tvCompany;

  @NonNull
  public final AppCompatTextView tvLawTitle;

  @NonNull
  public final AppCompatTextView tvTime;

  private ActivityLawPropagandaDetailBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout llLaw, @NonNull AppCompatTextView tvCompany,
      @NonNull AppCompatTextView tvLawTitle, @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.llLaw = llLaw;
    this.tvCompany = tvCompany;
    this.tvLawTitle = tvLawTitle;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLawPropagandaDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLawPropagandaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and then optionally added to parent, so bind always sees
    // this layout's root. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_law_propaganda_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLawPropagandaDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id kept for the error message.
    int id;
    // Checks run ll_law, tv_company, tv_law_title, tv_time in that order. If tv_company and
    // tv_time are both missing, the exception names tv_company.
    missingId: {
      id = R.id.ll_law;
      LinearLayout llLaw = rootView.findViewById(id);
      if (llLaw == null) {
        break missingId;
      }

      id = R.id.tv_company;
      AppCompatTextView tvCompany = rootView.findViewById(id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_law_title;
      AppCompatTextView tvLawTitle = rootView.findViewById(id);
      if (tvLawTitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The root must be a ScrollView for this cast to succeed.
      return new ActivityLawPropagandaDetailBinding((ScrollView) rootView, llLaw, tvCompany,
          tvLawTitle, tvTime);
    }
    // Reached only when a lookup came back null; id still holds that lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
