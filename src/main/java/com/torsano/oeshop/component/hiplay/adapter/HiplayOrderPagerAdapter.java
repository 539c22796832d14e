/*
 * Pages fragments for a tabbed order or sign-up screen, with fragments and titles matched by
 * index. The pager takes its pages and page count from the fragment list and its titles from the
 * title list. getTabView builds a custom tab view from the same titles. The title list therefore
 * needs at least as many entries as the fragment list, or asking for a title throws.
 */
package com.torsano.oeshop.component.hiplay.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.torsano.oeshop.R;

import java.util.List;

/**
 * 订单/报名管理的 tab 页适配器, fragments 与 titles 按下标一一对应.
 */
public class HiplayOrderPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;
    private List<String> titles;
    private Context context;

    public HiplayOrderPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles, Context context) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count comes only from fragments; titles are read by the same index.
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    /**
     * tab 的自定义视图, 显示该位置的标题.
     */
    public View getTabView(int position) {
        // Inflated with a null parent, so the view comes back detached and the caller must attach
        // it.
        View view = LayoutInflater.from(context).inflate(R.layout.item_tab_hiplayorder_type, null);
        TextView tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        tvTitle.setText(titles.get(position));
        return view;
    }
}
