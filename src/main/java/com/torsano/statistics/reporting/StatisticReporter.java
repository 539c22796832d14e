/*
 * Collects app usage statistics (page actions, searches, registrations and door-device events)
 * into request objects and queues them for upload. Each report method first calls
 * fillCommonFields, which caches device-level fields once and refreshes per-call fields (GPS, user
 * id, volume state, unit id). saveStatistic then writes the request to the local SQLite log on a
 * background executor and starts the upload service. Page flags come from pageStack, which
 * pushPage fills and popPageFlag drains; index 0 holds the base page that nested ranks are
 * reported against. init must run before any report, because several device getters read the
 * stored context field.
 */
package com.torsano.statistics.reporting;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.amap.api.location.AMapLocation;
import com.torsano.lib.executor.TaskExecutor;
import com.torsano.lib.util.CommonUtil;
import com.torsano.statistics.api.StatisticApiFactory;
import com.torsano.statistics.model.ActionStatisticRequest;
import com.torsano.statistics.model.BaseStatisticRequest;
import com.torsano.statistics.model.DeviceStatisticRequest;
import com.torsano.statistics.model.RegisterStatisticRequest;
import com.torsano.statistics.model.SearchStatisticRequest;
import com.torsano.statistics.services.SubmitLogService;
import com.torsano.statistics.storage.StatisticDaoImpl;
import com.torsano.thirdlibs.LocationFetcher;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.List;
import java.util.TimeZone;

/**
 * Process-wide reporter obtained through getInstance; it holds the page stack, cached device
 * fields and the location state shared by all report calls.
 */
public class StatisticReporter {

    private Context context;

    private BaseStatisticRequest baseRequest;

    /**
     * Page identity used by the stack: getFlag names the page, and getRank is 0 for a base page
     * and nonzero for a page nested under one.
     */
    public interface FlagRankable {
        String getFlag();

        int getRank();
    }

    private long startTime;

    private String userId;

    /**
     * Numeric type codes passed to the DAO; reportAction uses 1 and reportRegister uses 2,
     * matching these constants, while search uses 3 and device events use 4 as literals.
     */
    public static int ACTION_TYPE = 1;

    public static int REGISTER_TYPE = 2;

    private static StatisticReporter instance;

    SharedPreferences preferences;

    /**
     * Null until the first getVolumeState call; after that it is 0 on every later call.
     */
    private Integer volumeState;

    private String unitId;
    
    private StatisticReporter() {
    }

    /**
     * Keeps the application context rather than the caller's, so a passed Activity is not retained
     * by this singleton.
     */
    public void init(Context context, String clientId) {
        this.context = context.getApplicationContext();
        startTime = currentTimeSeconds();

        StatisticApiFactory.setStatisticHost(context, clientId);
        resetPageStack();
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }
    
    public void setUserId(String userId) {
        this.userId = userId;
    }
    

    /**
     * Unlike reset, this also restarts the session start time but leaves lastPage untouched.
     */
    public void resetPageStack() {
        startTime = currentTimeSeconds();
        pageStack.clear();
    }

    /**
     * Lazily creates the single instance on first call.
     */
    public static StatisticReporter getInstance() {
        if (instance == null) {
            instance = new StatisticReporter();
        }
        return instance;
    }

    /**
     * Index 0 is the base page (rank 0) and later entries are nested pages; see pushPage and
     * popPageFlag.
     */
    private List<FlagRankable> pageStack = new ArrayList<>();


    private FlagRankable currentPage;

    public void setCurrentPage(FlagRankable currentPage) {
        this.currentPage = currentPage;
    }


    /**
     * Pops the page stack, so each call consumes one pushed page; with an empty stack PID is null.
     */
    public void reportAction(String url, String reffer, long actionStartTime) {
        ActionStatisticRequest request = new ActionStatisticRequest();
        fillCommonFields(context, request);
        request.PID = popPageFlag();
        request.URL = url;
        request.REF = reffer;
        request.START_TIME = actionStartTime;
        request.LEVEL_TIME = currentTimeSeconds();

        saveStatistic(1, request);
    }

