/*
 * Lets the user rate and review each product of one order. onCreate reads the order id and type,
 * attaches GoodsAdapter to the list and loads the order detail. The detail's item list becomes the
 * shared goods list that the adapter draws. Each row's submit button sends that product's star
 * score and text through submit, which marks the item as commented and redraws. Once every item
 * carries comment flag "1", the screen returns RESULT_OK and closes. GoodsAdapter keeps typed text
 * and ratings per product, so recycled rows neither lose nor swap what the user entered.
 */
package com.torsano.oeshop.component.me.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.torsano.cbase.common.imageloader.ImageLoader;
import com.torsano.cbase.http.BaseResponse;
import com.torsano.cbase.ui.ActionBarActivity;
import com.torsano.cbase.ui.pullrefresh.PullRefreshListView;
import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.CommentService;
import com.torsano.oeshop.api.MerchantApi;
import com.torsano.oeshop.api.OrderApi;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.base.CommunityActivity;
import com.torsano.oeshop.common.ThrowableAction;
import com.torsano.oeshop.models.OrderBean;
import com.torsano.oeshop.models.ShopOrderDetailResponse;
import com.torsano.oeshop.models.request.ShopOrderDetailRequest;
import com.torsano.oeshop.session.UserSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 订单评价列表, 读取订单 ("orderId") 和类型 ("type"): 订单里的每件商品打分, 写评价后提交;
 * 全部评价完后返回, 列表据此刷新.
 */
public class EvaluateListActivity extends CommunityActivity {

    @Inject
    OrderApi orderApi;
    @Inject
    CommentService commentService;
    @Inject
    MerchantApi merchantApi;

    private String orderId;
    private String type;

    private PullRefreshListView mPrlvListEvaluate;
    /**
     * Shared by loadGoods, submit and GoodsAdapter. It is refilled in place rather than
     * reassigned, so the adapter always reads the same list object.
     */
    private List<OrderBean> goods = new ArrayList<>();
    private GoodsAdapter adapter;

    @Override
    protected int resetFontScale() {
        return R.layout.activity_evaluate_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getAppComponent().inject(this);
        setBarStyle(ActionBarActivity.BarStyle.DEFAULT);
        orderId = getIntent().getStringExtra("orderId");
        type = getIntent().getStringExtra("type");
        mPrlvListEvaluate = (PullRefreshListView) findViewById(R.id.prlvListEvaluate);
        adapter = new GoodsAdapter();
        mPrlvListEvaluate.setAdapter(adapter);
        loadGoods();
    }

