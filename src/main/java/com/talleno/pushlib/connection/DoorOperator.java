/*
 * Sends door-opening requests through an injected DoorApi and reports each result to a
 * caller-supplied DoorCallback. Each public method fills an OperateDoor model and calls one
 * DoorApi endpoint on an RxJava io scheduler. The reply is then mapped: code "200" goes to
 * onSuccess, "432" to onDenied, and any other code, a null reply or a thrown error goes to
 * onFailure. The constructor's inject call has to fill the manager field before either method
 * runs, because both methods use it.
 */
package com.talleno.pushlib.connection;

import android.content.Context;

import com.talleno.pushlib.di.PushComponentHolder;
import com.talleno.pushlib.api.DoorApi;
import com.talleno.pushlib.model.OperateDoor;
import com.torsano.cbase.http.BaseResponse;

import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class DoorOperator {
    private Context context;

    /**
     * Package-private so the members injector can assign it; it is null until injection runs.
     */
    DoorApi manager;

    public DoorOperator(Context context){
        this.context = context;
        PushComponentHolder.get(context).inject(this);
    }

    /**
     * Callbacks run on an io-scheduler thread, not the main thread, so a listener that touches UI
     * must switch threads itself.
     */
    public interface DoorCallback{
        void onSuccess();

        void onFailure();

        void onDenied();
    }

    /**
     * 开门
     */
    public void openDoor(String communityId, int openType, String callId, final DoorCallback callback){
        OperateDoor operateDoor = new OperateDoor();
        operateDoor.setCallId(callId);
        // The device type is always 1 here; openDoorByUser leaves it unset.
        operateDoor.setDeviceType(1);
        operateDoor.setOpenType(openType);
        operateDoor.setXid(communityId);
        // The subscription is not kept, so the request cannot be cancelled. The callback fires
        // even after the caller has gone away.
        manager.openDoor(operateDoor)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Action1<BaseResponse>() {
                    @Override
                    public void call(BaseResponse baseResponse) {
                        // A null callback is allowed and the result is simply dropped.
                        if(callback != null){
                            if(baseResponse != null && "200".equals(baseResponse.getCode())){
                                callback.onSuccess();
                            } else if(baseResponse != null && "432".equals(baseResponse.getCode())){
                                callback.onDenied();
                            }else{
                                callback.onFailure();
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        if(callback != null){
                            callback.onFailure();
                        }
                    }
                });
    }

    /**
     * 开门
     */
    public void openDoorByUser(String communityId, String userId, int operator, String callId, final DoorCallback callback){
        // Unlike openDoor, this sends operator and userId, with no device type or open type, and
        // it calls the operateDoor endpoint.
        OperateDoor operateDoor = new OperateDoor();
        operateDoor.setCallId(callId);
        operateDoor.setOperator(operator);
        operateDoor.setUserId(userId);
        operateDoor.setXid(communityId);
        manager.operateDoor(operateDoor)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Action1<BaseResponse>() {
                    @Override
                    public void call(BaseResponse baseResponse) {
                        if(callback != null){
                            if(baseResponse != null && "200".equals(baseResponse.getCode())){
                                callback.onSuccess();
                            } else if(baseResponse != null && "432".equals(baseResponse.getCode())){
                                callback.onDenied();
                            }else{
                                callback.onFailure();
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        if(callback != null){
                            callback.onFailure();
                        }
                    }
                });
    }
}
