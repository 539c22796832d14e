/*
 * Holds the GDT app id and the per-placement position ids as mutable static strings, which
 * AdHelper reads each time it builds an ad.
 */
package com.torsano.thirdlibs.ads;

/**
 * 广告类
 **/

public class AdIds {

    public static String appId = "YOUR_GDT_APP_ID";

    public static String splashPosId = "YOUR_SPLASH_POS_ID";
    public static String bannerPosId = "YOUR_BANNER_POS_ID";
    public static String feedPosId = "YOUR_FEED_POS_ID";
    public static String interstitialPosId = "YOUR_INTERSTITIAL_POS_ID";
    public static String feedPosIdSecondary = "YOUR_SECONDARY_FEED_POS_ID";

}
