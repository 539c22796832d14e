/*
 * Binds a layout whose FrameLayout root holds a single WebView. inflate builds the tree and passes
 * it to bind, which fails if the WebView is absent.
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

public final class ActivityHelpInfoBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Not null in any instance, because bind returns only after finding it.
     */
    @NonNull
    public final WebView wbHelpInfo;

    private ActivityHelpInfoBinding(@NonNull FrameLayout rootView, @NonNull WebView wbHelpInfo) {
        this.rootView = rootView;
        this.wbHelpInfo = wbHelpInfo;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHelpInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHelpInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets false and attachment is done below, so parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_help_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHelpInfoBinding bind(@NonNull View rootView) {
        // Looks up the required view; if it is missing, it is reported by its resource name.
        int id;
        missingId: {
            id = R.id.wb_help_info;
            // A view with this ID that is not a WebView makes this assignment throw
            // ClassCastException.
            WebView wbHelpInfo = rootView.findViewById(id);
            if (wbHelpInfo == null) {
                break missingId;
            }

            // The root is cast only after the lookup succeeds, so a root that is not a FrameLayout
            // fails here with ClassCastException.
            return new ActivityHelpInfoBinding((FrameLayout) rootView, wbHelpInfo);
        }
        // id can only be R.id.wb_help_info at this point, so the message always names that entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
