/*
 * Shows a title-less screen with one image, found by resource name, and closes it with a fade
 * about 2000 ms after launch. Each intent delivered to the running instance cancels the pending
 * close and schedules a new one, so the window restarts. The activity also closes as soon as it is
 * paused, and the back key is ignored, so it leaves only by the timer or by losing the foreground.
 */
package com.torsano.visitor.ui.component.pass;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.ImageView;

import com.torsano.visitor.R;
import com.torsano.visitor.VisitorApp;

public class OpenDoorAnimActivity extends Activity{
    /**
     * Created in onCreate before the first close is posted; its queue is cleared in onNewIntent
     * and onDestroy, so a pending close never outlives the instance.
     */
    Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_open_door_anim);
        ImageView imageView = (ImageView) findViewById(R.id.iv_open_door_anim);
        imageView.setImageDrawable(loadDrawable("onekey_open_door"));
        handler=new Handler();
        scheduleFinish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        scheduleFinish();
    }

    /**
     * getIdentifier returns 0 for an unknown name, and getDrawable then throws; the exception is
     * printed and null is returned, which leaves the image view empty.
     */
    private static Drawable loadDrawable(String name) {
        Drawable d = null;
        try {
            Context context = VisitorApp.getContext();
            int id = context.getResources().getIdentifier(name, "mipmap", context.getPackageName());
            d = context.getResources().getDrawable(id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return d;
    }

    private void scheduleFinish() {
        if (handler != null) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    OpenDoorAnimActivity.this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    OpenDoorAnimActivity.this.finish();
                }
            }, 2000);
        }
    }

    @Override
    public void onPause() {
        finish();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {

    }
}
