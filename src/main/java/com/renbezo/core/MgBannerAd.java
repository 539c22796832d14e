/*
 * Banner ad slot that makes ad SDK setup depend on the write-external-storage permission. onInit
 * initializes the SDK only when that permission is already granted, and records this in bit 0x01
 * of flags; otherwise it requests the permission. checkEnabled creates the banner once the SDK is
 * initialized. Otherwise it sets bit 0x02 and requests the permission, so that the grant callback
 * can run onInit and then checkEnabled again. A bit in the shared event view model stops a second
 * permission prompt while one is still pending.
 */
package com.renbezo.core;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.ex.videosdk.veiw.xpop.XPopup;
import com.ex.videosdk.veiw.xpop.util.XPermission;
import com.mgmobi.interfaces.OnBannerAdListener;
import com.mgmobi.sdk.MgBanner;
import com.mgmobi.sdk.MgMobiSDK;

/**
 * MG Banner广告实现类
 * 处理存储权限申请、SDK初始化与Banner创建
 */
public class MgBannerAd extends AbstractAdSlot implements RewardAdApi {

    /** MG Banner广告实例 */
    public MgBanner banner;
    /** 存储权限请求工具 */
    public XPermission permission;
    /** 状态标识位：0x01 已初始化，0x02 待创建广告 */
    public int flags;

    /** 构造方法 */
    public MgBannerAd() {
        super(4);
        banner = null;
        permission = null;
        flags = 0;
    }

    /**
     * 广告SDK初始化，未获得存储权限时先申请权限
     * @throws SdkException 初始化异常
     */
    @Override
    public void onInit() throws SdkException {
        super.onInit();
        // The permission helper is created only once and then reused, because
        // requestStoragePermission and its settings callback depend on it.
        if (permission == null) {
            permission = XPermission.create(activity, "STORAGE");
        }
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestStoragePermission();
        } else {
            flags |= 0x01;
            MgMobiSDK.getInstance().init(activity, getMediumId());
        }
    }

    /**
     * 广告资源销毁
     */
    @Override
    public void destroy() {
        // Releasing the banner and clearing the field lets checkEnabled build a new one; the
        // base-class cleanup runs after that.
        if (banner != null) {
            banner.onBannerDestory();
            banner = null;
        }
        super.destroy();
    }

    /**
     * 创建Banner广告，未初始化时先申请权限
     * @return 是否已创建
     * @throws SdkException 校验异常
     */
    @Override
    public Boolean checkEnabled() throws SdkException {
        super.checkEnabled();
        // Without bit 0x01 the SDK is not initialized yet, so bit 0x02 marks the banner as pending
        // for the permission callback, and the method returns false.
        if ((flags & 0x01) != 0x01) {
            flags |= 0x02;
            requestStoragePermission();
            return Boolean.FALSE;
        } else {
            // An existing banner is destroyed through destroy, which also runs the base-class
            // cleanup, before it is replaced.
            if (banner != null) {
                destroy();
            }
            final MgBannerAd self = this;
            banner = new MgBanner(activity, getPlacementId(), new OnBannerAdListener() {});
        }
        return Boolean.TRUE;
    }

    /**
     * 申请存储权限
     */
    public final void requestStoragePermission() {
        // Bit 0x01 of the shared flag marks a permission request in progress: if it is set, the
        // method returns without a prompt, and it is set here before prompting.
        if ((ViewModels.getEventViewModel().getAdvInitFlag() & 0x01) != 0x01) {
            ViewModels.getEventViewModel().setAdvInitFlag(ViewModels.getEventViewModel().getAdvInitFlag() | 0x01);
            final MgBannerAd self = this;
            final XPermission.SimpleCallback callback = new XPermission.SimpleCallback() {
                /**
                 * 打开应用设置页
                 */
                private void openSettings() {
                    permission.launchAppDetailsSettings();
                }

                // The in-progress bit is cleared first; onInit then finds the permission granted
                // and initializes the SDK, which sets bit 0x01.
                @Override
                public void onGranted() {
                    // 权限成功,更新状态
                    ViewModels.getEventViewModel().setAdvInitFlag(ViewModels.getEventViewModel().getAdvInitFlag() & ~0x01);
                    // 权限成功,重新初始化并按需创建广告
                    self.onInit();
                    // checkEnabled runs again only if an earlier call was deferred.
                    if ((flags & 0x02) == 0x02) {
                        self.checkEnabled();
                    }
                }

                // After clearing the in-progress bit, a confirm dialog asks whether to open the
                // app settings page; the cancel action does nothing, and tapping outside does not
                // close the dialog.
                @Override
                public void onDenied() {
                    // 权限失败,更新状态
                    ViewModels.getEventViewModel().setAdvInitFlag(ViewModels.getEventViewModel().getAdvInitFlag() & ~0x01);
                    // 权限失败,提示
                    new XPopup.Builder(activity)
                            .isDestroyOnDismiss(false)
                            .dismissOnTouchOutside(Boolean.FALSE)
                            .hasShadowBg(Boolean.TRUE)
                            .asConfirm("授权提醒", "无法观看广告，确认要去设置相关权限吗？",
                                    () -> openSettings(), () -> {
                                    }).show();
                }
            };
            // 展示权限申请
            permission.callback(callback).rationale(request -> request.again(true)).request();
        }
    }
}
