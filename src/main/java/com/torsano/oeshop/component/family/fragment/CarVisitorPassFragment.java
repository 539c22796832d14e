/*
 * Lets the user register a visitor's car for today at the current house and shows the registered
 * cars in one pull-refresh list. setupViews builds the registration form and the submit bar as
 * list header views. A pull, or a successful submit, reruns loadCars, which refills the shared
 * carVisitors list that the adapter shows. The plate's province and city come from a
 * PlateSelectorLayout dialog and are joined with the typed number on submit.
 */
package com.torsano.oeshop.component.family.fragment;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.cbase.ui.BaseFragment;
import com.torsano.cbase.ui.pullrefresh.BasePullRefreshList;
import com.torsano.cbase.ui.pullrefresh.PullRefreshListView;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.AreaApi;
import com.torsano.oeshop.api.VisitorCarApi;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.common.widgets.PlateSelectorLayout;
import com.torsano.oeshop.component.family.adapter.VisitorCarAdapter;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.models.CarVisitor;
import com.torsano.oeshop.models.request.SaveVisitorCarRequest;
import com.torsano.oeshop.models.request.VisitorCarListRequest;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 访客车辆通行：登记访客的车牌（当天有效），下面列出已登记的车辆和审核状态。
 */
public class CarVisitorPassFragment extends BaseFragment {

    /**
     * Bound by CarVisitorPassFragment_ViewBinding and set back to null on unbind, which is why the
     * load callbacks check it for null.
     */
    @BindView(R.id.prLv_complaint_list)
    PullRefreshListView mPrLv;

    /**
     * Read only after the inject call in onCreateView has run.
     */
    AppPreferences userSession;
    VisitorCarApi visitorCarApi;
    AreaApi unitApi;

    /**
     * Passed once to the adapter, then cleared and refilled in place by loadCars.
     */
    private final List<CarVisitor> carVisitors = new ArrayList<>();
    private VisitorCarAdapter adapter;
    private TextView platesHeader;
    private EditText platesNumber;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_complaint_list;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // setupViews uses mPrLv and userSession, so it must run after the base view is created and
        // after injection.
        App.getAppComponent().inject(this);
        setupViews(inflater);
        return view;
    }

    private void setupViews(LayoutInflater inflater) {
        ListView listView = mPrLv.getListView();
        // Inflated with the list as parent but not attached, so the layout params suit a ListView
        // header.
        View form = inflater.inflate(R.layout.item_car_visitor, listView, false);
        platesHeader = (TextView) form.findViewById(R.id.tv_plates_header);
        platesNumber = (EditText) form.findViewById(R.id.tv_plates_number);
        platesHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseProvince();
            }
        });
        ((TextView) form.findViewById(R.id.tv_location)).setText(userSession.getHouseName());
        ((TextView) form.findViewById(R.id.tv_visit_time)).setText(today() + "  00:00--24:00");
        // The visit window shown covers the whole of today, the same date that submit sends.
        View submitBar = inflater.inflate(R.layout.item_add_car_visitor, listView, false);
        submitBar.findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        // Both headers are added before setAdapter, which older ListView versions require; the
        // form sits above the submit bar, and both sit above the car rows.
        listView.addHeaderView(form);
        listView.addHeaderView(submitBar);

        adapter = new VisitorCarAdapter(getActivity(), carVisitors);
        listView.setAdapter(adapter);
        mPrLv.setPullRefreshListener(new BasePullRefreshList.PullRefreshListener() {
            @Override
            public void onLoadPage(int page, int pageSize) {
                loadCars();
            }
        });
        // Starts the first load through the listener above.
        mPrLv.autoRefreshData();
    }

    /** 车牌的省份和城市字母, 同我的车牌的添加页一样在 PlateSelectorLayout 里选. */
    private void chooseProvince() {
        final PlateSelectorLayout selector = new PlateSelectorLayout(getActivity());
        final AlertDialog dialog = new AlertDialog.Builder(getActivity()).setView(selector).create();
        selector.setPlateListener(new PlateSelectorLayout.PlateConfirmListener() {
            @Override
            public void onResult(String province, String city) {
                // The selector's result replaces the whole header, province then city.
                platesHeader.setText(province + city);
                dialog.dismiss();
            }
        });
        String header = platesHeader.getText().toString();
        // Needs a header of at least one character: the first is passed as the province and the
        // rest as the city, so "粤B" gives "粤" and "B". An empty header makes substring(0, 1)
        // throw.
        selector.startChoose(header.substring(0, 1), header.substring(1));
        dialog.show();
    }

    private static String today() {
        // Zero-padded year-month-day in the device's default time zone.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    private void submit() {
        // Trimmed, so input made only of spaces counts as empty.
        String number = platesNumber.getText().toString().trim();
        if (TextUtils.isEmpty(number)) {
            showToast("请输入车牌号");
            return;
        }
        SaveVisitorCarRequest request = new SaveVisitorCarRequest();
        request.setXid(userSession.getXid());
        request.setUnitId(userSession.getUnitId());
        // For example, header "粤B" and input "12abc" give the plate "粤B12ABC"; only the typed part
        // is upper-cased.
        request.setPlate(platesHeader.getText().toString() + number.toUpperCase());
        request.setVisitorDate(today());
        visitorCarApi.saveVisitorCar(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse>(this) {
                    @Override
                    public void onSuccessedCall(BaseResponse response) {
                        showToast("提交成功");
                        // On success the number field is cleared for the next entry and the list
                        // is reloaded to show the new car; the header is kept.
                        platesNumber.setText("");
                        mPrLv.autoRefreshData();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Any stream error is shown as a network problem.
                        showToast("提交失败，请检查网络");
                    }
                });
    }

    private void loadCars() {
        VisitorCarListRequest request = new VisitorCarListRequest();
        request.setXid(userSession.getXid());
        request.setUnitId(userSession.getUnitId());
        visitorCarApi.getVisitorCarList(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse<List<CarVisitor>>>(this) {
                    @Override
                    public void onSuccessedCall(BaseResponse<List<CarVisitor>> response) {
                        // The response can arrive after unbind has set mPrLv to null; in that case
                        // nothing is updated.
                        if (mPrLv == null) {
                            return;
                        }
                        carVisitors.clear();
                        // The list is cleared first and refilled only when onLoadSuccessed returns
                        // true; otherwise the adapter shows no cars.
                        if (mPrLv.onLoadSuccessed(response.getData())) {
                            carVisitors.addAll(response.getData());
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailedCall(BaseResponse<List<CarVisitor>> response) {
                        super.onFailedCall(response);
                        if (mPrLv != null) {
                            // Passes the server's description with code 0 for the list to show.
                            mPrLv.onLoadFailed(0, response.getDesc());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (mPrLv != null) {
                            mPrLv.onLoadNoInternet();
                        }
                    }
                });
    }
}
