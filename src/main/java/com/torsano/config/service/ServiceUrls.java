/*
 * Resolves the host for each backend service. Each host getter returns a stored override when one
 * has been set and otherwise falls back to the base address, while the path getters return fixed
 * constants. Setters strip trailing slashes before storing, so hosts never end in a slash and
 * paths never start with one. The state lives in static fields shared by the whole process, so a
 * setter call changes what later calls to the matching getter return.
 */
package com.torsano.config.service;

/**
 * 各服务的地址. 未下发配置的服务都使用基础地址: 取系统属性torsano.server.url, 没有时用应用自带的地址;
 * 后台通过AppConfig.applyService下发的地址会覆盖对应服务.
 */
public class ServiceUrls {
    /** 应用自带的服务器地址. */
    private static final String DEFAULT_SERVER_URL = "https://sapp.community.example";
    /** 指向其他服务器(如本机的后台替身)的系统属性. */
    public static final String SERVER_URL_PROPERTY = "torsano.server.url";

    /**
     * Path segments have no leading or trailing slash, so joining one to a host needs a slash in
     * between.
     */
    private static final String APP_PATH = "estate-app-api";
    private static final String SWITCH_API_PATH = "yihao01-ecommunity-api";
    private static final String PREFIX_PATH = "yihao01-ecommunity-api/outapi";
    private static final String VERSIONED_PATH = "yihao01-version/outapi";
    private static final String SERVICE_PATH = "srv/v1";

    /**
     * Each override starts as null, and null makes the matching getter, where one exists, fall
     * back to getServerUrl().
     */
    private static String aiotCoreUrl;
    private static String appApiCoreUrl;
    private static String appApiOutApiUrl;
    private static String zenlavexCoreUrl;
    private static String zenlavexOutApiUrl;
    private static String ipInnoCoreUrl;
    private static String ipInnoOutApiUrl;
    private static String faceRecognitionCoreUrl;
    private static String faceRecognitionOutApiUrl;
    private static String bigdataLogCoreUrl;
    private static String bigdataLogOutApiUrl;
    private static String dhomeCoreUrl;
    private static String dhomeOutApiUrl;
    private static String communityCoreUrl;
    private static String switchApiOutApiUrl;
    private static String communityOutApiUrl;
    private static String mapiCoreUrl;
    private static String mapiOutApiUrl;
    private static String openDoorCoreUrl;
    private static String openDoorOutApiUrl;
    private static String weatherCoreUrl;
    private static String weatherOutApiUrl;
    private static String talkbackPhoneCoreUrl;
    private static String talkbackP2pCoreUrl;
    private static String talkbackVoipCoreUrl;
    private static String paymentCoreUrl;
    private static String paymentOutApiUrl;
    private static String appReportCoreUrl;
    private static String appReportOutApiUrl;

    /**
     * Strips every trailing slash, not just one, so a host ending in "//" loses both, and "/"
     * alone becomes an empty string. Null passes through, so a setter given null clears its
     * override; an empty string stays non-null, and or() then returns it instead of the base
     * address.
     */
    private static String trim(String url) {
        if (url == null) {
            return null;
        }
        while (url.endsWith("/")) {
            url = url.substring(0, url.length() - 1);
        }
        return url;
    }

    /**
     * 基础地址, 结尾不带斜杠.
     */
    public static String getServerUrl() {
        // The system property is read on every call and not cached, so changing it later redirects
        // every service without an override; the default value also passes through trim.
        return trim(System.getProperty(SERVER_URL_PROPERTY, DEFAULT_SERVER_URL));
    }

    /**
     * Fallback rule shared by the host getters: a stored override wins, otherwise the base address
     * is used.
     */
    private static String or(String url) {
        return url != null ? url : getServerUrl();
    }

    /**
     * The app API host comes from appApiCoreUrl, while getOutApiHost below uses appApiOutApiUrl,
     * so the two can point at different servers.
     */
    public static String getAppHost() {
        return or(appApiCoreUrl);
    }

    public static String getAppPath() {
        return APP_PATH;
    }

    public static String getOutApiHost() {
        return or(appApiOutApiUrl);
    }

    public static String getSwitchApiPath() {
        return SWITCH_API_PATH;
    }

    public static String getVersionedPath() {
        return VERSIONED_PATH;
    }

