/*
 * Return-goods screen with the default action bar. It supplies its layout id through
 * resetFontScale and sets a fixed placeholder background on the R.id.backage image view.
 */
package com.torsano.oeshop.component.me.activity;

import android.os.Bundle;
import android.widget.ImageView;

import com.torsano.cbase.ui.ActionBarActivity;
import com.torsano.oeshop.R;
import com.torsano.oeshop.base.CommunityActivity;

/**
 * 退货流程
 */
public class ReturnGoodsActivity extends CommunityActivity {

    private ImageView backageImageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setBarStyle(ActionBarActivity.BarStyle.DEFAULT);
        initBackageView();
    }

    /**
     * Must run after super.onCreate, because findViewById only finds R.id.backage once the content
     * view exists.
     */
    private void initBackageView() {
        backageImageView = (ImageView) findViewById(R.id.backage);
        backageImageView.setBackgroundResource(R.mipmap.icon_uncontent_bg);
    }

    @Override
    protected int resetFontScale() {
        return R.layout.activity_return_goods;
    }
}
