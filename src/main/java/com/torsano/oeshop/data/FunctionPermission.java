/*
 * Keeps the per-user function and navigation switches and lets other code query them and listen
 * for changes. saveFunctionConfig turns a list of function configs into two comma-joined id
 * strings and stores them in the user's preferences. It also rebuilds the two cached id sets and,
 * when either string changed, notifies function listeners through the handler from
 * CommonUtil.getHandler(). Navigation configs are stored in AppPreferences and read back on each
 * query instead of being cached here. The id sets load lazily from preferences on first query, so
 * queries work before any save in the current process. isNavigationAllowed checks the function set
 * first and then falls back to the navigation configs.
 */
package com.torsano.oeshop.data;

import android.content.Context;
import android.text.TextUtils;

import com.torsano.greendao.FunctionConfig;
import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.App;
import com.torsano.oeshop.models.NavigationConfig;
import com.torsano.oeshop.session.UserSession;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;

public class FunctionPermission {
    /**
     * 功能开启状体变更监听器
     */
    public static final List<ChangeListener> functionListeners = new ArrayList<ChangeListener>();
    /**
     * 导航栏开启状体变更监听器
     */
    public static final List<ChangeListener> navigationListeners = new ArrayList<ChangeListener>();

    /**
     * Cached ids of configs with isOpen == 1, parsed from pref_fun_permission. Null means not
     * loaded yet; getPermissionSet fills it on first use and saveFunctionConfig replaces it.
     */
    private static HashSet<Short> navigationPermissionIds = null;

    /**
     * Cached ids of configs with isShow == 1, parsed from pref_fun_show_permission. It stays null
     * until getShowPermissionSet or saveFunctionConfig sets it.
     */
    private static HashSet<Short> functionShowIds = null;

    //应用模块是否开启
    private static boolean appModuleEnabled = true;

    /**
     * 保存导航栏配置信息
     */
    public static void saveNavigationConfig(Context context,
                                            List<NavigationConfig> navigationConfigList) {
        AppPreferences appPreferences = UserSession.getPreferences(context);
        // saveNavigationConfigs reports whether the new list matched what was stored, and
        // listeners hear about it only when it did not.
        boolean isSame = appPreferences.saveNavigationConfigs(navigationConfigList);
        if (!isSame) {
            notifyNavigationListeners();
        }
    }


    public static List<NavigationConfig> getOpenNavigations(Context context) {
        AppPreferences appPreferences = UserSession.getPreferences(context);
        List<NavigationConfig> configs = appPreferences.getNavigationConfigs();
        List<NavigationConfig> result = new ArrayList<NavigationConfig>();
        for (NavigationConfig config : configs) {
            // Only isOpen == 1 counts as open; any other value is skipped, and the stored order is
            // kept.
            if (config.getIsOpen() == 1) {
                result.add(config);
            }
        }
        return result;
    }


    /**
     * Unlike isNavigationAllowed, this ignores the function permission set and looks only at
     * navigation configs.
     */
    public static boolean isNavigationOpen(short navigationId) {
        AppPreferences appPreferences = UserSession.getPreferences(App.getAppContext());
        List<NavigationConfig> navigationConfigs = appPreferences.getNavigationConfigs();
        //首先检查导航栏开启状态
        for (NavigationConfig config : navigationConfigs) {
            if (config.getNavigationId() == navigationId) {
                if (config.getIsOpen() == 1) {
                    return true;
                }
                // The first config with a matching id decides, so a closed match ends the search
                // with false even if a later duplicate is open.
                break;
            }
        }
        return false;
    }


    public static void notifyNavigationListeners() {
        // Listeners run later on the handler's thread, after this method has returned, not inline
        // with the save.
        CommonUtil.getHandler().post(new Runnable() {
            @Override
            public void run() {
                for (ChangeListener listener : navigationListeners) {
                    listener.onChanged();
                }
            }
        });

    }

