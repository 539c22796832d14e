/*
 * Android receiver base that reads a PushMessage from the intent's pushData extra, parses its
 * action string as JSON on the RxJava io scheduler and hands the result to the subclass's
 * handleMessage. If the JSON has a typeC field, its int value is passed; otherwise handleMessage
 * gets -1 and null. Overriding getObserveScheduler chooses the thread handleMessage runs on.
 */
package com.talleno.pushlib.provide;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talleno.pushlib.model.PushMessage;

import rx.Observable;
import rx.Scheduler;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public abstract class OEPushReceiver extends BroadcastReceiver {

    private static final String TAG = OEPushReceiver.class.getSimpleName();

    /**
     * Called at most once per broadcast, and only when parsing succeeds.
     */
    public abstract void handleMessage(Context context, PushMessage message, int typeC, JsonObject jsObo);

    /**
     * handle subscribe thread; null keeps the default
     */
    public Scheduler getObserveScheduler(){
        return null;
    }

    @Override
    public void onReceive(final Context context, Intent intent) {
        Log.i(TAG, "onReceive in intent:"+intent.getAction().toString());
        final PushMessage message = (PushMessage) intent.getSerializableExtra("pushData");
        Observable<JsonObject> observable = Observable.just(message)//第一步初始化Observable
         .subscribeOn(Schedulers.io())
         .map(new Func1<PushMessage, JsonObject>() {
             @Override
             public JsonObject call(PushMessage message) {
                 Log.i(TAG, "onReceive Observable");
                 JsonParser jsonparer = new JsonParser();
                 // A null message, invalid JSON or a non-object value throws here, so the error
                 // callback runs instead of handleMessage.
                 return jsonparer.parse(message.getParam().getAction()).getAsJsonObject();
             }
         });

        Scheduler observerScheduler = getObserveScheduler();
        // Without observeOn, handleMessage runs on the same io thread that did the parsing.
        if (observerScheduler!=null){
            observable = observable.observeOn(observerScheduler);
        }

        Log.i(TAG, "onReceive 111");
        observable.subscribe(new Action1<JsonObject>() {
            @Override
            public void call(JsonObject jsObo) {
                Log.i(TAG, "onReceive Observable subscribe");
                if(jsObo.has("typeC")) {
                    int typeC = jsObo.get("typeC").getAsInt();
                    Log.i(TAG, "onReceive Observable subscribe typeC:"+typeC);
                    handleMessage(context, message, typeC, jsObo);
                } else {
                     handleMessage(context, message, -1, null);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // Errors are only printed; handleMessage is not called for that broadcast.
                throwable.printStackTrace();
            }
        });

    }
}
