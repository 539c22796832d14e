/*
 * Lists crowd activities for the user's unit in a vertical list and opens a crowd's detail screen
 * on tap. onCreate injects the session and API. onCreateView then builds the recycler, and
 * initItem creates the single item block, registers it with the adapter before any data exists and
 * starts the load. The response fills that same block in place, so its list stays empty until a
 * successful response with non-null data arrives. A loading indicator is shown when the request
 * starts and dismissed in the success handler.
 */
package com.torsano.oeshop.component.shop.fragment;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import javax.inject.Inject;

import butterknife.BindView;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.cbase.ui.BaseFragment;
import com.torsano.lib.helper.AppHelper;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.CrowdApi;
import com.torsano.oeshop.base.ResponseSubscriber;
import com.torsano.oeshop.common.ErrorSubscriber;
import com.torsano.oeshop.common.tools.LoadingHelper;
import com.torsano.oeshop.common.widgets.DividerDecoration2;
import com.torsano.oeshop.common.widgets.adapter.BaseAdapter2;
import com.torsano.oeshop.common.widgets.adapter.ItemAdapter;
import com.torsano.oeshop.component.main.adapter.DelegatingRecyclerAdapter;
import com.torsano.oeshop.component.shop.activity.CrowdDetailActivity;
import com.torsano.oeshop.component.shop.item.NewCrowdItem;
import com.torsano.oeshop.session.UserSession;
import com.torsano.oeshop.models.NewCrowdModel;
import com.torsano.oeshop.models.request.CrowdListReq;

import java.util.HashMap;
import java.util.List;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NewCrowdFragment extends BaseFragment {


    @BindView(R.id.comm_recycler_view)
    RecyclerView mCommRecyclerView;

    @Inject
    UserSession userSession;

    @Inject
    CrowdApi crowdApi;

    /**
     * Created in initRecyclerView and used by initItem and the load callback.
     */
    private ItemAdapter listAdapter;
    /**
     * Kept as a field so the success handler sets data on the same block that initItem added to
     * the adapter.
     */
    private NewCrowdItem crowdItem;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getAppComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_common_recycler;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        initRecyclerView();
        // initItem calls listAdapter.addItem, so initRecyclerView must run first.
        initItem();
        return rootView;
    }


    private void initRecyclerView() {
        listAdapter = new ItemAdapter(getActivity());
        DelegatingRecyclerAdapter adapter = new DelegatingRecyclerAdapter(listAdapter);
        mCommRecyclerView.setAdapter(adapter);
        // Vertical and not reversed, so the first crowd is at the top.
        mCommRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        int colorGray = getResources().getColor(R.color.background_gray);
        // The divider is drawn in the background_gray colour read just above.
        mCommRecyclerView.addItemDecoration(new DividerDecoration2(activity, 1, 1, colorGray));
        listAdapter.attachTo(mCommRecyclerView);
    }

    private void initItem() {
        crowdItem = new NewCrowdItem(false);
        crowdItem.setOnItemClickListener(new BaseAdapter2.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object data) {
                Bundle bundle = new Bundle();
                // The activity id is stored as a Serializable under "comm_key", the key the detail
                // screen is handed.
                bundle.putSerializable("comm_key", ((NewCrowdModel) data).getActivityId());
                startActivity(CrowdDetailActivity.class, bundle);
            }
        });
        // Added before loading so the callback only has to fill it; the block stays in the adapter
        // even when the load fails.
        listAdapter.addItem(crowdItem);
        // xid and unit id are read from the session at the moment this is called.
        loadCrowds(userSession.getXid(), userSession.getUnitId());
    }

    private void loadCrowds(String xid, String unitId) {
        CrowdListReq req = new CrowdListReq();
        req.setXid(xid);
        req.setUnitId(unitId);
        // The status is sent as the string "1", not as a number.
        req.setStatus("1");
        // The request bean is flattened into the parameter map that getCrowdList takes.
        HashMap<String, Object> params = AppHelper.toMap(req);
        // Shown before subscribing; the success handler is where it is dismissed.
        LoadingHelper.show(activity);
        crowdApi.getCrowdList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber(this) {
                    @Override
                    public void onSuccessedCall(Object response) {
                        handleResponse((BaseResponse<List<NewCrowdModel>>) response);
                    }

                    public void handleResponse(BaseResponse<List<NewCrowdModel>> response) {
                        // The dismiss comes before the null check, so a null response or null data
                        // still hides the indicator while leaving the list unchanged.
                        LoadingHelper.dismiss();
                        if (response != null && response.getData() != null) {
                            // Fills the block registered in initItem; refresh then redraws the
                            // list.
                            listAdapter.setItemData(crowdItem, response.getData());
                            listAdapter.refresh();
                        }
                    }
                }, new ErrorSubscriber(this));
    }
}
