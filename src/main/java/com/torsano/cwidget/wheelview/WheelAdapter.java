package com.torsano.cwidget.wheelview;

/**
 * 滚轮适配器接口设计,根据需求适配
 */
public interface WheelAdapter {
    /**
     * 获取 选项文字列长度
     * Gets items count
     * @return the count of wheel items
     */
    public int getItemsCount();
    
    /**
     * 通过指定索引,获取item文字
     * Gets a wheel item by index.
     * @param index the item index
     * @return the wheel item text
     */
    public String getItem(int index);
    
    /**
     * 获取 item适配最大长度
     * Gets maximum item length.
     * @return the maximum length of item texts
     */
    public int getMaximumLength();

}
