/*
 * Takes a newly registered, logged-in user from the 我的 tab through settings, the risk tip and the
 * progress screen, types the SMS code the back end recorded and confirms the closing. It then
 * checks the session and asks the back end about the phone. The steps use helpers in
 * AccountJobTest and Walk and the back end started once for the class. freshProcess empties the
 * session singletons before each test, so the login here starts with no earlier user.
 */
package com.torsano.oeshop.start;

import android.app.Activity;
import android.text.TextUtils;

import com.torsano.oeshop.R;
import com.torsano.oeshop.component.account.activity.LogonActivity;
import com.torsano.oeshop.component.me.activity.AccountLogoutProgressActivity;
import com.torsano.oeshop.component.me.activity.AccountLogoutRiskTipActivity;
import com.torsano.oeshop.session.UserSession;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/** 设置 → 注销账号 → 风险提示 → 注销: with the SMS code the account is closed, the user logged out and the phone free again. */
@RunWith(RobolectricTestRunner.class)
public class AccountCloseJobTest {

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
    public void closeAccountFromSettings() throws Exception {
        String phone = "13800138302";
        AccountJobTest.register(phone, "abc12345");
        AccountJobTest.logIn(Robolectric.setupActivity(LogonActivity.class), phone, "abc12345");
        Activity main = StartApp.walkToMain(false);

        Walk.tab(main, "我的");
        Walk.click(main.findViewById(R.id.iv_setting_topbar));
        Activity settings = Walk.next();
        Activity tip = Walk.tapAndOpen(settings, "注销账号");
        assertTrue(tip instanceof AccountLogoutRiskTipActivity);
        Activity progress = Walk.tapAndOpen(tip, "下一步");
        assertTrue(progress instanceof AccountLogoutProgressActivity);
        // Lets the progress screen's own requests answer before the code is asked for.
        AccountJobTest.settle();

        Walk.tap(progress, "获取验证码");
        AccountJobTest.type(progress, R.id.et_logout_code, AccountJobTest.sentCode(phone));
        Walk.tap(progress, "确认注销");
        // An empty xid is the sign that logout has finished; await gives up after 30 s, and then
        // the assertions below fail.
        AccountJobTest.await(() -> TextUtils.isEmpty(UserSession.getPreferences(main).getXid()));

        // The next activity started after logout has to be the login screen.
        assertTrue(Walk.next() instanceof LogonActivity);
        assertTrue(TextUtils.isEmpty(UserSession.getPreferences(main).getXid()));
        // 2: the back end no longer knows the phone
        assertTrue(ShopJobsTest.call("main/getUserByNameIsExist?name=" + phone), ShopJobsTest.call("main/getUserByNameIsExist?name=" + phone).contains("\"enable\":2"));
    }
}
