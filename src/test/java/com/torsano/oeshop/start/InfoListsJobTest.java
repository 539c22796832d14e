package com.torsano.oeshop.start;

import android.app.Activity;
import android.widget.TextView;

import com.torsano.oeshop.R;

import com.torsano.oeshop.component.account.activity.LogonActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/** The article lists opened from 全部分类 (健康, 功能指引, 普法宣传) show the back end's articles with their dates; a comment posted under a health article is listed under it and not under another; a law notice opens its detail. */
@RunWith(RobolectricTestRunner.class)
public class InfoListsJobTest {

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
    public void articleListsShowTheBackEndsArticles() throws Exception {
        AccountJobTest.logIn(Robolectric.setupActivity(LogonActivity.class), "13700000001", "abc123");
        Activity main = StartApp.walkToMain(false);
        Activity all = Walk.tapAndOpen(main, "全部分类");

        Activity healthList = Walk.tapAndOpen(all, "健康");
        String health = Walk.texts(healthList.getWindow().getDecorView());
        assertTrue(health, health.contains("冬季养生小常识") && health.contains("家庭用电安全"));
        // a comment posted under one article is listed under it, and not under the other
        Activity article = Walk.tapRowAndOpen(healthList, "冬季养生小常识");
        ((TextView) article.findViewById(R.id.et_health_reply)).setText("早睡早起");
        Walk.tap(article, "回复");
        String comments = Walk.texts(article.getWindow().getDecorView());
        assertTrue(comments, comments.contains("|早睡早起|"));
        comments = Walk.texts(Walk.tapRowAndOpen(healthList, "家庭用电安全").getWindow().getDecorView());
        assertTrue(comments, comments.contains("家庭用电安全") && !comments.contains("早睡早起"));
        String guides = Walk.texts(Walk.tapAndOpen(all, "功能指引").getWindow().getDecorView());
        assertTrue(guides, guides.contains("新业主入住指南") && guides.contains("|2026-12-01 10:20|"));
        Activity lawList = Walk.tapAndOpen(all, "普法宣传");
        String law = Walk.texts(lawList.getWindow().getDecorView());
        assertTrue(law, law.contains("垃圾分类宣传") && law.contains("2026-12-01 09:00"));
        String detail = Walk.texts(Walk.tapRowAndOpen(lawList, "垃圾分类宣传").getWindow().getDecorView());
        assertTrue(detail, detail.contains("|垃圾分类宣传|") && detail.contains("街道司法所"));
    }
}