    /**
     * Backed by the aiotCoreUrl override.
     */
    public static String getCoreUrl() {
        return or(aiotCoreUrl);
    }

    public static String getPrefixPath() {
        return PREFIX_PATH;
    }

    /**
     * Backed by the mapiCoreUrl override and used together with getServicePath().
     */
    public static String getServiceHost() {
        return or(mapiCoreUrl);
    }

    public static String getServicePath() {
        return SERVICE_PATH;
    }

    /**
     * Only the core override is consulted, so setFaceRecognitionOutApiUrl does not change this
     * result.
     */
    public static String getFaceRecognitionUrl() {
        return or(faceRecognitionCoreUrl);
    }

    /**
     * Backed by communityCoreUrl; setCommunityOutApiUrl and setSwitchApiOutApiUrl do not change
     * it.
     */
    public static String getWebUrl() {
        return or(communityCoreUrl);
    }

    /**
     * Every setter trims before storing, so getters return the value without trailing slashes;
     * passing null restores the fallback.
     */
    public static void setAiotCoreUrl(String url) {
        aiotCoreUrl = trim(url);
    }

    public static void setAppApiCoreUrl(String url) {
        appApiCoreUrl = trim(url);
    }

    public static void setAppApiOutApiUrl(String url) {
        appApiOutApiUrl = trim(url);
    }

    public static void setZenlavexCoreUrl(String url) {
        zenlavexCoreUrl = trim(url);
    }

    public static void setZenlavexOutApiUrl(String url) {
        zenlavexOutApiUrl = trim(url);
    }

    public static void setIpInnoCoreUrl(String url) {
        ipInnoCoreUrl = trim(url);
    }

    public static void setIpInnoOutApiUrl(String url) {
        ipInnoOutApiUrl = trim(url);
    }

    public static void setFaceRecognitionCoreUrl(String url) {
        faceRecognitionCoreUrl = trim(url);
    }

    public static void setFaceRecognitionOutApiUrl(String url) {
        faceRecognitionOutApiUrl = trim(url);
    }

    public static void setBigdataLogCoreUrl(String url) {
        bigdataLogCoreUrl = trim(url);
    }

    public static void setBigdataLogOutApiUrl(String url) {
        bigdataLogOutApiUrl = trim(url);
    }

    public static void setDhomeCoreUrl(String url) {
        dhomeCoreUrl = trim(url);
    }

    public static void setDhomeOutApiUrl(String url) {
        dhomeOutApiUrl = trim(url);
    }

    public static void setCommunityCoreUrl(String url) {
        communityCoreUrl = trim(url);
    }

    public static void setSwitchApiOutApiUrl(String url) {
        switchApiOutApiUrl = trim(url);
    }

    public static void setCommunityOutApiUrl(String url) {
        communityOutApiUrl = trim(url);
    }

    public static void setMapiCoreUrl(String url) {
        mapiCoreUrl = trim(url);
    }

    public static void setMapiOutApiUrl(String url) {
        mapiOutApiUrl = trim(url);
    }

    public static void setOpenDoorCoreUrl(String url) {
        openDoorCoreUrl = trim(url);
    }

    public static void setOpenDoorOutApiUrl(String url) {
        openDoorOutApiUrl = trim(url);
    }

    public static void setWeatherCoreUrl(String url) {
        weatherCoreUrl = trim(url);
    }

    public static void setWeatherOutApiUrl(String url) {
        weatherOutApiUrl = trim(url);
    }

    public static void setTalkbackPhoneCoreUrl(String url) {
        talkbackPhoneCoreUrl = trim(url);
    }

    public static void setTalkbackP2pCoreUrl(String url) {
        talkbackP2pCoreUrl = trim(url);
    }

    public static void setTalkbackVoipCoreUrl(String url) {
        talkbackVoipCoreUrl = trim(url);
    }

    public static void setPaymentCoreUrl(String url) {
        paymentCoreUrl = trim(url);
    }

    public static void setPaymentOutApiUrl(String url) {
        paymentOutApiUrl = trim(url);
    }

    public static void setAppReportCoreUrl(String url) {
        appReportCoreUrl = trim(url);
    }

    public static void setAppReportOutApiUrl(String url) {
        appReportOutApiUrl = trim(url);
    }
}
