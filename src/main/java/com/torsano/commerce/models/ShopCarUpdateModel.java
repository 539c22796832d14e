/*
 * BaseModel carrying one cart line update: a cart id and a sku quantity, both ints that default to
 * 0 until set.
 */
package com.torsano.commerce.models;

import com.torsano.cbase.http.BaseModel;

public class ShopCarUpdateModel extends BaseModel {
    private int cartId;
    private int skuQuantity;

    public int getCartId() {
        return cartId;
    }

    public void setCartId(int cartId) {
        this.cartId = cartId;
    }

    public int getSkuQuantity() {
        return skuQuantity;
    }

    public void setSkuQuantity(int skuQuantity) {
        this.skuQuantity = skuQuantity;
    }

}
