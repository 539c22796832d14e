/*
 * Exposes the cart operations the cart page needs. Each method forwards straight to one inherited
 * method and adds no state, so results and edge cases are those of the superclass. The listener
 * method is the only one that adapts a callback.
 */
package com.torsano.oeshop.component.shop.adapter;

import android.app.Activity;

import com.torsano.commerce.models.ShopCarListModel;

import java.util.List;

/**
 * 购物车列表: 即商城模块的购物车适配器, 以购物车页面用的名称提供同样的操作;
 * 勾选或数量变化后以 onItemCheck(-1, 是否全选) 通知页面刷新全选框和合计
 */
public class ShopCarAdapter extends com.torsano.commerce.adapter.ShopCarAdapter {

    public interface OnItemCheckListener {
        void onItemCheck(int groupPosition, boolean selected);
    }

    public ShopCarAdapter(Activity activity) {
        super(activity);
    }

    public void setOnItemCheckListener(final OnItemCheckListener listener) {
        setCartChangeListener(new OnCartChangeListener() {
            @Override
            public void onCartChange(int totalPrice, boolean isAllChecked) {
                // The cart total passed in is dropped. A null listener fails only here, with a
                // NullPointerException, the first time a cart change is reported.
                listener.onItemCheck(-1, isAllChecked);
            }
        });
    }

    public List<ShopCarListModel> getData() {
        return getShopCarList();
    }

    public List<ShopCarListModel.ProductModel> getCheckedProducts() {
        return getSelectedProducts();
    }

    public boolean isCheckable(ShopCarListModel.ProductModel productModel) {
        return isProductAvailable(productModel);
    }

    public void setAllChecked(boolean checked) {
        checkAll(checked);
    }

    public boolean hasCheckableItems() {
        return hasAvailableProducts();
    }

    /**
     * Forwards to getTotalCount. Whether that counts product lines or quantities is decided there.
     */
    public int getCheckedCount() {
        return getTotalCount();
    }

    public void removeCarts(String cartIds) {
        removeCartItems(cartIds);
    }
}
