/*
 * Shows an activity's basic details (address, times, cost, prepayment, gathering point,
 * organizers, co-organizers and remark) and opens a map screen when either address is tapped. The
 * model arrives serialized in the arguments and is rendered in onActivityCreated. loadCurrentTab
 * fetches it again from ActivityApi and renders it again on a "200" response. Each render also
 * computes straight-line distances from the user to the activity and gathering coordinates, using
 * the position stored in UserSession or, when either stored coordinate is "0", a LocationFetcher
 * reply. Those distance strings decide whether a tap on an address opens the map.
 */
package com.torsano.oeshop.component.hiplay.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.model.LatLng;
import com.torsano.cbase.http.BaseResponse;
import com.torsano.cbase.ui.BaseFragment;
import com.torsano.commerce.activities.BasicMapActivity;
import com.torsano.cwidget.headerfooter.ChainNode;
import com.torsano.cwidget.widget.MoneyTextView;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.ActivityApi;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.base.TabContent;
import com.torsano.oeshop.common.ThrowableAction;
import com.torsano.oeshop.common.TimeUtils;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.models.ActivityBasicInoModel;
import com.torsano.oeshop.session.UserSession;
import com.torsano.router.model.bean.Unit;
import com.torsano.thirdlibs.LocationFetcher;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * <p>
 *     活动基本信息
 * </p>
 */
public class ActivityDetailBasicInfoFragment extends BaseFragment implements TabContent {

    @BindView(R.id.scrollview_activitydetail_basicinfo)
    NestedScrollView layout_basicinfo;
    @BindView(R.id.tv_activitydetail_basicinfo_address)
    TextView mTextView_address;
    @BindView(R.id.tv_activitydetail_basicinfo_begintime)
    TextView mTextView_starttime;
    @BindView(R.id.tv_activitydetail_basicinfo_endtime)
    TextView mTextView_endtime;
    @BindView(R.id.tv_activitydetail_basicinfo_money)
    MoneyTextView mTextView_money;
    @BindView(R.id.tv_activitydetail_basicinfo_prepayments)
    MoneyTextView mTextView_prepayments;
    @BindView(R.id.tv_activitydetail_basicinfo_gather_address)
    TextView mTextView_gatheraddress;
    @BindView(R.id.tv_activitydetail_basicinfo_gather_time)
    TextView mTextView_gathertime;
    @BindView(R.id.tv_activitydetail_basicinfo_signup_endtime)
    TextView mTextView_signed_endime;
    @BindView(R.id.tv_activitydetail_basicinfo_organizers)   //主办方
    TextView mTextView_organizers;
    @BindView(R.id.tv_activitydetail_basicinfo_co)           //协办方
    TextView mTextView_co;
    @BindView(R.id.tv_activitydetail_basicinfo_remark)       //备注
    TextView mTextView_remark;
    @BindView(R.id.layout_activitydetail_gatherroot)         //聚集点
    LinearLayout layout_gather_root;

    @BindView(R.id.layout_activitydetail_holder_root)       //主办
    LinearLayout mLayoutActivitydetailHolderRoot;
    @BindView(R.id.divider_activitydetail_holder_root)      //分割线
    View mDividerActivitydetailHolderRoot;
    @BindView(R.id.layout_activitydetail_co_root)           //协办
    LinearLayout mLayoutActivitydetailCoRoot;
    @BindView(R.id.divider_activitydetail_co_root)          //协办分割线
    View mDividerActivitydetailCoRoot;
    @BindView(R.id.layout_activitydetail_remark)        //备注
    LinearLayout mLayoutActivitydetailRemark;
    @BindView(R.id.tv_unit_prePay)
    TextView mTvUnitPrepay;

    /**
     * Created in the constructor and given the scroll view in onActivityCreated, which runs after
     * ButterKnife has bound the views in onCreateView; getTabController hands it out.
     */
    ChainNode scrollHelper;

    private ActivityBasicInoModel basicInfo;
    /**
     * The user's position as strings, read by calculateDistance; the location callback overwrites
     * them with the fix or the unit fallback.
     */
    private String longitude;
    private String latitude;
    /**
     * Metres to the activity point as a stringified float from calculateDistance(1); null until
     * computed, and while empty a tap on the address shows a toast instead of the map.
     */
    private String activityDistance;
    /**
     * Same as activityDistance but for the gathering point, from calculateDistance(2).
     */
    private String gatherDistance;

