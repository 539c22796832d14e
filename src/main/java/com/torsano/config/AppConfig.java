/*
 * Keeps the Application for static access and builds service URLs from host and path pieces held
 * in ServiceUrls, so each result follows whatever ServiceUrls holds when it is called.
 * setApplication must run before getContext or applyService, which reads the package version
 * through it. The apply methods take remote service entries and drop any that are inactive, marked
 * client type 2 or need a newer build. They parse each remaining entry's detail and write its core
 * and out-api URLs into ServiceUrls by service name. Besides the Application, voipAddress is the
 * only mutable state.
 */
package com.torsano.config;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.torsano.base.ApplicationHolder;
import com.torsano.config.service.ServiceUrls;
import com.torsano.config.service.model.ServiceDetail;
import com.torsano.config.service.model.ServiceEntry;

import java.util.List;

public class AppConfig {


    private static Application application;

    /**
     * Also initialises ApplicationHolder with the same instance; until this runs, getContext
     * returns null, and the version check in applyService throws inside its try and is skipped.
     */
    public static void setApplication(Application application) {
        AppConfig.application = application;
        ApplicationHolder.init(application);
    }

    public static Context getContext() {
        return application;
    }


    /**
     * Joins the pieces with single slashes, so app host h and app path p give h/p/app; a host
     * ending in a slash would produce a double slash.
     */
    public static String getApiBaseUrl() {
        return ServiceUrls.getAppHost() + "/" + ServiceUrls.getAppPath() + "/app";
    }

    public static String getMainBaseUrl() {

        return ServiceUrls.getAppHost() + "/" + ServiceUrls.getAppPath() + "/main";
    }


    /**
     * Uses the out-api host with the switch-api path; the next three URLs differ from this one
     * only in the suffix they append.
     */
    public static String getSwitchApiAppUrl() {

        return ServiceUrls.getOutApiHost() + "/" + ServiceUrls.getSwitchApiPath() + "/outapi/switchapi/app";
    }


    public static String getSwitchApiUrl() {

        return ServiceUrls.getOutApiHost() + "/" + ServiceUrls.getSwitchApiPath() + "/outapi/switchapi";
    }

    public static String getNcovUrl() {

        return ServiceUrls.getOutApiHost() + "/" + ServiceUrls.getSwitchApiPath() + "/outapi/ncov";
    }


    /**
     * Unlike its siblings, this result ends with a slash, as getAdActivityUrl's does, so callers
     * append relative paths without a leading slash.
     */
    public static String getOutApiUrl() {

        return ServiceUrls.getOutApiHost() + "/" + ServiceUrls.getSwitchApiPath() + "/outapi/";
    }

    public static String getVersionedUrl() {

        return ServiceUrls.getOutApiHost() + "/" + ServiceUrls.getVersionedPath();
    }

    public static String getAdActivityUrl() {
        return ServiceUrls.getAppHost() + "/" + ServiceUrls.getAppPath() + "/adActivity/";
    }


    /**
     * Concatenating with an empty string turns a null host into the text null, whereas getRootUrl
     * returns null itself.
     */
    public static String getHostPrefix() {
        return "" + ServiceUrls.getAppHost();
    }

    public static String getCoreUrl() {
        return ServiceUrls.getCoreUrl();
    }

    public static String getRootUrl() {
        return ServiceUrls.getAppHost();
    }

    /**
     * Returns exactly the same value as getOutApiPrefixUrl below.
     */
    public static String getPrefixUrl() {
        return ServiceUrls.getOutApiHost() + "/" + ServiceUrls.getPrefixPath();
    }


    /**
     * Uses the service host and service path rather than the app host, so it can point somewhere
     * other than getApiBaseUrl.
     */
    public static String getServiceAppUrl() {
        return ServiceUrls.getServiceHost() + "/" + ServiceUrls.getServicePath() + "/app";
    }

    public static String getOutApiPrefixUrl() {
        return ServiceUrls.getOutApiHost() + "/" + ServiceUrls.getPrefixPath();
    }

    public static String getWebUrl() {
        return ServiceUrls.getWebUrl();
    }

    public static String getAppHostUrl() {
        return ServiceUrls.getAppHost() + "/" + ServiceUrls.getAppPath();
    }


