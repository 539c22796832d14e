// Stand-in for the Feibee infrared SDK (not served; its code library lives in the vendor's cloud): an appliance brand.
package com.fbee.ir.bean;

public class IrBrand {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
