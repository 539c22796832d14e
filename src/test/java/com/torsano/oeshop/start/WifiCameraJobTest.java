package com.torsano.oeshop.start;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.facebook.react.ReactApplication;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableNativeMap;
import com.lib.funsdk.support.FunSupport;
import com.torsano.oeshop.R;
import com.torsano.oeshop.component.account.activity.LogonActivity;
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
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The smart-home page (生活) opens a Wi-Fi camera as the bridge asks (in portrait without its landscape controls, which show over its video, then filling the window, when it turns to full screen): 场景切换 lists the home's scenes and runs one; the cat eye's screen fits the window. */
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
        // portrait: no second back arrow and no landscape copy of the controls
        for (int id : new int[]{R.id.full_back, R.id.crop_img, R.id.record_video, R.id.full_talk, R.id.full_video_cloud_ctrl_up,
                R.id.full_video_cloud_ctrl_down, R.id.full_video_cloud_ctrl_left, R.id.full_video_cloud_ctrl_right}) {
            assertFalse(wifi.getResources().getResourceEntryName(id), wifi.findViewById(id).isShown());
        }
        // full screen turns the phone; the screen takes the turn: landscape controls over no title bar, then its back arrow turns back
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
        Walk.click(wifi.findViewById(R.id.full_back));
        turn(turning, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, "+port");
        assertTrue(wifi.findViewById(R.id.tv_title).isShown() && !wifi.findViewById(R.id.crop_img).isShown());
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
