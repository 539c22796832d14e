/*
 * Shows the user's real-name data in two passes. The first pass uses the locally stored User; the
 * second comes after getUser, called with the xid from AppPreferences, answers. The fresh server
 * copy is saved locally before it is shown. showInfo is the only place fields are written, and it
 * masks the ID card number before display.
 */
package com.torsano.oeshop.component.me.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.cbase.ui.ActionBarActivity;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.MainApi;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.base.CommunityActivity;
import com.torsano.oeshop.common.ThrowableAction;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.models.User;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 基本信息(实名认证后): 从服务器取用户的实名资料, 存到本地后显示; 身份证号只露出头尾.
 */
public class BaseInfoActivity extends CommunityActivity {

    @Inject
    MainApi mainApi;
    @Inject
    AppPreferences appPreferences;

    @Override
    protected int resetFontScale() {
        return R.layout.activity_base_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getAppComponent().inject(this);
        setBarStyle(ActionBarActivity.BarStyle.DEFAULT);
        setTitleRes(R.string.user_base_info);
        // Stored values fill the page at once, so it is not blank while the request runs.
        showInfo(User.getIns(this));
        mainApi.getUser(appPreferences.getXid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse<User>>(this) {
                    @Override
                    public void onSuccessedCall(BaseResponse<User> result) {
                        // With null data, the stored values already on screen stay as they are.
                        if (result.getData() != null) {
                            // Saving before showing keeps the local copy equal to what is
                            // displayed.
                            User.saveIdentityInfo(BaseInfoActivity.this, result.getData());
                            showInfo(result.getData());
                        }
                    }
                }, new ThrowableAction(this));
    }

    private void showInfo(User user) {
        ((TextView) findViewById(R.id.tv_base_info_name)).setText(user.getRealName());
        // With an empty sex, the layout default stays. "0" maps to woman and any other value to
        // man.
        if (!TextUtils.isEmpty(user.getSex())) {
            ((TextView) findViewById(R.id.tv_base_info_sex)).setText("0".equals(user.getSex()) ? R.string.account_name_woman : R.string.account_name_man);
        }
        String card = user.getIdentityCard();
        // Only cards longer than 7 characters are masked. The first 3 and last 4 are kept, and
        // replaceAll with the regex "." stars each middle character. An 18-character card becomes
        // 3 characters, 11 stars, then 4 characters. Shorter or empty values are shown as they
        // are.
        if (!TextUtils.isEmpty(card) && card.length() > 7) {
            card = card.substring(0, 3) + card.substring(3, card.length() - 4).replaceAll(".", "*") + card.substring(card.length() - 4);
        }
        ((TextView) findViewById(R.id.tv_base_info_id_card)).setText(card);
        ((TextView) findViewById(R.id.tv_base_info_nation)).setText(user.getNation());
        ((TextView) findViewById(R.id.tv_base_info_native_place)).setText(user.getNativePlace());
        ((TextView) findViewById(R.id.tv_base_info_phone)).setText(user.getName());
    }
}
