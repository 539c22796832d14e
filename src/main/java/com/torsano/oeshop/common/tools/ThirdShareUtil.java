/*
 * Each social method fills ShareSDK ShareParams with the title, text, images and URL its target
 * needs, and sets a share type where one applies. It then hands the params and the caller's
 * listener to the common share helper. The SMS methods instead start system intents as new tasks
 * and only print launch errors.
 */
package com.torsano.oeshop.common.tools;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

/**
 * 第三方分享：微信、朋友圈、QQ、QQ空间、微博经 ShareSDK，短信用系统短信
 */
public class ThirdShareUtil {
    /**
     * These names are passed to ShareSDK.getPlatform to look up each target.
     */
    private static final String WECHAT = "Wechat";
    private static final String WECHAT_MOMENTS = "WechatMoments";
    private static final String QQ = "QQ";
    private static final String QZONE = "QZone";
    private static final String SINA = "SinaWeibo";

    private static Context appContext;

    public static void initShare(Context context) {
        // Storing the application context keeps a passed Activity from being held by this static
        // field.
        appContext = context.getApplicationContext();
    }

    /**
     * The listener is attached before share() so that this share's result reaches it.
     */
    private static void share(String platformName, Platform.ShareParams params, PlatformActionListener listener) {
        Platform platform = ShareSDK.getPlatform(platformName);
        platform.setPlatformActionListener(listener);
        platform.share(params);
    }

    /**
     * type 为 "1" 时只分享文字，否则分享网页
     */
    public static void WechatShare(Context context, String title, String content, String imagePath, String imageUrl,
                                   PlatformActionListener listener, String url, Bitmap thumb, String type) {
        Platform.ShareParams params = new Platform.ShareParams();
        params.setTitle(title);
        params.setText(content);
        // Type "1" sends text only and ignores the image and URL arguments. Any other value,
        // including null, builds a webpage share using whichever image sources are non-empty.
        if ("1".equals(type)) {
            params.setShareType(Platform.SHARE_TEXT);
        } else {
            if (!TextUtils.isEmpty(imagePath)) {
                params.setImagePath(imagePath);
            }
            if (!TextUtils.isEmpty(imageUrl)) {
                params.setImageUrl(imageUrl);
            }
            if (thumb != null) {
                // A thumbnail bitmap is added as image data alongside any path or URL already set.
                params.setImageData(thumb);
            }
            params.setUrl(url);
            params.setShareType(Platform.SHARE_WEBPAGE);
        }
        share(WECHAT, params, listener);
    }

    public static void WechatShare(Bitmap bitmap, PlatformActionListener listener) {
        Platform.ShareParams params = new Platform.ShareParams();
        // Image-only share; title, text and URL are left unset.
        params.setImageData(bitmap);
        params.setShareType(Platform.SHARE_IMAGE);
        share(WECHAT, params, listener);
    }

    public static void WeChatMomentsShare(Context context, String title, String url, Bitmap bitmap,
                                          PlatformActionListener listener, String type, String content) {
        Platform.ShareParams params = new Platform.ShareParams();
        params.setTitle(title);
        params.setText(content);
        params.setImageData(bitmap);
        // Here type "1" makes an image share of the bitmap, unlike WechatShare, where "1" means
        // text. Other values share the URL as a webpage carrying the bitmap.
        if ("1".equals(type)) {
            params.setShareType(Platform.SHARE_IMAGE);
        } else {
            params.setUrl(url);
            params.setShareType(Platform.SHARE_WEBPAGE);
        }
        share(WECHAT_MOMENTS, params, listener);
    }

    public static void QQShare(Context context, String title, String titleUrl, String content, String imageUrl,
                               PlatformActionListener listener, String type) {
        // No share type is set here, unlike the image overload below.
        Platform.ShareParams params = new Platform.ShareParams();
        params.setTitle(title);
        params.setTitleUrl(titleUrl);
        params.setText(content);
        params.setImageUrl(imageUrl);
        share(QQ, params, listener);
    }

    public static void QQShare(Bitmap bitmap, PlatformActionListener listener) {
        Platform.ShareParams params = new Platform.ShareParams();
        params.setImageData(bitmap);
        params.setShareType(Platform.SHARE_IMAGE);
        share(QQ, params, listener);
    }

    public static void QQZoneShare(Context context, String title, String titleUrl, String content, String imageUrl,
                                   PlatformActionListener listener, String siteUrl) {
        Platform.ShareParams params = new Platform.ShareParams();
        params.setTitle(title);
        params.setTitleUrl(titleUrl);
        params.setText(content);
        params.setImageUrl(imageUrl);
        // This target receives both a title link and the separate siteUrl.
        params.setUrl(siteUrl);
        share(QZONE, params, listener);
    }

    public static void SinaShare(Context context, String content, String imageUrl, String imagePath,
                                 PlatformActionListener listener) {
        Platform.ShareParams params = new Platform.ShareParams();
        params.setText(content);
        // Empty image arguments are skipped, so either, both or neither may be given.
        if (!TextUtils.isEmpty(imageUrl)) {
            params.setImageUrl(imageUrl);
        }
        if (!TextUtils.isEmpty(imagePath)) {
            params.setImagePath(imagePath);
        }
        share(SINA, params, listener);
    }

    public static void SmsShare(Context context, String content) {
        smsShare(context, content, "");
    }

    /**
     * 打开系统短信，填好收件人和内容
     */
    public static void smsShare(Context context, String content, String phone) {
        // A null phone is replaced by an empty string, giving a bare smsto: URI with no recipient.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + (phone == null ? "" : phone)));
        intent.putExtra("sms_body", content);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 以彩信分享图片
     */
    public static void smsShare(Context context, Bitmap bitmap) {
        // The bitmap is first saved to the shared image store under the title "share", because
        // ACTION_SEND carries a URI, not a bitmap. A null path means the insert failed, and
        // nothing is sent.
        String path = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "share", null);
        if (path == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(path));
        // The generic image type lets any app that accepts image sends handle it, not only
        // messaging apps.
        intent.setType("image/*");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
