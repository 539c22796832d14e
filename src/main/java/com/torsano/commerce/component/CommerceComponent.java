/*
 * Declares the pages whose fields the component fills, with one inject overload per activity or
 * fragment type. DaggerCommerceComponent implements each overload through a members injector for
 * that type.
 */
package com.torsano.commerce.component;

import com.torsano.commerce.activities.CommentListActivity;
import com.torsano.commerce.activities.CouponDetailActivity;
import com.torsano.commerce.activities.CouponListActivity;
import com.torsano.commerce.activities.CouponShopDetailActivity;
import com.torsano.commerce.activities.HiplayActivity;
import com.torsano.commerce.activities.LivingHomeActivity;
import com.torsano.commerce.activities.NewProductDetailActivity;
import com.torsano.commerce.activities.ProductDetailActivity;
import com.torsano.commerce.activities.ProductListActivity;
import com.torsano.commerce.activities.RedListActivity;
import com.torsano.commerce.activities.SearchProductActivity;
import com.torsano.commerce.activities.SearchRedListActivity;
import com.torsano.commerce.activities.ShopCarActivity;
import com.torsano.commerce.activities.ShopDetailActivity;
import com.torsano.commerce.fragment.ShopComentFragment;
import com.torsano.commerce.fragment.ShopDetailFragment;
import com.torsano.commerce.fragment.ShopProductFragment;

/**
 * 使用Dagger，定了当前Component需要注入数据的页面们等
 */
public interface CommerceComponent {

    /**
     * The overload is picked at compile time by the argument's declared type, so a page must be
     * passed as its own class. Adding a page means adding an overload here and a matching injector
     * in DaggerCommerceComponent.
     */
    void inject(ProductDetailActivity productDetailActivity); //商品详情

    void inject(SearchProductActivity searchProductActivity); //搜索

    void inject(ShopDetailActivity shopDetailActivity); //商铺详情

    void inject(ShopCarActivity shopCarActivity); //购物车

    void inject(CouponShopDetailActivity couponShopDetailActivity);

    void inject(CouponListActivity couponListActivity);

    /**
     * Fragments go through the same component as activities, and their injectors are built
     * alongside the activity ones.
     */
    void inject(ShopDetailFragment shopDetailFragment); //商店-商店

    void inject(ShopComentFragment shopComentFragment); //商店-评论

    void inject(ShopProductFragment shopProductFragment); //商店-商品

    /**
     * Receives only the comment API, from the same provider that ShopComentFragment,
     * ShopProductFragment and ShopDetailActivity use.
     */
    void inject(CommentListActivity commentListActivity);

    void inject(HiplayActivity hiplayActivity);

    void inject(LivingHomeActivity livingHomeActivity);

    void inject(CouponDetailActivity couponDetailActivity); //优惠详情

    void inject(NewProductDetailActivity newProductDetailActivity); //新商品详情

    void inject(SearchRedListActivity searchRedListActivity);

    void inject(RedListActivity redListActivity);

    void inject(ProductListActivity productListActivity);
}
