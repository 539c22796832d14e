/*
 * Serializable three-level area tree. This bean holds a name and a list of CityBean, and each
 * CityBean holds a name and a list of area Strings. Either list may be null.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;
import java.util.List;

public class HiplayAreaBean implements Serializable {
    private String name;
    private List<CityBean> city;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CityBean> getCity() {
        return city;
    }

    public void setCity(List<CityBean> city) {
        this.city = city;
    }

    /**
     * Middle level of the tree: one city name with its area names.
     */
    public static class CityBean implements Serializable {
        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<String> getArea() {
            return area;
        }

        public void setArea(List<String> area) {
            this.area = area;
        }
    }
}
