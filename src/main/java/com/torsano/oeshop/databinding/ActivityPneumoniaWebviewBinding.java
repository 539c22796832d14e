/*
 * Binds the pneumonia webview layout under a RelativeLayout root, exposing two RelativeLayout
 * sections, a title TextView and a WebView. The inflate overloads inflate the layout and pass the
 * root to bind. bind looks up the four children in a fixed order and builds the binding only when
 * all are present. On the first missing child it throws a NullPointerException carrying that
 * view's resource name.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class ActivityPneumoniaWebviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlProgress;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webview;

  /**
   * Private, so bind is the only creator and every field it passes has already been checked
   * against null.
   */
  private ActivityPneumoniaWebviewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlProgress, @NonNull RelativeLayout rlTitle,
      @NonNull TextView tvTitle, @NonNull WebView webview) {
    this.rootView = rootView;
    this.rlProgress = rlProgress;
    this.rlTitle = rlTitle;
    this.tvTitle = tvTitle;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPneumoniaWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPneumoniaWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach set to false gives the root suitable layout params, and
    // addView below attaches it only when requested.
    View root = inflater.inflate(R.layout.activity_pneumonia_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPneumoniaWebviewBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is rl_progress, rl_title, tv_title, webview. With tv_title and webview both
    // missing, the message names tv_title.
    missingId: {
      id = R.id.rl_progress;
      RelativeLayout rlProgress = (RelativeLayout) rootView.findViewById(id);
      if (rlProgress == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = (RelativeLayout) rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = (WebView) rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all four lookups, so a wrong root type fails
      // here with ClassCastException.
      return new ActivityPneumoniaWebviewBinding((RelativeLayout) rootView, rlProgress, rlTitle,
          tvTitle, webview);
    }
    // getResourceName converts the stored id into a name such as <package>:id/webview. It throws
    // Resources.NotFoundException instead if the id is unknown to the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
