/*
 * On each broadcast with the get.state action, while InCallActivity exists, samples the current
 * Linphone call's quality. It keeps a 50-entry ring of readings and a 3-entry ring of their
 * averages to judge quality over time, and asks the activity to refresh call statistics every
 * tenth broadcast. count advances on every matching broadcast except when there is no current
 * call, which returns early. The latest reading sits in a static volatile field so getLastQuality
 * can read it from any thread.
 */
package com.torsano.oeshop.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.torsano.oeshop.component.talkback.InCallActivity;

import org.linphone.LinphoneManager;
import org.linphone.core.LinphoneCall;
import org.linphone.core.LinphoneCore;

public class AlarmReceiver extends BroadcastReceiver {
    private int count = 0;
    /**
     * Ring of the last 50 readings, indexed by count % 50; slots for skipped ticks keep old values
     * or zero.
     */
    private float qualityHistory[] = new float[50];
    private static volatile float lastQuality;
    private float averageHistory[] = new float[3];

    float totalQuality = 0;
    float totalAverageQuality = 0;
    int averageCount = 0;
    @Override
    public void onReceive(Context context, Intent intent) {
        if(("com.torsano.oeshop.component.talkback.incall.get.state").equals(intent.getAction().toString())){

            if (InCallActivity.getInstance() != null) {
                LinphoneCore lc;
                lc = LinphoneManager.getLcIfManagerNotDestroyedOrNull();
                if (lc != null){
                    LinphoneCall currentCall = lc.getCurrentCall();
                    if (currentCall == null) {
                        return;
                    }

                    lastQuality = currentCall.getCurrentQuality();
                    Log.i("chengj", "AlarmReceiver StartQureySignelQuality mStopCameraFlag:" + InCallActivity.voiceSwitched);

                    // Readings equal to 5, and readings taken after a voice switch, are left out
                    // of the history.
                    if(InCallActivity.getInstance()!=null && !InCallActivity.voiceSwitched && lastQuality != 5){
                        Log.i("chengj", "AlarmReceiver StartQureySignelQuality curQuality:"+lastQuality+" mCount:"+count);
                        // 每10次取最近50次质量的均值，并对最近3个均值再求平均
                        if(count>=50 && count%10==0) {
                            // Example: the first average is taken at count 50 over slots 0 to 49,
                            // then again at 60, 70 and so on.
                            for (int i = 0; i < 50; i++) {
                                totalQuality += qualityHistory[i];
                            }
                            Log.i("chengj", "AlarmReceiver StartQureySignelQuality totalQuality:" + totalQuality);
                            float averageQuality = totalQuality / 50;
                            totalQuality = 0;
                            Log.i("chengj", "AlarmReceiver StartQureySignelQuality averageQuality:" + averageQuality);

                            // The check runs before the new average is stored, so at count 80 it
                            // averages the results from 50, 60 and 70, then writes the count-80
                            // average into slot 0.
                            if (averageCount >= 3) {
                                for (int i = 0; i < 3; i++) {
                                    totalAverageQuality += averageHistory[i];
                                }
                                Log.i("chengj", "AlarmReceiver StartQureySignelQuality totalAveQuality:" + totalAverageQuality);
                                float aveAverageQuality = totalAverageQuality / 3;
                                totalAverageQuality = 0;
                                Log.i("chengj", "AlarmReceiver StartQureySignelQuality aveAverageQuality:" + aveAverageQuality);

                                // Both bands, 2 up to 3 and below 2, only write log lines.
                                if( aveAverageQuality>=2 && aveAverageQuality<3){
                                    Log.i("chengj", "AlarmReceiver NoticeLowerCodeRate in");
                                    Log.i("chengj", "AlarmReceiver NoticeLowerCodeRate out");
                                }
                                if (aveAverageQuality < 2 ) {
                                    Log.i("chengj", "AlarmReceiver ShowNetUnstableHint in");
                                    Log.i("chengj", "AlarmReceiver ShowNetUnstableHint out");
                                }
                            }
                            averageHistory[averageCount%3] = averageQuality;
                            averageCount++;
                        }
                        qualityHistory[count%50] = lastQuality;
                    }
                }

                Log.i("chengj", "AlarmReceiver mCount:"+count);
                if(count%10==0) {
                    // Runs at count 0 and every tenth broadcast after, even when no Linphone core
                    // is available.
                    InCallActivity.getInstance().refreshCallStats();
                }
            }

            count++;
        }
    }

    public static float getLastQuality(){
        return lastQuality;
    }
}
