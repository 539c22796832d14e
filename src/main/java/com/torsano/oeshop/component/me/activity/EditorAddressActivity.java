package com.torsano.oeshop.component.me.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.MainApi;
import com.torsano.oeshop.base.CommunityActivity;
import com.torsano.oeshop.data.AppPreferences;

import javax.inject.Inject;

/**
 * 编辑收货地址: 收货人、电话、小区和门牌. 视图由 EditorAddressActivity_ViewBinding 绑定.
 */
public class EditorAddressActivity extends CommunityActivity {

    @Inject
    MainApi mainApi;
    @Inject
    AppPreferences appPreferences;

    TextView mAddress;
    EditText mUnit;
    EditText mPhone;
    EditText mName;
    Button mSave;
    ImageView mAddressSelect;
    RelativeLayout mAddressSelectContainer;

    @Override
    protected int resetFontScale() {
        return R.layout.activity_editor_address;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getAppComponent().inject(this);
    }

    public void onClick(View view) {
        if (view.getId() == R.id.save_confirm) {
            finish();
        }
    }
}
