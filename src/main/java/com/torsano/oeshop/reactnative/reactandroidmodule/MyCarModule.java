/*
 * Lets React Native screens read and store the current licence plate and hand results back to
 * native car screens. Each method first checks for a current activity, and returns or calls back
 * empty when there is none. setCurrentPlate writes through LoadCarnoHeapler, while getCurrentPlate
 * and finishBackToRent read UserSession. The two finish methods set RESULT_OK with a plate extra
 * and close the current activity, so an activity waiting on its result receives the plate.
 */
package com.torsano.oeshop.reactnative.reactandroidmodule;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.torsano.oeshop.common.tools.LoadCarnoHeapler;
import com.torsano.oeshop.component.car.activity.ParkRentActivity;
import com.torsano.oeshop.session.UserSession;

public class MyCarModule extends ReactContextBaseJavaModule {

    private static final String TAG = "MyCarModule";
    private static final String EXTRAS_PLATE = "plate";

    public MyCarModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "MyCarModule";
    }

    @ReactMethod
    public void setCurrentPlate(String plate) {
        if (getCurrentActivity() == null) {
            return;
        }
        Log.d(TAG, "setCurrentPlate: " + plate);
        // The plate is stored as given, with no format check here.
        LoadCarnoHeapler.saveCurPlate(getCurrentActivity(), plate);
    }

    @ReactMethod
    public void getCurrentPlate(Callback successCallback) {
        if (getCurrentActivity() == null) {
            // The callback is invoked with no arguments, so JavaScript still gets its reply, only
            // without a plate.
            successCallback.invoke();
            return;
        }
        String plate = UserSession.getInstance(getCurrentActivity()).getCarPlate();
        Log.d(TAG, "getCurrentPlate: " + plate);
        successCallback.invoke(plate);
    }

    @ReactMethod
    public void startRentActivity() {
        if (getCurrentActivity() == null) {
            return;
        }
        // Opens ParkRentActivity on top of the current screen, without waiting for a result.
        getCurrentActivity().startActivity(new Intent(getCurrentActivity(), ParkRentActivity.class));
    }

    @ReactMethod
    public void finishBackToRent() {
        if (getCurrentActivity() == null) {
            return;
        }
        Intent intent = new Intent();
        // Returns the session's plate under the key "value", while addPlateSuccess uses "plate",
        // so the receiver must read the key matching the method that finished.
        intent.putExtra("value", UserSession.getInstance(getCurrentActivity()).getCarPlate());
        getCurrentActivity().setResult(Activity.RESULT_OK, intent);
        getCurrentActivity().finish();
    }

    @ReactMethod
    public void addPlateSuccess(String plate) {
        if (getCurrentActivity() == null) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra(EXTRAS_PLATE, plate);
        getCurrentActivity().setResult(Activity.RESULT_OK, intent);
        getCurrentActivity().finish();
    }

}
