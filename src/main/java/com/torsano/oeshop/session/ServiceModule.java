/*
 * Builds Retrofit service proxies for the app's HTTP APIs, with one provider method per interface.
 * Most providers follow the same steps. They ask getReferenceInstance for an object stored under
 * the interface's Class. Only when that gives null do they build a Retrofit from an AppConfig base
 * URL plus a path segment, the caller's converter, an RxJava call adapter and the caller's
 * OkHttpClient, then create the proxy and store it with weakReferenceInstance under the same
 * Class. A few providers build their own client or converter, provideConfigService stores nothing
 * and builds anew on each call, and the last three methods delegate to other providers and return
 * those providers' stored instances.
 */
package com.torsano.oeshop.session;

import com.torsano.cbase.http.BaseModule;
import com.torsano.cnetwork.converter.GsonConverterFactory2;
import com.torsano.config.AppConfig;
import com.torsano.oeshop.api.ActivityApi;
import com.torsano.oeshop.api.AdvertService;
import com.torsano.oeshop.api.ApiService;
import com.torsano.oeshop.api.ApprovalApi;
import com.torsano.oeshop.api.AreaApi;
import com.torsano.oeshop.api.AroundCouponApi;
import com.torsano.oeshop.api.BankcardApi;
import com.torsano.oeshop.api.BaseApi;
import com.torsano.oeshop.api.BindApi;
import com.torsano.oeshop.api.ButlerService;
import com.torsano.oeshop.api.CardPaymentService;
import com.torsano.oeshop.api.CarService;
import com.torsano.oeshop.api.ClientCacheUser;
import com.torsano.oeshop.api.CommentService;
import com.torsano.oeshop.api.CommonService;
import com.torsano.oeshop.api.CommunityApi;
import com.torsano.oeshop.api.ConfigService;
import com.torsano.oeshop.api.ControlService;
import com.torsano.oeshop.api.CouponReceiveApi;
import com.torsano.oeshop.api.CouponService;
import com.torsano.oeshop.api.CommentApi;
import com.torsano.oeshop.api.CrowdApi;
import com.torsano.oeshop.api.DataService;
import com.torsano.oeshop.api.DeviceBindApi;
import com.torsano.oeshop.api.DeviceDetailApi;
import com.torsano.oeshop.api.DeviceTokenApi;
import com.torsano.oeshop.api.DoorLevelApi;
import com.torsano.oeshop.api.DoorService;
import com.torsano.oeshop.api.DoorSystemService;
import com.torsano.oeshop.api.DoorVoiceApi;
import com.torsano.oeshop.api.ApiService2;
import com.torsano.oeshop.api.ElevatorApi;
import com.torsano.oeshop.api.ElevatorUsageApi;
import com.torsano.oeshop.api.FaceApi;
import com.torsano.oeshop.api.FaceApi2;
import com.torsano.oeshop.api.FeedbackApi;
import com.torsano.oeshop.api.GoodsApi;
import com.torsano.oeshop.api.GoodsBannerApi;
import com.torsano.oeshop.api.HealthApi;
import com.torsano.oeshop.api.HeadlineApi;
import com.torsano.oeshop.api.HomeAdApi;
import com.torsano.oeshop.api.HomeGuideApi;
import com.torsano.oeshop.api.CleverService;
import com.torsano.oeshop.api.IpApi;
import com.torsano.oeshop.api.LawPropagandaApi;
import com.torsano.oeshop.api.LetterBoxApi;
import com.torsano.oeshop.api.MaintenanceRecordApi;
import com.torsano.oeshop.api.MainApi;
import com.torsano.oeshop.api.MerchantApi;
import com.torsano.oeshop.api.MessageApi;
import com.torsano.oeshop.api.MonitorService;
import com.torsano.oeshop.api.NoticeApi;
import com.torsano.oeshop.api.OrderApi;
import com.torsano.oeshop.api.OrderListApi;
import com.torsano.oeshop.api.ParkLockApi;
import com.torsano.oeshop.api.PhoneVerifyApi;
import com.torsano.oeshop.api.PneumoniaApi;
import com.torsano.oeshop.api.ProblemFeedbackApi;
import com.torsano.oeshop.api.ProductApi;
import com.torsano.oeshop.api.RedPackApi;
import com.torsano.oeshop.api.RentHouseApi;
import com.torsano.oeshop.api.RoomApi;
import com.torsano.oeshop.api.SceneAutomationApi;
import com.torsano.oeshop.api.ServiceApi;
import com.torsano.oeshop.api.ShareApi;
import com.torsano.oeshop.api.CollectApi;
import com.torsano.oeshop.api.IdentityApi;
import com.torsano.oeshop.api.SearchApi;
import com.torsano.oeshop.api.ShopApi;
import com.torsano.oeshop.api.ShopService;
import com.torsano.oeshop.api.StatusApi;
import com.torsano.oeshop.api.StrobeApi;
import com.torsano.oeshop.api.TalkbackApi;
import com.torsano.oeshop.api.UploadTokenApi;
import com.torsano.oeshop.api.VerifyCodeApi;
import com.torsano.oeshop.api.VersionApi;
import com.torsano.oeshop.api.VisitorApi;
import com.torsano.oeshop.api.VisitorCarApi;
import com.torsano.oeshop.api.WalletApi;
import com.torsano.oeshop.reactnative.model.NativeAoitService;
import com.torsano.oeshop.reactnative.model.NativeService;
import com.torsano.oeshop.reactnative.net.NativeComponent;
import com.torsano.oeshop.reactnative.net.RequestInterceptor;
import com.squareup.okhttp.ConnectionPool;
import com.squareup.okhttp.OkHttpClient;

import java.util.concurrent.TimeUnit;

import retrofit.GsonConverterFactory;
import retrofit.Retrofit;
import retrofit.RxJavaCallAdapterFactory;

/**
 * Inherits getReferenceInstance and weakReferenceInstance from BaseModule. Every caching provider
 * here keys its entry by the interface Class it returns, and no two providers share a key. Two
 * providers with identical base URLs therefore still build and hold separate proxies.
 */
public class ServiceModule extends BaseModule {

    /**
     * The base URL is the getSwitchApiAppUrl() host plus "/wygl/". provideApprovalApi builds
     * against exactly the same base but stores under ApprovalApi.class, so the two interfaces
     * never share a Retrofit or a proxy.
     */
    public CommunityApi provideCommunityApi(OkHttpClient okHttpClient,GsonConverterFactory2 converterFactory){
        // A null here means nothing is stored for CommunityApi.class, or the stored object is no
        // longer available. That is the only case that triggers the build below; any non-null
        // result is returned as is.
        CommunityApi communityApi=getReferenceInstance(CommunityApi.class);
        if (communityApi ==null){
            // The converter passed in parses request and response bodies. The RxJava call adapter
            // lets the interface's methods return RxJava types. The client passed in carries the
            // connection settings and interceptors shared by every caller that supplies it.
            Retrofit retrofit=new Retrofit.Builder()
                    .baseUrl(AppConfig.getSwitchApiAppUrl()+ "/wygl/")
                    .addConverterFactory(converterFactory)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(okHttpClient).build();
            // retrofit.create returns a dynamic proxy that implements CommunityApi. After this
            // method returns, the Retrofit built above is reachable only through that proxy.
            communityApi = retrofit.create(CommunityApi.class);
            // Storing under the same Class that the lookup above uses is what makes the next call
            // skip the build. If the key differed, every call would construct a new Retrofit.
            weakReferenceInstance(communityApi,CommunityApi.class);
        }
        // On the stored path the okHttpClient and converterFactory arguments are ignored. A caller
        // passing a different client or converter still gets the proxy built with the first call's
        // arguments until the stored entry is gone.
        return communityApi;
    }

    /**
     * 房屋认证
     */
    public CleverService provideHouseApplyService(OkHttpClient okHttpClient,GsonConverterFactory2 converterFactory){
        // The base path goes one level deeper than CommunityApi's "/wygl/". Endpoint paths in
        // CleverService resolve under "intelligenthouseapply/".
        CleverService houseApplyService=getReferenceInstance(CleverService.class);
        // The same look-up, build and store steps as provideCommunityApi, keyed by
        // CleverService.class. The base shares the getSwitchApiAppUrl() host and the "/wygl/"
        // segment with CommunityApi but goes one segment deeper.
        if (houseApplyService ==null){
            Retrofit retrofit=new Retrofit.Builder()
                    .baseUrl(AppConfig.getSwitchApiAppUrl()+ "/wygl/intelligenthouseapply/")
                    .addConverterFactory(converterFactory)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(okHttpClient).build();
            houseApplyService = retrofit.create(CleverService.class);
            weakReferenceInstance(houseApplyService,CleverService.class);
        }
        return houseApplyService;
    }

    /**
     * The API base from getApiBaseUrl() with "/activity/" appended. provideActivityApi uses the
     * same host with "/hiplayActivity/", a different segment and a different key.
     */
    public RedPackApi provideRedPackApi(OkHttpClient okHttpClient,GsonConverterFactory2 converterFactory){
        RedPackApi redPackApi=getReferenceInstance(RedPackApi.class);
        if (redPackApi ==null){
            Retrofit retrofit=new Retrofit.Builder()
                    .baseUrl(AppConfig.getApiBaseUrl()+ "/activity/")
                    .addConverterFactory(converterFactory)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(okHttpClient).build();
            redPackApi = retrofit.create(RedPackApi.class);
            weakReferenceInstance(redPackApi,RedPackApi.class);
        }
        return redPackApi;
    }

