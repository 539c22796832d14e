/*
 * Hosts three HiplayOrderFragment tabs in a ViewPager linked to a TabLayout with custom tab views.
 * Views are bound by ButterKnife in onCreateView, the pager is built in onActivityCreated once
 * those views exist, and the bindings are released in onDestroyView.
 */
package com.torsano.oeshop.component.hiplay.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.torsano.oeshop.R;
import com.torsano.oeshop.component.hiplay.adapter.HiplayOrderPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单列表页,按订单状态分为三个标签页
 */

public class HiplayOrderRootFragment extends Fragment {
    /**
     * titles and fragments are parallel lists: title i labels fragment i. Both are cleared before
     * refilling, so a repeated setup does not add duplicate tabs.
     */
    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    private HiplayOrderPagerAdapter pagerAdapter;
    private Unbinder unbinder;
    @BindView(R.id.tablayout)
    TabLayout mTablayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_hiplay_order_root, container, false);
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupViewPager();
    }

    private void setupViewPager() {
        initTitles();
        initFragments();
        // The child fragment manager scopes the tab fragments to this fragment.
        pagerAdapter = new HiplayOrderPagerAdapter(getChildFragmentManager(), fragments, titles, getContext());
        mViewPager.setAdapter(pagerAdapter);
        mTablayout.setupWithViewPager(mViewPager);
        // Custom views are set after setupWithViewPager, because that call rebuilds the tabs from
        // the adapter. The first tab's view is then marked selected by hand.
        for (int i = 0; i < mTablayout.getTabCount(); i++) {
            TabLayout.Tab tab = mTablayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(pagerAdapter.getTabView(i));
            }
        }
        if (mTablayout.getTabCount() > 0) {
            mTablayout.getTabAt(0).getCustomView().setSelected(true);
        }
    }

    private void initFragments() {
        fragments.clear();
        // Each pair is (tab index, order status): (0, 1), (1, 2) and (2, 3).
        fragments.add(HiplayOrderFragment.newInstance(0, 1));
        fragments.add(HiplayOrderFragment.newInstance(1, 2));
        fragments.add(HiplayOrderFragment.newInstance(2, 3));
    }

    private void initTitles() {
        titles.clear();
        titles.add(getString(R.string.hiplayOrderDetail_waitingpay));
        titles.add(getString(R.string.hiplayOrderDetail_payed));
        titles.add(getString(R.string.hiplayOrderDetail_closeorder));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields. A second unbind would throw.
        unbinder.unbind();
    }
}
