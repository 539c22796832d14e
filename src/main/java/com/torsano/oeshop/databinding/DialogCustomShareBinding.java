/*
 * Binds the dialog_custom_share layout, whose root is a FrameLayout, to an object that exposes a
 * CustomGridView, a RelativeLayout and three TextViews as final fields. Both inflate overloads
 * inflate the layout and then call bind, which can also be used on a root inflated elsewhere. bind
 * either finds all five children or throws, so a constructed binding never carries a null view.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.cwidget.widget.CustomGridView;
import com.torsano.oeshop.R;

public final class DialogCustomShareBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CustomGridView gvShareSelection;

    @NonNull
    public final RelativeLayout rlMsg;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvMsg;

    @NonNull
    public final TextView tvTitle;

    private DialogCustomShareBinding(@NonNull FrameLayout rootView,
            @NonNull CustomGridView gvShareSelection, @NonNull RelativeLayout rlMsg,
            @NonNull TextView tvCancel, @NonNull TextView tvMsg, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.gvShareSelection = gvShareSelection;
        this.rlMsg = rlMsg;
        this.tvCancel = tvCancel;
        this.tvMsg = tvMsg;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCustomShareBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent given, the inflated root is not attached to anything, and the layout
        // params written on its XML root are not applied until a container adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCustomShareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation uses the parent for layout params but never attaches the tree. Attaching
        // happens only in the explicit addView below, which needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_custom_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCustomShareBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.gvShareSelection;
            // findViewById is generic, so the result is cast to CustomGridView on assignment. If
            // the id belonged to a view of another class, this line would throw ClassCastException
            // instead of yielding null.
            CustomGridView gvShareSelection = rootView.findViewById(id);
            if (gvShareSelection == null) {
                break missingId;
            }

            id = R.id.rlMsg;
            RelativeLayout rlMsg = rootView.findViewById(id);
            if (rlMsg == null) {
                break missingId;
            }

            id = R.id.tvCancel;
            TextView tvCancel = rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tvMsg;
            TextView tvMsg = rootView.findViewById(id);
            if (tvMsg == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            return new DialogCustomShareBinding((FrameLayout) rootView, gvShareSelection, rlMsg,
                    tvCancel, tvMsg, tvTitle);
        }
        // Control reaches this line only through a break. getResourceName turns the numeric id
        // left in id into its package:type/name form for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
