/*
 * Sets up a three-tab visitor pass screen on TabBaseActivity (door password, network door pass,
 * car pass) that opens on the tab given by the "type" intent extra. A static reference to the live
 * instance is kept between onCreate and onDestroy, so outside code can call forwardToDoorFragment,
 * which hands a remote door opening result to the network door pass page if it is showing.
 */
package com.torsano.oeshop.component.family.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.torsano.oeshop.R;
import com.torsano.oeshop.common.tools.statistic.Flag;
import com.torsano.oeshop.component.family.fragment.CarVisitorPassFragment;
import com.torsano.oeshop.models.WebviewEntity;
import com.torsano.oeshop.reactnative.reactactivity.DoorPasswordViewFragment;
import com.torsano.oeshop.reactnative.reactactivity.DoorVisitorPassNewFragment;
import com.torsano.statistics.reporting.StatisticReporter;

import java.util.ArrayList;
import java.util.List;

public class VisitorPassActivity extends TabBaseActivity {
    public static VisitorPassActivity instance;
    public View.OnClickListener illustrateListener;
    private int initialType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        //初始化标题栏
        addRightText(R.string.me_title_activity_settings, getIllustrateListener());

        List<TabItem> tabItems = new ArrayList<>();
        Fragment carPassFragment = new CarVisitorPassFragment();
        Fragment doorPassNetFragment = new DoorVisitorPassNewFragment();
        Fragment passwordOpenDoor = new DoorPasswordViewFragment();
        tabItems.add(new TabItem(getString(R.string.password_open_door), passwordOpenDoor));
        tabItems.add(new TabItem(getString(R.string.visitor_tab_net), doorPassNetFragment));
        // Marking the car tab, at index 2, as loaded stops TabBaseActivity from opening the light
        // screen dialog when it is entered.
        TabItem item = new TabItem(getString(R.string.visitor_tab_car), carPassFragment);
        item.setLoaded(true);
        tabItems.add(item);
        // A limit of 2 with three pages keeps every page within range of the current one, so all
        // three stay alive while switching.
        mVpPagers.setOffscreenPageLimit(2);
        initTabs(tabItems);
        initialType = getIntent().getIntExtra("type", 0);
        // Without the extra the screen opens on tab 0; none of these tabs need house
        // authorization, so any index is accepted.
        setCurrentTab(initialType, false);
    }

    @Override
    public StatisticReporter.FlagRankable getPageFlag() {
        // When the extra exists both reads match and the visitor label is reported; when it is
        // absent, initialType is 0 but this read defaults to 1, so the car label is reported.
        if(initialType == getIntent().getIntExtra("type", 1)){
            return Flag.LABEL_VISITOR;
        }else {
            return Flag.LABEL_VISITOR_CAR;
        }
    }

    private View.OnClickListener getIllustrateListener() {
        // Created once and reused; it opens the settings screen with a WebviewEntity carrying the
        // explanation page's title and address.
        if (illustrateListener == null) {
            illustrateListener = new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(VisitorPassActivity.this, VisitorSettingsActivity.class);
                    WebviewEntity entity = new WebviewEntity();
                    entity.setTitle(getString(R.string.illustrate));
                    entity.setUrl("https://static.example/public/explain.html");
                    intent.putExtra("comm_key", entity);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            };
        }
        return illustrateListener;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        instance = null;
    }

    public void forwardToDoorFragment(Bundle bundle) {
        Fragment fragment = getCurrentFragment();
        // Results arriving while another tab is showing are ignored.
        if (fragment instanceof DoorVisitorPassNewFragment) {
            ((DoorVisitorPassNewFragment) fragment).onRemoteOpenDoorSucceed(bundle);
        }
    }
}
