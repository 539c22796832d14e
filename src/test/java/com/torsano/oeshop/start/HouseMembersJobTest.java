package com.torsano.oeshop.start;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.torsano.oeshop.R;
import com.torsano.oeshop.common.widgets.wheelview.WheelView;
import com.torsano.oeshop.component.auth.activity.AuthAccountsActivity;
import com.torsano.oeshop.component.auth.activity.AuthAddAccountActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An owner taps the house in 全部分类 → 我的房屋 for 账户管理 and adds a tenant by name, phone and validity date. */
@RunWith(RobolectricTestRunner.class)
public class HouseMembersJobTest {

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
    public void ownerAddsATenant() throws Exception {
        PropertyJobsTest.resident("01103");
        Activity main = StartApp.walkToMain(false);
        Activity houses = Walk.tapAndOpen(Walk.tapAndOpen(main, "全部分类"), "我的房屋");
        Activity accounts = Walk.tapRowAndOpen(houses, "海景花园");
        assertEquals(AuthAccountsActivity.class, accounts.getClass());

        Activity add = Walk.tapAndOpen(accounts, "添加成员");
        AccountJobTest.type(add, R.id.et_person_name, "王小红");
        AccountJobTest.type(add, R.id.et_mobile_phone, "13912340005");
        // 租客, valid until a year from today
        add.findViewById(R.id.ll_role).performClick();
        PropertyJobsTest.settle();
        View wheel = ((FragmentActivity) add).getSupportFragmentManager().findFragmentByTag(AuthAddAccountActivity.class.getName()).getView();
        ((WheelView) wheel.findViewById(R.id.wp_year)).setCurrentItem(1);
        wheel.findViewById(R.id.tv_wheel_submit).performClick();
        add.findViewById(R.id.rl_validity).performClick();
        PropertyJobsTest.settle();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar c = Calendar.getInstance();
        c.add(Calendar.YEAR, 1);
        date.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        PropertyJobsTest.settle();
        Walk.tap(add, "确定");
        shadowOf(accounts).receiveResult(add.getIntent(), shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        PropertyJobsTest.settle();
        String shown = Walk.texts(accounts.getWindow().getDecorView());
        assertTrue(shown, shown.contains("**红|139****0005|有效期至：" + String.format("%tF", c) + "|租客"));
    }
}
