package com.torsano.oeshop.start;

import android.app.Activity;
import android.os.Looper;
import android.text.InputType;
import android.widget.CheckBox;
import android.widget.TextView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import com.torsano.backend.Backend;
import com.torsano.oeshop.R;
import com.torsano.oeshop.component.account.activity.LogonActivity;
import com.torsano.oeshop.component.account.activity.RegisterNewActivity;
import com.torsano.oeshop.models.User;
import com.torsano.oeshop.session.UserSession;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A new user registers with the SMS code, then logs in; a wrong password is refused. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobTest {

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
        clearSession();
    }

    @Test
    public void registerWithSmsCodeThenLogIn() throws Exception {
        String phone = "13800138001";
        register(phone, "abc12345");

        LogonActivity logon = Robolectric.setupActivity(LogonActivity.class);
        Activity reg = Walk.tapAndOpen(logon, "注册");
        assertTrue(reg instanceof RegisterNewActivity);
        assertEquals("同意", ((CheckBox) reg.findViewById(R.id.cb_user_protocol)).getText().toString());
        // log-in: the agreement box reads 同意, the phone field sits above the password field
        assertEquals("同意", ((CheckBox) logon.findViewById(R.id.cb_user_protocol)).getText().toString());
        assertTrue(logon.findViewById(R.id.et_username_login).getBottom() <= logon.findViewById(R.id.et_password_login).getTop());
        // 忘记密码: the phone field, asked for first, takes a phone number, shown as typed
        Activity find = Walk.tapAndOpen(logon, "忘记密码");
        assertEquals(InputType.TYPE_CLASS_PHONE, ((TextView) find.findViewById(R.id.et_name_findPwd)).getInputType());
        int phoneBottom = find.findViewById(R.id.rl_name_findPwd).getBottom();
        assertTrue(phoneBottom > 0 && phoneBottom <= find.findViewById(R.id.rl_code_findPwd).getTop());
        String before = UserSession.getPreferences(logon).getXid();
        logIn(logon, phone, "wrong999");
        assertEquals(before, UserSession.getPreferences(logon).getXid());

        logIn(logon, phone, "abc12345");
        String xid = UserSession.getPreferences(logon).getXid();
        assertTrue(xid, xid != null && !xid.isEmpty() && !xid.equals(before));
    }

    @Test
    public void registeredFromTheLoginScreenWithASpaceAfterThePasswordIsLoggedIn() throws Exception {
        String phone = "13800138011";
        LogonActivity logon = Robolectric.setupActivity(LogonActivity.class);
        Activity reg = Walk.tapAndOpen(logon, "注册");
        type(reg, R.id.et_name_register, phone);
        Walk.tap(reg, "获取验证码");
        type(reg, R.id.et_code_register, sentCode(phone));
        type(reg, R.id.et_setPwd_register, "abc12345 ");
        ((CheckBox) reg.findViewById(R.id.cb_user_protocol)).setChecked(true);
        Walk.tap(reg, "注册");
        await(() -> shadowOf(reg).getResultCode() == Activity.RESULT_OK);
        String before = UserSession.getPreferences(logon).getXid();
        // the register screen closes and hands its answer back to the login screen, which logs in with it
        shadowOf(logon).receiveResult(reg.getIntent(), shadowOf(reg).getResultCode(), shadowOf(reg).getResultIntent());
        await(() -> {
            String xid = UserSession.getPreferences(logon).getXid();
            return xid != null && !xid.isEmpty() && !xid.equals(before);
        });
        String xid = UserSession.getPreferences(logon).getXid();
        assertTrue(xid, xid != null && !xid.isEmpty() && !xid.equals(before));
    }

    /** Types phone and password on the login screen, ticks the agreement and taps 登录. */
    static void logIn(LogonActivity logon, String phone, String password) throws Exception {
        type(logon, R.id.et_username_login, phone);
        type(logon, R.id.et_password_login, password);
        ((CheckBox) logon.findViewById(R.id.cb_user_protocol)).setChecked(true);
        Walk.tap(logon, "登录");
    }

    /** Fills the register screen, asks for the SMS code, types the code the back end sent, registers. */
    static void register(String phone, String password) throws Exception {
        RegisterNewActivity reg = Robolectric.setupActivity(RegisterNewActivity.class);
        type(reg, R.id.et_name_register, phone);
        Walk.tap(reg, "获取验证码");
        type(reg, R.id.et_code_register, sentCode(phone));
        type(reg, R.id.et_setPwd_register, password);
        ((CheckBox) reg.findViewById(R.id.cb_user_protocol)).setChecked(true);
        Walk.tap(reg, "注册");
        await(() -> shadowOf(reg).getResultCode() == Activity.RESULT_OK);
        assertEquals(Activity.RESULT_OK, shadowOf(reg).getResultCode());
        assertEquals(phone, shadowOf(reg).getResultIntent().getStringExtra("username"));
    }

    /** Each test runs in a new application, as a new process would: the session singletons start empty. */
    static void clearSession() {
        ReflectionHelpers.setStaticField(UserSession.class, "instance", null);
        ReflectionHelpers.setStaticField(User.class, "Ins", null);
        ReflectionHelpers.<java.util.Map<?, ?>>getStaticField(com.torsano.lib.util.PreferenceStore.class, "instances").clear();
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** The SMS code the stand-in sent to the phone, read once it has been sent. */
    static String sentCode(String phone) throws InterruptedException {
        await(() -> Backend.lastCode(phone) != null);
        return Backend.lastCode(phone);
    }

    /** Lets the app's requests come back to the main looper until what they bring is there (30 s at most, for a busy machine); whether it came. */
    static boolean await(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 30_000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        return done.getAsBoolean();
    }

    /** Lets the app's background requests come back to the main looper. */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
