/*
 * Shows a paged, pull-to-refresh list of comments, either for a product or for a shop, chosen once
 * from the launching intent. The list's page listener calls loadProductComments or
 * loadShopComments with the page index and size. Both callbacks share the comments list: a
 * clearing load empties it, each accepted page is appended, and showComments rebuilds the adapter
 * over it. A header with the overall grade and comment count, both read from intent extras, is
 * added on the first display. Failed responses and thrown errors both report the same load-more
 * error message to the list.
 */
package com.torsano.oeshop.component.shop.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.cbase.ui.ActionBarActivity;
import com.torsano.cbase.ui.pullrefresh.BasePullRefreshList;
import com.torsano.cbase.ui.pullrefresh.PullRefreshListView;
import com.torsano.lib.helper.AppHelper;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.CommentApi;
import com.torsano.oeshop.base.CommunityActivity;
import com.torsano.oeshop.base.ResponseSubscriber;
import com.torsano.oeshop.common.widgets.EmptyState;
import com.torsano.commerce.adapter.EvaluateAdapter2;
import com.torsano.commerce.models.EvaluateResponse;
import com.torsano.commerce.models.request.EvaluateListRequest;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CommentListActivity extends CommunityActivity{
    @BindView(R.id.lv_surroundcommentlist_comment)
    PullRefreshListView mLvSComment;
    /**
     * Backing list for every adapter built in showComments; only the two load callbacks change it.
     */
    List<EvaluateResponse> comments = new ArrayList<>();

    @Inject
    CommentApi commentApi;
    private View headerView;
    TextView numText;
    RatingBar ratingBar;
    private String where = "";
    private String pageNum = "1";
    private String pageSize = "15";

    private String shopId;
    private String productId;

    private boolean loadByProduct;
    private String evaluateNum,totalGrade;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getAppComponent().inject(this);
        setBarStyle(ActionBarActivity.BarStyle.DEFAULT);
        where = getIntent().getStringExtra("where");
        shopId = getIntent().getStringExtra("ShopId");
        productId = getIntent().getStringExtra("productId");
        // Only an ELIFE_PRODUCT caller without a product id loads shop comments. Every other case,
        // including an empty product id from a different caller, loads product comments.
        if ("ELIFE_PRODUCT".equals(where) && TextUtils.isEmpty(productId)) {
            loadByProduct = false;
        } else {
            loadByProduct = true;
        }

        evaluateNum = getIntent().getStringExtra("evaluateNum");
        totalGrade = getIntent().getStringExtra("totalGrade");

        setupList();
    }

    @Override
    protected int resetFontScale() {
        return R.layout.activity_comment_list;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onPause() {
        // Finishing here closes the screen whenever it leaves the foreground, so coming back means
        // launching it again with a new intent.
        finish();
        super.onPause();
    }

    protected void setupList() {
        // Pages are numbered from 1, so the first request sends page "1".
        mLvSComment.setStartPageIndex(1);
        mLvSComment.setPullRefreshListener(new BasePullRefreshList.PullRefreshListener() {
            @Override
            public void onLoadPage(int page, int size) {
                if (loadByProduct) {
                    // Page and size are turned into strings to match the request parameters. Order
                    // number and sku are left null.
                    loadProductComments(productId, where, null, null, page+"", size+ "");
                } else {
                    loadShopComments(where, shopId, page+"", size+"");
                }
            }
        });
        // State keys 1 and 2 are both given the same no-comment view.
        mLvSComment.attachState(2, new EmptyState(R.string.shop_no_comment, R.mipmap.iv_shop_nocomment));
        mLvSComment.attachState(1, new EmptyState(R.string.shop_no_comment, R.mipmap.iv_shop_nocomment));
        // Starts the first page load through the listener set above.
        mLvSComment.autoRefreshData();
    }

    public void showComments() {
        mLvSComment.setVisibility(View.VISIBLE);
        ListView listView = mLvSComment.getListView();
        // The header is inflated and added only once; later calls reuse its rating bar and count
        // text.
        if (headerView == null) {
            headerView = View.inflate(this, R.layout.view_comment_head, null);
            ratingBar = (RatingBar)headerView.findViewById(R.id.rt_surroundcommentlist_star);
            numText = (TextView)headerView.findViewById(R.id.tv_surroundcommentlist_num);
            listView.addHeaderView(headerView);
        }

        if(totalGrade != null){
            // totalGrade must parse as a float, or parseFloat throws NumberFormatException.
            float score = Float.parseFloat(totalGrade);
            int intCount = (int) score;
            float decimalCount = score - intCount;
            // Whole grades are shown as they are, and any fraction becomes .35. So "4.5" and "4.9"
            // both display 4.35, while "4" displays 4.0.
            if(decimalCount > 0){
                score = intCount + 0.35f; // a fractional grade is shown as its whole part plus 0.35
            }
            ratingBar.setRating(score);
        }
        if(evaluateNum != null){
            numText.setText(getString(R.string.shop_num_commnet, evaluateNum));
        }
        // A new adapter is set on every call, so each loaded page redraws the whole list from
        // comments.
        listView.setAdapter(new EvaluateAdapter2(CommentListActivity.this, comments, loadByProduct, false));
    }

    public void loadProductComments(String productId, String where, String orderNo, String sku, String pageNum, String pageSize){
        commentApi.getProductComments(AppHelper.toJson(new EvaluateListRequest(productId, where, orderNo, sku, pageNum, pageSize)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber(this) {
                    @Override
                    public void onSuccessedCall(Object o) {
                        onProductCommentsLoaded((BaseResponse) o);
                    }

                    @Override
                    public void onFailedCall(Object o) {
                        onProductCommentsFailed((BaseResponse) o);
                    }

                    public void onProductCommentsLoaded(BaseResponse<List<EvaluateResponse>> response) {
                        // When the list reports that all data should be cleared, the earlier pages
                        // are dropped before this page is added.
                        if (mLvSComment.isClearAllData()) {
                            comments.clear();
                        }
                        // The list's success call decides whether this page's data is appended.
                        // showComments runs either way, so the header and adapter are always set.
                        if (mLvSComment.onLoadSuccessed(response.getData())) {
                            comments.addAll(response.getData());
                        }

                        showComments();
                    }

                    public void onProductCommentsFailed(BaseResponse<List<EvaluateResponse>> response) {
                        // The list is told of the failure before the base subscriber handles the
                        // response.
                        mLvSComment.onLoadFailed(getString(R.string.msg_loadmore_error));
                        super.onFailedCall(response);
                    }
                }, new rx.functions.Action1() {
                    @Override
                    public void call(Object o) {
                        onProductCommentsError((Throwable) o);
                    }

                    public void onProductCommentsError(Throwable error) {
                        // A thrown error puts the same message on the list as a failed response,
                        // but skips the base handling.
                        error.printStackTrace();
                        mLvSComment.onLoadFailed(getString(R.string.msg_loadmore_error));
                    }
                });
    }

    /**
     * Follows the same flow as loadProductComments, but builds the request from the caller, shop
     * id and paging only.
     */
    public void loadShopComments(String where, String shopId, String pageNum, String pageSize) {
        commentApi.getShopComments(AppHelper.toJson(new EvaluateListRequest(where, shopId, pageNum, pageSize)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber(this) {
                    @Override
                    public void onSuccessedCall(Object o) {
                        onShopCommentsLoaded((BaseResponse) o);
                    }

                    @Override
                    public void onFailedCall(Object o) {
                        onShopCommentsFailed((BaseResponse) o);
                    }

                    public void onShopCommentsLoaded(BaseResponse<List<EvaluateResponse>> response) {
                        // Uses the same clear-then-append rule as the product path.
                        if (mLvSComment.isClearAllData()) {
                            comments.clear();
                        }
                        if (mLvSComment.onLoadSuccessed(response.getData())) {
                            comments.addAll(response.getData());
                        }

                        showComments();
                    }

                    public void onShopCommentsFailed(BaseResponse<List<EvaluateResponse>> response) {
                        mLvSComment.onLoadFailed(getString(R.string.msg_loadmore_error));
                        super.onFailedCall(response);
                    }
                }, new rx.functions.Action1() {
                    @Override
                    public void call(Object o) {
                        onShopCommentsError((Throwable) o);
                    }

                    public void onShopCommentsError(Throwable error) {
                        error.printStackTrace();
                        mLvSComment.onLoadFailed(getString(R.string.msg_loadmore_error));
                    }
                });
    }
}
