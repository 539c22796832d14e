/*
 * Implements the component. At construction it wires a provider for each network and service
 * dependency and a members injector for each page, and every inject call then runs the injector
 * for that page type. The Builder collects the three modules and fills in defaults for any not
 * given. The private constructor hands the Builder to initialize, which reads the modules once,
 * and the builder is not kept afterwards. All state lives in fields assigned during initialize,
 * and none is reassigned later.
 */
package com.torsano.commerce.component;

import android.app.Application;

import com.google.gson.Gson;
import com.torsano.cbase.di.AppModule;
import com.torsano.cbase.di.ApplicationProvider;
import com.torsano.cnetwork.injection.ConverterFactoryProvider;
import com.torsano.cnetwork.injection.GsonProvider;
import com.torsano.cnetwork.injection.NetworkModule;
import com.torsano.cnetwork.injection.OkHttpClientProvider;
import com.torsano.cnetwork.converter.GsonConverterFactory2;
import com.torsano.commerce.activities.CommentListActivity;
import com.torsano.commerce.activities.CommentListActivity_MembersInjector;
import com.torsano.commerce.activities.CouponDetailActivity;
import com.torsano.commerce.activities.CouponDetailActivity_MembersInjector;
import com.torsano.commerce.activities.CouponListActivity;
import com.torsano.commerce.activities.CouponListActivity_MembersInjector;
import com.torsano.commerce.activities.CouponShopDetailActivity;
import com.torsano.commerce.activities.CouponShopDetailActivity_MembersInjector;
import com.torsano.commerce.activities.HiplayActivity;
import com.torsano.commerce.activities.HiplayActivity_MembersInjector;
import com.torsano.commerce.activities.LivingHomeActivity;
import com.torsano.commerce.activities.LivingHomeActivity_MembersInjector;
import com.torsano.commerce.activities.NewProductDetailActivity;
import com.torsano.commerce.activities.NewProductDetailActivity_MembersInjector;
import com.torsano.commerce.activities.ProductDetailActivity;
import com.torsano.commerce.activities.ProductDetailActivity_MembersInjector;
import com.torsano.commerce.activities.ProductListActivity;
import com.torsano.commerce.activities.ProductListActivity_MembersInjector;
import com.torsano.commerce.activities.RedListActivity;
import com.torsano.commerce.activities.RedListActivity_MembersInjector;
import com.torsano.commerce.activities.SearchProductActivity;
import com.torsano.commerce.activities.SearchProductActivity_MembersInjector;
import com.torsano.commerce.activities.SearchRedListActivity;
import com.torsano.commerce.activities.SearchRedListActivity_MembersInjector;
import com.torsano.commerce.activities.ShopCarActivity;
import com.torsano.commerce.activities.ShopCarActivity_MembersInjector;
import com.torsano.commerce.activities.ShopDetailActivity;
import com.torsano.commerce.activities.ShopDetailActivity_MembersInjector;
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
import com.torsano.commerce.fragment.ShopComentFragment;
import com.torsano.commerce.fragment.ShopComentFragment_MembersInjector;
import com.torsano.commerce.fragment.ShopDetailFragment;
import com.torsano.commerce.fragment.ShopDetailFragment_MembersInjector;
import com.torsano.commerce.fragment.ShopProductFragment;
import com.torsano.commerce.fragment.ShopProductFragment_MembersInjector;
import com.squareup.okhttp.OkHttpClient;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * 为新加的页面需要注入的属性设值
 */
