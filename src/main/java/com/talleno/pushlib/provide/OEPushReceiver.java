package com.talleno.pushlib.provide;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talleno.pushlib.model.PushMessage;

import h.a_2;
import h.c.b_2;
import h.c.f_2;
import h.g.d_2;

public abstract class OEPushReceiver extends BroadcastReceiver {

    private static final String TAG = OEPushReceiver.class.getSimpleName();

    public abstract void handleMessage(Context context, PushMessage message, int typeC, JsonObject jsObo);

    /**
     * handle subscribe thread; null keeps the default
     */
    public h.d_2 getObserveScheduler(){
        return null;
    }

    @Override
    public void onReceive(final Context context, Intent intent) {
        Log.i(TAG, "onReceive in intent:"+intent.getAction().toString());
        final PushMessage message = (PushMessage) intent.getSerializableExtra("pushData");
        a_2<JsonObject> observable = a_2.b(message)//第一步初始化Observable
         .b(d_2.c())
         .c(new f_2<PushMessage, JsonObject>() {
             @Override
             public JsonObject call(PushMessage message) {
                 Log.i(TAG, "onReceive Observable");
                 JsonParser jsonparer = new JsonParser();
                 JsonObject jsObo = (JsonObject) jsonparer.parse(message.getParam().getAction()).getAsJsonObject();
                 return jsObo;
             }
         });

        h.d_2 observerScheduler = getObserveScheduler();
        if (observerScheduler!=null){
            observable = observable.a(observerScheduler);
        }

        Log.i(TAG, "onReceive 111");
        observable.a(new b_2<JsonObject>() {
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
        }, new b_2<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                throwable.printStackTrace();
            }
        });

    }
}
