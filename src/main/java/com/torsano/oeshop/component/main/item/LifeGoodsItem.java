/*
 * Shows a product list as grid cells: one cell per product, then a trailing cell that either opens
 * the full list or, for short lists, fills a gap invisibly. measureItem sets the cell count, and
 * getItemViewType picks each cell's kind from its position against the product count.
 * createViewHolder inflates and sizes the matching layout, and onBindItem fills it and wires
 * clicks that start product activities. The goods holder records its measured height in rowHeight,
 * which the "more" cell then uses as its minimum height, so a goods holder must be created first
 * for that height to apply.
 */
package com.torsano.oeshop.component.main.item;

import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsano.cbase.common.imageloader.ImageLoader;
import com.torsano.commerce.activities.ProductDetailActivity;
import com.torsano.commerce.activities.ProductListActivity;
import com.torsano.cwidget.core.CellItem;
import com.torsano.cwidget.core.ItemHolder;
import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.R;
import com.torsano.commerce.models.ChildItem;

public class LifeGoodsItem extends CellItem<ChildItem, ItemHolder> {

    /**
     * The three view-type ids are final with constant initialisers, which makes them constant
     * variables usable as case labels in the switch statements below.
     */
    private final int viewTypeGoods = 1;
    private final int viewTypeMore = 2;
    private final int viewTypeEmpty = 3;
    private int rowHeight = 0;

    @Override
    public int getItemViewType(int position) {
        ChildItem data = getData();
        // Positions below the product count are goods. With 5 products, positions 0 to 4 are goods
        // and position 5 is the "more" cell; with 3 products, position 3 is the empty filler.
        if (data.productList.size() > position) {//商品
            return viewTypeGoods;
        } else {//更多
            if (data.productList.size() < 5) {
                return viewTypeEmpty;
            }
            return viewTypeMore;
        }
    }

    @Override
    protected ItemHolder createViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case viewTypeGoods:
                View goodsView = LayoutInflater.from(activity).inflate(R.layout.item_life_home_goods, parent, false);
                GoodsViewHolder viewHolder = new GoodsViewHolder(goodsView);

                //保持图片和容器宽高一致，1:1;
                int screenWidth = CommonUtil.getScreenWidth(activity);
                // The image side scales with screen width at 140/375; on a 1080 px screen, 1080 *
                // 140 / 375 = 403 px after integer division.
                int goodsHeight = screenWidth * 140 / 375;
                ViewGroup.LayoutParams goodsLayoutParams = viewHolder.mIvGoodsPic.getLayoutParams();
                goodsLayoutParams.height = goodsHeight;
                goodsLayoutParams.width = goodsHeight;

                //保存行高
                goodsView.measure(View.MeasureSpec.makeMeasureSpec(goodsHeight, View.MeasureSpec.EXACTLY), rowHeight = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                // Measuring the whole row at the image width, with free height, gives the row
                // height that the "more" cell copies as its minimum height.
                rowHeight = goodsView.getMeasuredHeight();

                return viewHolder;
            case viewTypeMore:
                View moreView = LayoutInflater.from(activity).inflate(R.layout.item_life_goods_more, parent, false);
                // rowHeight is still 0 if no goods holder has been created yet, which leaves this
                // cell with no minimum height.
                moreView.setMinimumHeight(rowHeight);
                return new PlaceholderViewHolder(moreView);
            case viewTypeEmpty:
                //空白补位视图（实际不显示）
                View emptyView = LayoutInflater.from(activity).inflate(R.layout.item_life_goods_more, parent, false);
                PlaceholderViewHolder emptyViewHolder = new PlaceholderViewHolder(emptyView);
                // The filler keeps its place in the grid but is invisible and drops any click
                // listener. onBindItem has no case for it, so it is never filled.
                emptyViewHolder.contentView.setVisibility(View.INVISIBLE);
                emptyViewHolder.contentView.setOnClickListener(null);
                return emptyViewHolder;
        }
        return null;
    }

    @Override
    protected void onBindItem(ItemHolder viewHolder, final ChildItem data, int position) {
        // The view type is recomputed from the position, so the cast below matches the holder that
        // createViewHolder made for that type.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case viewTypeGoods:
                final ChildItem.ProductListEntity productListEntity = data.productList.get(position);
                GoodsViewHolder goodsViewHolder = (GoodsViewHolder) viewHolder;
                goodsViewHolder.mTvActualPrice.setText("¥" + CommonUtil.fenToYuan(productListEntity.priceLow));
                // setFlags replaces every paint flag, so anti-aliasing is set again alongside the
                // strike-through on the market price.
                goodsViewHolder.mTvOriginPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                goodsViewHolder.mTvOriginPrice.setText("¥" + CommonUtil.fenToYuan(productListEntity.marketPrice));
                //加载商品图片
                ImageLoader.loadImage(getActivity(), goodsViewHolder.mIvGoodsPic, productListEntity.image);
                goodsViewHolder.mTvGoodsTitle.setText(productListEntity.productName);
                goodsViewHolder.contentView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //商品详情
                        Intent intent = new Intent(activity, ProductDetailActivity.class);
                        // Concatenating with an empty string passes the product id as a String
                        // extra.
                        intent.putExtra("productId", "" + productListEntity.productId);
                        activity.startActivity(intent);
                    }
                });
                break;
            case viewTypeMore:
                PlaceholderViewHolder viewHolder1 = (PlaceholderViewHolder) viewHolder;
                viewHolder1.contentView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //查看更多商品
                        Intent intent = new Intent(activity, ProductListActivity.class);
                        // The "more" cell opens the product list for this item's spuId.
                        intent.putExtra("spuId", data.spuId);
                        activity.startActivity(intent);
                    }
                });
                break;
        }
    }

    @Override
    protected int measureItem(ChildItem data) {
        // Row count rule: 0 when there are no products. Under 5 products, the count is rounded up
        // to even, so 3 products give 4 cells with one filler. From 5 products on, one "more" cell
        // is added, so 5 products give 6 cells.
        if (data == null || data.productList == null || data.productList.size() == 0) {
            return 0;
        }
        if (data.productList.size() < 5) {
            int size = data.productList.size();
            if (size % 2 != 0) {//list的项如果为奇数，需要补位
                return size + 1;
            }
            return size;
        }
        return data.productList.size() + 1;
    }

    @Override
    public int getSpan(int position) {
        return 1;
    }

    /**
     * Holds only the row view and serves both the "more" cell and the invisible filler.
     */
    public class PlaceholderViewHolder extends ItemHolder {
        public PlaceholderViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Its fields are filled by ButterKnife.bind through LifeGoodsItem$GoodsViewHolder_ViewBinding.
     */
    static class GoodsViewHolder extends ItemHolder {
        @BindView(R.id.iv_goods_pic)
        ImageView mIvGoodsPic;
        @BindView(R.id.tv_goods_title)
        TextView mTvGoodsTitle;
        @BindView(R.id.tv_actual_price)
        TextView mTvActualPrice;
        @BindView(R.id.tv_origin_price)
        TextView mTvOriginPrice;

        GoodsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
