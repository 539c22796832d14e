/*
 * Joins an access point found in a Wi-Fi scan and gives it a static IPv4 address.
 * connectToScanResult builds a WifiConfiguration from the ScanResult and lets WifiConfigHelper
 * fill in its security settings. It then adds and saves the configuration and looks the saved copy
 * up again with findMatchingConfig, so that later steps work on the entry the WifiManager holds.
 * setStaticIp writes the address through reflection, with one path per SDK level. connectNetwork
 * raises the entry's priority where needed before enabling it. The only shared state is the static
 * helper, and every list of networks is read again from the WifiManager on each call.
 */
package com.torsano.accesscontrol.cnew.helper;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class WifiConnector {
    /**
     * Shared by all methods here to name a network's security type from either a scan or a saved
     * configuration, so that matching compares like with like.
     */
    public static final WifiConfigHelper securityHelper = new WifiConfigHelper();

    /**
     * Returns true only when every step succeeds: add, save, find the saved entry, then connect.
     * Any failure returns false at once, and whatever was already added or saved stays in place.
     * maxOpenNetworksToKeep matters only for open networks, and refresh chooses reassociate over
     * reconnect at the end.
     */
    public static boolean connectToScanResult(Context context, String gatewayIp, WifiManager manager, ScanResult scanResult, String password, int maxOpenNetworksToKeep, boolean refresh) {
        int id;
        String capabilities = securityHelper.getSecurityTypeName(scanResult);
        // Pruning happens before the add, so the new open network is neither counted nor removed
        // by it.
        if (securityHelper.isOpenSecurity(capabilities)) {
            removeOldNetworks(manager, maxOpenNetworksToKeep);
        }
        WifiConfiguration config = new WifiConfiguration();
        // Saved SSIDs carry quotes, so the plain scan SSID is wrapped into the form that
        // findMatchingConfig compares against.
        config.SSID = quoteSsid(scanResult.SSID);
        config.BSSID = scanResult.BSSID;
        securityHelper.configureSecurity(config, capabilities, password);
        try {
            id = manager.addNetwork(config);
        } catch (NullPointerException ex) {
            Log.e("Wifi Connecter", "Weird!! Really!! What's wrong??", ex);
            id = -1;
        }
        if (id == -1) {
            return false;
        }
        // A failed save ends the call before any static IP is set or any connect is tried, even
        // though the network was already added.
        if (!manager.saveConfiguration()) {
            return false;
        }
        // The saved entry is found again by SSID, BSSID and security name because it carries the
        // networkId that updateNetwork and enableNetwork need.
        WifiConfiguration savedConfig = findMatchingConfig(manager, config, capabilities);
        if (savedConfig == null) {
            return false;
        }
        setStaticIp(gatewayIp, savedConfig);
        manager.updateNetwork(savedConfig);
        return connectNetwork(context, manager, savedConfig, refresh);
    }

    // Assigns a random static address in 192.168.1.x through hidden WifiConfiguration APIs.
    public static void setStaticIp(String gatewayIp, WifiConfiguration config) {
        // One host number is drawn. Math.random() is below 1, so with 50 and 195 the value lies in
        // 50 to 194, giving an address such as 192.168.1.122.
        int[] uniqueInts = randomUniqueInts(50, 195, 1);
        if (Build.VERSION.SDK_INT >= 21) {
            try {
                try {
                    setStaticIpConfiguration(config, InetAddress.getByName("192.168.1." + uniqueInts[0]), 24, InetAddress.getByName(gatewayIp), new InetAddress[]{InetAddress.getByName("192.168.1.200")});
                } catch (Exception e) {
                    Log.e("Wifi Connecter", "配置静态IP失败.");
                }
            } finally {
                Log.d("Wifi Connecter", "\n添加ip配置:\n" + config.toString());
            }
        } else if (Build.VERSION.SDK_INT > 10) {
            try {
                try {
                    setIpAssignment("STATIC", config);
                    setLinkAddress(InetAddress.getByName("192.168.1." + uniqueInts[0]), 24, config);
                    setRouteGateway(InetAddress.getByName(gatewayIp), config);
                    setDnsServer(InetAddress.getByName("192.168.1.200"), config);
                } catch (Exception e2) {
                    Log.e("Wifi Connecter", "配置静态IP失败.");
                }
            } finally {
                Log.d("Wifi Connecter", "\n添加ip配置:\n" + config.toString());
            }
        }
    }

    /**
     * Sets the public enum field ipAssignment by constant name, for example STATIC.
     */
    private static void setIpAssignment(String assign, WifiConfiguration wifiConf) throws SecurityException, IllegalArgumentException, NoSuchFieldException, IllegalAccessException {
        setEnumField(wifiConf, assign, "ipAssignment");
    }

    /**
     * The assignment mode is switched to STATIC before the StaticIpConfiguration holding address,
     * gateway and DNS list is attached. The DNS list is cleared first, so only the given servers
     * remain, in array order.
     */
    private static void setStaticIpConfiguration(WifiConfiguration wifiConf, InetAddress ipAddress, int prefixLength, InetAddress gateway, InetAddress[] dns) throws ClassNotFoundException, IllegalAccessException, IllegalArgumentException, InvocationTargetException, NoSuchMethodException, NoSuchFieldException, InstantiationException {
        Object ipAssignment = getEnumConstant("android.net.IpConfiguration$IpAssignment", "STATIC");
        invokeMethod(wifiConf, "setIpAssignment", new String[]{"android.net.IpConfiguration$IpAssignment"}, new Object[]{ipAssignment});
        Object staticIpConfig = createInstance("android.net.StaticIpConfiguration");
        setField(staticIpConfig, "ipAddress", constructInstance("android.net.LinkAddress", new Class[]{InetAddress.class, Integer.TYPE}, new Object[]{ipAddress, Integer.valueOf(prefixLength)}));
        setField(staticIpConfig, "gateway", gateway);
        getFieldValue(staticIpConfig, "dnsServers", ArrayList.class).clear();
        for (int i = 0; i < dns.length; i++) {
            getFieldValue(staticIpConfig, "dnsServers", ArrayList.class).add(dns[i]);
        }
        invokeMethod(wifiConf, "setStaticIpConfiguration", new String[]{"android.net.StaticIpConfiguration"}, new Object[]{staticIpConfig});
    }

    /**
     * Uses the public no-argument constructor of the named class.
     */
    private static Object createInstance(String className) throws ClassNotFoundException, InstantiationException, IllegalAccessException, NoSuchMethodException, IllegalArgumentException, InvocationTargetException {
        return constructInstance(className, new Class[0], new Object[0]);
    }

    /**
     * Finds the class by name and calls the public constructor whose parameter types match init
     * exactly; a missing class or constructor surfaces as one of the declared checked exceptions.
     */
    private static Object constructInstance(String type, Class<?>[] init, Object[] initargs) throws NoSuchMethodException, InstantiationException, IllegalAccessException, IllegalArgumentException, InvocationTargetException, ClassNotFoundException {
        Object instance = Class.forName(type).getConstructor(init).newInstance(initargs);
        return instance;
    }

    /**
     * Enum.valueOf throws IllegalArgumentException when value is not a constant of that class.
     */
    private static Object getEnumConstant(String type, String value) throws ClassNotFoundException {
        return Enum.valueOf((Class) Class.forName(type), value);
    }

    /**
     * getDeclaredField sees only fields declared on the runtime class itself, not on superclasses,
     * and setAccessible is not called, so the field must already be accessible.
     */
    private static void setField(Object target, String name, Object value) throws IllegalAccessException, IllegalArgumentException, NoSuchFieldException {
        Field f = target.getClass().getDeclaredField(name);
        f.set(target, value);
    }

    private static <T> T getFieldValue(Object target, String name, Class<T> type) throws IllegalAccessException, IllegalArgumentException, NoSuchFieldException {
        return type.cast(target.getClass().getDeclaredField(name).get(target));
    }

    /**
     * Parameter types are given as class names and resolved with Class.forName. The method must be
     * declared on the target's own runtime class, and its return value is discarded.
     */
    private static void invokeMethod(Object target, String method, String[] parameterTypes, Object[] args) throws ClassNotFoundException, IllegalAccessException, IllegalArgumentException, InvocationTargetException, NoSuchMethodException {
        Class<?>[] tmpParamClazz = new Class[parameterTypes.length];
        for (int i = 0; i < parameterTypes.length; i++) {
            Class clazz = Class.forName(parameterTypes[i]);
            tmpParamClazz[i] = clazz;
        }
        Method m = target.getClass().getDeclaredMethod(method, tmpParamClazz);
        m.invoke(target, args);
    }

    /**
     * Replaces the whole address list in the configuration's linkProperties with a single
     * LinkAddress; when linkProperties is null the call does nothing.
     */
    private static void setLinkAddress(InetAddress ip, int prefixLength, WifiConfiguration wifiConf) throws SecurityException, IllegalArgumentException, NoSuchFieldException, IllegalAccessException, NoSuchMethodException, ClassNotFoundException, InstantiationException, InvocationTargetException {
        Object linkProperties = getPublicField(wifiConf, "linkProperties");
        if (linkProperties == null) {
            return;
        }
        Class laClass = Class.forName("android.net.LinkAddress");
        Constructor laConstructor = laClass.getConstructor(InetAddress.class, Integer.TYPE);
        Object linkAddress = laConstructor.newInstance(ip, Integer.valueOf(prefixLength));
        ArrayList linkAddresses = (ArrayList) getDeclaredFieldValue(linkProperties, "mLinkAddresses");
        linkAddresses.clear();
        linkAddresses.add(linkAddress);
    }

    private static void setRouteGateway(InetAddress gateway, WifiConfiguration wifiConf) throws SecurityException, IllegalArgumentException, NoSuchFieldException, IllegalAccessException, ClassNotFoundException, NoSuchMethodException, InstantiationException, InvocationTargetException {
        ArrayList mGateways;
        Object linkProperties = getPublicField(wifiConf, "linkProperties");
        if (linkProperties == null) {
            return;
        }
        // Below API 14 the gateway goes into mGateways as a plain InetAddress. From API 14 on, the
        // list mRoutes takes one RouteInfo built from the gateway instead.
        if (Build.VERSION.SDK_INT < 14) {
            mGateways = (ArrayList) getDeclaredFieldValue(linkProperties, "mGateways");
        } else {
            Class routeInfoClass = Class.forName("android.net.RouteInfo");
            Constructor routeInfoConstructor = routeInfoClass.getConstructor(InetAddress.class);
            Object routeInfo = routeInfoConstructor.newInstance(gateway);
            mGateways = (ArrayList) getDeclaredFieldValue(linkProperties, "mRoutes");
            mGateways.clear();
            mGateways.add(routeInfo);
            return;
        }
        mGateways.clear();
        mGateways.add(gateway);
    }

    /**
     * Like the two setters above, this leaves exactly one entry, here one DNS server, and does
     * nothing when linkProperties is null.
     */
    private static void setDnsServer(InetAddress dns, WifiConfiguration wifiConf) throws SecurityException, IllegalArgumentException, NoSuchFieldException, IllegalAccessException {
        Object linkProperties = getPublicField(wifiConf, "linkProperties");
        if (linkProperties == null) {
            return;
        }
        ArrayList mDnses = (ArrayList) getDeclaredFieldValue(linkProperties, "mDnses");
        mDnses.clear();
        mDnses.add(dns);
    }

    /**
     * getField finds public fields, including inherited ones.
     */
    private static Object getPublicField(Object target, String name) throws SecurityException, NoSuchFieldException, IllegalArgumentException, IllegalAccessException {
        Object value = target.getClass().getField(name).get(target);
        return value;
    }

    /**
     * setAccessible allows private fields such as mLinkAddresses to be read; the field must be
     * declared on the target's own class.
     */
    private static Object getDeclaredFieldValue(Object target, String name) throws SecurityException, NoSuchFieldException, IllegalArgumentException, IllegalAccessException {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }

    /**
     * The enum class is taken from the field's declared type, so value must name one of its
     * constants.
     */
    private static void setEnumField(Object target, String value, String name) throws SecurityException, NoSuchFieldException, IllegalArgumentException, IllegalAccessException {
        Field f = target.getClass().getField(name);
        f.set(target, Enum.valueOf((Class) f.getType(), value));
    }

    /**
     * Returns null when n exceeds the count of integers from rangeMin to rangeMax, or when the
     * range is reversed. Otherwise it keeps drawing until n values are stored; each draw is
     * compared with every slot of result and kept only if no slot already holds it.
     */
    public static int[] randomUniqueInts(int rangeMin, int rangeMax, int n) {
        if (n > (rangeMax - rangeMin) + 1 || rangeMax < rangeMin) {
            return null;
        }
        int count = 0;
        int[] result = new int[n];
        while (count < n) {
            // The cast truncates toward zero, so draws lie in rangeMin to rangeMax - 1. For
            // example, 0.5 with 50..195 gives 72 + 50 = 122.
            int num = ((int) (Math.random() * ((double) (rangeMax - rangeMin)))) + rangeMin;
            int flag = 1;
            int i = 0;
            while (true) {
                if (i >= n) {
                    break;
                } else if (num == result[i]) {
                    flag = 0;
                    break;
                } else {
                    i++;
                }
            }
            if (flag != 0) {
                result[count] = num;
                count++;
            }
        }
        return result;
    }

    /**
     * On API 23 and up the priority step is skipped and the entry is enabled directly. Below that,
     * the entry gets a priority one above the highest saved one.
     */
    public static boolean connectNetwork(Context context, WifiManager wifiManager, WifiConfiguration config, boolean refresh) {
        if (Build.VERSION.SDK_INT >= 23) {
            return enableAndReassociate(context, wifiManager, config, refresh);
        }
        String capabilities = securityHelper.getSecurityTypeName(config);
        int originalPriority = config.priority;
        int newPriority = getMaxPriority(wifiManager) + 1;
        // Past 99999, all saved priorities are renumbered 0 to n-1 in their current order and this
        // entry gets n, still above all of them. For example, with five networks they become 0..4
        // and this one gets 5. The entry is looked up again because the renumbering updated the
        // saved entries.
        if (newPriority > 99999) {
            int networkCount = reassignPriorities(wifiManager);
            WifiConfiguration newConfig = findMatchingConfig(wifiManager, config, capabilities);
            if (newConfig == null) {
                return false;
            }
            newPriority = networkCount;
            config = newConfig;
        }
        config.priority = newPriority;
        int id = wifiManager.updateNetwork(config);
        if (id == -1) {
            return false;
        }
        // Passing false keeps other networks enabled. On failure, the priority is put back on the
        // in-memory object only.
        if (!wifiManager.enableNetwork(id, false)) {
            config.priority = originalPriority;
            return false;
        }
        // Read again so that the final enable works on the entry as the WifiManager now stores it.
        WifiConfiguration savedConfig = findMatchingConfig(wifiManager, config, capabilities);
        if (savedConfig == null) {
            return false;
        }
        return enableAndReassociate(context, wifiManager, savedConfig, refresh);
    }

    /**
     * Enables the network with disableOthers set to true and saves, five times over. A sixth
     * enable then decides the outcome; on success, the result of reassociate (when refresh is set)
     * or reconnect is returned.
     */
    private static boolean enableAndReassociate(Context context, WifiManager wifiManager, WifiConfiguration config, boolean refresh) {
        boolean enableSuccess = false;
        int maxTry = 5;
        while (true) {
            int nextTry = maxTry - 1;
            if (maxTry <= 0) {
                break;
            }
            if (!enableSuccess) {
                enableSuccess = wifiManager.enableNetwork(config.networkId, true);
            } else {
                wifiManager.enableNetwork(config.networkId, true);
            }
            wifiManager.saveConfiguration();
            maxTry = nextTry;
        }
        if (!wifiManager.enableNetwork(config.networkId, true)) {
            return false;
        }
        if (refresh) {
            return wifiManager.reassociate();
        }
        return wifiManager.reconnect();
    }

    /**
     * Sorts in place by ascending priority, so the highest-priority network ends up last.
     */
    private static void sortByPriority(List<WifiConfiguration> configurations) {
        Collections.sort(configurations, new Comparator() {
            @Override
            public int compare(Object obj, Object obj2) {
                return compareByPriority((WifiConfiguration) obj, (WifiConfiguration) obj2);
            }

            public int compareByPriority(WifiConfiguration config1, WifiConfiguration config2) {
                return config1.priority - config2.priority;
            }
        });
    }

    /**
     * Walks from the highest priority down and counts open networks. Because of the pre-increment,
     * removal starts at the maxOpenNetworksToKeep-th one: with 3, the two highest open networks
     * stay and the rest are removed. Returns false if the list is null or the save fails.
     */
    private static boolean removeOldNetworks(WifiManager wifiManager, int maxOpenNetworksToKeep) {
        List<WifiConfiguration> networks = wifiManager.getConfiguredNetworks();
        if (networks == null) {
            return false;
        }
        sortByPriority(networks);
        boolean needSave = false;
        int openNetworkCount = 0;
        int i = networks.size() - 1;
        while (i >= 0) {
            WifiConfiguration config = networks.get(i);
            if (securityHelper.isOpenSecurity(securityHelper.getSecurityTypeName(config)) && (openNetworkCount = openNetworkCount + 1) >= maxOpenNetworksToKeep) {
                wifiManager.removeNetwork(config.networkId);
                needSave = true;
            }
            i--;
        }
        if (needSave) {
            return wifiManager.saveConfiguration();
        }
        return true;
    }

    /**
     * Gives each saved network its index in ascending priority order as its new priority, keeping
     * their relative order, then saves. It returns the count, which is one above the new top
     * priority.
     */
    private static int reassignPriorities(WifiManager wifiManager) {
        List<WifiConfiguration> networks = wifiManager.getConfiguredNetworks();
        sortByPriority(networks);
        int size = networks.size();
        for (int i = 0; i < size; i++) {
            WifiConfiguration config = networks.get(i);
            config.priority = i;
            wifiManager.updateNetwork(config);
        }
        wifiManager.saveConfiguration();
        return size;
    }

    /**
     * Starts at 0, so the result is never negative even if all saved priorities are.
     */
    private static int getMaxPriority(WifiManager wifiManager) {
        List<WifiConfiguration> networks = wifiManager.getConfiguredNetworks();
        int maxPri = 0;
        for (WifiConfiguration network : networks) {
            if (network.priority > maxPri) {
                maxPri = network.priority;
            }
        }
        return maxPri;
    }

    /**
     * Returns the first saved entry with the same quoted SSID and security name whose BSSID is
     * unset, "any", or equal to the scan's. Returns null for an empty SSID or a scan without a
     * BSSID; null capabilities are derived from the scan.
     */
    public static WifiConfiguration findMatchingScanConfig(WifiManager wifiManager, ScanResult scan, String capabilities) {
        String ssid = quoteSsid(scan.SSID);
        if (ssid.length() == 0 || scan.BSSID == null) {
            return null;
        }
        if (capabilities == null) {
            capabilities = securityHelper.getSecurityTypeName(scan);
        }
        List<WifiConfiguration> networks = wifiManager.getConfiguredNetworks();
        if (networks == null) {
            return null;
        }
        for (WifiConfiguration configuration : networks) {
            if (configuration.SSID != null && ssid.equals(configuration.SSID) && ((configuration.BSSID == null || "any".equals(configuration.BSSID) || scan.BSSID.equals(configuration.BSSID)) && capabilities.equals(securityHelper.getSecurityTypeName(configuration)))) {
                return configuration;
            }
        }
        return null;
    }

    /**
     * Matches the same way as findMatchingScanConfig, but the SSID is compared as given, so it
     * must already be quoted, and a null BSSID on the query side matches any saved BSSID.
     */
    public static WifiConfiguration findMatchingConfig(WifiManager wifiManager, WifiConfiguration scanConfig, String capabilities) {
        String key = scanConfig.SSID;
        if (key.length() == 0) {
            return null;
        }
        String bssid = scanConfig.BSSID;
        if (capabilities == null) {
            capabilities = securityHelper.getSecurityTypeName(scanConfig);
        }
        for (WifiConfiguration configuration : wifiManager.getConfiguredNetworks()) {
            if (configuration.SSID != null && key.equals(configuration.SSID) && ((configuration.BSSID == null || "any".equals(configuration.BSSID) || bssid == null || bssid.equals(configuration.BSSID)) && capabilities.equals(securityHelper.getSecurityTypeName(configuration)))) {
                return configuration;
            }
        }
        return null;
    }

    /**
     * Wraps an SSID in double quotes unless it already starts and ends with one; null or empty
     * input gives an empty string. For example, Home becomes "Home". A lone quote character has
     * length - 1 of 0, so it is wrapped too.
     */
    public static String quoteSsid(String ssid) {
        if (TextUtils.isEmpty(ssid)) {
            return "";
        }
        int length = ssid.length() - 1;
        if (length > 0 && ssid.charAt(0) == '\"' && ssid.charAt(length) == '\"') {
            return ssid;
        }
        return "\"" + ssid + "\"";
    }
}
