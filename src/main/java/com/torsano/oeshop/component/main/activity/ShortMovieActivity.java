/*
 * Hosts the video SDK's BCHomeFragment in the short_movie container of the layout that
 * resetFontScale supplies; backClick closes the screen.
 */
package com.torsano.oeshop.component.main.activity;

import android.os.Bundle;
import android.view.View;

import com.ex.videosdk.ui.BCHomeFragment;
import com.torsano.oeshop.R;
import com.torsano.oeshop.base.CommunityActivity;

/**
 * 短视频
 */

public class ShortMovieActivity extends CommunityActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a fresh start adds the fragment; after recreation the FragmentManager restores the
        // existing one, and adding again would stack a duplicate.
        if (savedInstanceState == null) {
            initFragment();
        }
    }

    private void initFragment() {
        BCHomeFragment bcHomeFragment = BCHomeFragment.newInstance();
        getSupportFragmentManager().beginTransaction().add(R.id.short_movie, bcHomeFragment).commit();
    }

    public void backClick(View view) {
        finish();
    }

    @Override
    protected int resetFontScale() {
        return R.layout.activity_short_movie;
    }
}
