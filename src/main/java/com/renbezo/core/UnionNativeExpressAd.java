/*
 * Fetches native express ads through the SDK's NativeExpressAD, shows one returned view and
 * reports results through the provider's notify methods. canShow drives the flow, creating the
 * loader through doLoad when needed and then sending a batch request. The listener built in doLoad
 * picks one view at random, destroys the rest, renders it and passes it on with notifyView. No ad,
 * or an empty list, becomes an AdFailure event, and exposure reports the view's ECPM through
 * notifyStatus.
 */
package com.renbezo.core;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;

import java.util.List;
import java.util.Locale;
import java.util.Random;

public class UnionNativeExpressAd extends BaseAdProvider implements AdProvider {

    public NativeExpressAD nativeAd = null;
    /**
     * The one view kept from the last successful load; destroy releases it and resets it to null.
     */
    public NativeExpressADView adView = null;

    public UnionNativeExpressAd() {
        super(1);
    }

    @Override
    public void destroy() {
        super.destroy();
        if (this.adView != null) {
            this.adView.destroy();
            this.adView = null;
        }
    }

    @Override
    public void doLoad() throws SdkException {
        super.doLoad();

        // The size asks for full width and automatic height, and the callbacks for the request
        // that canShow sends arrive in this listener.
        nativeAd = new NativeExpressAD(activity, new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT), getPlacementId(), new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onNoAD(AdError error) {
                VideoLogger.warn("UnionNativeExpress", String.format(Locale.CHINA, "onADError---->error code: %d, error msg: %s", error.getErrorCode(), error.getErrorMsg()));
                // SDK errors reach callers as an AdFailure carrying the SDK's own code and
                // message.
                notifyEvent(new AdFailure(error.getErrorCode(), error.getErrorMsg()));

            }

            @Override
            public void onADLoaded(List<NativeExpressADView> list) {
                VideoLogger.debug("UnionNativeExpress", "onADLoaded: " + list.toString());
                // Releases the view kept from a previous load, and runs the superclass destroy,
                // before the new list is examined, so the earlier chosen view is not left alive
                // beside the new one.
                destroy();
                if (list.isEmpty()) {
                    // An empty list becomes a failure with code 2, so callers get the same kind of
                    // event as from onNoAD.
                    notifyEvent(new AdFailure(2, "adList is empty"));
                    return;
                }
                // One view is picked at random and the others are destroyed: a list of 3 gives an
                // index from 0 to 2.
                Random random = new Random();
                adView = list.get(random.nextInt(list.size()));
                // Only the chosen view is kept; every other returned view is destroyed at once.
                for (NativeExpressADView view : list) {
                    if (view != adView) {
                        view.destroy();
                    }
                }
                // render is called before the view is handed over with notifyView, and its outcome
                // arrives in onRenderSuccess or onRenderFail.
                adView.render();
                notifyView(adView);

                // A media listener is attached only when the bound data's pattern type equals 2.
                // Its callbacks only log, some with the player state from formatPlayerState.
                if (adView.getBoundData().getAdPatternType() == 2) {

                    adView.setMediaListener(new NativeExpressMediaListener() {
                        @Override
                        public void onVideoInit(NativeExpressADView nativeExpressADView) {
                            VideoLogger.debug("UnionNativeExpress", "onVideoInit: " + formatPlayerState(nativeExpressADView.getBoundData().getProperty(AdData.VideoPlayer.class)));

                        }

                        @Override
                        public void onVideoCached(NativeExpressADView nativeExpressADView) {
                            VideoLogger.debug("UnionNativeExpress", "onVideoCached");

                        }

                        @Override
                        public void onVideoLoading(NativeExpressADView nativeExpressADView) {
                            VideoLogger.debug("UnionNativeExpress", "onVideoLoading");

                        }

                        @Override
                        public void onVideoReady(NativeExpressADView nativeExpressADView, long l) {
                            VideoLogger.debug("UnionNativeExpress", "onVideoReady");

                        }

                        @Override
                        public void onVideoStart(NativeExpressADView nativeExpressADView) {
                            VideoLogger.debug("UnionNativeExpress", "onVideoStart: " + formatPlayerState(nativeExpressADView.getBoundData().getProperty(AdData.VideoPlayer.class)));
                        }

                        @Override
                        public void onVideoPause(NativeExpressADView nativeExpressADView) {
                            VideoLogger.debug("UnionNativeExpress", "onVideoPause: " + formatPlayerState(nativeExpressADView.getBoundData().getProperty(AdData.VideoPlayer.class)));

                        }

                        @Override
                        public void onVideoComplete(NativeExpressADView nativeExpressADView) {
                            VideoLogger.debug("UnionNativeExpress", "onVideoComplete: " + formatPlayerState(nativeExpressADView.getBoundData().getProperty(AdData.VideoPlayer.class)));
                        }

                        @Override
                        public void onVideoError(NativeExpressADView nativeExpressADView, AdError adError) {
                            VideoLogger.warn("UnionNativeExpress", "onVideoError");

                        }

                        @Override
                        public void onVideoPageOpen(NativeExpressADView nativeExpressADView) {
                            VideoLogger.debug("UnionNativeExpress", "onVideoPageOpen");

                        }

                        @Override
                        public void onVideoPageClose(NativeExpressADView nativeExpressADView) {
                            VideoLogger.debug("UnionNativeExpress", "onVideoPageClose");

                        }
                    });
                }
            }

            @Override
            public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
                VideoLogger.debug("UnionNativeExpress", "onRenderSuccess");

            }