    /**
     * The host comes from getFaceBaseUrl() with only "/" appended. provideFaceServiceApi builds
     * FaceApi2 against this exact base, but each interface keeps its own stored proxy.
     */
    public FaceApi provideFaceApi(OkHttpClient okHttpClient,GsonConverterFactory2 converterFactory){
        FaceApi faceApi=getReferenceInstance(FaceApi.class);
        if (faceApi ==null){
            Retrofit retrofit=new Retrofit.Builder()
                    .baseUrl(AppConfig.getFaceBaseUrl()+ "/")
                    .addConverterFactory(converterFactory)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(okHttpClient).build();
            faceApi = retrofit.create(FaceApi.class);
            weakReferenceInstance(faceApi,FaceApi.class);
        }
        return faceApi;
    }

    /**
     * Only "/" is appended, so VersionApi's endpoint paths carry their whole route below the API
     * base. CrowdApi, ShopApi, CommentApi, AdvertService, ShopService, SearchApi, CollectApi,
     * IdentityApi and PneumoniaApi use this same bare base, each stored separately.
     */
    public VersionApi provideVersionApi(OkHttpClient okHttpClient,GsonConverterFactory2 converterFactory){
        VersionApi versionApi=getReferenceInstance(VersionApi.class);
        if (versionApi ==null){
            Retrofit retrofit=new Retrofit.Builder()
                    .baseUrl(AppConfig.getApiBaseUrl()+ "/")
                    .addConverterFactory(converterFactory)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(okHttpClient).build();
            versionApi = retrofit.create(VersionApi.class);
            weakReferenceInstance(versionApi,VersionApi.class);
        }
        return versionApi;
    }

    /**
     * Bank card calls use the getSwitchApiAppUrl() host under "/wyfw/". That segment differs from
     * the "/wygl/" used by the community, approval and house apply APIs on the same host.
     */
    public BankcardApi provideBankcardApi(OkHttpClient okHttpClient,GsonConverterFactory2 converterFactory){
        BankcardApi bankcardApi=getReferenceInstance(BankcardApi.class);
        if (bankcardApi ==null){
            Retrofit retrofit=new Retrofit.Builder()
                    .baseUrl(AppConfig.getSwitchApiAppUrl()+ "/wyfw/")
                    .addConverterFactory(converterFactory)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(okHttpClient).build();
            bankcardApi = retrofit.create(BankcardApi.class);
            weakReferenceInstance(bankcardApi,BankcardApi.class);
        }
        return bankcardApi;
    }

    /**
     * main接口
     */
    public MainApi provideMainApi(OkHttpClient okHttpClient,GsonConverterFactory2 converterFactory){
        // "/main/" is a path segment on the getApiBaseUrl() host. It is unrelated to
        // AppConfig.getMainBaseUrl(), which only provideControlService uses.
        MainApi mainApi=getReferenceInstance(MainApi.class);
        if (mainApi ==null){
            Retrofit retrofit=new Retrofit.Builder()
                    .baseUrl(AppConfig.getApiBaseUrl()+ "/main/")
                    .addConverterFactory(converterFactory)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(okHttpClient).build();
            mainApi = retrofit.create(MainApi.class);
            weakReferenceInstance(mainApi,MainApi.class);
        }
        return mainApi;
    }

    /**
     * 意见反馈
     */
    public FeedbackApi provideFeedbackApi(OkHttpClient okHttpClient,GsonConverterFactory2 converterFactory){
        // Feedback goes under "/feedback/" on the API base. provideProblemFeedbackApi targets the
        // same host under "/advisory/" with its own stored proxy.
        FeedbackApi feedbackApi=getReferenceInstance(FeedbackApi.class);
        if (feedbackApi ==null){
            Retrofit retrofit=new Retrofit.Builder()
                    .baseUrl(AppConfig.getApiBaseUrl()+ "/feedback/")
                    .addConverterFactory(converterFactory)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(okHttpClient).build();
            feedbackApi = retrofit.create(FeedbackApi.class);
            weakReferenceInstance(feedbackApi,FeedbackApi.class);
        }
        return feedbackApi;
    }

   /**
    * Package-private, like many providers here, so code outside com.torsano.oeshop.session cannot
    * call it unless a subclass or wrapper exposes it. provideGoodsApi uses the identical base
    * "/product/" but keys by GoodsApi.class, so the two interfaces never return the same object.
    */
   ProductApi provideProductApi(OkHttpClient okHttpClient, GsonConverterFactory2 converterFactory){
       // Keyed by ProductApi.class. A stored GoodsApi proxy is never found here, even though both
       // point at the same base URL.
       ProductApi productApi=getReferenceInstance(ProductApi.class);
       if (productApi ==null){
           Retrofit retrofit=new Retrofit.Builder()
                   .baseUrl(AppConfig.getApiBaseUrl()+ "/product/")
                   .addConverterFactory(converterFactory)
                   .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                   .client(okHttpClient).build();
           productApi = retrofit.create(ProductApi.class);
           weakReferenceInstance(productApi,ProductApi.class);
       }
       return productApi;
   }

    /**
     * HomeAdApi lives under "/advert/" on the API base, while AdvertService uses the bare base.
     * provideAdApi at the end of the class delegates here, so both entry points return the same
     * stored HomeAdApi.
     */
    HomeAdApi provideHomeAdApi(OkHttpClient okHttpClient, GsonConverterFactory2 converterFactory){
        HomeAdApi homeAdApi=getReferenceInstance(HomeAdApi.class);
        if (homeAdApi ==null){
            Retrofit retrofit=new Retrofit.Builder()
                    .baseUrl(AppConfig.getApiBaseUrl()+ "/advert/")
                    .addConverterFactory(converterFactory)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(okHttpClient).build();
            homeAdApi = retrofit.create(HomeAdApi.class);
            weakReferenceInstance(homeAdApi,HomeAdApi.class);
        }
        return homeAdApi;
    }

    /**
     * The SMS verification interface sits under "/sms/" on the API base. It follows the same
     * build-once-then-reuse flow, keyed by PhoneVerifyApi.class.
     */
    PhoneVerifyApi providePhoneVerifyApi(OkHttpClient okHttpClient, GsonConverterFactory2 converterFactory){
        PhoneVerifyApi phoneVerifyApi=getReferenceInstance(PhoneVerifyApi.class);
        if (phoneVerifyApi ==null){
            Retrofit retrofit=new Retrofit.Builder()
                    .baseUrl(AppConfig.getApiBaseUrl()+ "/sms/")
                    .addConverterFactory(converterFactory)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(okHttpClient).build();
            phoneVerifyApi = retrofit.create(PhoneVerifyApi.class);
            weakReferenceInstance(phoneVerifyApi,PhoneVerifyApi.class);
        }
        return phoneVerifyApi;
    }

    /**
     * Area data is served under "/basedata/" on the API base. The proxy is built once and reused
     * while the PhoneVerifyApi-style stored entry for AreaApi.class remains available.
     */
    AreaApi provideAreaApi(OkHttpClient okHttpClient, GsonConverterFactory2 converterFactory){
        AreaApi areaApi=getReferenceInstance(AreaApi.class);
        if (areaApi ==null){
            Retrofit retrofit=new Retrofit.Builder()
                    .baseUrl(AppConfig.getApiBaseUrl()+ "/basedata/")
                    .addConverterFactory(converterFactory)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(okHttpClient).build();
            areaApi = retrofit.create(AreaApi.class);
            weakReferenceInstance(areaApi,AreaApi.class);
        }
        return areaApi;
    }

    /**
     * On the bare API base. See provideVersionApi for the other interfaces that share this base.
     */
    public CrowdApi provideCrowdApi(OkHttpClient okHttpClient,GsonConverterFactory2 converterFactory){
        CrowdApi crowdApi=getReferenceInstance(CrowdApi.class);
        if (crowdApi ==null){
            Retrofit retrofit=new Retrofit.Builder()
                    .baseUrl(AppConfig.getApiBaseUrl()+ "/")
                    .addConverterFactory(converterFactory)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(okHttpClient).build();
            crowdApi = retrofit.create(CrowdApi.class);
            weakReferenceInstance(crowdApi,CrowdApi.class);
        }
        return crowdApi;
    }

    /**
     * ShopApi and ShopService both use the bare API base but are stored under different keys. Code
     * that needs both gets two proxies over two Retrofit instances.
     */
    public ShopApi provideShopApi(OkHttpClient okHttpClient,GsonConverterFactory2 converterFactory){
        ShopApi shopApi=getReferenceInstance(ShopApi.class);
        if (shopApi ==null){
            Retrofit retrofit=new Retrofit.Builder()
                    .baseUrl(AppConfig.getApiBaseUrl()+ "/")
                    .addConverterFactory(converterFactory)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(okHttpClient).build();
            shopApi = retrofit.create(ShopApi.class);
            weakReferenceInstance(shopApi,ShopApi.class);
        }
        return shopApi;
    }