    @Inject
    ActivityApi api;
    @Inject
    AppPreferences locationPrefs;

    /**
     * onActivityCreated reads the model back under the same "basicinfo" key, so both places must
     * change together.
     */
    public static ActivityDetailBasicInfoFragment newInstance(ActivityBasicInoModel basicInfo) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("basicinfo", basicInfo);
        ActivityDetailBasicInfoFragment fragment = new ActivityDetailBasicInfoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Injection runs in the constructor so api and locationPrefs are set before any lifecycle
     * callback uses them.
     */
    public ActivityDetailBasicInfoFragment() {
        App.getAppComponent().inject(this);
        scrollHelper = new ChainNode();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundles = getArguments();

        if (bundles != null) {
            basicInfo = (ActivityBasicInoModel) bundles.getSerializable("basicinfo");
            // Without arguments or a model nothing is rendered here, but the scroll view is still
            // attached to scrollHelper below.
            if (basicInfo != null) {
                showBasicInfo();
            }
        }
        scrollHelper.setView(layout_basicinfo);
    }

    private void showBasicInfo() {
        //当前经纬度
        longitude = UserSession.getInstance(getActivity()).getLongitude();
        latitude = UserSession.getInstance(getActivity()).getLatitude();
        // A "0" in either coordinate counts as no known position: a fix is requested and distances
        // are computed only when it arrives. The text fields below are filled right away in both
        // cases.
        if (longitude.equals("0") || latitude.equals("0")){
            requestLocation();
        } else {
            this.calculateDistance(1);
            // The gathering distance is computed only when both gathering coordinates are
            // non-empty; otherwise gatherDistance keeps its earlier value, null on the first
            // render.
            if (!TextUtils.isEmpty(this.basicInfo.gatherLat) && !TextUtils.isEmpty(this.basicInfo.gatherLng))
                this.calculateDistance(2);
        }

        mTextView_address.setText("" + basicInfo.address);
        mTextView_starttime.setText(TimeUtils.getFinalDate(basicInfo.beginTime));
        mTextView_endtime.setText(TimeUtils.getFinalDate(basicInfo.endTime));
        // Free means the cost prints as "0.0", as a zero float or double does. Any other value,
        // e.g. 25.5, shows "25.5元" with MoneyTextView spans sized 16 and 12.
        if (String.valueOf(basicInfo.cost).equals("0.0")){
            mTextView_money.setText("免费");
        } else {
            mTextView_money.setText(basicInfo.cost + "元");
            mTextView_money.setTextSizes(16, 12);
            mTextView_money.applySpans();
        }
        // A zero join cost shows "0元" and leaves the unit label untouched. Otherwise the units
        // text fills mTvUnitPrepay and the amount gets the "，共" prefix, e.g. joinCost 30.0 gives
        // "，共30.0元".
        if (String.valueOf(basicInfo.joinCost).equals("0.0")){
            mTextView_prepayments.setText("0元");
        } else {
            mTvUnitPrepay.setText(basicInfo.units);
            mTextView_prepayments.setText("，共" + basicInfo.joinCost + "元");
            mTextView_prepayments.setTextSizes(16, 12);
            mTextView_prepayments.applySpans();
        }

        // The gathering block needs both a non-empty address and a positive gatherTime; if either
        // is missing the whole block, including its clickable address, is hidden.
        if (!TextUtils.isEmpty(basicInfo.gatherAddress) && basicInfo.gatherTime > 0) {
            layout_gather_root.setVisibility(View.VISIBLE);
            mTextView_gatheraddress.setText("" + basicInfo.gatherAddress);
            mTextView_gathertime.setText(TimeUtils.getFinalDate(basicInfo.gatherTime));
        } else {
            layout_gather_root.setVisibility(View.GONE);
        }
        mTextView_signed_endime.setText(TimeUtils.getFinalDate(basicInfo.joinEndTime));

        // Both branches set visibility explicitly because showBasicInfo runs again after a refetch
        // and must undo an earlier state.
        if(!TextUtils.isEmpty(basicInfo.holdInfo)){
            mLayoutActivitydetailHolderRoot.setVisibility(View.VISIBLE);    //主办
            mDividerActivitydetailHolderRoot.setVisibility(View.VISIBLE);   //分割线
            mTextView_organizers.setText("" + basicInfo.holdInfo);
        } else {
            mLayoutActivitydetailHolderRoot.setVisibility(View.GONE);    //主办
            mDividerActivitydetailHolderRoot.setVisibility(View.GONE);   //分割线
        }

        if(!TextUtils.isEmpty(basicInfo.support)){
            mLayoutActivitydetailCoRoot.setVisibility(View.VISIBLE);   //协办
            mDividerActivitydetailCoRoot.setVisibility(View.VISIBLE);  //协办分割线
            mTextView_co.setText(basicInfo.support);
        } else {
            mLayoutActivitydetailCoRoot.setVisibility(View.GONE);   //协办
            mDividerActivitydetailCoRoot.setVisibility(View.GONE);  //协办分割线
        }

        if(!TextUtils.isEmpty(basicInfo.supportRemark)){
            mLayoutActivitydetailRemark.setVisibility(View.VISIBLE);   //备注
            mTextView_remark.setText(basicInfo.supportRemark);
        } else {
            mLayoutActivitydetailRemark.setVisibility(View.GONE);   //备注
        }
    }

