/*
 * Keeps the host Application in a static field and wires up four broadcast receivers for device
 * binding, scanning, auth changes and door-open results. Three of them go through LocalBroadcasts,
 * which looks up its context via getContext, so the Application must be stored before any
 * registration. The open-door receiver is registered on the Application itself and also listens to
 * an access-control action. Receiver fields double as the registration state: bindDeviceReceiver
 * being non-null means all four are registered.
 */
package com.torsano.visitor;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

import com.torsano.visitor.receivers.AuthReceiver;
import com.torsano.visitor.receivers.BindDeviceReceiver;
import com.torsano.visitor.receivers.OpenDoorReceiver;
import com.torsano.visitor.receivers.ScanReceiver;
import com.torsano.visitor.util.LocalBroadcasts;

public class VisitorApp {

    private static Application application;

    private static BindDeviceReceiver bindDeviceReceiver; //绑定门禁设备接收器
    private static ScanReceiver scanReceiver; //搜索门禁设备接收器
    private static AuthReceiver authReceiver; //权限状态接收器
    private static OpenDoorReceiver openDoorReceiver; //开门结果接收器

    /**
     * The Application is stored first because registerReceivers resolves its context through
     * getApplication and getContext.
     */
    public static void init(Application application) {
        VisitorApp.application = application;
        registerReceivers();
    }

    public static Application getApplication() {
        return VisitorApp.application;
    }

    public static Context getContext() {
        return VisitorApp.application;
    }


    /**
     * Unlike init, this only swaps the stored Application and registers no receivers.
     */
    public static void setApplication(Application application) {
        VisitorApp.application = application;
    }

    public static void registerReceivers() {

        // This guard makes repeated calls register nothing more, so init can run more than once
        // without duplicating receivers.
        if (bindDeviceReceiver != null) return;

        /**
         * 绑定设备receiver
         */
        bindDeviceReceiver = new BindDeviceReceiver();
        IntentFilter bindDeviceFilter = new IntentFilter();
        bindDeviceFilter.addAction("com.torsano.visitor.binded.device_01_community");
        LocalBroadcasts.registerLocalReceiver(bindDeviceReceiver, bindDeviceFilter);

        scanReceiver = new ScanReceiver();
        IntentFilter scanFilter = new IntentFilter();
        scanFilter.addAction("com.torsano.visitor.scan.devices.result_01_community");
        LocalBroadcasts.registerLocalReceiver(scanReceiver,scanFilter);

        authReceiver = new AuthReceiver();
        IntentFilter authFilter = new IntentFilter();
        authFilter.addAction("com.torsano.visitor.auth.chg_01_community");
        authFilter.addAction("com.torsano.visitor.auth.timeout_01_community");
        authFilter.addAction("com.torsano.visitor.compute.auth.time_01_community");
        LocalBroadcasts.registerLocalReceiver(authReceiver,authFilter);

        // 开门结果通过Application注册，而不是LocalBroadcast
        openDoorReceiver = new OpenDoorReceiver();
        IntentFilter openDoorFilter = new IntentFilter();
        openDoorFilter.addAction("com.torsano.visitor.open.door.result_01_community");
        openDoorFilter.addAction("com.torsano.accesscontrol.action_open_result_01_community");
        // On API 33 and up, RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out of this
        // context-registered receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getApplication().registerReceiver(openDoorReceiver, openDoorFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            getApplication().registerReceiver(openDoorReceiver, openDoorFilter);
        }

    }

    public static void unregisterReceivers() {
        // Nothing happens when nothing was registered, so calling this twice is harmless.
        if (bindDeviceReceiver == null) return;
        LocalBroadcasts.unregisterLocalReceiver(bindDeviceReceiver);
        LocalBroadcasts.unregisterLocalReceiver(scanReceiver);
        LocalBroadcasts.unregisterLocalReceiver(authReceiver);
        // unregisterReceiver throws if the receiver is not registered on that context, for example
        // after setApplication swapped it, so the error is printed instead of aborting cleanup.
        try {
            getApplication().unregisterReceiver(openDoorReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Clearing the fields resets the state, so a later registerReceivers call registers a
        // fresh set.
        bindDeviceReceiver = null;
        scanReceiver = null;
        authReceiver =null;
        openDoorReceiver =null;
    }

}
