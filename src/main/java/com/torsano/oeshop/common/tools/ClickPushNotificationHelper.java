/*
 * Checks push-notification clicks for type code 4527: a logged-out user is sent to the login
 * screen, and a user whose unit has no house sees a toast. Each check returns true only when it
 * acted on the click.
 */
package com.torsano.oeshop.common.tools;

import android.content.Context;
import android.content.Intent;

import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.R;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.component.account.activity.LogonActivity;
import com.torsano.oeshop.session.DaoHelper;

public class ClickPushNotificationHelper {

    /**
     * 是否未登录
     */
    public static boolean checkNotLogin(Context context, int typeCode, AppPreferences appPreferences){
        // Logged-in users are never stopped here, whatever the type code.
        if (appPreferences.isLogined()) {
            return false;
        }
        // Only 4527 leads to the login screen; every other code returns false.
        switch (typeCode){
            case 4527:
                startLoginActivity(context);
                return true;
        }
        return false;
    }

    /**
     * 是否没有房屋
     */
    public static boolean checkNotHouse(Context context, int typeCode, AppPreferences appPreferences){
        switch (typeCode){
            case 4527:
                // The unit id comes from preferences; only when the lookup reports no house is the
                // toast shown and true returned.
                if (DaoHelper.getInstance(context).hasNoHouse(appPreferences.getUnitId(), false)) {
                    CommonUtil.showToastResId(context, R.string.auth_msg_no_houses);
                    return true;
                }
                return false;
        }
        return false;
    }

    private static void startLoginActivity(Context context){
        Intent intent = new Intent(context, LogonActivity.class);
        // NEW_TASK lets startActivity work when the context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

}
