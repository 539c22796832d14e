/*
 * Binds the activity_logistic layout, a FrameLayout root with one WebView, to a typed object.
 * inflate builds the tree and passes it to bind, which finds the WebView by id or throws a
 * NullPointerException naming that id.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

/**
 * Holds a single child reference besides the root, so bind has only one lookup that can fail.
 */
public final class ActivityLogisticBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * The WebView child found by id under the root.
     */
    @NonNull
    public final WebView wvPager;

    private ActivityLogisticBinding(@NonNull FrameLayout rootView, @NonNull WebView wvPager) {
        this.rootView = rootView;
        this.wvPager = wvPager;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLogisticBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLogisticBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater returning the layout root, so bind receives the FrameLayout
        // rather than the parent.
        View root = inflater.inflate(R.layout.activity_logistic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLogisticBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Only one id is checked, so a failure message always names wv_pager.
            id = R.id.wv_pager;
            WebView wvPager = (WebView) rootView.findViewById(id);
            if (wvPager == null) {
                break missingId;
            }

            // The root cast to FrameLayout throws ClassCastException if the layout's root is of
            // another type.
            return new ActivityLogisticBinding((FrameLayout) rootView, wvPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
