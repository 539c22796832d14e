package com.torsano.oeshop.start;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.platform.app.InstrumentationRegistry;

import com.torsano.oeshop.R;
import com.torsano.oeshop.component.family.activity.DoorNotifyActivity;
import com.torsano.oeshop.component.lockscreen.LightDoorActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 手机开门's notice says what it turns on; 设置 → 亮屏开门 opens the lock-screen door opening's settings; self-start set from 视频对讲设置's prompt (which says what 去设置 turns on) keeps its switch on; that page's hint unfolds on a tap; a door's call notice fetches the visitor code in place of 重新获取; a door-open result that comes as the user leaves shows on return. */
@RunWith(RobolectricTestRunner.class)
public class LightDoorJobTest {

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
    public void settingsRowOpensLightDoor() throws Exception {
        PropertyJobsTest.resident("01105");
        Activity main = StartApp.walkToMain(false);
        // a new user's 手机开门 first shows the notice, on its panel, saying what 去开启 turns on
        Walk.tap(main, "手机开门");
        View first = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        View step = Walk.shown(first, "去开启");
        assertTrue(Walk.shown(first, "开启亮屏开门").getHeight() > 0 && step.getHeight() > 0);
        assertEquals(0xFFFFFFFF, ((ColorDrawable) ((View) step.getParent().getParent()).getBackground()).getColor());
        ShadowDialog.getLatestDialog().dismiss();
        Walk.tab(main, "我的");
        Walk.click(main.findViewById(R.id.iv_setting_topbar));
        Activity settings = Walk.next();
        // 视频对讲设置 asks first to let the app start itself: 去设置 there, and the prompt closed
        Activity talk = Walk.tapAndOpen(settings, "视频对讲设置");
        View prompt = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(Walk.shown(prompt, "开启自启动").getHeight() > 0);
        Walk.tap(prompt, "去设置");
        Walk.click(prompt.findViewById(R.id.iv_dialog_close));
        AccountJobTest.await(() -> Walk.shown(talk.getWindow().getDecorView(), "访客在门口机呼叫") != null);
        android.widget.TextView hint = Walk.shown(talk.getWindow().getDecorView(), "访客在门口机呼叫");
        int folded = hint.getHeight();
        Walk.click(hint);
        AccountJobTest.await(() -> hint.getHeight() > folded);
        assertTrue(hint.getHeight() > folded);
        talk.finish();
        // the switch off, then on again: the notice shows its notification step only, and 下一步 closes it
        Walk.click(settings.findViewById(R.id.ib_light_screen));
        Walk.click(settings.findViewById(R.id.ib_light_screen));
        PropertyJobsTest.settle();
        View notice = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        for (String word : new String[]{"开启通知", "开启自启动", "下一步"}) {
            assertTrue(word, Walk.shown(notice, word).getHeight() > 0);
        }
        for (String word : new String[]{"去开启", "我知道了", "去设置", "不再提示"}) {
            assertNull(word, Walk.shown(notice, word));
        }
        Walk.tap(notice, "下一步");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // self-start was set from 视频对讲设置, so the switch stays on
        assertEquals(R.mipmap.toggle_button_on, shadowOf(settings.findViewById(R.id.ib_light_screen).getBackground()).getCreatedFromResId());
        Activity light = Walk.tapAndOpen(settings, "亮屏开门");
        assertTrue(light instanceof LightDoorActivity);
        assertTrue(!light.isFinishing());
        // a call at 海景花园南门 brings up the door's notice (as BootReceiver starts it): no code yet, so only 重新获取;
        // tapped, the door's code and address take its place
        Activity door = PropertyJobsTest.open(new android.content.Intent(light, DoorNotifyActivity.class)
                .putExtra("deviceId", 100101).putExtra("unitID", "1001").putExtra("flag", 1));
        View d = door.getWindow().getDecorView();
        assertTrue(Walk.texts(d), Walk.shown(d, "重新获取") != null && Walk.shown(d, "获取验证码") == null);
        Walk.tap(door, "重新获取");
        assertTrue(AccountJobTest.await(() -> Walk.shown(d, "南山区海景路1号") != null));
        assertTrue(Walk.texts(d), Walk.shown(d, "重新获取") == null && Walk.shown(d, "获取验证码") == null);

        // the door task reports the door open, and the user leaves the app before its dialog's 2 s are up: back, the result shows
        main.sendBroadcast(new Intent("talleno.taskthreadnew.opendoor.success").putExtra("isOpenSuccess", true));
        shadowOf(Looper.getMainLooper()).idle();
        Instrumentation in = InstrumentationRegistry.getInstrumentation();
        in.callActivityOnPause(main);
        in.callActivityOnSaveInstanceState(main, new Bundle());
        in.callActivityOnStop(main);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        in.callActivityOnRestart(main);
        in.callActivityOnStart(main);
        PropertyJobsTest.settle();
        assertTrue(((DialogFragment) ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("IllnessesDialog")).getDialog().isShowing());
    }
}
