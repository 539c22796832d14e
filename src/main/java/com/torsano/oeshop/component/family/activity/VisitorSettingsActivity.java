/*
 * Hosts the talkback settings fragment and adds an illustrate text button to the action bar, which
 * opens an explanatory web page in CommWebviewActivity. onCreate injects dependencies, sets the
 * default bar style, adds the fragment only on a fresh start and then attaches the button
 * listener.
 */
package com.torsano.oeshop.component.family.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.torsano.cbase.ui.ActionBarActivity;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.base.CommunityActivity;
import com.torsano.oeshop.component.family.fragment.TalkbackSettingFragment;
import com.torsano.oeshop.component.shop.activity.CommWebviewActivity;
import com.torsano.oeshop.models.WebviewEntity;

public class VisitorSettingsActivity extends CommunityActivity {
    public View.OnClickListener illustrateClickListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getAppComponent().inject(this);
        setBarStyle(ActionBarActivity.BarStyle.DEFAULT);
        // On recreation the fragment manager restores the fragment already in fragment_container,
        // so adding it again would stack a second copy.
        if (savedInstanceState == null) {
            showTalkbackSetting();
        }
        addRightText(R.string.illustrate, getIllustrateListener());
    }

    public void showTalkbackSetting() {
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_container, new TalkbackSettingFragment())
                .commit();
    }

    /**
     * Builds the listener once and keeps it in illustrateClickListener, so later calls return the
     * same instance.
     */
    private View.OnClickListener getIllustrateListener(){
        if (illustrateClickListener == null){
            illustrateClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The page title and address reach the web view screen as a WebviewEntity
                    // under the "comm_key" extra.
                    WebviewEntity entity = new WebviewEntity();
                    entity.setTitle(getString(R.string.illustrate));
                    entity.setUrl("https://statics.app-host.example/public/explain_new.html");
                    Intent intent = new Intent(VisitorSettingsActivity.this, CommWebviewActivity.class);
                    intent.putExtra("comm_key", entity);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            };
        }
        return illustrateClickListener;
    }

    @Override
    protected int resetFontScale() {
        return R.layout.activity_visitor_settings;
    }
}
