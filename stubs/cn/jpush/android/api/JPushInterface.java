// Stand-in for the JPush SDK (not served): no push service here, so nothing is ever delivered; tag and alias calls are only logged.
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

import java.util.Set;

public class JPushInterface {
    private static final String TAG = "JPushInterface";

    // Action names as the manifest's MessageReceiver declares them.
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";

    public static final String EXTRA_TITLE = "cn.jpush.android.TITLE";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";
    public static final String EXTRA_NOTIFICATION_TITLE = "cn.jpush.android.NOTIFICATION_CONTENT_TITLE";

    /**
     * Unlike the JPush SDK, whose init starts its push service, this stub only logs, so no
     * registration or message ever arrives.
     */
    public static void init(Context context) {
        Log.d(TAG, "init: no push service in this build");
    }

    /**
     * The JPush SDK sends tags and aliases to its server and reports each sequence's outcome back;
     * here these calls only log, and no outcome is ever reported.
     */
    public static void setTags(Context context, int sequence, Set<String> tags) {
        Log.d(TAG, "setTags " + sequence + ": " + tags);
    }

    public static void addTags(Context context, int sequence, Set<String> tags) {
        Log.d(TAG, "addTags " + sequence + ": " + tags);
    }

    public static void deleteTags(Context context, int sequence, Set<String> tags) {
        Log.d(TAG, "deleteTags " + sequence + ": " + tags);
    }

    public static void getAllTags(Context context, int sequence) {
        Log.d(TAG, "getAllTags " + sequence);
    }

    public static void setAlias(Context context, int sequence, String alias) {
        Log.d(TAG, "setAlias " + sequence + ": " + alias);
    }

    public static void deleteAlias(Context context, int sequence) {
        Log.d(TAG, "deleteAlias " + sequence);
    }
}
