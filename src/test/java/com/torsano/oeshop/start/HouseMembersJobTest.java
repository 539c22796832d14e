/*
 * Robolectric job tests that drive the app's screens against a back end started once per class. An
 * owner adds tenants on the member-adding screen and then sees them in his house's member list,
 * and an owner reviews a tenant's application and then changes the tenant's validity date. Each
 * test sets up a resident, walks from the main screen through 全部分类 and 我的房屋 with the Walk helpers,
 * and passes each child screen's result to its parent by hand with receiveResult. The session is
 * cleared before and after every test. pickWheel, pickAYearAhead and row are shared helpers for
 * the open wheel fragment, the latest date picker and the applicant's list row.
 */
package com.torsano.oeshop.start;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.torsano.oeshop.R;
import com.torsano.oeshop.common.widgets.wheelview.WheelView;
import com.torsano.oeshop.component.account.activity.LogonActivity;
import com.torsano.oeshop.component.auth.activity.AuthAccountsActivity;
import com.torsano.oeshop.component.auth.activity.AuthAddAccountActivity;
import com.torsano.oeshop.component.auth.authtype.CardAuthTypeView;
import com.torsano.oeshop.models.User;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * An owner taps the house in 全部分类 → 我的房屋 for 账户管理 and adds a tenant by name, phone and validity date;
 * a tenant who applies through 认证 is offered to the owner for 审核, and once passed his validity can be changed.
 */
@RunWith(RobolectricTestRunner.class)
public class HouseMembersJobTest {

    /**
     * The back end is shared by all three tests, and each test uses its own room: 01103, 01104 and
     * 01102.
     */
    @BeforeClass
    public static void startBackend() {
        StartApp.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        StartApp.stopBackend();
    }

    /**
     * Clearing the session first means each test begins logged out, whatever an earlier test class
     * left behind.
     */
    @Before
    public void freshProcess() {
        AccountJobTest.clearSession();
    }

    /** The next test's application is created before its @Before: it must not find this test's last session. */
    @After
    public void endProcess() {
        AccountJobTest.clearSession();
    }

