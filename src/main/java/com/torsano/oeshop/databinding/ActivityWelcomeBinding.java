/*
 * Binds the activity_welcome layout: a RelativeLayout root with a CirclePageIndicator, a
 * ViewPager, a nested RelativeLayout and a TextView. inflate builds the tree without attaching it,
 * adds it to the parent only when asked, and then calls bind. bind resolves the four views in
 * field order and builds the binding only when all four are present.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.torsano.oeshop.R;
import com.viewpagerindicator.CirclePageIndicator;

public final class ActivityWelcomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CirclePageIndicator indicator;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final RelativeLayout rlSkipTimeWelcome;

  @NonNull
  public final TextView tvSkipWelcome;

  private ActivityWelcomeBinding(@NonNull RelativeLayout rootView,
      @NonNull CirclePageIndicator indicator, @NonNull ViewPager pager,
      @NonNull RelativeLayout rlSkipTimeWelcome, @NonNull TextView tvSkipWelcome) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.pager = pager;
    this.rlSkipTimeWelcome = rlSkipTimeWelcome;
    this.tvSkipWelcome = tvSkipWelcome;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root, while the parent still supplies
    // layout parameters. The addView below attaches when asked and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The indicator is checked first, so a layout that lacks both the indicator and the pager
      // reports only indicator.
      id = R.id.indicator;
      CirclePageIndicator indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      // The id keeps its mixed case, rl_skipTime_welcome, while the field is rlSkipTimeWelcome, so
      // renaming the field leaves the lookup unchanged.
      id = R.id.rl_skipTime_welcome;
      RelativeLayout rlSkipTimeWelcome = rootView.findViewById(id);
      if (rlSkipTimeWelcome == null) {
        break missingId;
      }

      id = R.id.tv_skip_welcome;
      TextView tvSkipWelcome = rootView.findViewById(id);
      if (tvSkipWelcome == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a RelativeLayout throws
      // ClassCastException here even when all four lookups succeed.
      return new ActivityWelcomeBinding((RelativeLayout) rootView, indicator, pager,
          rlSkipTimeWelcome, tvSkipWelcome);
    }
    // For example, if the pager is absent the message reads "Missing required view with ID:
    // com.torsano.oeshop:id/pager".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
