/*
 * Screen shown after a payment succeeds, with two ways out: back to the main page or on to the
 * order list. onCreate runs injection, reads the isFound flag and orderId from the launching
 * intent, then sets this activity as click listener on the two text views. The back key and the
 * first text view both go through goHome, which opens MainActivity on its living page and closes
 * this screen. The second text view opens TabOrderActivity with orderPos 1 and also finishes. A
 * nested WeakHandler subclass can open a product detail page for an entry of a static product
 * list.
 */
package com.torsano.oeshop.component.shop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.torsano.commerce.activities.ProductDetailActivity;
import com.torsano.lib.util.WeakHandler;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.base.CommunityActivity;
import com.torsano.oeshop.component.main.activity.MainActivity;
import com.torsano.oeshop.component.me.activity.TabOrderActivity;
import com.torsano.oeshop.models.SnapUpProductBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付成功页面
 */
public class SurroundPaySuccessActivity extends CommunityActivity implements View.OnClickListener {

    private SurroundPaySuccessHandler handler = new SurroundPaySuccessHandler(this);

    @BindView(R.id.tx_panic_buy_order)
    TextView mBuyAgainImage;
    @BindView(R.id.tx_show_order)
    TextView mShowOrder;
    private boolean found;
    private String orderId = "";
    private static List<SnapUpProductBean> snapUpProducts = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getAppComponent().inject(this);
        readIntentExtras();
        initViews();
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            // isFound falls back to false when the extra is absent.
            found = intent.getBooleanExtra("isFound", false);
        }
        orderId = intent.getStringExtra("orderId");
    }

    public void initViews() {
        setClickListeners();
        initOptionalViews();
    }

    /**
     * Returns true for every key code, so every key event is reported as handled; only the back
     * key triggers an action, sending the user home instead of just closing this screen.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                goHome();
                break;
        }
        return true;
    }

    public void goHome() {
        MainActivity.launchPage(this, "living");
        finish();
    }


    public void setClickListeners() {
        mBuyAgainImage.setOnClickListener(this);
        mShowOrder.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tx_panic_buy_order:
                goHome();
                break;
            case R.id.tx_show_order:
                // orderPos 1 goes to TabOrderActivity, and this screen finishes, so pressing back
                // on the order list does not return here.
                Intent intent = new Intent(this, TabOrderActivity.class);
                intent.putExtra("orderPos", 1);
                startActivity(intent);
                finish();
                break;
        }
    }

    @Override
    protected int resetFontScale() {
        return R.layout.activity_surroundpaysuccess_main;
    }

    private static class SurroundPaySuccessHandler extends WeakHandler<SurroundPaySuccessActivity> {

        public SurroundPaySuccessHandler(SurroundPaySuccessActivity owner) {
            super(owner);
        }

        @Override
        public void handlerMessageAction(Message msg) {
            // The activity comes from msg.obj, not from the owner passed to the constructor. The
            // item is looked up by the position in the message's data bundle before the what code
            // is checked.
            SurroundPaySuccessActivity activity = (SurroundPaySuccessActivity) msg.obj;
            int position = msg.getData().getInt("position");
            SnapUpProductBean itemObject = snapUpProducts.get(position);
            switch (msg.what) {
                /** 查看商品详情 */
                case 102:
                    Intent intent = new Intent(activity, ProductDetailActivity.class);
                    intent.putExtra("type", itemObject.productTypeId);
                    intent.putExtra("product_id", itemObject.productId);
                    activity.startActivity(intent);
                    break;
            }
        }


    }

    private void initOptionalViews() {
    }


}
