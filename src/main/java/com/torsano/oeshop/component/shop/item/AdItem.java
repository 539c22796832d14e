package com.torsano.oeshop.component.shop.item;

/**
 * 商品分类页顶部的广告: 每条广告一张图片, 与生活页的广告条目显示和点击相同
 */
public class AdItem extends LifeItem {
}
