/*
 * Wraps the view_net_error layout, whose LinearLayout root contains a reload button, in typed
 * fields. bind looks up only the button by id and throws with its resource name if it is absent.
 * llNetError is the root cast, so it and getRoot refer to the same view.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class ViewNetErrorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btNonetReload;

    @NonNull
    public final LinearLayout llNetError;

    private ViewNetErrorBinding(@NonNull LinearLayout rootView, @NonNull Button btNonetReload,
            @NonNull LinearLayout llNetError) {
        this.rootView = rootView;
        this.btNonetReload = btNonetReload;
        this.llNetError = llNetError;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewNetErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewNetErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_net_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewNetErrorBinding bind(@NonNull View rootView) {
        // Leaving the block early reports the id of the first missing view.
        int id;
        missingId: {
            id = R.id.bt_nonet_reload;
            // The generic findViewById infers Button from the assignment, so a view of another
            // class under this id throws ClassCastException here.
            Button btNonetReload = rootView.findViewById(id);
            if (btNonetReload == null) {
                break missingId;
            }

            // Taken straight from the root, so this step sets no id and cannot lead to the
            // missing-view path.
            LinearLayout llNetError = (LinearLayout) rootView;

            return new ViewNetErrorBinding((LinearLayout) rootView, btNonetReload, llNetError);
        }
        // Only bt_nonet_reload can fail its lookup, so the message always names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
