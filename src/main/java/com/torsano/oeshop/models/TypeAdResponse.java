/*
 * Serializable category block with a name, an int id, a list of ProductType.ProductTypeInfo items
 * and a list of ModuleAd adverts. It also serves as a FilterDialog.FilterGroup.
 */
package com.torsano.oeshop.models;

import com.torsano.commerce.dialog.FilterDialog;
import com.torsano.router.model.bean.ModuleAd;
import java.io.Serializable;
import java.util.List;

public class TypeAdResponse implements Serializable, FilterDialog.FilterGroup {
    private List<ProductType.ProductTypeInfo> appSpuList;
    private String categoryName;
    private int categoryId;
    private List<ModuleAd> advertList;

    public List<ProductType.ProductTypeInfo> getAppSpuList() {
        return appSpuList;
    }

    public void setAppSpuList(List<ProductType.ProductTypeInfo> appSpuList) {
        this.appSpuList = appSpuList;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public List<ModuleAd> getAdvertList() {
        return advertList;
    }

    public void setAdvertList(List<ModuleAd> advertList) {
        this.advertList = advertList;
    }

    /**
     * getName, getSubName and getMemberList present the category as a group. The name is
     * categoryName, the sub-name is always null, and the members are the same list object as
     * appSpuList, so a change made through one is seen through the other.
     */
    public String getName() {
        return categoryName;
    }

    public String getSubName() {
        return null;
    }

    public List<ProductType.ProductTypeInfo> getMemberList() {
        return appSpuList;
    }
}
