/*
 * Binds the view_partial_banner layout: an AutoScrollViewPager and a CirclePageIndicator inside a
 * RelativeLayout root. bind looks up the pager and then the indicator by id, throwing with the
 * resource name of the first one missing. containerContent is the root itself, so it and getRoot
 * return the same object.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.cwidget.BannerView.AutoScrollViewPager;
import com.torsano.oeshop.R;
import com.viewpagerindicator.CirclePageIndicator;

public final class ViewPartialBannerBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Must match the class of the view under asvp_banner, since bind assigns the lookup result to
     * this type.
     */
    @NonNull
    public final AutoScrollViewPager asvpBanner;

    @NonNull
    public final RelativeLayout containerContent;

    @NonNull
    public final CirclePageIndicator cpiBanner;

    private ViewPartialBannerBinding(@NonNull RelativeLayout rootView,
            @NonNull AutoScrollViewPager asvpBanner, @NonNull RelativeLayout containerContent,
            @NonNull CirclePageIndicator cpiBanner) {
        this.rootView = rootView;
        this.asvpBanner = asvpBanner;
        this.containerContent = containerContent;
        this.cpiBanner = cpiBanner;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewPartialBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewPartialBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_partial_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewPartialBannerBinding bind(@NonNull View rootView) {
        // Leaving the block early reports the id of the first missing view.
        int id;
        missingId: {
            id = R.id.asvp_banner;
            // The generic lookup infers AutoScrollViewPager from the assignment, so a view of
            // another class under this id throws ClassCastException.
            AutoScrollViewPager asvpBanner = rootView.findViewById(id);
            if (asvpBanner == null) {
                break missingId;
            }

            // No lookup here: the root is cast directly, so a root that is not a RelativeLayout
            // throws ClassCastException instead of the missing-view error.
            RelativeLayout containerContent = (RelativeLayout) rootView;

            id = R.id.cpi_banner;
            CirclePageIndicator cpiBanner = rootView.findViewById(id);
            if (cpiBanner == null) {
                break missingId;
            }

            return new ViewPartialBannerBinding((RelativeLayout) rootView, asvpBanner, containerContent,
                    cpiBanner);
        }
        // id names asvp_banner or cpi_banner, whichever lookup returned null first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
