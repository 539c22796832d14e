/*
 * Binds LifeHeaderHolder to its header layout. The constructor looks up the banner indicator and
 * the auto-scrolling pager by id in the given view and stores them in the holder, failing if
 * either is missing or has the wrong type. unbind sets both fields back to null.
 */
package com.torsano.oeshop.component.main.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.cwidget.BannerView.AutoScrollViewPager;
import com.torsano.oeshop.R;
import com.viewpagerindicator.CirclePageIndicator;

public class BaseLifeTabFragment$LifeHeaderHolder_ViewBinding implements Unbinder {
    private BaseLifeTabFragment.LifeHeaderHolder target;

    public BaseLifeTabFragment$LifeHeaderHolder_ViewBinding(BaseLifeTabFragment.LifeHeaderHolder target, View source) {
        this.target = target;
        target.mCpiBanner = Utils.findRequiredViewAsType(source, R.id.cpi_banner, "field 'mCpiBanner'", CirclePageIndicator.class);
        target.mAsvpBanner = Utils.findRequiredViewAsType(source, R.id.asvp_banner, "field 'mAsvpBanner'", AutoScrollViewPager.class);
    }

    @Override
    public void unbind() {
        BaseLifeTabFragment.LifeHeaderHolder target = this.target;
        // target is cleared on the first unbind, so calling unbind a second time throws.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCpiBanner = null;
        target.mAsvpBanner = null;
    }
}
