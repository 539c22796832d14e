/*
 * Lists evaluations for either a product or a shop in a pull-to-refresh list that has a rating
 * header. onCreate injects the presenter and reads the ids, the where value and the header values
 * from the intent. showProgress then wires the list's page listener and triggers the first load.
 * Each page request runs on an io thread and returns to the main thread. There the shared
 * evaluateList is cleared on refresh and extended with accepted data, and updateHeaderAndList
 * hands it to a new adapter. Whether the product or the shop endpoint is used is decided once, in
 * onCreate, through isProductComment.
 */
package com.torsano.commerce.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.cbase.http.CHttpBaseAction;
import com.torsano.cbase.ui.ActionBarActivity;
import com.torsano.cbase.ui.pullrefresh.BasePullRefreshList;
import com.torsano.cbase.ui.pullrefresh.EmptyStateBuilder;
import com.torsano.cbase.ui.pullrefresh.PullRefreshListView;
import com.torsano.commerce.R;
import com.torsano.commerce.adapter.EvaluateAdapter2;
import com.torsano.commerce.component.AppComponent;
import com.torsano.commerce.component.api.CommentPresenter;
import com.torsano.commerce.models.EvaluateResponse;
import com.torsano.commerce.models.request.EvaluateListRequest;
import com.torsano.lib.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class CommentListActivity extends ActionBarActivity {
    TextView commentNumText;
    /**
     * Backing list for the adapter; both loaders clear and append to it, and a new adapter is
     * built over it after every successful page.
     */
    List<EvaluateResponse> evaluateList = new ArrayList<>();

    @Inject
    CommentPresenter evaluateService;
    RatingBar ratingBar;

    private String pageStart = "1";
    private String pageSize = "15";
    private String where = "";
    private String shopId;
    private String productId;
    private boolean isProductComment;
    private String evaluateNum;
    private String totalGrade;

    /**
     * Assigned by CommentListActivity_ViewBinding.
     */
    @BindView(R.id.lv_surroundcommentlist_comment)
    PullRefreshListView mLvSComment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before showProgress, because its first load calls evaluateService.
        AppComponent.getComponent(this).inject(this);
        setBarStyle(BarStyle.DEFAULT);
        where = getIntent().getStringExtra("where");
        shopId = getIntent().getStringExtra("ShopId");
        productId = getIntent().getStringExtra("productId");
        // The shop endpoint is used only when where is ELIFE_PRODUCT and productId is null or
        // empty; every other combination, including a null where, loads product evaluations.
        if ("ELIFE_PRODUCT".equals(where) && TextUtils.isEmpty(productId)) {
            isProductComment = false;
        } else {
            isProductComment = true;
        }
        evaluateNum = getIntent().getStringExtra("evaluateNum");
        totalGrade = getIntent().getStringExtra("totalGrade");
        showProgress();
    }
    @Override
    protected int resetFontScale() {
        return R.layout.activity_comment_list;
    }

    protected void showProgress() {
        mLvSComment.setStartPageIndex(1);
        mLvSComment.setPullRefreshListener(new BasePullRefreshList.PullRefreshListener() {
            @Override
            public void onLoadPage(int pageNumber, int pageCount) {// 接口页码从1开始
                // The page number and page size arrive as ints and are turned into strings for the
                // request.
                if (isProductComment) {
                    loadEvaluatesPage(productId, where,null, null, "" + pageNumber, "" + pageCount);
                } else {
                    loadEvaluatesByShop(where, shopId, "" + pageNumber, "" + pageCount);
                }
            }
        });
        // States 2 and 1 get the same no-comment text and image.
        mLvSComment.attachState(2, new EmptyStateBuilder(R.string.shop_no_comment, R.mipmap.iv_shop_nocomment));
        mLvSComment.attachState(1, new EmptyStateBuilder(R.string.shop_no_comment, R.mipmap.iv_shop_nocomment));
        // Triggers the first onLoadPage call without a user pull.
        mLvSComment.autoRefreshData();
    }

    private View headerView;
    public  void updateHeaderAndList() {
        mLvSComment.setVisibility(View.VISIBLE);
        ListView realize=mLvSComment.getListView();
        // The header is inflated and added only once; later calls just update its rating and
        // count, so headers never pile up.
        if(headerView==null){
            headerView=View.inflate(this,R.layout.view_comment_head,null);
            ratingBar=headerView.findViewById(R.id.rt_surroundcommentlist_star);
            commentNumText=headerView.findViewById(R.id.tv_surroundcommentlist_num);
            realize.addHeaderView(headerView);
        }
        if (totalGrade != null) {
            // A non-numeric totalGrade throws NumberFormatException here. Any fractional grade
            // becomes its whole part plus 0.35, so 4.7 and 4.2 both become 4.35 while 4.0 stays
            // 4.0.
            float grade = Float.parseFloat(totalGrade);
            if ((grade - (int) grade) > 0) {
                grade = (int) grade + 0.35f;
            }
            ratingBar.setRating(grade);
        }
        if (evaluateNum != null) {
            commentNumText.setText(getString(R.string.shop_num_commnet, evaluateNum));
        }
        // The first visible position and its top offset are saved before setAdapter and restored
        // after it, so replacing the adapter keeps the scroll position instead of jumping to the
        // top.
        int firstPos = realize.getFirstVisiblePosition();
        View firstView = realize.getChildAt(0);
        int firstTop = firstView == null ? 0 : firstView.getTop();
        realize.setAdapter(new EvaluateAdapter2(this, evaluateList, isProductComment,false));
        realize.setSelectionFromTop(firstPos, firstTop);
    }


    public void loadEvaluatesPage(String productId, String where,String evaluateType, String levelAll,String startPage,String pageSize) {
        // evaluateType and levelAll come in as null from the page listener; CommonUtil.objectToMap
        // turns the request object into the query map.
        EvaluateListRequest productRequest=new EvaluateListRequest(productId,where,evaluateType,levelAll,startPage,pageSize);
        evaluateService.getProductEvaluateList(CommonUtil.objectToMap(productRequest))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CHttpBaseAction<BaseResponse<List<EvaluateResponse>>>(this) {
                    @Override
                    public void onSuccessedCall(BaseResponse<List<EvaluateResponse>> data) {
                        // isClearAllData marks a refresh, so earlier pages are dropped before the
                        // new one is added; onLoadSuccessed decides whether the returned list is
                        // appended.
                        if (mLvSComment.isClearAllData()) {
                            evaluateList.clear();
                        }
                        if (mLvSComment.onLoadSuccessed(data.getData())) {
                            evaluateList.addAll(data.getData());
                        }
                        updateHeaderAndList();
                    }

                    @Override
                    public void onFailedCall(BaseResponse<List<EvaluateResponse>> data) {
                        // The list is told about the failure before the base action's own failure
                        // handling runs.
                        mLvSComment.onLoadFailed(getString(R.string.msg_loadmore_error));
                        super.onFailedCall(data);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Transport errors are printed and reported to the list as a failed load.
                        throwable.printStackTrace();
                        mLvSComment.onLoadFailed(getString(R.string.msg_loadmore_error));
                    }
                });
    }


    /**
     * start 是页码
     * */
    public void loadEvaluatesByShop(String where,String shopId, String start, String pageSize) {
        // Follows the same flow as loadEvaluatesPage, but builds the shop request from where,
        // shopId, the page number and the page size.
        evaluateService.getShopEvaluateList(CommonUtil.objectToMap(new EvaluateListRequest(where,shopId,start,pageSize)))
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new CHttpBaseAction<BaseResponse<List<EvaluateResponse>>>(this) {

            @Override
            public void onSuccessedCall(BaseResponse<List<EvaluateResponse>> data) {
                if (mLvSComment.isClearAllData()) {
                    evaluateList.clear();
                }
                if (mLvSComment.onLoadSuccessed(data.getData())) {
                    evaluateList.addAll(data.getData());
                }
                updateHeaderAndList();
            }

            @Override
            public void onFailedCall(BaseResponse<List<EvaluateResponse>> data) {
                mLvSComment.onLoadFailed(getString(R.string.msg_loadmore_error));
                super.onFailedCall(data);
            }
        }, new Action1<Throwable>() {
                      @Override
                      public void call(Throwable throwable) {
                          throwable.printStackTrace();
                          mLvSComment.onLoadFailed(getString(R.string.msg_loadmore_error));
                      }
                  }
                );
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onPause() {
        // finish runs on every pause, so the activity closes whenever it leaves the foreground and
        // a later visit starts with a fresh load.
        finish();
        super.onPause();
    }
}
