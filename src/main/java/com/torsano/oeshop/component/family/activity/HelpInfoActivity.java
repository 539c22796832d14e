/*
 * Shows a help page from the server in a WebView, chosen by the integer "type" extra. onCreate
 * maps the type to a page path under the app host URL and to a title string, then sets the title.
 * loadHelpUrl sets up the WebView, sends load progress to the window progress bar and shows the
 * retry layout when loading fails. Back moves through the WebView's history before leaving the
 * screen.
 */
package com.torsano.oeshop.component.family.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.torsano.cbase.ui.ActionBarActivity;
import com.torsano.config.AppConfig;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.base.CommunityActivity;

/**
 * html容器，用于显示help的内容
 */

public class HelpInfoActivity extends CommunityActivity {
    @BindView(R.id.wb_help_info)
    WebView mWbPager;
    @BindView(R.id.rl_error)
    RelativeLayout mRetryLayout;
    public static String EXTRA_TYPE = "type";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before super.onCreate sets the content view; this one
        // enables the progress bar that onProgressChanged updates.
        getWindow().requestFeature(Window.FEATURE_PROGRESS);
        super.onCreate(savedInstanceState);
        App.getAppComponent().inject(this);
        setBarStyle(ActionBarActivity.BarStyle.DEFAULT);

        Intent intent = getIntent();
        // If the extra is missing, the type defaults to 2, the common questions page.
        int helpType = intent.getIntExtra(EXTRA_TYPE, 2);
        String helpUrl = null;
        int titleResId = -1;
        // Types 0 to 4 each pick one page path and title; for example, type 3 loads the family
        // member authentication page.
        switch (helpType) {
            case 0:
                // 关于语音视频帮助
                helpUrl = AppConfig.getAppHostUrl() + "/help/home/viewTalk.html";
                titleResId = R.string.help_about_video;
                break;
            case 1:
                // 关于门禁帮助
                helpUrl = AppConfig.getAppHostUrl() + "/help/home/andoridDoor.html";
                titleResId = R.string.help_about_door;
                break;
            case 2:
                // 常见问题
                helpUrl = AppConfig.getAppHostUrl() + "/help/home/question.html";
                titleResId = R.string.help_common_question;
                break;
            case 3:
                // 家庭成员认证
                helpUrl = AppConfig.getAppHostUrl() + "/help/home/houseApprove.html";
                titleResId = R.string.help_family_auth;
                break;
            case 4:
                // 关于梯控帮助
                helpUrl = AppConfig.getAppHostUrl() + "/help/home/ladderControl.html";
                titleResId = R.string.help_lift;
                break;

        }
        titleView.setText(titleResId);
        loadHelpUrl(helpUrl);
    }

    private void loadHelpUrl(String helpUrl) {
        final Activity activity = this;
        WebSettings settings = mWbPager.getSettings();
        // A wide viewport with overview mode fits the page to the screen width; pinch zoom stays
        // enabled while the on-screen zoom buttons are hidden.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(false);
        settings.setSupportZoom(true);
        settings.setJavaScriptEnabled(true);

        mWbPager.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The WebView reports progress from 0 to 100, while Activity.setProgress expects 0
                // to 10000, so 50 percent becomes 5000.
                activity.setProgress(newProgress * 100);
            }
        });

        mWbPager.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                if (mRetryLayout != null) {
                    mRetryLayout.setVisibility(View.VISIBLE);
                    // bringToFront raises the retry layout above its siblings, including the
                    // WebView, within the same parent.
                    mRetryLayout.bringToFront();
                }
            }
        });

        mWbPager.loadUrl(helpUrl);

    }

    @Override
    protected int resetFontScale() {
        return R.layout.activity_help_info;
    }

    @Override
    public void onBackPressed() {
        // Back first steps back through pages the user followed inside the WebView, and only
        // closes the screen when there is no history left.
        if (mWbPager.canGoBack()) {
            mWbPager.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
