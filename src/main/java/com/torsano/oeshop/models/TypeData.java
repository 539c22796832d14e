/*
 * Groups a section title with its list of product type entries and an int that chooses how the
 * query sorts them. It only stores and returns these values.
 */
package com.torsano.oeshop.models;

import java.util.List;

public class TypeData {

    private String title;
    private List<ProductType.ProductTypeInfo> infoList;
    private int type;   //type:查询类型‘0,全部；1，按销量；2，按照价格’

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<ProductType.ProductTypeInfo> getInfoList() {
        return infoList;
    }

    public void setInfoList(List<ProductType.ProductTypeInfo> infoList) {
        this.infoList = infoList;
    }


    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
