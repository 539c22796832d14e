/*
 * BaseModel request body for a cart order, holding unitId, xid and the cart rows flattened into
 * one JSON string. setCartList serializes the given CartsInfo list with CommonUtil.toJson at call
 * time. Later edits to that list are not reflected until it is set again.
 */
package com.torsano.commerce.models;

import android.util.Log;

import com.torsano.cbase.http.BaseModel;
import com.torsano.lib.util.CommonUtil;

import java.util.List;

public class ShopCarEntity extends BaseModel {
    /**
     * Only the JSON form of the cart list is kept; no getter returns the list itself.
     */
    String cartListStr;
    String unitId;
    String xid;//下单唯一标识

    public String getXid() {
        return xid;
    }

    public void setXid(String xid) {
        this.xid = xid;
    }

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public void setCartList(List<CartsInfo> cartList) {
        cartListStr = CommonUtil.toJson(cartList);
        // Writes the full JSON to the Android log under the tag TEST on every call.
        Log.i("TEST", "cartListStr = " + cartListStr);
    }

    public String getCartListStr() {
        return cartListStr;
    }

    /**
     * One cart line: a cart id and a quantity, both ints that default to 0 until set.
     */
    public static class CartsInfo {
        int cartId;
        int quantity; //数量
        public int getCartId() {
            return cartId;
        }

        public void setCartId(int cartId) {
            this.cartId = cartId;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }
    }
}
