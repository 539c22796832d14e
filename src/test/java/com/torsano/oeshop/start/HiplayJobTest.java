package com.torsano.oeshop.start;

import android.content.Intent;
import android.widget.CheckBox;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.torsano.oeshop.R;
import com.torsano.oeshop.component.hiplay.activity.ActivityDetailActivity;
import com.torsano.oeshop.component.hiplay.activity.ApplyHiplayActivity;
import com.torsano.oeshop.component.hiplay.activity.MyHiplayActivity;
import com.torsano.oeshop.component.hiplay.fragment.HiplayActivityListFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 小区活动: the list shows the back end's events; signing up lists the event under 我的活动. */
@RunWith(RobolectricTestRunner.class)
public class HiplayJobTest {

    @BeforeClass
    public static void startBackend() {
        StartApp.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        StartApp.stopBackend();
    }

    @Test
    public void eventSignedUpForIsListedUnderMyEvents() throws Exception {
        StartApp.walkToMain(false);
        ShopJobsTest.logIn();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HiplayActivityListFragment list = HiplayActivityListFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        list.setUserVisibleHint(true); // as the tab pager does for the page shown
        AccountJobTest.settle();
        String shown = ShopJobsTest.texts(list.getView());
        assertTrue(shown, shown.contains("周末亲子烘焙"));

        RecyclerView rv = findRecycler(list.getView());
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detailIntent = shadowOf(host).getNextStartedActivityForResult().intent;
        ActivityDetailActivity detail = Robolectric.buildActivity(ActivityDetailActivity.class, detailIntent).setup().get();
        AccountJobTest.settle();
        detail.findViewById(R.id.layout_activitydetail_third).performClick();
        Intent applyIntent = shadowOf(detail).getNextStartedActivity();
        ApplyHiplayActivity apply = Robolectric.buildActivity(ApplyHiplayActivity.class, applyIntent).setup().get();
        AccountJobTest.type(apply, R.id.et_applyactivity_name, "王五");
        AccountJobTest.type(apply, R.id.et_applyactivity_phone, "13900002222");
        ((CheckBox) apply.findViewById(R.id.cb_applyactivity_protocol)).setChecked(true);
        apply.findViewById(R.id.btn_applyactivity_next).performClick();
        AccountJobTest.settle();

        MyHiplayActivity mine = Robolectric.buildActivity(MyHiplayActivity.class).setup().get();
        AccountJobTest.settle();
        shown = ShopJobsTest.texts(mine.getWindow().getDecorView());
        assertTrue(shown, shown.contains("周末亲子烘焙"));
    }

    static RecyclerView findRecycler(android.view.View v) {
        if (v instanceof RecyclerView) return (RecyclerView) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = findRecycler(((android.view.ViewGroup) v).getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }
}
