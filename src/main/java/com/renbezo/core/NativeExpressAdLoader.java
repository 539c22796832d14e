/*
 * Loads and shows a full-screen template ad through MgMobiSDK, gated on the storage write
 * permission. doLoad initialises the SDK once the permission is granted and records this in bit 1
 * of initFlags. canShow refuses to show until that bit is set; instead it marks a pending show in
 * bit 2 and starts a permission request. A grant reruns doLoad and, if a show was pending,
 * canShow.
 */
package com.renbezo.core;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.ex.videosdk.veiw.xpop.XPopup;
import com.ex.videosdk.veiw.xpop.util.XPermission;
import com.mgmobi.interfaces.OnNativeExpressAdListener;
import com.mgmobi.sdk.MgMobiSDK;

/** @noinspection unused, FieldMayBeFinal*/
public class NativeExpressAdLoader extends BaseAdProvider implements AdProvider{
    // 申请权限工具
    public XPermission permission = null;
    public int initFlags = 0;

    public NativeExpressAdLoader() {
        // 广告提供者ID
        super(4);
    }

    @Override
    public void prepare() {
        super.prepare();
    }

    /**
     * 检查存储权限并初始化SDK
     *
     */
    @Override
    public void doLoad() throws SdkException {
        super.doLoad();

        if(permission == null) {
            permission = XPermission.create(activity, "STORAGE");
        }
        if(ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissionAndLoad();
        } else {
            // Bit 1 marks the SDK as initialised, and canShow checks it before every display.
            initFlags |= 1;
            MgMobiSDK.getInstance().init(activity, getMediumId());
        }
    }

    @Override
    public Boolean canShow() throws SdkException {
        super.canShow();

        // Without initialisation, the show is recorded as pending in bit 2 and false is returned,
        // so no ad comes from this call.
        if((initFlags & 1) != 1) {
            initFlags |= 2;
            requestPermissionAndLoad();
            return false;
        }
        // The listener reports exposure as success and a load error as failure. The error is
        // stored as the code and message joined by a bar, so code 5 with message x gives "5 | x".
        MgMobiSDK.getInstance().onTemplate(activity, getPlacementId() ,container, ScreenUtils.getScreenWidth(activity), ScreenUtils.getScreenHeight(activity), new OnNativeExpressAdListener() {
            @Override
            public void OnShow() {
                // 广告已经曝光
                adIsShow(true);
                showAdvSuccess(getAdId(), "");
            }

            @Override
            public void OnError(int i, String s) {
                // 广告加载失败
                errorMess = i + " | " + s;

                adIsShow(false);
                showAdvFailed(getAdId(), errorMess);
            }

            @Override
            public void OnClicked() {
            }
        });

        return true;
    }

    public final void requestPermissionAndLoad() {
        // 权限申请和广告加载要互斥
        // 避免重复请求权限||避免请求广告又请求权限
        if((ViewModels.getEventViewModel().getAdvInitFlag() & 1) != 1) {
            // 正在请求权限
            ViewModels.getEventViewModel().setAdvInitFlag(ViewModels.getEventViewModel().getAdvInitFlag() | 1);
            // Bit 1 of the flag shared through the event view model is set before prompting and
            // cleared in both outcomes, so only one prompt runs at a time. If the flag was already
            // set, no prompt appears and nothing is queued.
            permission.callback(new XPermission.SimpleCallback() {
                @Override
                public void onGranted() {
                    // 授权完成
                    ViewModels.getEventViewModel().setAdvInitFlag(ViewModels.getEventViewModel().getAdvInitFlag() & ~1);

                    doLoad();
                    // Bit 2 is set only by a refused canShow, so after a grant the ad is shown
                    // only if a show was asked for earlier.
                    if((initFlags & 2) == 2) {
                        canShow();
                    }
                }

                @Override
                public void onDenied() {
                    // 授权未通过或取消
                    ViewModels.getEventViewModel().setAdvInitFlag(ViewModels.getEventViewModel().getAdvInitFlag() & ~1);

                    // On denial, a confirm dialog offers to open the app's system settings page;
                    // cancelling just closes it.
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
