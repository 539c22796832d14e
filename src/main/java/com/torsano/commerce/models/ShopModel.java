/*
 * Holds one nearby shop as a plain record and presents it to two item views through
 * ShopConsolItem.ShopInfo and ShopItem.ShopSummary, while the nested ShopService feeds
 * FilterDialog as a filter entry. Every field is read-only from outside except the collect flag,
 * so marking a shop collected changes the same object those views read.
 */
package com.torsano.commerce.models;

import java.util.List;
import com.torsano.commerce.dialog.FilterDialog;
import com.torsano.commerce.items.ShopConsolItem;
import com.torsano.commerce.items.ShopItem;

/**
 * 周边商铺
 */
public class ShopModel implements ShopConsolItem.ShopInfo, ShopItem.ShopSummary, java.io.Serializable {
    private String shopLogo;
    private String shopPhone;
    private String shopId;
    private String shopName;
    private String shopPic;
    private String addr;
    /**
     * Coordinates are kept as strings, so any distance math must parse lat and lng first.
     */
    private String lat;
    private String lng;
    private int shopDistance;
    private int shopRange;
    private String bussinessTime;
    private String merchantBrief;
    private int isCollect;
    /**
     * Flag kept next to the fullPrice and offPrice strings below; nothing here checks the flag
     * against them, so callers decide when the prices apply.
     */
    private int isFullToOff;
    private String fullPrice;
    private String offPrice;
    private List<ProductDetail> productList;
    private List<ShopService> shopServiceList;

    /**
     * Interface view of the address; it returns the same field as getAddr.
     */
    @Override
    public String getShopAddress() {
        return addr;
    }

    @Override
    public boolean isCollect() {
        // Only the value 1 counts as collected: 0, 2 or -1 all return false, so setIsCollect must
        // be given 1 to mark a shop.
        return isCollect == 1;
    }

    public static class ShopService implements FilterDialog.FilterItem {
        private String serviceId;
        private String serviceName;
        private String logoPic;

        @Override
        public String getName() {
            return serviceName;
        }

        @Override
        public String getSubName() {
            // Services carry no second line of text, so the filter list gets null here and must
            // cope with it.
            return null;
        }

        public String getServiceId() {
            return serviceId;
        }

        public String getServiceName() {
            return serviceName;
        }

        public String getLogoPic() {
            return logoPic;
        }
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public String getShopPhone() {
        return shopPhone;
    }

    public String getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public String getShopPic() {
        return shopPic;
    }

    public String getAddr() {
        return addr;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public int getShopDistance() {
        return shopDistance;
    }

    public int getShopRange() {
        return shopRange;
    }

    public String getBussinessTime() {
        return bussinessTime;
    }

    public String getMerchantBrief() {
        return merchantBrief;
    }

    public int getIsCollect() {
        return isCollect;
    }

    /**
     * This is the model's only write path; the views calling isCollect() see the change on their
     * next read.
     */
    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public int getIsFullToOff() {
        return isFullToOff;
    }

    public String getFullPrice() {
        return fullPrice;
    }

    public String getOffPrice() {
        return offPrice;
    }

    public List<ProductDetail> getProductList() {
        return productList;
    }

    public List<ShopService> getShopServiceList() {
        return shopServiceList;
    }
}
