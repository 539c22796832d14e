/*
 * Shows a fixed list of shops passed in by the caller, with no paging or requests. onCreate sets
 * up the PullRefreshRecyclerView and an ItemManager holding one ShopItem. It gives that item the
 * lat and lng extras and the serialized ShopList, then flushes once.
 */
package com.torsano.commerce.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.torsano.cbase.ui.ActionBarActivity;
import com.torsano.cbase.ui.pullrefresh.PullRefreshRecyclerView;
import com.torsano.commerce.R;
import com.torsano.commerce.adapter.DelegatingRecyclerAdapter;
import com.torsano.commerce.items.ShopItem;
import com.torsano.commerce.models.ShopModel;
import com.torsano.cwidget.core.ItemManager;

import java.util.List;

/**
 * 红包适用的店铺列表: 显示 extra "ShopList" 里的店铺, 点击进入店铺详情
 */
public class RedShopListActivity extends ActionBarActivity {
    @BindView(R.id.rv_show_list)
    PullRefreshRecyclerView mPrrvDetail;
    @BindView(R.id.rl_content)
    RelativeLayout mRlContent;

    private ItemManager listHelper = new ItemManager(this);

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBarStyle(BarStyle.DEFAULT);
        setTitle2("\u9002\u7528\u5e97\u94fa");
        // The rl_content layout is hidden, as in CouponListActivity, which uses the same layout.
        mRlContent.setVisibility(View.GONE);
        mPrrvDetail.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        // No pull-refresh listener is set, so the list never asks for pages.
        mPrrvDetail.setAdapter(new DelegatingRecyclerAdapter(listHelper));
        listHelper.attach(mPrrvDetail.getRecyclerView());
        ShopItem shopItem = new ShopItem(true);
        // ShopItem receives the caller's coordinates before its data is set.
        shopItem.setLatLng(getIntent().getStringExtra("lat"), getIntent().getStringExtra("lng"));
        listHelper.addItem(shopItem);
        // Unchecked cast: the ShopList extra must hold a Serializable List of ShopModel. The list
        // is null when the extra is absent.
        listHelper.updateItem(shopItem, (List<ShopModel>) getIntent().getSerializableExtra("ShopList"));
        listHelper.flushChanges();
    }

    @Override
    protected int resetFontScale() {
        return R.layout.activity_search_red_list;
    }
}
