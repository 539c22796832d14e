package com.torsano.oeshop.start;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.torsano.backend.Backend;
import com.torsano.oeshop.R;
import com.torsano.oeshop.component.account.activity.LogonActivity;
import com.torsano.oeshop.component.hiplay.activity.ActivityDetailActivity;
import com.torsano.oeshop.component.hiplay.activity.CreateActivityShowActivity;
import com.torsano.oeshop.component.hiplay.activity.CroppedActvity;
import com.torsano.oeshop.component.hiplay.activity.PersonActivityShowActivity;
import com.torsano.oeshop.component.hiplay.activity.StrategyActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Scanner;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An event push, opened: the event's head counts down to the sign-up's end and tells when it was published; its 已报名 page lists who signed up, its 活动秀 page lists the shows and opens one, where a comment posted is listed and counted; a finished event's 发表活动秀 crops the cover picked to the 200x200 frame, drawn as an outline, and the show published is listed on its 活动秀 page; 攻略 loads the page its dictionary entry names. */
@RunWith(RobolectricTestRunner.class)
public class HiplayDetailPagesJobTest {

    @BeforeClass
    public static void startBackend() {
        StartApp.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        StartApp.stopBackend();
    }

    @Before
    public void freshProcess() {
        AccountJobTest.clearSession();
    }

