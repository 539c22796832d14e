/*
 * Lists the user's delivery addresses page by page. loadAddresses fills the addresses list, and
 * AddressAdapter reads from that same list. Adding or editing goes through REQUEST_EDIT, and
 * deleting calls the API directly; both end in reload, which fetches page 1 again. Picking a row
 * returns it to the caller only when the page was opened with type 2. In every other case a tap
 * does nothing.
 */
package com.torsano.oeshop.component.me.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.cbase.ui.pullrefresh.BasePullRefreshList;
import com.torsano.cbase.ui.pullrefresh.PullRefreshListView;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.MainApi;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.base.CommunityActivity;
import com.torsano.oeshop.common.ThrowableAction;
import com.torsano.oeshop.models.UserAddress;
import com.torsano.oeshop.session.UserSession;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 收货地址列表. 结算页以 type 2 打开 (带上当前地址 "id", "address"), 点选一个地址后把它交回:
 * "addressInfo", "liveplace", "appendAddress", "receiver", "mobile".
 * 右上角新增地址, 每条可编辑 (EditorAddressActivity) 或删除; 改过后重新载入列表.
 */
public class DeliveryAddressActivity extends CommunityActivity {

    /**
     * Shared by add and edit, so either one reloads the list on RESULT_OK.
     */
    private static final int REQUEST_EDIT = 1;

    @Inject
    MainApi mainApi;

    private int type;
    private PullRefreshListView prlvAddress;
    /**
     * Owned by the activity and changed only in request callbacks on the main thread; the adapter
     * reads it directly.
     */
    private final List<UserAddress> addresses = new ArrayList<>();
    private final AddressAdapter adapter = new AddressAdapter();

    @Override
    protected int resetFontScale() {
        return R.layout.activity_delivery_address;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getAppComponent().inject(this);
        // Defaults to 0 when no extra is passed, which turns off picking.
        type = getIntent().getIntExtra("type", 0);
        prlvAddress = (PullRefreshListView) findViewById(R.id.prlv_address);
        // Pages count from 1, matching the page reload asks for.
        prlvAddress.setStartPageIndex(1);
        prlvAddress.setAdapter(adapter);
        prlvAddress.setPullRefreshListener(new BasePullRefreshList.PullRefreshListener() {
            @Override
            public void onLoadPage(int pageIndex, int pageSize) {
                loadAddresses(pageIndex, pageSize);
            }
        });
        prlvAddress.getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The size check skips any row position that has no address behind it.
                if (type == 2 && position < addresses.size()) {
                    selectAddress(addresses.get(position));
                }
            }
        });
        setBarStyle(BarStyle.DEFAULT);
        addRightText(R.string.address_add, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(DeliveryAddressActivity.this, EditorAddressActivity.class), REQUEST_EDIT);
            }
        });
        prlvAddress.autoRefreshData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled editor leaves the list untouched.
        if (requestCode == REQUEST_EDIT && resultCode == RESULT_OK) {
            reload();
        }
    }

    private void reload() {
        // The list's paging state is reset, then page 1 is fetched directly rather than through
        // the pull-refresh listener.
        prlvAddress.resetPageConfig();
        loadAddresses(1, prlvAddress.getPageSize());
    }

    private void deleteAddress(UserAddress address) {
        // On success the whole list is fetched again instead of one row being removed locally.
        mainApi.deleteUserAddress(UserSession.from(this).getXid(), address.getAddressId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse>(this) {
                    @Override
                    public void onSuccessedCall(BaseResponse response) {
                        reload();
                    }
                }, new ThrowableAction(this));
    }

    private void loadAddresses(int pageIndex, int pageSize) {
        mainApi.getUserAddressList(UserSession.from(this).getXid(), null, pageIndex, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse<List<UserAddress>>>(this) {
                    @Override
                    public void onSuccessedCall(BaseResponse<List<UserAddress>> response) {
                        // Old entries are dropped only when the list asks for a full clear, so
                        // later pages append.
                        if (prlvAddress.isClearAllData()) {
                            addresses.clear();
                        }
                        // Data is appended only when onLoadSuccessed returns true.
                        if (prlvAddress.onLoadSuccessed(response.getData())) {
                            addresses.addAll(response.getData());
                        }
                        adapter.notifyDataSetChanged();
                        // The footer is updated from the list's own empty and has-more state after
                        // the adapter refresh.
                        prlvAddress.onLoadMoreFinish(prlvAddress.isEmpty(), prlvAddress.hasMore());
                    }

                    @Override
                    public void onFailedCall(BaseResponse<List<UserAddress>> response) {
                        super.onFailedCall(response);
                        // The server's description is passed on as the failure message.
                        prlvAddress.onLoadFailed(response.getDesc());
                    }
                }, new ThrowableAction(this) {
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        prlvAddress.onLoadFailed(throwable);
                    }
                });
    }

    private void selectAddress(UserAddress address) {
        // 交回商城的 UserAddress: 它也是这里的 UserAddress, 商城商品页和结算页都按自己的类读 "addressInfo"
        com.torsano.commerce.models.UserAddress picked = new com.torsano.commerce.models.UserAddress();
        // Five fields are copied across; any others stay at their defaults.
        picked.setAddressId(address.getAddressId());
        picked.setAddressUnit(address.getAddressUnit());
        picked.setAddressRoom(address.getAddressRoom());
        picked.setReceiveName(address.getReceiveName());
        picked.setMobile(address.getMobile());
        // Plain extras go along with the object for callers that read the fields one by one.
        Intent data = new Intent();
        data.putExtra("addressInfo", picked);
        data.putExtra("liveplace", address.getAddressUnit());
        data.putExtra("appendAddress", address.getAddressRoom());
        data.putExtra("receiver", address.getReceiveName());
        data.putExtra("mobile", address.getMobile());
        // The result is set before finish so the caller receives it.
        setResult(RESULT_OK, data);
        finish();
    }

    private class AddressAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return addresses.size();
        }

        @Override
        public Object getItem(int position) {
            return addresses.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The id is just the position.
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            // Recycled rows are reused, and the listeners below are set again on every bind so a
            // recycled row acts on its current address.
            if (view == null) {
                view = LayoutInflater.from(DeliveryAddressActivity.this).inflate(R.layout.item_delivery_address, parent, false);
            }
            // Declared final so the click listeners capture this row's address.
            final UserAddress address = addresses.get(position);
            ((TextView) view.findViewById(R.id.tvName)).setText(address.getReceiveName());
            ((TextView) view.findViewById(R.id.tvPhone)).setText(address.getMobile());
            ((TextView) view.findViewById(R.id.tvLocation)).setText(address.getAddressUnit() + address.getAddressRoom());
            ((TextView) view.findViewById(R.id.address_editor)).setText(R.string.home_btn_edit);
            view.findViewById(R.id.address_editor).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(DeliveryAddressActivity.this, EditorAddressActivity.class);
                    // Editing passes the address under "address", while adding passes no extra.
                    intent.putExtra("address", address);
                    startActivityForResult(intent, REQUEST_EDIT);
                }
            });
            ((TextView) view.findViewById(R.id.address_delete)).setText(R.string.settle_delete_multi);
            view.findViewById(R.id.address_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // No confirmation is asked before the delete request is sent.
                    deleteAddress(address);
                }
            });
            return view;
        }
    }
}
