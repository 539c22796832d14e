package com.torsano.oeshop.start;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.torsano.oepay.OEPayActivity;
import com.torsano.oeshop.R;
import com.torsano.oeshop.component.account.activity.LogonActivity;
import com.torsano.oeshop.component.lottery.activity.DepositActivity;
import com.torsano.oeshop.component.me.activity.MyChangeActivity;
import com.torsano.oeshop.component.me.activity.RechargeActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** From 我的 → 钱包: 零钱明细 lists his trades; 充值 opens the payment screen for the amount typed; 提现 takes the amount from the red-packet cash (开奖钱包); every type of 零钱明细's 类型 filter and its 关闭 can be reached. */
@RunWith(RobolectricTestRunner.class)
public class WalletCashJobTest {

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
    public void rechargeOpensPaymentAndDrawCashTakesFromBalance() throws Exception {
        // the seeded resident 13700000001 holds 88 元 at the back end
        AccountJobTest.logIn(Robolectric.setupActivity(LogonActivity.class), "13700000001", "abc123");
        Activity main = StartApp.walkToMain(false);
        Walk.tab(main, "我的");
        Activity wallet = Walk.tapAndOpen(main, "88.00");
        assertEquals(MyChangeActivity.class, wallet.getClass());
        // 零钱明细's rows: the amount, the trade's name, its status and date (his seeded 商家红包 of 25.90)
        String rows = Walk.texts(wallet.getWindow().getDecorView());
        assertTrue(rows, rows.contains("¥25.90|商家红包|交易成功|2026-12-08"));
        View list = wallet.findViewById(R.id.lv_myChange); // the row's status and date lie within the list
        int[] in = new int[2], at = new int[2];
        list.getLocationOnScreen(in);
        for (String s : new String[]{"交易成功", "2026-12-08"}) {
            View t = Walk.shown(list, s);
            t.getLocationOnScreen(at);
            assertTrue(s + " at " + at[1] + " list " + in[1] + "+" + list.getHeight(), at[1] >= in[1] && at[1] + t.getHeight() <= in[1] + list.getHeight());
        }
        // 零钱明细's calendar: 2026年 11月 → 确定 lists that month's record only
        Walk.click(wallet.findViewById(R.id.iv_calendar));
        String listed = ConsumerCardJobTest.pickMonth(wallet, 2026, 11, "2026-11-20", "2026-12-08");
        assertTrue(listed, listed.contains("2026-11-20") && !listed.contains("2026-12-08"));

        Activity recharge = Walk.tapAndOpen(wallet, "充值");
        assertEquals(RechargeActivity.class, recharge.getClass());
        AccountJobTest.type(recharge, R.id.etMoney, "50");
        Walk.tap(recharge.findViewById(android.R.id.content), "充值"); // the page's button, not its title 充值
        Activity pay = Walk.next();
        assertEquals(OEPayActivity.class, pay.getClass());
        String shown = Walk.texts(pay.getWindow().getDecorView());
        assertTrue(shown, shown.contains("50.00"));

        Activity draw = Walk.tapAndOpen(wallet, "提现");
        assertEquals(DepositActivity.class, draw.getClass());
        // the resident's 5元红包 won opening a door, not the wallet's 88
        assertEquals("5.0", ((TextView) draw.findViewById(R.id.et_lottery_amount)).getText().toString());
        AccountJobTest.type(draw, R.id.et_transfer_amount, "3");
        AccountJobTest.type(draw, R.id.et_ali_acount, "13700000001");
        AccountJobTest.type(draw, R.id.et_actual_name, "张三");
        Walk.tap(draw.findViewById(android.R.id.content), "提现"); // the page's button, not its title 提现
        String done = Walk.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(done, done.contains(draw.getString(R.string.lottery_dialog_deposit_successed)));

        Activity again = Walk.tapAndOpen(wallet, "提现");
        assertEquals("2.0", ((TextView) again.findViewById(R.id.et_lottery_amount)).getText().toString());

        // 零钱明细's 类型: the last type, 提现, is reachable and becomes the filter; opened again, 关闭 closes it
        Walk.tap(wallet, "类型");
        Walk.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "提现");
        assertEquals("提现", ((TextView) wallet.findViewById(R.id.tv_optionText)).getText().toString());
        Walk.tap(wallet, "类型");
        PopupWindow types = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Walk.tap(types.getContentView(), "关闭");
        assertTrue(!types.isShowing());
    }
}
