/*
 * Shows a product's reviews in a paged pull-to-refresh list, with a line built from the product's
 * evaluateNum and a star layout that leads to the full review list. The product comes in as a
 * Serializable argument through newInstance and is read back in onViewCreated, so the fragment
 * must be created that way. The list calls loadComments with page numbers counted from 1. Results
 * collect in the shared evaluates list, which one adapter per view displays. The review type sent
 * with each request, and later to the review list screen, becomes "ELIFE_PRODUCT" when the product
 * type is "2".
 */
package com.torsano.oeshop.component.shop.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.cbase.ui.BaseFragment;
import com.torsano.cbase.ui.pullrefresh.BasePullRefreshList;
import com.torsano.cbase.ui.pullrefresh.PullRefreshListView;
import com.torsano.lib.helper.AppHelper;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.CommentApi;
import com.torsano.oeshop.base.ResponseSubscriber;
import com.torsano.oeshop.common.widgets.EmptyState;
import com.torsano.commerce.adapter.EvaluateAdapter2;
import com.torsano.oeshop.component.shop.activity.CommentListActivity;
import com.torsano.commerce.models.EvaluateResponse;
import com.torsano.oeshop.models.ProductItem;
import com.torsano.commerce.models.request.EvaluateListRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 商品的评论
 */
public class ShopComentFragment extends BaseFragment {


    /**
     * Disabled in onViewCreated; it is the only view onClick handles.
     */
    @BindView(R.id.rl_product_evaluate_star)
    RelativeLayout mRlProductEvaluateStar;
    @BindView(R.id.tv_product_evaluate)
    TextView mTvProductEvaluate;
    @BindView(R.id.tv_comment_num)
    TextView mTvCommentNum;
    @BindView(R.id.lv_product_comment)
    PullRefreshListView mLvProductComment;

    /**
     * Null until onViewCreated reads the arguments; loadComments and the header text dereference
     * it.
     */
    private ProductItem product;

    public static ShopComentFragment newInstance(ProductItem product) {
        ShopComentFragment f = new ShopComentFragment();
        Bundle args = new Bundle();
        // Stored under "extra_productitem", the key readProductArgument reads back.
        args.putSerializable("extra_productitem", product);
        f.setArguments(args);
        return f;
    }

    @Inject
    CommentApi evaluateApi;

    public ShopComentFragment() {
        // Injection runs in the constructor, so evaluateApi is set even before the fragment is
        // attached.
        App.getAppComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_comment;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        product = readProductArgument();
        // While the layout is disabled, touches on it do not fire its click listener, so onClick
        // does not open the review list.
        mRlProductEvaluateStar.setEnabled(false);
        // Formats shop_comment_persons with the product's evaluate count.
        mTvProductEvaluate.setText(getString(R.string.shop_comment_persons, product.getEvaluateNum()));
        initListView();
    }


    private ProductItem readProductArgument() {
        // Needs the arguments set by newInstance; without them getArguments() returns null and
        // this call throws.
        return (ProductItem) getArguments().getSerializable("extra_productitem");
    }

    protected void initListView() {
        // Cleared so that, on a rebuilt view, the next successful load creates an adapter for the
        // new list view.
        commentAdapter = null;
        // Pages handed to onLoadPage start at 1, and the request sends them unchanged.
        mLvProductComment.setStartPageIndex(1);
        mLvProductComment.setPullRefreshListener(new BasePullRefreshList.PullRefreshListener() {
            @Override
            public void onLoadPage(int page, int pageSize) {

                loadComments(page, pageSize);
            }
        });

        // The same empty state, with the same text and image, is attached for both 2 and 1.
        mLvProductComment.attachState(2,
                new EmptyState(R.string.shop_no_comment, R.mipmap.iv_shop_nocomment));
        mLvProductComment.attachState(1,
                new EmptyState(R.string.shop_no_comment, R.mipmap.iv_shop_nocomment));
        mLvProductComment.autoRefreshData();
    }

