package com.torsano.oeshop.reactnative.reactandroidmodule;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.facebook.react.bridge.Callback;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.WritableNativeMap;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.component.video.activity.BackCameraVideoActivity;
import com.torsano.oeshop.component.video.activity.CameraVideoActivity;
import com.torsano.oeshop.session.UserSession;
import com.torsano.oeshop.start.StartApp;
import com.torsano.oeshop.start.WifiCameraJobTest;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The camera page adds a camera by Wi-Fi quick config, lists it and opens its settings and its SD card, as the bridge calls the module; 回看 on its screen finds the card and its playback fits (its video whole on opening, filling the window when turned to full screen, its state and recording mark over the video either way; with no recordings of the day its ruler hidden, its controls over the video slid away and back by a tap on it); the camera screen's landscape controls slide away and back by a tap on its video; 场景切换 on a gateway with no scene says so. */
@RunWith(RobolectricTestRunner.class)
public class CameraQuickConfigTest {

    private CameraXMManager manager;

    @BeforeClass
    public static void startBackend() {
        StartApp.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        StartApp.stopBackend();
    }

    private String call(int requestId, WritableNativeMap parameters) throws InterruptedException {
        WritableNativeMap options = new WritableNativeMap();
        options.putString("requestId", String.valueOf(requestId));
        options.putString("callBackKey", "camera");
        options.putMap("parameters", parameters);
        final List<Object> answer = new ArrayList<>();
        manager.request(options, new Callback() {
            @Override
            public void invoke(Object... args) {
                answer.addAll(Arrays.asList(args));
            }
        });
        settle(answer);
        assertEquals(String.valueOf(answer), "", answer.get(0));
        return String.valueOf(answer.get(1));
    }

    /** Sends a request to the Feibee module as the bridge does and waits for its answer. */
    private static void request(FeibeeManager feibee, int requestId, WritableNativeMap parameters) throws InterruptedException {
        WritableNativeMap options = new WritableNativeMap();
        options.putString("requestId", String.valueOf(requestId));
        options.putString("callBackKey", "feibee");
        options.putMap("parameters", parameters);
        final List<Object> answer = new ArrayList<>();
        feibee.request(options, args -> answer.addAll(Arrays.asList(args)));
        settle(answer);
        assertFalse("网关没有回答 " + requestId, answer.isEmpty());
    }

