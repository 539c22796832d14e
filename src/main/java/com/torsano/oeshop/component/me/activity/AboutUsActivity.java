/*
 * Shows the installed app's version name, prefixed with "V", under a fixed title. The version
 * comes from PackageManager at creation time.
 */
package com.torsano.oeshop.component.me.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import com.torsano.oeshop.R;
import com.torsano.oeshop.base.CommunityActivity;

/**
 * 关于我们: 显示应用版本.
 */
public class AboutUsActivity extends CommunityActivity {

    @Override
    protected int resetFontScale() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle2("关于我们");
        TextView version = (TextView) findViewById(R.id.tv_about_version);
        try {
            // For example, a versionName of 2.3.1 is shown as V2.3.1.
            version.setText("V" + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // If the lookup throws, the text view keeps whatever the layout gave it and only the
            // stack trace is printed.
            e.printStackTrace();
        }
    }
}
