// Stand-in for ShareSDK (not served): hands out a Platform by name (for example "Wechat", "WechatMoments", "QQ", "QZone", "SinaWeibo").
package cn.sharesdk.framework;

public class ShareSDK {
    public static Platform getPlatform(String name) {
        return new Platform(name);
    }
}
