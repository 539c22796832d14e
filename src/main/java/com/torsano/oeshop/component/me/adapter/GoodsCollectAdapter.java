/*
 * Fills the collected-goods rows for BaseCollectAdapter. The constructor passes context, items and
 * handler on unchanged, and the two overrides supply the row layout and write each
 * CollectionBean's object name into a row.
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
 * 我的收藏 商品列表.
 */
public class GoodsCollectAdapter extends BaseCollectAdapter {

    public GoodsCollectAdapter(Context context, List<CollectionBean> items, Handler handler) {
        super(context, items, handler);
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_collect;
    }

    @Override
    protected void bindItem(View view, CollectionBean item) {
        ((TextView) view.findViewById(R.id.goodsName)).setText(item.getObjectName());
    }
}
