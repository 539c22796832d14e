/*
 * Adapts the ad SDK's RewardVideoAD to BaseMotivationAd: resetState creates a fresh RewardVideoAD
 * whose listener forwards load, show, exposure, reward, close and error events to the base class,
 * and checkCanShow loads an ad with server-side verification data before onRequest shows it. The
 * rewardVideoAd field is shared by these steps and replaced on each resetState.
 */
package com.renbezo.core;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.util.AdError;

import java.util.Map;

public class RewardVideoAdapter extends BaseMotivationAd implements AdSdkApi {

    public RewardVideoAD rewardVideoAd=null;

    public RewardVideoAdapter() {
        super(1);
    }

    @Override
    public Boolean checkCanShow(String userId, String bizUserInfo) throws SdkException {
        super.checkCanShow(userId,bizUserInfo);
        // Before the first resetState this returns false without loading anything.
        if (rewardVideoAd == null) return false;
        // A shown ad that is still valid is reloaded as is; an invalid or never-shown one is first
        // replaced through resetState.
        if (rewardVideoAd.hasShown()) {
            if (rewardVideoAd.isValid()) {
                loadWithVerification(userId, bizUserInfo);
            } else {
                resetState();
                loadWithVerification(userId, bizUserInfo);
            }
        } else {
            resetState();
            loadWithVerification(userId, bizUserInfo);
        }
        return true;
    }

    @Override
    public void resetState() throws SdkException {
        super.resetState();
        RewardVideoAdapter adapter =this;
        // activity and the placement id come from the base class; the listener reads the
        // rewardVideoAd field when each callback runs, so after a later resetState it sees the
        // newest instance.
        rewardVideoAd =  new RewardVideoAD(activity, getMotivationPlacementId(), new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                VideoLogger.debug("UnionRewardVideo", "onADLoad");
                adapter.markReady();
            }

            @Override
            public void onVideoCached() {
                VideoLogger.debug("UnionRewardVideo", " nVideoCached");
            }

            @Override
            public void onADShow() {
                VideoLogger.debug("UnionRewardVideo", "onADShow");
                adapter.onAdShown();
            }

            @Override
            public void onADExpose() {
                VideoLogger.debug("UnionRewardVideo", "onADExpose, ecpm: " + rewardVideoAd.getECPM());
                // The exposure eCPM is passed to notifyError.
                adapter.notifyError(rewardVideoAd.getECPM());
            }

            @Override
            public void onReward(Map<String, Object> map) {
                // The eCPM is forwarded only when positive, before the reward map goes to
                // notifyResult.
                if (rewardVideoAd.getECPM() > 0)
                    adapter.setErrorCode(rewardVideoAd.getECPM());
                VideoLogger.debug("UnionRewardVideo", "onReward " + map.get("transId"));
                adapter.notifyResult(map);
            }

            @Override
            public void onADClick() {
                VideoLogger.debug("UnionRewardVideo", "onADClick");
            }

            @Override
            public void onVideoComplete() {
                VideoLogger.debug("UnionRewardVideo", "onVideoComplete");
            }

            @Override
            public void onADClose() {
                VideoLogger.debug("UnionRewardVideo", "onADClose");
                if (rewardVideoAd.getECPM() > 0)
                    adapter.setErrorCode(rewardVideoAd.getECPM());
                adapter.onAdClosed();
            }

            @Override
            public void onError(AdError adError) {
                VideoLogger.warn("UnionRewardVideo", "onError" + adError.getErrorMsg()+ adError.getErrorCode());
                // SDK errors are wrapped as AdFailure with the SDK's code and message.
                adapter.notifyEvent(new AdFailure(adError.getErrorCode(), adError.getErrorMsg()));
            }
        });
    }

    @Override
    public void onRequest() {
        // Showing does nothing if no ad object has been created yet.
        if (rewardVideoAd==null)return;
        rewardVideoAd.showAD();

    }

    public final void loadWithVerification(String userId, String bizUserInfo) {
        ServerSideVerificationOptions.Builder options = new ServerSideVerificationOptions.Builder();
        // Requires rewardVideoAd to be non-null; userId and bizUserInfo become the verification
        // user id and custom data.
        options.setUserId(userId).setCustomData(bizUserInfo);
        rewardVideoAd.setServerSideVerificationOptions(options.build());
        rewardVideoAd.loadAD();
    }

}