    public static void notifyFunctionListeners() {
        CommonUtil.getHandler().post(new Runnable() {
            @Override
            public void run() {
                for (ChangeListener listener : functionListeners) {
                    listener.onChanged();
                }
            }
        });

    }
    //若功能1005的app_module字段为１　则应用模块关闭

    /**
     * 保存功能配置信息
     */
    public static void saveFunctionConfig(final Context context,
                                          List<FunctionConfig> functionConfigList) {
        List<FunctionConfig> selectedFunConfigs = new ArrayList<FunctionConfig>();
        List<FunctionConfig> showConfigs = new ArrayList<FunctionConfig>();
        // Orders by ascending sortNum: sortNum 3 sorts before 7 because 3 - 7 is negative. Equal
        // numbers keep their input order because Collections.sort is stable.
        Comparator sortByNum = new Comparator() {

            public int compare(Object o1, Object o2) {
                FunctionConfig config1 = (FunctionConfig) o1;
                FunctionConfig config2 = (FunctionConfig) o2;
                return compareBySortNum(config1, config2);
            }

            public int compareBySortNum(FunctionConfig config1, FunctionConfig config2) {
                return config1.getSortNum() - config2.getSortNum();
            }
        };
        // One pass fills both lists independently, so a config can land in both, either or
        // neither.
        for (FunctionConfig config : functionConfigList) {
            if (config.getIsOpen() == 1) {
                selectedFunConfigs.add(config);
            }
            if (config.getIsShow() == 1) {
                showConfigs.add(config);
            }
            // functionId is a string, so a non-numeric id makes parseInt throw
            // NumberFormatException and aborts the save before anything is stored.
            if (1005 == Integer.parseInt(config.getFunctionId())) {
                String appModule = config.getAppModule();
                // A missing app_module is treated as "0" (enabled) and is also written back into
                // the config object.
                if (appModule == null) {
                    appModule = "0";
                    config.setAppModule("0");
                }
                // Any value other than "0" or "1" leaves appModuleEnabled unchanged. The flag is
                // set inside the loop, before the no-change check, so it updates even when the
                // stored id strings stay the same.
                switch (appModule) {
                    case "0"://应用模块开启
                        appModuleEnabled = true;
                        break;
                    case "1"://应用模块关闭
                        appModuleEnabled = false;
                        break;
                }
            }
        }
        // Only the open list is sorted; the show list keeps input order, so merely reordering
        // shown configs makes the show string differ and counts as a change.
        Collections.sort(selectedFunConfigs, sortByNum);
        // Open configs with ids 12 and 5 and sortNum 2 and 1 give "5,12,", with a trailing comma.
        String newFunctionIds = joinFunctionIds(selectedFunConfigs);
        String newShowFunctionIds = joinFunctionIds(showConfigs);
        AppPreferences preferences = UserSession.getPreferences(context);
        String oldFunctionIds = preferences.getStringPref("pref_fun_permission");
        String oldfunctionShowIds = preferences.getStringPref("pref_fun_show_permission");
        // Returns without writing or notifying only when both stored strings are non-empty and
        // equal to the new ones. An empty stored string always counts as changed, so saving with
        // no open configs writes and notifies every time.
        if (!TextUtils.isEmpty(oldFunctionIds) && oldFunctionIds.equals(newFunctionIds) && !TextUtils.isEmpty(oldfunctionShowIds)
                && oldfunctionShowIds.equals(newShowFunctionIds)) {
            return;
        }
        preferences.setStringPref("pref_fun_permission", newFunctionIds);
        preferences.setStringPref("pref_fun_show_permission", newShowFunctionIds);
        // The caches are replaced straight from the new strings, so later queries don't read
        // preferences again.
        navigationPermissionIds = parseIdSet(newFunctionIds);
        functionShowIds = parseIdSet(newShowFunctionIds);
        notifyFunctionListeners();
    }