    /**
     * CommentApi uses the bare API base, whereas CommentService uses "/comment/". Endpoint paths
     * declared in one interface are therefore not interchangeable with the other.
     */
    public CommentApi provideCommentApi(OkHttpClient okHttpClient,GsonConverterFactory2 converterFactory){
        CommentApi commentApi=getReferenceInstance(CommentApi.class);
        if (commentApi ==null){
            Retrofit retrofit=new Retrofit.Builder()
                    .baseUrl(AppConfig.getApiBaseUrl()+ "/")
                    .addConverterFactory(converterFactory)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(okHttpClient).build();
            commentApi = retrofit.create(CommentApi.class);
            weakReferenceInstance(commentApi,CommentApi.class);
        }
        return commentApi;
    }

    /**
     * AdvertService resolves its paths from the bare API base, unlike HomeAdApi, which is rooted
     * at "/advert/".
     */
    public AdvertService provideAdvertService(OkHttpClient okHttpClient,GsonConverterFactory2 converterFactory){
        AdvertService advertService=getReferenceInstance(AdvertService.class);
        if (advertService ==null){
            Retrofit retrofit=new Retrofit.Builder()
                    .baseUrl(AppConfig.getApiBaseUrl()+ "/")
                    .addConverterFactory(converterFactory)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(okHttpClient).build();
            advertService = retrofit.create(AdvertService.class);
            weakReferenceInstance(advertService,AdvertService.class);
        }
        return advertService;
    }

    /**
     * Same base as ShopApi; kept as a separate stored proxy under ShopService.class.
     */
    public ShopService provideShopService(OkHttpClient okHttpClient,GsonConverterFactory2 converterFactory){
        ShopService shopService=getReferenceInstance(ShopService.class);
        if (shopService ==null){
            Retrofit retrofit=new Retrofit.Builder()
                    .baseUrl(AppConfig.getApiBaseUrl()+ "/")
                    .addConverterFactory(converterFactory)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(okHttpClient).build();
            shopService = retrofit.create(ShopService.class);
            weakReferenceInstance(shopService,ShopService.class);
        }
        return shopService;
    }

    /**
     * Search endpoints use the bare API base, so their relative paths must include every segment
     * after the host.
     */
    public SearchApi provideSearchApi(OkHttpClient okHttpClient,GsonConverterFactory2 converterFactory){
        SearchApi searchApi=getReferenceInstance(SearchApi.class);
        if (searchApi ==null){
            Retrofit retrofit=new Retrofit.Builder()
                    .baseUrl(AppConfig.getApiBaseUrl()+ "/")
                    .addConverterFactory(converterFactory)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(okHttpClient).build();
            searchApi = retrofit.create(SearchApi.class);
            weakReferenceInstance(searchApi,SearchApi.class);
        }
        return searchApi;
    }

    /**
     * CollectApi uses the bare API base, while ClientCacheUser is rooted at "/collect/" on the
     * same host.
     */
    public CollectApi provideCollectApi(OkHttpClient okHttpClient,GsonConverterFactory2 converterFactory){
        CollectApi collectApi=getReferenceInstance(CollectApi.class);
        if (collectApi ==null){
            Retrofit retrofit=new Retrofit.Builder()
                    .baseUrl(AppConfig.getApiBaseUrl()+ "/")
                    .addConverterFactory(converterFactory)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(okHttpClient).build();
            collectApi = retrofit.create(CollectApi.class);
            weakReferenceInstance(collectApi,CollectApi.class);
        }
        return collectApi;
    }

    /**
     * Stored under IdentityApi.class with the bare API base, like the other root-level interfaces
     * listed at provideVersionApi.
     */
    public IdentityApi provideIdentityApi(OkHttpClient okHttpClient,GsonConverterFactory2 converterFactory){
        IdentityApi identityApi=getReferenceInstance(IdentityApi.class);
        if (identityApi ==null){
            Retrofit retrofit=new Retrofit.Builder()
                    .baseUrl(AppConfig.getApiBaseUrl()+ "/")
                    .addConverterFactory(converterFactory)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(okHttpClient).build();
            identityApi = retrofit.create(IdentityApi.class);
            weakReferenceInstance(identityApi,IdentityApi.class);
        }
        return identityApi;
    }

    /**
     * Package-private and on the bare API base. It follows the same look-up, build and store steps
     * as the other root-level interfaces.
     */
    PneumoniaApi providePneumoniaApi(OkHttpClient okHttpClient,GsonConverterFactory2 converterFactory){
        PneumoniaApi pneumoniaApi=getReferenceInstance(PneumoniaApi.class);
        if (pneumoniaApi ==null){
            Retrofit retrofit=new Retrofit.Builder()
                    .baseUrl(AppConfig.getApiBaseUrl()+ "/")
                    .addConverterFactory(converterFactory)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(okHttpClient).build();
            pneumoniaApi = retrofit.create(PneumoniaApi.class);
            weakReferenceInstance(pneumoniaApi,PneumoniaApi.class);
        }
        return pneumoniaApi;
    }

    /**
     * The host comes from getAppHostUrl() with "/yihaoApp/" appended. provideParkApi delegates
     * here and returns this same stored CarService. provideStrobeApi uses the same host under
     * "/park/".
     */
    public CarService provideCarService(OkHttpClient okHttpClient,GsonConverterFactory2 converterFactory){
        CarService carService=getReferenceInstance(CarService.class);
        if (carService ==null){
            Retrofit retrofit=new Retrofit.Builder()
                    .baseUrl(AppConfig.getAppHostUrl()+ "/yihaoApp/")
                    .addConverterFactory(converterFactory)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(okHttpClient).build();
            carService = retrofit.create(CarService.class);
            weakReferenceInstance(carService,CarService.class);
        }
        return carService;
    }

    /**
     * Identical base to provideCommunityApi. The two are kept apart only by their storage keys.
     */
    public ApprovalApi provideApprovalApi(OkHttpClient okHttpClient,GsonConverterFactory2 converterFactory){
        ApprovalApi approvalApi=getReferenceInstance(ApprovalApi.class);
        if (approvalApi ==null){
            Retrofit retrofit=new Retrofit.Builder()
                    .baseUrl(AppConfig.getSwitchApiAppUrl() + "/wygl/")
                    .addConverterFactory(converterFactory)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(okHttpClient).build();
            approvalApi = retrofit.create(ApprovalApi.class);
            weakReferenceInstance(approvalApi,ApprovalApi.class);
        }
        return approvalApi;
    }

    /**
     * 巡更
     */
    public MaintenanceRecordApi provideMaintenanceRecordApi(OkHttpClient okHttpClient,GsonConverterFactory2 converterFactory){
        // The host comes from getHostPrefix() and is followed by the three segments
        // "/outapi/patrolcheck/take/". provideHomeGuideApi uses the same prefix with
        // "/outapi/handguide/".
        MaintenanceRecordApi maintenanceRecordApi=getReferenceInstance(MaintenanceRecordApi.class);
        if (maintenanceRecordApi ==null){
            Retrofit retrofit=new Retrofit.Builder()
                    .baseUrl(AppConfig.getHostPrefix()+ "/outapi/patrolcheck/take/")
                    .addConverterFactory(converterFactory)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(okHttpClient).build();
            maintenanceRecordApi = retrofit.create(MaintenanceRecordApi.class);
            weakReferenceInstance(maintenanceRecordApi,MaintenanceRecordApi.class);
        }
        return maintenanceRecordApi;
    }

    /**
     * The root of the getWebUrl() host. CardPaymentService, BindApi and DeviceDetailApi use the
     * same host with deeper paths.
     */
    public CommonService provideCommonService(OkHttpClient okHttpClient,GsonConverterFactory2 converterFactory){
        CommonService commonService=getReferenceInstance(CommonService.class);
        if (commonService ==null){
            Retrofit retrofit=new Retrofit.Builder()
                    .baseUrl(AppConfig.getWebUrl()+ "/")
                    .addConverterFactory(converterFactory)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(okHttpClient).build();
            commonService = retrofit.create(CommonService.class);
            weakReferenceInstance(commonService,CommonService.class);
        }
        return commonService;
    }


    /**
     * "/wygl/cardpayment/" here sits on the getWebUrl() host, not on the getSwitchApiAppUrl() host
     * that provideCommunityApi pairs with "/wygl/". The two "/wygl/" prefixes can therefore point
     * at different servers.
     */
    public CardPaymentService provideCardPaymentService(OkHttpClient okHttpClient,GsonConverterFactory2 converterFactory){
        CardPaymentService cardPaymentService=getReferenceInstance(CardPaymentService.class);
        if (cardPaymentService ==null){
            Retrofit retrofit=new Retrofit.Builder()
                    .baseUrl(AppConfig.getWebUrl()+ "/wygl/cardpayment/")
                    .addConverterFactory(converterFactory)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(okHttpClient).build();
            cardPaymentService = retrofit.create(CardPaymentService.class);
            weakReferenceInstance(cardPaymentService,CardPaymentService.class);
        }
        return cardPaymentService;
    }

