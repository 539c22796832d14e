/*
 * Fills a fixed success message and then formats the user's stored name into the bound_phone_is
 * string. It makes no network call and reads only the User singleton, so what appears depends
 * entirely on what was saved before this page opened.
 */
package com.torsano.oeshop.component.me;

import android.os.Bundle;
import android.widget.TextView;

import com.torsano.cbase.ui.ActionBarActivity;
import com.torsano.oeshop.R;
import com.torsano.oeshop.base.CommunityActivity;
import com.torsano.oeshop.models.User;

/**
 * 更换绑定手机号 成功: 显示新绑定的手机号.
 */
public class UpdateBoundPhoneSuccessActivity extends CommunityActivity {

    /**
     * Returns this page's layout resource id.
     */
    @Override
    protected int resetFontScale() {
        return R.layout.activity_update_bound_phone_success;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBarStyle(ActionBarActivity.BarStyle.DEFAULT);
        setTitleRes(R.string.update_bound_phone);
        ((TextView) findViewById(R.id.tv_bound_successfully)).setText(R.string.update_bound_phone_success);
        // UpdateBoundPhoneActivity has stored the new number as the user's name before opening this page
        ((TextView) findViewById(R.id.tv_new_bound_phone)).setText(getString(R.string.bound_phone_is, User.getIns(this).getName()));
    }
}