    @Test
    public void signedUpAndShowPagesShowTheEventsPeopleAndShows() throws Exception {
        // 周末亲子烘焙 (at most 20 people): a neighbour 张三 has signed up, the resident 13700000001 posted a show
        AccountJobTest.logIn(Robolectric.setupActivity(LogonActivity.class), "13700000001", "abc123");
        StartApp.walkToMain(false);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"typeC\":\"2014\",\"activityId\":\"8001\"}"));
        PropertyJobsTest.settle();
        Activity detail = Walk.next();
        assertEquals(ActivityDetailActivity.class, detail.getClass());
        // its head counts down to the sign-up's end (2030-01-01) from now, and tells when it was published
        String shown = Walk.texts(detail.getWindow().getDecorView());
        long days = (1893456000000L - System.currentTimeMillis()) / 86400000L;
        String published = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(1764547200000L)) + " 发布";
        assertTrue(shown, shown.contains("|剩余" + days + "天") && shown.contains("|" + published + "|"));

        // the 511 px head scrolls away as the user drags the page up, and the tab bar stays in the window
        swipeUp(detail);
        tapTab(detail, "图文详情");
        tapTab(detail, "基本信息");
        tapTab(detail, "已报名");
        shown = Walk.texts(detail.getWindow().getDecorView());
        System.out.println("[hiplay] signed: " + shown);
        assertTrue(shown, shown.contains("张三") && shown.contains("139****1111") && shown.contains("20人"));

        tapTab(detail, "活动秀");
        shown = Walk.texts(detail.getWindow().getDecorView());
        System.out.println("[hiplay] shows: " + shown);
        assertTrue(shown, shown.contains("烘焙成果展示") && shown.contains("0001"));
        Activity show = Walk.tapAndOpen(detail, "烘焙成果展示");
        assertEquals(PersonActivityShowActivity.class, show.getClass());
        assertEquals(8201, show.getIntent().getIntExtra("showid", -1));
        // titled by its author (0001), and read once: by this opening
        AccountJobTest.await(() -> Walk.texts(show.getWindow().getDecorView()).contains("0001的活动秀"));
        assertTrue(Walk.texts(show.getWindow().getDecorView()).contains("0001的活动秀|"));
        assertEquals("1", ((TextView) show.findViewById(R.id.tv_personshow_head_viewcount)).getText().toString());
        androidx.recyclerview.widget.RecyclerView body = HiplayJobTest.findRecycler(show.getWindow().getDecorView());
        body.scrollToPosition(1); // below the show's head, as the user scrolls
        PropertyJobsTest.settle();
        shown = Walk.texts(body);
        assertTrue(shown, shown.contains("孩子们亲手做的蛋挞和小面包")); // the body published with it
        // a comment on the show is listed under it, and the show's comment count reads 1
        Walk.tap(show, "评论");
        View reply = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((TextView) reply.findViewById(R.id.et_writeWindow)).setText("做得真好");
        Walk.tap(reply, "回复");
        shown = Walk.texts(show.getWindow().getDecorView());
        assertTrue(shown, shown.contains("|做得真好|"));
        assertEquals("1", ((TextView) show.findViewById(R.id.tv_activityshow_messagecount)).getText().toString());

        // 小区读书分享会 is over (status 4) and the resident signed up: 发表活动秀, a cover from the album, cropped
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"typeC\":\"2014\",\"activityId\":\"8005\"}"));
        PropertyJobsTest.settle();
        Activity done = Walk.next();
        swipeUp(done);
        tapTab(done, "活动秀");
        Activity create = Walk.tapAndOpen(done, "发表活动秀");
        assertEquals(CreateActivityShowActivity.class, create.getClass());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        ShadowEnvironment.addExternalDir("sdcard");
        pickFromAlbum(create, create.findViewById(R.id.iv_createshow_converimage));
        Intent toCrop = shadowOf(create).getNextStartedActivityForResult().intent;
        Activity crop = PropertyJobsTest.open(toCrop);
        assertEquals(CroppedActvity.class, crop.getClass());
        View rotate = crop.findViewById(R.id.rotate);
        View submit = Walk.shown(crop.getWindow().getDecorView(), "提交");
        int[] r = new int[2], s = new int[2];
        rotate.getLocationInWindow(r);
        submit.getLocationInWindow(s);
        int h = crop.getWindow().getDecorView().getHeight();
        System.out.println("[hiplay] crop: 旋转 " + rotate.getWidth() + "x" + rotate.getHeight() + " at " + r[1]
                + ", 提交 " + submit.getWidth() + "x" + submit.getHeight() + " at " + s[1] + ", window " + h);
        assertTrue(rotate.getHeight() > 0 && r[1] + rotate.getHeight() <= h && submit.getHeight() > 0 && s[1] + submit.getHeight() <= h);
        // the frame: a 200dp square drawn as an outline, the picture showing through its middle
        View frame = crop.findViewById(R.id.cropped_frame);
        Bitmap drawn = Bitmap.createBitmap(frame.getWidth(), frame.getHeight(), Bitmap.Config.ARGB_8888);
        frame.draw(new Canvas(drawn));
        assertTrue(frame.getWidth() == Math.round(200 * crop.getResources().getDisplayMetrics().density) && frame.getHeight() == frame.getWidth());
        assertTrue(Color.alpha(drawn.getPixel(0, frame.getHeight() / 2)) == 255 && drawn.getPixel(frame.getWidth() / 2, frame.getHeight() / 2) == 0);
        Walk.click(rotate);
        Walk.tap(crop, "提交");
        Bitmap cropped = BitmapFactory.decodeFile(toCrop.getStringExtra("croppath"));
        assertEquals(200, cropped.getWidth());
        assertEquals(200, cropped.getHeight());

        // the cropped cover, a title, the first group's words and picture; 点击添加 shows a second group's row whole, filled too; then 发布: the event's 活动秀 page lists the new show
        shadowOf(create).receiveResult(toCrop, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        PropertyJobsTest.settle();
        AccountJobTest.type(create, R.id.et_createshow_titile, "读书会合影");
        AccountJobTest.type(create, R.id.et_createshow_msg, "大家的读书笔记");
        pickFromAlbum(create, create.findViewById(R.id.iv_createshow_pic));
        Walk.tap(create, "点击添加");
        ViewGroup groups = create.findViewById(R.id.listView_createashow);
        View second = groups.getChildAt(1);
        assertTrue(groups.getChildCount() + " rows in " + groups.getHeight(), second != null && second.getBottom() <= groups.getHeight());
        ((TextView) second.findViewById(R.id.et_createshow_msg)).setText("活动现场");
        pickFromAlbum(create, second.findViewById(R.id.iv_createshow_pic));
        Walk.tap(create, "发布");
        assertTrue(create.isFinishing());
        shadowOf(done).receiveResult(create.getIntent(), shadowOf(create).getResultCode(), shadowOf(create).getResultIntent());
        AccountJobTest.await(() -> Walk.texts(done.getWindow().getDecorView()).contains("读书会合影"));
        shown = Walk.texts(done.getWindow().getDecorView());
        assertTrue(shown, shown.contains("读书会合影|") && shown.contains("|2张|")); // both groups' pictures counted

        // 攻略: nothing in the app starts it, so it opens by its intent; its web view loads the page its dictionary entry (hiplayStrategy_type) names
        Activity strategy = PropertyJobsTest.open(new Intent(RuntimeEnvironment.getApplication(), StrategyActivity.class));
        WebView web = strategy.findViewById(R.id.webview);
        String page = Backend.url() + "/hiplay/strategy.html";
        assertTrue(AccountJobTest.await(() -> page.equals(shadowOf(web).getLastLoadedUrl())));
        try (Scanner in = new Scanner(new URL(page).openStream(), "UTF-8")) {
            assertTrue(in.useDelimiter("\\A").next().contains("活动攻略"));
        }
    }

    /** Taps the picture slot and picks a photo from the album. */
    private static void pickFromAlbum(Activity a, View slot) throws Exception {
        Walk.click(slot);
        PropertyJobsTest.settle();
        DialogFragment pick = (DialogFragment) ((FragmentActivity) a).getSupportFragmentManager().findFragmentByTag("selectPic");
        RepairPhotoJobTest.tapItem(pick.getDialog(), "从相册选择");
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", RepairPhotoJobTest.picture()));
        PropertyJobsTest.settle();
    }

    /** A finger drags the page from near the bottom of the window to its top. */
    static void swipeUp(Activity a) throws Exception {
        View root = a.getWindow().getDecorView();
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 160, 400, 0));
        for (int i = 1; i <= 20; i++) {
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 160, 400 - i * 19, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 250, MotionEvent.ACTION_UP, 160, 20, 0));
        PropertyJobsTest.settle();
    }

    /** A tab of the detail's tab bar takes the tap itself (its view selects the tab), not through a click listener. */
    private static void tapTab(Activity a, String label) throws Exception {
        View tab = (View) Walk.shown(a.getWindow().getDecorView(), label).getParent();
        int[] at = new int[2];
        tab.getLocationInWindow(at);
        assertTrue(label + " at " + at[1], at[1] + tab.getHeight() <= a.getWindow().getDecorView().getHeight());
        Walk.click(tab);
        PropertyJobsTest.settle();
    }
}
