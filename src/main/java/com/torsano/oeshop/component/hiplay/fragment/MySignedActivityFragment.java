/*
 * Shows one of the user's activity lists in a pull-to-refresh list. Index 0 lists pending
 * applications through an apply adapter, and indexes 1 to 3 list other relations, filtered by the
 * status argument, through a second adapter. newInstance stores the index and status as arguments,
 * and onCreateView reads them, picks the adapter and calls loadIfReady. The list's page callback
 * routes through requestList to one of two API loaders, which fill the adapter and save paging
 * state in shared fields. The pay action on a pending application checks the order and opens the
 * payment screen, and onActivityResult maps the returned code to a toast or navigation.
 */
package com.torsano.oeshop.component.hiplay.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.cbase.ui.pullrefresh.BasePullRefreshList;
import com.torsano.cbase.ui.pullrefresh.PullRefreshListView;
import com.torsano.config.AppConfig;
import com.torsano.lib.util.CommonUtil;
import com.torsano.oepay.OEPayActivity;
import com.torsano.oepay.core.PayOrderInfo;
import com.torsano.oepay.core.PayResult;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.ActivityApi;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.common.ThrowableAction;
import com.torsano.oeshop.common.tools.ProgressDlgHelper;
import com.torsano.oeshop.common.widgets.EmptyViewBuilder;
import com.torsano.oeshop.component.account.activity.LogonActivity;
import com.torsano.oeshop.component.hiplay.activity.ActivityDetailActivity;
import com.torsano.oeshop.component.hiplay.activity.ApplyHiplayActivity;
import com.torsano.oeshop.component.hiplay.activity.CreateActivitySucceedActviity;
import com.torsano.oeshop.component.hiplay.activity.CreateHiplayActivity;
import com.torsano.oeshop.component.hiplay.adapter.MyActivityApplyAdapter;
import com.torsano.oeshop.component.hiplay.adapter.MyActivityOtherStatusAdapter;
import com.torsano.oeshop.component.main.activity.MainActivity;
import com.torsano.oeshop.models.MyRelationActivityModel;
import com.torsano.oeshop.models.MySignedActivityModel;
import com.torsano.oeshop.models.PayCheckOrderModel;
import com.torsano.oeshop.models.User;
import com.torsano.oeshop.session.UserSession;

import java.util.List;

import javax.inject.Inject;

public class MySignedActivityFragment extends BaseFragmentView {
    @Inject
    ActivityApi api;

    /**
     * Set when the pay button of an application row is tapped. startPayment and showSucceedPage
     * read its orderId and status later, so it must be set before a payment starts.
     */
    private MySignedActivityModel selectedOrder;
    /**
     * Only one of the two adapters is created, chosen by fragmentIndex; the other stays null, so
     * every use is guarded by the same index test.
     */
    private MyActivityApplyAdapter applyAdapter;//申请报名
    private MyActivityOtherStatusAdapter otherStatusAdapter;

