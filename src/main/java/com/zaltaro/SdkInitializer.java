/*
 * Sets up the native FunSDK library for an Android app in stages. Building the singleton runs a
 * basic FunSDK init with the device locale. init(Context) then reads the app credentials from
 * manifest meta-data and passes them to FunSDK.XMCloundPlatformInit. It also records the login OEM
 * type in DeviceCache and builds a per-app folder tree whose paths are handed to FunSDK.
 * initNetSdk starts the network layer separately and remembers that it did.
 */
package com.zaltaro;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.zaltaro.base.BaseDeviceManager;
import com.zaltaro.cache.DeviceCache;
import com.basic.G;
import com.lib.FunSDK;
import com.lib.funsdk.support.utils.StringUtils;
import com.lib.sdk.struct.SInitParam;
import com.lib.funsdk.support.utils.FileUtils;
import com.utils.PathUtils;
import com.utils.SignatureUtil;

import java.io.File;
import java.util.Locale;

public class SdkInitializer extends BaseDeviceManager {
    public static SdkInitializer instance;
    /**
     * The per-app root folder, set by init. ensureDirectory creates nothing outside it.
     */
    private String dataPath;
    /**
     * Only this path is passed to FunSDK; no file is created for it here.
     */
    private String passwordFilePath;
    private SdkInitializer() {
        initDefault();
    }

    /**
     * Fills an SInitParam with the app type, source and language, then picks one of two FunSDK
     * init calls.
     */
    private void initFunSdk(int debugLevel, String debugServerIp, String debugServerPort,int endType) {
        SInitParam config = new SInitParam();
        config.st_0_nAppType = 5;
        G.SetValue(config.st_1_nSource, "xmshop");
        String country = Locale.getDefault().getCountry();
        // Chinese locales in Taiwan or Hong Kong pass the lowercase country code, so zh-TW gives
        // "tw". Every other locale passes its bare language code, so en-US gives "en".
        if (Locale.getDefault().getLanguage().equalsIgnoreCase("zh")
                && (country.equalsIgnoreCase("TW") || country.equalsIgnoreCase("HK"))) {
            G.SetValue(config.st_2_language, country.toLowerCase());
        } else {
            G.SetValue(config.st_2_language, Locale.getDefault().getLanguage());
        }
        // When both debug server values are null, the plain Init is used, as initDefault does.
        // Otherwise InitExV2 also receives the debug level, the server IP and port, and endType.
        if (debugServerPort == null && debugServerIp == null) {
            FunSDK.Init(0, G.ObjToBytes(config));
        } else {
            FunSDK.InitExV2(0, G.ObjToBytes(config), debugLevel, debugServerIp, debugServerPort, endType);
        }
    }

    /**
     * Creates the instance on first use. Construction runs initDefault, so the basic FunSDK init
     * happens before any caller can reach init(Context).
     */
    public static SdkInitializer getInstance() {
        if (instance == null) {
            instance = new SdkInitializer();
        }
        return instance;
    }



    private void setupDirectories(String rootPath) {
        String configDirectory = rootPath + File.separator + ".ConfigPath/";
        String upgradeDirectory = rootPath + File.separator + ".UpgradeFiles/";
        String tempDirectory = rootPath + File.separator + ".FilesTemp/";
        passwordFilePath = rootPath + File.separator + ".password.txt";

        // Each folder is created only if it is missing. Folders that already exist are left
        // untouched.
        if (!new File(configDirectory).exists()) {
            ensureDirectory(configDirectory);
        }
        if (!new File(upgradeDirectory).exists()) {
            ensureDirectory(upgradeDirectory);
        }
        if (!new File(tempDirectory).exists()) {
            ensureDirectory(tempDirectory);
        }

        // Each path is handed to FunSDK.SetFunStrAttr under its own numeric key, so the keys must
        // stay paired with these paths.
        FunSDK.SetFunStrAttr(3, upgradeDirectory);
        FunSDK.SetFunStrAttr(2, configDirectory);
        FunSDK.SetFunStrAttr(9, tempDirectory);
        FunSDK.SetFunStrAttr(10, passwordFilePath);
    }



    /**
     * Rebuilds the path one separator-split part at a time and mkdirs each missing part. It stops
     * with false at the first mkdir that fails. For example, with dataPath "/d/app" and
     * "/d/app/.ConfigPath/", the parts are "", "d", "app" and ".ConfigPath". The prefixes "", "/d"
     * and "/d/app" are all contained in dataPath and skipped, so only "/d/app/.ConfigPath" is
     * created.
     */
    private boolean ensureDirectory(String directoryPath) {
        // Paths outside dataPath are rejected. This needs dataPath to be assigned first, which
        // init does just before calling setupDirectories.
        if (directoryPath == null || !directoryPath.startsWith(dataPath)) {
            return false;
        } else {
            String[] directoryParts = directoryPath.split(File.separator);
            String currentPath = null;
            for (int i = 0; i < directoryParts.length; i++) {
                if (currentPath == null) {
                    currentPath = directoryParts[i];
                } else {
                    currentPath = currentPath + File.separator + directoryParts[i];
                }
                if (!StringUtils.isStringNULL(currentPath) && !dataPath.contains(currentPath)) {
                    File currentDir = new File(currentPath);
                    if (!currentDir.exists() && !currentDir.mkdir()) {
                        return false;
                    }
                }
            }
            return true;
        }
    }

    private void initDefault() {

        initFunSdk(0, null, null,0);

    }

