/*
 * Device list contract: the presenter supplies device serial numbers and refreshes their states,
 * and the view hears item clicks and state updates.
 */
package com.xm.activity.main.devlist.contract;

import android.view.View;

import java.util.List;

public interface XMDeviceListContract {
    interface IXMDeviceListView {
        void onDevItemClick(View view, String devSn, int position);

        void onUpdateDevStateResult();
    }

    interface IXMDeviceListPresenter {
        List<String> getDevList();

        void updateDevState();
    }
}
