/*
 * Shows a paged, pull-to-refresh list of complaints for the user's current unit and opens a detail
 * screen when a row is tapped. onCreateView calls setupViews, which injects dependencies, wraps
 * the shared complaints list in an adapter, registers the page listener and starts the first
 * refresh. Each page load goes through loadComplaints, which builds a request from stored
 * preferences, runs it on an IO thread and delivers the reply on the main thread, where the list
 * is cleared on a full refresh and the page is appended. Becoming visible again, or a call to
 * refresh, starts another automatic refresh.
 */
package com.torsano.oeshop.component.family.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.cbase.ui.BaseFragment;
import com.torsano.cbase.ui.pullrefresh.BasePullRefreshList;
import com.torsano.cbase.ui.pullrefresh.PullRefreshListView;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.CommunityApi;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.common.widgets.EmptyViewBuilder;
import com.torsano.oeshop.component.family.activity.ComplaintInfoActivity;
import com.torsano.oeshop.component.family.adapter.ComplaintListAdapter;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.data.FunctionPermission;
import com.torsano.oeshop.models.ComplaintListResponse;
import com.torsano.oeshop.models.request.ComplaintListRequest;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.linphone.mediastream.Log;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class ComplaintListFragment extends BaseFragment {

    /**
     * Set by ComplaintListFragment_ViewBinding and set back to null on unbind, which is why
     * callbacks that can arrive late check it for null.
     */
    @BindView(R.id.prLv_complaint_list)
    PullRefreshListView mPrLv;

    /**
     * Injected in setupViews, so it is null until the view has been created.
     */
    @Inject
    CommunityApi complaintService;


    ListView listView;
    /**
     * Shared backing list: the adapter reads it, handleSuccess fills it and item clicks index into
     * it, so adapter positions and list indexes must stay in step.
     */
    List<ComplaintListResponse> complaints = new ArrayList<>();
    ComplaintListAdapter adapter;

    @Inject
    AppPreferences appPreferences;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_complaint_list;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        setupViews();
        return view;
    }

    @Override
    public void setUserVisibleHint(final boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser && mPrLv != null){
            Log.e("UserVisible");
            mPrLv.autoRefreshData();
        }
    }

    /**
     * Injection comes first because the page loads started here use complaintService and
     * appPreferences.
     */
    public void setupViews(){
        App.getAppComponent().inject(this);
        // The adapter holds the same complaints instance, so later changes to that list only need
        // notifyDataSetChanged.
        adapter = new ComplaintListAdapter(complaints, getActivity(), null);
        getListView().setAdapter(adapter);

        mPrLv.setPullRefreshListener(new BasePullRefreshList.PullRefreshListener() {
            @Override
            public void onLoadPage(final int page, final int pageSize) {
                loadComplaints(page, pageSize);
            }
        });
        // The empty-state text depends on whether the app module is enabled; the image is the same
        // in both cases.
        mPrLv.attachState(2, new EmptyViewBuilder(
                FunctionPermission.isAppModuleEnabled() ? R.string.family_no_complaint : R.string.family_no_complaint_not,
                R.mipmap.iv_family_nocomplaint));
        mPrLv.autoRefreshData();


        getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
                // If the fragment has arguments but no "way" key, Bundle.getInt returns 0, not -1;
                // -1 is used only when there are no arguments at all.
                Bundle bundle = getArguments();
                int way = -1;
                if (bundle != null) {
                    way = bundle.getInt("way");
                }
                openComplaintInfo(complaints.get(position).getId(), way);
            }
        });
    }

    /**
     * Also caches the list view in the listView field on every call.
     */
    private ListView getListView() {
        listView = mPrLv.getListView();
        return listView;
    }

    public PullRefreshListView getPrLv() {
        return mPrLv;
    }

    /**
     * 跳转到详情
     * @param way 跳转过来的方式，没有参数时为-1
     */
    void openComplaintInfo(int id, int way){
        Intent intent=new Intent(getActivity(), ComplaintInfoActivity.class);
        Bundle bundle=new Bundle();
        // The int id is autoboxed to an Integer, so the detail screen receives it as a
        // Serializable under "data".
        bundle.putSerializable("data", id);
        bundle.putInt("way",way);
        intent.putExtras(bundle);
        startActivity(intent);

    }

    /**
     * The list's page index is shifted by one for the server, so page 0 is sent as pageNo 1 and
     * page 2 as pageNo 3.
     */
    public void loadComplaints(int page, int pageSize){
        ComplaintListRequest complaintListRequest = new ComplaintListRequest();
        complaintListRequest.setAreaid(appPreferences.getUnitId());
        complaintListRequest.setPageNo(page+1);
        complaintListRequest.setPageSize(pageSize);
        complaintListRequest.setXid(appPreferences.getXid());
        // The request runs on the IO scheduler, and the callbacks run on the main thread because
        // they touch the list view and the adapter.
        complaintService.listComplaints(complaintListRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse<List<ComplaintListResponse>>>(this) {
                    @Override
                    public void onFailedCall(final BaseResponse<List<ComplaintListResponse>> response) {
                        handleFailure(response);
                    }

                    @Override
                    public void onSuccessedCall(final BaseResponse<List<ComplaintListResponse>> response) {
                        handleSuccess(response);
                    }

                    // Returns early if the view was unbound while the request was in flight;
                    // otherwise it clears the list on a full refresh and appends the page.
                    public void handleSuccess(final BaseResponse<List<ComplaintListResponse>> response){
                        if(getPrLv() == null){
                            return;
                        }
                        if(getPrLv().isClearAllData()){
                            complaints.clear();
                        }
                        // Data is appended only when the list view accepts the result, but the
                        // adapter is notified either way, so a list that has just been cleared
                        // still redraws.
                        if (getPrLv().onLoadSuccessed(response.getData())) {
                            complaints.addAll(response.getData());
                        }
                        adapter.notifyDataSetChanged();
                    }

                    // Runs the base failure handling first, then shows the server's description in
                    // the list's failure state with code 0.
                    public void handleFailure(final BaseResponse<List<ComplaintListResponse>> response){
                        super.onFailedCall(response);
                        if(getPrLv() != null){
                            getPrLv().onLoadFailed(0, response.getDesc());
                        }
                    }
                }, new Action1<Throwable>() {
                    // Any error from the stream, not only a failed reply, is shown as the
                    // no-internet state.
                    @Override
                    public void call(final Throwable throwable) {
                        if(mPrLv != null){
                            mPrLv.onLoadNoInternet();
                        }
                    }
                });
    }

    /**
     * Public hook for the owner to reload; it does nothing while the view is not bound.
     */
    public void refresh(){
        if(getPrLv() != null){
            getPrLv().autoRefreshData();
        }
    }
}
