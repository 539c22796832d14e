/*
 * Drives the 我的 tab and the 设置 screen with a newly registered user. The share panel must fit
 * inside its window, each settings switch must keep its new state, and 退出登录 must end the session.
 * The saved switches must then come back after the preferences are wiped and the app is restarted.
 * A second test offers a newer version at the backend and checks that 检查更新 shows its notes and a
 * fully visible 立即更新 button, and that pressing the button leads to a storage-permission request.
 * Each test registers its own phone number on the backend that stays up for the whole class.
 */
package com.torsano.oeshop.start;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.torsano.backend.Backend;
import com.torsano.cwidget.dialog.ConfirmDialog;
import com.torsano.oeshop.R;
import com.torsano.oeshop.common.updateapp.MyDialog;
import com.torsano.oeshop.component.account.activity.LogonActivity;
import com.torsano.oeshop.component.me.activity.SettingsActivity;
import com.torsano.oeshop.session.UserSession;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 设置: 车辆管控 and 视频商家 keep what is tapped, saved at the back end; 退出登录, confirmed, logs the user out and closes the settings screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingsLogoutJobTest {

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
        // Every test starts logged out, whatever the previous test left behind.
        AccountJobTest.clearSession();
    }

    @Test
    public void logOutFromSettings() throws Exception {
        String phone = "13800138301";
        AccountJobTest.register(phone, "abc12345");
        AccountJobTest.logIn(Robolectric.setupActivity(LogonActivity.class), phone, "abc12345");
        Activity main = StartApp.walkToMain(false);
        // A non-empty xid in the user preferences is what this test counts as logged in, and the
        // check after log-out expects it to be empty.
        assertFalse(TextUtils.isEmpty(UserSession.getPreferences(main).getXid()));

        Walk.tab(main, "我的");
        // 分享应用: the panel's tiles side by side, 取消 within the window closes it
        Walk.tapRow(main.getWindow().getDecorView(), "分享应用");
        Dialog share = ShadowDialog.getLatestDialog();
        // The panel is the dialog's whole decor view, and 取消 is looked up among the texts shown in
        // it.
        android.view.View panel = share.getWindow().getDecorView(), cancel = Walk.shown(panel, "取消");
        int[] at = new int[2];
        cancel.getLocationInWindow(at);
        // The top of 取消 in the window plus its height must not go past the panel's height, so a
        // top of 600 with a height of 48 needs a panel at least 648 tall. The panel may not be
        // taller than the main window, and the message prints these numbers on failure.
        assertTrue(at[1] + "+" + cancel.getHeight() + " > " + panel.getHeight(), Walk.beside(panel, "微信", "新浪微博")
                && at[1] + cancel.getHeight() <= panel.getHeight() && panel.getHeight() <= main.getWindow().getDecorView().getHeight());
        Walk.tap(panel, "取消");
        assertFalse(share.isShowing());
        Walk.click(main.findViewById(R.id.iv_setting_topbar));
        Activity settings = Walk.next();
        assertTrue(settings instanceof SettingsActivity);
        // each switch sits in its row beside its word
        android.widget.TextView word = Walk.shown(settings.getWindow().getDecorView(), "开门提示音");
        // The label and the switch must share one parent, which keeps them in the same row.
        assertTrue(word != null && word.getParent() == settings.findViewById(R.id.ib_door_voice).getParent());
        // 开门提示音 is only tapped here, and nothing below checks its state.
        Walk.click(settings.findViewById(R.id.ib_door_voice));
        // 车辆管控 turns on, 视频商家 (on at first) off: each stays so after its tap, and the user stays logged in
        Walk.click(settings.findViewById(R.id.iv_lock_car));
        // Waits, rather than checking once, until the switch's background was inflated from
        // toggle_button_on.
        AccountJobTest.await(() -> drawn(settings, R.id.iv_lock_car) == R.mipmap.toggle_button_on);
        Walk.click(settings.findViewById(R.id.iv_video_merchant));
        AccountJobTest.await(() -> drawn(settings, R.id.iv_video_merchant) == R.mipmap.toggle_button_off);
        // Checked again after the second switch's tap, so toggling 视频商家 must leave 车辆管控 unchanged.
        assertEquals(R.mipmap.toggle_button_on, drawn(settings, R.id.iv_lock_car));
        assertFalse(TextUtils.isEmpty(UserSession.getPreferences(main).getXid()));

        Walk.tap(settings, "退出登录");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // 退出 is the confirm button in the dialog, and settle then lets the log-out finish before
        // the screen and the session are checked.
        Walk.tap(dialog.getWindow().getDecorView(), "退出");
        AccountJobTest.settle();

        assertTrue(settings.isFinishing());
        assertTrue(TextUtils.isEmpty(UserSession.getPreferences(main).getXid()));

        // the app started again on a phone whose preferences hold no switches, the user logs back in: 设置 reads the ones saved at the back end
        main.getSharedPreferences("torsano", 0).edit().remove("car.lock.enabled").remove("video.merchant.enabled").commit();
        AccountJobTest.clearSession();
        RuntimeEnvironment.getApplication().onCreate();
        AccountJobTest.logIn(Robolectric.setupActivity(LogonActivity.class), phone, "abc12345");
        // Waits until the preference already_load_config is non-empty before walking to the home
        // screen, so 设置 is not opened before it is set.
        AccountJobTest.await(() -> !TextUtils.isEmpty(UserSession.getPreferences(main).getStringPref("already_load_config")));
        Activity home = StartApp.walkToMain(false);
        Walk.tab(home, "我的");
        Walk.click(home.findViewById(R.id.iv_setting_topbar));
        Activity again = Walk.next();
        // Both switches must show the states set before log-out: 车辆管控 on and 视频商家 off.
        assertEquals(R.mipmap.toggle_button_on, drawn(again, R.id.iv_lock_car));
        assertEquals(R.mipmap.toggle_button_off, drawn(again, R.id.iv_video_merchant));
    }

    @Test
    public void checkForUpdateShowsTheNotes() throws Exception {
        AccountJobTest.register("13800138302", "abc12345");
        AccountJobTest.logIn(Robolectric.setupActivity(LogonActivity.class), "13800138302", "abc12345");
        Activity main = StartApp.walkToMain(false);
        Walk.tab(main, "我的");
        Walk.click(main.findViewById(R.id.iv_setting_topbar));
        Activity settings = Walk.next();
        // a newer version at the back end: 检查更新 shows its notes and a whole 立即更新 in the prompt; a finger on it asks for the storage the download needs
        Backend.offerVersion(2, "修复了已知问题", Backend.url() + "/shopapp.apk");
        try {
            Walk.tap(settings, "检查更新");
            // The result of await is asserted, so a prompt that never appears fails here rather
            // than at the lookups below.
            assertTrue(AccountJobTest.await(() -> ShadowDialog.getLatestDialog() instanceof MyDialog));
            View prompt = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            TextView notes = Walk.shown(prompt, "修复了已知问题"), update = Walk.shown(prompt, "立即更新");
            Rect seen = new Rect(), read = new Rect();
            // getGlobalVisibleRect fills in the part of a view visible on screen. A visible height
            // equal to the view's own height means neither the notes nor the button is clipped,
            // and the button must also be at least one text line tall. If notes is null the check
            // is false before update is touched.
            boolean whole = notes != null && notes.getGlobalVisibleRect(read) && read.height() == notes.getHeight()
                    && update.getGlobalVisibleRect(seen) && seen.height() == update.getHeight() && update.getHeight() >= update.getLineHeight();
            assertTrue(read + " " + seen + " of " + update.getHeight(), whole);
            // The button gets a press at its place on screen, not a direct click call.
            WifiCameraJobTest.pressOnScreen(update);
            PropertyJobsTest.settle();
            Dialog ask = ShadowDialog.getLatestDialog();
            // The latest dialog must be a ConfirmDialog that is showing and that contains 开启存储权限.
            assertTrue(ask instanceof ConfirmDialog && ask.isShowing() && Walk.shown(ask.getWindow().getDecorView(), "开启存储权限") != null);
        } finally {
            Backend.offerVersion(1, "", "");
        }
    }

    private static int drawn(Activity a, int id) {
        // Reads which drawable resource the view's background was created from, through
        // Robolectric's drawable shadow. The switch checks compare this value with the on and off
        // mipmaps.
        return shadowOf(a.findViewById(id).getBackground()).getCreatedFromResId();
    }
}
