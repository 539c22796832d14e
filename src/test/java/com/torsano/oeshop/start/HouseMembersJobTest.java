package com.torsano.oeshop.start;

import android.app.Activity;

import com.torsano.oeshop.R;
import com.torsano.oeshop.component.auth.activity.AuthAccountsActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An owner taps the house in 全部分类 → 我的房屋 for 账户管理 and adds a family member by name and phone. */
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
    public void ownerAddsAFamilyMember() throws Exception {
        PropertyJobsTest.resident("01103");
        Activity main = StartApp.walkToMain(false);
        Activity houses = Walk.tapAndOpen(Walk.tapAndOpen(main, "全部分类"), "我的房屋");
        Activity accounts = Walk.tapRowAndOpen(houses, "海景花园");
        assertEquals(AuthAccountsActivity.class, accounts.getClass());

        Activity add = Walk.tapAndOpen(accounts, "添加成员");
        AccountJobTest.type(add, R.id.et_person_name, "王小红");
        AccountJobTest.type(add, R.id.et_mobile_phone, "13912340005");
        Walk.tap(add, "确定");
        shadowOf(accounts).receiveResult(add.getIntent(), shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        PropertyJobsTest.settle();
        String shown = Walk.texts(accounts.getWindow().getDecorView());
        assertTrue(shown, shown.contains("**红"));
    }
}
