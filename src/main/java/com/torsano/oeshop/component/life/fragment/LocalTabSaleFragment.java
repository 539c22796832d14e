/*
 * Tab host for the special-sale section that has exactly one tab, a LocalSaleFragment. The tab bar
 * is therefore hidden once the views are set up.
 */
package com.torsano.oeshop.component.life.fragment;

import android.view.View;

import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.component.main.fragment.BaseLifeTabFragment;
import com.torsano.oeshop.models.StickyTab;

import java.util.ArrayList;
import java.util.List;

/**
 * 生活 特色团购
 */

public class LocalTabSaleFragment extends BaseLifeTabFragment {

    /**
     * The tab list is set in the constructor, before any view exists. Its label comes from the
     * application context.
     */
    public LocalTabSaleFragment() {
        List<StickyTab> tabs = new ArrayList<>();
        tabs.add(new StickyTab(App.getAppContext().getString(R.string.main_special_sale), new LocalSaleFragment()));
        setTabs(tabs);
    }

    @Override
    public void initViews() {
        super.initViews();
        // Hidden because there is only one tab to choose.
        getTabContainer().setVisibility(View.GONE);
    }

    @Override
    protected int getCurrentTabFragment() {
        return R.mipmap.banner_special_shopping;
    }

    @Override
    protected String getAdPlace() {
        return "028";
    }
}
