package com.torsano.oeshop.component.me.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.CouponService;

import javax.inject.Inject;

/**
 * 我的优惠券 列表页, type 1 为商城券, 2 为周边券.
 */
public class MyCouponFragment extends Fragment {

    @Inject
    CouponService couponService;

    private int type;

    public static MyCouponFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        MyCouponFragment fragment = new MyCouponFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getAppComponent().inject(this);
        if (getArguments() != null) {
            type = getArguments().getInt("type");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_coupon, container, false);
    }
}