    /**
     * A null or empty list does nothing. Otherwise entries are applied in order, so a later entry
     * for the same service name calls the same setters after an earlier one. An exception escaping
     * applyService, such as from a null service name, skips all remaining entries.
     */
    public static void applyServiceList(List<ServiceEntry> serviceEntryList) {
        if (serviceEntryList == null || serviceEntryList.size() < 1) {
            return;
        }
        for (ServiceEntry entry : serviceEntryList) {
            applyService(entry);
        }
    }

    /**
     * 应用某一外部服务配置
     *
     * @param entry 配置入口
     * @return 是否应用成功
     */
    public static boolean applyServiceJson(String entry) {
        // Returns true whenever parsing and applying raise no exception, even if applyService
        // silently skipped the entry; the JSON text null parses to null, which applyService
        // ignores, and still yields true. An exception thrown by applyService, such as on a null
        // service name, gives false.
        if (TextUtils.isEmpty(entry)) {
            return false;
        }
        try {
            applyService(new Gson().fromJson(entry, ServiceEntry.class));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * 应用某一外部服务配置
     *
     * @param entry 配置入口
     */
    public static void applyService(ServiceEntry entry) {
        // Entries are dropped, checked in this order, when missing, when they have no detail, when
        // their status is not 0 or when their client type is 2; each check returns silently.
        if (entry == null) {
            return;
        }
        if (entry.getDetail() == null) {
            return;
        }
        if (entry.getStatus() != 0) {
            return;
        }
        if (entry.getClientType() == 2) {
            return;
        }
        // Any exception in this block is only printed, and the entry is then applied as if it had
        // no minimum. This covers a null application and a minVersion that is not a whole number
        // once its dots are removed.
        try {
            PackageInfo packageInfo = application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
            int version = packageInfo.versionCode;
            String ver = entry.getMinVersion();
            if (!TextUtils.isEmpty(ver)) {
                if (ver.indexOf(".") > -1) {
                    // literal dots, not a regex
                    ver = ver.replace(".", "");
                }
                // Compares against versionCode, not a version name: minVersion 2.1.0 becomes 210,
                // so a build with versionCode 209 returns here while 210 or higher goes on.
                if (version < Integer.parseInt(ver, 10)) {
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The detail is parsed again with Gson into a ServiceDetail; if it is malformed, sd stays
        // null and the entry is dropped below.
        ServiceDetail sd = null;
        try {
            sd = new Gson().fromJson(entry.getDetail(), ServiceDetail.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (sd == null) {
            return;
        }
        String url_core = sd.getCoreUrl();
        String url_out_api = sd.getOutApiUrl();
        // Switching on a String throws NullPointerException when the service name is null, and no
        // try covers it here. Each case writes only non-empty URLs, so an entry may update one URL
        // and keep the current value of the other. Unknown names reach default and change nothing.
        switch (entry.getServiceName()) {
            // This service and the three talkback services use only the core URL; their out-api
            // URL is ignored.
            case "SERVICE_NAME_AIOT":
                if (!TextUtils.isEmpty(url_core)) {
                    ServiceUrls.setAiotCoreUrl(url_core);
                }
                break;
            case "SERVICE_NAME_APP_API":
                if (!TextUtils.isEmpty(url_core)) {
                    ServiceUrls.setAppApiCoreUrl(url_core);
                }
                if (!TextUtils.isEmpty(url_out_api)) {
                    ServiceUrls.setAppApiOutApiUrl(url_out_api);
                }
                break;
            case "SERVICE_NAME_ZENLAVEX":
                if (!TextUtils.isEmpty(url_core)) {
                    ServiceUrls.setZenlavexCoreUrl(url_core);
                }
                if (!TextUtils.isEmpty(url_out_api)) {
                    ServiceUrls.setZenlavexOutApiUrl(url_out_api);
                }
                break;
            case "SERVICE_NAME_IP_INNO":
                if (!TextUtils.isEmpty(url_core)) {
                    ServiceUrls.setIpInnoCoreUrl(url_core);
                }
                if (!TextUtils.isEmpty(url_out_api)) {
                    ServiceUrls.setIpInnoOutApiUrl(url_out_api);
                }
                break;
            case "SERVICE_NAME_FACE_RECOGNITION":
                if (!TextUtils.isEmpty(url_core)) {
                    ServiceUrls.setFaceRecognitionCoreUrl(url_core);
                }
                if (!TextUtils.isEmpty(url_out_api)) {
                    ServiceUrls.setFaceRecognitionOutApiUrl(url_out_api);
                }
                break;
            case "SERVICE_NAME_BIGDATA_LOG":
                if (!TextUtils.isEmpty(url_core)) {
                    ServiceUrls.setBigdataLogCoreUrl(url_core);
                }
                if (!TextUtils.isEmpty(url_out_api)) {
                    ServiceUrls.setBigdataLogOutApiUrl(url_out_api);
                }
                break;
            case "SERVICE_NAME_DHOME":
                if (!TextUtils.isEmpty(url_core)) {
                    ServiceUrls.setDhomeCoreUrl(url_core);
                }
                if (!TextUtils.isEmpty(url_out_api)) {
                    ServiceUrls.setDhomeOutApiUrl(url_out_api);
                }
                break;
            // Its core URL goes to the same community setter as SERVICE_NAME_ECOMMUNITY_API, so
            // whichever of the two entries is applied later decides that value.
            case "SERVICE_NAME_SWITCH_API":
                if (!TextUtils.isEmpty(url_core)) {
                    ServiceUrls.setCommunityCoreUrl(url_core);
                }
                if (!TextUtils.isEmpty(url_out_api)) {
                    ServiceUrls.setSwitchApiOutApiUrl(url_out_api);
                }
                break;
            case "SERVICE_NAME_ECOMMUNITY_API":
                if (!TextUtils.isEmpty(url_core)) {
                    ServiceUrls.setCommunityCoreUrl(url_core);
                }
                if (!TextUtils.isEmpty(url_out_api)) {
                    ServiceUrls.setCommunityOutApiUrl(url_out_api);
                }
                break;
            case "SERVICE_NAME_MAPI":
                if (!TextUtils.isEmpty(url_core)) {
                    ServiceUrls.setMapiCoreUrl(url_core);
                }
                if (!TextUtils.isEmpty(url_out_api)) {
                    ServiceUrls.setMapiOutApiUrl(url_out_api);
                }
                break;
            case "SERVICE_NAME_APP_OPEN_DOOR":
                if (!TextUtils.isEmpty(url_core)) {
                    ServiceUrls.setOpenDoorCoreUrl(url_core);
                }
                if (!TextUtils.isEmpty(url_out_api)) {
                    ServiceUrls.setOpenDoorOutApiUrl(url_out_api);
                }
                break;
            case "SERVICE_NAME_WEATHER":
                if (!TextUtils.isEmpty(url_core)) {
                    ServiceUrls.setWeatherCoreUrl(url_core);
                }
                if (!TextUtils.isEmpty(url_out_api)) {
                    ServiceUrls.setWeatherOutApiUrl(url_out_api);
                }
                break;
            case "SERVICE_NAME_TALKBACK_PHONE":
                if (!TextUtils.isEmpty(url_core)) {
                    ServiceUrls.setTalkbackPhoneCoreUrl(url_core);
                }
                break;
            case "SERVICE_NAME_TALKBACK_P2P":
                if (!TextUtils.isEmpty(url_core)) {
                    ServiceUrls.setTalkbackP2pCoreUrl(url_core);
                }
                break;
            case "SERVICE_NAME_TALKBACK_VOIP":
                if (!TextUtils.isEmpty(url_core)) {
                    ServiceUrls.setTalkbackVoipCoreUrl(url_core);
                }
                break;
            case "SERVICE_NAME_APP_PAYMENT":
                if (!TextUtils.isEmpty(url_core)) {
                    ServiceUrls.setPaymentCoreUrl(url_core);
                }
                if (!TextUtils.isEmpty(url_out_api)) {
                    ServiceUrls.setPaymentOutApiUrl(url_out_api);
                }
                break;
            case "SERVICE_NAME_APP_REPORT":
                if (!TextUtils.isEmpty(url_core)) {
                    ServiceUrls.setAppReportCoreUrl(url_core);
                }
                if (!TextUtils.isEmpty(url_out_api)) {
                    ServiceUrls.setAppReportOutApiUrl(url_out_api);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Fixed path and app-code values handed out by the getters below; none of them depends on
     * ServiceUrls.
     */
    private static final String API_PATH = "v1";
    private static final String STATISTIC_PATH = "yihao01-statistics";
    private static final String WEB_PATH = "yihao01-web";
    private static final String DATA_APP_CODE = "yihao01-data";
    private static final String DOOR_APP_CODE = "yihao01-door";
    private static final String BASE_APP_CODE = "yihao01-basedata";
    private static final String MSG_APP_CODE = "yihao01-message-service";
    private static final String MALL_APP_CODE = "yihao01-mall";
    /** 对讲服务器地址(ip:port), 由对讲配置接口下发. */
    private static String voipAddress;

    /**
     * 基础地址(应用接口所在主机), 结尾不带斜杠.
     */
    public static String getBaseUrl() {
        return ServiceUrls.getAppHost();
    }

    /**
     * Despite the name, this returns the ServiceUrls service host. ServiceUrls.getServerUrl is a
     * separate value, and it is the one getDataBaseUrl, getApiGatewayUrl and getDefaultDomain
     * read.
     */
    public static String getServerUrl() {
        return ServiceUrls.getServiceHost();
    }

    public static String getServicePath() {
        return ServiceUrls.getServicePath();
    }

    public static String getAppPath() {
        return ServiceUrls.getAppPath();
    }

    /**
     * getContextPath, getUrlApiPath and getQiniuApiPath all return the same app path as
     * getAppPath.
     */
    public static String getContextPath() {
        return ServiceUrls.getAppPath();
    }

    /**
     * getApiHost and getUploadHost return the same app host as getBaseUrl and getRootUrl.
     */
    public static String getApiHost() {
        return ServiceUrls.getAppHost();
    }

    public static String getUploadHost() {
        return ServiceUrls.getAppHost();
    }

    public static String getUrlApiPath() {
        return ServiceUrls.getAppPath();
    }

    public static String getQiniuApiPath() {
        return ServiceUrls.getAppPath();
    }

    public static String getSwitchApiPath() {
        return ServiceUrls.getSwitchApiPath();
    }

    /**
     * getHost, getCoreBaseUrl and getGatewayUrl are further names for the ServiceUrls core URL,
     * like getCoreUrl above.
     */
    public static String getHost() {
        return ServiceUrls.getCoreUrl();
    }

    public static String getApiPath() {
        return API_PATH;
    }

    public static String getCoreBaseUrl() {
        return ServiceUrls.getCoreUrl();
    }

    public static String getGatewayUrl() {
        return ServiceUrls.getCoreUrl();
    }

    public static String getStatisticPath() {
        return STATISTIC_PATH;
    }

    public static String getWebPath() {
        return WEB_PATH;
    }

    public static String getWebBaseUrl() {
        return ServiceUrls.getWebUrl();
    }

    public static String getDataBaseUrl() {
        return ServiceUrls.getServerUrl();
    }

    public static String getApiGatewayUrl() {
        return ServiceUrls.getServerUrl();
    }

    public static String getEcommunityApiUrl() {
        return ServiceUrls.getOutApiHost();
    }

    public static String getFaceBaseUrl() {
        return ServiceUrls.getFaceRecognitionUrl();
    }

    /**
     * Gives the same value as getApiBaseUrl, recomputed at each call.
     */
    public static String getAppUrl() {
        return getApiBaseUrl();
    }

    public static String getDataAppCode() {
        return DATA_APP_CODE;
    }

    public static String getDoorAppCode() {
        return DOOR_APP_CODE;
    }

    public static String getBaseAppCode() {
        return BASE_APP_CODE;
    }

    public static String getMsgAppCode() {
        return MSG_APP_CODE;
    }

    public static String getMallAppCode() {
        return MALL_APP_CODE;
    }

    /**
     * 天气接口的应用key; 没有配置时为空串.
     */
    public static String getWeatherAppKey() {
        return "";
    }

    /**
     * 当前服务器环境名; 使用自带地址时为正式环境.
     */
    public static String getEnvironment() {
        return "release";
    }

    /**
     * 基础地址的主机名(不含协议和路径), 作为对讲服务器的默认地址.
     */
    public static String getDefaultDomain() {
        // An address set through setVoipAddress wins. Otherwise the server URL's authority is
        // used, dropping scheme and path but keeping the port, so a URL with host h and port 8443
        // yields h:8443.
        if (!TextUtils.isEmpty(voipAddress)) {
            return voipAddress;
        }
        return Uri.parse(ServiceUrls.getServerUrl()).getAuthority();
    }

    /**
     * Passing null or an empty string makes getDefaultDomain fall back to the server URL again.
     */
    public static void setVoipAddress(String address) {
        voipAddress = address;
    }
}
