/*
 * Wallet screen that, on creation, injects its API and asks the server for the account balance of
 * the current session's xid. The request runs on the IO scheduler and its result is delivered on
 * the main thread. There the money is shown with two decimals and the rank points as a plain
 * number. Errors go to a ThrowableAction bound to this activity.
 */
package com.torsano.oeshop.component.me.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.WalletApi;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.base.CommunityActivity;
import com.torsano.oeshop.common.ThrowableAction;
import com.torsano.oeshop.models.WalletInfo;
import com.torsano.oeshop.session.UserSession;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 我的钱包: 余额和积分取自 getAccountBalance.
 */
public class MyWalletActivity extends CommunityActivity {

    @Inject
    WalletApi walletApi;

    @Override
    protected int resetFontScale() {
        return R.layout.activity_my_wallet;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before loadBalance, which uses the injected walletApi.
        App.getAppComponent().inject(this);
        loadBalance();
    }

    private void loadBalance() {
        Map<String, Object> params = new HashMap<>();
        // The xid is read from the session at request time, so the balance belongs to whoever is
        // logged in when the screen opens.
        params.put("xid", UserSession.from(this).getXid());
        walletApi.getAccountBalance(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse<WalletInfo>>(this) {
                    @Override
                    public void onSuccessedCall(BaseResponse<WalletInfo> response) {
                        // The money text uses two decimals in the default locale, so 12.5 shows as
                        // "12.50"; the points go through String.valueOf unchanged.
                        WalletInfo info = response.getData();
                        ((TextView) findViewById(R.id.tvMoney)).setText(String.format("%.2f", info.getUserMoney()));
                        ((TextView) findViewById(R.id.tvCredict)).setText(String.valueOf(info.getRankPoints()));
                    }
                }, new ThrowableAction(this));
    }
}
