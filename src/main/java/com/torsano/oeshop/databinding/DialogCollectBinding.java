/*
 * Wraps the dialog_collect layout in an object that holds typed references to its root
 * LinearLayout and four child views: two ImageViews, a TextView and a nested LinearLayout. Callers
 * either inflate the layout through one of the two inflate methods, which both end in bind, or
 * hand bind a root that was inflated elsewhere. bind looks up each child once, so the public
 * fields are fixed for the life of the object and none of them is null.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class DialogCollectBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView cancel;

    @NonNull
    public final ImageView cancelCollect;

    @NonNull
    public final LinearLayout selectionsContainer;

    @NonNull
    public final ImageView shareCollect;

    private DialogCollectBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
            @NonNull ImageView cancelCollect, @NonNull LinearLayout selectionsContainer,
            @NonNull ImageView shareCollect) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.cancelCollect = cancelCollect;
        this.selectionsContainer = selectionsContainer;
        this.shareCollect = shareCollect;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCollectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCollectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params that suit it.
        // Attaching is left to the explicit addView step, so when attachToParent is true the
        // parent must be non-null or addView fails.
        View root = inflater.inflate(R.layout.dialog_collect, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCollectBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Any null lookup breaks out of this labelled block with id still set to the view that
        // failed. For example, if cancel and cancelCollect are found but selectionsContainer is
        // not, id is R.id.selectionsContainer when control reaches the throw below, and
        // shareCollect is never searched.
        missingId: {
            id = R.id.cancel;
            TextView cancel = rootView.findViewById(id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.cancelCollect;
            ImageView cancelCollect = rootView.findViewById(id);
            if (cancelCollect == null) {
                break missingId;
            }

            id = R.id.selectionsContainer;
            LinearLayout selectionsContainer = rootView.findViewById(id);
            if (selectionsContainer == null) {
                break missingId;
            }

            id = R.id.shareCollect;
            ImageView shareCollect = rootView.findViewById(id);
            if (shareCollect == null) {
                break missingId;
            }

            // The cast throws ClassCastException unless the given root is a LinearLayout.
            return new DialogCollectBinding((LinearLayout) rootView, cancel, cancelCollect,
                    selectionsContainer, shareCollect);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