    public void reportActionWithPid(String pid, String url, long actionStartTime) {
        ActionStatisticRequest request = new ActionStatisticRequest();
        fillCommonFields(context, request);
        request.PID = pid;
        request.URL = url;
        request.REF = "";
        request.START_TIME = actionStartTime;
        request.LEVEL_TIME = currentTimeSeconds();

        saveStatistic(1, request);
    }

    /**
     * Builds the same request as reportAction but reads the flag without popping and neither saves
     * nor uploads it.
     */
    public ActionStatisticRequest buildActionRequest(String url, String reffer, long actionStartTime) {
        ActionStatisticRequest request = new ActionStatisticRequest();
        fillCommonFields(context, request);
        request.PID = getCurrentFlag();
        request.URL = url;
        request.REF = reffer;
        request.START_TIME = actionStartTime;
        request.LEVEL_TIME = currentTimeSeconds();

        return request;
    }

    public void reportSearch(String word) {
        SearchStatisticRequest request = new SearchStatisticRequest();
        fillCommonFields(context, request);
        request.S_WORD = word;
        saveStatistic(3, request);
    }

    public void reportRegister(String userId) {
        RegisterStatisticRequest request = new RegisterStatisticRequest();
        fillCommonFields(context, request);
        request.URT = currentTimeSeconds();
        request.UID = userId;
        saveStatistic(2, request);
    }

    /**
     * UNIT_ID is first filled from the reporter's unitId by fillCommonFields, then replaced by the
     * argument only when that is non-null.
     */
    public void reportDevice(String url, int network, int signal, String doorcode, String unitId, String response,
                             int openState, int openDoor, long startTime, boolean nc) {

        DeviceStatisticRequest request = new DeviceStatisticRequest();
        fillCommonFields(context, request);
        request.URL = url;
        request.SIGNAL = signal;
        request.DOOR_CODE = doorcode;
        request.NETWORK = network;
        request.platform = "door";
        request.START_TIME = startTime;
        request.RESPONSE = response;
        request.OPEN_STATUS = openState;
        request.OPEN_DOOR = openDoor;
        // DATA_SOURCE is 1 when nc is true and 2 otherwise.
        if (nc) {
            request.DATA_SOURCE = 1;
        } else {
            request.DATA_SOURCE = 2;
        }

        if (unitId != null) {
            request.UNIT_ID = unitId;
        }

        saveStatistic(4, request);
    }


