/*
 * Lists the houses published for the user's unit in a ListView that is added to the root layout at
 * runtime. loadHouses fetches page 1 with up to 50 items on an IO thread and, on the main thread,
 * refills the houses list that HouseAdapter reads. A detail screen (request 1) or the publish
 * screen (request 2) can return an "update" flag. That flag triggers a reload and sets needUpdate,
 * which onBackPressed hands back to the caller.
 */
package com.torsano.oeshop.component.renthuose.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.torsano.cbase.common.imageloader.ImageLoader;
import com.torsano.cbase.http.BaseResponse;
import com.torsano.cbase.http.CHttpBaseAction;
import com.torsano.cbase.http.CThrowableAction;
import com.torsano.cbase.ui.ActionBarActivity;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.RentHouseApi;
import com.torsano.oeshop.base.CommunityActivity;
import com.torsano.oeshop.component.renthuose.ReleaseHouseActivity;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.models.RentHouseModel;
import com.torsano.oeshop.models.request.RentHuoseRequest;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 小区在租的房源列表: 点一条看房源详情, 右上角发布房源; 返回时以 "needUpdate" 告诉首页是否要刷新
 */
public class RentHuosesActivity extends CommunityActivity {

    /**
     * These fields carry no annotation here, but RentHuosesActivity_MembersInjector fills both.
     * They stay null until the inject call in onCreate.
     */
    AppPreferences userSession;
    RentHouseApi rentHuoseApi;

    /**
     * Shared by loadHouses and HouseAdapter. It is only cleared and refilled in place, so the
     * adapter always reads the same list object.
     */
    private final List<RentHouseModel> houses = new ArrayList<>();
    private HouseAdapter adapter;
    /**
     * Once any child screen reports an update this stays true, even if later ones report none.
     */
    private boolean needUpdate = false;

    @Override
    protected int resetFontScale() {
        return R.layout.activity_rent_houses;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before loadHouses at the end of onCreate, which reads userSession
        // and rentHuoseApi.
        App.getAppComponent().inject(this);
        setBarStyle(ActionBarActivity.BarStyle.DEFAULT);
        setTitle2("租房");
        TextView publishView = new TextView(this);
        publishView.setText("发布");
        addRightView(publishView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RentHuosesActivity.this, ReleaseHouseActivity.class);
                intent.putExtra("from", "rentlist");
                startActivityForResult(intent, 2);
            }
        });
        ListView listView = new ListView(this);
        // The list goes into the first child of the content frame, which must be a ViewGroup or
        // the cast throws ClassCastException.
        ViewGroup root = (ViewGroup) ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        adapter = new HouseAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(RentHuosesActivity.this, RentHuoseInfoActivity.class);
                // position indexes houses directly, which matches because this list view has no
                // header rows.
                intent.putExtra("rent_huose_id", houses.get(position).getId());
                intent.putExtra("from", "rentlist");
                startActivityForResult(intent, 1);
            }
        });
        loadHouses();
    }

    private void loadHouses() {
        RentHuoseRequest request = new RentHuoseRequest();
        request.token = userSession.getXid();
        request.type = 1;
        // The unit id is parsed as an int, so an empty or non-numeric value throws
        // NumberFormatException here.
        request.unitId = Integer.parseInt(userSession.getUnitId());
        request.pageNo = 1;
        // Only the first 50 houses are requested, and no further page is loaded.
        request.pageSize = 50;
        rentHuoseApi.listRentPublishOrders(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CHttpBaseAction<BaseResponse<List<RentHouseModel>>>(this) {
                    @Override
                    public void onSuccessedCall(BaseResponse<List<RentHouseModel>> response) {
                        // Clearing first makes a reload replace the rows instead of appending
                        // them. A null data field leaves the list empty.
                        houses.clear();
                        if (response.getData() != null) {
                            houses.addAll(response.getData());
                        }
                        adapter.notifyDataSetChanged();
                    }
                }, new CThrowableAction(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result counts only if it is RESULT_OK with "update" set to true, so a cancelled child
        // changes nothing.
        if (resultCode == RESULT_OK && data != null && data.getBooleanExtra("update", false)) {
            needUpdate = true;
            loadHouses();
        }
    }

    @Override
    public void onBackPressed() {
        // The result code is always RESULT_OK, so the caller must read needUpdate to decide
        // whether to refresh.
        Intent intent = new Intent();
        intent.putExtra("needUpdate", needUpdate);
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }

    private class HouseAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return houses.size();
        }

        @Override
        public RentHouseModel getItem(int position) {
            return houses.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = View.inflate(RentHuosesActivity.this, R.layout.item_rent_house, null);
            }
            // A recycled row is fully overwritten, because image, type text and price are all set
            // on every bind.
            RentHouseModel house = getItem(position);
            ImageLoader.loadImage(RentHuosesActivity.this, (ImageView) convertView.findViewById(R.id.iv_rent_house), house.getFirstImg());
            ((TextView) convertView.findViewById(R.id.tv_rent_huose_desc)).setText(
                    getString(R.string.house_type_, house.getHouseType1(), house.getHouseType2(), house.getHouseType3()));
            ((TextView) convertView.findViewById(R.id.tv_rent_huose_price)).setText(
                    getString(R.string.rent_money_format, String.valueOf(house.getRent())));
            return convertView;
        }
    }
}
