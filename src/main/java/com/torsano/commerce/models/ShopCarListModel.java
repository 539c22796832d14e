/*
 * One merchant's group in a cart: merchant id, group name, a group check flag, a valid flag and a
 * list of ProductModel entries. ProductModel holds one line's ids, name, image, price, quantities,
 * status, specification and SKU properties, plus its own check flag and eidtNum. Setters exist
 * only for values that change in memory: the check flags, valid, quantity, skuQuantity and
 * eidtNum.
 */
package com.torsano.commerce.models;

import java.io.Serializable;
import java.util.List;

/**
 * 购物车里一个商户的商品
 */
public class ShopCarListModel implements Serializable {
    private String merchantId;
    private String groupName;
    /**
     * The group flag is separate from each product's check flag; nothing here derives one from the
     * other.
     */
    private boolean check;
    private boolean valid;
    private List<ProductModel> cartList;

    public static class ProductModel implements Serializable {
        /**
         * cartId is an int while productId is a String.
         */
        private int cartId;
        private String productId;
        private String productName;
        private String image;
        /**
         * Price and both quantities are ints that default to 0.
         */
        private int price;
        private int quantity;
        /**
         * quantity and skuQuantity are separate fields with separate setters; this class keeps no
         * relation between them.
         */
        private int skuQuantity;
        private String productStatus;
        private String specification;
        private List<SkuProperty> skuPropertyList;
        private boolean check;
        /**
         * Defaults to 0 and changes only through setEidtNum.
         */
        private int eidtNum;

        public int getCartId() {
            return cartId;
        }

        public String getProductId() {
            return productId;
        }

        public String getProductName() {
            return productName;
        }

        public String getImage() {
            return image;
        }

        public int getPrice() {
            return price;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public int getSkuQuantity() {
            return skuQuantity;
        }

        public void setSkuQuantity(int skuQuantity) {
            this.skuQuantity = skuQuantity;
        }

        public String getProductStatus() {
            return productStatus;
        }

        public String getSpecification() {
            return specification;
        }

        public List<SkuProperty> getSkuPropertyList() {
            return skuPropertyList;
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
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getGroupName() {
        return groupName;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public boolean isValid() {
        return valid;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    /**
     * Returns the stored list itself, so adding or removing entries changes this group.
     */
    public List<ProductModel> getCartList() {
        return cartList;
    }
}
