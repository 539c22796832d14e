/*
 * Paged list of products for the current unit, backed by LocalSaleAdapter over productList. Each
 * response is a list of groups. Every product's three prices are converted in place with
 * fenToYuan, but only the first group's products are appended to the list. The first group also
 * decides whether more pages remain.
 */
package com.torsano.oeshop.component.life.fragment;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.cbase.ui.pullrefresh.EmptyStateBuilder;
import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.ProductApi;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.base.BaseStickListFragment;
import com.torsano.oeshop.common.ThrowableAction;
import com.torsano.oeshop.component.life.adapter.LocalSaleAdapter;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.commerce.models.ChildItem;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 特色团购 列表
 */
public class LocalSaleFragment extends BaseStickListFragment {
    /**
     * Shared with LocalSaleAdapter and filled through onDataLoaded. It must stay the same list
     * object the adapter was built with.
     */
    private List<ChildItem.ProductListEntity> productList = new ArrayList<>();


    @Inject
    ProductApi localApi;
    @Inject
    AppPreferences session;
    public LocalSaleFragment() {
        App.getAppComponent().inject(this);
    }

    @Override
    public void setupAdapter() {
        // The adapter receives this productList, so updates to the list show up through the
        // adapter.
        bindAdapter(new LocalSaleAdapter(getContext(), productList));
        attachState(2, new EmptyStateBuilder(R.string.shop_hint_empty_product, R.mipmap.flag_empty_local_goods).setMargin(R.dimen.space50));
    }

    @Override
    public void loadPage(final int p, int pageSize) {
        // The page number and size are passed through; the other arguments are fixed values.
        localApi.getSpuProductListByCategory(p, pageSize, -1, 1,
                session.getUnitId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse<List<ChildItem>>>(LocalSaleFragment.this) {
                    @Override
                    public void onSuccessedCall(BaseResponse<List<ChildItem>> response) {
                        // The footer is shown only when the base class reports a page index.
                        if(hasPageIndex()) {
                            showFooter();
                        }
                        List<ChildItem> data = response.getData();
                        // A null payload becomes an empty list so the loops and the size check
                        // below can run. An empty response ends with no more data and no
                        // onDataLoaded call.
                        if(data == null) {
                            data = new ArrayList<>();
                        }
                        // The result stays "no more data" unless the response holds a group and
                        // the first group's product list is non-empty. Only the first group is
                        // checked.
                        boolean noMoreData = true;
                        if(data != null && data.size() != 0) {
                            List<ChildItem.ProductListEntity> list = data.get(0).productList;
                            if(list != null && list.size() != 0) {
                                noMoreData = false;
                            }
                        }
                        // The refresh state is set before loading is turned off.
                        updateRefreshState(noMoreData);
                        setLoading(false);
                        // Prices in every group are converted in place, including groups that are
                        // never shown. The list given to onDataLoaded therefore already holds
                        // converted values.
                        for(ChildItem item : data) {
                            List<ChildItem.ProductListEntity> datas = item.productList;
                            for(ChildItem.ProductListEntity productListEntity: datas) {
                                productListEntity.marketPrice = CommonUtil.fenToYuan(productListEntity.marketPrice);
                                productListEntity.priceHigh = CommonUtil.fenToYuan(productListEntity.priceHigh);
                                productListEntity.priceLow = CommonUtil.fenToYuan(productListEntity.priceLow);
                            }
                        }
                        // Only the first group's products reach the adapter.
                        if(data.size() != 0) {
                            onDataLoaded(productList, data.get(0).productList);
                        }

                    }

                    @Override
                    public void onFailedCall(BaseResponse<List<ChildItem>> response) {
                        super.onFailedCall(response);
                        // Failed responses and thrown errors both end in onLoadFailed so the list
                        // leaves its loading state.
                        onLoadFailed();
                    }
                }, new ThrowableAction(LocalSaleFragment.this){
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        t.printStackTrace();
                        onLoadFailed();
                    }
                });

    }

}
