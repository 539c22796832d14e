/*
 * Requests and plays a rewarded video ad through MgMobiSDK, gated on the storage write permission.
 * resetState initialises the SDK and sets bit 1 of initFlags when the permission is present;
 * otherwise it starts a permission request. checkCanShow refuses to show until that bit is set.
 * Each successful check destroys any ad already held, requests a new one with the given title and
 * reward text, and plays it as soon as it loads.
 */
package com.renbezo.core;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.ex.videosdk.veiw.xpop.XPopup;
import com.ex.videosdk.veiw.xpop.util.XPermission;
import com.mango.bidding.adverts.MGRewardAd;
import com.mgmobi.interfaces.OnRewardVideoListener;
import com.mgmobi.sdk.MgMobiSDK;

/** @noinspection unused*/
public class RewardVideoLoader extends BaseMotivationAd implements AdSdkApi{
    public MGRewardAd rewardAd;
    // 申请权限工具
    public XPermission permission = null;
    public int initFlags = 0;

    public RewardVideoLoader() {
        // 广告提供者ID
        super(4);
    }

    @Override
    public Boolean checkCanShow(String title, String reward) throws SdkException {
        super.checkCanShow(title, reward);

        // Without initialisation, a permission request starts and false is returned. No pending
        // show is remembered, so the caller has to ask again after a grant.
        if((initFlags & 1) != 1) {
            requestPermissionAndLoad();
            return false;
        }
        if(rewardAd != null) {
            // Any ad from an earlier request is destroyed before a new one is made, so at most one
            // ad is held at a time.
            rewardAd.destroy();
            rewardAd = null;
        }

        MgMobiSDK.getInstance().mgmobiRewardVideo(activity, getMotivationPlacementId(), title, reward, new OnRewardVideoListener() {
            @Override
            public void onRewardVideoAdLoad(MGRewardAd mgRewardAd) {
                // 视频广告素材规划完成
                rewardAd = mgRewardAd;

                // The show flag is raised only around the showAd call and lowered as soon as that
                // call returns.
                motivationIsShow(true);
                mgRewardAd.showAd();
                motivationIsShow(false);
            }
            @Override
            public void onRewardVideoAdVideoCached() {
                // 视频广告视频缓存完成
            }
            @Override public void onAdShow() {
                // 激励视频广告（插屏）展示
            }
            // Closing the ad destroys it and clears the field, so a later onRequest finds nothing
            // to replay.
            @Override public void onAdClose() {
                // 视频广告关闭
                rewardAd.destroy();
                rewardAd = null;
            }
            @Override public void onRewardVerify() {
                // 视频广告激励校验完成
            }
            @Override public void onAdClick() {
                // 视频广告点击触达
            }
            @Override public void onAdComplete() {
                // 视频广告播放完成
            }
            @Override public void onAdSkipped() {
                // 视频广告跳过
            }
            // A load error stores the code and message as "code | message", lowers the show flag
            // and keeps no ad.
            @Override
            public void onError(int code, String message) {
                // 广告加载失败 设置状态码 msg
                errorMess = code + " | " + message;

                motivationIsShow(false);
            }
        });

        return true;
    }

    /**
     * Returns the loader's permission helper, which stays null until resetState has run once.
     */
    public static XPermission getPermission(RewardVideoLoader loader) {
        return loader.permission;
    }

    @Override
    public void resetState() throws SdkException {
        super.resetState();

        if(permission == null) {
            permission = XPermission.create(activity, "STORAGE");
        }
        if(ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissionAndLoad();
        } else {
            initFlags |= 1;
            MgMobiSDK.getInstance().init(activity, getMediumId());
        }
    }

    @Override
    public void onRequest() {
        // Replays the ad kept from the last load; if no ad is held, as before any load or after a
        // close, it does nothing.
        if(rewardAd == null) {
            return;
        }
        rewardAd.showAd();
    }

    public final void requestPermissionAndLoad() {
        // 权限申请和广告加载要互斥
        // 避免重复请求权限||避免请求广告又请求权限
        if((ViewModels.getEventViewModel().getAdvInitFlag() & 1) != 1) {
            // 正在请求权限
            ViewModels.getEventViewModel().setAdvInitFlag(ViewModels.getEventViewModel().getAdvInitFlag() | 1);
            // The request is guarded by the flag shared through the event view model, and both
            // outcomes clear that flag. A grant reruns resetState, which now finds the permission
            // and initialises the SDK.
            permission.callback(new XPermission.SimpleCallback() {
                @Override
                public void onGranted() {
                    // 授权完成
                    ViewModels.getEventViewModel().setAdvInitFlag(ViewModels.getEventViewModel().getAdvInitFlag() & ~1);

                    resetState();
                }

                @Override
                public void onDenied() {
                    // 授权未通过或取消
                    ViewModels.getEventViewModel().setAdvInitFlag(ViewModels.getEventViewModel().getAdvInitFlag() & ~1);

                    new XPopup.Builder(activity)
                            .isDestroyOnDismiss(false) //对于只使用一次的弹窗，推荐设置这个
                            .dismissOnTouchOutside(false)
                            .hasShadowBg(true)
                            .asConfirm(
                                    "授权提醒",
                                    "无法观看广告，确认要去设置相关权限吗？",
                                    ()->{
                                        openPermissionSettings();
                                    },
                                    ()->{
                                    }).show();
                }

                private void openPermissionSettings() {
                    permission.launchAppDetailsSettings();
                }
            }).rationale(shouldRequest -> shouldRequest.again(true)).request();
        }
    }
}
