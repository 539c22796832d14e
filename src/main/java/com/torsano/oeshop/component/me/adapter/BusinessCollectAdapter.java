/*
 * Business collection list that reuses the base adapter's edit mode and Handler messages,
 * supplying only the business row layout and putting each item's object name in the businessName
 * text view.
 */
package com.torsano.oeshop.component.me.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.torsano.oeshop.R;
import com.torsano.oeshop.models.CollectionBean;

import java.util.List;

/**
 * 我的收藏 商家列表.
 */
public class BusinessCollectAdapter extends BaseCollectAdapter {

    public BusinessCollectAdapter(Context context, List<CollectionBean> items, Handler handler) {
        super(context, items, handler);
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_collect_business;
    }

    @Override
    protected void bindItem(View view, CollectionBean item) {
        ((TextView) view.findViewById(R.id.businessName)).setText(item.getObjectName());
    }
}