    @Test
    public void ownerAddsATenant() throws Exception {
        // Sets the user up as a resident of room 01103 before the main screen is reached.
        PropertyJobsTest.resident("01103");
        Activity main = StartApp.walkToMain(false);
        Activity houses = Walk.tapAndOpen(Walk.tapAndOpen(main, "全部分类"), "我的房屋");
        // The title is read by reflection from the activity's titleView field.
        assertEquals("我的房屋", ((TextView) ReflectionHelpers.getField(houses, "titleView")).getText().toString());
        Activity accounts = Walk.tapRowAndOpen(houses, "海景花园");
        assertEquals(AuthAccountsActivity.class, accounts.getClass());

        Activity add = Walk.tapAndOpen(accounts, "添加成员");
        assertEquals("添加成员", ((TextView) ReflectionHelpers.getField(add, "titleView")).getText().toString());
        AccountJobTest.type(add, R.id.et_person_name, "王小红");
        AccountJobTest.type(add, R.id.et_mobile_phone, "13912340005");
        // 租客, valid until a year from today
        Walk.tap(add, "身份");
        // Index 1 on the identity wheel gives the 租客 identity that the expected row ends with, and
        // pickWheel confirms the choice.
        pickWheel(add, AuthAddAccountActivity.class, 1);
        Walk.tap(add, "有效期");
        // Settling lets the date dialog appear before pickAYearAhead takes the latest dialog.
        PropertyJobsTest.settle();
        Calendar c = pickAYearAhead();
        Walk.tap(add, "确定");
        // The member list receives the add screen's intent, result code and data, which is what it
        // would get when that screen returns.
        shadowOf(accounts).receiveResult(add.getIntent(), shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        PropertyJobsTest.settle();
        String shown = Walk.texts(accounts.getWindow().getDecorView());
        // The expected row masks the name down to its last character and the phone to its first
        // three and last four digits, so 王小红 becomes **红 and 13912340005 becomes 139****0005; %tF
        // prints the date as yyyy-MM-dd.
        assertTrue(shown, shown.contains("**红|139****0005|有效期至：" + String.format("%tF", c) + "|租客"));
    }

    @Test
    public void ownerAddsATenantValidUntilTomorrow() throws Exception {
        PropertyJobsTest.resident("01104");
        Activity main = StartApp.walkToMain(false);
        Activity houses = Walk.tapAndOpen(Walk.tapAndOpen(main, "全部分类"), "我的房屋");
        Activity accounts = Walk.tapRowAndOpen(houses, "海景花园");
        Activity add = Walk.tapAndOpen(accounts, "添加成员");
        AccountJobTest.type(add, R.id.et_person_name, "王小军");
        AccountJobTest.type(add, R.id.et_mobile_phone, "13912340007");
        // 租客, valid until tomorrow, the first day the picker offers
        Walk.tap(add, "身份");
        pickWheel(add, AuthAddAccountActivity.class, 1);
        Walk.tap(add, "有效期");
        PropertyJobsTest.settle();
        // Does the same as pickAYearAhead, but moves the date only one day ahead.
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, 1);
        // Calendar.MONTH is zero-based, as DatePickerDialog.updateDate expects, so the value goes
        // in unchanged.
        date.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        Walk.click(date.getButton(DialogInterface.BUTTON_POSITIVE));
        PropertyJobsTest.settle();
        Walk.tap(add, "确定");
        PropertyJobsTest.settle();
        // Checks that the add screen set RESULT_OK before that result is passed to the list.
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        shadowOf(accounts).receiveResult(add.getIntent(), shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        PropertyJobsTest.settle();
        String shown = Walk.texts(accounts.getWindow().getDecorView());
        assertTrue(shown, shown.contains("**军|139****0007|有效期至：" + String.format("%tF", c) + "|租客"));
    }

    @Test
    public void ownerReviewsATenantAndChangesHisValidity() throws Exception {
        PropertyJobsTest.resident("01102");
        // Keeps the owner's phone number so the test can log back in as him later, with the
        // password abc12345.
        String owner = User.getIns(RuntimeEnvironment.getApplication()).getTel();
        logOut(StartApp.walkToMain(false));
        // a second user applies to 1栋102室 as 租客 through 认证 (未成年: no card to upload)
        AccountJobTest.register("13912340006", "abc12345");
        AccountJobTest.logIn(Robolectric.setupActivity(LogonActivity.class), "13912340006", "abc12345");
        Activity main = StartApp.walkToMain(false);
        Activity houses = Walk.tapAndOpen(Walk.tapAndOpen(main, "全部分类"), "我的房屋");
        Activity auth = Walk.tapAndOpen(houses, "添加房屋");
        Activity buildings = Walk.tapAndOpen(auth, "房屋");
        Activity rooms = Walk.tapRowAndOpen(buildings, "1栋");
        Walk.tapRow(rooms.getWindow().getDecorView(), "102室");
        // Results go back up the chain in order: first the room list to the building list, then
        // the building list to the 认证 screen.
        shadowOf(buildings).receiveResult(rooms.getIntent(), shadowOf(rooms).getResultCode(), shadowOf(rooms).getResultIntent());
        shadowOf(auth).receiveResult(buildings.getIntent(), shadowOf(buildings).getResultCode(), shadowOf(buildings).getResultIntent());
        PropertyJobsTest.settle();
        Walk.tap(auth, "身份");
        // This screen's identity wheel is set to index 2, where the member-adding screen used
        // index 1.
        pickWheel(auth, AuthAddAccountActivity.class, 2);
        AccountJobTest.type(auth, R.id.et_renter_name, "李小明");
        Walk.tap(auth, "是否成年");
        PropertyJobsTest.settle();
        // This wheel is the fragment tagged with CardAuthTypeView's class name, which the 是否成年 tap
        // opened.
        pickWheel(auth, CardAuthTypeView.class, 1);
        Walk.tap(auth, "确定");

        logOut(main);
        AccountJobTest.logIn(Robolectric.setupActivity(LogonActivity.class), owner, "abc12345");
        houses = Walk.tapAndOpen(Walk.tapAndOpen(StartApp.walkToMain(false), "全部分类"), "我的房屋");
        Activity accounts = Walk.tapRowAndOpen(houses, "海景花园");
        // row finds the applicant by his masked phone number, so 审核 is tapped in his row and not
        // in another member's.
        Walk.tap(row(accounts), "审核");
        Walk.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE)); // 通过
        PropertyJobsTest.settle();
        Calendar valid = Calendar.getInstance();
        valid.add(Calendar.DATE, 365); // 租客认证有效期为365天: the unit's dcTenantValidDays from his application
        String passed = Walk.texts(row(accounts));
        assertTrue(passed, passed.contains("有效期至：" + String.format("%tF", valid)));
        // 修改 opens a date picker, and the row must then end with both 删除 and 修改.
        Walk.tap(row(accounts), "修改");
        Calendar c = pickAYearAhead();
        String shown = Walk.texts(accounts.getWindow().getDecorView());
        assertTrue(shown, shown.contains("**明|139****0006|有效期至：" + String.format("%tF", c) + "|租客|删除|修改"));
    }

    /** 我的 → 设置 → 退出登录, as the user leaves for another account. */
    private static void logOut(Activity main) throws Exception {
        Walk.tab(main, "我的");
        Walk.click(main.findViewById(R.id.iv_setting_topbar));
        Walk.tap(Walk.next(), "退出登录");
        // The 退出 button is looked up in the latest dialog's window; after that, the activities the
        // app queued are drained so that later Walk.next calls see only new screens.
        Walk.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "退出");
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
    }

    /** Sets the open date picker to a year from today and confirms it. */
    private static Calendar pickAYearAhead() throws Exception {
        // Takes whichever dialog was shown last, so callers must tap 有效期 or 修改 and settle first;
        // on 29 February, adding a year gives 28 February.
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar c = Calendar.getInstance();
        c.add(Calendar.YEAR, 1);
        date.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        Walk.click(date.getButton(DialogInterface.BUTTON_POSITIVE));
        PropertyJobsTest.settle();
        return c;
    }

    /** Turns the wheel picker open under the tag to the item and confirms it. */
    private static void pickWheel(Activity a, Class<?> tag, int item) throws Exception {
        // The wheel is the fragment whose tag is the given class's full name; if no such fragment
        // is open, findFragmentByTag returns null and this line throws a NullPointerException.
        View wheel = ((FragmentActivity) a).getSupportFragmentManager().findFragmentByTag(tag.getName()).getView();
        ((WheelView) wheel.findViewById(R.id.wp_year)).setCurrentItem(item);
        // tv_wheel_submit confirms the item that setCurrentItem on wp_year moved to.
        Walk.click(wheel.findViewById(R.id.tv_wheel_submit));
        PropertyJobsTest.settle();
    }

    /** The members list row of the applicant 139****0006. */
    private static View row(Activity accounts) {
        // Starts at the text showing 139****0006 and climbs through its parents until it reaches
        // the one whose parent is an AdapterView, which is the list item.
        View v = Walk.shown(accounts.getWindow().getDecorView(), "139****0006");
        while (!(v.getParent() instanceof android.widget.AdapterView)) v = (View) v.getParent();
        return v;
    }
}
