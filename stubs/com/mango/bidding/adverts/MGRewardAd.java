// Stand-in for the MgMobi ad SDK (not served): a loaded reward video; no ad ever loads here, so nothing is handed an instance.
package com.mango.bidding.adverts;

public interface MGRewardAd {
    void showAd();

    void destroy();
}
