/*
 * Robolectric tests drive CallNotificationBuilder: show() posts a notification with a call intent
 * and a listener. Each test then sends the broadcast the builder reacts to and checks the posted
 * notification, the started activity and the timeout alarm. A status 2 broadcast must start the
 * call intent and cancel the alarm. Firing the alarm's PendingIntent and then sending status 1
 * must call the listener exactly once, remove the notification and leave no alarm.
 */
package com.talleno.call.callnotify;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.talleno.call.listener.CallActionListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The notification of an intercom call, as CallMessageReceiver raises it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CallNotificationBuilderTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    private final ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    /**
     * FLAG_ACTIVITY_NEW_TASK is needed to start an activity from the application context, which
     * has no task of its own.
     */
    private final Intent callIntent = new Intent("com.oeshop.test.CALL").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    /**
     * Counts onAnswer callbacks; JUnit builds a new instance for each test, so the count starts at
     * 0 every time.
     */
    private int unanswered;

    private void show() {
        CallNotificationBuilder.create().setText("可视对讲呼叫中，点击查看").setTitle("可视对讲")
                .setCallIntent(callIntent).setListener(new CallActionListener() {
                    @Override
                    public void onAnswer() {
                        unanswered++;
                    }
                }).show(app);
    }

    @Test
    public void aCallIsNotifiedAndATapOpensTheCallScreenAndStopsTheTimeout() {
        show();
        // 4444444 is the notification id the builder posts under; a wrong id would make this null
        // and the next line throw.
        Notification notification = shadowOf(notifications).getNotification(4444444);
        assertEquals("可视对讲", notification.extras.getString(Notification.EXTRA_TITLE));
        // Showing the notification must schedule the timeout alarm.
        assertNotNull(alarms.getNextScheduledAlarm());

        // setPackage makes the broadcast explicit to this app; status 2 stands for the tap on the
        // notification.
        app.sendBroadcast(new Intent("com.oeshop.call.calling.notify").putExtra("status", 2).setPackage(app.getPackageName()));
        // Runs the main looper so the receiver and any work it posts finish before the assertions.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("com.oeshop.test.CALL", shadowOf(app).getNextStartedActivity().getAction());
        assertNull(alarms.getNextScheduledAlarm());
    }

    @Test
    public void anUnansweredCallTimesOutOnceAndIsTakenDown() throws Exception {
        show();
        // Fires the timeout's PendingIntent directly instead of advancing the clock.
        alarms.getNextScheduledAlarm().operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        // A status 1 broadcast arriving after the timeout must not call the listener a second
        // time, so the count below stays 1.
        app.sendBroadcast(new Intent("com.oeshop.call.calling.notify").putExtra("status", 1).setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, unanswered);
        assertNull(shadowOf(notifications).getNotification(4444444));
        // Taking the call down must also cancel the alarm.
        assertNull(alarms.getNextScheduledAlarm());
    }
}
