/*
 * Shows the user's activities in four tabs, each a MySignedActivityFragment, paged by a ViewPager
 * whose tabs come from TabLayout. setupPager builds the fragments and titles and installs a new
 * adapter. It runs once in onCreate and again whenever a broadcast with ACTION_REFRESH arrives.
 * The receiver is registered as not exported in onCreate and unregistered in onDestroy.
 */
package com.torsano.oeshop.component.hiplay.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.torsano.oeshop.R;
import com.torsano.oeshop.base.CommunityActivity;
import com.torsano.oeshop.component.hiplay.adapter.HiplayOrderPagerAdapter;
import com.torsano.oeshop.component.hiplay.fragment.MySignedActivityFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的活动: 申请中、关注的、创建的和草稿四个 tab. 收到 {@link #ACTION_REFRESH} (保存草稿后) 时重建列表.
 */
public class MyHiplayActivity extends CommunityActivity {

    /**
     * Action the receiver listens for. Because of RECEIVER_NOT_EXPORTED, only broadcasts from this
     * app or the system reach it.
     */
    public static final String ACTION_REFRESH = "com.torsano.oeshop.action.REFRESH_MY_HIPLAY";

    private TabLayout tabLayout;
    private ViewPager viewPager;

    /**
     * Runs on the main thread and rebuilds the whole pager, so each tab gets a new fragment that
     * loads its list again.
     */
    private final BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            setupPager();
        }
    };

    @Override
    protected int resetFontScale() {
        return R.layout.activity_my_hiplay;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBarStyle(BarStyle.DEFAULT);
        setTitleRes(R.string.my_activity);
        tabLayout = (TabLayout) findViewById(R.id.tablayou);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        setupPager();
        // Registered after setupPager, so a refresh broadcast can never arrive before the views
        // and first adapter exist.
        ContextCompat.registerReceiver(this, refreshReceiver, new IntentFilter(ACTION_REFRESH), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    private void setupPager() {
        List<Fragment> fragments = new ArrayList<>();
        // 第一个参数是 tab 位置, 第二个是列表状态: 关注 1, 创建 2, 草稿 0
        fragments.add(MySignedActivityFragment.newInstance(0, 0));
        fragments.add(MySignedActivityFragment.newInstance(1, 1));
        fragments.add(MySignedActivityFragment.newInstance(2, 2));
        // The first and last tabs both pass status 0 and differ only in their position argument.
        // The titles below must stay in the same order as these fragments.
        fragments.add(MySignedActivityFragment.newInstance(3, 0));
        List<String> titles = new ArrayList<>();
        titles.add("申请中");
        titles.add("关注的");
        titles.add("创建的");
        titles.add(getString(R.string.draft));
        // Each call installs a new adapter, and setupWithViewPager rebinds the tabs to its titles.
        viewPager.setAdapter(new HiplayOrderPagerAdapter(getSupportFragmentManager(), fragments, titles, this));
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate; without it the destroyed activity would stay
        // registered.
        unregisterReceiver(refreshReceiver);
    }
}