    /**
     * Flag 1 measures to the activity's lat/lng and flag 2 to the gathering point; any other flag
     * does nothing. An empty coordinate pair on either side becomes (0,0), so a number is still
     * produced.
     */
    private void calculateDistance(int flag){
        LatLng startLatLng;
        if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
            startLatLng = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
        } else {
            startLatLng = new LatLng(0, 0);
        }

        if (flag == 1) {
            LatLng endLatlng;
            if (!TextUtils.isEmpty(basicInfo.lat) && !TextUtils.isEmpty(basicInfo.lng))
                endLatlng = new LatLng(Double.parseDouble(basicInfo.lat), Double.parseDouble(basicInfo.lng));
            else
                endLatlng = new LatLng(0, 0);
            // calculateLineDistance returns straight-line metres as a float; concatenating with ""
            // stores text such as "1523.7", later passed to the map screen as its distance extra.
            activityDistance = "" + AMapUtils.calculateLineDistance(startLatLng, endLatlng); //距离此活动点的距离
        }

        if (flag == 2) {
            LatLng gatherLatlng;
            if (!TextUtils.isEmpty(basicInfo.gatherLat) && !TextUtils.isEmpty(basicInfo.gatherLng))
                gatherLatlng = new LatLng(Double.parseDouble(basicInfo.gatherLat), Double.parseDouble(basicInfo.gatherLng));
            else
                gatherLatlng = new LatLng(0, 0);
            gatherDistance = "" + AMapUtils.calculateLineDistance(startLatLng, gatherLatlng);    //距离此聚集点的距离
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_activitydetail_basicinfo;
    }

    @Override
    public ChainNode getTabController() {
        return scrollHelper;
    }

