package com.torsano.oeshop.start;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import com.torsano.oeshop.R;
import com.torsano.oeshop.component.renthuose.ReleaseHouseActivity;
import com.torsano.oeshop.component.renthuose.activity.RentHuosesActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** A resident publishes a rental of the room the app preselects on 发布房源; the community's 租房 list shows it. */
@RunWith(RobolectricTestRunner.class)
public class RentHouseJobTest {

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
    public void publishedListingIsListedInRentList() throws Exception {
        PropertyJobsTest.resident("01301");
        Activity main = StartApp.walkToMain(false);
        Activity all = Walk.tapAndOpen(main, "全部分类");
        Activity rent = Walk.tapAndOpen(all, "租房管理");
        Activity form = Walk.tapAndOpen(rent, "发布");
        assertEquals(ReleaseHouseActivity.class, form.getClass());
        ((TextView) form.findViewById(R.id.et_title)).setText("海景两房出租");
        ((TextView) form.findViewById(R.id.et_monthly_rent)).setText("3200");
        ((TextView) form.findViewById(R.id.et_phone_number)).setText("13900001234");
        // pictures go to the picture cloud (no stand-in), without them the button stays disabled: its click is run as it stands
        form.findViewById(R.id.btn_next_step).performClick();
        PropertyJobsTest.settle();

        Activity list = Walk.tapAndOpen(all, "租房管理");
        ListView lv = ShopJobsTest.find(list.getWindow().getDecorView(), ListView.class);
        assertEquals(1, lv.getAdapter().getCount());
        TextView price = lv.getAdapter().getView(0, null, lv).findViewById(R.id.tv_rent_huose_price);
        System.out.println("[rent] listed: " + price.getText());
        assertEquals(true, price.getText().toString().contains("3200"));
    }
}
