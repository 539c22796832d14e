/*
 * Tracks page visits for statistics by hooking into activity lifecycle callbacks and reporting
 * them through the shared StatisticReporter. onActivityStart records the current activity. A later
 * onActivityCreate for the next page stores that page's launch time and the previous activity's
 * title as its referrer, then pushes the new page's flag. onActivityDestroyed reports the title,
 * referrer and launch time for flagged pages, or drops the stored entries otherwise. Both maps are
 * keyed by the activity object and shared across these callbacks.
 */
package com.torsano.oeshop.common.tools.statistic;

import android.app.Activity;

import com.torsano.config.AppConfig;
import com.torsano.oepay.OEPayActivity;
import com.torsano.oeshop.App;
import com.torsano.oeshop.session.UserSession;
import com.torsano.oeshop.models.User;
import com.torsano.statistics.reporting.StatisticReporter;

import java.util.HashMap;

public class ActivityActionHandle {
    /**
     * Launch time in seconds per activity, put on create and removed on destroy.
     */
    private HashMap<Object, Long> mPageLauncherTime = new HashMap<Object, Long>();
    /**
     * Title of the activity that was current when each activity was created, sent as its referrer
     * in the report and removed on destroy.
     */
    private HashMap<Object, String> mLastStartActivity = new HashMap<Object, String>();
    /**
     * Latest activity passed to onActivityStart; nothing here clears it on stop or destroy.
     */
    private Object mCurActivity = null;

    private static ActivityActionHandle sInstance;

    /**
     * Building the singleton also configures the reporter through getStaticManager, discarding the
     * returned instance.
     */
    private ActivityActionHandle() {
        getStaticManager();
    }
    /**
     * Reconfigures the reporter singleton on every call: resets the current page to PAGE_OTHER,
     * joins base URL B and statistics path P as B/P/, and sets the user and unit ids read at this
     * moment.
     */
    public static StatisticReporter getStaticManager() {
        StatisticReporter manager = StatisticReporter.getInstance();
        manager.setCurrentPage(Flag.PAGE_OTHER);
        manager.init(App.getAppContext(), AppConfig.getBaseUrl() + "/" + AppConfig.getStatisticPath() + "/");
        manager.setUserId(User.getIns(App.getAppContext()).getUserId());
        manager.setUnitId(UserSession.getInstance(App.getAppContext()).getUnitId());
        return manager;
    }
    /**
     * Creates the single instance lazily on the first call.
     */
    public static ActivityActionHandle getInstance() {
        if (sInstance == null) {
            sInstance = new ActivityActionHandle();
        }
        return sInstance;
    }

    public void onActivityCreate(Object activity) {
        mPageLauncherTime.put(activity, StatisticReporter.currentTimeSeconds());
        // No referrer is stored for the first activity, or when the current one is none of the
        // three handled types.
        if (mCurActivity != null) {
            // The checks run in this order, so an activity that is both an IMsgProvider and an
            // OEPayActivity is labelled by its page title.
            if (mCurActivity instanceof IMsgProvider) {
                mLastStartActivity.put(activity, ((IMsgProvider) mCurActivity).getPageTitle());
            } else if(mCurActivity instanceof OEPayActivity) {
                // Payment pages are labelled pay_record/ plus the order id, e.g. order 42 gives
                // pay_record/42, the same host used when it is destroyed.
                mLastStartActivity.put(activity, "pay_record/" + ((OEPayActivity)mCurActivity).getOrderId());
            } else if(mCurActivity instanceof Activity) {
                mLastStartActivity.put(activity, ((Activity) mCurActivity).getTitle().toString());
            }
        }
        // Only flagged IMsgProvider pages and payment pages are pushed onto the reporter's page
        // stack.
        if (activity instanceof IMsgProvider) {
            StatisticReporter.FlagRankable currFlag = ((IMsgProvider) activity).getPageFlag();
            if (currFlag != null) {
                StatisticReporter.getInstance().pushPage(currFlag);
            }
        } else if(activity instanceof OEPayActivity){
            StatisticReporter.getInstance().pushPage(Flag.TYPE_PAYMENT);
        }
    }
    public void onActivityStart(Object activity) {
        mCurActivity = activity;
    }
    public void onActivityStop(Object activity) {
    }
    /**
     * Pages pushed on create are reported; all others just drop their stored entries so the maps
     * stop holding the activity.
     */
    public void onActivityDestroyed(Object activity) {
        if (activity instanceof IMsgProvider) {
            IMsgProvider provider = (IMsgProvider) activity;
            if (null != provider.getPageFlag()) {
                submitActionLog(activity, provider.getPageTitle());
                return;
            }
        } else if(activity instanceof OEPayActivity) {
            submitActionLog(activity, "pay_record/" + ((OEPayActivity)activity).getOrderId());
            return;
        }
        /*启动的Activity不需要上报时，清除数据*/
        mLastStartActivity.remove(activity);
        mPageLauncherTime.remove(activity);
    }
    public String getLastStartActivity(Object activity) { return mLastStartActivity.get(activity);}
    /**
     * Both entries are removed while reporting, so each activity is reported at most once; the
     * values are null if onActivityCreate never ran for it.
     */
    private void submitActionLog(Object activity, String host) {
        StatisticReporter.getInstance().reportAction(host, mLastStartActivity.remove(activity), mPageLauncherTime.remove(activity));
    }
    /**
     * Builds first/second, then _goodsId and /ad_id=adsId when they are non-null; e.g. flags home
     * and list with goods 7 and ad 3 give home/list_7/ad_id=3.
     */
    public static String createShopFlagTitle(StatisticReporter.FlagRankable firstFlag, StatisticReporter.FlagRankable secondFlag, String goods_id, String ads_id) {
        StringBuffer title = new StringBuffer(firstFlag.getFlag());
        title.append("/");
        title.append(secondFlag.getFlag());
        if (goods_id != null) {
            title.append("_");
            title.append(goods_id);
        }
        if (ads_id != null) {
            title.append("/");
            title.append("ad_id=");
            title.append(ads_id);
        }
        return title.toString();
    }
    /**
     * Same first/second join without the optional parts, e.g. home/statement.
     */
    public static String createStatementFlagTitle(StatisticReporter.FlagRankable firstFlag, StatisticReporter.FlagRankable secondFlag) {
        return new StringBuffer(firstFlag.getFlag()).append("/").append(secondFlag.getFlag()).toString();
    }
}
