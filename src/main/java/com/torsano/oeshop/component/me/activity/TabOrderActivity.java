/*
 * Order screen that picks one order list fragment from the "orderPos" extra and puts it in the
 * container. Only the value 1 selects AroudOrderFragment; 0, a missing extra or any other number
 * gets ShopOrderFragment. The back view finishes the screen.
 */
package com.torsano.oeshop.component.me.activity;

import android.os.Bundle;
import android.view.View;
import androidx.fragment.app.Fragment;

import com.torsano.oeshop.R;
import com.torsano.oeshop.base.CommunityActivity;
import com.torsano.oeshop.component.me.fragment.AroudOrderFragment;
import com.torsano.oeshop.component.me.fragment.ShopOrderFragment;

/**
 * 我的订单: "orderPos" 0 为商城订单, 1 为周边订单.
 */
public class TabOrderActivity extends CommunityActivity {

    @Override
    protected int resetFontScale() {
        return R.layout.activity_tab_order;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int orderPos = getIntent().getIntExtra("orderPos", 0);
        Fragment fragment = orderPos == 1 ? new AroudOrderFragment() : new ShopOrderFragment();
        // All intent extras go on as fragment arguments, or an empty bundle when there are none,
        // so the fragment always receives non-null arguments.
        fragment.setArguments(getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle());
        // Replace runs on every onCreate, including recreation, so a fragment restored by
        // super.onCreate is swapped for a new one.
        getSupportFragmentManager().beginTransaction().replace(R.id.tab_order_container, fragment).commit();
        findViewById(R.id.tab_order_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
