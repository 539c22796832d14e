/*
 * A screen that lists the device's abilities, each shown with whether it is on or off. onCreate
 * shows the wait dialog and asks the presenter to update. The presenter's result callback hides
 * the dialog and refills the list from the presenter's items.
 */
package com.xm.activity.device.devset.ability.view;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.xm.activity.base.XMBaseActivity;
import com.xm.activity.device.devset.ability.contract.XMPellaNiaContract;

import java.util.ArrayList;
import java.util.List;

import app.account.bean.AbilityItem;
import app.pellania.presenter.PellaNiaPresenter;

/**
 * Lists what the device can do, each ability with whether it is on.
 */
public class XMPellaNiaActivity extends XMBaseActivity<PellaNiaPresenter>
        implements XMPellaNiaContract.IXMPellaNiaView {
    private ArrayAdapter<String> adapter;

    @Override
    public PellaNiaPresenter getPresenter() {
        // The presenter is given this activity as its view, so its results come back through
        // onUpdatePellaNiaResult.
        return new PellaNiaPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView listView = new ListView(this);
        // Starts with an empty list, which is filled when the result arrives.
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        listView.setAdapter(adapter);
        setContentView(listView);
        // The dialog stays up until onUpdatePellaNiaResult hides it.
        showWaitDialog();
        presenter.updatePellaNia();
    }

    @Override
    public void onUpdatePellaNiaResult(boolean isSuccess) {
        // isSuccess is not checked; the list is rebuilt from whatever the presenter holds in
        // either case.
        hideWaitDialog();
        List<String> items = new ArrayList<>();
        for (int i = 0; i < presenter.getAbilityCount(); i++) {
            AbilityItem item = presenter.getAbilityEnable(i);
            // The labels are Chinese: ": 开" for on, ": 关" for off.
            items.add(item.getName() + (item.isEnabled() ? ": 开" : ": 关"));
        }
        // Clears first so that repeated results replace the rows instead of adding to them.
        adapter.clear();
        adapter.addAll(items);
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
