/*
 * Serializable cart model: a list of ProductModel entries plus one check flag for the cart as a
 * whole, with each entry carrying its own check flag, counts and ids. The class only stores values
 * and keeps no link between the cart-level check and the per-item checks, so code that wants them
 * to agree must set both itself.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;
import java.util.List;

public class ShopCarListModel implements Serializable {
    /**
     * Returned by reference, so edits to the list or its entries made through getCartList show up
     * in this model.
     */
    private List<ShopCarListModel.ProductModel> cartList;
    private boolean check;

    public List<ShopCarListModel.ProductModel> getCartList() {
        return cartList;
    }

    public void setCartList(List<ShopCarListModel.ProductModel> cartList) {
        this.cartList = cartList;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public static class ProductModel implements Serializable {
        private int quantity;
        private int cartId;
        private boolean check;
        /**
         * eidtNum is a separate int from quantity; no method here copies one into the other.
         */
        private int eidtNum;
        private int skuQuantity;
        private String productId;

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public int getCartId() {
            return cartId;
        }

        public void setCartId(int cartId) {
            this.cartId = cartId;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public int getEidtNum() {
            return eidtNum;
        }

        public void setEidtNum(int eidtNum) {
            this.eidtNum = eidtNum;
        }

        public int getSkuQuantity() {
            return skuQuantity;
        }

        public void setSkuQuantity(int skuQuantity) {
            this.skuQuantity = skuQuantity;
        }

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }
    }
}
