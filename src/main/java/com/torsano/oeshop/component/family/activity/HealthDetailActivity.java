/*
 * Shows one health news item: the serialized news in the intent gives the title, time and header
 * image. Two background requests then fill in the body text, up to two linked products and the
 * comment list. Replies are posted through the comment service, and the list is reloaded when a
 * post succeeds. Results come back on the main thread and are stored in shared fields (newsDetail,
 * productList, comments) that the click handlers read later. So product taps do nothing until the
 * detail request returns. Posting or opening a product needs a stored user id; without one the
 * login screen opens and this screen closes.
 */
package com.torsano.oeshop.component.family.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.BindView;

import com.torsano.cbase.common.imageloader.ImageLoader;
import com.torsano.cbase.http.BaseResponse;
import com.torsano.cbase.ui.ActionBarActivity;
import com.torsano.commerce.activities.ProductDetailActivity;
import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.MainApi;
import com.torsano.oeshop.api.CommentService;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.base.CommunityActivity;
import com.torsano.oeshop.common.Const;
import com.torsano.oeshop.common.ThrowableAction;
import com.torsano.oeshop.common.TimeUtils;
import com.torsano.oeshop.common.tools.ProgressDlgHelper;
import com.torsano.oeshop.common.widgets.CustomListView;
import com.torsano.oeshop.component.account.activity.LogonActivity;
import com.torsano.oeshop.component.family.adapter.NewsCommentAdapter;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.models.HealthNews;
import com.torsano.oeshop.models.HealthNewsDetail;
import com.torsano.oeshop.models.NewsComments;
import com.torsano.oeshop.models.request.NewsCommentListRequest;
import com.torsano.oeshop.models.request.SubmitNewsComment;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles the reply button and both product slots itself through onClick, telling them apart by
 * view id.
 */
public class HealthDetailActivity extends CommunityActivity implements View.OnClickListener {
    @BindView(R.id.et_health_reply)
    EditText mContentEditText;
    @BindView(R.id.bt_health_reply)
    Button mSubmit;
    @BindView(R.id.ll_health_detail_bottom)
    LinearLayout mLlHealthDetailBottom;
    @BindView(R.id.tv_health_title)
    TextView mNewsTitleText;
    @BindView(R.id.tv_health_time)
    TextView mCreateTime;
    @BindView(R.id.tv_health_contents)
    TextView mContent;
    @BindView(R.id.iv_health_img)
    ImageView mIvHealthImg;
    @BindView(R.id.ll_health_title)
    LinearLayout mLlHealthTitle;
    @BindView(R.id.tv_fooe_text)
    TextView mTvFooeText;

    // 第一条资讯产品
    @BindView(R.id.iv_health_product)
    ImageView productImage1;
    @BindView(R.id.tv_product_name)
    TextView productName1;
    @BindView(R.id.tv_product_price)
    TextView productPrice1;
    @BindView(R.id.ll_product1_rl)
    RelativeLayout productRl1;

    // 第二条资讯产品
    @BindView(R.id.iv_product_image2)
    ImageView productImage2;
    @BindView(R.id.tv_product_name2)
    TextView productName2;
    @BindView(R.id.tv_product_price2)
    TextView productPrice2;
    @BindView(R.id.rl_product2_rl)
    RelativeLayout productRl2;

    @BindView(R.id.ll_product_ly)
    LinearLayout mLlProductLy;
    @BindView(R.id.tv_comment_text)
    TextView mTvCommentText;

    @BindView(R.id.clv_comment_list)
    CustomListView commentListView;

    /**
     * Created in populateView and null before it, so loadComments only works after populateView
     * has run.
     */
    private NewsCommentAdapter commentAdapter;
    /**
     * Holds the news id as decimal text for the comment requests; loadDetail parses it back with
     * Integer.valueOf.
     */
    private String newsId;
    private HealthNews news;
    /**
     * Read once in onCreate; an empty string means no user is logged in, and both submitComment
     * and openProductDetail send the user to login in that case.
     */
    private String userId;

    /**
     * Starts empty so the adapter has a list before the first response; each comment load replaces
     * it with the server list.
     */
    private List<NewsComments> comments = new ArrayList<>();

    private HealthNewsDetail newsDetail;
    /**
     * Null until the detail request succeeds, and set back to null when the response carries no
     * detail; only the first two entries are ever shown.
     */
    private List<HealthNewsDetail.NewsProduct> productList;

    @Inject
    AppPreferences userAccount;
    @Inject
    MainApi healthNewsApi;
    @Inject
    CommentService newsCommentApi;

