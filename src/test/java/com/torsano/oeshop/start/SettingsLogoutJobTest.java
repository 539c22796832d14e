package com.torsano.oeshop.start;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;

import com.torsano.oeshop.R;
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
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** 设置 → 退出登录: confirming the dialog logs the user out and closes the settings screen. */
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
        AccountJobTest.clearSession();
    }

    @Test
    public void logOutFromSettings() throws Exception {
        String phone = "13800138301";
        AccountJobTest.register(phone, "abc12345");
        AccountJobTest.logIn(Robolectric.setupActivity(LogonActivity.class), phone, "abc12345");
        Activity main = StartApp.walkToMain(false);
        assertFalse(TextUtils.isEmpty(UserSession.getPreferences(main).getXid()));

        Walk.tab(main, "我的");
        Walk.click(main.findViewById(R.id.iv_setting_topbar));
        Activity settings = Walk.next();
        assertTrue(settings instanceof SettingsActivity);
        // each switch sits in its row beside its word
        android.widget.TextView word = Walk.shown(settings.getWindow().getDecorView(), "开门提示音");
        assertTrue(word != null && word.getParent() == settings.findViewById(R.id.ib_door_voice).getParent());
        Walk.click(settings.findViewById(R.id.ib_door_voice));

        Walk.tap(settings, "退出登录");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        Walk.tap(dialog.getWindow().getDecorView(), "退出");
        AccountJobTest.settle();

        assertTrue(settings.isFinishing());
        assertTrue(TextUtils.isEmpty(UserSession.getPreferences(main).getXid()));
    }
}
