package com.torsano.oeshop.component.hiplay.fragment;

import android.os.Bundle;

import com.torsano.cbase.ui.BaseFragment;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.ActivityApi;

import javax.inject.Inject;

/**
 * 活动详情 已报名的人.
 */
public class ActivityDetailSignedFragment extends BaseFragment {

    @Inject
    ActivityApi api;

    private int activityId;
    private boolean myself;

    public static ActivityDetailSignedFragment newInstance(int activityId, boolean myself) {
        Bundle args = new Bundle();
        args.putInt("activityId", activityId);
        args.putBoolean("myself", myself);
        ActivityDetailSignedFragment fragment = new ActivityDetailSignedFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getAppComponent().inject(this);
        Bundle args = getArguments();
        if (args != null) {
            activityId = args.getInt("activityId");
            myself = args.getBoolean("myself");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.head_signedup;
    }
}
