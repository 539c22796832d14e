/*
 * Binds a ConstraintLayout root with one AppCompatImageView and three AppCompatTextViews beneath
 * it. Both inflate overloads inflate the layout and call bind, which searches for the four
 * children by id in a fixed order. The first missing id ends the search and is named in a
 * NullPointerException; otherwise every field is non-null.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

/**
 * 法律宣传item布局
 */
public final class ListItemLawPropagandaBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivImage;

    @NonNull
    public final AppCompatTextView tvDesc;

    @NonNull
    public final AppCompatTextView tvTime;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Private, and called only from bind after every lookup has succeeded.
     */
    private ListItemLawPropagandaBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView ivImage, @NonNull AppCompatTextView tvDesc,
            @NonNull AppCompatTextView tvTime, @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.tvDesc = tvDesc;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemLawPropagandaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemLawPropagandaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so inflate returns the inflated ConstraintLayout rather than the parent;
        // with attachToParent true, the parent must be non-null.
        View root = inflater.inflate(R.layout.list_item_law_propaganda, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemLawPropagandaBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so after a break it identifies the first view not found.
        int id;
        missingId:
        {
            id = R.id.iv_image;
            // findViewById also matches rootView itself, and assigning to a typed local throws
            // ClassCastException if the view under this id is not an AppCompatImageView.
            AppCompatImageView ivImage = rootView.findViewById(id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            AppCompatTextView tvDesc = rootView.findViewById(id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_time;
            AppCompatTextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ListItemLawPropagandaBinding((ConstraintLayout) rootView, ivImage, tvDesc,
                    tvTime, tvTitle);
        }
        // For a layout missing tv_time, id still holds that id here, so the message ends with its
        // resource name and tv_title is never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
