/*
 * Requests the intercom permissions as soon as the activity is created, without setting any
 * layout, and closes itself in every outcome of the request. On approval it gives TalkBackApi the
 * user's phone number and VoIP host and starts the intercom service. On refusal it warns with a
 * toast and a status-bar notification, and on error it only logs the stack trace.
 */
package com.torsano.oeshop.component.talkback;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.torsano.oeshop.R;
import com.torsano.oeshop.common.tools.OEHelper;
import com.torsano.oeshop.models.User;
import com.talleno.talkback.api.TalkBackApi;
import com.tbruyelle.rxpermissions.RxPermissions;
import rx.functions.Action1;

/**
 * @Description 可视对讲权限
 */
public class PremissionActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestTalkBackPermission();
    }


    //授予权限
    private void requestTalkBackPermission() {
        // RxPermissions emits a single Boolean for the whole request, true only when every
        // requested permission is granted.
        new RxPermissions(PremissionActivity.this)
                .request(OEHelper.getTalkBackAppPermission())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean granted) {
                        if (granted) {
                            // The phone number and VoIP host are set on the same instance before
                            // startTalkBackService is called.
                            TalkBackApi.getInstance(PremissionActivity.this)
                                    .setPhoneNum(User.getIns(PremissionActivity.this).getTel())
                                    .setVoipHost(com.torsano.oeshop.session.UserSession.getInstance(PremissionActivity.this).getVoipHost())
                                    .startTalkBackService(1);
                            finish();
                        } else {
                            // Both messages say the intercom cannot connect and ask the user to
                            // enable the permissions in the permission management settings.
                            Toast.makeText(PremissionActivity.this, "可视对讲无法呼通，请到权限管理中心打开相应权限", Toast.LENGTH_LONG).show();
                            showNotification(PremissionActivity.this, "示例应用", "可视对讲无法呼通，请到权限管理中心打开相应权限");
                            finish();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable t) {
                        t.printStackTrace();
                        finish();
                    }
                });
    }

    /**
     * Builds a silent, auto-cancelling notification whose tap intent is an empty Intent with
     * NEW_TASK set.
     */
    private void showNotification(Context context, String title, String message) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The request code and the notification id are both 900000, and reusing that id means a
        // later warning replaces the earlier one rather than stacking.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 900000,
                intent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        Notification notification = new Notification.Builder(this).
                setContentIntent(contentIntent).
                setContentText(message).
                setContentTitle(title).
                setSmallIcon(R.drawable.ic_oe_app).
                setWhen(System.currentTimeMillis()).
                getNotification();
        // AUTO_CANCEL clears the notification when it is tapped, and nulling sound and vibrate
        // keeps it silent.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        notification.sound = null;
        notification.vibrate = null;
        notificationManager.notify(900000, notification);
    }
}
