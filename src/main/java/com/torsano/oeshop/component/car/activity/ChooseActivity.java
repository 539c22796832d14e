/*
 * Lets the user pick one of their houses and returns it to the caller. When started with key
 * "house", it loads houses through AuthRefreshHelper and keeps those whose uid equals the
 * session's unit id. showHouses then preselects the row whose joined name matches the "housename"
 * extra and attaches the adapter with a confirm footer. Rows track the choice through
 * selectedIndex and selectedHouse. Confirm returns selectedHouse under "value" with RESULT_OK.
 */
package com.torsano.oeshop.component.car.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsano.cbase.ui.ActionBarActivity;
import com.torsano.greendao.House;
import com.torsano.oeshop.R;
import com.torsano.oeshop.base.CommunityActivity;
import com.torsano.oeshop.common.tools.AuthRefreshHelper;
import com.torsano.oeshop.common.tools.ProgressDlgHelper;
import com.torsano.oeshop.session.UserSession;

import java.util.ArrayList;
import java.util.List;

public class ChooseActivity extends CommunityActivity {

    private HouseAdapter adapter;
    private ArrayList<House> houses = new ArrayList<House>();
    private boolean loaded = true;
    /**
     * Defaults to 0, so the first house is preselected when no name matches.
     */
    private int selectedIndex = 0;
    /**
     * Set only while drawing the selected row or on a marker click, so it stays null until a
     * selected row has been drawn.
     */
    private House selectedHouse = null;
    private String houseName = "";
    private View footerView;
    @BindView(R.id.lv_choose_house)
    ListView mLvChooseActivity;

    @Override
    protected int resetFontScale() {
        return R.layout.activity_choose_base;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBarStyle(ActionBarActivity.BarStyle.DEFAULT);//设置BarStyle
        Bundle bundle = getIntent().getExtras();
        String key = bundle.getString("key", "");
        houseName = bundle.getString("housename", "");
        // Only key "house" loads data; any other key leaves the list without an adapter.
        if (!TextUtils.isEmpty(key) && key.equals("house")){
            houses.clear();
            loaded = true;
            // With no user id the method returns before loading, so the list is never filled.
            if (TextUtils.isEmpty(UserSession.from(this).getXid())) {
                return;
            }
            new AuthRefreshHelper().loadHouseInfo(this, new AuthRefreshHelper.RefreshCallback() {
                @Override
                public void onSuccessed(List<House> loadedHouses) {
                    String unitId = UserSession.from(ChooseActivity.this).getUnitId();
                    // Only houses whose uid equals the session's unit id are kept.
                    for(House house:loadedHouses) {
                        if(unitId.equals(house.getUid())) {
                            houses.add(house);
                        }
                    }
                    ProgressDlgHelper.closeDialog();
                    showHouses();
                    return ;
                }

                @Override
                public void onFailed(String errorMsg) {
                    ProgressDlgHelper.closeDialog();
                    if (!TextUtils.isEmpty(errorMsg)) {
                        Toast.makeText(ChooseActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                    }
                    // A failed load still builds the list, empty because houses was cleared before
                    // loading.
                    showHouses();
                    return ;
                }
            });
        }
    }

    /**
     * Matches houses by joined names: unit "U1", building "B2" and room "301" give "U1B2301". The
     * loop does not stop early, so when several houses match, the last one checked sets
     * selectedIndex.
     */
    public void showHouses() {
        for (House house:houses){
            if ((house.getUnit_name() + house.getBuilding_name() + house.getRoom_name()).equals(houseName)){
                selectedIndex = houses.indexOf(house);
            }
        }
        adapter = new HouseAdapter();
        // The footer is added before setAdapter, the order ListView needs for footers on older
        // Android versions.
        addConfirmFooter();
        mLvChooseActivity.setAdapter(adapter);
    }

    private void addConfirmFooter() {
        footerView =  LayoutInflater.from(this).inflate(R.layout.view_choosehouse_bottom, null);
        // An empty listener still makes the footer handle its own clicks.
        footerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        Button mBtNext = (Button)footerView.findViewById(R.id.bt_renthouse_confirm);
        mBtNext.setText(getString(R.string.name_confirm));
        mBtNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns whatever selectedHouse holds at that moment, which is null if no
                // selected row was ever drawn.
                Intent intent = new Intent();
                intent.putExtra("value",selectedHouse);
                setResult(RESULT_OK,intent);
                finish();
            }
        });
        mLvChooseActivity.addFooterView(footerView);
    }

    class HouseAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            if (houses!=null&& houses.size()>0){
                return houses.size();
            }
            return 0;
        }

        @Override
        public Object getItem(int position) {
            // Rows read houses directly, so the adapter exposes no items or ids.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            if (convertView != null) {
                viewHolder = (ViewHolder) convertView.getTag();
            } else {
                convertView = View.inflate(ChooseActivity.this, R.layout.item_choose_house, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            }
            viewHolder.mIvRentHouse.setBackgroundResource(R.mipmap.iv_locate);
            final House house = houses.get(position);
            final String houseStr = house.getUnit_name() + house.getBuilding_name() + house.getRoom_name();
            viewHolder.mTvRentHouse.setText(houseStr);
            // Drawing the selected row also records its house as selectedHouse, which the confirm
            // button returns.
            if (selectedIndex == position){
                viewHolder.mCbRentHouse.setBackgroundResource(R.mipmap.iv_house_selected);
                selectedHouse = house;
            }else {
                viewHolder.mCbRentHouse.setBackgroundResource(R.mipmap.iv_house_noselect);
            }
            // A marker click makes this row the selection and redraws the list, so the previously
            // selected row gets the unselected image.
            viewHolder.mCbRentHouse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (int i = 0; i< houses.size(); i++){
                        selectedHouse = house;
                        selectedIndex = position;
                        adapter.notifyDataSetChanged();
                    }
                }
            });
            return convertView;
        }
    }

    /**
     * ChooseActivity$ViewHolder_ViewBinding fills these fields when ButterKnife.bind runs in the
     * constructor.
     */
    static class ViewHolder {
        @BindView(R.id.tv_choose_house)
        TextView mTvRentHouse;
        @BindView(R.id.cb_choose_house)
        TextView mCbRentHouse;
        @BindView(R.id.iv_choose_house)
        ImageView mIvRentHouse;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
