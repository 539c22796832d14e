/*
 * Serializable news detail that pairs one HealthNews with a list of NewsProduct entries. Either
 * field can be null when the data leaves it out, so check both before use.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;
import java.util.List;

public class HealthNewsDetail implements Serializable {
    private HealthNews news;
    private List<NewsProduct> productList;

    public HealthNews getNews() {
        return news;
    }

    public void setNews(HealthNews news) {
        this.news = news;
    }

    public List<NewsProduct> getProductList() {
        return productList;
    }

    public void setProductList(List<NewsProduct> productList) {
        this.productList = productList;
    }

    /**
     * One product shown with a news item. Its id, productTypeId and price are all Strings, so
     * numeric comparison or arithmetic needs parsing, and null must be handled.
     */
    public static class NewsProduct implements Serializable {
        private String image;
        private String name;
        private String price;
        private String id;
        private String productTypeId;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getProductTypeId() {
            return productTypeId;
        }

        public void setProductTypeId(String productTypeId) {
            this.productTypeId = productTypeId;
        }
    }
}
