/*
 * Builds the Retrofit client interfaces the commerce pages call, with one method per interface.
 * Each method first asks the inherited getReferenceInstance for an instance stored under the
 * interface class. Only when that gives null does it configure a Retrofit with a service-specific
 * base URL, the passed Gson converter factory, the RxJava call adapter and the passed
 * OkHttpClient. It then creates the interface and stores it with weakReferenceInstance. The
 * factory classes call these methods on every get(), so reuse across injections depends on this
 * lookup.
 */
package com.torsano.commerce.component;

import com.torsano.cbase.http.BaseModule;
import com.torsano.cnetwork.converter.GsonConverterFactory2;
import com.torsano.commerce.component.api.AccountService;
import com.torsano.commerce.component.api.AdApi;
import com.torsano.commerce.component.api.CartService;
import com.torsano.commerce.component.api.CheckoutService;
import com.torsano.commerce.component.api.CollectApi;
import com.torsano.commerce.component.api.CommentPresenter;
import com.torsano.commerce.component.api.NewProductPresenter;
import com.torsano.commerce.component.api.OrderService;
import com.torsano.commerce.component.api.PaymentService;
import com.torsano.commerce.component.api.ProductApi;
import com.torsano.commerce.component.api.SearchApi;
import com.torsano.config.AppConfig;
import com.torsano.config.AppConfig;
import com.squareup.okhttp.OkHttpClient;

import retrofit.Retrofit;
import retrofit.RxJavaCallAdapterFactory;

/**
 * 创建商城模块用到的 Retrofit 接口，实例按类型缓存
 */
public class CommerceModule extends BaseModule {

    /**
     * Public, unlike most of the provide methods here, so code outside this package can request
     * the cart API directly; its base URL is the API root plus /aroundCouponNew/.
     */
    public CartService provideCartService(OkHttpClient okClient, GsonConverterFactory2 gsonConverterFactory) {
        CartService post = getReferenceInstance(CartService.class);
        if (post == null) {
            // The trailing slash matters for URL resolution, because relative endpoint paths
            // replace the last segment. With base root/aroundCouponNew/ a path list gives
            // root/aroundCouponNew/list, but without the slash it would give root/list.
            Retrofit retrofit = new Retrofit
                    .Builder()
                    .baseUrl(AppConfig.getApiBaseUrl() + "/aroundCouponNew/")
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(okClient)
                    .build();
            // Retrofit builds the interface implementation from its annotations; only the
            // interface instance is kept here, not the Retrofit object.
            post = retrofit.create(CartService.class);
            // Keyed by the interface class so the lookup at the top can return it on a later call.
            weakReferenceInstance(post, CartService.class);
        }

        return post;
    }

    //广告
    AdApi provideAdApi(OkHttpClient okClient, GsonConverterFactory2 gsonConverterFactory) {
        AdApi post = getReferenceInstance(AdApi.class);
        if (post == null) {
            Retrofit retrofit = new Retrofit
                    .Builder()
                    .baseUrl(AppConfig.getApiBaseUrl() + "/advert/")
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(okClient)
                    .build();
            post = retrofit.create(AdApi.class);
            weakReferenceInstance(post, AdApi.class);
        }

        return post;
    }

    /**
     * Public like provideCartService. The interface it creates is rooted at /hiplayActivity/ and
     * feeds HiplayActivity in the component.
     */
    public NewProductPresenter provideNewProductPresenter(OkHttpClient okClient, GsonConverterFactory2 gsonConverterFactory) {
        NewProductPresenter post = getReferenceInstance(NewProductPresenter.class);
        if (post == null) {
            Retrofit retrofit = new Retrofit
                    .Builder()
                    .baseUrl(AppConfig.getApiBaseUrl() + "/hiplayActivity/")
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(okClient)
                    .build();
            post = retrofit.create(NewProductPresenter.class);
            weakReferenceInstance(post, NewProductPresenter.class);
        }

        return post;
    }

    /**
     * Same build-and-cache steps with a base URL ending in /product/. The instance reaches five
     * pages through one provider.
     */
    ProductApi provideProductApi(OkHttpClient okClient, GsonConverterFactory2 gsonConverterFactory) {
        ProductApi post = getReferenceInstance(ProductApi.class);
        if (post == null) {
            Retrofit retrofit = new Retrofit
                    .Builder()
                    .baseUrl(AppConfig.getApiBaseUrl() + "/product/")
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(okClient)
                    .build();
            post = retrofit.create(ProductApi.class);
            weakReferenceInstance(post, ProductApi.class);
        }

        return post;
    }

