/*
 * Binds the activity_lottery_detail layout, whose only bound view is its FrameLayout root. bind
 * performs no id lookups; it checks for null, treats the root as the fragment container and
 * returns the binding, so any non-null FrameLayout root is accepted.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

/**
 * The root and flFragmentContainer refer to the same FrameLayout.
 */
public final class ActivityLotteryDetailBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout flFragmentContainer;

    private ActivityLotteryDetailBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout flFragmentContainer) {
        this.rootView = rootView;
        this.flFragmentContainer = flFragmentContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLotteryDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLotteryDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes the inflater return the FrameLayout root itself, which bind casts.
        View root = inflater.inflate(R.layout.activity_lottery_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLotteryDetailBinding bind(@NonNull View rootView) {
        // There is no findViewById call to fail on a null root here, so this check supplies the
        // NullPointerException, with the message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The container is the root itself. A root of another type fails this cast with
        // ClassCastException.
        FrameLayout flFragmentContainer = (FrameLayout) rootView;

        return new ActivityLotteryDetailBinding((FrameLayout) rootView, flFragmentContainer);
    }
}
