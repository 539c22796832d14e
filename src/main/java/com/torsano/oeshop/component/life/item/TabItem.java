/*
 * Pairs a tab title with the Fragment shown under it; both are set once in the constructor and
 * only read afterwards.
 */
package com.torsano.oeshop.component.life.item;

import androidx.fragment.app.Fragment;

/**
 * 详情页的一个 tab: 标题和它显示的页面.
 */
public class TabItem {
    private String title;
    private Fragment fragment;

    public TabItem(String title, Fragment fragment) {
        this.title = title;
        this.fragment = fragment;
    }

    public String getTitle() {
        return title;
    }

    public Fragment getFragment() {
        return fragment;
    }
}
