/*
 * Holds the required children of the view_family_content layout: a RelativeLayout, a TextView and
 * a WebView under a LinearLayout root. inflate builds the tree and hands it to bind, which
 * resolves rl_images, tv_content and wv_news in that order. If one of them is absent, bind throws
 * a NullPointerException naming the first missing ID. All references are fixed in the constructor.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class ViewFamilyContentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout rlImages;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final WebView wvNews;

    private ViewFamilyContentBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout rlImages, @NonNull TextView tvContent,
            @NonNull WebView wvNews) {
        this.rootView = rootView;
        this.rlImages = rlImages;
        this.tvContent = tvContent;
        this.wvNews = wvNews;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewFamilyContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewFamilyContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Because attach is false here, the returned root is the layout's LinearLayout, not the
        // parent, and bind needs that view for its cast.
        View root = inflater.inflate(R.layout.view_family_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewFamilyContentBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each failed lookup breaks out of this block with id still holding that ID; for example,
        // if tv_content is absent, rl_images has already been found, the error names tv_content,
        // and wv_news is never searched.
        missingId: {
            id = R.id.rl_images;
            RelativeLayout rlImages = rootView.findViewById(id);
            if (rlImages == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.wv_news;
            WebView wvNews = rootView.findViewById(id);
            if (wvNews == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the view given to bind is not a
            // LinearLayout, even when all three children are found.
            return new ViewFamilyContentBinding((LinearLayout) rootView, rlImages, tvContent,
                    wvNews);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
