package com.torsano.oeshop.component.hiplay.fragment;

import android.os.Bundle;

import com.torsano.cbase.ui.BaseFragment;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.ActivityApi;

import javax.inject.Inject;

/**
 * 活动详情 活动秀.
 */
public class ActivityDetailShowFragment extends BaseFragment {

    @Inject
    ActivityApi api;

    private int activityId;
    private int addType;
    private String createUser;
    private String image;

    public static ActivityDetailShowFragment newInstance(int activityId, int addType, String createUser, String image) {
        Bundle args = new Bundle();
        args.putInt("activityId", activityId);
        args.putInt("addType", addType);
        args.putString("createUser", createUser);
        args.putString("image", image);
        ActivityDetailShowFragment fragment = new ActivityDetailShowFragment();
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
            addType = args.getInt("addType");
            createUser = args.getString("createUser");
            image = args.getString("image");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.head_activityshow;
    }
}
