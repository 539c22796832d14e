/*
 * Bound service that hands out a LockScreenServiceStub binder for triggering door opening from the
 * lock screen. setLockEnabled starts the access services, then sends an intent scoped to this
 * package with execute_type 1 and from_lock true. On Android O and above it uses
 * startForegroundService. The lockSwith argument is only logged, and reportEvent has an empty
 * body.
 */
package com.torsano.oeshop.component.lockscreen;

import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.torsano.oeshop.LockScreenService.LockScreenServiceStub;
import com.torsano.oeshop.data.AccessServiceLauncher;

public class LockScreenService extends Service{

    private LockScreenServiceStub binder = new LockScreenServiceStub() {
        @Override
        public void setLockEnabled(boolean lockSwith) throws RemoteException {
            Log.d("Winter.H", "initOpenDoorService  开门了 LockScreenService ");
            Log.d("Winter.H", "lockSwith==" + lockSwith);
            AccessServiceLauncher.initServices(LockScreenService.this);
            Intent i = new Intent("com.torsano.accesscontrol.action.DIRE_EXECUTE");
            i.putExtra("execute_type", 1);
            i.putExtra("from_lock", true);
            // Restricting the action to this package keeps the intent from resolving to another
            // app.
            i.setPackage(getPackageName());
            // From O on, a service started this way has to call startForeground soon after it
            // starts, so the receiving service carries that duty.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(i);
            }else {
                startService(i);
            }
        }

        @Override
        public void reportEvent(int eventType, long eventTs, boolean foreGround, float memPercent,
                                double battery, String topActivity) throws RemoteException {

        }
    };


    @Override
    public IBinder onBind(Intent intent) {
        // Each bind returns the same binder instance held in the field.
        return binder;
    }
}
