package com.torsano.oeshop.start;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.facebook.react.ReactApplication;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableNativeMap;
import com.lib.funsdk.support.FunSupport;
import com.torsano.oeshop.R;
import com.torsano.oeshop.component.account.activity.LogonActivity;
import com.torsano.oeshop.component.wellavo.activity.DeviceAlbumActivity;
import com.wellavo.ui.AlbumPreviewActivity;
import com.wellavo.view.AlbumImageView;
import com.wellavo.view.AlbumView;
import com.torsano.oeshop.component.wellavo.activity.WifiCatEyeActivity;
import com.torsano.oeshop.component.wellavo.activity.XMWifiCameraActivity;
import com.torsano.oeshop.reactnative.reactandroidmodule.CameraXMManager;
import com.torsano.oeshop.reactnative.reactandroidmodule.CatEyeXMManager;
import com.torsano.oeshop.services.XMLoginRegisterIntentService;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The smart-home page (生活) opens a Wi-Fi camera as the bridge asks (in portrait without its landscape controls, which show over its video, then filling the window, when it turns to full screen, and slide away and back by a tap on the video): 场景切换 lists the home's scenes and runs one; its 回看 opens the album, whose video tab lists a saved recording, whose 照片 tab opens a snapshot in the picture preview and whose SD-card tab plays in a sized window (no records: the ruler hidden, the pause cover over the video); the cat eye's screen fits the window. */
@RunWith(RobolectricTestRunner.class)
public class WifiCameraJobTest {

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
    public void wifiCameraListsTheHomesScenesAndTheCatEyeFits() throws Exception {
        // the seeded resident 13700000001, whose home 1-1-101 has two scenes
        ShadowSettings.setCanDrawOverlays(true);
        AccountJobTest.logIn(Robolectric.setupActivity(LogonActivity.class), "13700000001", "abc123");
        Activity main = StartApp.walkToMain(false);
        // the log-in starts XMLoginRegisterIntentService, which fetches the user's camera cloud account (made on its first fetch)
        Application app = RuntimeEnvironment.getApplication();
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
            if (i.getComponent() != null && XMLoginRegisterIntentService.class.getName().equals(i.getComponent().getClassName())) {
                ReflectionHelpers.callInstanceMethod(Robolectric.buildIntentService(XMLoginRegisterIntentService.class, i).create().get(),
                        "onHandleIntent", ReflectionHelpers.ClassParameter.from(Intent.class, i));
            }
        }
        PropertyJobsTest.settle();
        Walk.tab(main, "生活");
        ReactContext react = ((ReactApplication) app).getReactNativeHost().getReactInstanceManager().getCurrentReactContext();
        // the page then reads the account (0) and logs it in (1)
        CameraXMManager cameras = react.getNativeModule(CameraXMManager.class);
        request(cameras, 0);
        request(cameras, 1);
        assertTrue(FunSupport.getInstance().hasLogin());