    @Override
    public void loadCurrentTab() {
        // Reached through TabContent; it uses basicInfo.activityId, so the argument model must
        // already be set.
        fetchBasicInfo();//加载Fragment
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * 获取活动详情信息
     */
    private void fetchBasicInfo() {
        String xid = UserSession.getInstance(getActivity()).getXid();
        Map<String, Object> params = new HashMap<>();
        params.put("activityId", basicInfo.activityId);
        // activityId is always sent; xid is added only when the session has a non-empty one.
        if (!TextUtils.isEmpty(xid)) {
            params.put("xid", xid);
        }
        // The request runs on the io scheduler and its callbacks on the main thread, which lets
        // showBasicInfo touch views directly.
        api.getActivityInfo(params)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse<ActivityBasicInoModel>>(this) {
                    @Override
                    public void onFailedCall(BaseResponse<ActivityBasicInoModel> info) {
                        handleFailure(info);
                    }

                    @Override
                    public void onSuccessedCall(BaseResponse<ActivityBasicInoModel> info) {
                        handleSuccess(info);
                    }

                    public void handleSuccess(BaseResponse<ActivityBasicInoModel> info) {
                        // Only a "200" code with non-null data replaces basicInfo and re-renders;
                        // any other code reaching the success callback is dropped without a
                        // message.
                        if (info.getCode().equals("200")){
                            if (info.getData() != null) {
                                basicInfo = info.getData();
                                showBasicInfo();
                            }
                        }
                    }

                    public void handleFailure(BaseResponse<ActivityBasicInoModel> info){
                        // The base failure handling runs first, then the server's description is
                        // shown as a toast.
                        super.onFailedCall(info);
                        showToast(info.getDesc());
                    }
                }, new ThrowableAction(this) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        e.printStackTrace();
                    }
                })
        ;
    }

    @OnClick({R.id.tv_activitydetail_basicinfo_gather_address, R.id.tv_activitydetail_basicinfo_address})
    public void onClick(View view) {
        // Each address opens the map only once its distance exists, that is after a known position
        // was used or the location reply arrived.
        switch (view.getId()) {
            case R.id.tv_activitydetail_basicinfo_address: //活动地址
                if (!TextUtils.isEmpty(activityDistance))
                    openMap("" + activityDistance, basicInfo.address, basicInfo.lng, basicInfo.lat);
                else
                    showToast("");
                break;

            case R.id.tv_activitydetail_basicinfo_gather_address:   //集合点
                if (!TextUtils.isEmpty(gatherDistance))
                    openMap("" + gatherDistance, basicInfo.gatherAddress, basicInfo.gatherLng, basicInfo.gatherLat);
                else
                    showToast("");
                break;
        }
    }

    /**
     * LocationFetcher answers through this Handler. what == 1 carries an AMapLocation in obj; any
     * other value falls back to the coordinates of the session's Unit. Both paths save the chosen
     * coordinates to locationPrefs before computing the distances.
     */
    public void requestLocation() {
        new LocationFetcher(getActivity(), new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // The reply can come after the view is destroyed; returning early keeps it from
                // updating fields and preferences for a view that is gone.
                if (isViewDestroyed()) {
                    return;
                }
                if (msg.what == 1) {
                    AMapLocation location = (AMapLocation) msg.obj;
                    ActivityDetailBasicInfoFragment.this.longitude = "" + location.getLongitude();
                    ActivityDetailBasicInfoFragment.this.latitude = "" + location.getLatitude();
                    locationPrefs.setSettingLng(ActivityDetailBasicInfoFragment.this.longitude);
                    locationPrefs.setSettingLat(ActivityDetailBasicInfoFragment.this.latitude);
                    ActivityDetailBasicInfoFragment.this.calculateDistance(1);
                    if (!TextUtils.isEmpty(basicInfo.gatherLat) && !TextUtils.isEmpty(basicInfo.gatherLng))
                        ActivityDetailBasicInfoFragment.this.calculateDistance(2);

                } else {
                    Unit unit = UserSession.getInstance(getActivity()).getUnit();
                    ActivityDetailBasicInfoFragment.this.longitude = unit.getLng();
                    ActivityDetailBasicInfoFragment.this.latitude = unit.getLat();
                    locationPrefs.setSettingLng(ActivityDetailBasicInfoFragment.this.longitude);
                    locationPrefs.setSettingLat(ActivityDetailBasicInfoFragment.this.latitude);
                    ActivityDetailBasicInfoFragment.this.calculateDistance(1);
                    if (!TextUtils.isEmpty(basicInfo.gatherLat) && !TextUtils.isEmpty(basicInfo.gatherLng))
                        ActivityDetailBasicInfoFragment.this.calculateDistance(2);
                }
            }
        }).startLocating(10);
    }

    //显示地址
    private void openMap(String distance, String address, String lng, String lat) {
        // Name, distance and address go as strings and the coordinates as doubles, so lat and lng
        // must parse as numbers here.
        Intent intent = new Intent(getActivity(), BasicMapActivity.class);
        intent.putExtra("name", basicInfo.activityName)
                .putExtra("distance", distance)
                .putExtra("address", address)
                .putExtra("lat", Double.parseDouble(lat))
                .putExtra("lng", Double.parseDouble(lng));
        startActivity(intent);
    }

}