    /**
     * Same build-once pattern on the getWebUrl() host, rooted at the three segments
     * "/settop/box/oeasyapp/".
     */
    public BindApi provideBindApi(OkHttpClient okHttpClient,GsonConverterFactory2 converterFactory){

        BindApi bindApi = getReferenceInstance(BindApi.class);
        if (bindApi == null) {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(AppConfig.getWebUrl()+ "/settop/box/oeasyapp/")
                    .addConverterFactory(converterFactory)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(okHttpClient).build();
            bindApi = retrofit.create(BindApi.class);
            weakReferenceInstance(bindApi,BindApi.class);
        }
        return bindApi;
    }

    /**
     * The getWebUrl() host plus "/wygl/deviceInfo/". This is distinct from DeviceBindApi, which
     * uses "/wygl/feibit/" on the getSwitchApiAppUrl() host.
     */
    public DeviceDetailApi provideDeviceDetailApi(OkHttpClient okHttpClient,GsonConverterFactory2 converterFactory){
        DeviceDetailApi deviceDetailApi=getReferenceInstance(DeviceDetailApi.class);
        if (deviceDetailApi ==null){
            Retrofit retrofit=new Retrofit.Builder()
                    .baseUrl(AppConfig.getWebUrl()+ "/wygl/deviceInfo/")
                    .addConverterFactory(converterFactory)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(okHttpClient).build();
            deviceDetailApi = retrofit.create(DeviceDetailApi.class);
            weakReferenceInstance(deviceDetailApi,DeviceDetailApi.class);
        }
        return deviceDetailApi;
    }

    /**
     * Door calls use the getSwitchApiAppUrl() host under "/door/". provideDoorSystemService uses
     * the same host under "/doorsystem/", and provideDoorLevelApi uses a different host built from
     * an app code.
     */
    DoorService provideDoorService(OkHttpClient okHttpClient,GsonConverterFactory2 converterFactory){
        DoorService doorService=getReferenceInstance(DoorService.class);
        if (doorService ==null){
            Retrofit retrofit=new Retrofit.Builder()
                    .baseUrl(AppConfig.getSwitchApiAppUrl() + "/door/")
                    .addConverterFactory(converterFactory)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(okHttpClient).build();
            doorService = retrofit.create(DoorService.class);
            weakReferenceInstance(doorService,DoorService.class);
        }
        return doorService;
    }

    /**
     * Unlike every other provider, nothing is appended to the base. getGatewayUrl() is used
     * exactly as returned, so any trailing slash the endpoint paths need must already be part of
     * that value.
     */
    HealthApi provideHealthApi(OkHttpClient okHttpClient,GsonConverterFactory2 converterFactory){
        HealthApi healthApi=getReferenceInstance(HealthApi.class);
        if (healthApi ==null){
            Retrofit retrofit=new Retrofit.Builder()
                    .baseUrl(AppConfig.getGatewayUrl())
                    .addConverterFactory(converterFactory)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(okHttpClient).build();
            healthApi = retrofit.create(HealthApi.class);
            weakReferenceInstance(healthApi,HealthApi.class);
        }
        return healthApi;
    }


    /**
     * The same getGatewayUrl() value as HealthApi, this time with "/device/" appended.
     * getGatewayUrl() is a different AppConfig method from getApiGatewayUrl(), which MessageApi,
     * UploadTokenApi and GoodsBannerApi use.
     */
    MonitorService provideMonitorService(OkHttpClient okHttpClient,GsonConverterFactory2 converterFactory){
        MonitorService monitorService=getReferenceInstance(MonitorService.class);
        if (monitorService ==null){

            Retrofit retrofit=new Retrofit.Builder()
                    .baseUrl(AppConfig.getGatewayUrl() + "/device/")
                    .addConverterFactory(converterFactory)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(okHttpClient).build();
            monitorService = retrofit.create(MonitorService.class);
            weakReferenceInstance(monitorService,MonitorService.class);
        }
        return monitorService;
    }

    /**
     * 管家接口
     */
    public ButlerService provideButlerService(OkHttpClient okHttpClient,GsonConverterFactory2 converterFactory){
        // The "/butler/" segment on the API base. provideConfigApi delegates here, so it returns
        // this same stored ButlerService.
        ButlerService butlerService=getReferenceInstance(ButlerService.class);
        if (butlerService ==null){
            Retrofit retrofit=new Retrofit.Builder()
                    .baseUrl(AppConfig.getApiBaseUrl()+ "/butler/")
                    .addConverterFactory(converterFactory)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(okHttpClient).build();
            butlerService = retrofit.create(ButlerService.class);
            weakReferenceInstance(butlerService,ButlerService.class);
        }
        return butlerService;
    }

    /**
     * The base joins three parts: getApiGatewayUrl(), the message app code, and "/app/msg/". With
     * an app code of m, the base becomes the gateway value followed by "/m/app/msg/". Changing the
     * code in AppConfig only affects proxies built after the change, because a stored proxy keeps
     * its first base.
     */
    MessageApi provideMessageApi(OkHttpClient okHttpClient, GsonConverterFactory2 converterFactory){
        MessageApi messageApi=getReferenceInstance(MessageApi.class);
        if (messageApi ==null){
            Retrofit retrofit=new Retrofit.Builder()
                    .baseUrl(AppConfig.getApiGatewayUrl() + "/" + AppConfig.getMsgAppCode() + "/app/msg/")
                    .addConverterFactory(converterFactory)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(okHttpClient).build();
            messageApi = retrofit.create(MessageApi.class);
            weakReferenceInstance(messageApi,MessageApi.class);
        }
        return messageApi;
    }

    /**
     * Device token registration goes to the getSwitchApiAppUrl() host under "/push/".
     */
    DeviceTokenApi provideDeviceTokenApi(OkHttpClient okHttpClient, GsonConverterFactory2 converterFactory){
        DeviceTokenApi deviceTokenApi=getReferenceInstance(DeviceTokenApi.class);
        if (deviceTokenApi ==null){
            Retrofit retrofit=new Retrofit.Builder()
                    .baseUrl(AppConfig.getSwitchApiAppUrl() +"/push/")
                    .addConverterFactory(converterFactory)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(okHttpClient).build();
            deviceTokenApi = retrofit.create(DeviceTokenApi.class);
            weakReferenceInstance(deviceTokenApi,DeviceTokenApi.class);
        }
        return deviceTokenApi;
    }

    /**
     * ClientCacheUser is rooted at "/collect/" on the API base. Paths declared in it resolve below
     * that segment, whereas CollectApi's paths resolve from the bare base.
     */
    ClientCacheUser provideClientCacheUser(OkHttpClient okHttpClient, GsonConverterFactory2 converterFactory){
        ClientCacheUser clientCacheUser=getReferenceInstance(ClientCacheUser.class);
        if (clientCacheUser ==null){
            Retrofit retrofit=new Retrofit.Builder()
                    .baseUrl(AppConfig.getApiBaseUrl()+ "/collect/")
                    .addConverterFactory(converterFactory)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(okHttpClient).build();
            clientCacheUser = retrofit.create(ClientCacheUser.class);
            weakReferenceInstance(clientCacheUser,ClientCacheUser.class);
        }
        return clientCacheUser;
    }

    /**
     * Comment endpoints under "/comment/". This is separate from CommentApi, which uses the bare
     * API base.
     */
    CommentService provideCommentService(OkHttpClient okHttpClient, GsonConverterFactory2 converterFactory){
        CommentService commentService=getReferenceInstance(CommentService.class);
        if (commentService ==null){
            Retrofit retrofit=new Retrofit.Builder()
                    .baseUrl(AppConfig.getApiBaseUrl()+ "/comment/")
                    .addConverterFactory(converterFactory)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(okHttpClient).build();
            commentService = retrofit.create(CommentService.class);
            weakReferenceInstance(commentService,CommentService.class);
        }
        return commentService;
    }

    /**
     * The MerchantApi base is the API host with the "/zb/" segment. It follows the standard
     * pattern with MerchantApi.class as the key.
     */
    MerchantApi provideMerchantApi(OkHttpClient okHttpClient,GsonConverterFactory2 converterFactory){
        MerchantApi merchantApi=getReferenceInstance(MerchantApi.class);
        if (merchantApi ==null){
            Retrofit retrofit=new Retrofit.Builder()
                    .baseUrl(AppConfig.getApiBaseUrl()+ "/zb/")
                    .addConverterFactory(converterFactory)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(okHttpClient).build();
            merchantApi = retrofit.create(MerchantApi.class);
            weakReferenceInstance(merchantApi,MerchantApi.class);
        }
        return merchantApi;
    }


    /**
     * Wallet calls use "/payment/" on the API base. ApiService and ApiService2 use "/cashRecords/"
     * and "/drawcash/" on the same host.
     */
    WalletApi provideWalletApi(OkHttpClient okHttpClient,GsonConverterFactory2 converterFactory){
        WalletApi walletApi=getReferenceInstance(WalletApi.class);
        if (walletApi ==null){
            Retrofit retrofit=new Retrofit.Builder()
                    .baseUrl(AppConfig.getApiBaseUrl()+ "/payment/")
                    .addConverterFactory(converterFactory)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(okHttpClient).build();
            walletApi = retrofit.create(WalletApi.class);
            weakReferenceInstance(walletApi,WalletApi.class);
        }
        return walletApi;
    }