    /**
     * The arguments are read back under the same keys in onCreateView. The index picks the list
     * type, and the status is passed to the relation query and to the other-status adapter.
     */
    public static MySignedActivityFragment newInstance(int index,int status){
        Bundle bundle = new Bundle();
        bundle.putInt("fragment_index",index);
        bundle.putInt("status",status);
        MySignedActivityFragment fragment = new MySignedActivityFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Injection in the constructor fills api before any lifecycle callback can issue a request.
     */
    public MySignedActivityFragment(){
        App.getAppComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated once and then reused, so a later onCreateView keeps the adapters,
        // loaded rows and listeners instead of building them again.
        if(rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_my_signed_activity,container,false);

            pullRefreshListView = (PullRefreshListView) rootView.findViewById(R.id.prlvOrderList);
            pullRefreshListView.setPullRefreshListener(pullRefreshListener);
            // Page numbering starts at 1, which is the pageIndex handed to onLoadPage for the
            // first page.
            pullRefreshListView.setStartPageIndex(1);

            listView = pullRefreshListView.getListView();
            listView.setOnItemClickListener(itemClickListener);

            // Without arguments, the index and status fields are left as they are.
            Bundle bundle = getArguments();
            if(bundle != null){
                fragmentIndex = bundle.getInt("fragment_index");
                status = bundle.getInt("status");
            }
            if(fragmentIndex == 0){//申请中
                applyAdapter = new MyActivityApplyAdapter(getActivity());
                applyAdapter.setOnApplyActionListener(applyActionListener);
                listView.setAdapter(applyAdapter);
            }else{
                otherStatusAdapter = new MyActivityOtherStatusAdapter(getActivity(),status);
                listView.setAdapter(otherStatusAdapter);
            }

            // The view is marked as created before loadIfReady is called, so the first load can
            // start here if the page is already visible. Otherwise loadIfReady returns without
            // loading.
            viewCreated = true;
            loadIfReady();
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Installs the empty view with the no-activity text and image. It then restores the
        // load-more footer from the saved flags, so a reused rootView shows the same empty, more
        // or failed state it had before.
        pullRefreshListView.attachState(2,new EmptyViewBuilder(R.string.label_hiplayactivity_nodata, R.mipmap.ic_myhiplayactivity_nodata));
        pullRefreshListView.initLoadMore(isEmptyList,hasMore,loadFailed,errorMessage);
    }

    @Override
    protected void loadIfReady() {
        // Loads at most once per fragment: the view must exist, the page must be visible and no
        // successful load may have happened yet. dataLoaded is set only in the success handlers,
        // so after a failed load a later call can try again.
        if (!(viewCreated && isVisibleToUser && !dataLoaded))
            return;
        if(fragmentIndex == 0) {//申请列表延迟刷新
            // The application-list refresh is posted 150 ms later instead of running at once; the
            // other lists refresh immediately.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    pullRefreshListView.autoRefreshData();
                }
            }, 150);
        }else{
            pullRefreshListView.autoRefreshData();
        }
    }

    /**
     * Callers outside the fragment can use this to reload the list. It does nothing before
     * onCreateView has created the list view.
     */
    public void refreshList(){
        if(pullRefreshListView != null){
            pullRefreshListView.autoRefreshData();
        }
    }

    BasePullRefreshList.PullRefreshListener pullRefreshListener = new BasePullRefreshList.PullRefreshListener() {
        @Override
        public void onLoadPage(int pageIndex, int pageSize) {
            // Each page request, whether from pull-down, load-more or autoRefreshData, reaches
            // requestList with the page number and size chosen by the list view.
            requestList(pageIndex,pageSize);
        }
    };

    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // This bounds check covers only the other-status lists. The application list is
            // checked further down, just before its item is read.
            if(fragmentIndex != 0 && (position < 0 || position >= otherStatusAdapter.getCount())){
                return;
            }
            // Index 3 opens the editor, flagged as coming from the draft list and given the row's
            // activity id, instead of the detail page.
            if(fragmentIndex == 3){
                Intent intent = new Intent(getActivity(),CreateHiplayActivity.class);
                intent.putExtra(CreateHiplayActivity.EXTRA_FROM_DRAFT_LIST,true);
                intent.putExtra(CreateHiplayActivity.EXTRA_ACTIVITY_ID,otherStatusAdapter.getItemAt(position).activityId);
                startActivity(intent);
            }else {
                Intent intent = new Intent(getActivity(), ActivityDetailActivity.class);
                intent.putExtra("extra_is_from_hilaylist", false);
                // The identity extra depends on the list: application rows pass 2, index 1 passes
                // 3 and index 2 passes 1. In each case the detail page receives the activity id of
                // the tapped row.
                if (fragmentIndex == 0) {
                    if (position >= applyAdapter.getCount()) {
                        return;
                    }
                    intent.putExtra("extra_activity_id", applyAdapter.getItemAt(position).activityId);
                    intent.putExtra("extra_user_identity", 2);
                } else {
                    if (fragmentIndex == 1) {
                        intent.putExtra("extra_user_identity", 3);
                    } else if (fragmentIndex == 2) {
                        intent.putExtra("extra_user_identity", 1);
                    }
                    if (fragmentIndex != 0) {
                        intent.putExtra("extra_activity_id", otherStatusAdapter.getItemAt(position).activityId);
                    }
                }
                startActivity(intent);
            }
        }
    };

    MyActivityApplyAdapter.OnApplyActionListener applyActionListener = new MyActivityApplyAdapter.OnApplyActionListener() {
        @Override
        public void onApplyClick(int position) {
            // Remembers the tapped row so the payment steps can use its order id and status after
            // the payment screen returns, then starts the order check with that order id.
            selectedOrder = (MySignedActivityModel) applyAdapter.getItem(position);
            checkPayOrder(selectedOrder.orderId);
        }
    };

    /**加载数据*/
    private void requestList(int page, int size) {
        // Every page request reads the current token from the session. An index outside 0 to 3
        // issues no request.
        String token = UserSession.from(getActivity()).getToken();
        switch (fragmentIndex) {
            case 0:
                loadApplyList(page,size,token);
                break;
            case 1:
            case 2:
            case 3:
                loadOtherStatusList(page,size,token);
                break;
        }
    }

    private void loadOtherStatusList(int page, int size, String token){
        // Runs the request on the IO scheduler and delivers results on the main thread, because
        // the handlers update the adapter and the list view.
        api.getMyRelationActivities(status,page, size, token)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse<MyRelationActivityModel>>(getActivity()) {
                    @Override
                    public void onFailedCall(BaseResponse<MyRelationActivityModel> response) {
                        handleFailure(response);
                    }

                    @Override
                    public void onSuccessedCall(BaseResponse<MyRelationActivityModel> response) {
                        handleSuccess(response);
                    }

                    // The adapter is cleared only when the list view reports that all data is
                    // being replaced, and rows are added only if onLoadSuccessed accepts the page.
                    // The empty, more and failed flags are kept in fields so onViewCreated can
                    // restore the footer later.
                    public void handleSuccess(BaseResponse<MyRelationActivityModel> response){
                        dataLoaded = true;
                        List<MyRelationActivityModel.MyActivityOtherStatusResult> list = response.getData().activityList;
                        if(pullRefreshListView.isClearAllData()){
                            otherStatusAdapter.clear();
                        }
                        if(pullRefreshListView.onLoadSuccessed(list)){
                            otherStatusAdapter.addItems(list);
                        }
                        isEmptyList = pullRefreshListView.isEmpty();
                        hasMore = pullRefreshListView.hasMore();
                        loadFailed = false;
                        pullRefreshListView.onLoadMoreFinish(isEmptyList,hasMore);
                    }

                    // Runs the base failure handling first, then stores the failure and its
                    // description so a reused view shows the same error footer.
                    public void handleFailure(BaseResponse<MyRelationActivityModel> baseResponse){
                        super.onFailedCall(baseResponse);
                        loadFailed = true;
                        errorMessage = baseResponse.getDesc();
                        pullRefreshListView.onLoadFailed(baseResponse.getDesc());
                    }
                },new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Exceptions only switch the list to its no-connection state; the saved
                        // failure fields are left unchanged.
                        pullRefreshListView.onLoadNoInternet();
                    }
                });
    }

    private void loadApplyList(int page, int size, String token){
        // Follows the same flow as loadOtherStatusList, except that the response data is the list
        // itself and no status filter is sent.
        api.getMyApplyActivities(page, size, token)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse<List<MySignedActivityModel>>>(getActivity()) {
                    @Override
                    public void onFailedCall(BaseResponse<List<MySignedActivityModel>> response) {
                        handleFailure(response);
                    }

                    @Override
                    public void onSuccessedCall(BaseResponse<List<MySignedActivityModel>> response) {
                        handleSuccess(response);
                    }

                    public void handleSuccess(BaseResponse<List<MySignedActivityModel>> response){
                        dataLoaded = true;
                        List<MySignedActivityModel> list = response.getData();
                        if(pullRefreshListView.isClearAllData()){
                            applyAdapter.clear();
                        }
                        if(pullRefreshListView.onLoadSuccessed(list)){
                            applyAdapter.addItems(list);
                        }
                        isEmptyList = pullRefreshListView.isEmpty();
                        hasMore = pullRefreshListView.hasMore();
                        loadFailed = false;
                        pullRefreshListView.onLoadMoreFinish(isEmptyList,hasMore);
                    }

                    public void handleFailure(BaseResponse<List<MySignedActivityModel>> baseResponse){
                        super.onFailedCall(baseResponse);
                        loadFailed = true;
                        errorMessage = baseResponse.getDesc();
                        pullRefreshListView.onLoadFailed(baseResponse.getDesc());
                    }
                },new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        pullRefreshListView.onLoadNoInternet();
                    }
                });
    }

    // 付款
    private void checkPayOrder(int businessId) {
        String token = UserSession.from(getActivity()).getToken();
        // The progress dialog opened here is closed by the success and failure handlers below.
        ProgressDlgHelper.openDialog(getActivity());//弹窗
        api.payCheckOrder(businessId, token)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse<PayCheckOrderModel>>(getActivity()) {
                    @Override
                    public void onFailedCall(BaseResponse<PayCheckOrderModel> response) {
                        handleFailure(response);
                    }

                    @Override
                    public void onSuccessedCall(BaseResponse<PayCheckOrderModel> response) {
                        handleSuccess(response);
                    }

                    public void handleSuccess(BaseResponse<PayCheckOrderModel> baseResponse){
                        // A success callback can still carry a code other than 200. In that case
                        // the description is shown as a toast and no payment starts. A null data
                        // body also starts no payment, and it shows no message.
                        if (baseResponse.getCode().equals("200")) {
                            PayCheckOrderModel model = baseResponse.getData();
                            if (model != null) {
                                startPayment(model);
                            }
                        } else {
                            CommonUtil.showToast(MySignedActivityFragment.this.getActivity(), baseResponse.getDesc());
                        }
                        ProgressDlgHelper.closeDialog();
                    }

                    public void handleFailure(BaseResponse<PayCheckOrderModel> response){
                        super.onFailedCall(response);
                        ProgressDlgHelper.closeDialog();
                    }
                },new ThrowableAction(getActivity()));
    }

    /**
     * Builds the payment request from the checked order and the session user. It then opens the
     * payment screen for a result with request code 1001, which onActivityResult matches.
     */
    private void startPayment(PayCheckOrderModel model) {
        PayOrderInfo payRequest = new PayOrderInfo();
        payRequest.setXid(UserSession.from(getActivity()).getToken());//用户XID
        payRequest.setBusinessId(model.businessId);
        payRequest.setOrderNo(model.orderNo);//订单号
        payRequest.setRemark(AppConfig.getRootUrl());
        payRequest.setAreaId(UserSession.from(getActivity()).getUserId());
        payRequest.setUserPoints(String.valueOf(model.myIntegral)); //用户积分
        payRequest.setUserBalance(CommonUtil.fenToYuan(model.myBalance));//用户现金余额
        payRequest.setAccount(User.getIns(getActivity()).getTel());
        payRequest.setTotalOrderMoney(model.realPayAmount);
        // The order id comes from selectedOrder and not from the check response, so it depends on
        // the row chosen in onApplyClick.
        payRequest.setOrderId(String.valueOf(selectedOrder.orderId));//订单ID
        payRequest.setOrderPoints("0");
        payRequest.setUserPoints("0");// 用户积分
        payRequest.setOrderName(model.orderName);//订单名,orderName
        payRequest.setAreaName("");
        payRequest.setPayChannel(User.getIns(getActivity()).getUserId());
        payRequest.setReceiveStatus("0");
        payRequest.setPayStatus(User.getIns(getActivity()).getUserId());
        Bundle bundle = new Bundle();
        bundle.putSerializable("pay_request", payRequest);
        Intent intent = new Intent(getActivity(), OEPayActivity.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, 1001);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for the payment request are handled, and only when that screen finished
        // with RESULT_OK; any other result code shows nothing.
        if (requestCode == 1001) {
            if (resultCode == Activity.RESULT_OK) {
                PayResult payResult = (PayResult) data
                        .getSerializableExtra("pay_respond");
                // Any returned code not listed keeps the value 7 and falls through to the default
                // failure toast. For example, "8000" maps to 2, which shows the validation toast
                // and stays on this page, while "9000" maps to 1 and opens the success page.
                int resultNo = 7;
                switch (payResult.getResultCode()) {
                    case "9000":
                        resultNo = 1;
                        break;
                    case "8000":
                        resultNo = 2;
                        break;
                    case "4000":
                        resultNo = 3;
                        break;
                    case "330":
                        resultNo = 4;
                        break;
                    case "6000":
                        resultNo = 5;
                        break;
                    case "5000":
                        resultNo = 6;
                        break;
                    case "-1":
                        resultNo = 0;
                        break;
                }
                // Only cases 0, 1 and 5 leave this screen. Case 0 sends the user to login, case 5
                // opens the main page's "me" tab and case 1 opens the success page, and each of
                // them finishes the current activity.
                switch (resultNo) {
                    case 0:
                        CommonUtil.showToast(getActivity(), getString(R.string.error_user_auth_unavailable));
                        startActivity(new Intent(getActivity(), LogonActivity.class));
                        getActivity().finish();
                        break;
                    case 1:
                        CommonUtil.showToast(getActivity(), getString(R.string.name_pay_success));
                        showSucceedPage();
                        break;
                    case 2:
                        CommonUtil.showToast(getActivity(), getString(R.string.toast_payment_validate));
                        break;
                    case 4:
                        CommonUtil.showToast(getActivity(), getString(R.string.msg_payment_cancel_payment));
                        break;
                    // Code 3 shows the same failure toast as the default case.
                    case 3:
                        CommonUtil.showToast(getActivity(), getString(R.string.msg_payment_faied));
                        break;
                    case 5:
                        CommonUtil.showToast(getActivity(), getString(R.string.me_order_toast_wx_logon_invalid));
                        MainActivity.launchPage(getActivity(), "me");
                        getActivity().finish();
                        break;
                    default:
                        CommonUtil.showToast(getActivity(), getString(R.string.msg_payment_faied));
                        break;
                }
            }
        }
    }

    /**
     * Sets static fields on ApplyHiplayActivity. signUpDone becomes true, and the audit status is
     * derived from the chosen row: status 0 gives 3 and status 1 gives 2. Any other status leaves
     * the previous value in place.
     */
    private void showSucceedPage() {
        ApplyHiplayActivity.signUpDone = true;
        if(selectedOrder.status == 0){
            ApplyHiplayActivity.joinAuditStatus = 3;
        }else if(selectedOrder.status == 1){
            ApplyHiplayActivity.joinAuditStatus = 2;
        }
        // Opens the success page and finishes the host activity, so going back does not return to
        // this list.
        startActivity(new Intent(getActivity(),CreateActivitySucceedActviity.class));
        getActivity().finish();
    }
}
