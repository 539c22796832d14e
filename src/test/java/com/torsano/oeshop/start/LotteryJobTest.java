/*
 * Runs the door-opening lottery end to end against the shared back end. openDoor builds a door
 * record, empties the service and activity queues, uploads the record, and runs the upload
 * service's handler by hand. It then resolves any activity that upload started to the lottery
 * screen. The single test calls openDoor three times in a row, so the draws left and the prize
 * stock carry over from call to call: a win, then a loss with zero draws left, then no screen at
 * all.
 */
package com.torsano.oeshop.start;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.TextView;

import com.torsano.accesscontrol.door.RecordUploader;
import com.torsano.accesscontrol.entity.DoorRecord;
import com.torsano.oeshop.R;
import com.torsano.oeshop.component.lottery.activity.LotteryActivity;
import com.torsano.oeshop.services.UploadRecordService;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** 开门抽奖: 每次开门上传记录时后台抽一次; 抽中或未中奖由后台的奖品库存定, 抽奖次数用完就不再抽. */
@RunWith(RobolectricTestRunner.class)
public class LotteryJobTest {

    @BeforeClass
    public static void startBackend() {
        StartApp.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        StartApp.stopBackend();
    }

    @Test
    public void eachDoorOpeningDrawsUntilNoDrawsLeft() throws Exception {
        StartApp.walkToMain(false);
        ShopJobsTest.logIn();
        assertEquals("恭喜您抽中5元红包, 剩余抽奖次数1", lotteryText(openDoor()));
        assertEquals("很遗憾, 未中奖, 剩余抽奖次数0", lotteryText(openDoor())); // the one prize is gone
        assertNull(openDoor());
    }

    private static String lotteryText(Activity screen) {
        return ((TextView) screen.findViewById(R.id.tvLottery)).getText().toString();
    }

    /**
     * Opens a door (the door's answer is uploaded as the opener does, through the upload service) and opens
     * the screen the app starts for its lottery (the action OPEN_DOOR_LOTTERY, resolved by the manifest), if any.
     */
    static Activity openDoor() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DoorRecord record = new DoorRecord().setDeviceId(7).setTime(System.currentTimeMillis()).setStatus(1);
        record.setType(1);
        record.setMode(1);
        while (shadowOf(app).getNextStartedService() != null) ; // services the start opened
        while (shadowOf(app).getNextStartedActivity() != null) ;
        RecordUploader.getInstance(app).uploadRecord(1, record);
        Intent upload = shadowOf(app).getNextStartedService();
        UploadRecordService service = Robolectric.buildService(UploadRecordService.class, upload).create().get();
        // Building the service only creates it, so onHandleIntent is called through reflection;
        // without this call the record is never sent and no lottery activity is started.
        ReflectionHelpers.callInstanceMethod(service, "onHandleIntent", ReflectionHelpers.ClassParameter.from(Intent.class, upload));
        PropertyJobsTest.settle();
        Intent lottery = shadowOf(app).getNextStartedActivity();
        // A null here means the back end started no lottery screen, which the test expects once
        // the draws are used up.
        if (lottery == null) return null;
        ResolveInfo target = app.getPackageManager().resolveActivity(lottery, 0);
        assertNotNull("没有页面接 " + lottery.getAction(), target);
        // The resolved class is set on a copy of the intent so that an activity of that exact
        // class can be built and then checked.
        Activity screen = PropertyJobsTest.open(new Intent(lottery).setClassName(app, target.activityInfo.name));
        assertEquals(LotteryActivity.class, screen.getClass());
        return screen;
    }
}
