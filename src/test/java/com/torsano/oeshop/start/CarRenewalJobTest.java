package com.torsano.oeshop.start;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.torsano.backend.Backend;
import com.torsano.oeshop.R;
import com.torsano.oeshop.component.car.activity.CarBillActivity;
import com.torsano.oeshop.component.car.activity.RentParkActivity;
import com.torsano.oeshop.component.car.fragment.RentParkFragment;
import com.torsano.oeshop.session.UserSession;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A plate applied for on 租用车位 and passed by the property's audit is listed there as rented, with its card type and rate, ready for 续费. */
@RunWith(RobolectricTestRunner.class)
public class CarRenewalJobTest {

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
    public void auditedPlateIsFoundForRenewal() throws Exception {
        CarPlateJobTest.applyForPlate("13900005601", "01601", "B54321");

        // the property passes the plate in its own back office
        String xid = UserSession.getInstance(RuntimeEnvironment.getApplication()).getXid();
        String plates = ShopJobsTest.call("car/get-my-plates?xid=" + xid);
        String plate = plates.replaceAll(".*\"plate\":\"([^\"]*B54321)\".*", "$1");
        ShopJobsTest.call("car/audit-plate?status=1&xid=" + xid + "&plate=" + java.net.URLEncoder.encode(plate, "UTF-8"));

        // 租用车位 again (its plain entry, which looks the plates up): the passed plate is now a rented one, listed with its card type for 续费
        Activity again = PropertyJobsTest.open(new Intent(RuntimeEnvironment.getApplication(), RentParkActivity.class));
        PropertyJobsTest.settle();
        ListView list = null;
        for (Fragment f : ((FragmentActivity) again).getSupportFragmentManager().getFragments()) {
            if (f instanceof RentParkFragment) list = ReflectionHelpers.getField(f, "mLvRentParkFragment");
        }
        View row = list.getAdapter().getView(0, null, list);
        assertEquals(plate, ((TextView) row.findViewById(R.id.tv_rentbill_plate)).getText().toString());
        assertEquals("月卡 300元/月", ((TextView) row.findViewById(R.id.tv_rentbill_type)).getText().toString());
        // the row reads its next period, start to end, over 支付; under the list the property's ways to pay, 现金 and 转账; no 重新加载, as nothing failed
        String shown = Walk.texts(again.getWindow().getDecorView());
        assertTrue(shown, !shown.contains("重新加载"));
        assertTrue(shown, shown.matches(".*B54321\\|[^|]*\\|[^|]*\\|\\d{4}-\\d\\d-\\d\\d\\|结束日期\\|\\d{4}-\\d\\d-\\d\\d\\|支付\\|现金\\|转账\\|"));
        // 转账 opens the property's car park account (useType 2) under it, and a second tap folds it away
        Walk.tap(again, "转账");
        PropertyJobsTest.settle();
        assertTrue(Walk.texts(again.getWindow().getDecorView()).contains("转账|海景花园物业服务有限公司|中国建设银行|6227 0000 8765 4321"));
        Walk.tap(again, "转账");
        assertTrue(!Walk.texts(again.getWindow().getDecorView()).contains("8765"));
        // 支付, and the payment provider's notice marks it paid: 全部分类 → 账单分类 lists the renewal from its start date
        String start = ((TextView) row.findViewById(R.id.tv_rentbill_start)).getText().toString();
        Walk.tap(again, "支付");
        ShopJobsTest.call("backend/pay?orderId=" + Backend.last("carRecharges").replaceAll(".*\"order\":\"([^\"]*)\".*", "$1"));
        Walk.tap(Walk.tapAndOpen(StartApp.walkToMain(false), "全部分类"), "账单分类");
        Activity bills = Walk.next();
        assertEquals(CarBillActivity.class, bills.getClass());
        assertTrue(AccountJobTest.await(() -> Walk.texts(bills.getWindow().getDecorView()).matches(".*" + start + "至\\d{4}-\\d\\d-\\d\\d\\|.*B54321\\|.*")));
    }
}
