/*
 * Keeps three pieces of selection state: an add flag, a house-selected flag and a selected index.
 * The fields are public and also have accessors.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;

public class PicStatus implements Serializable {
    public boolean isAdd;
    public boolean selectHouse;
    /**
     * Defaults to 0 and has no bound check, so a caller that uses it as a list index must check it
     * against the list size first.
     */
    public int selectIndex;

    public boolean isIsAdd() {
        return isAdd;
    }

    public void setIsAdd(boolean isAdd) {
        this.isAdd = isAdd;
    }

    public boolean isSelectHouse() {
        return selectHouse;
    }

    public void setSelectHouse(boolean selectHouse) {
        this.selectHouse = selectHouse;
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }
}
