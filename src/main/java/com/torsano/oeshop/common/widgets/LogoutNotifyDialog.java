/*
 * Handles a forced sign-out. When a session exists it clears the stored user data, shows a confirm
 * dialog over the top activity, disconnects P2P, marks the login service as logged out, and posts
 * a notification. The dialog buttons and the notification open LogonActivity with the same intent.
 * mLoginDialog acts as a guard against stacking dialogs, and cancelNotify removes the notification
 * by the id that show uses.
 */
package com.torsano.oeshop.common.widgets;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import com.torsano.cwidget.dialog.ConfirmDialog;
import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.component.account.activity.LogonActivity;
import com.torsano.oeshop.data.PushNotifier;
import com.torsano.oeshop.models.User;
import com.torsano.oeshop.services.GwellLoginRegisterIntentService;
import com.p2p.core.P2PHandler;

public class LogoutNotifyDialog {
    private Context mContext;
    private ConfirmDialog mLoginDialog = null;
    private final PushNotifier notificationManager;

    public LogoutNotifyDialog(Context context){
        this.mContext = context;
        notificationManager = new PushNotifier(mContext);
    }

    public void show() {
        // A dialog is still pending; the field is reset only when one of its buttons is pressed.
        if (mLoginDialog != null) {
            return;
        }
        // An empty Xid means there is no session, so nothing is cleared, shown or posted.
        if (!TextUtils.isEmpty(User.getIns(mContext).getXid())) {
            final Intent intent = new Intent(mContext, LogonActivity.class);
            // The user id is read before clearUserMsg runs below, so the login screen still
            // receives the previous user's id.
            intent.putExtra("lastUserID", User.getIns(mContext).getUserId());
            // NEW_TASK is needed because startActivity is called on mContext, which need not be an
            // Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.setPackage(mContext.getPackageName());
            User.clearUserMsg(mContext,false);
            final Activity currentActivity = App.from(mContext).getTopActivity();
            // With no foreground activity only the notification is posted, and mLoginDialog stays
            // null.
            if (currentActivity != null) {
                mLoginDialog = new ConfirmDialog(currentActivity, currentActivity.getString(R.string.off_notification), currentActivity.getString(R.string.off_message), currentActivity.getString(R.string.name_exit), currentActivity.getString(R.string.name_relogin), new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onDialogButtonClick(boolean confirm) {
                        // Both buttons lead to the same result: open the login screen and clear
                        // the guard.
                        if (confirm) {
                            mContext.startActivity(intent);
                            mLoginDialog = null;
                        } else {
                            mContext.startActivity(intent);
                            mLoginDialog = null;
                        }
                    }
                });
                mLoginDialog.setTitleColor(currentActivity.getApplicationContext().getResources().getColor(R.color.color_333333));
                mLoginDialog.setContentColor(currentActivity.getApplicationContext().getResources().getColor(R.color.color_333333));
                mLoginDialog.setPositiveColor(currentActivity.getApplicationContext().getResources().getColor(R.color.color_20BF7A));
                mLoginDialog.setNegativeColor(currentActivity.getApplicationContext().getResources().getColor(R.color.color_20BF7A));
                // Showing is deferred to a later message on the calling thread's looper, which
                // this Handler constructor requires.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        mLoginDialog.show();
                    }
                });
            }


            P2PHandler.getInstance().p2pDisconnect();
            GwellLoginRegisterIntentService.loggedIn = false;
            notificationManager.showNotification(300001, mContext.getString(R.string.off_notification),
                    mContext.getString(R.string.off_message), intent, "-1");

        }
    }

    public void cancelNotify() {
        // Uses the same notification id that show posts with.
        notificationManager.cancelNotification(300001);
    }
}
