package com.torsano.oeshop.start;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.torsano.accesscontrol.door.RecordUploader;
import com.torsano.accesscontrol.entity.DoorRecord;
import com.torsano.oeshop.component.lottery.activity.LotteryActivity;
import com.torsano.oeshop.component.lottery.activity.LotteryDetailActivity;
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The lottery screen a door opening brings up: 立即抽奖 goes on to the draw page, which shows the draw's result; 关闭 closes it. */
@RunWith(RobolectricTestRunner.class)
public class LotteryScreenJobTest {

    @BeforeClass
    public static void startBackend() {
        StartApp.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        StartApp.stopBackend();
    }

    @Test
    public void lotteryScreenClosesOrGoesOnToTheDraw() throws Exception {
        StartApp.walkToMain(false);
        ShopJobsTest.logIn();
        Activity first = openDoor();
        Walk.tap(first, "立即抽奖");
        assertTrue(first.isFinishing());
        Activity draw = Walk.next();
        assertEquals(LotteryDetailActivity.class, draw.getClass());
        // the draw page loads the result: this first draw won the back end's one 5元红包
        String page = MeCouponJobTest.page(draw);
        assertTrue(page, page.contains("恭喜您抽中5元红包"));

        Activity second = openDoor();
        Walk.tap(second, "关闭");
        assertTrue(second.isFinishing());
    }

    /** Opens a door (the record goes through the upload service) and opens the lottery screen it starts. */
    private static Activity openDoor() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DoorRecord record = new DoorRecord().setDeviceId(7).setTime(System.currentTimeMillis()).setStatus(1);
        record.setType(1);
        record.setMode(1);
        while (shadowOf(app).getNextStartedService() != null) ; // services the start opened
        while (shadowOf(app).getNextStartedActivity() != null) ;
        RecordUploader.getInstance(app).uploadRecord(1, record);
        Intent upload = shadowOf(app).getNextStartedService();
        UploadRecordService service = Robolectric.buildService(UploadRecordService.class, upload).create().get();
        ReflectionHelpers.callInstanceMethod(service, "onHandleIntent", ReflectionHelpers.ClassParameter.from(Intent.class, upload));
        PropertyJobsTest.settle();
        Intent lottery = shadowOf(app).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(LotteryActivity.class, lottery).setup().get();
        PropertyJobsTest.settle();
        return screen;
    }
}
