/*
 * Holds the four TextViews of view_product_bottom, two with a bg prefix and two with a tv prefix,
 * under a LinearLayout root. inflate builds the tree and hands it to bind, which looks up each
 * TextView by id, stops at the first null and throws naming that id. Otherwise it casts the root
 * and returns the filled holder.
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

public final class ViewProductBottomBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as TextView despite the bg prefix; the view under bg_product_describe must be a
     * TextView or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final TextView bgProductDescribe;

    @NonNull
    public final TextView bgProductKnow;

    @NonNull
    public final TextView tvProductDescribe;

    @NonNull
    public final TextView tvProductKnow;

    private ViewProductBottomBinding(@NonNull LinearLayout rootView,
            @NonNull TextView bgProductDescribe, @NonNull TextView bgProductKnow,
            @NonNull TextView tvProductDescribe, @NonNull TextView tvProductKnow) {
        this.rootView = rootView;
        this.bgProductDescribe = bgProductDescribe;
        this.bgProductKnow = bgProductKnow;
        this.tvProductDescribe = tvProductDescribe;
        this.tvProductKnow = tvProductKnow;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewProductBottomBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is neither attached nor given layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewProductBottomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent shapes layout params only; attaching waits for the explicit addView, so true
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.view_product_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewProductBottomBinding bind(@NonNull View rootView) {
        // Leaving the block early reports the id of the first missing view.
        int id;
        missingId: {
            // Lookups run bg describe, bg know, tv describe, tv know, which fixes the id reported
            // when more than one view is absent.
            id = R.id.bg_product_describe;
            TextView bgProductDescribe = rootView.findViewById(id);
            if (bgProductDescribe == null) {
                break missingId;
            }

            id = R.id.bg_product_know;
            TextView bgProductKnow = rootView.findViewById(id);
            if (bgProductKnow == null) {
                break missingId;
            }

            id = R.id.tv_product_describe;
            TextView tvProductDescribe = rootView.findViewById(id);
            if (tvProductDescribe == null) {
                break missingId;
            }

            id = R.id.tv_product_know;
            TextView tvProductKnow = rootView.findViewById(id);
            if (tvProductKnow == null) {
                break missingId;
            }

            // The cast to LinearLayout throws ClassCastException if the layout root is of another
            // type.
            return new ViewProductBottomBinding((LinearLayout) rootView, bgProductDescribe,
                    bgProductKnow, tvProductDescribe, tvProductKnow);
        }
        // Produces a message such as "com.torsano.oeshop:id/tv_product_know".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
