/*
 * Serializable pairing of a tab title with the TabContent it shows, set either through the
 * two-argument constructor or through the setters.
 */
package com.torsano.oeshop.models;

import com.torsano.oeshop.base.TabContent;
import java.io.Serializable;

public class StickyTab implements Serializable {
    public TabContent fragment;
    public String title;

    public StickyTab() {
    }

    /**
     * Takes the title first and the content second, the reverse of the field order.
     */
    public StickyTab(String title, TabContent fragment) {
        this.title = title;
        this.fragment = fragment;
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

    /**
     * Unrelated to the fragment field, whose type is TabContent; this nested class holds only a
     * tabController string.
     */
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