    /**
     * The getSwitchApiAppUrl() host plus "/visibletalk/". VerifyCodeApi reaches a path also ending
     * in "visibletalk/" but through getEcommunityApiUrl() and a longer prefix, so the two can
     * point at different servers.
     */
    TalkbackApi provideTalkbackApi(OkHttpClient okHttpClient, GsonConverterFactory2 converterFactory){
        TalkbackApi talkbackApi=getReferenceInstance(TalkbackApi.class);
        if (talkbackApi ==null){
            Retrofit retrofit=new Retrofit.Builder()
                    .baseUrl(AppConfig.getSwitchApiAppUrl()+ "/visibletalk/")
                    .addConverterFactory(converterFactory)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(okHttpClient).build();
            talkbackApi = retrofit.create(TalkbackApi.class);
            weakReferenceInstance(talkbackApi,TalkbackApi.class);
        }
        return talkbackApi;
    }

    /**
     * The local name and key are ApiService, rooted at "/cashRecords/". provideDrawCashApi stores
     * ApiService2 under its own key, so the two never overwrite each other.
     */
    ApiService provideApiService(OkHttpClient okHttpClient,GsonConverterFactory2 converterFactory) {
        ApiService apiService = getReferenceInstance(ApiService.class);
        if (apiService == null) {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(AppConfig.getApiBaseUrl() + "/cashRecords/")
                    .addConverterFactory(converterFactory)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(okHttpClient).build();
            apiService = retrofit.create(ApiService.class);
            weakReferenceInstance(apiService,ApiService.class);
        }
        return apiService;
    }

    /**
     * Coupons under "/coupons/". AroundCouponApi and CouponReceiveApi use "/aroundCoupon/" and
     * "/aroundCouponNew/" on the same host.
     */
    CouponService provideCouponService(OkHttpClient okHttpClient,GsonConverterFactory2 converterFactory) {
        CouponService couponService = getReferenceInstance(CouponService.class);
        if (couponService == null) {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(AppConfig.getApiBaseUrl() + "/coupons/")
                    .addConverterFactory(converterFactory)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(okHttpClient).build();
            couponService = retrofit.create(CouponService.class);
            weakReferenceInstance(couponService,CouponService.class);
        }
        return couponService;
    }

    /**
     * The getApiGatewayUrl() host followed by the fixed path "/yihao01-img-center/outapi/oss/".
     * Unlike MessageApi and GoodsBannerApi, no AppConfig app code goes into this URL.
     */
    UploadTokenApi provideUploadTokenApi(OkHttpClient okHttpClient,GsonConverterFactory2 converterFactory) {
        UploadTokenApi uploadTokenApi = getReferenceInstance(UploadTokenApi.class);
        if (uploadTokenApi == null) {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(AppConfig.getApiGatewayUrl()+ "/yihao01-img-center/outapi/oss/")
                    .addConverterFactory(converterFactory)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(okHttpClient).build();
            uploadTokenApi = retrofit.create(UploadTokenApi.class);
            weakReferenceInstance(uploadTokenApi,UploadTokenApi.class);
        }
        return uploadTokenApi;
    }

    /**
     * No converter factory is taken. Responses go through a fresh GsonConverterFactory, so they
     * are parsed as plain Gson and not through GsonConverterFactory2. String.concat is used instead
     * of "+". It throws NullPointerException if getOutApiUrl() returns null, where "+" would
     * produce the text "null/tools/".
     */
    IpApi provideIpApi(OkHttpClient okHttpClient) {
        // Only a client is taken. The GsonConverterFactory created during the first build stays
        // with the stored proxy, so later calls return a proxy still using that plain Gson
        // converter.
        IpApi ipApi = getReferenceInstance(IpApi.class);
        if (ipApi == null) {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(AppConfig.getOutApiUrl().concat("/tools/"))
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(okHttpClient).build();
            // Stored under IpApi.class like the others. The different converter does not change
            // how the proxy is cached.
            ipApi = retrofit.create(IpApi.class);
            weakReferenceInstance(ipApi,IpApi.class);
        }
        return ipApi;
    }

