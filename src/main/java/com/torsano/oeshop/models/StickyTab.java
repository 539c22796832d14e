package com.torsano.oeshop.models;

import com.torsano.oeshop.base.TabContent;
import com.torsano.oeshop.component.hiplay.fragment.HiplayActivityListFragment;
import com.torsano.oeshop.component.life.fragment.BassLocalFragment;
import com.torsano.oeshop.component.life.fragment.GoodSaleFragment;
import com.torsano.oeshop.component.life.fragment.LivingHomeFragment;
import com.torsano.oeshop.component.life.fragment.LocalSaleFragment;
import java.io.Serializable;

public class StickyTab implements Serializable {
    public TabContent fragment;
    public String title;

    public StickyTab() {
    }

    public StickyTab(String arg0, HiplayActivityListFragment arg1) {
    }

    public StickyTab(String arg0, LivingHomeFragment arg1) {
    }

    public StickyTab(String arg0, BassLocalFragment arg1) {
    }

    public StickyTab(String arg0, LocalSaleFragment arg1) {
    }

    public StickyTab(String arg0, GoodSaleFragment arg1) {
    }

    public TabContent getFragment() {
        return fragment;
    }

    public void setFragment(TabContent fragment) {
        this.fragment = fragment;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public static class Fragment implements Serializable {
        private String tabController;

        public String getTabController() {
            return tabController;
        }

        public void setTabController(String tabController) {
            this.tabController = tabController;
        }
    }
}
