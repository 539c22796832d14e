package com.torsano.oeshop.start;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.torsano.oeshop.R;
import com.torsano.oeshop.common.widgets.wheelview.WheelView;
import com.torsano.oeshop.component.account.activity.LogonActivity;
import com.torsano.oeshop.component.auth.activity.AuthAddAccountActivity;
import com.torsano.oeshop.component.auth.activity.AuthSelectAddrActivity;
import com.torsano.oeshop.component.auth.authtype.CardAuthTypeView;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A new user with no house asks to report a repair and is sent to certify one: the house is picked from the community's
 * buildings, then the role, his name and 未成年 (no card to upload), and 确定 sends the application for review.
 */
@RunWith(RobolectricTestRunner.class)
public class HouseCertificationJobTest {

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

    /** The next test's application is created before its @Before: it must not find this test's last session. */
    @After
    public void endProcess() {
        AccountJobTest.clearSession();
    }

    @Test
    public void houseIsPickedOnTheCertificationScreen() throws Exception {
        AccountJobTest.register("13800138028", "abc12345");
        AccountJobTest.logIn(Robolectric.setupActivity(LogonActivity.class), "13800138028", "abc12345");
        Activity main = StartApp.walkToMain(false);
        Activity repair = Walk.tapAndOpen(main, "报修");
        Walk.tap(repair, "我要报修");
        Activity auth = Walk.next();
        assertEquals(AuthSelectAddrActivity.class, auth.getClass());

        assertNotNull(Walk.shown(auth.getWindow().getDecorView(), "与户主的关系"));
        Activity buildings = Walk.tapAndOpen(auth, "房屋");
        Activity rooms = tapRowAndOpen(buildings, "1栋");
        tapRow(rooms, "201室");
        returnResult(rooms, buildings);
        returnResult(buildings, auth);
        assertEquals("1栋201室", ((TextView) auth.findViewById(R.id.tv_auth_room_info)).getText().toString());

        Walk.tap(auth, "身份");
        pickWheel(auth, AuthAddAccountActivity.class, 2); // 租客
        AccountJobTest.type(auth, R.id.et_renter_name, "赵小刚");
        Walk.tap(auth, "是否成年");
        pickWheel(auth, CardAuthTypeView.class, 1); // 未成年
        assertEquals("租客", ((TextView) auth.findViewById(R.id.tv_auth_role_info)).getText().toString());
        assertEquals("未成年", ((TextView) auth.findViewById(R.id.tv_age_selector)).getText().toString());
        Walk.tap(auth, "确定");
        assertEquals("已提交，请等待审核", ShadowToast.getTextOfLatestToast());
        assertTrue(auth.isFinishing());
    }

    @Test
    public void adultWithAPassportIsAskedOnlyForThePictures() throws Exception {
        AccountJobTest.register("13800138029", "abc12345");
        AccountJobTest.logIn(Robolectric.setupActivity(LogonActivity.class), "13800138029", "abc12345");
        Walk.tap(Walk.tapAndOpen(StartApp.walkToMain(false), "报修"), "我要报修");
        Activity auth = Walk.next();
        Activity buildings = Walk.tapAndOpen(auth, "房屋");
        Activity rooms = tapRowAndOpen(buildings, "1栋");
        tapRow(rooms, "201室");
        returnResult(rooms, buildings);
        returnResult(buildings, auth);
        Walk.tap(auth, "身份");
        pickWheel(auth, AuthAddAccountActivity.class, 2); // 租客
        AccountJobTest.type(auth, R.id.et_renter_name, "赵大刚");
        Walk.tap(auth, "是否成年");
        pickWheel(auth, CardAuthTypeView.class, 0); // 已成年
        Walk.tap(auth, "证件类型");
        pickWheel(auth, CardAuthTypeView.class, 1); // 护照
        AccountJobTest.type(auth, R.id.et_cardno, "E12345678");
        Walk.tap(auth, "确定");
        assertEquals(null, ((TextView) auth.findViewById(R.id.et_cardno)).getError());
        assertEquals("请上传证件照片", ShadowToast.getTextOfLatestToast());
    }

    /** Turns the wheel picker open under the tag to the item and taps its 提交. */
    private static void pickWheel(Activity a, Class<?> tag, int item) throws Exception {
        View wheel = ((FragmentActivity) a).getSupportFragmentManager().findFragmentByTag(tag.getName()).getView();
        ((WheelView) wheel.findViewById(R.id.wp_year)).setCurrentItem(item);
        Walk.tap(wheel, "提交");
    }

    private static Activity tapRowAndOpen(Activity a, String text) throws Exception {
        tapRow(a, text);
        return Walk.next();
    }

    /** Taps the list row that shows the text, as a finger on it would. */
    private static void tapRow(Activity a, String text) throws Exception {
        View v = Walk.shown(a.getWindow().getDecorView(), text);
        if (v == null) throw new AssertionError("界面上没有 \"" + text + "\": " + Walk.texts(a.getWindow().getDecorView()));
        View row = v;
        while (!(row.getParent() instanceof AdapterView)) row = (View) row.getParent();
        AdapterView<?> list = (AdapterView<?>) row.getParent();
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        PropertyJobsTest.settle();
    }

    /** The picker closed with its answer: the screen that asked for it gets it, as the system hands it back. */
    private static void returnResult(Activity picker, Activity asker) throws Exception {
        shadowOf(asker).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        PropertyJobsTest.settle();
    }
}
