/*
 * Shows a vertical RecyclerView holding one SpecialServiceItem that is filled with a fixed list of
 * Advert images. onCreate runs the superclass setup and injects dependencies. It then wraps an
 * ItemAdapter in a DelegatingRecyclerAdapter for the list, adds the item, attaches the adverts to
 * it and refreshes.
 */
package com.torsano.oeshop.component.shop.activity;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.torsano.cbase.ui.ActionBarActivity;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.base.BaseRecyclerActivity;
import com.torsano.oeshop.common.widgets.adapter.ItemAdapter;
import com.torsano.oeshop.component.main.adapter.DelegatingRecyclerAdapter;
import com.torsano.oeshop.component.shop.item.SpecialServiceItem;
import com.torsano.oeshop.session.UserSession;
import com.torsano.oeshop.models.Advert;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SpecialServiceActivity extends BaseRecyclerActivity {
    /**
     * Set by the inject(this) call in onCreate, not by the constructor, so it stays null until
     * that call has run.
     */
    @Inject
    UserSession dataSource;
    @BindView(R.id.rv_special_service)
    RecyclerView mRvSpecialService;

    /**
     * Inner adapter that holds the items; onCreate creates it and uses it to add, fill and refresh
     * the single item.
     */
    private ItemAdapter itemManager;
    private SpecialServiceItem serviceItem;
    /**
     * Passed to serviceItem as its data in onCreate.
     */
    private List<Advert>adverts=new ArrayList<>();

    /**
     * Returns the layout resource id for this screen.
     */
    @Override
    protected int resetFontScale() {
        return R.layout.activity_special_service;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection follows super.onCreate, so injected fields such as dataSource are still null
        // while the base class's onCreate runs.
        App.getAppComponent().inject(this);

        setBarStyle(ActionBarActivity.BarStyle.DEFAULT);

        // The RecyclerView gets the wrapper, while initRecyclerView is given the inner
        // ItemAdapter that items are added to.
        itemManager = new ItemAdapter(this);
        DelegatingRecyclerAdapter adapter = new DelegatingRecyclerAdapter(itemManager);
        mRvSpecialService.setAdapter(adapter);
        mRvSpecialService.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false));
        initRecyclerView(mRvSpecialService, itemManager);

        serviceItem = new SpecialServiceItem();
        // The item is added to the list before setItemData attaches the adverts to it, and refresh
        // runs last so the list is redrawn with both the item and its data in place.
        itemManager.addItem(serviceItem);
        adverts.add(new Advert("http://www.3dmgame.com/uploads/allimg/130124/11111111111111111111111111-130124144424.jpg"));
        adverts.add(new Advert("http://www.3dmgame.com/uploads/allimg/130124/1111111111111111111111111111111-130124145R1-50.jpg"));
        adverts.add(new Advert("http://www.3dmgame.com/uploads/allimg/130124/11111111111111111111-130124145Q3.jpg"));
        adverts.add(new Advert("http://www.3dmgame.com/uploads/allimg/130124/11111111111111111111-130124145Q3.jpg"));
        itemManager.setItemData(serviceItem,  adverts);
        itemManager.refresh();
    }
}
