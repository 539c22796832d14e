/*
 * Binds the activity_main layout, rooted at a LinearLayout, to a tab indicator, a FrameLayout, a
 * plain divider View and the root again as rlMain. inflate creates the tree and passes it to bind.
 * bind looks up three views by id and throws a NullPointerException naming the first one absent.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;
import com.viewpagerindicator.CustomTabIndicator;

/**
 * Immutable. The private constructor is reached only through bind, after every lookup has
 * succeeded.
 */
public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * CustomTabIndicator comes from an external indicator library, so the layout must declare that
     * class for the cast in bind to succeed.
     */
    @NonNull
    public final CustomTabIndicator ctiTabs;

    @NonNull
    public final FrameLayout flPager;

    /**
     * Same object as the private rootView. bind assigns the root here rather than looking it up.
     */
    @NonNull
    public final LinearLayout rlMain;

    /**
     * Typed only as View, so any widget with this id satisfies the lookup.
     */
    @NonNull
    public final View vDivider;

    private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull CustomTabIndicator ctiTabs,
            @NonNull FrameLayout flPager, @NonNull LinearLayout rlMain, @NonNull View vDivider) {
        this.rootView = rootView;
        this.ctiTabs = ctiTabs;
        this.flPager = flPager;
        this.rlMain = rlMain;
        this.vDivider = vDivider;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false ensures the returned view is the LinearLayout root that bind casts, not the
        // parent.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.cti_tabs;
            CustomTabIndicator ctiTabs = (CustomTabIndicator) rootView.findViewById(id);
            if (ctiTabs == null) {
                break missingId;
            }

            id = R.id.fl_pager;
            FrameLayout flPager = (FrameLayout) rootView.findViewById(id);
            if (flPager == null) {
                break missingId;
            }

            // Taken directly from the root without a lookup or null check. A root that is not a
            // LinearLayout throws ClassCastException here.
            LinearLayout rlMain = (LinearLayout) rootView;

            id = R.id.v_divider;
            // No cast is needed, because findViewById already returns View.
            View vDivider = rootView.findViewById(id);
            if (vDivider == null) {
                break missingId;
            }

            return new ActivityMainBinding((LinearLayout) rootView, ctiTabs, flPager, rlMain, vDivider);
        }
        // Example: if fl_pager were missing, id would still be R.id.fl_pager here, and v_divider
        // would never be checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
