/*
 * Shows the sign-up users of one activity as four tabs with counts. onCreate injects apiService,
 * sets up the bar, then requests the join-user summary for the activity id taken from the intent.
 * The reply arrives on the main thread, and a non-null payload drives addTabTitles and
 * addFragments. Their lists feed a HiplayOrderPagerAdapter that the ViewPager and TabLayout share.
 */
package com.torsano.oeshop.component.hiplay.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.torsano.cbase.http.BaseResponse;
import com.torsano.cbase.ui.ActionBarActivity;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.ActivityApi;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.base.CommunityActivity;
import com.torsano.oeshop.common.ThrowableAction;
import com.torsano.oeshop.component.hiplay.adapter.HiplayOrderPagerAdapter;
import com.torsano.oeshop.component.hiplay.fragment.SignedManageFragment;
import com.torsano.oeshop.models.SignedManageModel;
import com.torsano.oeshop.session.UserSession;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SignupManageActivity extends CommunityActivity {
    @BindView(R.id.tablayou)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    @Inject
    ActivityApi apiService;

    private HiplayOrderPagerAdapter tabAdapter;
    /**
     * Tab positions passed as the first argument to each SignedManageFragment; they follow the
     * order in which titles and fragments are appended.
     */
    private final int tabPending = 0;
    private final int tabPassed = 1;
    private final int tabRejected = 2;
    private final int tabCancelled = 3;
    private List<String> tabTitles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    private int activityId;

    @Override
    protected int resetFontScale() {
        return R.layout.activity_signup_manage;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before loadSignedData, which calls apiService straight away.
        App.getAppComponent().inject(this);
        initActionBar();
        loadSignedData();
    }

    private void initActionBar() {
        setBarStyle(ActionBarActivity.BarStyle.DEFAULT);
        setTitle(getString(R.string.title_registration_management));
    }

    private void loadSignedData() {
        // A missing extra yields -1, and that value is still sent in the request.
        activityId = getIntent().getIntExtra("activityid",-1);
        String token = UserSession.from(this).getToken();
        // The call runs on the io scheduler and its result is delivered on the Android main
        // thread, so the success path can touch the views.
        apiService.getActivityJoinUsers(activityId,0,1,1,token)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction(this) {
                    @Override
                    public void onSuccessedCall(Object response) {
                        onSignedDataLoaded((BaseResponse) response);
                    }

                    @Override
                    public void onFailedCall(Object response) {
                        onSignedDataFailed((BaseResponse) response);
                    }

                    public void onSignedDataLoaded(BaseResponse<SignedManageModel> response) {
                        SignedManageModel data = response.getData();
                        // With null data no adapter is set and the pager stays empty.
                        if (data != null) {
                            addTabTitles(data.auditCount, data.passCount, data.unPassCount, data.cancelCount);
                            addFragments();
                            tabAdapter = new HiplayOrderPagerAdapter(getSupportFragmentManager(), fragments, tabTitles, SignupManageActivity.this);
                            mViewPager.setAdapter(tabAdapter);
                            mTabLayout.setupWithViewPager(mViewPager);
                        }
                    }

                    public void onSignedDataFailed(BaseResponse<SignedManageModel> response) {
                        // Passes the failure to the base onFailedCall for its default handling;
                        // errors thrown by the stream go to the ThrowableAction instead.
                        super.onFailedCall(response);
                    }
                }, new ThrowableAction(this));
    }

    private void addFragments() {
        // Appended in the same order as addTabTitles, so fragment i pairs with title i; the second
        // argument is passed through as given.
        fragments.add(SignedManageFragment.newInstance(tabPending, 0, activityId));
        fragments.add(SignedManageFragment.newInstance(tabPassed, 1, activityId));
        fragments.add(SignedManageFragment.newInstance(tabRejected, 2, activityId));
        fragments.add(SignedManageFragment.newInstance(tabCancelled, 5, activityId));
    }

    private void addTabTitles(int auditCount, int passCount, int unPassCount, int cancelCount) {
        // Each title is a label, a line break and a count; for example, auditCount 3 gives the
        // first label with 3 on the second line.
        tabTitles.add("待审核" + "\n" + auditCount);
        tabTitles.add("通过" + "\n" + passCount);
        tabTitles.add("拒绝" + "\n" + unPassCount);
        tabTitles.add("取消" + "\n" + cancelCount);
    }
}
