/*
 * Shows a two-column grid of goods fetched for the user's unit and opens a product's detail screen
 * when one is tapped. onCreate injects the session and API, so both are ready by onCreateView.
 * onCreateView builds the recycler and adapter first and only then starts the request, because the
 * response handler writes into that adapter. The goods are held by one item block, which joins the
 * adapter only when a response with non-null data arrives.
 */
package com.torsano.oeshop.component.shop.fragment;

import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import javax.inject.Inject;

import butterknife.BindView;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.cbase.ui.BaseFragment;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.ShopApi;
import com.torsano.oeshop.base.ResponseSubscriber;
import com.torsano.oeshop.common.ErrorSubscriber;
import com.torsano.oeshop.common.widgets.DividerDecoration;
import com.torsano.oeshop.common.widgets.adapter.BaseAdapter2;
import com.torsano.oeshop.common.widgets.adapter.ItemAdapter;
import com.torsano.oeshop.component.main.adapter.DelegatingRecyclerAdapter;
import com.torsano.oeshop.component.shop.activity.ProductDetailActivity;
import com.torsano.oeshop.component.shop.item.FineGoodsItem;
import com.torsano.oeshop.session.UserSession;
import com.torsano.oeshop.models.FineGoodsModel;

import java.util.List;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FineGoodsFragment extends BaseFragment {


    /**
     * Bound from the common recycler layout that getLayoutId returns.
     */
    @BindView(R.id.comm_recycler_view)
    RecyclerView mCommRecyclerView;
    @Inject
    UserSession userSession;

    @Inject
    ShopApi goodsApi;

    /**
     * Set by initRecyclerView on each view build and read by the load callback, so it must exist
     * before the request starts.
     */
    private ItemAdapter listAdapter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills userSession and goodsApi before onCreateView, where they are first used.
        App.getAppComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_common_recycler;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Must precede loadFineGoods, since the success handler adds to listAdapter, which is
        // created here.
        initRecyclerView();
        loadFineGoods();
        return rootView;
    }

    private void loadFineGoods() {
        // One block is shared by the success handler and the click listener below. It is added
        // only on success, so a null response or null data leaves the grid without it.
        final FineGoodsItem item = new FineGoodsItem();
        // first page, 20 goods
        goodsApi.getFineGoods(userSession.getUnitId(), 1, 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber(this) {
                    @Override
                    public void onSuccessedCall(Object response) {
                        handleResponse((BaseResponse<List<FineGoodsModel>>) response);
                    }

                    public void handleResponse(BaseResponse<List<FineGoodsModel>> response) {
                        if (response != null && response.getData() != null) {
                            listAdapter.addItem(item);
                            listAdapter.setItemData(item, response.getData());
                            listAdapter.refresh();
                        }
                    }
                }, new ErrorSubscriber(this));

        // The listener is set after subscribe but still before any result arrives.
        // observeOn(mainThread) posts delivery to the main thread, which is busy running this
        // method.
        item.setOnItemClickListener(new BaseAdapter2.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object data) {
                Bundle bundle = new Bundle();
                // The tapped entry's data is cast to FineGoodsModel, and its product id is passed
                // under "productId".
                bundle.putString("productId", ((FineGoodsModel) data).getProductId());
                startActivity(ProductDetailActivity.class, bundle);
            }
        });
    }


    private void initRecyclerView() {
        listAdapter = new ItemAdapter(activity);
        DelegatingRecyclerAdapter adapter = new DelegatingRecyclerAdapter(listAdapter);
        mCommRecyclerView.setAdapter(adapter);
        // Two spans per row, so the goods appear in pairs.
        mCommRecyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
        mCommRecyclerView.addItemDecoration(new DividerDecoration(activity));
        // Called after the adapter and layout manager are set, so it attaches to a fully
        // configured list.
        listAdapter.attachTo(mCommRecyclerView);
    }
}