    public static boolean isNavigationAllowed(short functionId) {
        // The short is boxed to Short to match the set's element type, so contains compares by
        // value. If the id is missing from the set, a navigation config with the same id decides,
        // and no match gives false.
        boolean allowed = getPermissionSet(App.getAppContext()).contains(functionId);
        if (allowed) {
            return allowed;
        }
        AppPreferences appPreferences = UserSession.getPreferences(App.getAppContext());
        List<NavigationConfig> navigationConfigList = appPreferences.getNavigationConfigs();
        for (NavigationConfig config : navigationConfigList) {
            if (config.getNavigationId() == functionId) {
                return config.getIsOpen() == 1;
            }
        }
        return false;
    }

    public static boolean isFunctionShown(short functionId) {
        return getShowPermissionSet(App.getAppContext()).contains(functionId);
    }


    private static HashSet<Short> parseIdSet(String ids) {
        HashSet<Short> result = new HashSet<Short>();
        if (TextUtils.isEmpty(ids)) {
            return result;
        }
        // Splitting "5,12," yields "5" and "12" because String.split drops trailing empty strings.
        // A non-numeric token or one outside short range makes Short.valueOf throw
        // NumberFormatException.
        String[] tokens = ids.split(",");
        for (String token : tokens) {
            result.add(Short.valueOf(token));
        }

        return result;
    }

    private static HashSet<Short> getPermissionSet(Context context) {
        if (navigationPermissionIds == null) {
            AppPreferences appPreferences = UserSession.getPreferences(context);
            String ids = appPreferences.getStringPref("pref_fun_permission");
            // A never-saved (null) value gives an empty set, and so does an empty string through
            // parseIdSet. Either way the set is cached and preferences are not read again.
            if (ids != null) {
                navigationPermissionIds = parseIdSet(ids);
            } else {
                navigationPermissionIds = new HashSet<Short>();
            }
        }
        return navigationPermissionIds;
    }

    private static HashSet<Short> getShowPermissionSet(Context context) {
        if (functionShowIds == null) {
            AppPreferences appPreferences = UserSession.getPreferences(context);
            String ids = appPreferences.getStringPref("pref_fun_show_permission");
            if (ids != null) {
                functionShowIds = parseIdSet(ids);
            } else {
                functionShowIds = new HashSet<Short>();
            }
        }
        return functionShowIds;
    }


    /**
     * Every id gets a trailing comma, so id 7 alone becomes "7," and an empty list becomes an
     * empty string.
     */
    private static String joinFunctionIds(List<FunctionConfig> functionConfigs) {
        StringBuffer sb = new StringBuffer();
        for (FunctionConfig functionConfig : functionConfigs) {
            sb.append(functionConfig.getFunctionId());
            sb.append(",");
        }
        return sb.toString();
    }


    public static void addNavigationListener(ChangeListener listener) {
        navigationListeners.add(listener);
    }

    public static void removeNavigationListener(ChangeListener listener) {
        navigationListeners.remove(listener);
    }

    public static void addFunctionListener(ChangeListener listener) {
        functionListeners.add(listener);
    }

    public static void removeFunctionListener(ChangeListener listener) {
        functionListeners.remove(listener);
    }


    /**
     * Held only in memory and set only by saveFunctionConfig, so after a process restart it is
     * true until a saved list contains function 1005 with app_module "1".
     */
    public static boolean isAppModuleEnabled() {
        return appModuleEnabled;
    }

    /**
     * Same switch as isAppModuleEnabled: function 1005's app_module.
     */
    public static boolean isPropertyEnabled() {
        return isAppModuleEnabled();
    }

    /**
     * Same check as isNavigationAllowed, so a function also counts as opened when only a
     * navigation config with the same id is open.
     */
    public static boolean isFunctionOpened(short functionId) {
        return isNavigationAllowed(functionId);
    }

    public static boolean isFunctionVisible(short functionId) {
        return isFunctionShown(functionId);
    }

    /**
     * onChanged carries no detail, so listeners must query again for the new state.
     */
    public interface ChangeListener {
        void onChanged();
    }
}
