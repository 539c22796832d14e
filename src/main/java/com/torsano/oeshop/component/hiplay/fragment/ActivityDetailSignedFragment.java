package com.torsano.oeshop.component.hiplay.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.ActivityApi;

import javax.inject.Inject;

/**
 * 活动详情 已报名的人.
 */
public class ActivityDetailSignedFragment extends Fragment {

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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.head_signedup, container, false);
    }
}
