/*
 * Shows a titled screen whose WebView loads a protocol page bundled in the app's assets. onCreate
 * runs the base setup, then sets the bar style and title, then starts the load.
 */
package com.torsano.oeshop.component.hiplay.activity;

import android.os.Bundle;
import android.webkit.WebView;

import butterknife.BindView;

import com.torsano.cbase.ui.ActionBarActivity;
import com.torsano.oeshop.R;
import com.torsano.oeshop.base.CommunityActivity;

public class ProtocolActivity extends CommunityActivity {
    @BindView(R.id.webview)
    WebView mWebview;

    @Override
    protected int resetFontScale() {
        // The layout id returned here is handed to the base class.
        return R.layout.activity_protocol;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initActionBar();
        loadProtocolPage();
    }

    private void loadProtocolPage() {
        mWebview.loadUrl(" file:///android_asset/protocol.html ");
    }

    private void initActionBar() {
        setBarStyle(ActionBarActivity.BarStyle.DEFAULT);
        setTitle(getString(R.string.signactivity_protocl_cotent));
    }

}
