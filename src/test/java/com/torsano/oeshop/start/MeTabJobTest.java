package com.torsano.oeshop.start;

import android.app.Activity;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.torsano.oeshop.R;
import com.torsano.oeshop.component.account.activity.LogonActivity;
import com.torsano.oeshop.component.main.fragment.MeFragment;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** After logging in, the 我的 tab shows the name the back end holds for the user, and its 基本信息 list opens. */
@RunWith(RobolectricTestRunner.class)
public class MeTabJobTest {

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
    public void meTabShowsLoggedInUsersName() throws Exception {
        String phone = "13800138002";
        AccountJobTest.register(phone, "abc12345");
        AccountJobTest.logIn(Robolectric.setupActivity(LogonActivity.class), phone, "abc12345");

        Activity main = StartApp.walkToMain(false);
        for (int i = 0; i < StartApp.tabs(main).size(); i++) {
            if (StartApp.tabs(main).get(i).contains("我的")) Walk.click(StartApp.tabViews(main).get(i));
        }
        AccountJobTest.settle();
        // the back end names a new user by the last four digits of the phone
        Fragment me = null;
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof MeFragment) me = f;
        }
        assertEquals("8002", ((TextView) me.getView().findViewById(R.id.tv_name)).getText().toString());

        // 个人信息收集清单 → 基本信息 lists the sex of a user who never chose one
        Walk.tap(Walk.tapRowAndOpen(main, "个人信息收集清单"), "基本信息");
        android.view.View info = Walk.nextAnswered().getWindow().getDecorView();
        Walk.scrollToEnd(info);
        // a user with no ID card: 实名制身份证 shows no "null"
        String shown = Walk.texts(info);
        assertTrue(shown, shown.contains("实名制身份证") && !shown.contains("null"));
        Walk.tapRow(info, "性别");
    }
}