    /**
     * Like IpApi, no converter is taken, and the first build creates a plain GsonConverterFactory.
     * The base is getWebBaseUrl(), then "/", the base app code, and "/". An app code of b gives
     * the web base followed by "/b/".
     */
    BaseApi provideBaseApi(OkHttpClient okHttpClient) {
        BaseApi baseApi = getReferenceInstance(BaseApi.class);
        if (baseApi == null) {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(AppConfig.getWebBaseUrl() + "/" + AppConfig.getBaseAppCode() +"/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(okHttpClient).build();
            baseApi = retrofit.create(BaseApi.class);
            weakReferenceInstance(baseApi,BaseApi.class);
        }
        return baseApi;
    }

    /**
     * Order calls under "/order/". provideOrderListApi targets "/myorder/" on the same host.
     */
    OrderApi provideOrderApi(OkHttpClient okHttpClient,GsonConverterFactory2 converterFactory) {
        OrderApi orderApi = getReferenceInstance(OrderApi.class);
        if (orderApi == null) {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(AppConfig.getApiBaseUrl()+ "/order/")
                    .addConverterFactory(converterFactory)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(okHttpClient).build();
            orderApi = retrofit.create(OrderApi.class);
            weakReferenceInstance(orderApi,OrderApi.class);
        }
        return orderApi;
    }

    /**
     * The local is named orderApi, but the key and the type are OrderListApi.class. This entry is
     * independent of the one provideOrderApi stores.
     */
    OrderListApi provideOrderListApi(OkHttpClient okHttpClient,GsonConverterFactory2 converterFactory) {
        OrderListApi orderApi = getReferenceInstance(OrderListApi.class);
        if (orderApi == null) {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(AppConfig.getApiBaseUrl()+ "/myorder/")
                    .addConverterFactory(converterFactory)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(okHttpClient).build();
            orderApi = retrofit.create(OrderListApi.class);
            weakReferenceInstance(orderApi,OrderListApi.class);
        }
        return orderApi;
    }

    /**
     * Two segments, "/ump/share/", on the API base. Relative paths in ShareApi resolve below
     * "share/".
     */
    ShareApi provideShareApi(OkHttpClient okHttpClient,GsonConverterFactory2 converterFactory) {
        ShareApi shareApi = getReferenceInstance(ShareApi.class);
        if (shareApi == null) {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(AppConfig.getApiBaseUrl()+ "/ump/share/")
                    .addConverterFactory(converterFactory)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(okHttpClient).build();
            shareApi = retrofit.create(ShareApi.class);
            weakReferenceInstance(shareApi,ShareApi.class);
        }
        return shareApi;
    }

    /**
     * The local is named apiService, but the key is ApiService2.class. It does not share storage
     * with provideApiService.
     */
    ApiService2 provideDrawCashApi(OkHttpClient okHttpClient,GsonConverterFactory2 converterFactory) {
        ApiService2 apiService = getReferenceInstance(ApiService2.class);
        if (apiService == null) {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(AppConfig.getApiBaseUrl() + "/drawcash/")
                    .addConverterFactory(converterFactory)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(okHttpClient).build();
            apiService = retrofit.create(ApiService2.class);
            weakReferenceInstance(apiService,ApiService2.class);
        }
        return apiService;
    }

    /**
     * Lift endpoints are under "/lift/" on the API base. Usage statistics come from a different
     * host, through provideElevatorUsageApi.
     */
    ElevatorApi provideElevatorApi(OkHttpClient okHttpClient,GsonConverterFactory2 converterFactory) {
        ElevatorApi elevatorApi = getReferenceInstance(ElevatorApi.class);
        if (elevatorApi == null) {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(AppConfig.getApiBaseUrl()+ "/lift/")
                    .addConverterFactory(converterFactory)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(okHttpClient).build();
            elevatorApi = retrofit.create(ElevatorApi.class);
            weakReferenceInstance(elevatorApi,ElevatorApi.class);
        }
        return elevatorApi;
    }

    /**
     * The host comes from getCoreBaseUrl(), an AppConfig method no other provider here uses, with
     * "/stat/" appended.
     */
    ElevatorUsageApi provideElevatorUsageApi(OkHttpClient okHttpClient,GsonConverterFactory2 converterFactory) {
        ElevatorUsageApi elevatorUsageApi = getReferenceInstance(ElevatorUsageApi.class);
        if (elevatorUsageApi == null) {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(AppConfig.getCoreBaseUrl() + "/stat/")
                    .addConverterFactory(converterFactory)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(okHttpClient).build();
            elevatorUsageApi = retrofit.create(ElevatorUsageApi.class);
            weakReferenceInstance(elevatorUsageApi,ElevatorUsageApi.class);
        }
        return elevatorUsageApi;
    }

    /**
     * Room data under "/wyuser/" on the getSwitchApiAppUrl() host.
     */
    RoomApi provideRoomApi(OkHttpClient okHttpClient,GsonConverterFactory2 converterFactory) {
        RoomApi roomApi = getReferenceInstance(RoomApi.class);
        if (roomApi == null) {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(AppConfig.getSwitchApiAppUrl() + "/wyuser/")
                    .addConverterFactory(converterFactory)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(okHttpClient).build();
            roomApi = retrofit.create(RoomApi.class);
            weakReferenceInstance(roomApi,RoomApi.class);
        }
        return roomApi;
    }

    /**
     * The getAppHostUrl() host, shared with CarService, with "/park/" instead of "/yihaoApp/".
     */
    StrobeApi provideStrobeApi(OkHttpClient okHttpClient,GsonConverterFactory2 converterFactory) {
        StrobeApi strobeApi = getReferenceInstance(StrobeApi.class);
        if (strobeApi == null) {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(AppConfig.getAppHostUrl()+ "/park/")
                    .addConverterFactory(converterFactory)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(okHttpClient).build();
            strobeApi = retrofit.create(StrobeApi.class);
            weakReferenceInstance(strobeApi,StrobeApi.class);
        }
        return strobeApi;
    }


    /**
     * Built from getDataBaseUrl(), then "/", the data app code, and "/". It follows the same
     * composition as BaseApi and DoorLevelApi, but with the data-specific AppConfig values.
     */
    DataService provideDataService(OkHttpClient okHttpClient,GsonConverterFactory2 converterFactory) {
        DataService dataService = getReferenceInstance(DataService.class);
        if (dataService == null) {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(AppConfig.getDataBaseUrl() + "/" + AppConfig.getDataAppCode() + "/")
                    .addConverterFactory(converterFactory)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(okHttpClient).build();
            dataService = retrofit.create(DataService.class);
            weakReferenceInstance(dataService,DataService.class);
        }
        return dataService;
    }


    /**
     * Coupons near the user under "/aroundCoupon/". CouponReceiveApi uses "/aroundCouponNew/", a
     * separate segment and key.
     */
    AroundCouponApi provideAroundCouponApi(OkHttpClient okHttpClient,GsonConverterFactory2 converterFactory){
        AroundCouponApi aroundCouponApi=getReferenceInstance(AroundCouponApi.class);
        if (aroundCouponApi ==null){
            Retrofit retrofit=new Retrofit.Builder()
                    .baseUrl(AppConfig.getApiBaseUrl()+ "/aroundCoupon/")
                    .addConverterFactory(converterFactory)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(okHttpClient).build();
            aroundCouponApi = retrofit.create(AroundCouponApi.class);
            weakReferenceInstance(aroundCouponApi,AroundCouponApi.class);
        }
        return aroundCouponApi;
    }

    /**
     * "/aroundCouponNew/" on the API base, stored as CouponReceiveApi.class. It never returns the
     * AroundCouponApi proxy.
     */
    CouponReceiveApi provideCouponReceiveApi(OkHttpClient okHttpClient,GsonConverterFactory2 converterFactory){
        CouponReceiveApi couponReceiveApi=getReferenceInstance(CouponReceiveApi.class);
        if (couponReceiveApi ==null){
            Retrofit retrofit=new Retrofit.Builder()
                    .baseUrl(AppConfig.getApiBaseUrl()+ "/aroundCouponNew/")
                    .addConverterFactory(converterFactory)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(okHttpClient).build();
            couponReceiveApi = retrofit.create(CouponReceiveApi.class);
            weakReferenceInstance(couponReceiveApi,CouponReceiveApi.class);
        }
        return couponReceiveApi;
    }

    /**
     * 活动接口
     */
    public ActivityApi provideActivityApi(OkHttpClient okHttpClient, GsonConverterFactory2 converterFactory){
        ActivityApi activityApi=getReferenceInstance(ActivityApi.class);
        if (activityApi == null){
            // Same builder steps as the others. The only difference is that client(...) and
            // build() are written on separate lines.
            Retrofit retrofit=new Retrofit.Builder()
                    .baseUrl(AppConfig.getApiBaseUrl() + "/hiplayActivity/")
                    .addConverterFactory(converterFactory)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(okHttpClient)
                    .build();
            activityApi = retrofit.create(ActivityApi.class);
            weakReferenceInstance(activityApi,ActivityApi.class);
        }
        return activityApi;
    }

    /**
     * Life service calls under "/lifeService/" on the API base.
     */
    ServiceApi provideServiceApi(OkHttpClient okHttpClient, GsonConverterFactory2 converterFactory){
        ServiceApi serviceApi = getReferenceInstance(ServiceApi.class);
        if (serviceApi ==null){
            Retrofit retrofit=new Retrofit.Builder()
                    .baseUrl(AppConfig.getApiBaseUrl()+ "/lifeService/")
                    .addConverterFactory(converterFactory)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(okHttpClient).build();
            serviceApi = retrofit.create(ServiceApi.class);
            weakReferenceInstance(serviceApi,ServiceApi.class);
        }
        return serviceApi;
    }

    /**
     * Headlines under "/headline/" on the API base, stored as HeadlineApi.class.
     */
    HeadlineApi provideHeadlineApi(OkHttpClient okHttpClient, GsonConverterFactory2 converterFactory){
        HeadlineApi headlineApi=getReferenceInstance(HeadlineApi.class);
        if (headlineApi ==null){
            Retrofit retrofit=new Retrofit.Builder()
                    .baseUrl(AppConfig.getApiBaseUrl()+ "/headline/")
                    .addConverterFactory(converterFactory)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(okHttpClient).build();
            headlineApi = retrofit.create(HeadlineApi.class);
            weakReferenceInstance(headlineApi, HeadlineApi.class);
        }
        return headlineApi;
    }

    /**
     * The host comes from getOutApiPrefixUrl() with "/visitor/" appended. VisitorApi also deals
     * with visitors but is rooted under getEcommunityApiUrl() at ".../sentrybox/visitor/".
     */
    VisitorCarApi provideVisitorCarApi(OkHttpClient okHttpClient,GsonConverterFactory2 converterFactory){
        VisitorCarApi visitorCarApi=getReferenceInstance(VisitorCarApi.class);
        if (visitorCarApi ==null){
            Retrofit retrofit=new Retrofit.Builder()
                    .baseUrl(AppConfig.getOutApiPrefixUrl()+ "/visitor/")
                    .addConverterFactory(converterFactory)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(okHttpClient).build();
            visitorCarApi = retrofit.create(VisitorCarApi.class);
            weakReferenceInstance(visitorCarApi, VisitorCarApi.class);
        }
        return visitorCarApi;
    }

    /**
     * The base is getPrefixUrl(), then "/", the door app code, and "/". With a code of d, the base
     * is the prefix followed by "/d/".
     */
    DoorLevelApi provideDoorLevelApi(OkHttpClient okHttpClient, GsonConverterFactory2 converterFactory){
        DoorLevelApi doorLevelApi=getReferenceInstance(DoorLevelApi.class);
        if (doorLevelApi ==null){
            Retrofit retrofit=new Retrofit.Builder()
                    .baseUrl(AppConfig.getPrefixUrl() + "/" + AppConfig.getDoorAppCode()+ "/")
                    .addConverterFactory(converterFactory)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(okHttpClient).build();
            doorLevelApi = retrofit.create(DoorLevelApi.class);
            weakReferenceInstance(doorLevelApi,DoorLevelApi.class);
        }
        return doorLevelApi;
    }

    /**
     * The getSwitchApiAppUrl() host under "/doorsystem/", beside DoorService's "/door/".
     */
    DoorSystemService provideDoorSystemService(OkHttpClient okHttpClient,GsonConverterFactory2 converterFactory){
        DoorSystemService doorSystemService=getReferenceInstance(DoorSystemService.class);
        if (doorSystemService ==null){
            Retrofit retrofit=new Retrofit.Builder()
                    .baseUrl(AppConfig.getSwitchApiAppUrl() + "/doorsystem/")
                    .addConverterFactory(converterFactory)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(okHttpClient).build();
            doorSystemService = retrofit.create(DoorSystemService.class);
            weakReferenceInstance(doorSystemService,DoorSystemService.class);
        }
        return doorSystemService;
    }

    /**
     * Parking lock calls under "/parkinglock/" on the API base.
     */
    ParkLockApi provideParkLockApi(OkHttpClient okHttpClient,GsonConverterFactory2 converterFactory){
        ParkLockApi parkLockApi=getReferenceInstance(ParkLockApi.class);
        if (parkLockApi ==null){
            Retrofit retrofit=new Retrofit.Builder()
                    .baseUrl(AppConfig.getApiBaseUrl()+ "/parkinglock/")
                    .addConverterFactory(converterFactory)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(okHttpClient).build();
            parkLockApi = retrofit.create(ParkLockApi.class);
            weakReferenceInstance(parkLockApi,ParkLockApi.class);
        }
        return parkLockApi;
    }

    /**
     * The converter passed in is a NativeComponent rather than the shared GsonConverterFactory2. The
     * shared OkHttpClient is not used either; this method configures its own client.
     */
    NativeService provideNativeService(NativeComponent converterFactory) {
        // A new OkHttpClient is built on every call, before the stored proxy is looked up. When a
        // stored proxy is found, this client goes unused, and the proxy keeps the client from its
        // first build.
        OkHttpClient okHttpClient = new OkHttpClient();
        // ConnectionPool(0,0) keeps no idle connections and no keep-alive time, so connections are
        // not held for reuse after a call ends.
        okHttpClient.setConnectionPool(new ConnectionPool(0,0));
        // Reads and writes each time out after 5 seconds, and connecting gets 10 seconds. A slow
        // response fails here sooner than it might on the shared client.
        okHttpClient.setReadTimeout(5L, TimeUnit.SECONDS);
        okHttpClient.setWriteTimeout(5L, TimeUnit.SECONDS);
        okHttpClient.setConnectTimeout(10L, TimeUnit.SECONDS);
        // RequestInterceptor is added as an application interceptor, so it sees every request this
        // proxy sends. provideSceneAutomationApi sets the same timeouts without it.
        okHttpClient.interceptors().add(new RequestInterceptor());
        // The lookup happens only after the client setup above, so those steps run even when the
        // stored proxy is returned.
        NativeService nativeService=getReferenceInstance(NativeService.class);
        if (nativeService ==null){
            // The converter is the NativeComponent argument, so bodies are handled by that
            // component rather than GsonConverterFactory2. The base is getServiceAppUrl() plus
            // "/".
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(AppConfig.getServiceAppUrl() +"/")
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .addConverterFactory(converterFactory)
                    .client(okHttpClient)
                    .build();
            nativeService = retrofit.create(NativeService.class);
            // Stored under NativeService.class. A NativeAoitService entry is separate, even though
            // its client settings are identical.
            weakReferenceInstance(nativeService,NativeService.class);
        }
        return nativeService;
    }

    /**
     * Same client settings and interceptor as provideNativeService. The host is
     * AppConfig.getAppUrl() instead of getServiceAppUrl(), and the instance is stored separately
     * under NativeAoitService.
     */
    NativeAoitService provideNativeAoitService(NativeComponent converterFactory) {
        // This client is built the same way as provideNativeService's. A new one is created on
        // every call, and it is only used when nothing is stored yet.
        OkHttpClient okHttpClient = new OkHttpClient();
        okHttpClient.setConnectionPool(new ConnectionPool(0,0));
        okHttpClient.setReadTimeout(5L, TimeUnit.SECONDS);
        okHttpClient.setWriteTimeout(5L, TimeUnit.SECONDS);
        okHttpClient.setConnectTimeout(10L, TimeUnit.SECONDS);
        // The same RequestInterceptor is added, so requests here pass through the same interceptor
        // logic as NativeService.
        okHttpClient.interceptors().add(new RequestInterceptor());
        NativeAoitService nativeAoitService = getReferenceInstance(NativeAoitService.class);
        if (nativeAoitService == null) {
            // getAppUrl() plus "/". SceneAutomationApi uses the same base, but with
            // GsonConverterFactory2 and without the interceptor.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(AppConfig.getAppUrl() +"/")
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .addConverterFactory(converterFactory)
                    .client(okHttpClient)
                    .build();
            nativeAoitService = retrofit.create(NativeAoitService.class);
            weakReferenceInstance(nativeAoitService, NativeAoitService.class);
        }
        return nativeAoitService;
    }

    // Not cached: a new instance is built on every call.
    public ConfigService provideConfigService(OkHttpClient okHttpClient, GsonConverterFactory2 converterFactory){
        // No lookup or storage happens here. Each call builds a new Retrofit and a new proxy, so
        // two calls return different objects, and each uses the client and converter passed in
        // that time. provideConfigApi does not come here; it returns ButlerService.
        ConfigService configService = new Retrofit.Builder()
                .baseUrl(AppConfig.getApiBaseUrl() + "/config/")
                .addConverterFactory(converterFactory)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(okHttpClient)
                .build()
                .create(ConfigService.class);
        return configService;
    }

    /**
     * getMainBaseUrl() plus "/control/". This is the only provider that uses getMainBaseUrl().
     */
    public ControlService provideControlService(OkHttpClient okHttpClient, GsonConverterFactory2 converterFactory){
        ControlService controlService = getReferenceInstance(ControlService.class);
        if (controlService == null) {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(AppConfig.getMainBaseUrl()+ "/control/")
                    .addConverterFactory(converterFactory)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(okHttpClient).build();
            controlService = retrofit.create(ControlService.class);
            weakReferenceInstance(controlService,ControlService.class);
        }
        return controlService;
    }

    /**
     * Mailbox calls under "/mailboxes/" on the getSwitchApiAppUrl() host.
     */
    LetterBoxApi provideLetterBoxApi(OkHttpClient okHttpClient,GsonConverterFactory2 converterFactory){
        LetterBoxApi letterBoxApi=getReferenceInstance(LetterBoxApi.class);
        if (letterBoxApi ==null){
            Retrofit retrofit=new Retrofit.Builder()
                    .baseUrl(AppConfig.getSwitchApiAppUrl()+ "/mailboxes/")
                    .addConverterFactory(converterFactory)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(okHttpClient).build();
            letterBoxApi = retrofit.create(LetterBoxApi.class);
            weakReferenceInstance(letterBoxApi, LetterBoxApi.class);
        }
        return letterBoxApi;
    }

    /**
     * "/advisory/" on the API base, separate from FeedbackApi's "/feedback/".
     */
    ProblemFeedbackApi provideProblemFeedbackApi(OkHttpClient okHttpClient, GsonConverterFactory2 converterFactory) {
        ProblemFeedbackApi problemFeedbackApi = getReferenceInstance(ProblemFeedbackApi.class);
        if (problemFeedbackApi == null) {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(AppConfig.getApiBaseUrl() + "/advisory/")
                    .addConverterFactory(converterFactory)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(okHttpClient)
                    .build();
            problemFeedbackApi = retrofit.create(ProblemFeedbackApi.class);
            weakReferenceInstance(problemFeedbackApi, ProblemFeedbackApi.class);
        }
        return problemFeedbackApi;
    }

    /**
     * The getSwitchApiAppUrl() host plus "/wygl/feibit/", one level below CommunityApi's base and
     * stored separately.
     */
    DeviceBindApi provideDeviceBindApi(OkHttpClient okHttpClient,GsonConverterFactory2 converterFactory){
        DeviceBindApi deviceBindApi=getReferenceInstance(DeviceBindApi.class);
        if (deviceBindApi ==null){
            Retrofit retrofit=new Retrofit.Builder()
                    .baseUrl(AppConfig.getSwitchApiAppUrl()+ "/wygl/feibit/")
                    .addConverterFactory(converterFactory)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(okHttpClient).build();
            deviceBindApi = retrofit.create(DeviceBindApi.class);
            weakReferenceInstance(deviceBindApi, DeviceBindApi.class);
        }
        return deviceBindApi;
    }

    /**
     * The getEcommunityApiUrl() host with a fixed five-segment path ending in "rent/community/".
     * Relative paths in RentHouseApi resolve below that last segment.
     */
    RentHouseApi provideRentHouseApi(OkHttpClient okHttpClient, GsonConverterFactory2 converterFactory){
        RentHouseApi rentHouseApi=getReferenceInstance(RentHouseApi.class);
        if (rentHouseApi ==null){
            Retrofit retrofit=new Retrofit.Builder()
                    .baseUrl(AppConfig.getEcommunityApiUrl() + "/yihao01-ecommunity-api/outapi/app/rent/community/")
                    .addConverterFactory(converterFactory)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(okHttpClient).build();
            rentHouseApi = retrofit.create(RentHouseApi.class);
            weakReferenceInstance(rentHouseApi,RentHouseApi.class);
        }
        return rentHouseApi;
    }

    /**
     * The same host and "/yihao01-ecommunity-api/outapi/" prefix that RentHouseApi, VisitorApi,
     * VerifyCodeApi and StatusApi extend. This interface keeps the shortest form, so its paths
     * must name the rest of the route.
     */
    LawPropagandaApi provideLawPropagandaApi(OkHttpClient okHttpClient,GsonConverterFactory2 converterFactory){
        LawPropagandaApi lawPropagandaApi=getReferenceInstance(LawPropagandaApi.class);
        if (lawPropagandaApi ==null){
            Retrofit retrofit=new Retrofit.Builder()
                    .baseUrl(AppConfig.getEcommunityApiUrl() + "/yihao01-ecommunity-api/outapi/")
                    .addConverterFactory(converterFactory)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(okHttpClient).build();
            lawPropagandaApi = retrofit.create(LawPropagandaApi.class);
            weakReferenceInstance(lawPropagandaApi,LawPropagandaApi.class);
        }
        return lawPropagandaApi;
    }

    /**
     * The ecommunity prefix plus "sentrybox/visitor/". It is stored separately from VisitorCarApi,
     * which uses the getOutApiPrefixUrl() host.
     */
    VisitorApi provideVisitorApi(OkHttpClient okHttpClient,GsonConverterFactory2 converterFactory){
        VisitorApi visitorApi=getReferenceInstance(VisitorApi.class);
        if (visitorApi ==null){
            Retrofit retrofit=new Retrofit.Builder()
                    .baseUrl(AppConfig.getEcommunityApiUrl()+ "/yihao01-ecommunity-api/outapi/sentrybox/visitor/")
                    .addConverterFactory(converterFactory)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(okHttpClient).build();
            visitorApi = retrofit.create(VisitorApi.class);
            weakReferenceInstance(visitorApi,VisitorApi.class);
        }
        return visitorApi;
    }

    /**
     * The base URL is the same as provideFaceApi, but the storage key is FaceApi2.class. A
     * stored FaceApi is never returned here.
     */
    FaceApi2 provideFaceServiceApi(OkHttpClient okHttpClient, GsonConverterFactory2 converterFactory) {
        // The local is named faceApi, but it holds a FaceApi2.
        FaceApi2 faceApi = getReferenceInstance(FaceApi2.class);
        // Keyed by FaceApi2.class, so the first call builds a proxy even when provideFaceApi has
        // already stored one.
        if (faceApi == null) {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(AppConfig.getFaceBaseUrl() + "/")
                    .addConverterFactory(converterFactory)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(okHttpClient).build();
            faceApi = retrofit.create(FaceApi2.class);
            weakReferenceInstance(faceApi,FaceApi2.class);
        }
        return faceApi;
    }

    /**
     * getHostPrefix() plus "/outapi/handguide/", the same host as MaintenanceRecordApi's
     * "/outapi/patrolcheck/take/".
     */
    public HomeGuideApi provideHomeGuideApi(OkHttpClient okHttpClient,GsonConverterFactory2 converterFactory){
        HomeGuideApi homeGuideApi=getReferenceInstance(HomeGuideApi.class);
        if (homeGuideApi ==null){
            Retrofit retrofit=new Retrofit.Builder()
                    .baseUrl(AppConfig.getHostPrefix()+ "/outapi/handguide/")
                    .addConverterFactory(converterFactory)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(okHttpClient).build();
            homeGuideApi = retrofit.create(HomeGuideApi.class);
            weakReferenceInstance(homeGuideApi,HomeGuideApi.class);
        }
        return homeGuideApi;
    }

    /**
     * The same "/product/" base as ProductApi, but keyed by GoodsApi.class, so it holds its own
     * proxy.
     */
    public GoodsApi provideGoodsApi(OkHttpClient okHttpClient, GsonConverterFactory2 converterFactory){
        GoodsApi goodsApi=getReferenceInstance(GoodsApi.class);
        if (goodsApi ==null){
            Retrofit retrofit=new Retrofit.Builder()
                    .baseUrl(AppConfig.getApiBaseUrl()+ "/product/")
                    .addConverterFactory(converterFactory)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(okHttpClient).build();
            goodsApi = retrofit.create(GoodsApi.class);
            weakReferenceInstance(goodsApi,GoodsApi.class);
        }
        return goodsApi;
    }

    /**
     * This client gets the same pool and timeouts as the native services but no
     * RequestInterceptor. Requests through this API skip whatever that interceptor adds. It also
     * takes an GsonConverterFactory2 rather than a NativeComponent.
     */
    public SceneAutomationApi provideSceneAutomationApi(GsonConverterFactory2 converterFactory) {
        // A new client with no pooled connections and 5/5/10 second read, write and connect
        // timeouts is built on every call. As in the native providers, it is discarded when a
        // stored proxy is returned.
        OkHttpClient okHttpClient = new OkHttpClient();
        okHttpClient.setConnectionPool(new ConnectionPool(0,0));
        okHttpClient.setReadTimeout(5L, TimeUnit.SECONDS);
        okHttpClient.setWriteTimeout(5L, TimeUnit.SECONDS);
        okHttpClient.setConnectTimeout(10L, TimeUnit.SECONDS);
        SceneAutomationApi sceneAutomationApi = getReferenceInstance(SceneAutomationApi.class);
        if (sceneAutomationApi == null) {
            // The base is getAppUrl() plus "/", the same as NativeAoitService. Here the
            // GsonConverterFactory2 argument handles bodies.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(AppConfig.getAppUrl() +"/")
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .addConverterFactory(converterFactory)
                    .client(okHttpClient)
                    .build();
            sceneAutomationApi = retrofit.create(SceneAutomationApi.class);
            // Stored under SceneAutomationApi.class. Later calls skip the build and return this
            // proxy with its first client.
            weakReferenceInstance(sceneAutomationApi, SceneAutomationApi.class);
        }
        return sceneAutomationApi;
    }

    public VerifyCodeApi provideVerifyCodeApi(OkHttpClient okHttpClient, GsonConverterFactory2 converterFactory){
        VerifyCodeApi verifyCodeApi=getReferenceInstance(VerifyCodeApi.class);
        if (verifyCodeApi ==null){
            // The ecommunity prefix followed by "switchapi/app/visibletalk/". StatusApi uses the
            // same prefix with "advertise/" as the last segment instead.
            Retrofit retrofit=new Retrofit.Builder()
                    .baseUrl(AppConfig.getEcommunityApiUrl() + "/yihao01-ecommunity-api/outapi/switchapi/app/visibletalk/")
                    .addConverterFactory(converterFactory)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(okHttpClient).build();
            verifyCodeApi = retrofit.create(VerifyCodeApi.class);
            weakReferenceInstance(verifyCodeApi,VerifyCodeApi.class);
        }
        return verifyCodeApi;
    }

    public StatusApi provideStatusApi(OkHttpClient okHttpClient,GsonConverterFactory2 converterFactory){
        StatusApi statusApi=getReferenceInstance(StatusApi.class);
        if (statusApi ==null){
            // ".../switchapi/app/advertise/" on the getEcommunityApiUrl() host. It shares all but
            // the last segment with VerifyCodeApi.
            Retrofit retrofit=new Retrofit.Builder()
                    .baseUrl(AppConfig.getEcommunityApiUrl() + "/yihao01-ecommunity-api/outapi/switchapi/app/advertise/")
                    .addConverterFactory(converterFactory)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(okHttpClient).build();
            statusApi = retrofit.create(StatusApi.class);
            weakReferenceInstance(statusApi,StatusApi.class);
        }
        return statusApi;
    }

    public GoodsBannerApi provideGoodsBannerApi(OkHttpClient okHttpClient,GsonConverterFactory2 converterFactory){
        GoodsBannerApi bannerApi=getReferenceInstance(GoodsBannerApi.class);
        if (bannerApi ==null){
            // getApiGatewayUrl(), then "/", the mall app code, and "/mall/". With a code of k, the
            // base is the gateway followed by "/k/mall/". The code is read only when the proxy is
            // first built.
            Retrofit retrofit=new Retrofit.Builder()
                    .baseUrl(AppConfig.getApiGatewayUrl() + "/" + AppConfig.getMallAppCode() + "/mall/")
                    .addConverterFactory(converterFactory)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(okHttpClient).build();
            bannerApi = retrofit.create(GoodsBannerApi.class);
            weakReferenceInstance(bannerApi,GoodsBannerApi.class);
        }
        return bannerApi;
    }

    DoorVoiceApi provideDoorVoiceApi(OkHttpClient okHttpClient, GsonConverterFactory2 converterFactory) {
        DoorVoiceApi doorVoiceApi = getReferenceInstance(DoorVoiceApi.class);
        if (doorVoiceApi == null) {
            // Door voice calls under "/doorvoice/" on the API base.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(AppConfig.getApiBaseUrl() + "/doorvoice/")
                    .addConverterFactory(converterFactory)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(okHttpClient).build();
            doorVoiceApi = retrofit.create(DoorVoiceApi.class);
            weakReferenceInstance(doorVoiceApi, DoorVoiceApi.class);
        }
        return doorVoiceApi;
    }

    NoticeApi provideNoticeApi(OkHttpClient okHttpClient, GsonConverterFactory2 converterFactory) {
        NoticeApi noticeApi = getReferenceInstance(NoticeApi.class);
        if (noticeApi == null) {
            // Notices under "/notice/" on the API base, stored as NoticeApi.class.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(AppConfig.getApiBaseUrl() + "/notice/")
                    .addConverterFactory(converterFactory)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(okHttpClient).build();
            noticeApi = retrofit.create(NoticeApi.class);
            weakReferenceInstance(noticeApi, NoticeApi.class);
        }
        return noticeApi;
    }

    public CarService provideParkApi(OkHttpClient okHttpClient, GsonConverterFactory2 converterFactory) {
        // Delegates with the same arguments, so it returns the CarService stored by
        // provideCarService, or builds and stores it when none is stored.
        return provideCarService(okHttpClient, converterFactory);
    }

    public HomeAdApi provideAdApi(OkHttpClient okHttpClient, GsonConverterFactory2 converterFactory) {
        // Returns the HomeAdApi from provideHomeAdApi, so both methods share one stored proxy
        // rooted at "/advert/".
        return provideHomeAdApi(okHttpClient, converterFactory);
    }

    public ButlerService provideConfigApi(OkHttpClient okHttpClient, GsonConverterFactory2 converterFactory) {
        // Returns the ButlerService from provideButlerService, rooted at "/butler/". It does not
        // call provideConfigService, and it never returns a ConfigService.
        return provideButlerService(okHttpClient, converterFactory);
    }
}
