/*
 * Lists monitor groups for one of the user's houses in a pull-to-refresh list, with an ad view
 * inserted at the top of the container. onCreate injects dependencies, starts an ad load chosen by
 * ad type, and wires the adapter and page listener in init. It then loads the houses for the
 * current unit and selects the first one. Every page request goes through loadMonitors using
 * selectedHouse. A clearing load replaces monitorGroups, and other loads append to it. The
 * change-house action opens a bottom popup of house addresses, and picking one selects that house
 * and refreshes the list.
 */
package com.torsano.oeshop.component.family.activity;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import butterknife.BindView;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.cbase.ui.ActionBarActivity;
import com.torsano.cbase.ui.pullrefresh.BasePullRefreshList;
import com.torsano.cbase.ui.pullrefresh.PullRefreshListView;
import com.torsano.greendao.House;
import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.MonitorService;
import com.torsano.oeshop.dao.HouseDao;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.base.CommunityActivity;
import com.torsano.oeshop.common.ThrowableAction;
import com.torsano.oeshop.common.widgets.EmptyViewBuilder;
import com.torsano.oeshop.component.family.adapter.MonitorAdapter;
import com.torsano.oeshop.component.family.adapter.MonitorSpinnerAdapter;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.models.ListBean;
import com.torsano.oeshop.models.MonitorGroupInfo;
import com.torsano.oeshop.models.request.MonitorRequest;
import com.torsano.oeshop.session.UserSession;
import com.torsano.thirdlibs.amps.AmpsAdLoader;
import com.torsano.thirdlibs.ads.AdHelper;
import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.ArrayList;
import java.util.List;

public class MonitorActivity extends CommunityActivity {

    @BindView(R.id.prlv_monitor)
    PullRefreshListView mPrlvList;
    @BindView(R.id.ll_monitor)
    LinearLayout mLlMonitor;
    HouseDao houseRepository;
    AppPreferences userManager;
    MonitorService monitorService;

    /**
     * Loaded once in onCreate; spinner row indexes match these indexes because the addresses are
     * built from this list in the same order.
     */
    private List<House> houses;
    /**
     * Set only through selectHouse and read by loadMonitors for every page.
     */
    private House selectedHouse;
    private ArrayList<MonitorGroupInfo> monitorGroups = new ArrayList<>();
    private MonitorAdapter monitorAdapter;
    private ListView listView;
    private MonitorSpinnerAdapter spinnerAdapter;

    /**
     * Created on the first open of the house picker and reused on later opens.
     */
    private PopupWindow popupWindow;

    @Override
    protected int resetFontScale() {
        return R.layout.activity_monitor;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getAppComponent().inject(this);
        setBarStyle(ActionBarActivity.BarStyle.DEFAULT);
        // ad type 3 uses the express ad loader, any other the native ad helper
        if (UserSession.getInstance(this).getAdType() == 3) {
           AmpsAdLoader.createExpressAd(MonitorActivity.this,new AmpsAdLoader.ExpressAdListener(){
               @Override
               public void onRenderSuccess(View view,float width,float height){
                   super.onRenderSuccess(view,width,height);
                   // Index 0 places the ad above the other children of mLlMonitor.
                   mLlMonitor.addView(view,0);
               }
           }).loadAd();
        }else {
            AdHelper.createSecondaryNativeAd(MonitorActivity.this, new AdHelper.NativeAdListener(){
                @Override
                public void onADLoaded(List<NativeExpressADView> list) {
                    super.onADLoaded(list);
                    if (list != null && !list.isEmpty()) {
                        //这里只需要展示1条广告位即可，所以取列表中第一条广告
                        NativeExpressADView expressADView = list.get(0);
                        mLlMonitor.addView(expressADView,0);
                        // The view is added to the layout first and then rendered.
                        expressADView.render();
                    }
                }
            } ).loadAD(1);
        }
        // init installs the adapter and page listener before selectHouse asks the list to refresh.
        init();
        houses = houseRepository.getHouses(userManager.getUnitId(), false);
        // Requires the unit to have at least one house, since the first one is selected right
        // away.
        selectHouse(houses.get(0));
    }

