/*
 * Declares a two-call Binder interface and the stub that turns incoming transactions into those
 * calls. Code 1 unmarshals reportEvent and code 2 unmarshals setLockEnabled, each after checking
 * the interface descriptor. Other codes, apart from the descriptor query, go to Binder's default
 * handling. Callers must write arguments in the same order and with the same descriptor.
 */
package com.torsano.oeshop;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface LockScreenService extends IInterface {
    void setLockEnabled(boolean wait) throws RemoteException;

    void reportEvent(int eventId, long timestamp, boolean enabled, float percent,
                     double distance, String adshopId) throws RemoteException;

    abstract class LockScreenServiceStub extends Binder implements LockScreenService{
        /**
         * attachInterface lets queryLocalInterface return this object for callers in the same
         * process.
         */
        public LockScreenServiceStub() {
            this.attachInterface(this, "com.torsano.oeshop.ILockScreenService");
        }

        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString("com.torsano.oeshop.ILockScreenService");
                    return true;
                }
                case 1: {
                    data.enforceInterface("com.torsano.oeshop.ILockScreenService");
                    int eventId = data.readInt();
                    long timestamp = data.readLong();
                    // Booleans travel as ints, so any nonzero value reads as true.
                    boolean enabled = data.readInt() != 0;
                    float percent = data.readFloat();
                    double distance = data.readDouble();
                    String adshopId = data.readString();
                    this.reportEvent(eventId, timestamp, enabled, percent, distance, adshopId);
                    reply.writeNoException();
                    return true;
                }
                // setLockEnabled is code 2 even though it is declared first in the interface.
                case 2: {
                    data.enforceInterface("com.torsano.oeshop.ILockScreenService");
                    boolean wait = data.readInt() != 0;
                    this.setLockEnabled(wait);
                    reply.writeNoException();
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }
    }
}
