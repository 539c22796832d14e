/*
 * Shows page by page the users who applied to join one activity, filtered by one application
 * status, and lets the user pass or refuse entries of the status 0 list. newInstance stores the
 * arguments and onCreateView reads them and builds the view once. loadIfReady then starts the
 * first load, and the pull-refresh view calls loadSignedList for each page after that. Load
 * results are saved in inherited state fields that onViewCreated replays into the list view. An
 * audit goes from the adapter's click through showAuditDialog to submitAudit, and a successful
 * audit refreshes the list.
 */
package com.torsano.oeshop.component.hiplay.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.cbase.ui.pullrefresh.BasePullRefreshList;
import com.torsano.cbase.ui.pullrefresh.PullRefreshListView;
import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.ActivityApi;
import com.torsano.oeshop.session.UserSession;
import com.torsano.oeshop.common.ThrowableAction;
import com.torsano.oeshop.common.tools.ProgressDlgHelper;
import com.torsano.oeshop.common.widgets.EmptyViewBuilder;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.component.hiplay.adapter.RegistrationManageAdapter;
import com.torsano.oeshop.models.SignManageAuditModel;
import com.torsano.oeshop.models.SignedManageModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class SignedManageFragment extends BaseFragmentView {

    /**
     * Built in onCreateView from the status argument. It holds the rows of every page loaded so
     * far.
     */
    private RegistrationManageAdapter adapter;

    private int activityId;

    /**
     * Assigned by the component call in the constructor, so it is set before any view or request
     * exists.
     */
    @Inject
    ActivityApi signManageService;

    //下拉刷新监听器
    BasePullRefreshList.PullRefreshListener refreshListener = new BasePullRefreshList.PullRefreshListener() {
        // Pages are numbered from 1, as set in onCreateView. Each page request is passed on
        // unchanged.
        @Override
        public void onLoadPage(int pageIndex, int pageSize) {
            loadSignedList(pageIndex, pageSize);
        }
    };

    //注册管理item
    RegistrationManageAdapter.ApplyActionListener itemClickListener=new RegistrationManageAdapter.ApplyActionListener() {
        // Attached only when status is 0, so only that list can open the audit dialog.
        @Override
        public void onApplyClick(int position) {
            showAuditDialog(position);
        }
    };

    /**
     * Stores the three values under the keys that onCreateView reads back, so the keys must match
     * on both sides. Arguments are kept by the framework when it recreates the fragment.
     */
    public static SignedManageFragment newInstance(int fragmentIndex,int status, int activityId){
        Bundle bundle = new Bundle();
        bundle.putInt("fragment_index",fragmentIndex);
        bundle.putInt("status", status);
        bundle.putInt("activityid", activityId);
        SignedManageFragment frag = new SignedManageFragment();
        frag.setArguments(bundle);
        return frag;
    }

    public SignedManageFragment(){
        App.getAppComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated and wired only once. Later calls return the cached rootView, so the
        // adapter, listeners and arguments are not reset.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_signed_manage, container, false);
            pullRefreshListView = (PullRefreshListView) rootView.findViewById(R.id.prlvOrderList);
            pullRefreshListView.setPullRefreshListener(refreshListener);
            pullRefreshListView.setStartPageIndex(1);
            listView = pullRefreshListView.getListView();

            // Without arguments, the inherited fragmentIndex and status and the activityId field
            // keep their current values.
            Bundle bundle = getArguments();
            if (bundle != null) {
                fragmentIndex = bundle.getInt("fragment_index");
                status = bundle.getInt("status");
                activityId = bundle.getInt("activityid");
            }

            //实例化适配器
            adapter = new RegistrationManageAdapter(getActivity(), status);
            // Rows of a status 0 list get the apply callback. A list built with status 1, for
            // example, never opens showAuditDialog.
            if (status==0) {
                adapter.setApplyActionListener(itemClickListener);
            }

            listView.setAdapter(adapter);
            ready = true;

            loadIfReady();
        }
        return rootView;
    }


    /**
     * Starts a load only when the view is built, the fragment is visible and no page has loaded
     * yet. dataLoaded becomes true only on a successful page, so a failed first load is tried
     * again on the next call.
     */
    @Override
    protected void loadIfReady() {
        if (ready && userVisible && !dataLoaded) {
            if (fragmentIndex == 0) {
                // For fragmentIndex 0 the refresh is posted 150 ms later on the current thread's
                // looper. Every other index refreshes at once.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pullRefreshListView.autoRefreshData();
                    }
                }, 150);
            } else {
                pullRefreshListView.autoRefreshData();
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        /**
         * 默认空页面,各种状态无数据
         */
        switch (fragmentIndex)
        {
            // Indexes 0 to 3 each attach their own no-data text to state 2. Any other index
            // attaches nothing.
            case 0:
                pullRefreshListView.attachState(2,
                        new EmptyViewBuilder(R.string.registration_management_waitaudit_nodata,R.mipmap.ic_signmanage_nodata));
                break;
            case 1:
                pullRefreshListView.attachState(2,
                        new EmptyViewBuilder(R.string.registration_management_pass_nodata,R.mipmap.ic_signmanage_nodata));
                break;
            case 2:
                pullRefreshListView.attachState(2,
                        new EmptyViewBuilder(R.string.registration_management_refuse_nodata, R.mipmap.ic_signmanage_nodata));
                break;
            case 3:
                pullRefreshListView.attachState(2,
                        new EmptyViewBuilder(R.string.registration_management_cacel_nodata,R.mipmap.ic_signmanage_nodata));

        }
        // Replays the state saved by the last load, so a reused rootView again shows that load's
        // result.
        pullRefreshListView.initLoadMore(empty,hasMore,loadFailed,errorMessage);
    }


    /**
     * Requests one page of this activity's applicants under the current status filter. The call
     * runs on the io scheduler and the handlers run on the main thread, where the list view and
     * adapter can be changed.
     */
    private void loadSignedList(final int pageIndex, int pageSize) {
        String xid= UserSession.getInstance(getActivity()).getXid();
        signManageService.getActivityJoinUsers(
                activityId,
                status,
                pageIndex,
                pageSize,
                xid)
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).forEach(
                new AuthHttpAction(getActivity()) {
                    // Both callbacks cast the raw response to BaseResponse and pass it to the
                    // typed handlers below.
                    @Override
                    public void onFailedCall(Object aBaseResponse) {
                        handleFailure((BaseResponse) aBaseResponse);
                    }

                    @Override
                    public void onSuccessedCall(Object aBaseResponse) {
                        handleSuccess((BaseResponse) aBaseResponse);
                    }

                    // Sets dataLoaded so that loadIfReady stops starting loads, then merges the
                    // page into the adapter.
                    public void handleSuccess(BaseResponse<SignedManageModel> aBaseResponse) {
                        dataLoaded = true;

                        List<SignedManageModel.JoinUserInfoBean> orders = aBaseResponse.getData().JoinUserInfo;

                        if (pullRefreshListView.isClearAllData()) {
                            adapter.clear();
                        }
                        if (pullRefreshListView.onLoadSuccessed(orders)) {
                            adapter.addData(orders);
                        }
                        // The outcome is saved in the inherited fields that onViewCreated replays,
                        // then shown in the list view.
                        empty = pullRefreshListView.isEmpty();
                        hasMore = pullRefreshListView.hasMore();
                        loadFailed = false;
                        pullRefreshListView.onLoadMoreFinish(empty, hasMore);
                    }

                    public void handleFailure(BaseResponse<SignedManageModel> aBaseResponse) {
                        // The base failure handling runs first. The error text is then kept for
                        // onViewCreated and shown in the list.
                        super.onFailedCall(aBaseResponse);
                        loadFailed = true;
                        errorMessage = aBaseResponse.getDesc();
                        pullRefreshListView.onLoadFailed(aBaseResponse.getDesc());

                    }
                }, new ThrowableAction(getActivity()));
    }

    private void showAuditDialog(int position) {
        // Read once and held as final, so both dialog buttons act on the same application.
        final int applyId = ((SignedManageModel.JoinUserInfoBean) adapter.getItem(position)).applyid;
        final EditText et = new EditText(getActivity());
        et.setHint("请添加备注，不超过20个字");
        et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        et.addTextChangedListener(new TextWatcher() {
            private CharSequence txt;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                txt = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // txt is the text captured in beforeTextChanged. When its length is 20, a toast
                // says the limit is reached.
                if(txt.length() ==20){
                    CommonUtil.showToast(getActivity(), "备注限20个字");
                }
            }
        });

        new AlertDialog.Builder(getActivity())
                .setTitle("审核")
                .setView(et)
                .setPositiveButton(getString(R.string.signmanage_pass), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        submitAudit(applyId, 1, "");
                    }
                })
                .setNegativeButton(getString(R.string.signmanage_refuse), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Refusing needs a non-blank note, which is sent trimmed with status 2. A
                        // blank note only shows a toast and sends no request.
                        String reason = et.getText().toString().trim();
                        if(!TextUtils.isEmpty(reason)){
                            submitAudit(applyId, 2, reason);
                        }else {
                            CommonUtil.showToast(getActivity(), "请输入拒绝原因");
                        }
                    }
                })
                .show();

    }

    /**
     * The status parameter hides the field, so the request carries the decision (1 pass, 2 refuse)
     * and the list filter stays unchanged.
     */
    private void submitAudit(int applyId, int status, String reason){
        String xid= UserSession.getInstance(getActivity()).getXid();
        Map<String,Object> params = new HashMap<String, Object>();
        params.put("activityId",activityId);
        params.put("applyId",applyId);
        params.put("status",status);
        // An empty reason adds no key, so a pass request holds only activityId, applyId, status
        // and xid.
        if(!TextUtils.isEmpty(reason)){
            params.put("reason",reason);
        }
        params.put("xid",xid);

        ProgressDlgHelper.openDialog(getActivity());

        signManageService.auditApplyUser(params)
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new AuthHttpAction(getActivity()) {
            @Override
            public void onFailedCall(Object aBaseResponse) {
                handleFailure((BaseResponse) aBaseResponse);
            }

            @Override
            public void onSuccessedCall(Object aBaseResponse) {
                handleSuccess((BaseResponse) aBaseResponse);
            }
            // A non-null result always shows its detail, and only status "100" also refreshes the
            // list. Null data shows the response's desc instead.
            public void handleSuccess(BaseResponse<SignManageAuditModel> aBaseResponse) {
                SignManageAuditModel result = aBaseResponse.getData();
                if(result!=null){
                    if(result.status.equals("100")){
                        CommonUtil.showToast(getActivity(), result.detail );
                        //通过即刷新
                        pullRefreshListView.autoRefreshData();
                    }else {
                        CommonUtil.showToast(getActivity(), result.detail );
                    }
                }else {
                    CommonUtil.showToast(getActivity(), aBaseResponse.getDesc());
                }
                // The progress dialog opened before the request is closed here on success and in
                // handleFailure on failure.
                ProgressDlgHelper.closeDialog();
            }

            public void handleFailure(BaseResponse<SignManageAuditModel> aBaseResponse) {
                super.onFailedCall(aBaseResponse);
                ProgressDlgHelper.closeDialog();
            }
        }, new ThrowableAction(getActivity()));
    }
}
