/*
 * Shows a product's comments as a paged pull-to-refresh list, using the product passed in the
 * fragment arguments. Once the view exists, the fragment injects the presenter, reads the product,
 * fills the comment-count label and wires the list, whose auto refresh calls loadEvaluates for
 * each page. Each response is merged into the shared evaluates list and shown through a new
 * adapter without losing the scroll position. The star-row click handler builds an Intent for
 * CommentListActivity from the same product and the current productType.
 */
package com.torsano.commerce.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.cbase.http.CHttpBaseAction;
import com.torsano.cbase.ui.BaseFragment;
import com.torsano.cbase.ui.pullrefresh.BasePullRefreshList;
import com.torsano.cbase.ui.pullrefresh.EmptyStateBuilder;
import com.torsano.cbase.ui.pullrefresh.PullRefreshListView;
import com.torsano.commerce.R;
import com.torsano.commerce.activities.CommentListActivity;
import com.torsano.commerce.adapter.EvaluateAdapter2;
import com.torsano.commerce.component.AppComponent;
import com.torsano.commerce.component.api.CommentPresenter;
import com.torsano.commerce.models.EvaluateResponse;
import com.torsano.commerce.models.ProductResponse;
import com.torsano.commerce.models.request.EvaluateListRequest;
import com.torsano.lib.util.CommonUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * 商品评论
 */

public class ShopComentFragment extends BaseFragment {

    /**
     * Injected in onViewCreated; loadEvaluates needs it, so it must be set before the list starts
     * loading.
     */
    @Inject
    CommentPresenter evaluateApi;

    @BindView(R.id.rl_product_evaluate_star)
    RelativeLayout mRlProductEvaluateStar;
    @BindView(R.id.tv_product_evaluate)
    TextView mTvProductEvaluate;
    @BindView(R.id.tv_comment_num)
    TextView mTvCommentNum;
    @BindView(R.id.lv_product_comment)
    PullRefreshListView mLvProductComment;


    /**
     * Read from the arguments in onViewCreated; loadEvaluates and onClick both use it.
     */
    private ProductResponse product;
    /**
     * Holds every page loaded so far; each new adapter gets this list, and a refresh empties it
     * before adding the new page.
     */
    List<EvaluateResponse> evaluates = new ArrayList<>();
    /**
     * Becomes "ELIFE_PRODUCT" in loadEvaluates when the product type is "2", and the new value
     * stays for later pages and for the "where" extra in onClick.
     */
    private String productType = "PRODUCT";

    /**
     * The product goes in under "extra_productitem", the same key that readProductArgument reads
     * back.
     */
    public static ShopComentFragment newInstance(ProductResponse product) {
        ShopComentFragment fragment = new ShopComentFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("extra_productitem", product);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_comment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs before initList, because loading a page reaches evaluateApi.
        AppComponent.getComponent(getContext())
                .inject(this);
        product = readProductArgument();
        mRlProductEvaluateStar.setEnabled(false);
        // The product's evaluation count is formatted into the shop_comment_persons string.
        mTvProductEvaluate.setText(getString(R.string.shop_comment_persons, product.getEvaluateNum()));

        initList();
    }

    private ProductResponse readProductArgument() {
        Bundle bundle = getArguments();
        return (ProductResponse) bundle.getSerializable("extra_productitem");
    }


    protected void initList() {
        // Page numbers start at 1, so the first request sends pageNum "1".
        mLvProductComment.setStartPageIndex(1);
        mLvProductComment.setPullRefreshListener(new BasePullRefreshList.PullRefreshListener() {
            @Override
            public void onLoadPage(int pageNum, int pageSize) {
                loadEvaluates(pageNum, pageSize);
            }
        });
        // same empty view for both list states 2 and 1
        mLvProductComment.attachState(2,
                new EmptyStateBuilder(R.string.shop_no_comment, R.mipmap.iv_shop_nocomment));
        mLvProductComment.attachState(1,
                new EmptyStateBuilder(R.string.shop_no_comment, R.mipmap.iv_shop_nocomment));
        // Starts the first load through the listener set above.
        mLvProductComment.autoRefreshData();
    }


    /**
     * Sends the product id and page values as strings (page 2, size 10 gives "2" and "10"), with
     * two null fields, as a map from CommonUtil.objectToMap. The call runs on the io scheduler and
     * its results come back on the main thread. A server failure and a thrown error both report
     * msg_loadmore_error to the list.
     */
    public void loadEvaluates(int pageNum, final int pageSize) {
        mLvProductComment.setFocusable(false);
        if ("2".equals(product.getProductType())) {
            productType = "ELIFE_PRODUCT";
        }

        EvaluateListRequest request = new EvaluateListRequest(product.getProductId() + "", productType,
                null, null, pageNum + "",
                pageSize + "");
        Map<String, Object> paramsMap = CommonUtil.objectToMap(request);
        evaluateApi
                .getEvaluateList(paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

                .subscribe(new CHttpBaseAction(getActivity()) {
                    @Override
                    public void onFailedCall(Object data) {

                       handleFailure((BaseResponse) data);
                    }

                    @Override
                    public void onSuccessedCall(Object data) {

                        handleSuccess((BaseResponse) data);
                    }

                    public void handleSuccess(BaseResponse<List<EvaluateResponse>> response) {
                        // On a refresh the list asks for the old pages to be dropped; on load-more
                        // the new page is appended.
                        if (mLvProductComment.isClearAllData()) {
                            evaluates.clear();
                        }
                        // The page is added only when the list accepts it, as reported by
                        // onLoadSuccessed.
                        if (mLvProductComment.onLoadSuccessed(response.getData())) {
                            evaluates.addAll(response.getData());
                        }
                        EvaluateAdapter2 mAdapter = new EvaluateAdapter2(getActivity(), evaluates,
                                true,true);
                        ListView listView = mLvProductComment.getListView();
                        // The first visible row and its top offset are saved before the adapter is
                        // swapped and restored after it. For example, row 12 at -30px comes back
                        // as row 12 at -30px, so a load-more does not jump to the top. An empty
                        // list has no child, so the offset is 0.
                        int firstPos = listView.getFirstVisiblePosition();
                        View firstView = listView.getChildAt(0);
                        int firstTop = firstView == null ? 0 : firstView.getTop();
                        mLvProductComment.setAdapter(mAdapter);
                        listView.setSelectionFromTop(firstPos, firstTop);
                        mAdapter.notifyDataSetChanged();
                    }

                    public void handleFailure(BaseResponse<List<EvaluateResponse>> data) {
                        mLvProductComment.onLoadFailed(getString(R.string.msg_loadmore_error));
                        // The list is told first, then the base handler does its own failure
                        // handling.
                        super.onFailedCall(data);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        mLvProductComment.onLoadFailed(getString(R.string.msg_loadmore_error));
                    }
                });
    }


    /**
     * Returns early without a product; ShopId is added only when a merchant exists, and totalGrade
     * comes from getgStar.
     */
    @OnClick({R.id.rl_product_evaluate_star})
    public void onClick(View view) {
        if (view.getId() == R.id.rl_product_evaluate_star) {
            if (product == null) {
                return;
            }
            Intent intent = new Intent(getActivity(), CommentListActivity.class);
            intent.putExtra("where", productType);
            intent.putExtra("productId", product.getProductId() + "");
            if (product.getMerchant()!=null){
                intent.putExtra("ShopId", product.getMerchant().getMerchantId() + "");
            }

            intent.putExtra("evaluateNum", product.getEvaluateNum());
            intent.putExtra("totalGrade", product.getgStar());

            startActivity(intent);
        }

    }
}