        CatEyeXMManager catEye = react.getNativeModule(CatEyeXMManager.class);
        WritableNativeMap camera = new WritableNativeMap();
        camera.putString("sn", "XM20250001");
        camera.putString("userId", "90001");
        camera.putString("familyGroup", "1-1-101");
        catEye.jumpToWifiCameraNative(camera);
        Intent started = shadowOf(app).getNextStartedActivity(); // opened as Walk.next() does, keeping its controller to turn it
        assertEquals(XMWifiCameraActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<XMWifiCameraActivity> turning = Robolectric.buildActivity(XMWifiCameraActivity.class, started).setup();
        Activity wifi = turning.get();
        PropertyJobsTest.settle();
        Walk.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), wifi.getString(R.string.common_confirm)); // play on the mobile network
        // portrait: no second back arrow and no landscape copy of the controls
        for (int id : new int[]{R.id.full_back, R.id.crop_img, R.id.record_video, R.id.full_talk, R.id.full_video_cloud_ctrl_up,
                R.id.full_video_cloud_ctrl_down, R.id.full_video_cloud_ctrl_left, R.id.full_video_cloud_ctrl_right}) {
            assertFalse(wifi.getResources().getResourceEntryName(id), wifi.findViewById(id).isShown());
        }
        // the portrait 对讲 takes the press; before the video plays it says so, as 录像 does
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        pressOnScreen(Walk.shown(wifi.getWindow().getDecorView(), "对讲"));
        assertEquals("视频播放后才能对讲", ShadowToast.getTextOfLatestToast());
        Walk.tap(wifi, "录像");
        assertEquals("视频播放后才能录像", ShadowToast.getTextOfLatestToast());
        // talking (the screen's own showTalkView) and recording (the mark toggleRecording shows) need a playing video, which the stand-in has not: both show over the video
        wifi.findViewById(R.id.record_hours_rl).setVisibility(View.VISIBLE);
        ((XMWifiCameraActivity) wifi).showTalkView();
        overVideo(wifi, R.id.talk_view, R.id.record_hours_rl, R.id.textVideoStat);
        // watched past the bar's 10 s auto-hide, full screen turns the phone; the screen takes the turn: landscape controls over no title bar, then its back arrow turns back
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        Walk.click(wifi.findViewById(R.id.full_screen));
        turn(turning, ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, "+land");
        View land = wifi.getWindow().getDecorView();
        int[] at = new int[2];
        for (int id : new int[]{R.id.crop_img, R.id.record_video, R.id.full_talk, R.id.full_back, R.id.full_video_cloud_ctrl_up}) {
            View v = wifi.findViewById(id); // shown and within the window, over the video
            v.getLocationOnScreen(at);
            assertTrue(wifi.getResources().getResourceEntryName(id) + " at " + at[0] + "," + at[1], v.isShown() && at[0] >= 0 && at[1] >= 0
                    && at[0] + v.getWidth() <= land.getWidth() && at[1] + v.getHeight() <= land.getHeight());
        }
        View wnd = wifi.findViewById(R.id.layoutPlayWnd); // the play window fills the window, with nothing above it
        wnd.getLocationOnScreen(at);
        assertTrue("play window " + wnd.getWidth() + "x" + wnd.getHeight() + " at " + at[1], at[1] == 0
                && wnd.getWidth() == land.getWidth() && Math.abs(wnd.getHeight() - land.getHeight()) <= 2);
        assertFalse(wifi.findViewById(R.id.tv_title).isShown());
        // the talk bars (at showTalkView's landscape place), the recording mark and the state text stay over the video; the back arrow lies clear of the clock
        ((XMWifiCameraActivity) wifi).showTalkView();
        overVideo(wifi, R.id.talk_view, R.id.record_hours_rl, R.id.textVideoStat, R.id.current_time_tv, R.id.full_back);
        assertTrue(apart(wifi.findViewById(R.id.full_back), wifi.findViewById(R.id.current_time_tv)));
        tapTogglesControls(wifi);
        Walk.click(wifi.findViewById(R.id.full_back));
        turn(turning, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, "+port");
        assertTrue(wifi.findViewById(R.id.tv_title).isShown() && !wifi.findViewById(R.id.crop_img).isShown());
        // 回看 finds the SD card and opens the album; its 回看 tab plays the card: the play window has a size, and as the stand-in camera
        // holds no records of the day, the time ruler stays hidden and the paused video's cover lies over the play window
        // (the camera is on the user's camera account, as the camera page's quick config puts it: CameraQuickConfigTest walks that)
        FunSupport.getInstance().requestDeviceAdd(ReflectionHelpers.getField(wifi, "device"));
        File recordings = new File(app.getFilesDir(), "xm_device/camera/video"); // a recording as 录像 saves it
        recordings.mkdirs();
        assertTrue(new File(recordings, "xm_camera_video_1700000000000.mp4").createNewFile());
        Walk.tap(wifi, "回看");
        Activity album = Walk.next();
        assertEquals(DeviceAlbumActivity.class, album.getClass());
        View videoTab = album.findViewById(R.id.fl_device_album);
        assertTrue(AccountJobTest.await(() -> !videoTab.findViewById(R.id.progress_bar).isShown()));
        RecyclerView recorded = videoTab.findViewById(R.id.rv_album);
        assertTrue(recorded.isShown() && recorded.getAdapter() != null && recorded.getAdapter().getItemCount() == 1);
        // a snapshot on the 照片 tab opens in the picture preview, not in the video player
        File pictures = new File(app.getFilesDir(), "xm_device/camera/pic");
        pictures.mkdirs();
        assertTrue(new File(pictures, "xm_camera_pic_1700000000000.jpg").createNewFile());
        Walk.tap(album, "照片");
        View pictureTab = ((DeviceAlbumActivity) album).getSupportFragmentManager().findFragmentByTag("tag_fragment_pic").getView();
        assertTrue(AccountJobTest.await(() -> !pictureTab.findViewById(R.id.progress_bar).isShown()));
        RecyclerView day = (RecyclerView) ((AlbumView) ((RecyclerView) pictureTab.findViewById(R.id.rv_album)).getChildAt(0)).getChildAt(1);
        Walk.click(((AlbumImageView) day.getChildAt(0)).getView());
        assertEquals(AlbumPreviewActivity.class, Walk.next().getClass());
        Walk.tap(album, "回看");
        Walk.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), album.getString(R.string.common_confirm)); // play on the mobile network
        assertTrue(AccountJobTest.await(() -> "没有录像文件".equals(ShadowToast.getTextOfLatestToast())));
        View sd = album.findViewById(R.id.back_layoutPlayWnd), cover = album.findViewById(R.id.bg_video_pause);
        int[] sdAt = new int[2], coverAt = new int[2];
        sd.getLocationOnScreen(sdAt);
        cover.getLocationOnScreen(coverAt);
        assertTrue("play window " + sd.getWidth() + "x" + sd.getHeight(), sd.isShown() && sd.getWidth() > 0 && sd.getHeight() > 0
                && sdAt[1] + sd.getHeight() <= album.getWindow().getDecorView().getHeight());
        assertFalse(album.findViewById(R.id.time_container).isShown() || album.findViewById(R.id.time_ruler).isShown());
        assertTrue(cover.isShown() && coverAt[1] == sdAt[1] && cover.getHeight() == sd.getHeight());
        Walk.tap(wifi, "场景切换");
        slideIn(wifi);
        View screen = wifi.getWindow().getDecorView();
        for (String scene : new String[]{"回家模式", "离家布防"}) {
            Walk.shown(screen, scene).getLocationOnScreen(at);
            assertTrue(scene + " at " + at[0], at[0] >= 0 && at[0] < screen.getWidth());
        }
        assertFalse(Walk.texts(screen).contains("暂无场景"));
        Walk.tap(wifi, "回家模式");
        assertTrue(Walk.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("回家模式执行完毕"));
        ShadowDialog.getLatestDialog().dismiss();
        // a camera of a home with no scenes: its 场景切换 page says so
        WritableNativeMap bare = new WritableNativeMap();
        bare.putString("sn", "XM20250003");
        bare.putString("userId", "90001");
        bare.putString("familyGroup", "1-1-102");
        catEye.jumpToWifiCameraNative(bare);
        Activity bareCamera = Walk.next();
        Walk.tap(bareCamera, "场景切换");
        slideIn(bareCamera);
        View none = Walk.shown(bareCamera.getWindow().getDecorView(), "暂无场景");
        none.getLocationOnScreen(at);
        assertTrue(none.getHeight() > 0 && at[0] >= 0 && at[0] < screen.getWidth());

        // the cat eye: title, video and the portrait controls fit; the landscape copies stay hidden
        WritableNativeMap eye = new WritableNativeMap();
        eye.putString("sn", "XM20250002");
        catEye.jumpToCatEyeNative(eye);
        Activity cat = Walk.next();
        assertEquals(WifiCatEyeActivity.class, cat.getClass());
        int height = cat.getWindow().getDecorView().getHeight();
        for (int id : new int[]{R.id.tv_title, R.id.funVideoView, R.id.iv_screen_portrait, R.id.iv_stream_level_portrait,
                R.id.iv_volume_portrait, R.id.ll_crop, R.id.ll_check, R.id.ll_talk_portrait}) {
            View v = cat.findViewById(id);
            v.getLocationOnScreen(at);
            String name = cat.getResources().getResourceEntryName(id);
            assertTrue(name + " " + v.getWidth() + "x" + v.getHeight() + " at " + at[1],
                    v.isShown() && v.getWidth() > 0 && v.getHeight() > 0 && at[1] + v.getHeight() <= height);
        }
        assertEquals("智能猫眼", Walk.shown(cat.getWindow().getDecorView(), "智能猫眼").getText().toString());
        for (int id : new int[]{R.id.iv_screen_landscape, R.id.iv_stream_level_landscape, R.id.iv_volume_landscape,
                R.id.iv_talk_landscape, R.id.talk_view}) {
            assertFalse(cat.getResources().getResourceEntryName(id), cat.findViewById(id).isShown());
        }
    }

    /** With the camera screen's play window scrolled into view, each view shows, with a size, within it and within the window. */
    public static void overVideo(Activity camera, int... ids) {
        int[] wnd = new int[2], at = new int[2];
        View play = camera.findViewById(R.id.layoutPlayWnd);
        View window = camera.getWindow().getDecorView();
        play.requestRectangleOnScreen(new Rect(0, 0, play.getWidth(), play.getHeight()), true);
        ShadowSystemClock.advanceBy(Duration.ofMillis(100));
        shadowOf(Looper.getMainLooper()).idle();
        play.getLocationOnScreen(wnd);
        assertTrue("play window at " + wnd[1], wnd[1] >= 0 && wnd[1] + play.getHeight() <= window.getHeight());
        for (int id : ids) {
            View v = camera.findViewById(id);
            v.getLocationOnScreen(at);
            assertTrue(camera.getResources().getResourceEntryName(id) + " " + v.getWidth() + "x" + v.getHeight() + " at " + at[0] + "," + at[1],
                    v.isShown() && v.getWidth() > 0 && v.getHeight() > 0 && at[0] >= wnd[0] && at[1] >= wnd[1]
                    && at[0] + v.getWidth() <= wnd[0] + play.getWidth() && at[1] + v.getHeight() <= wnd[1] + play.getHeight());
        }
    }

    /** In landscape a tap on the camera screen's video slides its control bar (截图, 录像, talk) and back arrow away; another brings them back. */
    public static void tapTogglesControls(Activity camera) {
        for (boolean shown : new boolean[]{false, true}) {
            pressOnScreen(camera.findViewById(R.id.funVideoView));
            for (int id : new int[]{R.id.crop_img, R.id.record_video, R.id.full_talk, R.id.full_back}) {
                assertEquals(camera.getResources().getResourceEntryName(id), shown, camera.findViewById(id).isShown());
            }
        }
    }

    /** The two views share no pixel on screen. */
    public static boolean apart(View a, View b) {
        int[] p = new int[2], q = new int[2];
        a.getLocationOnScreen(p);
        b.getLocationOnScreen(q);
        return p[0] >= q[0] + b.getWidth() || q[0] >= p[0] + a.getWidth() || p[1] >= q[1] + b.getHeight() || q[1] >= p[1] + a.getHeight();
    }

    /** The view scrolled into the window, then a finger pressed and lifted on its middle, handed down from the window as a user's is. */
    public static void pressOnScreen(View v) {
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        View root = v.getRootView();
        int[] at = new int[2], rootAt = new int[2];
        v.getLocationOnScreen(at);
        root.getLocationOnScreen(rootAt);
        float x = at[0] - rootAt[0] + v.getWidth() / 2f, y = at[1] - rootAt[1] + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The phone turns as the screen asked, and the screen takes the turn itself rather than being made again. */
    private static void turn(ActivityController<? extends Activity> screen, int asked, String qualifier) throws Exception {
        Activity a = screen.get();
        assertEquals(asked, a.getRequestedOrientation());
        RuntimeEnvironment.setQualifiers(qualifier);
        assertSame(a, screen.configurationChange(new Configuration(a.getApplication().getResources().getConfiguration())).get());
        PropertyJobsTest.settle();
    }

    /** The tab strip's pager slides to the tapped page as frames are drawn (no frames are drawn here by themselves). */
    private static void slideIn(Activity a) {
        ViewPager pager = a.findViewById(R.id.contentview);
        assertEquals(pager.getAdapter().getCount() - 1, pager.getCurrentItem());
        for (int i = 0; i < 20; i++) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(50));
            pager.computeScroll();
        }
    }

    private static void request(CameraXMManager manager, int requestId) throws Exception {
        WritableNativeMap options = new WritableNativeMap();
        options.putString("requestId", String.valueOf(requestId));
        options.putString("callBackKey", "camera");
        options.putMap("parameters", new WritableNativeMap());
        final List<Object> answer = new ArrayList<>();
        manager.request(options, new Callback() {
            @Override
            public void invoke(Object... args) {
                answer.addAll(Arrays.asList(args));
            }
        });
        for (int i = 0; i < 20 && answer.isEmpty(); i++) {
            PropertyJobsTest.settle();
        }
        assertEquals(String.valueOf(answer), "", answer.get(0));
    }
}
