/*
 * Fetches the current unit's voice prompts for door opening and lift calls through DoorVoiceApi
 * and stores them in AppPreferences. It then plays the first cached prompt for a given door or
 * floor through TtsHelper. initDoorVoice must have stored data before playDoorVoice or
 * playLiftVoice has anything to speak. Both play paths check the voice switch again at play time,
 * so turning it off silences cached prompts.
 */
package com.torsano.oeshop.common.tools;

import android.content.Context;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.oeshop.App;
import com.torsano.oeshop.api.DoorVoiceApi;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.models.DoorVoice;
import com.torsano.thirdlibs.TtsHelper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 开门、乘梯语音：从服务端取语音配置并缓存，开门或呼梯成功后播报
 */
public class DoorVoiceHelper {
    /**
     * 语音的使用场景
     */
    private static final String SCENE_DOOR = "1";
    /**
     * Scene codes passed to the preference lookup to select door or lift prompts from the same
     * cache.
     */
    private static final String SCENE_LIFT = "2";

    @Inject
    DoorVoiceApi mDoorVoiceApi;
    @Inject
    AppPreferences mDataManager;

    private Context mContext;

    public DoorVoiceHelper(Context context) {
        this.mContext = context;
        App.getAppComponent().inject(this);
    }

    /**
     * 拉取当前小区的语音配置；语音开关打开时同时合成语音文件
     */
    public void initDoorVoice() {
        if (!mDataManager.isLogined()) {
            return;
        }
        mDoorVoiceApi.getDoorVoices(mDataManager.getXid(), mDataManager.getUnitId())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<BaseResponse<ArrayList<DoorVoice>>>() {
                    @Override
                    public void call(BaseResponse<ArrayList<DoorVoice>> response) {
                        if (response != null && response.isSuccess()) {
                            // The voice switch is passed as 1 or 0. This runs on the io thread,
                            // and a failed response leaves the stored prompts unchanged.
                            mDataManager.saveDoorVoices(response.getData(), isVoiceEnabled() ? 1 : 0);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }

    public void playDoorVoice(String unitId, String doorCode) {
        play(mDataManager.getDoorVoices(unitId, doorCode, SCENE_DOOR));
    }

    public void playLiftVoice(String floor) {
        // Lift prompts always use the current unit, with the floor as the lookup code.
        play(mDataManager.getDoorVoices(mDataManager.getUnitId(), floor, SCENE_LIFT));
    }

    private boolean isVoiceEnabled() {
        // An unset preference counts as enabled.
        return mDataManager.getBooleanPref("pref_door_voice", true);
    }

    /**
     * 只播报排序最前的一条
     */
    private void play(List<DoorVoice> voices) {
        if (!isVoiceEnabled() || voices == null || voices.isEmpty()) {
            return;
        }
        TtsHelper.getInstance(mContext).speak(voices.get(0).getContent());
    }
}
