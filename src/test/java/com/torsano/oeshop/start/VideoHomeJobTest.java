package com.torsano.oeshop.start;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ex.videosdk.base.Ktx;
import com.tencent.rtmp.TXLiveBase;
import com.torsano.oeshop.component.account.activity.LogonActivity;
import com.torsano.oeshop.component.main.activity.ShortMovieActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertTrue;

/** 短视频: the video home, opened from the home banner's 短视频 entry, shows the back end's videos; the helpers the video job tests share. */
@RunWith(RobolectricTestRunner.class)
public class VideoHomeJobTest {

    @BeforeClass
    public static void startBackend() {
        StartApp.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        StartApp.stopBackend();
    }

    @Test
    public void homeShowsVideos() throws Exception {
        Activity a = videoHome();
        String shown = ShopJobsTest.texts(a.getWindow().getDecorView());
        System.out.println("SHOWN: " + shown);
        dump(a.getWindow().getDecorView(), "");
        assertTrue(shown, shown.contains("逆袭人生"));
    }

    /**
     * A new user registers and logs in (the log-in hands the user to the video SDK); the player's licence
     * server accepts the licence the back end's SDK config names; the video home opens.
     */
    static Activity videoHome() throws Exception {
        videoUser();
        Activity a = Robolectric.buildActivity(ShortMovieActivity.class).setup().get();
        PropertyJobsTest.settle();
        return a;
    }

    static void videoUser() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        AccountJobTest.clearSession();
        StartApp.walkToMain(false);
        AccountJobTest.register("13600000011", "abc12345");
        AccountJobTest.logIn(Robolectric.setupActivity(LogonActivity.class), "13600000011", "abc12345");
        // the login screen asks for the overlay permission: 不再提醒 goes on
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "不再提醒");
        PropertyJobsTest.settle();
        // The manifest's provider that hands the video SDK its application (Android starts it with the app)
        Robolectric.setupContentProvider(Ktx.class, "com.torsano.oeshop.ktx");
        TXLiveBase.grantLicence("https://license.example.com/oeshop/v_cube.license", "oeshop-video-key");
    }

    static String name(View v) { try { return v.getResources().getResourceEntryName(v.getId()); } catch (Exception e) { return "" + v.getId(); } }
    static void dump(View v, String ind) {
        System.out.println("DUMP " + ind + v.getClass().getSimpleName() + " id=" + name(v) + " vis=" + v.getVisibility() + " " + v.getWidth() + "x" + v.getHeight() + (v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : ""));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + "  ");
    }

    /** Taps the shown view whose text is that text. */
    static boolean tap(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) {
            return v.performClick();
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (tap(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
