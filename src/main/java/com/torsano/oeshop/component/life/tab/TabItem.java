/*
 * Holds a tab id together with the fragment shown for it. Both values are set in the constructor
 * and only read afterwards.
 */
package com.torsano.oeshop.component.life.tab;

import androidx.fragment.app.Fragment;

public class TabItem {
    private int tabId;
    private Fragment fragment;

    public TabItem(int tabId, Fragment fragment) {
        this.tabId = tabId;
        this.fragment = fragment;
    }

    public int getTabId() {
        return tabId;
    }


    public Fragment getFragment() {
        return fragment;
    }
}
