/*
 * Turns a push event code into an in-app broadcast and a service start that wake the call handling
 * side of the app. Both rouseLinphone overloads send code 4517 to sendLinphoneCall and codes 4532
 * or 4529 to sendDoorCall, and they ignore any other code. Each sender does nothing while the
 * stored login value is empty. Otherwise it broadcasts the CALL action and starts the PUSH
 * service, both limited to this app's package. isCallExpired compares the event string's trailing
 * timestamp with the current clock.
 */
package com.brivirix.android.push;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.torsano.cbase.di.PreferenceStore;
import com.brivirix.android.push.bean.RouseModel;

public class PushHelper {

    /**
     * 接收到第三方推送1
     * 唤醒linphone：当userID为空时不拉起linphone
     */
    public static void rouseLinphone(Context context, RouseModel pushModel, String eventType) {
        // The code comes from the model's typeC, while eventType is forwarded untouched and ends
        // up as the broadcast's content extra.
        int event =  pushModel.getTypeC();
        Log.d("PushHelper", "rouseLinphone: "+event);
        if (event == 4517) {
            sendLinphoneCall(context,  pushModel.getTypeC(), eventType);
        } else if ( pushModel.getTypeC() == 4532 || pushModel.getTypeC() == 4529) {
            sendDoorCall(context,  pushModel.getTypeC(), eventType);
        }
    }

    /**
     * 接收到第三方推送2
     * 唤醒linphone：当userID为空时不拉起linphone
     */
    public static void rouseLinphone(Context context, int event, String eventType) {
        // Uses the same routing as the RouseModel overload, for callers that already hold the
        // numeric code.
        Log.d("PushHelper", "rouseLinphone: "+event);
        if (event == 4517) {
            sendLinphoneCall(context, event, eventType);
        }else if(event==4532||event==4529) {
            sendDoorCall(context,event,eventType);
        }
    }

    /**
     * 拉起linphone广播
     */
    public static void sendLinphoneCall(Context context, int event, String eventType) {
        // This check repeats the router's, so a direct call with any code other than 4517 does
        // nothing.
        if (event == 4517) {//来电推送
            final String userId = PreferenceStore.getInstance(context).getDefaultString();
            if (!TextUtils.isEmpty(userId)) {
                Log.i("haha", "rouse linephone");
                Intent call = new Intent("com.torsano.oeshop.push.third.CALL");
                call.putExtra("content", eventType);
                // setPackage makes the broadcast explicit, so only receivers inside this app get
                // it.
                call.setPackage(context.getPackageName());
                context.sendBroadcast(call);

                Intent mIntent = new Intent("com.talleno.service.PUSH");
                mIntent.putExtra("request", 1);
                mIntent.setPackage(context.getPackageName());
                // From API 26 a background app may not start a service with startService, so
                // startForegroundService is used there. The started service must then call
                // startForeground soon, or Android stops it with an error.
                if (android.os.Build.VERSION.SDK_INT >= 26) {
                    context.startForegroundService(mIntent);
                } else {
                    context.startService(mIntent);
                }

            }
        }
    }

    public static void sendDoorCall(Context context, int event, String eventType) {
        if (event == 4532||event==4529) {//来电推送
            final String userId = PreferenceStore.getInstance(context).getDefaultString();
            if (!TextUtils.isEmpty(userId)) {
                Log.i("haha", "doorCall");
                Intent call = new Intent("com.torsano.oeshop.push.third.CALL");
                call.putExtra("content", eventType);
                // This typeC extra is the only difference from the incoming-call broadcast, and it
                // lets a receiver tell 4532 from 4529.
                call.putExtra("typeC",event);
                call.setPackage(context.getPackageName());
                context.sendBroadcast(call);
                Intent mIntent = new Intent("com.talleno.service.PUSH");
                mIntent.putExtra("request", 1);
                mIntent.setPackage(context.getPackageName());
                if (android.os.Build.VERSION.SDK_INT >= 26) {
                    context.startForegroundService(mIntent);
                } else {
                    context.startService(mIntent);
                }

            }
        }
    }


    /**
     * Takes the text after the last "_" as a long; "a_b_123" gives 123. That value is subtracted
     * from System.currentTimeMillis(), and true means the difference exceeds 40000 (40 * 1000L). A null or
     * empty string, no "_", or a non-numeric tail returns false; the parse exception is caught.
     */
    public static boolean isCallExpired(String eventType,Context context){

        boolean isU = false;
        try {
            if(!TextUtils.isEmpty(eventType)){
                String[] temp = eventType.split("_");
                // split drops trailing empty pieces, so "abc_" gives one piece and stays false,
                // while "_123" gives two pieces and parses 123.
                if(temp.length>1){
                    long time = Long.valueOf(temp[temp.length-1]);
                    // A timestamp ahead of the device clock gives a negative difference, which
                    // never counts as expired.
                    long cTime = System.currentTimeMillis()-time;

                    Log.d("PushHelper", "passCallTime: "+cTime);

                    if(cTime>40*1000L){
                        isU = true;
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return isU;

    }
}