    public void loadComments(int page, int pageSize) {
        mLvProductComment.setFocusable(false);
        // evaluateType changes only here, from "PRODUCT" to "ELIFE_PRODUCT". It is never set back,
        // so the change holds for later pages and for onClick.
        if ("2".equals(product.getProductType()))
            evaluateType = "ELIFE_PRODUCT";
        //获取所有的评价
        EvaluateListRequest request = new EvaluateListRequest(product.getProductId() + "", evaluateType, null, null, page + "", pageSize + "");

        // The request is flattened into a map; page and pageSize travel as strings, for example
        // "2" and "10".
        HashMap<String, Object> params = AppHelper.toMap(request);
        evaluateApi.getEvaluateList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber(getActivity()) {

                    @Override
                    public void onFailedCall(Object response) {
                        handleFailure((BaseResponse<List<EvaluateResponse>>) response);
                    }

                    @Override
                    public void onSuccessedCall(Object response) {
                        handleResponse((BaseResponse<List<EvaluateResponse>>) response);
                    }

                    public void handleResponse(BaseResponse<List<EvaluateResponse>> response) {
                        // When the list reports isClearAllData, the old reviews are dropped first.
                        // Otherwise the page is appended, so page 2 adds to page 1's items.
                        if (mLvProductComment.isClearAllData()) {
                            evaluates.clear();
                        }
                        // Only a page that the list accepts is added to evaluates.
                        if (mLvProductComment.onLoadSuccessed(response.getData())) {
                            evaluates.addAll(response.getData());
                        }
                        // The adapter over the shared evaluates list is built and set once per
                        // view, and later pages only notify it.
                        if (commentAdapter == null) {
                            commentAdapter = new EvaluateAdapter2(getActivity(), evaluates, true, true);
                            mLvProductComment.setAdapter(commentAdapter);
                        }
                        commentAdapter.notifyDataSetChanged();
                    }

                    public void handleFailure(BaseResponse<List<EvaluateResponse>> response) {
                        // The list is told about the failure before the base handler runs.
                        mLvProductComment.onLoadFailed(getString(R.string.msg_loadmore_error));
                        super.onFailedCall(response);
                    }
                }, new rx.functions.Action1() {
                    @Override
                    public void call(Object error) {
                        handleError((Throwable) error);
                    }

                    // Stream errors are printed and reported to the list as a failed load.
                    public void handleError(Throwable error) {
                        error.printStackTrace();
                        mLvProductComment.onLoadFailed(getString(R.string.msg_loadmore_error));
                    }
                });
    }


    @OnClick({R.id.rl_product_evaluate_star})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_product_evaluate_star:
                if (product != null) {
                    Intent evaluateIntent = new Intent(getActivity(), CommentListActivity.class);
                    // "where" carries evaluateType as last set, so a type "2" product opens the
                    // list with "ELIFE_PRODUCT" once loadComments has run.
                    evaluateIntent.putExtra("where", evaluateType);
                    evaluateIntent.putExtra("productId", "" + product.getProductId());
                    // ShopId is added only when the product has a merchant; the other extras are
                    // always sent.
                    if (product.getMerchant() != null)
                        evaluateIntent.putExtra("ShopId", "" + product.getMerchant().getMerchantId());
                    evaluateIntent.putExtra("evaluateNum", product.getEvaluateNum());
                    evaluateIntent.putExtra("totalGrade", product.getgStar());
                    startActivity(evaluateIntent);
                }
                break;
        }
    }

    /**
     * Shared by every page load and by the adapter; it is cleared only when the list asks for all
     * data to be cleared.
     */
    List<EvaluateResponse> evaluates = new ArrayList<EvaluateResponse>();
    private EvaluateAdapter2 commentAdapter;
    /**
     * The default review type; loadComments may switch it to "ELIFE_PRODUCT".
     */
    private String evaluateType = "PRODUCT";
}