    private static void settle(List<?> answer) throws InterruptedException {
        for (int i = 0; i < 250 && answer.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Taps the shown view that reads the text, or the nearest parent of it that takes taps, as a user does. */
    private static void tap(View root, String text) {
        TextView shown = shown(root, text);
        assertTrue("界面上没有 \"" + text + "\"", shown != null);
        View target = shown;
        while (target != null && !target.hasOnClickListeners()) {
            target = target.getParent() instanceof View ? (View) target.getParent() : null;
        }
        (target != null ? target : shown).performClick();
    }

    private static TextView shown(View v, String text) {
        if (!v.isShown()) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = shown(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    @Test
    public void cameraAddedByQuickConfigIsListedWithItsSettingsAndCard() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        UserSession.getPreferences(app).putBoolean("is_show_user_protocol", false);
        app.onCreate();
        // the phone is on the home Wi-Fi, with location on
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("home");
        shadowOf(wifi).setConnectionInfo(info);
        shadowOf(wifi).setDhcpInfo(new DhcpInfo());
        shadowOf(wifi).setScanResults(Collections.singletonList(
                ShadowScanResult.newInstance("home", "00:11:22:33:44:55", "[WPA2-PSK-CCMP][ESS]", -40, 2437)));
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // the smart-home page runs in React Native: its host starts with the app's modules
        ReactInstanceManager react = ((ReactApplication) app).getReactNativeHost().getReactInstanceManager();
        react.createReactContextInBackground();
        Activity page = Robolectric.setupActivity(Activity.class);
        react.onHostResume(page);
        manager = react.getCurrentReactContext().getNativeModule(CameraXMManager.class);

        // 添加摄像头: the Wi-Fi password goes out by quick config; the camera in pairing mode answers and is bound
        WritableNativeMap add = new WritableNativeMap();
        add.putString("password", "wifi-pass");
        add.putString("houseId", "1-1-101");
        add.putString("usedType", "0");
        String added = call(4, add);
        String sn = added.replaceAll("(?s).*\"sn\": \"([^\"]+)\".*", "$1");

        WritableNativeMap page0 = new WritableNativeMap();
        page0.putString("roomCode", "1-1-101");
        page0.putInt("type", 0);
        final List<Object> devices = new ArrayList<>();
        manager.requestDeviceList(page0, args -> devices.addAll(Arrays.asList(args)));
        settle(devices);
        assertTrue(String.valueOf(devices), String.valueOf(devices).contains(sn));
        String listed = call(2, new WritableNativeMap());
        assertTrue(listed, listed.contains(sn));

        WritableNativeMap device = new WritableNativeMap();
        device.putString("deviceSN", sn);
        assertTrue(call(9, device).contains("\"resolution\":\"1080P\""));
        WritableNativeMap card = new WritableNativeMap();
        card.putString("sn", sn);
        assertTrue(call(11, card).contains("\"totalStorage\":\"14.75G\""));

        // the smart-home page has logged in to its Feibee gateway (113, then 101), which holds no scene
        FeibeeManager feibee = react.getCurrentReactContext().getNativeModule(FeibeeManager.class);
        WritableNativeMap login = new WritableNativeMap();
        login.putString("account", "fb0300");
        login.putString("pwd", "123456");
        request(feibee, 113, login);
        request(feibee, 101, new WritableNativeMap());
        // the camera's screen: 回看 finds the card and opens the playback
        manager.jumpToCameraNative(sn);
        ActivityController<CameraVideoActivity> turning = Robolectric.buildActivity(CameraVideoActivity.class, shadowOf(page).getNextStartedActivity()).setup();
        CameraVideoActivity camera = turning.get();
        // the screen scrolls: 正常, 高清, volume and the common functions 回看 / 截图 / 录像 all have room; the landscape controls stay hidden in portrait
        for (String word : new String[]{"正常", "高清", "对讲", "回看", "截图", "录像"}) {
            TextView shown = shown(camera.getWindow().getDecorView(), word);
            assertTrue(word, shown != null && shown.getWidth() > 0 && shown.getHeight() > 0);
        }
        assertTrue(camera.findViewById(R.id.volume_ctrl).getWidth() > 0 && camera.findViewById(R.id.volume_ctrl).getHeight() > 0);
        for (int id : new int[]{R.id.crop_img, R.id.record_video, R.id.full_talk, R.id.full_video_cloud_ctrl_up,
                R.id.full_video_cloud_ctrl_down, R.id.full_video_cloud_ctrl_left, R.id.full_video_cloud_ctrl_right}) {
            assertFalse(camera.getResources().getResourceEntryName(id), camera.findViewById(id).isShown());
        }
        // 对讲 takes the press: before the video plays it says so; talking (the screen's own showTalkView) and recording (the mark
        // toggleRecording shows) need a playing video, which the stand-in has not: both show over the video
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        WifiCameraJobTest.pressOnScreen(shown(camera.getWindow().getDecorView(), "对讲"));
        assertEquals("视频播放后才能对讲", ShadowToast.getTextOfLatestToast());
        camera.findViewById(R.id.record_hours_rl).setVisibility(View.VISIBLE);
        camera.showTalkView();
        WifiCameraJobTest.overVideo(camera, R.id.talk_view, R.id.record_hours_rl, R.id.textVideoStat);
        tap(camera.getWindow().getDecorView(), "回看");
        Intent playback = null;
        for (int i = 0; i < 250 && playback == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            playback = shadowOf(camera).getNextStartedActivity();
        }
        assertEquals(BackCameraVideoActivity.class.getName(), playback.getComponent().getClassName());
        // one tap opens one playback: the card's answer and the General.General one both came in
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, shadowOf(camera).getNextStartedActivity());
        // the playback screen scrolls: its video, the ruler, the volume, 20分钟/5分钟 and the day tabs all have size
        ActivityController<BackCameraVideoActivity> playing = Robolectric.buildActivity(BackCameraVideoActivity.class, playback).setup();
        Activity back = playing.get();
        View video = back.findViewById(R.id.back_layoutPlayWnd);
        int[] at = new int[2];
        video.getLocationOnScreen(at);
        View window = back.getWindow().getDecorView();
        assertTrue("video at " + at[1] + "+" + video.getHeight(), video.getHeight() > 0 && at[1] >= 0 && at[1] + video.getHeight() <= window.getHeight());
        assertEquals("回看", ((TextView) ReflectionHelpers.getField(back, "titleView")).getText().toString());
        for (int id : new int[]{R.id.back_funVideoView, R.id.time_ruler, R.id.back_volume_ctrl, R.id.time_tabs}) {
            View v = back.findViewById(id);
            assertTrue(back.getResources().getResourceEntryName(id) + " " + v.getWidth() + "x" + v.getHeight(), v.getWidth() > 0 && v.getHeight() > 0);
        }
        for (String word : new String[]{"20分钟", "5分钟"}) {
            TextView shown = shown(back.getWindow().getDecorView(), word);
            assertTrue(word, shown != null && shown.getWidth() > 0 && shown.getHeight() > 0);
        }
        assertFalse(back.findViewById(R.id.back_full_back).isShown());
        // the stand-in camera holds no recordings of the day, so the ruler and its year stay hidden
        assertTrue(waitFor(() -> !back.findViewById(R.id.time_ruler).isShown() && !back.findViewById(R.id.time_year).isShown()));
        assertOver(video, back.findViewById(R.id.bg_video_pause)); // no record plays: the paused video's cover lies over the video
        // its controls (截图 ...) lie over the video's bottom edge: a tap on the video slides them away, another brings them back
        View snapshot = back.findViewById(R.id.back_crop_img);
        assertOver(video, snapshot);
        tapVideo(back);
        assertTrue(waitFor(() -> !snapshot.isShown()));
        tapVideo(back);
        assertTrue(waitFor(snapshot::isShown));
        // 回看's state and recording mark sit over its video: a drag of the ruler opens the video there, and its state shows over it
        View ruler = back.findViewById(R.id.time_ruler);
        long t = SystemClock.uptimeMillis();
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, 30, 0));
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 30, 0));
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 30, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        TextView state = back.findViewById(R.id.back_textVideoStat);
        assertEquals(back.getString(R.string.media_player_opening), state.getText().toString());
        assertOver(video, state);
        // no recording runs, so no mark; a recording's mark (shown as toggleRecord does: the stand-in camera streams nothing to record) shows over the video
        View mark = back.findViewById(R.id.back_record_hours_rl);
        assertFalse(mark.isShown());
        mark.setVisibility(View.VISIBLE);
        shadowOf(Looper.getMainLooper()).idle();
        assertOver(video, mark);

        // in portrait the landscape back arrow stays hidden; the tab strip shows its titles side by side, so 场景切换 is on screen
        View screen = camera.getWindow().getDecorView();
        assertFalse(camera.findViewById(R.id.full_back).isShown());
        TextView sceneTab = shown(screen, "场景切换");
        sceneTab.getLocationOnScreen(at);
        assertTrue(at[0] + "+" + sceneTab.getWidth(), sceneTab.getWidth() > 0 && sceneTab.getHeight() > 0 && at[0] + sceneTab.getWidth() <= screen.getWidth());
        tap(screen, "场景切换");
        ViewPager pages = camera.findViewById(R.id.contentview);
        assertEquals(pages.getAdapter().getCount() - 1, pages.getCurrentItem());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(shown(screen, "暂无场景").getHeight() > 0); // the gateway has no scene: the page says there are none

        // 回看's full screen turns the phone; the screen takes the turn and its video fills the window
        back.findViewById(R.id.back_full_screen).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, back.getRequestedOrientation());
        RuntimeEnvironment.setQualifiers("+land");
        playing.configurationChange(new Configuration(app.getResources().getConfiguration()));
        shadowOf(Looper.getMainLooper()).idle();
        video.getLocationOnScreen(at);
        assertEquals("0,0 " + window.getWidth() + "x" + window.getHeight(), at[0] + "," + at[1] + " " + video.getWidth() + "x" + video.getHeight());
        assertTrue(window.getWidth() > window.getHeight());
        // in landscape 回看's state and recording mark still show over the video
        assertOver(video, state);
        assertOver(video, mark);

        // the camera's screen, watched past its bar's 10 s auto-hide, turned to full screen: the talk bars (at showTalkView's landscape place), the recording mark and the state text stay over the video; the back arrow lies clear of the clock
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        camera.findViewById(R.id.full_screen).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, camera.getRequestedOrientation());
        turning.configurationChange(new Configuration(app.getResources().getConfiguration()));
        shadowOf(Looper.getMainLooper()).idle();
        camera.showTalkView();
        WifiCameraJobTest.overVideo(camera, R.id.talk_view, R.id.record_hours_rl, R.id.textVideoStat, R.id.current_time_tv, R.id.full_back);
        assertTrue(WifiCameraJobTest.apart(camera.findViewById(R.id.full_back), camera.findViewById(R.id.current_time_tv)));
        WifiCameraJobTest.tapTogglesControls(camera);
    }

    /** A finger taps the middle of 回看's video, handed down from the window, as its touch listener takes a tap (on the lift). */
    private static void tapVideo(Activity back) {
        WifiCameraJobTest.pressOnScreen(back.findViewById(R.id.back_funVideoView));
    }

    /** Runs the main looper (its clock standing, so no timed hide fires) until the condition holds, for up to 5 s. */
    private static boolean waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return done.getAsBoolean();
    }

    /** The view shows, with a size, inside the play window. */
    private static void assertOver(View playWindow, View v) {
        int[] w = new int[2], at = new int[2];
        playWindow.getLocationOnScreen(w);
        v.getLocationOnScreen(at);
        String where = v.getResources().getResourceEntryName(v.getId()) + " " + at[0] + "," + at[1] + " " + v.getWidth() + "x" + v.getHeight()
                + " in " + w[0] + "," + w[1] + " " + playWindow.getWidth() + "x" + playWindow.getHeight();
        assertTrue(where, v.isShown() && v.getWidth() > 0 && v.getHeight() > 0 && at[0] >= w[0] && at[1] >= w[1]
                && at[0] + v.getWidth() <= w[0] + playWindow.getWidth() && at[1] + v.getHeight() <= w[1] + playWindow.getHeight());
    }
}
