package com.torsano.oeshop.start;

import android.app.Activity;

import com.torsano.oeshop.component.lottery.activity.LotteryDetailActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
        Activity first = LotteryJobTest.openDoor();
        Walk.tap(first, "立即抽奖");
        assertTrue(first.isFinishing());
        Activity draw = Walk.next();
        assertEquals(LotteryDetailActivity.class, draw.getClass());
        // the draw page loads the result: this first draw won the back end's one 5元红包
        String page = MeCouponJobTest.page(draw);
        assertTrue(page, page.contains("恭喜您抽中5元红包"));

        Activity second = LotteryJobTest.openDoor();
        Walk.tap(second, "关闭");
        assertTrue(second.isFinishing());
    }
}