            @Override
            public void onRenderFail(NativeExpressADView nativeExpressADView) {
                VideoLogger.debug("UnionNativeExpress", "onRenderFail");
                notifyClicked(nativeExpressADView);
            }

            @Override
            public void onADExposure(NativeExpressADView nativeExpressADView) {
                VideoLogger.debug("UnionNativeExpress", "onADExposure");
                // The view's ECPM is reported at exposure, not at load.
                notifyStatus(nativeExpressADView.getECPM());
            }


            @Override
            public void onADClicked(NativeExpressADView nativeExpressADView) {
                VideoLogger.debug("UnionNativeExpress", "onADClicked");

            }

            @Override
            public void onADClosed(NativeExpressADView nativeExpressADView) {
                VideoLogger.debug("UnionNativeExpress", "onADClosed");
            }

            @Override
            public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
                VideoLogger.debug("UnionNativeExpress", "onADLeftApplication");

            }
        });
    }

    /**
     * With a loader present, sets the video option, requests up to 5 ads and clears the loader, so
     * each call sends one request. Without one, doLoad creates it and the recursive call takes the
     * first branch, so recursion stops after one level.
     */
    @Override
    public Boolean canShow() throws SdkException {
        super.canShow();
        if (nativeAd != null) {
            // The option is built and applied again for every request, since each request runs on
            // a freshly created loader.
            nativeAd.setVideoOption(new VideoOption.Builder().setAutoPlayPolicy(1).setAutoPlayMuted(false).build());
            nativeAd.loadAD(5);
            nativeAd = null;
            return true;
        } else {
            // An SdkException from doLoad propagates out of canShow, and no request is sent.
            doLoad();
            return canShow();
        }
    }


    /**
     * Builds a one-line summary for logs; a null player yields an empty string. Example: state 3,
     * duration 15000 and position 2000 give {state:3,duration:15000,position:2000}.
     */
    public final String formatPlayerState(AdData.VideoPlayer player) {
        StringBuilder result = new StringBuilder();
        if (player != null) {
            result.append("{");
            result.append("state:").append(player.getVideoState());
            result.append(",");
            result.append("duration:").append(player.getDuration());
            result.append(",");
            result.append("position:").append(player.getCurrentPosition());
            result.append("}");
        }
        return result.toString();
    }
}
