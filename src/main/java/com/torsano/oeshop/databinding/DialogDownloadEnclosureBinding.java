/*
 * Holds typed references to the RelativeLayout root of dialog_download_enclosure and to its
 * ProgressBar and description TextView. inflate builds the view tree and passes it to bind, which
 * finds the two children by id and either returns the binding or throws if either child is absent.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class DialogDownloadEnclosureBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ProgressBar pbEnclosure;

    @NonNull
    public final TextView tvDesc;

    private DialogDownloadEnclosureBinding(@NonNull RelativeLayout rootView,
            @NonNull ProgressBar pbEnclosure, @NonNull TextView tvDesc) {
        this.rootView = rootView;
        this.pbEnclosure = pbEnclosure;
        this.tvDesc = tvDesc;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDownloadEnclosureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDownloadEnclosureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Layout params come from the parent when one is given, but the view is attached only by
        // the addView call below, and only when attachToParent asks for it.
        View root = inflater.inflate(R.layout.dialog_download_enclosure, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDownloadEnclosureBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // The lookups run in field order, so when both children are missing the error names
        // pb_enclosure, the first one tried.
        missingId: {
            id = R.id.pb_enclosure;
            ProgressBar pbEnclosure = rootView.findViewById(id);
            if (pbEnclosure == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = rootView.findViewById(id);
            if (tvDesc == null) {
                break missingId;
            }

            // The root passed in must be a RelativeLayout, or this cast throws.
            return new DialogDownloadEnclosureBinding((RelativeLayout) rootView, pbEnclosure,
                    tvDesc);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
