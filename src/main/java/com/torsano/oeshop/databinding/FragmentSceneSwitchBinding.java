/*
 * Binds the fragment_scene_switch layout: inflate builds the tree under a ScrollView root and bind
 * looks up a ScrollGridView, a LinearLayout and a ContentLoadingProgressBar by id. The grid, the
 * layout and the progress bar are resolved in that fixed order, so when several are absent the
 * exception names the first of them. The result holds all three views plus the root in final
 * fields.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import com.torsano.cwidget.widget.ScrollGridView;
import com.torsano.oeshop.R;

/**
 * Created only through bind, so each field is non-null once an instance exists.
 */
public final class FragmentSceneSwitchBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ScrollGridView gvContent;

  @NonNull
  public final LinearLayout llNoScene;

  @NonNull
  public final ContentLoadingProgressBar pbLoading;

  private FragmentSceneSwitchBinding(@NonNull ScrollView rootView,
      @NonNull ScrollGridView gvContent, @NonNull LinearLayout llNoScene,
      @NonNull ContentLoadingProgressBar pbLoading) {
    this.rootView = rootView;
    this.gvContent = gvContent;
    this.llNoScene = llNoScene;
    this.pbLoading = pbLoading;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSceneSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSceneSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root rather than the
    // parent, which bind needs for its lookups and its cast to ScrollView.
    View root = inflater.inflate(R.layout.fragment_scene_switch, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSceneSwitchBinding bind(@NonNull View rootView) {
    // Resolves each required view; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.gv_content;
      // The target type comes from the variable: if the view with this id is not a ScrollGridView,
      // the assignment throws ClassCastException instead of taking the missing-view path.
      ScrollGridView gvContent = rootView.findViewById(id);
      if (gvContent == null) {
        break missingId;
      }

      id = R.id.ll_noScene;
      LinearLayout llNoScene = rootView.findViewById(id);
      if (llNoScene == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ContentLoadingProgressBar pbLoading = rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      // The root must itself be a ScrollView; the cast runs only after all three lookups succeed.
      return new FragmentSceneSwitchBinding((ScrollView) rootView, gvContent, llNoScene, pbLoading);
    }
    // If gv_content and ll_noScene are found but pb_loading is absent, id equals R.id.pb_loading
    // here and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