public final class DaggerCommerceComponent implements CommerceComponent {
    /**
     * Set true in the static block, so the builder check in the constructor never throws.
     */
    private static final boolean $assertionsDisabled;
    /**
     * Assigned only in initialize and read by the members injectors, which receive the provider
     * objects rather than resolved values.
     */
    private Provider<Application> applicationProvider;
    private Provider<CartService> cartServiceProvider;
    private Provider<CheckoutService> checkoutServiceProvider;
    private Provider<AccountService> accountServiceProvider;
    private Provider<OrderService> orderServiceProvider;
    private Provider<GsonConverterFactory2> gsonConverterFactoryProvider;
    private Provider<Gson> gsonProvider;
    private Provider<NewProductPresenter> newProductPresenterProvider;
    private Provider<OkHttpClient> okHttpClientProvider;
    private Provider<SearchApi> searchApiProvider;
    private Provider<ProductApi> productApiProvider;
    private Provider<AdApi> adApiProvider;
    private Provider<CollectApi> collectApiProvider;
    private Provider<CommentPresenter> commentPresenterProvider;
    /**
     * One injector per page type listed in CommerceComponent, each used by exactly one inject
     * override.
     */
    private MembersInjector<NewProductDetailActivity> newProductDetailActivityMembersInjector;
    private MembersInjector<CouponDetailActivity> couponDetailActivityMembersInjector;
    private MembersInjector<CouponShopDetailActivity> couponShopDetailActivityMembersInjector;
    private MembersInjector<CouponListActivity> couponListActivityMembersInjector;
    private MembersInjector<RedListActivity> redListActivityMembersInjector;
    private MembersInjector<HiplayActivity> hiplayActivityMembersInjector;
    private MembersInjector<LivingHomeActivity> livingHomeActivityMembersInjector;
    private MembersInjector<SearchRedListActivity> searchRedListActivityMembersInjector;
    private MembersInjector<ProductListActivity> productListActivityMembersInjector;
    private MembersInjector<ShopDetailActivity> shopDetailActivityMembersInjector;
    private MembersInjector<ShopCarActivity> shopCarActivityMembersInjector;
    private MembersInjector<ProductDetailActivity> productDetailActivityMembersInjector;
    private MembersInjector<CommentListActivity> commentListActivityMembersInjector;
    private MembersInjector<SearchProductActivity> searchProductActivityMembersInjector;
    private MembersInjector<ShopComentFragment> shopComentFragmentMembersInjector;
    private MembersInjector<ShopDetailFragment> shopDetailFragmentMembersInjector;
    /**
     * Declared among the injectors but wired like the other service providers; it must be assigned
     * before shopProductFragmentMembersInjector is created.
     */
    private Provider<PaymentService> paymentServiceProvider;
    private MembersInjector<ShopProductFragment> shopProductFragmentMembersInjector;

    static {
        $assertionsDisabled = true;
    }

