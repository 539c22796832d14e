/*
 * Hosts three pager tabs for elevator floors, usage and settings, and keeps the action bar's
 * right-hand button in step with the floors page. setupPages runs from onCreate and again from
 * onNewIntent. It sends a logged-out user to LogonActivity, and closes the screen with a toast
 * when the navigation permission check fails. Otherwise it builds the pager, wires the tabs and
 * registers a local receiver for lift events. The pager, the right-button handlers, lift events
 * and activity results all act on the one floors fragment held in controlFragment.
 */
package com.torsano.oeshop.component.family.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.torsano.cbase.ui.ActionBarActivity;
import com.torsano.cwidget.guideView.GuideItem;
import com.torsano.cwidget.guideView.GuideViewFragment;
import com.torsano.cwidget.guideView.GuideViewUtils;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.base.CommunityActivity;
import com.torsano.oeshop.component.account.activity.LogonActivity;
import com.torsano.oeshop.component.family.fragment.ElevatorControlFragment;
import com.torsano.oeshop.component.family.fragment.ElevatorSettingFragment;
import com.torsano.oeshop.component.family.fragment.ElevatorUsageFragment;
import com.torsano.oeshop.component.main.adapter.LifePagerAdapter;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.data.FunctionPermission;
import com.torsano.oeshop.models.MainModule;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ElevatorControlActivity extends CommunityActivity {
    @BindView(R.id.vp_pagers)
    ViewPager mVpPagers;
    @BindView(R.id.fl_fragment_container)
    LinearLayout mFlFragmentContainer;
    @BindView(R.id.tl_tabs)
    TabLayout mTlTabs;

    /**
     * The fragment shown as the pager's first page. updateActionButton and onActivityResult call
     * it directly, so it must be set before either runs.
     */
    private ElevatorControlFragment controlFragment;
    private final int initialTab = 1;
    @Inject
    AppPreferences session;
    private LifePagerAdapter pagerAdapter = null;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getAppComponent().inject(this);
        setBarStyle(ActionBarActivity.BarStyle.DEFAULT);
        setupPages();
    }

    private void setupPages(){
        if(!session.isLogined()){
            startActivity(LogonActivity.class);
            finish();
            return;
        }
        if(!FunctionPermission.isNavigationAllowed((short) 1032)){
            showToastRes(R.string.home_hint_no_open);
            finish();
            return;
        }
        List<MainModule> modules = new ArrayList<>();
        controlFragment = new ElevatorControlFragment();
        // After the activity is recreated, the fragment manager may still hold the earlier floors
        // fragment. Reusing it keeps this reference pointing at the fragment actually on screen,
        // not at a new one that is never shown.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ElevatorControlFragment) {
                controlFragment = (ElevatorControlFragment) fragment;
            }
        }
        // The order sets tab positions: 0 floors, 1 usage, 2 settings. These are the indexes that
        // onPageSelected and showGuide check.
        modules.add(new MainModule(getString(R.string.family_elevator_floors), controlFragment));
        modules.add(new MainModule(getString(R.string.family_elevator_usage), new ElevatorUsageFragment()));
        modules.add(new MainModule(getString(R.string.family_elevator_setting), new ElevatorSettingFragment()));
        pagerAdapter = new LifePagerAdapter(this, getSupportFragmentManager(), modules);
        mVpPagers.setAdapter(pagerAdapter);
        // Clears the tabs before setupWithViewPager, so a second run from onNewIntent does not
        // leave the earlier tabs in place.
        mTlTabs.removeAllTabs();
        mTlTabs.setupWithViewPager(mVpPagers);
        mVpPagers.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int currentTab) {
                // Only the floors page has a right-hand button. Moving to usage (1) or settings
                // (2) removes it, and returning to 0 puts back the label that matches the current
                // edit mode.
                if(currentTab==0){
                    updateActionButton();
                }else if(currentTab==1) {
                    clearRightViews();
                }else{
                    clearRightViews();
                }

            }
        });
        LocalBroadcastManager.getInstance(this).registerReceiver(
                liftReceiver, new IntentFilter("com.torsano.lift.event"));
        // Sets the button for the starting page now, because ViewPager does not call
        // onPageSelected for the page shown first.
        updateActionButton();
        showGuide();
    }

    private void showGuide() {
        // The guide appears only while this stored flag is still set. The flag is cleared only
        // after the guide has been shown.
        if (!session.isElevatorUsageFirstStart()){
            return;
        }
        // Index 1 is the usage tab. If getTabAt returns null, no guide is shown and the flag stays
        // set.
        TabLayout.Tab tab = mTlTabs.getTabAt(1);
        if (tab == null) {
            return;
        }
        try {
            // Reads the tab's "view" field to get its view. If that fails, the exception
            // is caught before the flag is cleared, so the guide is tried again next time.
            Field field = tab.getClass().getDeclaredField("view");
            field.setAccessible(true);
            View tabView = (View) field.get(tab);
            //提示框内容
            View tipView = LayoutInflater.from(this).inflate(R.layout.fl_elevator_guide_view, null);
            LinearLayout.LayoutParams btnParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // The status bar height is passed as the top offset and its negative as the bottom
            // offset of the highlighted target.
            int offset = GuideViewUtils.getStatusBarHeight(this);
            new GuideViewFragment.GuideViewBuilder()
                    .addItem(new GuideItem.GuideItemBuilder()
                            .setTargetView(tabView)
                            .setShape(2)
                            .setLayoutParams(btnParams)
                            .setTipOffsets(0, GuideViewUtils.dp2px(this, 100.0F), 0, 0)
                            .setTipView(tipView)
                            .setOffsets(0, offset, 0, -offset)
                            .setPosition(Gravity.BOTTOM)
                            .setAutoNext(false)
                            .setClickToNext(false)
                            .setNextViewId(R.id.btn_elevator_guide)
                            .build())
                    .setCancelable(false)
                    .build()
                    .show(getSupportFragmentManager(), "hit");
            session.setElevatorUsageFirstStart(false);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int resetFontScale(){
        return R.layout.activity_elevator_control;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setupPages();
    }

    private BroadcastReceiver liftReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action){
                case "com.torsano.lift.event":
                    handleLiftEvent(intent);
                    break;
            }
        }
    };

    public void handleLiftEvent(Intent intent){
        // A missing TYPE extra counts as 1, so an event without it still refreshes the button. Any
        // other type is ignored.
        int type = intent.getIntExtra("TYPE", 1);
        if(type==1){
            updateActionButton();
        }
    }

    /**
     * Rebuilds the right-hand button from scratch: "finish" while the floors fragment is editing,
     * "floor manager" otherwise. Both labels toggle edit mode. The click itself does not relabel
     * the button; that happens on the next call here, such as from a type-1 lift event or a return
     * to page 0.
     */
    public void updateActionButton(){
        clearRightViews();
        if(controlFragment.isEditing()){
            addRightText(R.string.home_btn_finish, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    controlFragment.toggleEditMode();
                }
            });
        }else {
            addRightText(R.string.family_floor_manager, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    controlFragment.toggleEditMode();
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 with RESULT_OK reloads the floor list. Any other request or result leaves
        // it as it is.
        if(requestCode==1){
            if(RESULT_OK==resultCode){
                controlFragment.refreshFloors();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver registered in setupPages, so lift events no longer reach this
        // destroyed activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(liftReceiver);
    }
}
