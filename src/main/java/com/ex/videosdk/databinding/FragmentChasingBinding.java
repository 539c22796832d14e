/*
 * Wraps the fragment_chasing layout: a root FrameLayout and one included layout. The included
 * layout is exposed as its own LayoutBaseRecyclerviewBinding, not as a plain view. inflate builds
 * the tree and calls bind. bind finds the include's root by ID and hands it to
 * LayoutBaseRecyclerviewBinding.bind, so the nested binding's rules apply as well.
 */
package com.ex.videosdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ex.videosdk.R;

public final class FragmentChasingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A nested binding, not a view. Reach the included views through its fields, and reach its root
   * through its getRoot().
   */
  @NonNull
  public final LayoutBaseRecyclerviewBinding recBaseChasing;

  private FragmentChasingBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutBaseRecyclerviewBinding recBaseChasing) {
    this.rootView = rootView;
    this.recBaseChasing = recBaseChasing;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChasingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is false, so the parent is used only for layout params. A true attachToParent
   * calls addView on it, so the parent must then be non-null.
   */
  @NonNull
  public static FragmentChasingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_chasing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChasingBinding bind(@NonNull View rootView) {
    // The included layout must be present; otherwise its ID is reported.
    int id;
    missingId: {
      id = R.id.recBaseChasing;
      // Found as a plain View because only the include's root is checked here. Its children are
      // resolved by the nested bind.
      View recBaseChasing = rootView.findViewById(id);
      if (recBaseChasing == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind happens outside the missing-view path below, so it
      // passes straight to the caller without this class's message.
      LayoutBaseRecyclerviewBinding binding_recBaseChasing = LayoutBaseRecyclerviewBinding.bind(recBaseChasing);

      // A root that is not a FrameLayout throws ClassCastException here, after the nested binding
      // was built.
      return new FragmentChasingBinding((FrameLayout) rootView, binding_recBaseChasing);
    }
    // This step is reached only when the include's root itself is missing, so the message always
    // names recBaseChasing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
