/*
 * Shows the screen that follows registration, with no action bar; the negative button closes it
 * and the positive button's listener does nothing.
 */
package com.torsano.oeshop.component.account.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.torsano.cbase.ui.ActionBarActivity;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.base.CommunityActivity;

public class RegisterSucceedActivity extends CommunityActivity {
    @BindView(R.id.btn_negetive_registerSucceed)
    Button mBtnNegetive;
    @BindView(R.id.btn_positive_registerSucceed)
    Button mBtnPositive;

    /**
     * Returns the registration-success layout id to the base class.
     */
    @Override
    protected int resetFontScale() {
        return R.layout.activity_register_succeed;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBarStyle(ActionBarActivity.BarStyle.NONE);
        // Injection runs after the bar style is set; the button listeners need only the bound
        // views.
        App.getAppComponent().inject(this);

        mBtnNegetive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mBtnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }


}
