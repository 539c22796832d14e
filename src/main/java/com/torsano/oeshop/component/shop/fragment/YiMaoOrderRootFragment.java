/*
 * Hosts three order-list pages in a ViewPager with a matching TabLayout. onCreateView only
 * inflates and binds the views. Once the activity exists, setupViews fills the title and page
 * lists, builds a pager adapter over both with the child fragment manager, and links the tabs to
 * the pager. Both lists are cleared before they are filled, so creating the view again does not
 * duplicate tabs or pages.
 */
package com.torsano.oeshop.component.shop.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsano.oeshop.R;
import com.torsano.oeshop.component.hiplay.adapter.HiplayOrderPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class YiMaoOrderRootFragment extends Fragment {

  @BindView(R.id.tablayout)
  TabLayout mTablayout;
  @BindView(R.id.viewPager)
  ViewPager mViewPager;

  /**
   * Replaced on each setupViews call, which happens once for every new view.
   */
  private HiplayOrderPagerAdapter pagerAdapter;
  // 注意这个顺序 tab 需要一致
  private List<Fragment> fragments = new ArrayList<>();
  /**
   * Filled by addTabTitles, which runs before addFragments in setupViews.
   */
  private List<String> tabTitles = new ArrayList<>();

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // attachToRoot is false because the fragment manager adds the returned view to the container
    // itself.
    View view = inflater.inflate(R.layout.fragment_yi_mao_duo_bao_root, container, false);
    ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Tabs are built for every new view. On restore the pager's adapter takes back the restored
    // pages by their tags.
    setupViews();
  }

  private void setupViews() {
    addTabTitles();
    addFragments();
    // The child fragment manager keeps the pages nested under this fragment, so they are saved and
    // restored together with it.
    pagerAdapter = new HiplayOrderPagerAdapter(getChildFragmentManager(), fragments, tabTitles, getContext());
    mViewPager.setAdapter(pagerAdapter);
    // Must follow setAdapter; setupWithViewPager builds one tab for each adapter page, using the
    // adapter's page titles.
    mTablayout.setupWithViewPager(mViewPager);
  }

  private void addFragments() {
    fragments.clear();
    // The first argument to newInstance equals the page's index in this list: 0, 1 and 2.
    fragments.add(OrderListFactory.newInstance(0,1));
    fragments.add(OrderListFactory.newInstance(1,2));
    fragments.add(OrderListFactory.newInstance(2,3));
  }

  private void addTabTitles() {
    tabTitles.clear();
    // Titles come from string resources, so they follow the current locale.
    tabTitles.add(getString(R.string.crowd_order_unpay));
    tabTitles.add(getString(R.string.crowd_order_going));
    tabTitles.add(getString(R.string.crowd_order_finished));
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }
}
