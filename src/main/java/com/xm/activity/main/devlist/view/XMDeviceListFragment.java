/*
 * Fragment that lists the devices. It builds the RecyclerView and DevListAdapter, loads the
 * presenter's serial list, and shows a loading dialog while the presenter refreshes device state.
 * When the refresh completes, onUpdateDevStateResult hides the dialog and redraws every row from
 * the updated cache. Tapping a row records that serial on the presenter and opens the monitor
 * screen.
 */
package com.xm.activity.main.devlist.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.xm.activity.base.XMBaseFragment;
import com.xm.activity.device.monitor.view.XMMonitorActivity;
import com.xm.activity.main.devlist.adapter.DevListAdapter;
import com.xm.activity.main.devlist.contract.XMDeviceListContract;
import com.xm.activity.main.devlist.presenter.DevListPresenter;

import demo.xm.com.libxmfunsdk.R;

public class XMDeviceListFragment extends XMBaseFragment<DevListPresenter> implements XMDeviceListContract.IXMDeviceListView {

    private DevListAdapter   adapter;
    private RecyclerView     recyclerView;

    private void findViews() {
        recyclerView = rootLayout.findViewById(R.id.rv_dev_list);
    }

    private void initList(){
        adapter = new DevListAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.setData(presenter.getDevList());
        // The dialog opened here stays up until onUpdateDevStateResult hides it.
        showLoadingDlg();
        //更新设备状态
        presenter.updateDevState();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // findViews and initList both read rootLayout, so it must be inflated before they run.
        rootLayout = inflater.inflate(R.layout.funsdk_xm_fragment_dev_list, null);
        findViews();
        initList();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public DevListPresenter getPresenter() {
        return new DevListPresenter(this);
    }

    @Override
    public void onDevItemClick(View view, String devSn, int position) {
        // The serial is stored on the presenter before turnToActivity, so it is already set when
        // the monitor screen opens.
        presenter.setDevId(devSn);
        turnToActivity(XMMonitorActivity.class);
    }

    @Override
    public void onUpdateDevStateResult() {
        hideLoadingDlg();
        adapter.notifyDataSetChanged();
    }
}
