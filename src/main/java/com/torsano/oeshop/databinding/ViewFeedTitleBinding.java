/*
 * Binds the view_feed_title layout: a RelativeLayout root holding a TextView and an ImageView.
 * inflate builds the tree and calls bind, which looks up iv_feed_call and then iv_feed_return. If
 * either is absent, bind throws a NullPointerException naming the first one missing.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class ViewFeedTitleBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed as TextView; the view carrying iv_feed_call must be a TextView or a subclass of it, or
     * bind fails with ClassCastException.
     */
    @NonNull
    public final TextView ivFeedCall;

    @NonNull
    public final ImageView ivFeedReturn;

    private ViewFeedTitleBinding(@NonNull RelativeLayout rootView, @NonNull TextView ivFeedCall,
            @NonNull ImageView ivFeedReturn) {
        this.rootView = rootView;
        this.ivFeedCall = ivFeedCall;
        this.ivFeedReturn = ivFeedReturn;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewFeedTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewFeedTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only informs layout params; attaching happens separately, so bind always
        // receives the RelativeLayout root.
        View root = inflater.inflate(R.layout.view_feed_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewFeedTitleBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = R.id.iv_feed_call;
            TextView ivFeedCall = rootView.findViewById(id);
            if (ivFeedCall == null) {
                break missingId;
            }

            id = R.id.iv_feed_return;
            ImageView ivFeedReturn = rootView.findViewById(id);
            if (ivFeedReturn == null) {
                break missingId;
            }

            return new ViewFeedTitleBinding((RelativeLayout) rootView, ivFeedCall, ivFeedReturn);
        }
        // When both IDs are absent, the message names iv_feed_call, since the lookups stop at the
        // first null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
