/*
 * Binds a detail layout with a LinearLayout root holding three TextViews and a WebView to typed
 * fields. inflate builds the tree from R.layout.activity_home_guide_detail and hands it to bind.
 * bind finds each view in a fixed order and constructs the binding only if none is missing.
 * Otherwise it throws a NullPointerException that names the first absent ID.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class ActivityHomeGuideDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * This field and the three view fields that follow are set once in the constructor and are
     * never null, because bind checks each before constructing.
     */
    @NonNull
    public final TextView tvCreateUser;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final WebView webview;

    /**
     * Private, so every instance passes through the null checks in bind.
     */
    private ActivityHomeGuideDetailBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvCreateUser, @NonNull TextView tvDate, @NonNull TextView tvTitle,
            @NonNull WebView webview) {
        this.rootView = rootView;
        this.tvCreateUser = tvCreateUser;
        this.tvDate = tvDate;
        this.tvTitle = tvTitle;
        this.webview = webview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHomeGuideDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating without a parent leaves the root without container layout params and not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHomeGuideDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false leaves attachment to the step below, so attachToParent true with a null parent
        // fails at addView.
        View root = inflater.inflate(R.layout.activity_home_guide_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHomeGuideDetailBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing one is reported by its resource name.
        int id;
        // After a break, control skips the return, and id still holds the ID whose lookup returned
        // null.
        missingId: {
            id = R.id.tv_create_user;
            TextView tvCreateUser = rootView.findViewById(id);
            if (tvCreateUser == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = rootView.findViewById(id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.webview;
            // A view with this ID that is not a WebView throws ClassCastException at this
            // assignment.
            WebView webview = rootView.findViewById(id);
            if (webview == null) {
                break missingId;
            }

            // The root is cast only after all four lookups succeed, so a root that is not a
            // LinearLayout fails here, not earlier.
            return new ActivityHomeGuideDetailBinding((LinearLayout) rootView, tvCreateUser, tvDate,
                    tvTitle, webview);
        }
        // Example: if tv_date is absent, tv_create_user is found, the tv_date lookup breaks, and
        // the message names R.id.tv_date by its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
