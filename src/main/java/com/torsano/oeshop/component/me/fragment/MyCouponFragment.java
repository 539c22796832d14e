/*
 * Shows one page-loaded list of the user's coupons for the type passed to newInstance.
 * onViewCreated wires a pull-to-refresh list whose page requests go to loadCoupons, which calls
 * the coupon service off the main thread and merges the result into the shared coupons list that
 * the inner CouponAdapter reads. The same type value picks both the server filter and which name
 * each row shows.
 */
package com.torsano.oeshop.component.me.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.cbase.ui.pullrefresh.BasePullRefreshList;
import com.torsano.cbase.ui.pullrefresh.PullRefreshListView;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.CouponService;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.common.ThrowableAction;
import com.torsano.oeshop.models.CouponInfoReponse;
import com.torsano.oeshop.session.UserSession;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 我的优惠券 列表页, type 1 为商城券, 2 为周边券.
 */
public class MyCouponFragment extends Fragment {

    @Inject
    CouponService couponService;

    private int type;
    private PullRefreshListView mPrlvCoupon;
    private List<CouponInfoReponse> coupons = new ArrayList<>();
    private CouponAdapter adapter;

    /**
     * The type travels in the arguments bundle so it survives the fragment being recreated.
     */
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
        // Injection runs before any load, because couponService is only set here.
        App.getAppComponent().inject(this);
        if (getArguments() != null) {
            // Without arguments, type stays 0.
            type = getArguments().getInt("type");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_coupon, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPrlvCoupon = (PullRefreshListView) view.findViewById(R.id.prlvCoupon);
        // The adapter reads the fragment's coupons list directly, so loads only change that list
        // and then notify.
        adapter = new CouponAdapter();
        mPrlvCoupon.setAdapter(adapter);
        // Pages are counted from 1, so the first request asks for page 1.
        mPrlvCoupon.setStartPageIndex(1);
        mPrlvCoupon.setPullRefreshListener(new BasePullRefreshList.PullRefreshListener() {
            @Override
            public void onLoadPage(int pageIndex, int pageSize) {
                loadCoupons(pageIndex, pageSize);
            }
        });
        // Starts the first load without a pull gesture, which reaches loadCoupons through the
        // listener.
        mPrlvCoupon.autoRefreshData();
    }

    private void loadCoupons(final int pageIndex, int pageSize) {
        // Sends the user's xid, the coupon type and the page values. The request runs on the io
        // scheduler and its result is handled on the main thread, where views and the list may be
        // touched.
        couponService.getMyCoupons(UserSession.getInstance(getActivity()).getXid(), type, pageIndex, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse<List<CouponInfoReponse>>>(getActivity()) {
                    @Override
                    public void onSuccessedCall(BaseResponse<List<CouponInfoReponse>> value) {
                        // 第一页替换列表, 之后的页接在后面
                        if (mPrlvCoupon.isClearAllData()) {
                            coupons.clear();
                        }
                        // A null data field adds nothing but is still reported to the list, which
                        // decides how to treat that page.
                        if (value.getData() != null) {
                            coupons.addAll(value.getData());
                        }
                        // The list is told the page result before the adapter redraws from the
                        // merged coupons.
                        mPrlvCoupon.onLoadSuccessed(value.getData());
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailedCall(BaseResponse<List<CouponInfoReponse>> value) {
                        // The base handling runs first, then the list shows the server's
                        // description as the failure text.
                        super.onFailedCall(value);
                        mPrlvCoupon.onLoadFailed(value.getDesc());
                    }
                }, new ThrowableAction(getActivity()) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Any thrown error, not just a network one, puts the list into its
                        // no-connection state.
                        mPrlvCoupon.onLoadNoInternet();
                    }
                });
    }

    /**
     * An inner class so it can read coupons, type and the fragment's getString.
     */
    private class CouponAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return coupons.size();
        }

        @Override
        public Object getItem(int position) {
            return coupons.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Inflates only when there is no recycled row to refill.
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.coupon_list_item_new, parent, false);
            }
            CouponInfoReponse coupon = coupons.get(position);
            // 商城券显示适用的商品, 周边券显示商户
            ((TextView) convertView.findViewById(R.id.sale_card_name)).setText(type == 1 ? coupon.getBargainGoodsName() : coupon.getUnitName());
            ((TextView) convertView.findViewById(R.id.tv_coupon_detail)).setText("¥" + coupon.getCouponsAmount());
            ((TextView) convertView.findViewById(R.id.tv_coupon_condition)).setText("满" + coupon.getOrderAmount() + "元可用");
            ((TextView) convertView.findViewById(R.id.tv_coupon_time)).setText(getString(R.string.shop_coupon_detail_time_range, coupon.getEffectiveDate(), coupon.getExpiryDate()));
            // 已使用或已过期的券打上标记
            convertView.findViewById(R.id.iv_coupon_history).setVisibility(coupon.getCouponsDetailStatus() == 0 ? View.GONE : View.VISIBLE);
            return convertView;
        }
    }
}
