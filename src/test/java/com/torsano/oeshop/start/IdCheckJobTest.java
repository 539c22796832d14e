package com.torsano.oeshop.start;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.torsano.oeshop.R;
import com.torsano.oeshop.component.account.activity.LogonActivity;
import com.torsano.oeshop.component.me.activity.IdCheckActivity;
import com.torsano.oeshop.component.shop.activity.GCDWebviewActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** 我的 → 个人资料 → 实名认证: the screen opens, and its 《用户服务协议》 link opens the agreement page under its title. */
@RunWith(RobolectricTestRunner.class)
public class IdCheckJobTest {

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
    public void idCheckOpensAndItsAgreementLinkShowsTheAgreement() throws Exception {
        AccountJobTest.register("13800138031", "abc12345");
        AccountJobTest.logIn(Robolectric.setupActivity(LogonActivity.class), "13800138031", "abc12345");
        Activity main = StartApp.walkToMain(false);
        Walk.tab(main, "我的");
        Activity personData = Walk.tapAndOpen(main, "8031");
        Activity idCheck = Walk.tapAndOpen(personData, "未填写");
        assertTrue(idCheck instanceof IdCheckActivity);

        TextView protocol = idCheck.findViewById(R.id.tv_protocol);
        Spanned text = (Spanned) protocol.getText();
        int at = text.toString().indexOf("《用户服务协议》");
        ClickableSpan[] links = text.getSpans(at, at + 1, ClickableSpan.class);
        links[0].onClick(protocol);
        Activity web = Walk.next();
        assertTrue(web instanceof GCDWebviewActivity);
        assertEquals("用户协议", Walk.shown(web.getWindow().getDecorView(), "用户协议").getText().toString());
    }
}