    private void loadGoods() {
        // orderId must be a decimal integer string; a missing or non-numeric extra makes parseInt
        // throw here, before any request is sent.
        ShopOrderDetailRequest request = new ShopOrderDetailRequest(UserSession.getInstance(this).getToken(), Integer.parseInt(orderId));
        orderApi.getOrderDetail(CommonUtil.objectToMap(request))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse<ShopOrderDetailResponse>>(this) {
                    @Override
                    public void onSuccessedCall(BaseResponse<ShopOrderDetailResponse> value) {
                        // Cleared before adding so a reload does not duplicate items. A null item
                        // list leaves the list empty, and onLoadSuccessed is told so through
                        // goods.isEmpty().
                        goods.clear();
                        if (value.getData().getOrderItemList() != null) {
                            goods.addAll(value.getData().getOrderItemList());
                        }
                        mPrlvListEvaluate.onLoadSuccessed(goods, goods.isEmpty());
                        adapter.notifyDataSetChanged();
                    }
                }, new ThrowableAction(this));
    }

    /**
     * 提交一件商品的评价
     */
    private void submit(final OrderBean good, int score, String content) {
        // Empty text is rejected locally. The click handler trims the text first, so text made
        // only of spaces also stops here.
        if (TextUtils.isEmpty(content)) {
            CommonUtil.showToast(this, "请填写评价内容");
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("xid", UserSession.getInstance(this).getXid());
        params.put("orderId", orderId);
        params.put("type", type);
        // The review targets the product, while orderId and type come from the intent and are the
        // same for every item of the order.
        params.put("targetId", good.getProductId());
        params.put("score", score);
        params.put("content", content);
        commentService.addComment(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse<Object>>(this) {
                    @Override
                    public void onSuccessedCall(BaseResponse<Object> value) {
                        CommonUtil.showToast(EvaluateListActivity.this, "评价成功");
                        // The flag is set locally instead of reloading the order, so the row's
                        // button switches to its done state on the redraw that follows.
                        good.setCommentFlag("1");
                        adapter.notifyDataSetChanged();
                        // Returns as soon as any item is still uncommented, so the screen finishes
                        // only when all items are flagged "1". For a three-item order it closes
                        // only after all three have been submitted successfully.
                        for (OrderBean item : goods) {
                            if (!"1".equals(item.getCommentFlag())) {
                                return;
                            }
                        }
                        setResult(RESULT_OK);
                        finish();
                    }
                }, new ThrowableAction(this));
    }

    /**
     * Draws one row per entry in goods by position. It stores each row's current product in the
     * view tag so that a recycled view knows whose input it was showing.
     */
    private class GoodsAdapter extends BaseAdapter {

        // 每件商品已输入的评价内容和评分, 行复用时按商品保存和恢复
        private final HashMap<OrderBean, String> texts = new HashMap<>();
        private final HashMap<OrderBean, Float> ratings = new HashMap<>();
        /**
         * Default rating for products the user has not rated yet, read from a freshly inflated
         * row's RatingBar.
         */
        private float initialRating;

        @Override
        public int getCount() {
            return goods.size();
        }

        @Override
        public Object getItem(int position) {
            return goods.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(EvaluateListActivity.this).inflate(R.layout.item_publish_evaluate, parent, false);
                // Read before any setRating call, so it holds the layout's own starting value.
                initialRating = ((RatingBar) convertView.findViewById(R.id.good_evaluate_star)).getRating();
            } else if (convertView.getTag() instanceof OrderBean) {
                OrderBean previous = (OrderBean) convertView.getTag();
                texts.put(previous, ((EditText) convertView.findViewById(R.id.good_evaluate_txt)).getText().toString());
                ratings.put(previous, ((RatingBar) convertView.findViewById(R.id.good_evaluate_star)).getRating());
            }
            final OrderBean good = goods.get(position);
            final View row = convertView;
            // Tagging the row with its current product lets the next reuse of this view save the
            // input under the right product.
            row.setTag(good);
            ((EditText) row.findViewById(R.id.good_evaluate_txt)).setText(texts.containsKey(good) ? texts.get(good) : "");
            ((RatingBar) row.findViewById(R.id.good_evaluate_star)).setRating(ratings.containsKey(good) ? ratings.get(good) : initialRating);
            ImageLoader.loadImage(EvaluateListActivity.this, (ImageView) row.findViewById(R.id.good_imag), good.getImage());
            ((TextView) row.findViewById(R.id.good_name)).setText(good.getProductName());
            ((TextView) row.findViewById(R.id.good_des)).setText(good.getSpecification());
            ((TextView) row.findViewById(R.id.good_num)).setText("x " + good.getQuantity());
            ((TextView) row.findViewById(R.id.good_price)).setText("¥" + CommonUtil.fenToYuan(good.getPrice() + ""));
            ((TextView) row.findViewById(R.id.tv_hintStar)).setText("评分");
            // 已评价的商品不能再提交
            boolean done = "1".equals(good.getCommentFlag());
            TextView submit = (TextView) row.findViewById(R.id.evaluate_submit);
            submit.setText(done ? "已评价" : "提交评价");
            submit.setEnabled(!done);
            submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The float rating is cast to int, dropping any fraction: a rating of 3.5 is
                    // sent as score 3.
                    int score = (int) ((RatingBar) row.findViewById(R.id.good_evaluate_star)).getRating();
                    // Reads the row's views at click time rather than the saved maps, because the
                    // maps are only updated when a row is recycled.
                    submit(good, score, ((EditText) row.findViewById(R.id.good_evaluate_txt)).getText().toString().trim());
                }
            });
            return convertView;
        }
    }
}
