// Stand-in for the MgMobi ad SDK (not served): the reward video listener.
package com.mgmobi.interfaces;

import com.mango.bidding.adverts.MGRewardAd;

public interface OnRewardVideoListener {
    void onRewardVideoAdLoad(MGRewardAd ad);

    void onRewardVideoAdVideoCached();

    void onAdShow();

    void onAdClose();

    void onRewardVerify();

    void onAdClick();

    void onAdComplete();

    void onAdSkipped();

    void onError(int code, String message);
}
