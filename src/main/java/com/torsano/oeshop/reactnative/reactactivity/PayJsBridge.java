/*
 * Receives a payment result from JavaScript in a WebView through one bridge method and navigates
 * from it: success reopens MainActivity with a from_payment extra, failure finishes the hosting
 * activity.
 */
package com.torsano.oeshop.reactnative.reactactivity;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.torsano.oeshop.component.main.activity.MainActivity;

public class PayJsBridge {

    private Activity activity;
    public PayJsBridge(Activity activity){
         this.activity=activity;
    }

    @JavascriptInterface
    public void ruifengPayResult(boolean isSuccess,String payData) {
        Log.d("androidToJs", "success " + isSuccess);
        if (isSuccess) {
            //跳转到主页
            Intent intent = new Intent(activity, MainActivity.class);
            intent.putExtra("from_payment",true);
            // Removes the activities stacked above an existing MainActivity in the task, so the
            // payment screens are closed rather than left behind it.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
        } else {
            activity.finish();
        }
    }
}