    @Override
    protected int resetFontScale() {
        // Returns a layout resource id, the health detail layout, from this override.
        return R.layout.activity_health_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come before populateView, because the requests it starts use the three
        // injected services.
        App.getAppComponent().inject(this);
        setBarStyle(ActionBarActivity.BarStyle.DEFAULT);

        Bundle extras = getIntent().getExtras();
        // Without extras nothing is bound or loaded and only a toast appears, but the user id is
        // still read below.
        if (extras != null) {
            news = (HealthNews) extras.getSerializable("news_detail");
            // For example, a news id of 57 becomes "57".
            newsId = "" + news.getNewsId();
            populateView();
        } else {
            CommonUtil.showToastResId(this, R.string.msg_no_network);
        }
        loadUserId();
    }

    private void loadUserId() {
        SharedPreferences preferences = getSharedPreferences("torsano", Context.MODE_PRIVATE);
        userId = preferences.getString("userId", "");
    }

    public void populateView() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The header image spans the full screen width, and its height is that width times the
        // scale; if the scale were 0.5, a 1080-pixel width would give a height of 540.
        int screenWidth = dm.widthPixels;

        int screenHeight = (int) (screenWidth * getImageScale());
        mIvHealthImg.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, screenHeight));

        // The detail request finishes asynchronously, so the title and time set below show up
        // before the body text and products.
        loadDetail();

        mNewsTitleText.setText(news.getTitle());
        mCreateTime.setText(TimeUtils.getTimeStr(news.getCreateTime()));
        mSubmit.setOnClickListener(this);
        productRl1.setOnClickListener(this);
        productRl2.setOnClickListener(this);

        String resourceIds = news.getResourceIds();
        ImageLoader.loadImageAllCache(this, mIvHealthImg, resourceIds);
        // The adapter is attached to the still-empty list before loadComments, so the list view
        // already has an adapter when the results arrive.
        commentAdapter = new NewsCommentAdapter(this);
        commentAdapter.setComments(comments);
        commentListView.setAdapter(commentAdapter);
        loadComments();
    }

    public float getImageScale() {
        return Const.TYPEAD_SIZE_SCALE_W;
    }

    public void loadComments() {
        NewsCommentListRequest commentRequest = new NewsCommentListRequest();
        // Asks for page 1 with 100 entries, so at most the first 100 comments are shown and no
        // further pages are requested.
        commentRequest.setPageNumber(1);
        commentRequest.setPageSize(100);
        commentRequest.setObjectId(newsId);
        // The object type and newsId together name the news item; submitComment sends the same
        // pair so new replies appear in this list.
        commentRequest.setObjectType("DS_NEWS");

        // The request runs on the IO scheduler and its result is delivered on the main thread,
        // where the adapter and views can be changed.
        newsCommentApi.getCommentList(CommonUtil.objectToMap(commentRequest))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction(this) {
                    @Override
                    public void onSuccessedCall(Object o) {
                        BaseResponse<List<NewsComments>> response = (BaseResponse<List<NewsComments>>) o;
                        bindComments(response);
                    }

                    public void bindComments(BaseResponse<List<NewsComments>> response) {
                        // Replaces the field and the adapter's list with the server data rather
                        // than appending to it.
                        comments = response.getData();
                        commentAdapter.setComments(comments);
                        commentAdapter.notifyDataSetChanged();
                    }
                }, new ThrowableAction(this));
    }

    public void loadDetail() {

        healthNewsApi.getHealthNewsDetail(Integer.valueOf(newsId))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction(this) {
                    @Override
                    public void onSuccessedCall(Object o) {
                        BaseResponse<HealthNewsDetail> response = (BaseResponse<HealthNewsDetail>) o;
                        bindDetail(response);
                    }

                    public void bindDetail(BaseResponse<HealthNewsDetail> response) {
                        newsDetail = response.getData();
                        // The body text falls back to an empty string when either the detail or
                        // its nested news is missing.
                        String content = "";
                        if (newsDetail != null) {
                            HealthNews news = newsDetail.getNews();
                            if (news != null) {
                                content = news.getContent();
                            }
                        }
                        mContent.setText(content);
                        // A null detail leaves productList null, so the product click handlers
                        // ignore taps.
                        productList = newsDetail != null ? newsDetail.getProductList() : null;
                        bindProducts();
                    }
                }, new ThrowableAction(this));
    }

    /**
     * Each product slot is filled when the list holds an entry for it. Slots without an entry
     * keep their layout contents. The price is followed by the unit string.
     */
    private void bindProducts() {
        // The two slots are filled independently; for example, a list of three products fills
        // slots 1 and 2 and ignores the third.
        if (productList != null) {
            if (productList.size() > 0) {
                ImageLoader.loadImageNoPlaceholder(this, productImage1, productList.get(0).getImage());
                productName1.setText(productList.get(0).getName());
                productPrice1.setText(productList.get(0).getPrice() + getString(R.string.me_format_price_unit));
            }
            if (productList.size() >= 2) {
                ImageLoader.loadImageNoPlaceholder(this, productImage2, productList.get(1).getImage());
                productName2.setText(productList.get(1).getName());
                productPrice2.setText(productList.get(1).getPrice() + getString(R.string.me_format_price_unit));
            }
        }
    }

    public void submitComment() {
        // Login is checked before the text, so a logged-out user is sent to login even when the
        // reply box is empty.
        if (TextUtils.isEmpty(userId)) {
            gotoLogin();
        } else {
            Editable editable = mContentEditText.getEditableText();
            String content = editable.toString();
            // Empty input gets a toast and no request; text made only of spaces is not empty here
            // and is sent.
            if (TextUtils.isEmpty(content)) {
                CommonUtil.showToastResId(this, R.string.family_input_comment);
            } else {
                SubmitNewsComment submitNewsComment = new SubmitNewsComment();
                submitNewsComment.setObjectType("DS_NEWS");
                submitNewsComment.setObjectId(newsId);
                submitNewsComment.setContent(content);
                // The xid and unit id come from the injected account preferences, not from the
                // userId read in loadUserId.
                submitNewsComment.setXid(userAccount.getXid());
                submitNewsComment.setUnitId(userAccount.getUnitId());

                // The progress dialog opened here is closed in onCommentCompleted.
                ProgressDlgHelper.openDialog(this);
                newsCommentApi.addComment(CommonUtil.objectToMap(submitNewsComment))
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new AuthHttpAction(this) {
                            @Override
                            public void onCompletedCall(Object o) {
                                BaseResponse<Object> response = (BaseResponse<Object>) o;
                                onCommentCompleted(response);
                            }

                            @Override
                            public void onFailedCall(Object o) {
                                BaseResponse<Object> response = (BaseResponse<Object>) o;
                                onCommentFailed(response);
                            }

                            @Override
                            public void onSuccessedCall(Object o) {
                                BaseResponse<Object> response = (BaseResponse<Object>) o;
                                onCommentSubmitted(response);
                            }

                            public void onCommentSubmitted(BaseResponse<Object> response) {
                                // Success
                                mContentEditText.setText("");
                                CommonUtil.showToastResId(HealthDetailActivity.this, R.string.family_comment_success);
                                // Reload comments
                                loadComments();
                            }

                            // Keeps the base class failure handling first, then adds the
                            // comment-failed toast.
                            public void onCommentFailed(BaseResponse<Object> response) {
                                super.onFailedCall(response);
                                CommonUtil.showToastResId(HealthDetailActivity.this, R.string.family_comment_fail);
                            }

                            public void onCommentCompleted(BaseResponse<Object> response) {
                                // Runs the base completion handling first, then closes the
                                // progress dialog that submitComment opened.
                                super.onCompletedCall(response);
                                ProgressDlgHelper.closeDialog();
                            }
                        }, new ThrowableAction(this));
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Product slots react only once the detail request has filled productList with enough
        // entries: at least one for slot 1 and at least two for slot 2.
        switch (v.getId()) {
            case R.id.bt_health_reply:
                submitComment();
                break;
            case R.id.ll_product1_rl:
                if (productList != null && productList.size() > 0) {
                    openProductDetail(productList.get(0).getImage(), "" + productList.get(0).getId(), "" + productList.get(0).getProductTypeId());
                }
                break;
            case R.id.rl_product2_rl:
                if (productList != null && productList.size() > 1) {
                    openProductDetail(productList.get(1).getImage(), "" + productList.get(1).getId(), "" + productList.get(1).getProductTypeId());
                }
                break;
        }
    }

    /**
     * productId and type are the text forms of the product's numeric id and product type id; the
     * image path is added as image_url only when productList has entries.
     */
    public void openProductDetail(String path, String productId, String type) {
        if (TextUtils.isEmpty(userId)) {
            gotoLogin();
        } else {
            Intent intent = new Intent();
            if (productList != null && productList.size() > 0) {
                intent.putExtra("image_url", path);
            }
            intent.putExtra("product_id", productId);
            intent.putExtra("type", type);
            intent.setClass(this, ProductDetailActivity.class);
            startActivity(intent);
        }
    }


    private void gotoLogin() {
        Intent intent = new Intent(this, LogonActivity.class);
        startActivity(intent);
        // Finishing after starting login takes this screen off the back stack, so leaving the
        // login screen does not return here.
        finish();
    }
}
