package com.torsano.oeshop.start;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ex.videosdk.base.Ktx;
import com.ex.videosdk.service.listener.OnApiCallbackListener;
import com.renbezo.core.LoginCallbackQueue;
import com.talledor.common.network.base.AppException;
import com.torsano.oeshop.component.account.activity.LogonActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** 短视频: the video home, opened from the home banner's 短视频 entry, stops at the player licence; the helpers the video job tests share. */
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
    public void homeStopsAtThePlayerLicence() throws Exception {
        Activity a = videoHome();
        // the player's licence server is a stand-in that always refuses: the home says so and lists no videos
        TextView toast = (TextView) ShadowToast.getLatestToast().getView();
        assertTrue(String.valueOf(toast.getText()), toast.getText().toString().startsWith("播放器初始化失败"));
        String shown = ShopJobsTest.texts(a.getWindow().getDecorView());
        assertFalse(shown, shown.contains("逆袭人生"));
    }

    /** The video home, opened as the home banner's 短视频 entry opens it. */
    static Activity videoHome() throws Exception {
        videoUser();
        return PropertyJobsTest.open(HomeBannerJobTest.shortVideoBanner(StartApp.walkToMain(false)));
    }

    /**
     * A new user registers and logs in (the log-in hands the user to the video SDK); the video SDK logs in.
     */
    static void videoUser() throws Exception {
        AccountJobTest.clearSession();
        StartApp.walkToMain(false);
        AccountJobTest.register("13600000011", "abc12345");
        AccountJobTest.logIn(Robolectric.setupActivity(LogonActivity.class), "13600000011", "abc12345");
        // the login screen asks for the overlay permission: 不再提醒 goes on
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "不再提醒");
        PropertyJobsTest.settle();
        // The manifest's provider that hands the video SDK its application (Android starts it with the app)
        Robolectric.setupContentProvider(Ktx.class, "com.torsano.oeshop.ktx");
        // the video SDK's log-in, which the video home starts
        LoginCallbackQueue.login(new OnApiCallbackListener<String>() {
            @Override
            public void onSuccess(String token) {
            }

            @Override
            public void onError(AppException e) {
                throw new AssertionError(e.getErrorMsg());
            }
        });
        PropertyJobsTest.settle();
    }

    /** Taps the shown view whose text is that text. */
    static boolean tap(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) {
            Walk.click(v); return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (tap(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
