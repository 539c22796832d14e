/*
 * Backs a pager with one page per TabItem. The page fragment and its title come from the same list
 * entry, so list order is page order.
 */
package com.torsano.oeshop.component.shop.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.torsano.oeshop.component.life.item.TabItem;

import java.util.List;

/**
 * 商品详情等页面的分页: 每个 TabItem 一页, 标题为 TabItem 的标题
 */
public class ShopPagerAdapter extends FragmentPagerAdapter {

    private final List<TabItem> tabItems;

    public ShopPagerAdapter(FragmentManager fm, List<TabItem> tabItems) {
        super(fm);
        this.tabItems = tabItems;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter asks for this only when no fragment for the position is held yet.
        return tabItems.get(position).getFragment();
    }

    @Override
    public int getCount() {
        return tabItems.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabItems.get(position).getTitle();
    }
}