    /**
     * Checkout API whose base URL ends in /basedata/; the URL, not the interface name, decides
     * which server paths its calls reach.
     */
    CheckoutService provideCheckoutService(OkHttpClient okClient, GsonConverterFactory2 gsonConverterFactory) {
        CheckoutService post = getReferenceInstance(CheckoutService.class);
        if (post == null) {
            Retrofit retrofit = new Retrofit
                    .Builder()
                    .baseUrl(AppConfig.getApiBaseUrl() + "/basedata/")
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(okClient)
                    .build();
            post = retrofit.create(CheckoutService.class);
            weakReferenceInstance(post, CheckoutService.class);
        }

        return post;
    }

    /**
     * The only method here not built on getApiBaseUrl, because the base is assembled from the
     * server URL and the service path. A server URL S and path P give S/P/merchant/, and if S
     * already ends in a slash the result contains a double slash.
     */
    AccountService provideAccountService(OkHttpClient okClient, GsonConverterFactory2 gsonConverterFactory) {
        AccountService post = getReferenceInstance(AccountService.class);
        if (post == null) {
            String baseUrl = AppConfig.getServerUrl() + "/" + AppConfig.getServicePath() + "/merchant/";
            Retrofit retrofit = new Retrofit
                    .Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(okClient)
                    .build();
            post = retrofit.create(AccountService.class);
            weakReferenceInstance(post, AccountService.class);
        }

        return post;
    }

    /**
     * Order API rooted at /coupons/; the component passes it only to ProductListActivity.
     */
    OrderService provideOrderService(OkHttpClient okClient, GsonConverterFactory2 gsonConverterFactory) {
        OrderService post = getReferenceInstance(OrderService.class);
        if (post == null) {
            Retrofit retrofit = new Retrofit
                    .Builder()
                    .baseUrl(AppConfig.getApiBaseUrl() + "/coupons/")
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(okClient)
                    .build();
            post = retrofit.create(OrderService.class);
            weakReferenceInstance(post, OrderService.class);
        }

        return post;
    }

    /**
     * Search API rooted at /zb/, fetched through SearchApiFactory on each injection of a page that
     * uses it.
     */
    SearchApi provideSearchApi(OkHttpClient okClient, GsonConverterFactory2 gsonConverterFactory) {
        SearchApi post = getReferenceInstance(SearchApi.class);
        if (post == null) {
            Retrofit retrofit = new Retrofit
                    .Builder()
                    .baseUrl(AppConfig.getApiBaseUrl() + "/zb/")
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(okClient)
                    .build();
            post = retrofit.create(SearchApi.class);
            weakReferenceInstance(post, SearchApi.class);
        }

        return post;
    }

    //收藏
    CollectApi provideCollectApi(OkHttpClient okClient, GsonConverterFactory2 gsonConverterFactory) {
        CollectApi post = getReferenceInstance(CollectApi.class);
        if (post == null) {
            Retrofit retrofit = new Retrofit
                    .Builder()
                    .baseUrl(AppConfig.getApiBaseUrl() + "/collect/")
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(okClient)
                    .build();
            post = retrofit.create(CollectApi.class);
            weakReferenceInstance(post, CollectApi.class);
        }

        return post;
    }

    //评论
    CommentPresenter provideCommentPresenter(OkHttpClient okClient, GsonConverterFactory2 gsonConverterFactory) {
        CommentPresenter post = getReferenceInstance(CommentPresenter.class);
        if (post == null) {
            Retrofit retrofit = new Retrofit
                    .Builder()
                    .baseUrl(AppConfig.getApiBaseUrl() + "/comment/")
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(okClient)
                    .build();
            post = retrofit.create(CommentPresenter.class);
            weakReferenceInstance(post, CommentPresenter.class);
        }

        return post;
    }

    /**
     * Public; payment API rooted at /main/, used in the component only by ShopProductFragment.
     */
    public PaymentService providePaymentService(OkHttpClient okClient, GsonConverterFactory2 gsonConverterFactory) {
        PaymentService post = getReferenceInstance(PaymentService.class);
        if (post == null) {
            Retrofit retrofit = new Retrofit
                    .Builder()
                    .baseUrl(AppConfig.getApiBaseUrl() + "/main/")
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(okClient)
                    .build();
            post = retrofit.create(PaymentService.class);
            weakReferenceInstance(post, PaymentService.class);
        }

        return post;
    }
}