    /**
     * Private so instances come only from Builder.build. Initialize dereferences the builder's
     * fields, so a null builder would fail there with NullPointerException.
     */
    private DaggerCommerceComponent(Builder builder) {
        if (!$assertionsDisabled && builder == null) {
            throw new AssertionError();
        }
        // All wiring happens here, once; the component has no later setup step.
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each create call receives whatever value its provider fields hold at that moment, so order
     * matters. A provider must be assigned before any injector or provider that takes it, or null
     * is passed in its place.
     */
    private void initialize(Builder builder) {
        // Only these four network-side providers are passed through DoubleCheck.provider. The commerce providers
        // below are not, so each of their get() calls goes back to the CommerceModule method,
        // which reuses its cached instance when one is found.
        this.applicationProvider = DoubleCheck.provider(ApplicationProvider.create(builder.appModule));
        // Depends on applicationProvider from the line before. DoubleCheck makes one client per
        // component, so every service factory below gets the same client.
        this.okHttpClientProvider = DoubleCheck.provider(OkHttpClientProvider.create(builder.networkModule, this.applicationProvider));
        // Gson provider, memoized like the client; in this component only the converter factory on
        // the next line consumes it.
        this.gsonProvider = DoubleCheck.provider(GsonProvider.create(builder.networkModule));
        // Wraps the Gson from gsonProvider, which therefore has to be set first.
        this.gsonConverterFactoryProvider = DoubleCheck.provider(ConverterFactoryProvider.create(builder.networkModule, this.gsonProvider));
        // Cart API provider, needed by the four injectors right below it and later by
        // RedListActivity and SearchRedListActivity.
        this.cartServiceProvider = CartServiceFactory.create(builder.commerceModule, this.okHttpClientProvider, this.gsonConverterFactoryProvider);
        this.newProductDetailActivityMembersInjector = NewProductDetailActivity_MembersInjector.create(this.cartServiceProvider);
        this.couponDetailActivityMembersInjector = CouponDetailActivity_MembersInjector.create(this.cartServiceProvider);
        this.couponShopDetailActivityMembersInjector = CouponShopDetailActivity_MembersInjector.create(this.cartServiceProvider);
        this.couponListActivityMembersInjector = CouponListActivity_MembersInjector.create(this.cartServiceProvider);
        // Account goes only to RedListActivity, while checkout also goes to SearchProductActivity.
        this.accountServiceProvider = AccountServiceFactory.create(builder.commerceModule, this.okHttpClientProvider, this.gsonConverterFactoryProvider);
        this.checkoutServiceProvider = CheckoutServiceFactory.create(builder.commerceModule, this.okHttpClientProvider, this.gsonConverterFactoryProvider);
        // The field's type, Provider<AdApi>, fixes what this factory yields. Here and on the lines
        // for newProductPresenterProvider, productApiProvider and collectApiProvider, the factory
        // class name does not match the interface, so go by the field when tracing a dependency.
        this.adApiProvider = ProductServiceFactory.create(builder.commerceModule, this.okHttpClientProvider, this.gsonConverterFactoryProvider);
        // RedListActivity takes four services, passed as cart, account, checkout and ad in that
        // argument order.
        this.redListActivityMembersInjector = RedListActivity_MembersInjector.create(this.cartServiceProvider, this.accountServiceProvider, this.checkoutServiceProvider, this.adApiProvider);
        this.newProductPresenterProvider = ShippingServiceFactory.create(builder.commerceModule, this.okHttpClientProvider, this.gsonConverterFactoryProvider);
        // HiplayActivity gets the new-product API and the ad API; the ad provider set earlier is
        // reused rather than rebuilt.
        this.hiplayActivityMembersInjector = HiplayActivity_MembersInjector.create(this.newProductPresenterProvider, this.adApiProvider);
        this.livingHomeActivityMembersInjector = LivingHomeActivity_MembersInjector.create(this.adApiProvider);
        this.searchRedListActivityMembersInjector = SearchRedListActivity_MembersInjector.create(this.cartServiceProvider);
        this.productApiProvider = ReviewServiceFactory.create(builder.commerceModule, this.okHttpClientProvider, this.gsonConverterFactoryProvider);
        // The search provider, built through SearchApiFactory, serves ShopDetailActivity,
        // ProductListActivity and SearchProductActivity.
        this.searchApiProvider = SearchApiFactory.create(builder.commerceModule, this.okHttpClientProvider, this.gsonConverterFactoryProvider);
        this.orderServiceProvider = OrderServiceFactory.create(builder.commerceModule, this.okHttpClientProvider, this.gsonConverterFactoryProvider);
        // Needs the three providers assigned just above it plus adApiProvider.
        this.productListActivityMembersInjector = ProductListActivity_MembersInjector.create(this.adApiProvider, this.productApiProvider, this.searchApiProvider, this.orderServiceProvider);
        this.collectApiProvider = SearchServiceFactory.create(builder.commerceModule, this.okHttpClientProvider, this.gsonConverterFactoryProvider);
        // One comment provider feeds ShopDetailActivity, CommentListActivity, ShopComentFragment
        // and ShopProductFragment.
        this.commentPresenterProvider = CommentPresenterFactory.create(builder.commerceModule, this.okHttpClientProvider, this.gsonConverterFactoryProvider);
        this.shopDetailActivityMembersInjector = ShopDetailActivity_MembersInjector.create(this.searchApiProvider, this.collectApiProvider, this.commentPresenterProvider);
        // ShopCarActivity receives only the product API, not the cart API.
        this.shopCarActivityMembersInjector = ShopCarActivity_MembersInjector.create(this.productApiProvider);
        this.productDetailActivityMembersInjector = ProductDetailActivity_MembersInjector.create(this.collectApiProvider, this.productApiProvider);
        this.commentListActivityMembersInjector = CommentListActivity_MembersInjector.create(this.commentPresenterProvider);
        this.searchProductActivityMembersInjector = SearchProductActivity_MembersInjector.create(this.searchApiProvider, this.checkoutServiceProvider);
        this.shopComentFragmentMembersInjector = ShopComentFragment_MembersInjector.create(this.commentPresenterProvider);
        this.shopDetailFragmentMembersInjector = ShopDetailFragment_MembersInjector.create(this.productApiProvider);
        // Payment API provider; nothing earlier uses it, which is why it can sit this late.
        this.paymentServiceProvider = PaymentServiceFactory.create(builder.commerceModule, this.okHttpClientProvider, this.gsonConverterFactoryProvider);
        // This fragment takes the most providers of any fragment: payment, product, collect and
        // comment. For that reason paymentServiceProvider on the previous line must stay above it.
        this.shopProductFragmentMembersInjector = ShopProductFragment_MembersInjector.create(this.paymentServiceProvider, this.productApiProvider, this.collectApiProvider, this.commentPresenterProvider);
    }

    /**
     * Each inject override forwards to the injector of the same page type. Which services land in
     * the page is set by the providers given to that injector's create call in initialize.
     */
    @Override
    public void inject(ProductDetailActivity activity) {
        this.productDetailActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(SearchProductActivity activity) {
        this.searchProductActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(ShopDetailActivity activity) {
        this.shopDetailActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(ShopCarActivity activity) {
        this.shopCarActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(CouponShopDetailActivity activity) {
        this.couponShopDetailActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(CouponListActivity activity) {
        this.couponListActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(ShopDetailFragment fragment) {
        // Fragment injection works the same way as activity injection; callers pass the fragment
        // instance itself.
        this.shopDetailFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(ShopComentFragment fragment) {
        this.shopComentFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(ShopProductFragment fragment) {
        this.shopProductFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(CommentListActivity commentListActivity) {
        this.commentListActivityMembersInjector.injectMembers(commentListActivity);
    }

    @Override
    public void inject(HiplayActivity hiplayActivity) {
        this.hiplayActivityMembersInjector.injectMembers(hiplayActivity);
    }

    @Override
    public void inject(LivingHomeActivity livingHomeActivity) {
        this.livingHomeActivityMembersInjector.injectMembers(livingHomeActivity);
    }

    @Override
    public void inject(CouponDetailActivity couponDetailActivity) {
        this.couponDetailActivityMembersInjector.injectMembers(couponDetailActivity);
    }

    @Override
    public void inject(NewProductDetailActivity newProductDetailActivity) {
        this.newProductDetailActivityMembersInjector.injectMembers(newProductDetailActivity);
    }

    @Override
    public void inject(SearchRedListActivity searchRedListActivity) {
        this.searchRedListActivityMembersInjector.injectMembers(searchRedListActivity);
    }

    @Override
    public void inject(RedListActivity redListActivity) {
        this.redListActivityMembersInjector.injectMembers(redListActivity);
    }

    @Override
    public void inject(ProductListActivity productListActivity) {
        this.productListActivityMembersInjector.injectMembers(productListActivity);
    }

    /**
     * Collects the three modules. Each setter returns the builder for chaining and rejects null
     * through checkNotNull, which throws NullPointerException.
     */
    public static final class Builder {
        private AppModule appModule;
        private CommerceModule commerceModule;
        private NetworkModule networkModule;

        /**
         * Private so builders come only from DaggerCommerceComponent.builder().
         */
        private Builder() {
        }

        /**
         * Any module left unset is replaced by a new default instance, so builder().build() with
         * no setters works. AppComponent sets the app and network modules from the application and
         * adds a fresh CommerceModule.
         */
        public CommerceComponent build() {
            if (this.appModule == null) {
                this.appModule = new AppModule();
            }
            if (this.networkModule == null) {
                this.networkModule = new NetworkModule();
            }
            if (this.commerceModule == null) {
                this.commerceModule = new CommerceModule();
            }
            // Each build call makes a new component, and with it a new set of injectors and
            // memoized network objects.
            return new DaggerCommerceComponent(this);
        }

        public Builder appModule(AppModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        public Builder networkModule(NetworkModule networkModule) {
            this.networkModule = Preconditions.checkNotNull(networkModule);
            return this;
        }

        public Builder commerceModule(CommerceModule commerceModule) {
            this.commerceModule = Preconditions.checkNotNull(commerceModule);
            return this;
        }
    }
}
