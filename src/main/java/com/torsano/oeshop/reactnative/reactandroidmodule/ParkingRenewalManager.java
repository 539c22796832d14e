/*
 * Lets JavaScript hand a parking renewal order to the native payment flow by opening
 * LifePayListActivity in its carRenew mode.
 */
package com.torsano.oeshop.reactnative.reactandroidmodule;

import android.content.Intent;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.torsano.oeshop.reactnative.reactactivity.LifePayListActivity;

public class ParkingRenewalManager extends ReactContextBaseJavaModule {

    public ParkingRenewalManager(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "ParkingRenewalManager";
    }

    @ReactMethod
    public void jumpToPay(String orderNo, String amount){
        // Without a current activity the call is dropped silently; orderNo and amount stay strings
        // exactly as JavaScript sent them.
        if (getCurrentActivity() != null){
            Intent intent = new Intent(getCurrentActivity(), LifePayListActivity.class);
            intent.putExtra("keyPage","carRenew");
            intent.putExtra("orderNo",orderNo);
            intent.putExtra("amount",amount);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getCurrentActivity().startActivity(intent);
        }
    }
}
