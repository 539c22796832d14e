/*
 * Binds the item_law_enclosure_download layout, which is inflated straight into a required parent
 * so that the parent itself serves as the binding's root. The only inflate overload attaches the
 * content, then bind searches the parent for a download image and a description text, both
 * AppCompat views, and returns them with the parent as root.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

import java.util.Objects;

public final class ItemLawEnclosureDownloadBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView ivDownload;

  @NonNull
  public final AppCompatTextView tvDesc;

  private ItemLawEnclosureDownloadBinding(@NonNull View rootView,
      @NonNull AppCompatImageView ivDownload, @NonNull AppCompatTextView tvDesc) {
    this.rootView = rootView;
    this.ivDownload = ivDownload;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLawEnclosureDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the message parent, since this overload has no detached form and inflating
    // here needs a container to attach to.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the layout content to parent immediately, so no addView
    // step follows.
    inflater.inflate(R.layout.item_law_enclosure_download, parent);
    // bind is given parent rather than the inflated content, so the lookups search the whole
    // parent subtree.
    return bind(parent);
  }

  @NonNull
  public static ItemLawEnclosureDownloadBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_download;
      AppCompatImageView ivDownload = rootView.findViewById(id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      return new ItemLawEnclosureDownloadBinding(rootView, ivDownload, tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
