package com.torsano.oeshop.start;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.torsano.cbase.ui.pullrefresh.PullRefreshListView;
import com.torsano.greendao.House;
import com.torsano.oepay.core.PayOrderInfo;
import com.torsano.oeshop.R;
import com.torsano.oeshop.common.tools.AuthRefreshHelper;
import com.torsano.oeshop.component.account.activity.LogonActivity;
import com.torsano.oeshop.component.family.activity.ComplaintActivity;
import com.torsano.oeshop.component.family.activity.PropertyFeeMainActivity;
import com.torsano.oeshop.component.family.activity.RepairActivity;
import com.torsano.oeshop.session.UserSession;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Property services of a resident with an approved house in the community chosen on the start path. */
@RunWith(RobolectricTestRunner.class)
public class PropertyJobsTest {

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

    private static int phones = 0;

    /** A new user logs in, walks to the main screen (community 海景花园), owns 1栋101室, and the app loads its houses. */
    static void resident() throws Exception {
        String phone = "1390000" + String.format("%04d", ++phones);
        AccountJobTest.register(phone, "abc12345");
        AccountJobTest.logIn(Robolectric.setupActivity(LogonActivity.class), phone, "abc12345");
        StartApp.walkToMain(false);
        Context app = RuntimeEnvironment.getApplication();
        ShopJobsTest.call("wygl/applycard?type=2&unit=1001&building=01&room=01101&unitName=%E6%B5%B7%E6%99%AF%E8%8A%B1%E5%9B%AD"
                + "&buildingName=1%E6%A0%8B&roomName=101%E5%AE%A4&xid=" + UserSession.getInstance(app).getXid());
        new AuthRefreshHelper().loadHouseInfo(app, new AuthRefreshHelper.RefreshCallback() {
            @Override
            public void onSuccessed(List<House> list) {
            }

            @Override
            public void onFailed(String errMsg) {
                throw new AssertionError(errMsg);
            }
        });
        AccountJobTest.settle();
    }

    @Test
    public void repairSubmittedIsListedInMyRepairs() throws Exception {
        resident();
        Activity a = Robolectric.buildActivity(RepairActivity.class).setup().get();
        AccountJobTest.settle();
        View form = ((Fragment) ReflectionHelpers.getField(a, "wantRepairFragment")).getView();
        ((TextView) form.findViewById(R.id.et_subject_title)).setText("水管漏水");
        ((TextView) form.findViewById(R.id.et_subject_content)).setText("厨房水管漏水, 请尽快维修");
        form.findViewById(R.id.bt_submit).performClick();
        AccountJobTest.settle();

        Activity again = Robolectric.buildActivity(RepairActivity.class).setup().get();
        AccountJobTest.settle();
        ListView list = ((PullRefreshListView) ((Fragment) ReflectionHelpers.getField(again, "myRepairFragment"))
                .getView().findViewById(R.id.prLv_complaint_list)).getListView();
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("厨房水管漏水, 请尽快维修", ((TextView) first.findViewById(R.id.tv_repair_content)).getText().toString());
    }

    @Test
    public void complaintSubmittedIsListedInTheRecords() throws Exception {
        resident();
        Activity a = Robolectric.buildActivity(ComplaintActivity.class).setup().get();
        AccountJobTest.settle();
        View form = ((Fragment) ReflectionHelpers.getField(a, "applyFragment")).getView();
        ((TextView) form.findViewById(R.id.et_subject_title)).setText("楼道堆物");
        ((TextView) form.findViewById(R.id.et_subject_content)).setText("3楼楼道堆满纸箱");
        ((TextView) form.findViewById(R.id.et_where)).setText("1栋3楼");
        form.findViewById(R.id.bt_submit).performClick();
        AccountJobTest.settle();

        Activity again = Robolectric.buildActivity(ComplaintActivity.class).setup().get();
        AccountJobTest.settle();
        ListView list = ((PullRefreshListView) ((Fragment) ReflectionHelpers.getField(again, "listFragment"))
                .getView().findViewById(R.id.prLv_complaint_list)).getListView();
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("3楼楼道堆满纸箱", ((TextView) first.findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void feeBillsFromTheBackEndGoToPaymentAndStayUnpaid() throws Exception {
        resident();
        Activity fees = Robolectric.buildActivity(PropertyFeeMainActivity.class).setup().get();
        AccountJobTest.settle();
        ListView bills = ((PullRefreshListView) fees.findViewById(R.id.lv_property_main)).getListView();
        View bill = bills.getAdapter().getView(bills.getHeaderViewsCount(), null, bills);
        assertEquals("¥250.00", ((TextView) bill.findViewById(R.id.tv_property_nopay)).getText().toString());
        assertEquals("去缴费 ¥500.00", ((TextView) fees.findViewById(R.id.bt_properry_commit_tv)).getText().toString());

        fees.findViewById(R.id.bt_properry_commit).performClick();
        AccountJobTest.settle();
        Activity paying = open(shadowOf(fees).getNextStartedActivity());
        while (shadowOf(paying).getNextStartedActivityForResult() != null) ; // the screens opened so far
        paying.findViewById(R.id.cb_paying_allcheck).performClick();
        paying.findViewById(R.id.bt_properry_commit).performClick();
        AccountJobTest.settle();
        // the pay screen gets the back end's order for both bills; no payment is made, so they stay unpaid
        PayOrderInfo order = (PayOrderInfo) shadowOf(paying).getNextStartedActivityForResult().intent.getSerializableExtra("pay_request");
        assertEquals("500", order.getTotalOrderMoney());
        Activity again = Robolectric.buildActivity(PropertyFeeMainActivity.class).setup().get();
        AccountJobTest.settle();
        assertEquals("去缴费 ¥500.00", ((TextView) again.findViewById(R.id.bt_properry_commit_tv)).getText().toString());
    }

    @SuppressWarnings("unchecked")
    private static Activity open(Intent intent) throws Exception {
        Activity a = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent)
                .setup().get();
        AccountJobTest.settle();
        return a;
    }
}
