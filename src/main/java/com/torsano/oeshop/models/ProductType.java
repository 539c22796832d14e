package com.torsano.oeshop.models;

import java.io.Serializable;

public class ProductType implements Serializable {

    public static class ProductTypeInfo implements Serializable {
        private String spuName;
        private String spuId;
        private String image;

        public String getSpuName() {
            return spuName;
        }

        public void setSpuName(String spuName) {
            this.spuName = spuName;
        }

        public String getSpuId() {
            return spuId;
        }

        public void setSpuId(String spuId) {
            this.spuId = spuId;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }
}
