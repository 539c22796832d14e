/*
 * Supplies SPU entries as FilterDialog.FilterItem values. ProductTypeInfo stores an SPU name, a
 * nullable Integer id and an image. It reports the name as its item name and has no sub-name. The
 * outer ProductType class has no members of its own.
 */
package com.torsano.oeshop.models;

import com.torsano.commerce.dialog.FilterDialog;
import java.io.Serializable;

public class ProductType implements Serializable {

    public static class ProductTypeInfo implements Serializable, FilterDialog.FilterItem {
        private String spuName;
        /**
         * An Integer, not an int, so it can be null; unboxing a null into an int throws
         * NullPointerException.
         */
        private Integer spuId;
        private String image;

        public String getSpuName() {
            return spuName;
        }

        public void setSpuName(String spuName) {
            this.spuName = spuName;
        }

        public Integer getSpuId() {
            return spuId;
        }

        public void setSpuId(Integer spuId) {
            this.spuId = spuId;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getName() {
            return spuName;
        }

        /**
         * Always returns null, so a caller that reads the sub-name must handle null.
         */
        public String getSubName() {
            return null;
        }
    }
}
