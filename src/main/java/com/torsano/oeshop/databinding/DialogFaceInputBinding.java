/*
 * Maps the dialog_face_input layout to an object holding its LinearLayout root, a nested
 * LinearLayout click bar and three TextViews. Inflating through either inflate method ends in
 * bind, which finds the four children under the given root and passes them, with the root, to the
 * private constructor. Because the constructor is private, bind is the only route to an instance,
 * so every instance has all of its fields set.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class DialogFaceInputBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llClickBar;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvLeftClick;

    @NonNull
    public final TextView tvRightClick;

    /**
     * Only bind calls this constructor, after checking that each child argument is non-null, so
     * the fields need no null checks later.
     */
    private DialogFaceInputBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llClickBar,
            @NonNull TextView tvContent, @NonNull TextView tvLeftClick,
            @NonNull TextView tvRightClick) {
        this.rootView = rootView;
        this.llClickBar = llClickBar;
        this.tvContent = tvContent;
        this.tvLeftClick = tvLeftClick;
        this.tvRightClick = tvRightClick;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFaceInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFaceInputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated against the parent for its params but not attached; when
        // attachToParent is true, parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.dialog_face_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFaceInputBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Each break skips the remaining lookups and the return, and lands on the getResourceName
        // call. If tv_left_click is missing, for example, tv_right_click is never looked up and
        // the message names tv_left_click.
        missingId: {
            id = R.id.ll_click_bar;
            LinearLayout llClickBar = rootView.findViewById(id);
            if (llClickBar == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_left_click;
            TextView tvLeftClick = rootView.findViewById(id);
            if (tvLeftClick == null) {
                break missingId;
            }

            id = R.id.tv_right_click;
            TextView tvRightClick = rootView.findViewById(id);
            if (tvRightClick == null) {
                break missingId;
            }

            return new DialogFaceInputBinding((LinearLayout) rootView, llClickBar, tvContent,
                    tvLeftClick, tvRightClick);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
