/*
 * Registers this app's native views and modules with React Native. createViewManagers returns the
 * barcode and web view managers. createNativeModules builds eighteen native modules, each
 * constructed with the same ReactApplicationContext it receives. Both methods build a fresh list
 * on every call, so no module or view manager is shared between calls.
 */
package com.torsano.oeshop.reactnative.reactandroidmodule;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.torsano.oeshop.reactnative.widget.ReactBarcodeManager;
import com.torsano.oeshop.reactnative.widget.ReactWebViewManager;

import java.util.ArrayList;
import java.util.List;

public class ReactModulePackage implements ReactPackage {

    @Override
    public List<ViewManager> createViewManagers(
        ReactApplicationContext reactContext) {
        // A new ArrayList is built on each call, so a caller that changes the returned list does
        // not affect later results.
        List<ViewManager> list = new ArrayList<>();
        list.add(new ReactBarcodeManager());
        list.add(new ReactWebViewManager());
        return list;
    }

    @Override
    public List<NativeModule> createNativeModules(
        ReactApplicationContext reactContext) {
        // Modules are added in a fixed order. Adding a module means adding one line here that
        // passes the context to its constructor, like the others.
        List<NativeModule> list = new ArrayList<>();
        list.add(new NetworkManager(reactContext));
        list.add(new RTModule(reactContext));
        list.add(new SmartHomeManager(reactContext));
        list.add(new ZenlavexManager(reactContext));
        list.add(new FeibeeManager(reactContext));
        list.add(new CameraXMManager(reactContext));
        list.add(new GWellManager(reactContext));
        list.add(new UnionPayManager(reactContext));
        list.add(new CommunityVoteManager(reactContext));
        list.add(new CPExportMessageToReact(reactContext));
        list.add(new AIoTWifIManager(reactContext));
        list.add(new AIoTManager(reactContext));
        list.add(new CatEyeWifiManager(reactContext));
        list.add(new CatEyeXMManager(reactContext));
        //停车续费
        list.add(new ParkingRenewalManager(reactContext));
        //消息中心消息推送模块
        list.add(new MessageCenterManager(reactContext));
        //我的车
        list.add(new MyCarModule(reactContext));
        list.add(new ImageUpload(reactContext));
        return list;
    }
}