    /**
     * Returns the singleton, so calls can chain as getInstance().init(context). A null context
     * returns immediately and changes nothing.
     */
    public SdkInitializer init(Context context) {
        if (context==null) return instance;
        try {
            ApplicationInfo applicationInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA);
            // All four meta-data keys must be present in the manifest. A missing key throws a
            // RuntimeException carrying setup instructions.
            if (applicationInfo.metaData==null||
                    !applicationInfo.metaData.containsKey("APP_UUID")||
                    !applicationInfo.metaData.containsKey("APP_KEY")||
                    !applicationInfo.metaData.containsKey("APP_SECRET")||
                    !applicationInfo.metaData.containsKey("APP_MOVECARD")) {
                throw new RuntimeException("XM云平台初始化（必须调用，否则无法正常使用SDK）\\n \" +\n                        \"前往（https://oppf.xmcsrv.com/#/docs?md=readGuide） 新人指南，注册申请成为开放平台开发者，\" +\n                        \"然后到【控制台】-【创建应用页面】中创建Android应用，等应用审核通过后就可以获取到AppKey、\" +\n                        \"movedCard和AppSecret等信息。\" +\n                        \"并且要在AndroidManifest.xml加上申请到的AppKey、movedCard和AppSecret等信息\" +\n                        \"<meta-data\\n\" +\n                        \"     android:name=\\\"APP_UUID\\\"\\n\" +\n                        \"     android:value=\\\"需要替换的内容\\\" />\" +\n                        \"<meta-data\\n\" +\n                        \"     android:name=\\\"APP_KEY\\\"\\n\" +\n                        \"     android:value=\\\"需要替换的内容\\\" />\" +\n                        \"<meta-data\\n\" +\n                        \"     android:name=\\\"APP_SECRET\\\"\\n\" +\n                        \"     android:value=\\\"需要替换的内容\\\" />\" +\n                        \"<meta-data\\n\" +\n                        \"     android:name=\\\"APP_MOVECARD\\\"\\n\" +\n                        \"     android:value=\\\"需要替换的内容\\\" />");
            }
            String appUUID = applicationInfo.metaData.getString("APP_UUID");
            String appKey = applicationInfo.metaData.getString("APP_KEY");
            String appSecret = applicationInfo.metaData.getString("APP_SECRET");
            // APP_MOVECARD is read as an int and is not checked for emptiness like the three
            // strings above.
            int movedCard = applicationInfo.metaData.getInt("APP_MOVECARD");
            if (StringUtils.isStringNULL(appUUID)||StringUtils.isStringNULL(appKey)
                    ||StringUtils.isStringNULL(appSecret)){
                throw new RuntimeException("XM云平台初始化（必须调用，否则无法正常使用SDK）\\n \" +\n                        \"前往（https://oppf.xmcsrv.com/#/docs?md=readGuide） 新人指南，注册申请成为开放平台开发者，\" +\n                        \"然后到【控制台】-【创建应用页面】中创建Android应用，等应用审核通过后就可以获取到AppKey、\" +\n                        \"movedCard和AppSecret等信息。\" +\n                        \"并且要在AndroidManifest.xml加上申请到的AppKey、movedCard和AppSecret等信息\" +\n                        \"<meta-data\\n\" +\n                        \"     android:name=\\\"APP_UUID\\\"\\n\" +\n                        \"     android:value=\\\"需要替换的内容\\\" />\" +\n                        \"<meta-data\\n\" +\n                        \"     android:name=\\\"APP_KEY\\\"\\n\" +\n                        \"     android:value=\\\"需要替换的内容\\\" />\" +\n                        \"<meta-data\\n\" +\n                        \"     android:name=\\\"APP_SECRET\\\"\\n\" +\n                        \"     android:value=\\\"需要替换的内容\\\" />\" +\n                        \"<meta-data\\n\" +\n                        \"     android:name=\\\"APP_MOVECARD\\\"\\n\" +\n                        \"     android:value=\\\"需要替换的内容\\\" />");
            }

            // APP_LOGIN_OEM_TYPE is optional and defaults to 1 when absent.
            int loginOemType = applicationInfo.metaData.getInt("APP_LOGIN_OEM_TYPE", 1);
            FunSDK.XMCloundPlatformInit(appUUID, appKey, appSecret,movedCard);
            DeviceCache.getInstance().setLoginOemType(loginOemType);
            // The folder name is derived from the MD5 of the UUID joined with the key. Results
            // longer than 16 characters are cut to their first 15, so a 32-character hex digest
            // keeps 15.
            String appId = SignatureUtil.md5Hex((appUUID + appKey).getBytes());
            if (appId != null && appId.length() > 16) {
                appId = appId.substring(0, 15);
            }
            String sdkRoot = PathUtils.getDataPath(context) + File.separator + appId;
            dataPath = sdkRoot;
            if (!new File(sdkRoot).exists()) {
                FileUtils.makeRootDirectory(sdkRoot);
            }
            setupDirectories(sdkRoot);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return instance;

    }

    private boolean initialized;

    /**
     * Calls FunSDK.MyInitNetSDK at most once per instance. The flag is set right after the call
     * without checking any result, so every call returns true.
     */
    public boolean initNetSdk() {
        if (!initialized) {
            FunSDK.MyInitNetSDK();
            initialized = true;
        }
        return initialized;
    }

    public boolean isInitialized() {
        return initialized;
    }

}
