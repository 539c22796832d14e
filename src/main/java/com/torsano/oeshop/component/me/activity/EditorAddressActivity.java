/*
 * Collects a delivery address from four fields and sends it to the server. onCreate uses the
 * "address" extra to decide between editing and adding: it fills the fields from that address, or
 * fills only the unit line from the stored unit name. save checks the text and calls either
 * addUserAddress or updateUserAddress to match. The request runs on the io scheduler and its
 * callbacks on the main thread. Only a successful response sets RESULT_OK and closes the screen;
 * failures go to ThrowableAction.
 */
package com.torsano.oeshop.component.me.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.MainApi;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.base.CommunityActivity;
import com.torsano.oeshop.common.ThrowableAction;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.models.AddressIdResponse;
import com.torsano.oeshop.models.UserAddress;
import com.torsano.oeshop.session.UserSession;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 编辑收货地址: 收货人、电话、小区和门牌. 视图由 EditorAddressActivity_ViewBinding 绑定.
 * 带 "address" (UserAddress) 打开时修改该地址, 否则新增一个当前小区的地址; 保存成功后以 RESULT_OK 返回.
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

    /**
     * Null means add mode. It is set once in onCreate from the intent and read again in save to
     * choose the request, so add versus edit stays fixed for the life of the screen.
     */
    private UserAddress address;

    @Override
    protected int resetFontScale() {
        return R.layout.activity_editor_address;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getAppComponent().inject(this);
        address = (UserAddress) getIntent().getSerializableExtra("address");
        setBarStyle(BarStyle.DEFAULT);
        setTitle2(address == null ? getString(R.string.address_add) : "编辑地址");
        if (address != null) {
            mAddress.setText(address.getAddressUnit());
            mUnit.setText(address.getAddressRoom());
            mName.setText(address.getReceiveName());
            mPhone.setText(address.getMobile());
        } else {
            // A new address starts from the stored unit name, which matches the unit id that save
            // later sends with appPreferences.getUnitId().
            mAddress.setText(appPreferences.getUnitName());
        }
    }

    public void onClick(View view) {
        if (view.getId() == R.id.save_confirm) {
            save();
        }
    }

    private void save() {
        // The unit text is neither trimmed nor checked for emptiness, unlike the other three
        // fields; only room, name and phone are required.
        String unit = mAddress.getText().toString();
        String room = mUnit.getText().toString().trim();
        String name = mName.getText().toString().trim();
        String phone = mPhone.getText().toString().trim();
        if (room.isEmpty() || name.isEmpty() || phone.isEmpty()) {
            showToast2(getString(R.string.non_address));
            return;
        }
        String xid = UserSession.from(this).getXid();
        // Both requests send the full address as unit + room, plus the two pieces separately and
        // the stored unit id. For example, unit "Block 3 " and room "1201" give "Block 3 1201".
        // The update also carries the id of the address being edited.
        Observable<BaseResponse<AddressIdResponse>> request = address == null
                ? mainApi.addUserAddress(xid, unit + room, name, unit, room, appPreferences.getUnitId(), 0, phone)
                : mainApi.updateUserAddress(xid, unit + room, address.getAddressId(), name, unit, room, appPreferences.getUnitId(), 0, phone);
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse<AddressIdResponse>>(this) {
                    @Override
                    public void onSuccessedCall(BaseResponse<AddressIdResponse> response) {
                        // The caller only learns that something changed; no address data is put
                        // into the result.
                        setResult(RESULT_OK);
                        finish();
                    }
                }, new ThrowableAction(this));
    }
}