    private void init() {
        addRightText(R.string.family_change_house, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showHouseSpinner();
            }
        });

        listView = mPrlvList.getListView();
        monitorAdapter = new MonitorAdapter(this, monitorGroups);
        listView.setAdapter(monitorAdapter);

        mPrlvList.setPullRefreshListener(new BasePullRefreshList.PullRefreshListener() {
            @Override
            public void onLoadPage(int pageNum, int pageSize) {
                // Each page the list asks for is fetched for whatever house is selected at that
                // moment.
                loadMonitors(pageNum, pageSize);
            }
        });

        mPrlvList.attachState(2, new EmptyViewBuilder(
                R.string.family_no_monitor, R.mipmap.iv_default_image
        ));
        mPrlvList.attachState(1, new EmptyViewBuilder(
                R.string.family_no_monitor, R.mipmap.iv_default_image
        ));
    }

    private void showHouseSpinner() {
        // Later opens only dim the window and show the existing popup; the address list is not
        // rebuilt.
        if (popupWindow != null) {
            showPopup();
            return;
        }
        popupWindow = new PopupWindow(this);
        View popupView = LayoutInflater.from(this).inflate(R.layout.view_family_monitor_spinner, null);
        ListView lvHouse = popupView.findViewById(R.id.lv_property_main);
        ArrayList<String> addresses = buildHouseAddresses(houses);
        // Starting index 0 matches the house selected in onCreate.
        spinnerAdapter = new MonitorSpinnerAdapter(this, addresses, 0);
        lvHouse.setAdapter(spinnerAdapter);
        lvHouse.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int index, long l) {
                // Dismissing triggers the dismiss listener, which restores window opacity before
                // the new house loads.
                popupWindow.dismiss();
                selectHouse(houses.get(index));
                // Keeps the highlighted row in step with the house just chosen.
                spinnerAdapter.setSelectedIndex(index);
            }
        });
        popupWindow.setContentView(popupView);
        popupWindow.setWidth(CommonUtil.getScreenWidth(this));
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        // A background drawable is set along with outside touchable so that touches outside the
        // popup dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores the full opacity that showPopup lowered.
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1.0f;
                getWindow().setAttributes(lp);
            }
        });
        showPopup();
    }

    private void showPopup() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Dims the window to 40% opacity while the popup is shown.
        lp.alpha = 0.4f; // 0.0-1.0
        getWindow().setAttributes(lp);
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    private void selectHouse(House house) {
        selectedHouse = house;
        // Asks the pull-refresh list to reload; its page listener from init then calls
        // loadMonitors with the new house.
        mPrlvList.autoRefreshData();
    }

    private ArrayList<String> buildHouseAddresses(List<House> houses) {
        ArrayList<String> addresses = new ArrayList<>();
        for (int i = 0; i < houses.size(); i++) {
            addresses.add(houses.get(i).getAddress());
        }
        return addresses;
    }

    private void loadMonitors(int pageNo, int pageSize) {
        MonitorRequest monitorRequest = new MonitorRequest();
        monitorRequest.setBuildingCode(selectedHouse.getBid());
        // The uid is stored as a string, and a non-numeric value makes parseInt throw
        // NumberFormatException.
        monitorRequest.setUnitId(Integer.parseInt(selectedHouse.getUid()));
        monitorRequest.setPageNo(pageNo);
        monitorRequest.setPageSize(pageSize);
        monitorService
                .getMonitorList(monitorRequest)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse<ListBean<MonitorGroupInfo>>>(this) {
                    @Override
                    public void onSuccessedCall(BaseResponse<ListBean<MonitorGroupInfo>> baseResponse) {
                        List<MonitorGroupInfo> list = baseResponse.getData().getResultList();
                        // On a clearing load, the first incoming group is marked expanded before
                        // the old groups are dropped. For example, a refresh returning 3 groups
                        // opens only the first of them.
                        if (mPrlvList.isClearAllData()) {
                            if (list != null && list.size() > 0) list.get(0).setExpand(true);
                            monitorGroups.clear();
                        }
                        // Appends only when the pull-refresh list accepts the page, so the adapter
                        // data follows the list's own paging state.
                        if (mPrlvList.onLoadSuccessed(list)) {
                            monitorGroups.addAll(baseResponse.getData().getResultList());
                        }

                        monitorAdapter.notifyDataSetChanged();
                    }
                }, new ThrowableAction(this));
    }
}
