/*
 * Exposes the ConstraintLayout root of dialog_edit_visitor_tip, together with its prompt ImageView
 * and three TextViews, as final fields of one object. The short inflate delegates to the long one
 * with no parent; the long one inflates the tree, attaches it if asked, and returns whatever bind
 * builds from it. bind succeeds only when all four children are present.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class DialogEditVisitorTipBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivPrompt;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvOk;

    private DialogEditVisitorTipBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivPrompt, @NonNull TextView tvCancel, @NonNull TextView tvDesc,
            @NonNull TextView tvOk) {
        this.rootView = rootView;
        this.ivPrompt = ivPrompt;
        this.tvCancel = tvCancel;
        this.tvDesc = tvDesc;
        this.tvOk = tvOk;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogEditVisitorTipBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): the result is detached, and the layout params on
        // its XML root are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogEditVisitorTipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_edit_visitor_tip, parent, false);
        // addView on the parent runs after inflation, so a null parent combined with
        // attachToParent set to true throws at this call.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogEditVisitorTipBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // If ivPrompt and tvCancel are found but tv_desc is absent, the break leaves id as
        // R.id.tv_desc and tv_ok is never searched.
        missingId: {
            id = R.id.iv_prompt;
            ImageView ivPrompt = rootView.findViewById(id);
            if (ivPrompt == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = rootView.findViewById(id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_ok;
            TextView tvOk = rootView.findViewById(id);
            if (tvOk == null) {
                break missingId;
            }

            return new DialogEditVisitorTipBinding((ConstraintLayout) rootView, ivPrompt, tvCancel,
                    tvDesc, tvOk);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
