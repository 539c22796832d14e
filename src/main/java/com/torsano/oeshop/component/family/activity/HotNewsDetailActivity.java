/*
 * Shows a hot news item by hosting a comment fragment for the headline id taken from the intent,
 * with a share button in the title bar. The "isToList" extra changes back handling: both the
 * title-bar back icon and the hardware back key then open the headline list screen and finish this
 * one. Sharing requires login; otherwise the login screen opens. The page title used for
 * statistics combines the caller's flag, this page's flag and the headline id.
 */
package com.torsano.oeshop.component.family.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import javax.inject.Inject;

import com.torsano.cbase.ui.ActionBarActivity;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.HeadlineApi;
import com.torsano.oeshop.base.CommunityActivity;
import com.torsano.oeshop.common.tools.statistic.Flag;
import com.torsano.oeshop.common.widgets.ShareDialog;
import com.torsano.oeshop.component.account.activity.LogonActivity;
import com.torsano.oeshop.component.family.fragment.NewsCommentFragment;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.statistics.reporting.StatisticReporter;

/**
 * 资讯页面
 */

public class HotNewsDetailActivity extends CommunityActivity {

    /**
     * Read once in onCreate; Bundle.getInt returns 0 when the "headlineId" key is absent.
     */
    private int headlineId;

    private boolean openedFromList = false;

    @Inject
    AppPreferences userAccount;

    @Inject
    HeadlineApi hotNewsApi;

    @Override
    protected int resetFontScale() {
        return R.layout.activity_news_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getAppComponent().inject(this);
        setBarStyle(ActionBarActivity.BarStyle.DEFAULT);
        headlineId = getHeadlineId();

        // Defaults to false, so a plain launch keeps the normal back behaviour.
        openedFromList = getIntent().getBooleanExtra("isToList", false);
        if (openedFromList) {
            getBackIcon().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(CommunityHeadLineActivity.class);
                    finish();
                }
            });
        }
        addRightImage(R.mipmap.ic_share, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A logged-out user is sent to login, and no share dialog is created.
                if (!userAccount.isLogined()) {
                    startActivity(LogonActivity.class);
                    return;
                }
                ShareDialog.createDialog(HotNewsDetailActivity.this, ShareDialog.ShareType.INVITE_CODE,
                        ShareDialog.ShareLocation.HOT_NEWS, "" + headlineId).show();
            }
        });
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // replace swaps out whatever fragment the container holds, so the container keeps a single
        // comment fragment.
        ft.replace(R.id.fl_news_container, NewsCommentFragment.newInstance(6, headlineId));
        ft.commit();
    }

    public int getHeadlineId() {
        Bundle extras = getIntent().getExtras();
        return extras.getInt("headlineId");
    }

    @Override
    public StatisticReporter.FlagRankable getPageFlag() {
        return Flag.LABEL_HOT_NEWS;
    }

    @Override
    public String getPageTitle() {
        StatisticReporter.FlagRankable flagRankable = getStatisticFlag();
        // For example, a caller flag "home", a page flag "news" and id 42 give "home_news_42";
        // with no caller flag the result is "news_42".
        StringBuffer flag = new StringBuffer();
        if (flagRankable != null) {
            flag.append(flagRankable.getFlag());
            flag.append("_");
        }
        // Reads the id from the intent again rather than from the headlineId field.
        flag.append(getPageFlag().getFlag()).append("_").append(String.valueOf(getHeadlineId()));
        return flag.toString();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // After finishing, the key event still reaches super, so the default back handling
                // runs as well.
                if (openedFromList) {
                    startActivity(CommunityHeadLineActivity.class);
                    finish();
                }
                break;
        }
        return super.onKeyDown(keyCode, event);
    }
}
