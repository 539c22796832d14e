/*
 * Hosts an InterAdvertFragment for a lottery, behind a login check. If the "NEED_LOGIN" extra is
 * true or absent and the user is not logged in, it opens LogonActivity and closes. Otherwise it
 * builds the fragment from the intent extras, and the fragment sets the title and right-side
 * actions through a ToolbarController. A new intent rebuilds the fragment, and back presses go to
 * the fragment first.
 */
package com.torsano.oeshop.component.lottery.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.torsano.oeshop.R;
import com.torsano.oeshop.component.account.activity.LogonActivity;
import com.torsano.oeshop.component.lottery.BaseLotterActivity;
import com.torsano.oeshop.component.main.fragment.InterAdvertFragment;
import com.torsano.oeshop.session.UserSession;

public class LotteryDetailActivity extends BaseLotterActivity {

    private InterAdvertFragment advertFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing NEED_LOGIN counts as true, so login is required unless a caller passes false.
        if (getIntent().getBooleanExtra("NEED_LOGIN", true) && !UserSession.getInstance(this).isLoggedIn()) {
            startActivity(new Intent(this, LogonActivity.class));
            finish();
        } else {
            setupFragment();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // The fragment is rebuilt from the new intent without repeating the login check.
        setupFragment();
    }

    private void setupFragment() {
        // A fresh fragment is made each time; the replace below swaps out any earlier one.
        this.advertFragment = new InterAdvertFragment();

        Bundle bundle = getIntent().getExtras();
        // Extras may be absent; an empty bundle keeps the fragment's arguments non-null.
        if (bundle == null) {
            bundle = new Bundle();
        }
        advertFragment.setArguments(bundle);
        advertFragment.setToolbarController(new InterAdvertFragment.ToolbarController() {
            @Override
            public void updateUrlTitle(String url, String title) {
                LotteryDetailActivity.this.setTitle2(title);
            }

            @Override
            public void addIconAction(int resId, View.OnClickListener clicker) {
                LotteryDetailActivity.this.addRightImage(resId, clicker);
            }

            @Override
            public void addTextAction(int resId, View.OnClickListener clicker) {
                LotteryDetailActivity.this.addRightText(resId, clicker);
            }

            @Override
            public void clearActions() {
                LotteryDetailActivity.this.clearRightViews();
            }
        });
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_fragment_container, advertFragment)
                .commit();
    }

    @Override
    public void onBackPressed() {
        // The activity finishes only when handleBack returns true; otherwise the press stays with
        // the fragment.
        if (advertFragment.handleBack()) {
            finish();
        }
    }

    @Override
    protected int resetFontScale() {
        return R.layout.activity_lottery_detail;
    }

}
