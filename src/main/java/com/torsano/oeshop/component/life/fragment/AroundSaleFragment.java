/*
 * Sets up a life-section tab page with one sticky tab, titled from the good_sale string and
 * showing a GoodSaleFragment. It also supplies the banner image and the ad-place code that the
 * base tab fragment asks for.
 */
package com.torsano.oeshop.component.life.fragment;

import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.component.main.fragment.BaseLifeTabFragment;
import com.torsano.oeshop.models.StickyTab;

import java.util.ArrayList;
import java.util.List;

public class AroundSaleFragment extends BaseLifeTabFragment{

    private List<StickyTab> tabs = new ArrayList<>();

    public AroundSaleFragment(){
        tabs.add(new StickyTab(App.getAppContext().getString(R.string.good_sale),new GoodSaleFragment()));
        setTabs(tabs);
    }

    @Override
    protected int getCurrentTabFragment() {
        // Despite the method name, this returns an image resource (the surround-shopping banner),
        // not a fragment.
        return R.mipmap.banner_surround_shopping;
    }

    @Override
    protected String getAdPlace() {
        return "027";
    }
}