    /**
     * Runs off the caller's thread: the row is inserted first and the upload service is started
     * afterwards, so the service can find the new entry.
     */
    private void saveStatistic(final int type, final BaseStatisticRequest request) {
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                //存放数据库
                StatisticDaoImpl.getInstance(context).saveStatistic(type, request);
                startUploadService(context);
            }
        });
    }

    public void startUploadService(Context context) {
        SubmitLogService.startService(context);
    }

    public String getUserId() {
        if (!TextUtils.isEmpty(userId)) {
            return userId;
        }
        // Returns the literal string "NULL" rather than null when no user id is set.
        return "NULL";
    }

    /**
     * Base flag of the stack, or the current page's flag when nothing has been pushed.
     */
    public String getCurrentFlag() {
        if (pageStack.isEmpty()) {
            return currentPage.getFlag();
        }
        return pageStack.get(0).getFlag();
    }

    /**
     * Pops the newest page and builds its PID. Example: stack [A rank 0, B rank 2] pops B and
     * returns "A#2", leaving [A]; popping A (rank 0) then clears the stack, records A as lastPage
     * and returns "A#1". An empty stack gives null.
     */
    public String popPageFlag() {
        if (pageStack.size() == 0) {
            return null;
        }
        FlagRankable lastPage = pageStack.remove(pageStack.size() - 1);
        StringBuffer sb = new StringBuffer();
        if (lastPage.getRank() == 0) {
            pageStack.clear();
            sb.append(lastPage.getFlag());
            sb.append("#").append(1);
            this.lastPage = lastPage;
        } else {
            if (pageStack.size() > 0) {
                sb.append(pageStack.get(0).getFlag());
                sb.append("#");
            }

            sb.append(lastPage.getRank());
        }
        return sb.toString();
    }

    private String location = null;
    private LocationFetcher locationHelper;

    /**
     * Device-level fields are read once into baseRequest and copied to every later request, so ST
     * keeps the startTime in effect at the first call even after resetPageStack.
     */
    public void fillCommonFields(Context mContext, BaseStatisticRequest request) {
        if (baseRequest == null) {
            baseRequest = new BaseStatisticRequest();

            baseRequest.REF_PLAT = getUmengChannel(mContext);
            baseRequest.RATE = getResolution();
            baseRequest.SZ = getScreenSize();
            baseRequest.LG = getCountryCode();
            baseRequest.TIMER = getTimeZoneName();

            baseRequest.VID = CommonUtil.getVid(mContext);

            baseRequest.ST = getStartTime(mContext);
            baseRequest.DT = getDeviceModel();
            baseRequest.OS = getOsVersion();
            baseRequest.VERSION = getAppVersion(mContext);
            baseRequest.ISP = getOperatorName(mContext);
            baseRequest.IP = getLocalIp();
        }

        request.REF_PLAT = baseRequest.REF_PLAT;
        request.RATE = baseRequest.RATE;
        request.SZ = baseRequest.SZ;
        request.LG = baseRequest.LG;
        request.TIMER = baseRequest.TIMER;
        request.VID = baseRequest.VID;
        request.ST = baseRequest.ST;
        request.DT = baseRequest.DT;
        request.OS = baseRequest.OS;
        request.VERSION = baseRequest.VERSION;
        request.ISP = baseRequest.ISP;
        request.IP = baseRequest.IP;
        request.GPS = getGpsLocation(mContext);
        request.UID = getUserId();
        request.VOLUME = getVolumeState(mContext);
        request.UNIT_ID = unitId;
    }

    private FlagRankable lastPage;

    public FlagRankable getLastPage() {
        return lastPage;
    }

    /**
     * Decides the install state once per instance: 3 when a user id is set and no user was flagged
     * as uploaded (and sets that flag), 1 when no version code was ever stored, 2 when the current
     * version code exceeds the stored one, else 0. Example: stored 5, current 6, flag already set
     * gives 2. The current code is then stored, and every later call returns 0.
     */
    public int getVolumeState(Context context) {
        if (volumeState == null) {
            SharedPreferences preferences = getPreferences(context);
            int latestVersion = preferences.getInt("statistic_volumn_version", -1);
            boolean isUploaded = preferences.getBoolean("statistic_upload_user", false);

            int curVersion = CommonUtil.getVersionCode(context);

            if (!isUploaded && !TextUtils.isEmpty(userId)) {
                volumeState = 3; //新用户
                preferences.edit().putBoolean("statistic_upload_user", true).apply();
            } else if (latestVersion == -1) { //第一次安装
                volumeState = 1;
            } else if (curVersion > latestVersion) {
                volumeState = 2; //升级
            } else {
                volumeState = 0; //默认普通
            }
            preferences.edit().putInt("statistic_volumn_version", curVersion).apply();
        } else if (volumeState != 0) {
            volumeState = 0; //默认普通
        }
        return volumeState;
    }

    /**
     * Opens the private preferences file on first use and reuses it afterwards.
     */
    public SharedPreferences getPreferences(Context context) {
        if (preferences == null) {
            preferences = openPreferences(context);
        }
        return preferences;
    }

    public static SharedPreferences openPreferences(Context context) {
        return context.getSharedPreferences("stastic", Context.MODE_PRIVATE);
    }

    public String getDeviceModel() {
        return Build.MANUFACTURER + "#" + Build.MODEL;
    }


    /**
     * Formats "name#code"; if the package lookup fails the defaults give "#1".
     */
    public String getAppVersion(Context context) {

        int versionCode = 1;
        String versionName = "";

        PackageManager manager = context.getPackageManager();
        try {
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            versionName = info.versionName;
            versionCode = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return versionName + "#" + versionCode;
    }

    public long getStartTime(Context context) {
        return startTime;
    }

    // Returns the cached location; otherwise starts an asynchronous lookup and returns "NULL"
    public String getGpsLocation(Context context) {

        // Any non-empty cached value is returned at once, so the location is fetched only until a
        // first fix arrives.
        if (!TextUtils.isEmpty(location)) {
            return location;
        }
        // The fetcher is created once; its handler stores the fix as "latitude#longitude" when a
        // message with what == 1 carries a non-null AMapLocation.
        if (locationHelper == null) {
            locationHelper = new LocationFetcher(context, new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    switch (msg.what) {

                        case 1:
                            AMapLocation location = (AMapLocation) msg.obj;
                            if (location != null) {
                                StatisticReporter.this.location = location.getLatitude() + "#" + location.getLongitude();
                            }
                            break;
                    }
                }
            });
        }
        // Each call made before a fix arrives starts another lookup, provided CommonUtil.canLocate
        // permits it.
        if (CommonUtil.canLocate(context)) {
            locationHelper.startLocating(10);
        }
        return "NULL";
    }


    /**
     * Returns the first non-loopback IPv4 address found across all interfaces, or "NULL" when none
     * exists or enumeration throws.
     */
    public String getLocalIp() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface networkInterface = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = networkInterface.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
                        return inetAddress.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "NULL";
    }

    public String getTimeZoneName() {
        TimeZone timeZone = Calendar.getInstance().getTimeZone();
        // Short display name of the default time zone, always in its standard-time form because
        // the daylight flag is false.
        return timeZone.getDisplayName(false, TimeZone.SHORT);
    }

    public String getCountryCode() {
        return context.getResources().getConfiguration().locale.getCountry();
    }

    /**
     * Diagonal in inches: pixel diagonal divided by densityDpi. Example: 1080x1920 gives
     * sqrt(1166400 + 3686400) ≈ 2202.9 pixels, and at 480 dpi that is about 4.59.
     */
    public float getScreenSize() {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;

        int wSquare = width * width;
        int hSquare = height * height;
        double inch = Math.sqrt(wSquare + hSquare);

        float realSize = (float) (inch / displayMetrics.densityDpi);
        return realSize;
    }

    public String getOsVersion() {
        return "android#" + Build.VERSION.RELEASE;
    }

    /**
     * Reads the UMENG_CHANNEL manifest meta-data; returns null when the key is absent or the
     * lookup throws, including when the app has no meta-data at all.
     */
    public String getUmengChannel(Context context) {
        PackageManager packageManager = context.getPackageManager();
        ApplicationInfo info = null;
        String channel;
        try {
            info = packageManager.getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            Object object = info.metaData.get("UMENG_CHANNEL");
            if (object != null) {
                channel = object.toString();
                return channel;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Falls back to "NULL" when there is no telephony service or the operator name is empty.
     */
    public String getOperatorName(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String op = null;
        if (telephonyManager != null) {
            op = telephonyManager.getNetworkOperatorName();
        }
        if (TextUtils.isEmpty(op)) {
            op = "NULL";
        }
        return op;
    }

    public String getResolution() {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return displayMetrics.widthPixels + "*" + displayMetrics.heightPixels;
    }

    /**
     * Integer division truncates, so 1500 ms becomes 1 second.
     */
    public static long currentTimeSeconds() {
        long currentTime = System.currentTimeMillis();
        currentTime = currentTime / 1000;
        return currentTime;
    }

    /**
     * When the first page pushed is nested (nonzero rank), the current page is inserted beneath it
     * as the base so that popPageFlag can prefix its flag.
     */
    public void pushPage(FlagRankable baseRankable) {
        if (pageStack.size() == 0 && baseRankable.getRank() != 0 && currentPage != null) {
            pageStack.add(currentPage);
        }
        pageStack.add(baseRankable);
    }

    public void reset() {
        if (pageStack != null) {
            pageStack.clear();
        }
        lastPage = null;
    }


}
