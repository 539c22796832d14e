/*
 * Entry menu for the user's assets. Its only behaviour is routing clicks: onClick maps each
 * container id to the screen it opens, and two ids each lead to recharge and to withdrawal.
 * onCreate only performs injection after the base setup, and loads no data itself.
 */
package com.torsano.oeshop.component.me.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torsano.cwidget.widget.MoneyTextView;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.CouponService;
import com.torsano.oeshop.api.RedPackApi;
import com.torsano.oeshop.api.WalletApi;
import com.torsano.oeshop.base.CommunityActivity;
import com.torsano.oeshop.common.widgets.AsertView;
import com.torsano.oeshop.component.lottery.activity.DepositActivity;
import com.torsano.oeshop.component.lottery.activity.TransferWalletActivity;
import com.torsano.oeshop.data.AppPreferences;

import javax.inject.Inject;

/**
 * 我的资产: 零钱、优惠和各类卡券, 由此进入钱包、充值、提现和转赠. 视图由 MyAsertsActivity_ViewBinding 绑定.
 */
public class MyAsertsActivity extends CommunityActivity {

    @Inject
    AppPreferences apiClient;
    @Inject
    RedPackApi assertRepo;
    @Inject
    CouponService assetService;
    @Inject
    WalletApi billRepo;

    ImageView mMineGrideImg;
    TextView mMineGrideTitle;
    MoneyTextView mMineGrideTip;
    FrameLayout mCashInContainer;
    FrameLayout mCashOutContainer;
    ImageView mAsertMyCash;
    TextView mMyCashTitle;
    MoneyTextView mMyCashTip;
    RelativeLayout mWalletContainer;
    TextView mGiveCashContainer;
    TextView mGetCashContainer;
    TextView mInCashContainer;
    ImageView mAsertMySale;
    TextView mMySaleTitle;
    RelativeLayout mSaleContainer;
    AsertView mCashPage;
    AsertView mCardPage;
    AsertView mCashCard;
    AsertView mSaleCard;
    AsertView mFeelCard;
    ImageView mAsertMore;
    TextView mRestCount;

    @Override
    protected int resetFontScale() {
        return R.layout.activity_my_asert;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getAppComponent().inject(this);
    }

    /**
     * Ids that match no case fall through the switch and do nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.wallet_container:
                startActivity(MyWalletActivity.class);
                break;
            case R.id.sale_container:
                startActivity(MyCouponActivity.class);
                break;
            // Both ids open the recharge screen, so either entry behaves the same; withdrawal
            // below is paired the same way.
            case R.id.cash_in_container:
            case R.id.in_cash_container:
                startActivity(RechargeActivity.class);
                break;
            case R.id.cash_out_container:
            case R.id.get_cash_container:
                startActivity(DepositActivity.class);
                break;
            // The transfer entry has a single id and opens the wallet transfer screen.
            case R.id.give_cash_container:
                startActivity(TransferWalletActivity.class);
                break;
        }
    }
}
