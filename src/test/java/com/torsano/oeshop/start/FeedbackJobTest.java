package com.torsano.oeshop.start;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.torsano.oeshop.R;
import com.torsano.oeshop.component.me.activity.FeedbackActivity;
import com.torsano.oeshop.session.UserSession;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDisplay;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 意见反馈: 取消/确定 show with the keyboard; a feedback sent from the feedback screen is stored by the back end and listed back. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackJobTest {

    @BeforeClass
    public static void startBackend() {
        StartApp.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        StartApp.stopBackend();
    }

    @Test
    public void feedbackSentIsStoredAndListedBack() throws Exception {
        Activity main = StartApp.walkToMain(false);
        ShopJobsTest.logIn();
        Walk.tab(main, "我的");
        Activity help = Walk.tapRowAndOpen(main, "意见反馈");
        FeedbackActivity a = (FeedbackActivity) Walk.tapAndOpen(help, "在线留言");
        // 取消 and 确定 show only while the keyboard is up (the window's visible frame cut to half, as the IME does)
        View root = a.getWindow().getDecorView();
        assertNull(Walk.shown(root, "确定"));
        shadowOf(ShadowDisplay.getDefaultDisplay()).setHeight(root.getHeight() / 2);
        root.requestLayout();
        PropertyJobsTest.settle();
        assertNotNull(Walk.shown(root, "取消"));
        AccountJobTest.type(a, R.id.et_feedback_content, "电梯经常停在三楼");
        Walk.tap(a, "确定");
        AccountJobTest.settle();
        ListView lv = a.findViewById(R.id.plv_feedback);
        shadowOf(lv).populateItems();
        String shown = ShopJobsTest.texts(lv);
        assertTrue(shown, shown.contains("电梯经常停在三楼"));
        // the message stands on the user's side, without the service's avatar or its common problems
        View sent = row(lv, "电梯经常停在三楼");
        assertTrue(sent.findViewById(R.id.sug_cus_img).isShown() && !sent.findViewById(R.id.sug_wait_img).isShown()
                && !sent.findViewById(R.id.lv_list_common_problem).isShown());
        // the service replies in its back office; with the user's next message the reply shows, on the service's side
        ShopJobsTest.call("feedback/addFeedback?userId=0&content=" + java.net.URLEncoder.encode("已通知电梯维保", "UTF-8")
                + "&xid=" + UserSession.getInstance(a).getXid());
        AccountJobTest.type(a, R.id.et_feedback_content, "好的");
        Walk.tap(a, "确定");
        assertTrue(AccountJobTest.await(() -> {
            shadowOf(lv).populateItems();
            return Walk.shown(lv, "已通知电梯维保") != null;
        }));
        View reply = row(lv, "已通知电梯维保");
        assertTrue(reply.findViewById(R.id.sug_wait_img).isShown() && !reply.findViewById(R.id.sug_cus_img).isShown());
        // the talk reads down as it went, oldest at the top; eight more, and the last, sent after ten others, is listed at the bottom
        assertTrue(ShopJobsTest.texts(lv), ShopJobsTest.texts(lv).matches(".*电梯经常停在三楼.*已通知电梯维保.*好的.*"));
        for (int i = 1; i <= 8; i++) { AccountJobTest.type(a, R.id.et_feedback_content, "第" + i + "条"); Walk.tap(a, "确定"); AccountJobTest.settle(); }
        assertTrue(AccountJobTest.await(() -> { shadowOf(lv).populateItems(); return Walk.shown(lv, "第8条") != null; }));
        assertTrue(row(lv, "第8条") == lv.getChildAt(lv.getChildCount() - 1));
        // only the newest ten are listed; a finger drags the talk down through the window, and the older page brings back the first message at the top
        assertNull(Walk.shown(lv, "电梯经常停在三楼"));
        lv.requestLayout(); // (populateItems laid the list out at 100x10000)
        PropertyJobsTest.settle();
        int[] at = new int[2];
        lv.getLocationInWindow(at);
        for (int i = 0; i < 10 && (lv.getFirstVisiblePosition() > 0 || lv.getChildAt(0).getTop() < 0); i++) dragDown(root, at[1] + 5); // up to the talk's top
        dragDown(root, at[1] + 5); // and once more there
        assertTrue(AccountJobTest.await(() -> { shadowOf(lv).populateItems(); return Walk.shown(lv, "电梯经常停在三楼") != null; }));
        assertTrue(row(lv, "电梯经常停在三楼") == lv.getChildAt(0));
        // left and opened again, 在线留言 lists the newest message without a pull
        a.finish();
        ListView again = Walk.tapAndOpen(help, "在线留言").findViewById(R.id.plv_feedback);
        assertTrue(AccountJobTest.await(() -> { shadowOf(again).populateItems(); return Walk.shown(again, "第8条") != null; }));
    }

    /** A finger drags 200 px down from y, through the window. */
    private static void dragDown(View root, int y) throws Exception {
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i <= 21; i++) root.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, i == 0 ? MotionEvent.ACTION_DOWN : i < 21 ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP, 160, y + Math.min(i, 20) * 10, 0));
        PropertyJobsTest.settle();
    }

    /** The list's row that shows the text. */
    private static View row(ListView lv, String text) {
        View v = Walk.shown(lv, text);
        assertTrue(ShopJobsTest.texts(lv), v != null);
        while (v.getParent() != lv) v = (View) v.getParent();
        return v;
    }
}
