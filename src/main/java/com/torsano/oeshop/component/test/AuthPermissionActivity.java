/*
 * Opens the permission screen passed in the "permission" extra. Once the user returns, it starts
 * the service from the "target" extra and closes. From Android 8.0 it also needs the
 * draw-over-other-apps permission: without it, the overlay settings page for this package is
 * opened and the outcome is handled in onActivityResult.
 */
package com.torsano.oeshop.component.test;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

public class AuthPermissionActivity extends Activity {

    /**
     * Skips the onResume that follows onCreate, so the service start only runs when returning from
     * the launched screen.
     */
    private boolean firstResume = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent permission = getIntent().getParcelableExtra("permission");
        if (permission == null) {
            finish();
        } else {
            startActivity(permission);
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        if (!firstResume) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (Settings.canDrawOverlays(this)) {
                    Intent target = getIntent().getParcelableExtra("target");
                    startForegroundService(target);
                } else {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
                    startActivityForResult(intent, 111);
                    // Reset so the resume after the settings page is skipped. onActivityResult
                    // handles that return and finishes the activity whether or not permission was
                    // granted.
                    firstResume = true;
                    return;
                }
            } else {
                Intent target = getIntent().getParcelableExtra("target");
                startService(target);
            }
            finish();
        }
        firstResume = false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 111) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Settings.canDrawOverlays(this)) {
                Intent target = getIntent().getParcelableExtra("target");
                startForegroundService(target);
            }
            finish();
        }
    }
}
