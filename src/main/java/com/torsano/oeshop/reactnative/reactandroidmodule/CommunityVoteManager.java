/*
 * Bridge module for community voting: it tells JS whether the user holds an owner-type house in
 * the current unit, opens the house authentication screen, and forwards generic network requests.
 * mDataManager and mHouseDao are filled in by the App component's inject call.
 */
package com.torsano.oeshop.reactnative.reactandroidmodule;

import android.content.Intent;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.torsano.greendao.House;
import com.torsano.oeshop.App;
import com.torsano.oeshop.dao.HouseDao;
import com.torsano.oeshop.component.auth.activity.AuthSelectAddrActivity;
import com.torsano.oeshop.data.AppPreferences;

import java.util.List;

public class CommunityVoteManager extends ReactContextBaseJavaModule {
    AppPreferences mDataManager;
    HouseDao mHouseDao;
    public CommunityVoteManager(ReactApplicationContext reactContext) {
        super(reactContext);
        App.getAppComponent().inject(this);
    }


    /**
     *  是否是业主
     *  @param arrays,callback
     */
    @ReactMethod
    public void isOwnerIdentifier(ReadableMap arrays,Callback callback) {
        // Houses are read for the stored unit id, and a house of type 2 counts as owned.
        List<House> houses = mHouseDao.queryHouses(mDataManager.getUnitId(), true);
        boolean isOwner = false;
        for (House house:houses){
            if (house.getType() == 2){
                isOwner = true;
                break;
            }
        }
        // The first argument is always "1"; the second is "1" for owner and "0" otherwise.
        if (isOwner){
            callback.invoke("1","1");
        }else {
            callback.invoke("1","0");
        }
    }

    @ReactMethod
    public void jumpToAuthHouse(){
        Intent intent = new Intent(getCurrentActivity(), AuthSelectAddrActivity.class);
        getCurrentActivity().startActivity(intent);
    }


    @Override
    public String getName() {
        return "CommunityVoteManager";
    }

   @ReactMethod
    public void request(ReadableMap data, Callback response) {
        // Each call builds a new NetworkManager, which handles the request and the callback.
        new NetworkManager(getReactApplicationContext()).request(data, response);
    }
}
