/*
 * Binds view_product_tag, a LinearLayout root holding one TextView. inflate creates the tree and
 * delegates to bind, which looks up that TextView by id and throws naming tv_product_tag when it
 * is absent.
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

public final class ViewProductTagBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvProductTag;

    private ViewProductTagBinding(@NonNull LinearLayout rootView, @NonNull TextView tvProductTag) {
        this.rootView = rootView;
        this.tvProductTag = tvProductTag;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewProductTagBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached; the caller adds getRoot() to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewProductTagBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes layout params; a true attachToParent requires a non-null parent
        // for addView.
        View root = inflater.inflate(R.layout.view_product_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewProductTagBinding bind(@NonNull View rootView) {
        // Leaving the block early reports the id of the first missing view.
        int id;
        missingId: {
            id = R.id.tv_product_tag;
            TextView tvProductTag = rootView.findViewById(id);
            if (tvProductTag == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the root is not a LinearLayout.
            return new ViewProductTagBinding((LinearLayout) rootView, tvProductTag);
        }
        // Only one lookup can fail, so the message always names tv_product_tag.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
