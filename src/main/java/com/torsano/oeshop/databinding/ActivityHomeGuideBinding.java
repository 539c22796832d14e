/*
 * Binds a list screen layout with a LinearLayout root that holds three views used in turn for its
 * states: an empty-state TextView, a CustomLoadingView and a PullRefreshRecyclerView. inflate
 * builds the tree from R.layout.activity_home_guide and passes it to bind, which looks up the
 * three views in that order. The private constructor is called only after all three are found, so
 * the public fields are never null.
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

import com.torsano.cbase.ui.pullrefresh.PullRefreshRecyclerView;
import com.torsano.cwidget.widget.CustomLoadingView;
import com.torsano.oeshop.R;

public final class ActivityHomeGuideBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Set once in the constructor, like the other two view fields. bind guarantees it is non-null.
     */
    @NonNull
    public final TextView emptyView;

    @NonNull
    public final CustomLoadingView loadingView;

    @NonNull
    public final PullRefreshRecyclerView pullRefreshRecyclerView;

    /**
     * Private, so instances are created only by bind, after it has checked every view.
     */
    private ActivityHomeGuideBinding(@NonNull LinearLayout rootView, @NonNull TextView emptyView,
            @NonNull CustomLoadingView loadingView,
            @NonNull PullRefreshRecyclerView pullRefreshRecyclerView) {
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.loadingView = loadingView;
        this.pullRefreshRecyclerView = pullRefreshRecyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHomeGuideBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHomeGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets false and attaching is done below, so parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_home_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHomeGuideBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.empty_view;
            // A view with this ID that is not a TextView makes the assignment throw
            // ClassCastException before the null check.
            TextView emptyView = rootView.findViewById(id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.loading_view;
            CustomLoadingView loadingView = rootView.findViewById(id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.pull_refresh_recycler_view;
            // Example: if only the recycler view is absent, empty_view and loading_view are found,
            // this lookup breaks with id set to R.id.pull_refresh_recycler_view, and that name
            // goes into the message.
            PullRefreshRecyclerView pullRefreshRecyclerView = rootView.findViewById(id);
            if (pullRefreshRecyclerView == null) {
                break missingId;
            }

            // The cast to LinearLayout happens only after all three lookups have passed.
            return new ActivityHomeGuideBinding((LinearLayout) rootView, emptyView, loadingView,
                    pullRefreshRecyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
