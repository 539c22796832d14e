/*
 * Builds, with Dagger, the set of objects that the app's activities, fragments, receivers,
 * services and helpers need: network Api clients, local stores, preferences and session objects.
 * The Builder gathers five modules. It falls back to new AppModule, ServiceModule and
 * NetworkModule instances and requires DaoHelper and UserSession. The private constructor then
 * runs initialize through initialize4 in order, and each step assigns provider and MembersInjector
 * fields that later steps pass on, so a field must be assigned before any line that names it. The
 * Context, Application, both OkHttpClients, Gson, the converter factory, AppPreferences,
 * DatabaseManager and NativeComponent are memoized with DoubleCheck, and the other Api and store
 * providers are passed on unwrapped. Each inject overload forwards its argument to one stored
 * injector, or to Dagger's no-op injector for types that get nothing.
 */
package com.torsano.oeshop.di;

import android.app.Application;
import android.content.Context;
import com.google.gson.Gson;
import com.squareup.okhttp.OkHttpClient;
import com.torsano.cbase.di.AppModule;
import com.torsano.cbase.di.ApplicationProvider;
import com.torsano.cbase.di.ContextProvider;
import com.torsano.cbase.ui.BaseActivity;
import com.torsano.cbase.ui.BaseFragment;
import com.torsano.cnetwork.converter.GsonConverterFactory2;
import com.torsano.cnetwork.injection.ConverterFactoryProvider;
import com.torsano.cnetwork.injection.GsonProvider;
import com.torsano.cnetwork.injection.LongTimeoutOkHttpClientProvider;
import com.torsano.cnetwork.injection.NetworkModule;
import com.torsano.cnetwork.injection.OkHttpClientProvider;
import com.torsano.oeshop.api.ActivityApi;
import com.torsano.oeshop.api.AdvertService;
import com.torsano.oeshop.api.ApiService;
import com.torsano.oeshop.api.ApiService2;
import com.torsano.oeshop.api.ApprovalApi;
import com.torsano.oeshop.api.AreaApi;
import com.torsano.oeshop.api.AroundCouponApi;
import com.torsano.oeshop.api.BankcardApi;
import com.torsano.oeshop.api.BaseApi;
import com.torsano.oeshop.api.BindApi;
import com.torsano.oeshop.api.ButlerService;
import com.torsano.oeshop.api.CarService;
import com.torsano.oeshop.api.CardPaymentService;
import com.torsano.oeshop.api.CleverService;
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
import com.torsano.oeshop.api.DoorVoiceApi;
import com.torsano.oeshop.api.ElevatorApi;
import com.torsano.oeshop.api.ElevatorUsageApi;
import com.torsano.oeshop.api.FaceApi;
import com.torsano.oeshop.api.FaceApi2;
import com.torsano.oeshop.api.FeedbackApi;
import com.torsano.oeshop.api.GoodsApi;
import com.torsano.oeshop.api.GoodsBannerApi;
import com.torsano.oeshop.api.HeadlineApi;
import com.torsano.oeshop.api.HealthApi;
import com.torsano.oeshop.api.HomeAdApi;
import com.torsano.oeshop.api.IpApi;
import com.torsano.oeshop.api.LawPropagandaApi;
import com.torsano.oeshop.api.LetterBoxApi;
import com.torsano.oeshop.api.MainApi;
import com.torsano.oeshop.api.MaintenanceRecordApi;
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
import com.torsano.oeshop.api.StrobeApi;
import com.torsano.oeshop.api.TalkbackApi;
import com.torsano.oeshop.api.UploadTokenApi;
import com.torsano.oeshop.api.VerifyCodeApi;
import com.torsano.oeshop.api.VersionApi;
import com.torsano.oeshop.api.VisitorApi;
import com.torsano.oeshop.api.VisitorCarApi;
import com.torsano.oeshop.api.WalletApi;
import com.torsano.oeshop.common.PayCheckOrderUtils;
import com.torsano.oeshop.common.PayCheckOrderUtils_MembersInjector;
import com.torsano.oeshop.common.tools.AuthRefreshHelper;
import com.torsano.oeshop.common.tools.AuthRefreshHelper_MembersInjector;
import com.torsano.oeshop.common.tools.CarServiceHelper;
import com.torsano.oeshop.common.tools.CarServiceHelper_MembersInjector;
import com.torsano.oeshop.common.tools.DoorUsageHelper;
import com.torsano.oeshop.common.tools.DoorUsageHelper_MembersInjector;
import com.torsano.oeshop.common.tools.DoorVoiceHelper;
import com.torsano.oeshop.common.tools.DoorVoiceHelper_MembersInjector;
import com.torsano.oeshop.common.tools.FunctionConfigHelper;
import com.torsano.oeshop.common.tools.FunctionConfigHelper_MembersInjector;
import com.torsano.oeshop.common.tools.IllnessesHelper;
import com.torsano.oeshop.common.tools.IllnessesHelper_MembersInjector;
import com.torsano.oeshop.common.tools.IntroPageLoadHelper;
import com.torsano.oeshop.common.tools.IntroPageLoadHelper_MembersInjector;
import com.torsano.oeshop.common.tools.LetterBoxHelper;
import com.torsano.oeshop.common.tools.LetterBoxHelper_MembersInjector;
import com.torsano.oeshop.common.tools.LoadCarnoHeapler;
import com.torsano.oeshop.common.tools.LoadCarnoHeapler_MembersInjector;
import com.torsano.oeshop.common.tools.ProductTypeHepler;
import com.torsano.oeshop.common.tools.ProductTypeHepler_MembersInjector;
import com.torsano.oeshop.common.tools.PushRegisterUtils;
import com.torsano.oeshop.common.tools.PushRegisterUtils_MembersInjector;
import com.torsano.oeshop.common.tools.PushUpdateHelper;
import com.torsano.oeshop.common.tools.UploadImageToQnUtils;
import com.torsano.oeshop.common.tools.UploadImageToQnUtils_MembersInjector;
import com.torsano.oeshop.common.tools.UserInfoHelper;
import com.torsano.oeshop.common.tools.UserInfoHelper_MembersInjector;
import com.torsano.oeshop.common.tools.ValidateCodeHelper;
import com.torsano.oeshop.common.tools.ValidateCodeHelper_MembersInjector;
import com.torsano.oeshop.common.tools.VisitorHelper;
import com.torsano.oeshop.common.tools.VisitorHelper_MembersInjector;
import com.torsano.oeshop.common.updateapp.AppUpdateHelper;
import com.torsano.oeshop.common.updateapp.AppUpdateHelper_MembersInjector;
import com.torsano.oeshop.common.widgets.ReplyPopWindow;
import com.torsano.oeshop.common.widgets.ReplyPopWindow_MembersInjector;
import com.torsano.oeshop.common.widgets.ShareDialog;
import com.torsano.oeshop.common.widgets.ShareDialog_MembersInjector;
import com.torsano.oeshop.component.account.activity.FindPwdActivity;
import com.torsano.oeshop.component.account.activity.FindPwdActivity_MembersInjector;
import com.torsano.oeshop.component.account.activity.LoginPhoneCheckActivity;
import com.torsano.oeshop.component.account.activity.LoginPhoneCheckActivity_MembersInjector;
import com.torsano.oeshop.component.account.activity.LogonActivity;
import com.torsano.oeshop.component.account.activity.LogonActivity_MembersInjector;
import com.torsano.oeshop.component.account.activity.RegisterNewActivity;
import com.torsano.oeshop.component.account.activity.RegisterNewActivity_MembersInjector;
import com.torsano.oeshop.component.account.activity.SetPwdActivity;
import com.torsano.oeshop.component.account.activity.SetPwdActivity_MembersInjector;
import com.torsano.oeshop.component.auth.activity.AuthAccountsActivity;
import com.torsano.oeshop.component.auth.activity.AuthAccountsActivity_MembersInjector;
import com.torsano.oeshop.component.auth.activity.AuthAddAccountActivity;
import com.torsano.oeshop.component.auth.activity.AuthAddAccountActivity_MembersInjector;
import com.torsano.oeshop.component.auth.activity.AuthHousesActivity;
import com.torsano.oeshop.component.auth.activity.AuthHousesActivity_MembersInjector;
import com.torsano.oeshop.component.auth.activity.AuthLetterBoxActivity;
import com.torsano.oeshop.component.auth.activity.AuthLetterBoxActivity_MembersInjector;
import com.torsano.oeshop.component.auth.activity.AuthSelectAddrActivity;
import com.torsano.oeshop.component.auth.activity.AuthSelectAddrActivity_MembersInjector;
import com.torsano.oeshop.component.auth.activity.PolicAddAccountActivity;
import com.torsano.oeshop.component.auth.activity.PolicAddAccountActivity_MembersInjector;
import com.torsano.oeshop.component.auth.activity.SelectBuildingActivity;
import com.torsano.oeshop.component.auth.activity.SelectBuildingActivity_MembersInjector;
import com.torsano.oeshop.component.auth.activity.SelectHouseActivity;
import com.torsano.oeshop.component.auth.activity.SelectHouseActivity_MembersInjector;
import com.torsano.oeshop.component.auth.fragment.HouseDialogFragment;
import com.torsano.oeshop.component.auth.fragment.HouseDialogFragment_MembersInjector;
import com.torsano.oeshop.component.car.activity.AddPlatesActivity;
import com.torsano.oeshop.component.car.activity.AddPlatesInjector;
import com.torsano.oeshop.component.car.activity.CarBillActivity;
import com.torsano.oeshop.component.car.activity.CarBillInjector;
import com.torsano.oeshop.component.car.activity.CarLockActivity;
import com.torsano.oeshop.component.car.activity.CarLockInjector;
import com.torsano.oeshop.component.car.activity.MyPlateActivity;
import com.torsano.oeshop.component.car.activity.MyPlateInjector;
import com.torsano.oeshop.component.car.activity.ParkRenewalActivity;
import com.torsano.oeshop.component.car.activity.RentParkActivity;
import com.torsano.oeshop.component.car.activity.RentParkInjector;
import com.torsano.oeshop.component.car.activity.UploadPlateActivity;
import com.torsano.oeshop.component.car.activity.UploadPlateInjector;
import com.torsano.oeshop.component.car.fragment.RentParkFragment;
import com.torsano.oeshop.component.car.fragment.RentParkFragment_MembersInjector;
import com.torsano.oeshop.component.car.fragment.RentParkInfoFragment;
import com.torsano.oeshop.component.car.fragment.RentParkInfoFragment_MembersInjector;
import com.torsano.oeshop.component.car.fragment.RentRenewalFragment;
import com.torsano.oeshop.component.car.fragment.RentRenewalFragment_MembersInjector;
import com.torsano.oeshop.component.family.activity.ComplaintActivity;
import com.torsano.oeshop.component.family.activity.ComplaintActivityMembersInjector;
import com.torsano.oeshop.component.family.activity.DoorNotifyActivity;
import com.torsano.oeshop.component.family.activity.DoorNotifyActivityMembersInjector;
import com.torsano.oeshop.component.family.activity.DoorQrcodeActivity;
import com.torsano.oeshop.component.family.activity.DoorQrcodeActivityMembersInjector;
import com.torsano.oeshop.component.family.activity.EditVisitorRegistrationActivity;
import com.torsano.oeshop.component.family.activity.EditVisitorRegistrationActivityMembersInjector;
import com.torsano.oeshop.component.family.activity.ElevatorApplyActivity;
import com.torsano.oeshop.component.family.activity.ElevatorApplyActivityInjector;
import com.torsano.oeshop.component.family.activity.ElevatorControlActivity;
import com.torsano.oeshop.component.family.activity.ElevatorControlActivityInjector;
import com.torsano.oeshop.component.family.activity.HealthActivity;
import com.torsano.oeshop.component.family.activity.HealthActivityInjector;
import com.torsano.oeshop.component.family.activity.HealthDetailActivity;
import com.torsano.oeshop.component.family.activity.HealthDetailActivityInjector;
import com.torsano.oeshop.component.family.activity.HelpInfoActivity;
import com.torsano.oeshop.component.family.activity.HotNewsDetailActivity;
import com.torsano.oeshop.component.family.activity.HotNewsDetailActivityInjector;
import com.torsano.oeshop.component.family.activity.LawPropagandaDetailActivity;
import com.torsano.oeshop.component.family.activity.LawPropagandaDetailActivityInjector;
import com.torsano.oeshop.component.family.activity.LawPropagandaListActivity;
import com.torsano.oeshop.component.family.activity.LawPropagandaListActivityInjector;
import com.torsano.oeshop.component.family.activity.LifePhoneBookActivity;
import com.torsano.oeshop.component.family.activity.LifePhoneBookActivityInjector;
import com.torsano.oeshop.component.family.activity.MonitorActivity;
import com.torsano.oeshop.component.family.activity.MonitorActivityInjector;
import com.torsano.oeshop.component.family.activity.MonitorCameraActivity;
import com.torsano.oeshop.component.family.activity.MonitorCameraActivityInjector;
import com.torsano.oeshop.component.family.activity.OneCryConfigActivity;
import com.torsano.oeshop.component.family.activity.OneCryConfigActivityInjector;
import com.torsano.oeshop.component.family.activity.OpenDoorActivity;
import com.torsano.oeshop.component.family.activity.OpenDoorActivityInjector;
import com.torsano.oeshop.component.family.activity.OpenVideoActivity;
import com.torsano.oeshop.component.family.activity.OpenVideoActivityInjector;
import com.torsano.oeshop.component.family.activity.PayForClientActivity;
import com.torsano.oeshop.component.family.activity.PayForClientActivityInjector;
import com.torsano.oeshop.component.family.activity.PhoneFirstCallConfigActivity;
import com.torsano.oeshop.component.family.activity.PhoneFirstCallConfigActivityInjector;
import com.torsano.oeshop.component.family.activity.PropertyFeeMainActivity;
import com.torsano.oeshop.component.family.activity.PropertyFeeMainActivityInjector;
import com.torsano.oeshop.component.family.activity.PropertyFeePayingActivity;
import com.torsano.oeshop.component.family.activity.PropertyFeePayingActivityInjector;
import com.torsano.oeshop.component.family.activity.ReturnActivity;
import com.torsano.oeshop.component.family.activity.ReturnActivityInjector;
import com.torsano.oeshop.component.family.activity.TabBaseActivity;
import com.torsano.oeshop.component.family.activity.TabBaseActivityInjector;
import com.torsano.oeshop.component.family.activity.VisitorPassActivity;
import com.torsano.oeshop.component.family.activity.VisitorPassActivity_MembersInjector;
import com.torsano.oeshop.component.family.activity.VisitorRegistrationActivity;
import com.torsano.oeshop.component.family.activity.VisitorRegistrationActivity_MembersInjector;
import com.torsano.oeshop.component.family.adapter.PhoneBookAdapter;
import com.torsano.oeshop.component.family.adapter.PhoneBookAdapter_MembersInjector;
import com.torsano.oeshop.component.family.adapter.PhoneBookCategoryAdapter;
import com.torsano.oeshop.component.family.adapter.PhoneBookCategoryAdapter_MembersInjector;
import com.torsano.oeshop.component.family.fragment.CarVisitorPassFragment;
import com.torsano.oeshop.component.family.fragment.CarVisitorPassFragmentInjector;
import com.torsano.oeshop.component.family.fragment.CommentFragment;
import com.torsano.oeshop.component.family.fragment.CommentFragmentInjector;
import com.torsano.oeshop.component.family.fragment.CommunityNoticeFragment;
import com.torsano.oeshop.component.family.fragment.CommunityNoticeFragmentInjector;
import com.torsano.oeshop.component.family.fragment.ComplaintApplyFragment;
import com.torsano.oeshop.component.family.fragment.ComplaintApplyFragmentMembersInjector;
import com.torsano.oeshop.component.family.fragment.ComplaintListFragment;
import com.torsano.oeshop.component.family.fragment.ComplaintListFragmentMembersInjector;
import com.torsano.oeshop.component.family.fragment.DoorVisitorPassFragment;
import com.torsano.oeshop.component.family.fragment.DoorVisitorPassFragmentMembersInjector;
import com.torsano.oeshop.component.family.fragment.ElevatorControlFragment;
import com.torsano.oeshop.component.family.fragment.ElevatorControlFragmentMembersInjector;
import com.torsano.oeshop.component.family.fragment.ElevatorUsageFragment;
import com.torsano.oeshop.component.family.fragment.ElevatorUsageFragmentMembersInjector;
import com.torsano.oeshop.component.family.fragment.HotNewsFragment;
import com.torsano.oeshop.component.family.fragment.HotNewsFragmentMembersInjector;
import com.torsano.oeshop.component.family.fragment.NewsCommentFragment;
import com.torsano.oeshop.component.family.fragment.NewsCommentFragmentMembersInjector;
import com.torsano.oeshop.component.family.fragment.RepairApplyFragment;
import com.torsano.oeshop.component.family.fragment.RepairApplyFragmentMembersInjector;
import com.torsano.oeshop.component.family.fragment.RepairListFragment;
import com.torsano.oeshop.component.family.fragment.RepairListFragmentMembersInjector;
import com.torsano.oeshop.component.family.fragment.TalkbackSettingFragment;
import com.torsano.oeshop.component.family.fragment.TalkbackSettingFragmentMembersInjector;
import com.torsano.oeshop.component.family.item.NewsHeader;
import com.torsano.oeshop.component.family.item.NewsHeader_MembersInjector;
import com.torsano.oeshop.component.family.item.PropertyHeader;
import com.torsano.oeshop.component.family.item.PropertyHeader_MembersInjector;
import com.torsano.oeshop.component.family.talkback.TalkbackConfigPresenter;
import com.torsano.oeshop.component.family.talkback.TalkbackConfigPresenterInjector;
import com.torsano.oeshop.component.family.talkback.TalkbackListPresenter;
import com.torsano.oeshop.component.family.talkback.TalkbackListPresenterInjector;
import com.torsano.oeshop.component.fixrecord.activity.FixRecordActivity;
import com.torsano.oeshop.component.fixrecord.activity.FixRecordActivity_MembersInjector;
import com.torsano.oeshop.component.hiplay.activity.ActivityDetailActivity;
import com.torsano.oeshop.component.hiplay.activity.ActivityDetailInjector;
import com.torsano.oeshop.component.hiplay.activity.ApplyHiplayActivity;
import com.torsano.oeshop.component.hiplay.activity.ApplyHiplayInjector;
import com.torsano.oeshop.component.hiplay.activity.CreateActivityShowActivity;
import com.torsano.oeshop.component.hiplay.activity.CreateActivityShowInjector;
import com.torsano.oeshop.component.hiplay.activity.CreateHiplayActivity;
import com.torsano.oeshop.component.hiplay.activity.CreateHiplayInjector;
import com.torsano.oeshop.component.hiplay.activity.HiplayOrderDetailActivity;
import com.torsano.oeshop.component.hiplay.activity.HiplayOrderDetailInjector;
import com.torsano.oeshop.component.hiplay.activity.PersonActivityShowActivity;
import com.torsano.oeshop.component.hiplay.activity.PersonActivityShowInjector;
import com.torsano.oeshop.component.hiplay.activity.SignupManageActivity;
import com.torsano.oeshop.component.hiplay.activity.SignupManageInjector;
import com.torsano.oeshop.component.hiplay.activity.StrategyActivity;
import com.torsano.oeshop.component.hiplay.activity.StrategyInjector;
import com.torsano.oeshop.component.hiplay.fragment.ActivityDetailBasicInfoFragment;
import com.torsano.oeshop.component.hiplay.fragment.ActivityDetailBasicInfoFragmentInjector;
import com.torsano.oeshop.component.hiplay.fragment.ActivityDetailGraphicDescFragment;
import com.torsano.oeshop.component.hiplay.fragment.ActivityDetailGraphicDescFragmentInjector;
import com.torsano.oeshop.component.hiplay.fragment.ActivityDetailRootFragment;
import com.torsano.oeshop.component.hiplay.fragment.ActivityDetailRootFragmentInjector;
import com.torsano.oeshop.component.hiplay.fragment.ActivityDetailShowFragment;
import com.torsano.oeshop.component.hiplay.fragment.ActivityDetailShowFragmentInjector;
import com.torsano.oeshop.component.hiplay.fragment.ActivityDetailSignedFragment;
import com.torsano.oeshop.component.hiplay.fragment.ActivityDetailSignedFragmentInjector;
import com.torsano.oeshop.component.hiplay.fragment.HiplayActivityListFragment;
import com.torsano.oeshop.component.hiplay.fragment.HiplayActivityListFragmentInjector;
import com.torsano.oeshop.component.hiplay.fragment.HiplayOrderFragment;
import com.torsano.oeshop.component.hiplay.fragment.HiplayOrderFragmentInjector;
import com.torsano.oeshop.component.hiplay.fragment.MySignedActivityFragment;
import com.torsano.oeshop.component.hiplay.fragment.MySignedActivityFragmentInjector;
import com.torsano.oeshop.component.hiplay.fragment.SignedManageFragment;
import com.torsano.oeshop.component.hiplay.fragment.SignedManageFragmentInjector;
import com.torsano.oeshop.component.intro.activity.BrochureActivity;
import com.torsano.oeshop.component.intro.activity.BrochureActivity_MembersInjector;
import com.torsano.oeshop.component.intro.activity.SplashActivity;
import com.torsano.oeshop.component.intro.activity.SplashActivity_MembersInjector;
import com.torsano.oeshop.component.intro.activity.WelcomeActivity;
import com.torsano.oeshop.component.intro.activity.WelcomeActivity_MembersInjector;
import com.torsano.oeshop.component.intro.fragment.IntroFragment;
import com.torsano.oeshop.component.intro.fragment.IntroFragment_MembersInjector;
import com.torsano.oeshop.component.life.activity.GoodSaleDetailActivity;
import com.torsano.oeshop.component.life.activity.GoodSaleDetailActivity_MembersInjector;
import com.torsano.oeshop.component.life.activity.GoodStoreDetailActivity;
import com.torsano.oeshop.component.life.activity.GoodStoreDetailActivity_MembersInjector;
import com.torsano.oeshop.component.life.fragment.AroundSaleFragment;
import com.torsano.oeshop.component.life.fragment.AroundSaleFragmentMembersInjector;
import com.torsano.oeshop.component.life.fragment.BassLocalFragment;
import com.torsano.oeshop.component.life.fragment.BassLocalFragmentMembersInjector;
import com.torsano.oeshop.component.life.fragment.GoodSaleFragment;
import com.torsano.oeshop.component.life.fragment.GoodSaleFragmentMembersInjector;
import com.torsano.oeshop.component.life.fragment.LivingHomeFragment;
import com.torsano.oeshop.component.life.fragment.LivingHomeFragmentMembersInjector;
import com.torsano.oeshop.component.life.fragment.LivingHomeTabFragment;
import com.torsano.oeshop.component.life.fragment.LivingHomeTabFragmentMembersInjector;
import com.torsano.oeshop.component.life.fragment.LocalSaleFragment;
import com.torsano.oeshop.component.life.fragment.LocalSaleFragmentMembersInjector;
import com.torsano.oeshop.component.life.fragment.LocalSelectFragment;
import com.torsano.oeshop.component.life.fragment.LocalSelectFragmentMembersInjector;
import com.torsano.oeshop.component.life.fragment.LocalTabSaleFragment;
import com.torsano.oeshop.component.life.fragment.LocalTabSaleFragmentMembersInjector;
import com.torsano.oeshop.component.location.activity.AreaChooseActivity;
import com.torsano.oeshop.component.location.activity.AreaChooseActivity_MembersInjector;
import com.torsano.oeshop.component.lockscreen.AutoReceiver;
import com.torsano.oeshop.component.lockscreen.AutoReceiver_MembersInjector;
import com.torsano.oeshop.component.lockscreen.LightDoorActivity;
import com.torsano.oeshop.component.lockscreen.LightDoorActivity_MembersInjector;
import com.torsano.oeshop.component.lottery.activity.DepositActivity;
import com.torsano.oeshop.component.lottery.activity.DepositActivityInjector;
import com.torsano.oeshop.component.lottery.activity.DepositListActivity;
import com.torsano.oeshop.component.lottery.activity.DepositListActivityInjector;
import com.torsano.oeshop.component.lottery.activity.TransferWalletActivity;
import com.torsano.oeshop.component.lottery.activity.TransferWalletActivityInjector;
import com.torsano.oeshop.component.main.activity.AdProductActivity;
import com.torsano.oeshop.component.main.activity.AdProductActivity_MembersInjector;
import com.torsano.oeshop.component.main.activity.BindTvBoxActivity;
import com.torsano.oeshop.component.main.activity.BindTvBoxActivity_MembersInjector;
import com.torsano.oeshop.component.main.activity.DeviceInfoActivity;
import com.torsano.oeshop.component.main.activity.DeviceInfoActivity_MembersInjector;
import com.torsano.oeshop.component.main.activity.FunctionActivity;
import com.torsano.oeshop.component.main.activity.MainActivity;
import com.torsano.oeshop.component.main.activity.MainActivity_MembersInjector;
import com.torsano.oeshop.component.main.adapter.MainViewPagerAdapter;
import com.torsano.oeshop.component.main.adapter.MainViewPagerAdapter_MembersInjector;
import com.torsano.oeshop.component.main.dialog.SendTelephoneCallCodeDialog;
import com.torsano.oeshop.component.main.dialog.SendTelephoneCallCodeDialog_MembersInjector;
import com.torsano.oeshop.component.main.fragment.BaseLifeTabFragment;
import com.torsano.oeshop.component.main.fragment.LifeFragment;
import com.torsano.oeshop.component.main.fragment.LifeFragment_MembersInjector;
import com.torsano.oeshop.component.main.fragment.LifeTabFragmentInjector;
import com.torsano.oeshop.component.main.fragment.MeFragment;
import com.torsano.oeshop.component.main.fragment.MeFragment_MembersInjector;
import com.torsano.oeshop.component.main.fragment.NewLifeFragment;
import com.torsano.oeshop.component.main.fragment.NewLifeFragment_MembersInjector;
import com.torsano.oeshop.component.main.fragment.TallenoHomeFragment;
import com.torsano.oeshop.component.main.fragment.TallenoHomeFragment_MembersInjector;
import com.torsano.oeshop.component.main.popup.NoticePopup;
import com.torsano.oeshop.component.main.popup.NoticePopup_MembersInjector;
import com.torsano.oeshop.component.me.activity.AccountLogoutProgressActivity;
import com.torsano.oeshop.component.me.activity.AccountLogoutProgressActivityMembersInjector;
import com.torsano.oeshop.component.me.activity.BaseInfoActivity;
import com.torsano.oeshop.component.me.activity.BaseInfoActivityMembersInjector;
import com.torsano.oeshop.component.me.activity.CommonProblemActivity;
import com.torsano.oeshop.component.me.activity.CommonProblemActivityMembersInjector;
import com.torsano.oeshop.component.me.activity.CommonProblemDetailActivity;
import com.torsano.oeshop.component.me.activity.CommonProblemDetailActivityMembersInjector;
import com.torsano.oeshop.component.me.activity.DeliveryAddressActivity;
import com.torsano.oeshop.component.me.activity.DeliveryAddressActivityMembersInjector;
import com.torsano.oeshop.component.me.activity.EditorAddressActivity;
import com.torsano.oeshop.component.me.activity.EditorAddressActivityMembersInjector;
import com.torsano.oeshop.component.me.activity.EvaluateDetailActivity;
import com.torsano.oeshop.component.me.activity.EvaluateListActivity;
import com.torsano.oeshop.component.me.activity.EvaluateListActivityMembersInjector;
import com.torsano.oeshop.component.me.activity.FaceDetectionHintPageActivity;
import com.torsano.oeshop.component.me.activity.FaceDetectionHintPageActivityMembersInjector;
import com.torsano.oeshop.component.me.activity.FaceDetectionMainActivity;
import com.torsano.oeshop.component.me.activity.FaceDetectionMainActivityMembersInjector;
import com.torsano.oeshop.component.me.activity.FaceEntryActivity;
import com.torsano.oeshop.component.me.activity.FaceEntryActivityMembersInjector;
import com.torsano.oeshop.component.me.activity.FaceEntryUploadPictureActivity;
import com.torsano.oeshop.component.me.activity.FaceEntryUploadPictureActivityMembersInjector;
import com.torsano.oeshop.component.me.activity.FeedbackActivity;
import com.torsano.oeshop.component.me.activity.FeedbackActivityInjector;
import com.torsano.oeshop.component.me.activity.FeedbackResultActivity;
import com.torsano.oeshop.component.me.activity.FeedbackResultActivityInjector;
import com.torsano.oeshop.component.me.activity.HelpCenterActivity;
import com.torsano.oeshop.component.me.activity.HelpCenterActivityInjector;
import com.torsano.oeshop.component.me.activity.IdCheckActivity;
import com.torsano.oeshop.component.me.activity.IdCheckActivityInjector;
import com.torsano.oeshop.component.me.activity.IdentityApplyActivity;
import com.torsano.oeshop.component.me.activity.IdentityApplyActivityInjector;
import com.torsano.oeshop.component.me.activity.InfoCheckActivity;
import com.torsano.oeshop.component.me.activity.InfoCheckActivityInjector;
import com.torsano.oeshop.component.me.activity.ModifyNameActivity;
import com.torsano.oeshop.component.me.activity.ModifyNameActivityInjector;
import com.torsano.oeshop.component.me.activity.MsgCenterActivity;
import com.torsano.oeshop.component.me.activity.MsgCenterActivityInjector;
import com.torsano.oeshop.component.me.activity.MyAroundOrderDetailActivity;
import com.torsano.oeshop.component.me.activity.MyAroundOrderDetailActivityInjector;
import com.torsano.oeshop.component.me.activity.MyAsertsActivity;
import com.torsano.oeshop.component.me.activity.MyAsertsActivityInjector;
import com.torsano.oeshop.component.me.activity.MyBillActivity;
import com.torsano.oeshop.component.me.activity.MyBillActivityInjector;
import com.torsano.oeshop.component.me.activity.MyChangeActivity;
import com.torsano.oeshop.component.me.activity.MyChangeActivityInjector;
import com.torsano.oeshop.component.me.activity.MyCollectionActivity;
import com.torsano.oeshop.component.me.activity.MyCreditActivity;
import com.torsano.oeshop.component.me.activity.MyCreditActivityInjector;
import com.torsano.oeshop.component.me.activity.MyEvaluateActivity;
import com.torsano.oeshop.component.me.activity.MyEvaluateActivityInjector;
import com.torsano.oeshop.component.me.activity.MyNewFeedBackActivity;
import com.torsano.oeshop.component.me.activity.MyNewFeedBackActivityInjector;
import com.torsano.oeshop.component.me.activity.MyNewFeedBackDetailActivity;
import com.torsano.oeshop.component.me.activity.MyNewFeedBackDetailActivityMembersInjector;
import com.torsano.oeshop.component.me.activity.MyOrderDetailActivity;
import com.torsano.oeshop.component.me.activity.MyOrderDetailActivityMembersInjector;
import com.torsano.oeshop.component.me.activity.MyServiceOrderDetailActivity;
import com.torsano.oeshop.component.me.activity.MyServiceOrderDetailActivityMembersInjector;
import com.torsano.oeshop.component.me.activity.MyWalletActivity;
import com.torsano.oeshop.component.me.activity.MyWalletActivityMembersInjector;
import com.torsano.oeshop.component.me.activity.NewFeedBackActivity;
import com.torsano.oeshop.component.me.activity.NewFeedBackActivityMembersInjector;
import com.torsano.oeshop.component.me.activity.PaymentActivity;
import com.torsano.oeshop.component.me.activity.PersonDataActivity;
import com.torsano.oeshop.component.me.activity.PersonDataActivityMembersInjector;
import com.torsano.oeshop.component.me.activity.RechargeActivity;
import com.torsano.oeshop.component.me.activity.RechargeActivityMembersInjector;
import com.torsano.oeshop.component.me.activity.SellerCodeActivity;
import com.torsano.oeshop.component.me.activity.SellerCodeActivityMembersInjector;
import com.torsano.oeshop.component.me.activity.SellerInputActivity;
import com.torsano.oeshop.component.me.activity.SellerInputActivityMembersInjector;
import com.torsano.oeshop.component.me.activity.SettingsActivity;
import com.torsano.oeshop.component.me.activity.SettingsActivityMembersInjector;
import com.torsano.oeshop.component.me.activity.TalkbackSettingActivity;
import com.torsano.oeshop.component.me.activity.TalkbackSettingActivityMembersInjector;
import com.torsano.oeshop.component.me.activity.UpdateBoundPhoneActivity;
import com.torsano.oeshop.component.me.activity.UpdateBoundPhoneActivityMembersInjector;
import com.torsano.oeshop.component.me.activity.UpdatePwdActivity;
import com.torsano.oeshop.component.me.activity.UpdatePwdActivityMembersInjector;
import com.torsano.oeshop.component.me.fragment.AroudOrderFragment;
import com.torsano.oeshop.component.me.fragment.AroudOrderFragmentMembersInjector;
import com.torsano.oeshop.component.me.fragment.IncomeFragment;
import com.torsano.oeshop.component.me.fragment.IncomeFragmentMembersInjector;
import com.torsano.oeshop.component.me.fragment.MessageFragment;
import com.torsano.oeshop.component.me.fragment.MessageFragmentMembersInjector;
import com.torsano.oeshop.component.me.fragment.MyCollectionsFragment;
import com.torsano.oeshop.component.me.fragment.MyCollectionsFragmentMembersInjector;
import com.torsano.oeshop.component.me.fragment.MyCouponFragment;
import com.torsano.oeshop.component.me.fragment.MyCouponFragmentMembersInjector;
import com.torsano.oeshop.component.me.fragment.MyOrderFragment;
import com.torsano.oeshop.component.me.fragment.MyOrderFragmentMembersInjector;
import com.torsano.oeshop.component.me.fragment.MyServiceOrderFragment;
import com.torsano.oeshop.component.me.fragment.MyServiceOrderFragmentMembersInjector;
import com.torsano.oeshop.component.me.fragment.PaymentFragment;
import com.torsano.oeshop.component.me.fragment.PaymentFragmentMembersInjector;
import com.torsano.oeshop.component.me.fragment.ShopOrderFragment;
import com.torsano.oeshop.component.me.fragment.ShopOrderFragmentMembersInjector;
import com.torsano.oeshop.component.parklock.activity.CarDeviceZcodeActivity;
import com.torsano.oeshop.component.parklock.activity.CarDeviceZcodeActivityInjector;
import com.torsano.oeshop.component.parklock.activity.CarLockAddUserActivity;
import com.torsano.oeshop.component.parklock.activity.CarLockAddUserActivityInjector;
import com.torsano.oeshop.component.parklock.activity.CarLockControlActivity;
import com.torsano.oeshop.component.parklock.activity.CarLockControlActivityInjector;
import com.torsano.oeshop.component.parklock.activity.CarLockDeviceListActivity;
import com.torsano.oeshop.component.parklock.activity.CarLockDeviceListActivityInjector;
import com.torsano.oeshop.component.parklock.activity.CarLockNameEditActivity;
import com.torsano.oeshop.component.parklock.activity.CarLockNameEditActivityInjector;
import com.torsano.oeshop.component.parklock.activity.CarLockUserActivity;
import com.torsano.oeshop.component.parklock.activity.CarLockUserActivityInjector;
import com.torsano.oeshop.component.parklock.activity.NewCarLockControlActivity;
import com.torsano.oeshop.component.parklock.activity.NewCarLockControlActivity_MembersInjector;
import com.torsano.oeshop.component.property.activity.PropertyMainActivity;
import com.torsano.oeshop.component.property.activity.PropertyMainActivity_MembersInjector;
import com.torsano.oeshop.component.renthuose.ReleaseHouseActivity;
import com.torsano.oeshop.component.renthuose.ReleaseHouseActivity_MembersInjector;
import com.torsano.oeshop.component.renthuose.activity.MyRentHuoseActivity;
import com.torsano.oeshop.component.renthuose.activity.MyRentHuoseActivity_MembersInjector;
import com.torsano.oeshop.component.renthuose.activity.RentHuoseInfoActivity;
import com.torsano.oeshop.component.renthuose.activity.RentHuoseInfoActivity_MembersInjector;
import com.torsano.oeshop.component.renthuose.activity.RentHuosesActivity;
import com.torsano.oeshop.component.renthuose.activity.RentHuosesActivity_MembersInjector;
import com.torsano.oeshop.component.shop.activity.CommWebviewActivity;
import com.torsano.oeshop.component.shop.activity.CommWebviewActivityMembersInjector;
import com.torsano.oeshop.component.shop.activity.GoodsSettlementActivity;
import com.torsano.oeshop.component.shop.activity.GoodsSettlementActivityMembersInjector;
import com.torsano.oeshop.component.shop.activity.ShopListActivity;
import com.torsano.oeshop.component.shop.activity.ShopListActivityMembersInjector;
import com.torsano.oeshop.component.shop.activity.SurroundPaySuccessActivity;
import com.torsano.oeshop.component.shop.adapter.TreasureWinnerAdapter;
import com.torsano.oeshop.component.shop.adapter.TreasureWinnerAdapter_MembersInjector;
import com.torsano.oeshop.component.shop.item.CrowdGoodsListItem;
import com.torsano.oeshop.component.shop.item.CrowdGoodsListItem_MembersInjector;
import com.torsano.oeshop.component.shop.activity.ShopDetailActivity;
import com.torsano.oeshop.component.shop.activity.ShopDetailActivity_MembersInjector;
import com.torsano.oeshop.component.shop.fragment.ShopProductFragment;
import com.torsano.oeshop.component.shop.fragment.ShopProductFragment_MembersInjector;
import com.torsano.oeshop.component.shop.activity.ProductDetailActivity;
import com.torsano.oeshop.component.shop.activity.ProductDetailActivity_MembersInjector;
import com.torsano.oeshop.component.shop.activity.CrowdOrderDetailActivity;
import com.torsano.oeshop.component.shop.activity.CrowdOrderDetailActivity_MembersInjector;
import com.torsano.oeshop.component.shop.activity.CrowdPastsActivity;
import com.torsano.oeshop.component.shop.activity.CrowdPastsActivity_MembersInjector;
import com.torsano.oeshop.common.tools.CategoryLoader;
import com.torsano.oeshop.component.shop.activity.ProductTypeActivity;
import com.torsano.oeshop.component.shop.activity.ProductTypeActivity_MembersInjector;
import com.torsano.oeshop.component.shop.activity.SearchProductActivity;
import com.torsano.oeshop.component.shop.activity.SearchProductActivity_MembersInjector;
import com.torsano.oeshop.component.shop.activity.ShopCarActivity;
import com.torsano.oeshop.component.shop.activity.ShopCarActivity_MembersInjector;
import com.torsano.oeshop.component.shop.activity.SpecialServiceActivity;
import com.torsano.oeshop.component.shop.activity.SpecialServiceActivity_MembersInjector;
import com.torsano.oeshop.component.shop.activity.TreasureDetailActivity;
import com.torsano.oeshop.component.shop.activity.TreasureDetailActivity_MembersInjector;
import com.torsano.oeshop.component.shop.fragment.TreasureFormerWinnerFragment;
import com.torsano.oeshop.component.shop.fragment.TreasureFormerWinnerFragment_MembersInjector;
import com.torsano.oeshop.component.shop.activity.ProductListActivity;
import com.torsano.oeshop.component.shop.activity.ProductListActivity_MembersInjector;
import com.torsano.oeshop.component.shop.activity.CommentListActivity;
import com.torsano.oeshop.component.shop.activity.CommentListActivity_MembersInjector;
import com.torsano.oeshop.component.shop.fragment.ShopComentFragment;
import com.torsano.oeshop.component.shop.fragment.ShopComentFragment_MembersInjector;
import com.torsano.oeshop.component.shop.activity.YiMaoDuoBaoActivity;
import com.torsano.oeshop.component.shop.activity.YiMaoDuoBaoActivity_MembersInjector;
import com.torsano.oeshop.component.shop.activity.YiMaoOrderDetailActivity;
import com.torsano.oeshop.component.shop.activity.YiMaoOrderDetailActivity_MembersInjector;
import com.torsano.oeshop.component.shop.fragment.ShopDetailFragment;
import com.torsano.oeshop.component.shop.fragment.ShopDetailFragment_MembersInjector;
import com.torsano.oeshop.component.shop.activity.CrowdCommentsActivity;
import com.torsano.oeshop.component.shop.activity.CrowdCommentsActivity_MembersInjector;
import com.torsano.oeshop.component.shop.activity.CrowdCommentsAddActivity;
import com.torsano.oeshop.component.shop.activity.CrowdCommentsAddActivity_MembersInjector;
import com.torsano.oeshop.component.shop.activity.CrowdDetailActivity;
import com.torsano.oeshop.component.shop.activity.CrowdDetailActivity_MembersInjector;
import com.torsano.oeshop.component.shop.activity.CrowdRedEnvpPayActivity;
import com.torsano.oeshop.component.shop.activity.CrowdRedEnvpPayActivity_MembersInjector;
import com.torsano.oeshop.component.shop.fragment.FineGoodsFragment;
import com.torsano.oeshop.component.shop.fragment.FineGoodsFragment_MembersInjector;
import com.torsano.oeshop.component.shop.fragment.NewCrowdFragment;
import com.torsano.oeshop.component.shop.fragment.NewCrowdFragment_MembersInjector;
import com.torsano.oeshop.component.shop.fragment.TreasureCommentFragment;
import com.torsano.oeshop.component.shop.fragment.TreasureCommentFragment_MembersInjector;
import com.torsano.oeshop.component.shop.fragment.TreasureCustomerFragment;
import com.torsano.oeshop.component.shop.fragment.TreasureCustomerFragment_MembersInjector;
import com.torsano.oeshop.component.talkback.DoorAskActivity;
import com.torsano.oeshop.component.talkback.DoorAskActivityInjector;
import com.torsano.oeshop.component.talkback.DoorRingActivity;
import com.torsano.oeshop.component.talkback.DoorRingActivityInjector;
import com.torsano.oeshop.component.talkback.InCallActivity;
import com.torsano.oeshop.component.talkback.InCallActivityInjector;
import com.torsano.oeshop.component.talkback.InCallRobotActivity;
import com.torsano.oeshop.component.talkback.InCallRobotActivityInjector;
import com.torsano.oeshop.component.talkback.OutCallActivity;
import com.torsano.oeshop.component.talkback.OutCallActivityInjector;
import com.torsano.oeshop.component.video.fragment.SceneSwitchFragment;
import com.torsano.oeshop.component.video.fragment.SceneSwitchFragment_MembersInjector;
import com.torsano.oeshop.component.wellavo.activity.XMCallingActivity;
import com.torsano.oeshop.component.wellavo.activity.XMCallingActivity_MembersInjector;
import com.torsano.oeshop.component.wellavo.fragment.AlotSceneFragment;
import com.torsano.oeshop.component.wellavo.fragment.AlotSceneFragment_MembersInjector;
import com.torsano.oeshop.dao.ConfigDao;
import com.torsano.oeshop.dao.HouseDao;
import com.torsano.oeshop.dao.LetterBoxDao;
import com.torsano.oeshop.dao.LetterBoxRecordDao;
import com.torsano.oeshop.dao.PermissionDao;
import com.torsano.oeshop.dao.PushDao;
import com.torsano.oeshop.dao.RssiDao;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.data.DatabaseManager;
import com.torsano.oeshop.data.PushNotifier;
import com.torsano.oeshop.data.PushNotifierMembersInjector;
import com.torsano.oeshop.data.ScanResultHandler;
import com.torsano.oeshop.data.ScanResultHandlerInjector;
import com.torsano.oeshop.db.AcRecordStore;
import com.torsano.oeshop.db.CarLockManager;
import com.torsano.oeshop.db.LiftRecordStore;
import com.torsano.oeshop.db.ParkLockRecordStore;
import com.torsano.oeshop.reactnative.model.NativeAoitService;
import com.torsano.oeshop.reactnative.model.NativeService;
import com.torsano.oeshop.reactnative.net.NativeComponent;
import com.torsano.oeshop.reactnative.reactactivity.BankCardActivity;
import com.torsano.oeshop.reactnative.reactactivity.BankCardActivityMembersInjector;
import com.torsano.oeshop.reactnative.reactactivity.CertificateActivity;
import com.torsano.oeshop.reactnative.reactactivity.CertificateActivityMembersInjector;
import com.torsano.oeshop.reactnative.reactactivity.DoorPasswordViewFragment;
import com.torsano.oeshop.reactnative.reactactivity.DoorPasswordViewFragmentMembersInjector;
import com.torsano.oeshop.reactnative.reactactivity.DoorVisitorPassNewFragment;
import com.torsano.oeshop.reactnative.reactactivity.DoorVisitorPassNewFragmentMembersInjector;
import com.torsano.oeshop.reactnative.reactactivity.EpidemicRegisterActivity;
import com.torsano.oeshop.reactnative.reactactivity.EpidemicRegisterActivityMembersInjector;
import com.torsano.oeshop.reactnative.reactactivity.FeebiApplyActivity;
import com.torsano.oeshop.reactnative.reactactivity.FeebiApplyActivityMembersInjector;
import com.torsano.oeshop.reactnative.reactactivity.FeebiSmartHomeActivity;
import com.torsano.oeshop.reactnative.reactactivity.FeebiSmartHomeActivityMembersInjector;
import com.torsano.oeshop.reactnative.reactactivity.HomeSecurityActivity;
import com.torsano.oeshop.reactnative.reactactivity.HomeSecurityActivityMembersInjector;
import com.torsano.oeshop.reactnative.reactactivity.LifePayListActivity;
import com.torsano.oeshop.reactnative.reactactivity.LifePayListActivityMembersInjector;
import com.torsano.oeshop.reactnative.reactactivity.ReleaseReactActivity;
import com.torsano.oeshop.reactnative.reactactivity.ReleaseReactActivityMembersInjector;
import com.torsano.oeshop.reactnative.reactactivity.ReturnWorkActivity;
import com.torsano.oeshop.reactnative.reactactivity.ReturnWorkActivityMembersInjector;
import com.torsano.oeshop.reactnative.reactactivity.SetPayPwdActivity;
import com.torsano.oeshop.reactnative.reactactivity.SetPayPwdActivityMembersInjector;
import com.torsano.oeshop.reactnative.reactactivity.SmartHomeFragment;
import com.torsano.oeshop.reactnative.reactactivity.SmartHomeFragmentMembersInjector;
import com.torsano.oeshop.reactnative.reactactivity.SmartMsgActivity;
import com.torsano.oeshop.reactnative.reactactivity.SmartMsgActivityMembersInjector;
import com.torsano.oeshop.reactnative.reactactivity.ZenlavexSmartHomeActivity;
import com.torsano.oeshop.reactnative.reactactivity.ZenlavexSmartHomeActivityMembersInjector;
import com.torsano.oeshop.reactnative.reactandroidmodule.AIoTManager;
import com.torsano.oeshop.reactnative.reactandroidmodule.AIoTManagerMembersInjector;
import com.torsano.oeshop.reactnative.reactandroidmodule.AIoTWifIManager;
import com.torsano.oeshop.reactnative.reactandroidmodule.CameraXMManager;
import com.torsano.oeshop.reactnative.reactandroidmodule.CameraXMManagerMembersInjector;
import com.torsano.oeshop.reactnative.reactandroidmodule.CatEyeXMManager;
import com.torsano.oeshop.reactnative.reactandroidmodule.CommunityVoteManager;
import com.torsano.oeshop.reactnative.reactandroidmodule.CommunityVoteManagerMembersInjector;
import com.torsano.oeshop.reactnative.reactandroidmodule.FeibeeManager;
import com.torsano.oeshop.reactnative.reactandroidmodule.FeibeeManagerInjector;
import com.torsano.oeshop.reactnative.reactandroidmodule.GWellManager;
import com.torsano.oeshop.reactnative.reactandroidmodule.GWellManagerInjector;
import com.torsano.oeshop.reactnative.reactandroidmodule.MessageCenterManager;
import com.torsano.oeshop.reactnative.reactandroidmodule.MessageCenterManagerInjector;
import com.torsano.oeshop.reactnative.reactandroidmodule.NetworkManager;
import com.torsano.oeshop.reactnative.reactandroidmodule.NetworkManagerInjector;
import com.torsano.oeshop.reactnative.reactandroidmodule.UnionPayManager;
import com.torsano.oeshop.reactnative.reactandroidmodule.UnionPayManagerInjector;
import com.torsano.oeshop.reactnative.reactandroidmodule.ZenlavexManager;
import com.torsano.oeshop.reactnative.reactandroidmodule.ZenlavexManagerInjector;
import com.torsano.oeshop.reactnative.reactmanager.JPushTagHelper;
import com.torsano.oeshop.reactnative.reactmanager.JPushTagHelperMembersInjector;
import com.torsano.oeshop.receivers.MessageReceiver;
import com.torsano.oeshop.receivers.MessageReceiver_MembersInjector;
import com.torsano.oeshop.receivers.ServiceUpdateReceiver;
import com.torsano.oeshop.receivers.ServiceUpdateReceiver_MembersInjector;
import com.torsano.oeshop.receivers.ThirdPushImpl;
import com.torsano.oeshop.receivers.ThirdPushImpl_MembersInjector;
import com.torsano.oeshop.services.GwellLoginRegisterIntentService;
import com.torsano.oeshop.services.GwellLoginRegisterIntentService_MembersInjector;
import com.torsano.oeshop.services.UploadRecordService;
import com.torsano.oeshop.services.UploadRecordService_MembersInjector;
import com.torsano.oeshop.services.XMLoginRegisterIntentService;
import com.torsano.oeshop.services.XMLoginRegisterIntentService_MembersInjector;
import com.torsano.oeshop.session.ActivityServiceFactory;
import com.torsano.oeshop.session.AddressServiceFactory;
import com.torsano.oeshop.session.AddressServiceFactory2;
import com.torsano.oeshop.session.AdvisoryServiceFactory;
import com.torsano.oeshop.session.ApiServiceFactory;
import com.torsano.oeshop.session.AppContextServiceFactory;
import com.torsano.oeshop.session.AppServiceFactory;
import com.torsano.oeshop.session.AuthServiceFactory;
import com.torsano.oeshop.session.CartServiceFactory;
import com.torsano.oeshop.session.CartServiceFactory2;
import com.torsano.oeshop.session.ClientCacheAccountFactory;
import com.torsano.oeshop.session.ClientCacheAddressFactory;
import com.torsano.oeshop.session.ClientCacheApiFactory;
import com.torsano.oeshop.session.ClientCacheCartFactory;
import com.torsano.oeshop.session.ClientCacheGatewayFactory;
import com.torsano.oeshop.session.ClientCacheMessageFactory;
import com.torsano.oeshop.session.ClientCacheOrderFactory;
import com.torsano.oeshop.session.ClientCachePaymentFactory;
import com.torsano.oeshop.session.ClientCacheProductFactory;
import com.torsano.oeshop.session.ClientCacheRepositoryFactory;
import com.torsano.oeshop.session.ClientCacheServiceFactory;
import com.torsano.oeshop.session.ClientCacheSessionFactory;
import com.torsano.oeshop.session.ClientCacheShopFactory;
import com.torsano.oeshop.session.ClientCacheStoreFactory;
import com.torsano.oeshop.session.ClientCacheUserFactory;
import com.torsano.oeshop.session.ClientServiceFactory;
import com.torsano.oeshop.session.ConfigServiceFactory;
import com.torsano.oeshop.session.CouponServiceFactory;
import com.torsano.oeshop.session.CouponServiceFactory2;
import com.torsano.oeshop.session.DaoHelper;
import com.torsano.oeshop.session.DaoHelperFactory;
import com.torsano.oeshop.session.DeviceBindServiceFactory;
import com.torsano.oeshop.session.DeviceInfoServiceFactory;
import com.torsano.oeshop.session.DeviceServiceFactory;
import com.torsano.oeshop.session.FeedbackServiceFactory;
import com.torsano.oeshop.session.GsonServiceFactory;
import com.torsano.oeshop.session.HeadlineServiceFactory;
import com.torsano.oeshop.session.MailboxServiceFactory;
import com.torsano.oeshop.session.MessageServiceFactory;
import com.torsano.oeshop.session.NativeAoitServiceFactory;
import com.torsano.oeshop.session.NativeServiceFactory;
import com.torsano.oeshop.session.NotificationServiceFactory;
import com.torsano.oeshop.session.OrderServiceFactory;
import com.torsano.oeshop.session.OrderServiceFactory2;
import com.torsano.oeshop.session.OutApiServiceFactory;
import com.torsano.oeshop.session.PaymentServiceFactory;
import com.torsano.oeshop.session.PaymentServiceFactory2;
import com.torsano.oeshop.session.ProductListServiceFactory;
import com.torsano.oeshop.session.ProductServiceFactory;
import com.torsano.oeshop.session.ProductServiceFactory2;
import com.torsano.oeshop.session.ProvideCardPaymentServiceFactory;
import com.torsano.oeshop.session.ProvideConfigServiceFactory;
import com.torsano.oeshop.session.ProvideControlServiceFactory;
import com.torsano.oeshop.session.ProvideCouponServiceFactory;
import com.torsano.oeshop.session.ProvideDeviceServiceFactory;
import com.torsano.oeshop.session.ProvideDoorServiceFactory;
import com.torsano.oeshop.session.ProvideDoorVoiceApiFactory;
import com.torsano.oeshop.session.ProvideDrawCashServiceFactory;
import com.torsano.oeshop.session.ProvideHouseApplyServiceFactory;
import com.torsano.oeshop.session.ProvideMerchantApiFactory;
import com.torsano.oeshop.session.ProvideNoticeApiFactory;
import com.torsano.oeshop.session.PushUpdateHelperFactory;
import com.torsano.oeshop.session.ReviewServiceFactory;
import com.torsano.oeshop.session.ReviewServiceFactory2;
import com.torsano.oeshop.session.SearchServiceFactory;
import com.torsano.oeshop.session.SearchServiceFactory2;
import com.torsano.oeshop.session.ServiceModule;
import com.torsano.oeshop.session.SettingsServiceFactory;
import com.torsano.oeshop.session.ShippingServiceFactory;
import com.torsano.oeshop.session.ShippingServiceFactory2;
import com.torsano.oeshop.session.StatServiceFactory;
import com.torsano.oeshop.session.StoreServiceFactory;
import com.torsano.oeshop.session.TerminalServiceFactory;
import com.torsano.oeshop.session.UserServiceFactory;
import com.torsano.oeshop.session.UserServiceFactory2;
import com.torsano.oeshop.session.UserSession;
import com.torsano.oeshop.session.WishlistServiceFactory;
import com.torsano.oeshop.session.WishlistServiceFactory2;
import com.torsano.oeshop.api.HomeGuideApi;
import com.torsano.oeshop.session.HandguideServiceFactory;
import com.torsano.oeshop.component.main.presenter.GuidePresenter;
import com.torsano.oeshop.component.main.presenter.GuidePresenter_MembersInjector;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * 用于注入实例
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * DoubleCheck memoizes this, so every get() after the first returns the same Context.
   * dataProvider, localDataProvider, pushUpdateHelperProvider and every DaoHelperFactory store
   * read it, which is why it is the first field initialize assigns.
   */
  private Provider<Context> contextProvider;

  /**
   * AppPreferences is the most widely shared dependency: nearly every injector below takes dataProvider.
   * It is built from contextProvider, so contextProvider has to be assigned before it.
   */
  private Provider<AppPreferences> dataProvider;

  /**
   * HouseDao, like the other storages, is held as the bare ServiceModule factory. It is not
   * passed through DoubleCheck.provider the way contextProvider, dataProvider and the network providers
   * are.
   */
  private Provider<HouseDao> userStorageProvider;

  /**
   * Built from dataProvider and userStorageProvider at the top of initialize. Only
   * inject(AIoTManager) reads it.
   */
  private MembersInjector<AIoTManager> aIoTManagerInjector;

  /**
   * Memoized Application taken from appModule. Its only readers are the two OkHttpClient
   * providers, so both clients are built against the same Application object.
   */
  private Provider<Application> applicationProvider;

  /**
   * Memoized main client from networkModule. Every Api factory passes it, except the seven
   * remote-client Apis and SceneAutomationApi, and so do the anonymous shop providers. The
   * MainActivity, ServiceUpdateReceiver and MessageReceiver injectors also receive it directly.
   */
  private Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Memoized Gson from networkModule. Its readers are networkProvider and reactNativeProvider, so
   * the converter factory and NativeComponent are built over one Gson instance.
   */
  private Provider<Gson> gsonProvider;

  /**
   * Despite its name, this field holds the GsonConverterFactory2, not a client. It is built
   * from gsonProvider. Nearly every Api provider takes it as its last argument; SceneAutomationApi takes
   * only this one.
   */
  private Provider<GsonConverterFactory2> networkProvider;

  /**
   * VersionApi built by PaymentServiceFactory2 with the main client and the converter factory. Its
   * only reader is appUpdateHelperInjector.
   */
  private Provider<VersionApi> updateApiProvider;

  private MembersInjector<AppUpdateHelper> appUpdateHelperInjector;

  /**
   * PushNotifier can be obtained two ways. localDataProvider supplies instances made by
   * DaoHelper. localDataInjector (further down) fills the members of a PushNotifier handed to
   * inject(PushNotifier). The two fields are independent of each other.
   */
  private Provider<PushNotifier> localDataProvider;

  /**
   * Built from localDataProvider, the PushNotifier source created by DeviceServiceFactory from
   * userSession and contextProvider. It does not involve localDataInjector.
   */
  private MembersInjector<MessageCenterManager> messageCenterManagerInjector;

  /**
   * MainApi built by ClientCacheGatewayFactory on the main client. More than forty injectors read
   * it, from login and registration through profile, feedback, face, smart home and helper
   * classes.
   */
  private Provider<MainApi> userApiProvider;

  /**
   * CarService built by MessageServiceFactory. The logon, plate, car lock, car bill, rent park and
   * upload plate screens read it, as do the three rent park fragments, CarServiceHelper and
   * FunctionConfigHelper.
   */
  private Provider<CarService> carApiProvider;

  private MembersInjector<LogonActivity> logonActivityInjector;

  /**
   * PhoneVerifyApi built by WishlistServiceFactory. The registration and both password screens
   * read it, as do UpdateBoundPhoneActivity, AccountLogoutProgressActivity and ValidateCodeHelper.
   */
  private Provider<PhoneVerifyApi> accountApiProvider;

  private MembersInjector<RegisterNewActivity> registerNewActivityInjector;

  private MembersInjector<MyPlateActivity> myPlateActivityInjector;

  /**
   * AreaApi built by SearchServiceFactory2. AddPlatesActivity, AreaChooseActivity,
   * CarVisitorPassFragment and TallenoHomeFragment read it.
   */
  private Provider<AreaApi> regionApiProvider;

  private MembersInjector<AddPlatesActivity> addPlatesActivityInjector;

  /**
   * ConfigService built by ProvideConfigServiceFactory. Only WelcomeActivity and SplashActivity
   * read it, and the splash injector is the last field assigned in initialize4.
   */
  private Provider<ConfigService> introApiProvider;

  private MembersInjector<WelcomeActivity> welcomeActivityInjector;

  private MembersInjector<CarLockActivity> carLockActivityInjector;

  private MembersInjector<VisitorPassActivity> visitorPassActivityInjector;

  private MembersInjector<MsgCenterActivity> msgCenterActivityInjector;

  /**
   * ControlService built by ProvideControlServiceFactory. Its one reader is PersonDataActivity.
   */
  private Provider<ControlService> personApiProvider;

  private MembersInjector<PersonDataActivity> personDataActivityInjector;

  /**
   * FaceApi built by AppServiceFactory on the main client. The two face detection screens and the
   * two face entry screens read it. The face entry screens also take FaceApi2, which runs on the
   * remote client.
   */
  private Provider<FaceApi> faceApiProvider;

  private MembersInjector<FaceDetectionMainActivity> faceDetectionMainActivityInjector;

  private MembersInjector<FaceDetectionHintPageActivity> faceDetectionHintPageActivityInjector;

  private MembersInjector<RentParkActivity> rentParkActivityInjector;

  private MembersInjector<DeliveryAddressActivity> deliveryAddressActivityInjector;

  /**
   * CommunityApi built by UserServiceFactory. The return, property fee, repair, complaint,
   * comment, notice and news screens read it. So do both list headers, AuthSelectAddrActivity,
   * AuthAccountsActivity, FeibeeManager and ScanResultHandler.
   */
  private Provider<CommunityApi> propertyApiProvider;

  private MembersInjector<ReturnActivity> returnActivityInjector;

  private MembersInjector<EditorAddressActivity> editorAddressActivityInjector;

  /**
   * ApprovalApi built by ShippingServiceFactory2 on the main client. The auth and house selection
   * screens read it, along with the complaint screens, the three talkback call activities,
   * VisitorRegistrationActivity and PolicAddAccountActivity.
   */
  private Provider<ApprovalApi> houseApiProvider;

  /**
   * ElevatorApi built by ClientCacheServiceFactory. AuthHousesActivity, ElevatorApplyActivity,
   * DoorQrcodeActivity and ElevatorControlFragment read it. ElevatorControlActivity does not take
   * it.
   */
  private Provider<ElevatorApi> accessControlApiProvider;

  private MembersInjector<AuthHousesActivity> authHousesActivityInjector;

  private MembersInjector<CarBillActivity> carBillActivityInjector;

  private MembersInjector<ModifyNameActivity> modifyNameActivityInjector;

  /**
   * BankcardApi built by CartServiceFactory. PropertyFeeMainActivity, RentParkFragment and
   * RentRenewalFragment read it.
   */
  private Provider<BankcardApi> feeApiProvider;

  /**
   * IpApi built by ClientServiceFactory. PropertyFeeMainActivity and NetworkManager are its two
   * readers.
   */
  private Provider<IpApi> statusApiProvider;

  private MembersInjector<PropertyFeeMainActivity> propertyFeeMainActivityInjector;

  /**
   * GoodsApi built by ProductListServiceFactory. Its one reader is ProductTypeHepler.
   * homeLifeApiProvider comes from the same factory and arguments but is a separate Provider
   * object, and this class memoizes neither.
   */
  private Provider<GoodsApi> goodsApiProvider;

  /**
   * ProductApi built by ApiServiceFactory. GoodsSettlementActivity, LifeFragment,
   * LocalSelectFragment, LocalSaleFragment and BassLocalFragment read it. The CategoryLoader
   * provider built for ProductTypeActivity also reads it.
   */
  private Provider<ProductApi> productApiProvider;

  /**
   * OrderApi built by ClientCacheProductFactory. The settlement, evaluation and three order detail
   * screens read it, as do the four order list fragments and PayCheckOrderUtils.
   */
  private Provider<OrderApi> orderApiProvider;

  private MembersInjector<GoodsSettlementActivity> goodsSettlementActivityInjector;

  private MembersInjector<UpdatePwdActivity> updatePwdActivityInjector;

  private Provider<WalletApi> walletApiProvider;

  private MembersInjector<PropertyFeePayingActivity> propertyFeePayingActivityInjector;

  private MembersInjector<MyWalletActivity> myWalletActivityInjector;

  /**
   * MerchantApi built by ProvideMerchantApiFactory. It is a different provider from
   * shopServiceProvider (ShopApi) and merchantServiceProvider (ShopService), which are created in
   * initialize3. ShopListActivity, EvaluateListActivity, MyServiceOrderFragment and
   * AroudOrderFragment read it.
   */
  private Provider<MerchantApi> shopApiProvider;

  /**
   * HomeAdApi built by AddressServiceFactory2. ShopListActivity, CommWebviewActivity and
   * TallenoHomeFragment read it, plus eight life, living home and local sale fragments.
   */
  private Provider<HomeAdApi> lifeApiProvider;

  private MembersInjector<ShopListActivity> shopListActivityInjector;

  private MembersInjector<MyCreditActivity> myCreditActivityInjector;

  /**
   * FeedbackApi built by FeedbackServiceFactory on the main client. FeedbackActivity is its one
   * reader.
   */
  private Provider<FeedbackApi> imageApiProvider;

  /**
   * MessageApi built by ClientCacheApiFactory. Screens such as MainActivity, MessageFragment and
   * TallenoHomeFragment read it. It also feeds pushUpdateHelperProvider and MessageReceiver, so it
   * must be assigned before initialize3 runs.
   */
  private Provider<MessageApi> messageApiProvider;

  /**
   * Only these Api providers are built with the remote client: ProblemFeedbackApi, LawPropagandaApi, DeviceBindApi,
   * LetterBoxApi, RentHouseApi, VisitorApi and FaceApi2. Every other Api uses
   * okHttpClientProvider. Moving an Api from one to the other changes which client it is built
   * with.
   */
  private Provider<OkHttpClient> remoteOkHttpClientProvider;

  /**
   * FeedbackActivity reads this, and so do six problem and feedback screens in initialize2.
   */
  private Provider<ProblemFeedbackApi> feedbackApiProvider;

  /**
   * Its create call passes FeedbackApi on the main client and ProblemFeedbackApi on the remote
   * client, so FeedbackActivity ends up with Apis on both OkHttpClient instances.
   */
  private MembersInjector<FeedbackActivity> feedbackActivityInjector;

  private MembersInjector<RechargeActivity> rechargeActivityInjector;

  /**
   * CommentService built by ClientCacheAccountFactory. EvaluateListActivity, HealthDetailActivity,
   * PersonActivityShowActivity and NewsCommentFragment read it.
   */
  private Provider<CommentService> interactionApiProvider;

  private MembersInjector<EvaluateListActivity> evaluateListActivityInjector;

  private MembersInjector<MyEvaluateActivity> myEvaluateActivityInjector;

  private MembersInjector<SettingsActivity> settingsActivityInjector;

  /**
   * RedPackApi built by CouponServiceFactory2. MainActivity, the two seller screens,
   * MyAsertsActivity, UploadRecordService and ScanResultHandler read it.
   */
  private Provider<RedPackApi> commonApiProvider;

  /**
   * LawPropagandaApi built by OutApiServiceFactory on the remote client. MainActivity and the two
   * law propaganda screens read it.
   */
  private Provider<LawPropagandaApi> infoApiProvider;

  /**
   * MainActivity's injector takes nine providers. Among them are networkProvider and
   * okHttpClientProvider themselves, so the activity receives the shared converter factory and
   * main client as well as its Apis.
   */
  private MembersInjector<MainActivity> mainActivityInjector;

  /**
   * DoorService built by ProvideDoorServiceFactory. The auth account and address screens read it,
   * along with DoorQrcodeActivity, AuthRefreshHelper, VisitorHelper, UploadRecordService,
   * NetworkManager, ZenlavexManager, FeibeeManager and PolicAddAccountActivity.
   */
  private Provider<DoorService> authApiProvider;

  /**
   * RoomApi built by NotificationServiceFactory. The address, house and building selection screens
   * read it, along with AuthAccountsActivity, the three talkback call activities,
   * HouseDialogFragment, ZenlavexManager and FeibeeManager.
   */
  private Provider<RoomApi> buildingApiProvider;

  private MembersInjector<AuthSelectAddrActivity> authSelectAddrActivityInjector;

  private MembersInjector<SelectHouseActivity> selectHouseActivityInjector;

  private MembersInjector<SelectBuildingActivity> selectBuildingActivityInjector;

  private MembersInjector<AuthAccountsActivity> authAccountsActivityInjector;

  private MembersInjector<AuthAddAccountActivity> authAddAccountActivityInjector;

  private MembersInjector<TabBaseActivity> tabBaseActivityInjector;

  private MembersInjector<OpenDoorActivity> openDoorActivityInjector;

  private MembersInjector<HealthActivity> healthActivityInjector;

  private MembersInjector<OpenVideoActivity> openVideoActivityInjector;

  private MembersInjector<HealthDetailActivity> healthDetailActivityInjector;

  private MembersInjector<MyOrderDetailActivity> myOrderDetailActivityInjector;

  /**
   * ApiService2 built by ProvideDrawCashServiceFactory. This is a different type from the
   * ApiService held by incomeApiProvider.
   */
  private Provider<ApiService2> lotteryApiProvider;

  private MembersInjector<DepositActivity> depositActivityInjector;

  private MembersInjector<TransferWalletActivity> transferWalletActivityInjector;

  private MembersInjector<DepositListActivity> depositListActivityInjector;

  private MembersInjector<MyServiceOrderDetailActivity> myServiceOrderDetailActivityInjector;

  private MembersInjector<BrochureActivity> brochureActivityInjector;

  private MembersInjector<ElevatorControlActivity> elevatorControlActivityInjector;

  private MembersInjector<ElevatorApplyActivity> elevatorApplyActivityInjector;

  /**
   * ActivityApi built by ActivityServiceFactory. Besides the hiplay screens and fragments,
   * MyOrderFragment and ShopOrderFragment read it.
   */
  private Provider<ActivityApi> hiplayApiProvider;

  private MembersInjector<CreateHiplayActivity> createHiplayActivityInjector;

  private MembersInjector<ApplyHiplayActivity> applyHiplayActivityInjector;

  private MembersInjector<CreateActivityShowActivity> createActivityShowActivityInjector;

  private MembersInjector<SignupManageActivity> signupManageActivityInjector;

  private MembersInjector<ActivityDetailActivity> activityDetailActivityInjector;

  private MembersInjector<PersonActivityShowActivity> personActivityShowActivityInjector;

  private MembersInjector<HiplayOrderDetailActivity> hiplayOrderDetailActivityInjector;

  private MembersInjector<DoorQrcodeActivity> doorQrcodeActivityInjector;

  private MembersInjector<StrategyActivity> strategyActivityInjector;

  private MembersInjector<SellerInputActivity> sellerInputActivityInjector;

  private MembersInjector<SellerCodeActivity> sellerCodeActivityInjector;

  /**
   * CouponService built by ProvideCouponServiceFactory. MyAsertsActivity and MyCouponFragment read
   * it.
   */
  private Provider<CouponService> couponApiProvider;

  private MembersInjector<MyAsertsActivity> myAsertsActivityInjector;

  /**
   * AroundCouponApi built by CartServiceFactory2. GoodSaleDetailActivity and
   * GoodStoreDetailActivity read it; GoodSaleFragment reads goodSaleApiProvider instead.
   */
  private Provider<AroundCouponApi> saleApiProvider;

  private MembersInjector<GoodSaleDetailActivity> goodSaleDetailActivityInjector;

  private MembersInjector<GoodStoreDetailActivity> goodStoreDetailActivityInjector;

  private Provider<ButlerService> locationApiProvider;

  private MembersInjector<AreaChooseActivity> areaChooseActivityInjector;

  /**
   * ServiceApi built by UserServiceFactory2 on the main client.
   */
  private Provider<ServiceApi> phoneBookApiProvider;

  private MembersInjector<LifePhoneBookActivity> lifePhoneBookActivityInjector;

  /**
   * HeadlineApi built by HeadlineServiceFactory. HotNewsDetailActivity is its first reader.
   */
  private Provider<HeadlineApi> newsApiProvider;

  private MembersInjector<HotNewsDetailActivity> hotNewsDetailActivityInjector;

  private MembersInjector<FindPwdActivity> findPwdActivityInjector;

  private MembersInjector<SetPwdActivity> setPwdActivityInjector;

  private MembersInjector<MyAroundOrderDetailActivity> myAroundOrderDetailActivityInjector;

  /**
   * ParkLockApi built by ClientCacheCartFactory. The seven car lock and device screens in
   * initialize2 read it, as do ShareDialog and UploadRecordService.
   */
  private Provider<ParkLockApi> parkLockApiProvider;

  private MembersInjector<CarDeviceZcodeActivity> carDeviceZcodeActivityInjector;

  private MembersInjector<CarLockAddUserActivity> carLockAddUserActivityInjector;

  /**
   * CarLockManager built by DaoHelperFactory, with no memoizing in this class. Only
   * CarLockControlActivity, NewCarLockControlActivity and CarLockDeviceListActivity take it.
   */
  private Provider<CarLockManager> parkLockStorageProvider;

  private MembersInjector<CarLockControlActivity> carLockControlActivityInjector;

  private MembersInjector<NewCarLockControlActivity> newCarLockControlActivityInjector;

  private MembersInjector<CarLockDeviceListActivity> carLockDeviceListActivityInjector;

  private MembersInjector<CarLockUserActivity> carLockUserActivityInjector;

  private MembersInjector<CarLockNameEditActivity> carLockNameEditActivityInjector;

  private MembersInjector<PayForClientActivity> payForClientActivityInjector;

  private MembersInjector<LifePayListActivity> lifePayListActivityInjector;

  private MembersInjector<LightDoorActivity> lightDoorActivityInjector;

  private MembersInjector<SmartMsgActivity> smartMsgActivityInjector;

  private MembersInjector<BaseInfoActivity> baseInfoActivityInjector;

  private MembersInjector<InfoCheckActivity> infoCheckActivityInjector;

  private MembersInjector<MyBillActivity> myBillActivityInjector;

  private MembersInjector<IdentityApplyActivity> identityApplyActivityInjector;

  private MembersInjector<IdCheckActivity> idCheckActivityInjector;

  private MembersInjector<BankCardActivity> bankCardActivityInjector;

  private MembersInjector<LoginPhoneCheckActivity> loginPhoneCheckActivityInjector;

  private MembersInjector<SetPayPwdActivity> setPayPwdActivityInjector;

  private MembersInjector<HelpCenterActivity> helpCenterActivityInjector;

  private MembersInjector<CommonProblemActivity> commonProblemActivityInjector;

  private MembersInjector<NewFeedBackActivity> newFeedBackActivityInjector;

  private MembersInjector<MyNewFeedBackActivity> myNewFeedBackActivityInjector;

  private MembersInjector<MyNewFeedBackDetailActivity> myNewFeedBackDetailActivityInjector;

  private MembersInjector<CommonProblemDetailActivity> commonProblemDetailActivityInjector;

  private MembersInjector<FeedbackResultActivity> feedbackResultActivityInjector;

  private MembersInjector<ZenlavexSmartHomeActivity> zenlavexSmartHomeActivityInjector;

  private Provider<DeviceBindApi> smartHomeApiProvider;

  private MembersInjector<FeebiApplyActivity> feebiApplyActivityInjector;

  /**
   * DeviceDetailApi built by DeviceInfoServiceFactory. DeviceInfoActivity is its one reader.
   */
  private Provider<DeviceDetailApi> deviceApiProvider;

  private MembersInjector<DeviceInfoActivity> deviceInfoActivityInjector;

  private MembersInjector<DoorAskActivity> doorAskActivityInjector;

  /**
   * MonitorService built by ProvideDeviceServiceFactory. Only MonitorActivity reads it;
   * MonitorCameraActivity does not.
   */
  private Provider<MonitorService> monitorApiProvider;

  private MembersInjector<MonitorActivity> monitorActivityInjector;

  private MembersInjector<MonitorCameraActivity> monitorCameraActivityInjector;

  /**
   * GoodsBannerApi built by ClientCacheRepositoryFactory. AdProductActivity and
   * TallenoHomeFragment read it.
   */
  private Provider<GoodsBannerApi> adApiProvider;

  private MembersInjector<AdProductActivity> adProductActivityInjector;

  /**
   * BindApi built by SettingsServiceFactory. BindTvBoxActivity is its one reader.
   */
  private Provider<BindApi> tvBoxApiProvider;

  private MembersInjector<BindTvBoxActivity> bindTvBoxActivityInjector;

  /**
   * MaintenanceRecordApi built by PaymentServiceFactory. That is a different factory from
   * PaymentServiceFactory2, which builds VersionApi. FixRecordActivity is its one reader.
   */
  private Provider<MaintenanceRecordApi> fixRecordApiProvider;

  private MembersInjector<FixRecordActivity> fixRecordActivityInjector;

  private MembersInjector<UpdateBoundPhoneActivity> updateBoundPhoneActivityInjector;

  private MembersInjector<AccountLogoutProgressActivity> accountLogoutProgressActivityInjector;

  /**
   * Second GoodsApi provider, created with the same factory and arguments as goodsApiProvider.
   * LifeFragment is its one reader.
   */
  private Provider<GoodsApi> homeLifeApiProvider;

  private MembersInjector<LifeFragment> lifeFragmentInjector;

  private MembersInjector<MessageFragment> messageFragmentInjector;

  private MembersInjector<LocalSelectFragment> localSelectFragmentInjector;

  private MembersInjector<LivingHomeTabFragment> livingHomeTabFragmentInjector;

  private MembersInjector<PaymentFragment> paymentFragmentInjector;

  /**
   * ApiService built by StoreServiceFactory. IncomeFragment reads it in initialize2, and
   * CrowdRedEnvpPayActivity reads it in initialize3.
   */
  private Provider<ApiService> incomeApiProvider;

  private MembersInjector<IncomeFragment> incomeFragmentInjector;

  private MembersInjector<MyCouponFragment> myCouponFragmentInjector;

  private MembersInjector<MeFragment> meFragmentInjector;

  private MembersInjector<RentParkInfoFragment> rentParkInfoFragmentInjector;

  private Provider<ClientCacheUser> collectionApiProvider;

  private MembersInjector<MyCollectionsFragment> myCollectionsFragmentInjector;

  private MembersInjector<RentParkFragment> rentParkFragmentInjector;

  private MembersInjector<RepairListFragment> repairListFragmentInjector;

  private MembersInjector<CommentFragment> commentFragmentInjector;

  private MembersInjector<RepairApplyFragment> repairApplyFragmentInjector;

  private MembersInjector<ComplaintApplyFragment> complaintApplyFragmentInjector;

  private MembersInjector<ComplaintActivity> complaintActivityInjector;

  private MembersInjector<LocalSaleFragment> localSaleFragmentInjector;

  private MembersInjector<ComplaintListFragment> complaintListFragmentInjector;

  private Provider<OrderListApi> mallOrderApiProvider;

  private MembersInjector<MyOrderFragment> myOrderFragmentInjector;

  private MembersInjector<MyServiceOrderFragment> myServiceOrderFragmentInjector;

  private MembersInjector<LocalTabSaleFragment> localTabSaleFragmentInjector;

  private MembersInjector<MySignedActivityFragment> mySignedActivityFragmentInjector;

  private MembersInjector<SignedManageFragment> signedManageFragmentInjector;

  private MembersInjector<ActivityDetailBasicInfoFragment> activityDetailBasicInfoFragmentInjector;

  private MembersInjector<ActivityDetailGraphicDescFragment> activityDetailGraphicDescFragmentInjector;

  private MembersInjector<ActivityDetailSignedFragment> activityDetailSignedFragmentInjector;

  private MembersInjector<ActivityDetailShowFragment> activityDetailShowFragmentInjector;

  private MembersInjector<HiplayActivityListFragment> hiplayActivityListFragmentInjector;

  private MembersInjector<ActivityDetailRootFragment> activityDetailRootFragmentInjector;

  private MembersInjector<NewLifeFragment> newLifeFragmentInjector;

  private MembersInjector<HiplayOrderFragment> hiplayOrderFragmentInjector;

  private MembersInjector<AroundSaleFragment> aroundSaleFragmentInjector;

  private Provider<CouponReceiveApi> goodSaleApiProvider;

  private MembersInjector<GoodSaleFragment> goodSaleFragmentInjector;

  private MembersInjector<BassLocalFragment> bassLocalFragmentInjector;

  private MembersInjector<LivingHomeFragment> livingHomeFragmentInjector;

  private MembersInjector<RentRenewalFragment> rentRenewalFragmentInjector;

  private MembersInjector<CommunityNoticeFragment> communityNoticeFragmentInjector;

  private MembersInjector<HotNewsFragment> hotNewsFragmentInjector;

  private MembersInjector<NewsCommentFragment> newsCommentFragmentInjector;

  private MembersInjector<AroudOrderFragment> aroudOrderFragmentInjector;

  private MembersInjector<ShopOrderFragment> shopOrderFragmentInjector;

  private MembersInjector<IntroFragment> introFragmentInjector;

  private MembersInjector<SmartHomeFragment> smartHomeFragmentInjector;

  private MembersInjector<DoorVisitorPassNewFragment> doorVisitorPassNewFragmentInjector;

  private MembersInjector<DoorPasswordViewFragment> doorPasswordViewFragmentInjector;

  private MembersInjector<SceneSwitchFragment> sceneSwitchFragmentInjector;

  /**
   * SceneAutomationApi built by ConfigServiceFactory. AlotSceneFragment is its one reader.
   */
  private Provider<SceneAutomationApi> sceneApiProvider;

  private MembersInjector<AlotSceneFragment> alotSceneFragmentInjector;

  private Provider<CleverService> cameraApiProvider;

  private MembersInjector<CameraXMManager> cameraXMManagerInjector;

  /**
   * DatabaseManager feeds PushDao and ConfigDao. The other storages are built from
   * contextProvider instead.
   */
  private Provider<DatabaseManager> cacheDataProvider;

  private MembersInjector<ServiceUpdateReceiver> serviceUpdateReceiverInjector;

  /**
   * PushDao built by DaoHelperFactory with contextProvider. Its one reader is
   * pushUpdateHelperProvider.
   */
  private Provider<PushDao> pushStorageProvider;

  /**
   * This is the one helper supplied as a ready object rather than filled by members injection.
   * MessageReceiver and ThirdPushImpl both take this same provider field.
   */
  private Provider<PushUpdateHelper> pushUpdateHelperProvider;

  /**
   * BaseApi built by AuthServiceFactory. MessageReceiver is its one reader.
   */
  private Provider<BaseApi> pushApiProvider;

  private MembersInjector<MessageReceiver> messageReceiverInjector;

  private MembersInjector<AutoReceiver> autoReceiverInjector;

  /**
   * ShareApi built by SearchServiceFactory; SearchServiceFactory2 builds AreaApi instead.
   * ShareDialog is its one reader.
   */
  private Provider<ShareApi> shareApiProvider;

  private MembersInjector<ShareDialog> shareDialogInjector;

  private MembersInjector<ValidateCodeHelper> validateCodeHelperInjector;

  private MembersInjector<ProductTypeHepler> productTypeHeplerInjector;

  private MembersInjector<IntroPageLoadHelper> introPageLoadHelperInjector;

  /**
   * PermissionDao built by DaoHelperFactory. AuthRefreshHelper is its one reader.
   */
  private Provider<PermissionDao> authStorageProvider;

  /**
   * RssiDao built by DaoHelperFactory. AuthRefreshHelper is its one reader.
   */
  private Provider<RssiDao> houseStorageProvider;

  private MembersInjector<AuthRefreshHelper> authRefreshHelperInjector;

  /**
   * ConfigDao built by DaoHelperFactory. FunctionConfigHelper is its one reader.
   */
  private Provider<ConfigDao> functionStorageProvider;

  private MembersInjector<FunctionConfigHelper> functionConfigHelperInjector;

  private MembersInjector<PropertyHeader> propertyHeaderInjector;

  private MembersInjector<NewsHeader> newsHeaderInjector;

  private Provider<UploadTokenApi> imageUploadApiProvider;

  private MembersInjector<UploadImageToQnUtils> uploadImageToQnUtilsInjector;

  private MembersInjector<CarServiceHelper> carServiceHelperInjector;

  private MembersInjector<PayCheckOrderUtils> payCheckOrderUtilsInjector;

  /**
   * AcRecordStore built by DaoHelperFactory. UploadRecordService is its one reader.
   */
  private Provider<AcRecordStore> recordStorageProvider;

  /**
   * LiftRecordStore built by DaoHelperFactory. UploadRecordService is its one reader.
   */
  private Provider<LiftRecordStore> doorRecordStorageProvider;

  /**
   * ParkLockRecordStore built by DaoHelperFactory. UploadRecordService is its one reader.
   */
  private Provider<ParkLockRecordStore> callRecordStorageProvider;

  /**
   * LetterBoxRecordDao built by DaoHelperFactory. UploadRecordService, LetterBoxHelper and
   * AuthLetterBoxActivity read it.
   */
  private Provider<LetterBoxRecordDao> letterBoxRecordStorageProvider;

  private MembersInjector<UploadRecordService> uploadRecordServiceInjector;

  /**
   * This injector fills a PushNotifier passed in by the caller with dataProvider and
   * locationApiProvider. It is not involved in building instances through localDataProvider.
   */
  private MembersInjector<PushNotifier> localDataInjector;

  private MembersInjector<CommWebviewActivity> commWebviewActivityInjector;

  /**
   * DataService built by ProductServiceFactory2. All three talkback call activities read it.
   */
  private Provider<DataService> talkbackApiProvider;

  /**
   * CommonService built by ReviewServiceFactory2. InCallActivity and OutCallActivity read it;
   * InCallRobotActivity does not.
   */
  private Provider<CommonService> callApiProvider;

  private MembersInjector<InCallActivity> inCallActivityInjector;

  /**
   * TalkbackApi built by ReviewServiceFactory. OutCallActivity reads it, along with
   * TalkbackSettingActivity, TalkbackSettingFragment and both talkback presenters in initialize4.
   */
  private Provider<TalkbackApi> talkbackSettingApiProvider;

  /**
   * StrobeApi built by ClientCachePaymentFactory. OutCallActivity and InCallRobotActivity read it.
   */
  private Provider<StrobeApi> robotCallApiProvider;

  private MembersInjector<OutCallActivity> outCallActivityInjector;

  private MembersInjector<DoorRingActivity> doorRingActivityInjector;

  private MembersInjector<InCallRobotActivity> inCallRobotActivityInjector;

  private MembersInjector<PhoneBookAdapter> phoneBookAdapterInjector;

  private MembersInjector<MainViewPagerAdapter> mainViewPagerAdapterInjector;

  /**
   * Holds the PhoneBookCategoryAdapter injector, which inject(PhoneBookCategoryAdapter) uses.
   */
  private MembersInjector<PhoneBookCategoryAdapter> phoneBookListAdapterInjector;

  private MembersInjector<ReplyPopWindow> replyPopWindowInjector;

  /**
   * Anonymous Provider assigned in initialize3. Every get() calls serviceModule.provideCrowdApi
   * again, with no memoizing. The treasure, crowd and YiMao injectors read it.
   */
  private Provider<CrowdApi> crowdApiProvider;

  /**
   * Anonymous Provider of ShopApi that calls provideShopApi on each get(). CrowdGoodsListItem,
   * ShopProductFragment, ShopDetailFragment, FineGoodsFragment and the product detail, product
   * type, product list and cart screens read it.
   */
  private Provider<ShopApi> shopServiceProvider;

  /**
   * Anonymous Provider of CommentApi. ShopDetailActivity, CommentListActivity and
   * ShopComentFragment read it.
   */
  private Provider<CommentApi> commentApiProvider;

  /**
   * Anonymous Provider of AdvertService. ProductTypeActivity and ProductListActivity read it.
   */
  private Provider<AdvertService> advertServiceProvider;

  /**
   * Anonymous Provider of ShopService. ProductListActivity is its one reader.
   */
  private Provider<ShopService> merchantServiceProvider;

  /**
   * Anonymous Provider of SearchApi. ShopDetailActivity, SearchProductActivity and
   * ProductListActivity read it.
   */
  private Provider<SearchApi> searchApiProvider;

  /**
   * Anonymous Provider of CollectApi. ShopDetailActivity, ShopProductFragment and
   * ProductDetailActivity read it.
   */
  private Provider<CollectApi> collectApiProvider;

  /**
   * Anonymous Provider of IdentityApi. ShopProductFragment is its one reader.
   */
  private Provider<IdentityApi> identityApiProvider;

  private MembersInjector<TreasureWinnerAdapter> treasureWinnerAdapterInjector;

  private MembersInjector<CrowdGoodsListItem> crowdGoodsListItemInjector;

  private MembersInjector<HouseDialogFragment> houseDialogFragmentInjector;

  private MembersInjector<DoorVisitorPassFragment> doorVisitorPassFragmentInjector;

  private MembersInjector<BaseLifeTabFragment> baseLifeTabFragmentInjector;

  private Provider<VisitorCarApi> carVisitorApiProvider;

  private MembersInjector<CarVisitorPassFragment> carVisitorPassFragmentInjector;

  private MembersInjector<ShopDetailActivity> shopDetailActivityInjector;

  private MembersInjector<ShopProductFragment> shopProductFragmentInjector;

  private MembersInjector<ProductDetailActivity> productDetailActivityInjector;

  private MembersInjector<CrowdOrderDetailActivity> crowdOrderDetailActivityInjector;

  private MembersInjector<CrowdPastsActivity> crowdPastsActivityInjector;

  private MembersInjector<ProductTypeActivity> productTypeActivityInjector;

  private MembersInjector<SearchProductActivity> searchProductActivityInjector;

  private MembersInjector<ShopCarActivity> shopCarActivityInjector;

  private MembersInjector<SpecialServiceActivity> specialServiceActivityInjector;

  private MembersInjector<TreasureDetailActivity> treasureDetailActivityInjector;

  private MembersInjector<TreasureFormerWinnerFragment> treasureFormerWinnerFragmentInjector;

  private MembersInjector<ProductListActivity> productListActivityInjector;

  private MembersInjector<CommentListActivity> commentListActivityInjector;

  private MembersInjector<ShopComentFragment> shopComentFragmentInjector;

  private MembersInjector<YiMaoDuoBaoActivity> yiMaoDuoBaoActivityInjector;

  private MembersInjector<YiMaoOrderDetailActivity> yiMaoOrderDetailActivityInjector;

  private MembersInjector<ShopDetailFragment> shopDetailFragmentInjector;

  private MembersInjector<CrowdCommentsActivity> crowdCommentsActivityInjector;

  private MembersInjector<CrowdCommentsAddActivity> crowdCommentsAddActivityInjector;

  private MembersInjector<CrowdDetailActivity> crowdDetailActivityInjector;

  private MembersInjector<CrowdRedEnvpPayActivity> crowdRedEnvpPayActivityInjector;

  private MembersInjector<FineGoodsFragment> fineGoodsFragmentInjector;

  private MembersInjector<NewCrowdFragment> newCrowdFragmentInjector;

  private MembersInjector<TreasureCommentFragment> treasureCommentFragmentInjector;

  private MembersInjector<TreasureCustomerFragment> treasureCustomerFragmentInjector;

  private MembersInjector<LoadCarnoHeapler> loadCarnoHeaplerInjector;

  private MembersInjector<UploadPlateActivity> uploadPlateActivityInjector;

  private MembersInjector<DoorNotifyActivity> doorNotifyActivityInjector;

  private MembersInjector<ElevatorControlFragment> elevatorControlFragmentInjector;

  /**
   * ElevatorUsageApi built by StatServiceFactory. ElevatorUsageFragment is its one reader.
   */
  private Provider<ElevatorUsageApi> elevatorUsageApiProvider;

  private MembersInjector<ElevatorUsageFragment> elevatorUsageFragmentInjector;

  private MembersInjector<VisitorHelper> visitorHelperInjector;

  private Provider<DoorLevelApi> doorUsageApiProvider;

  private MembersInjector<DoorUsageHelper> doorUsageHelperInjector;

  private MembersInjector<ReleaseReactActivity> releaseReactActivityInjector;

  /**
   * NativeComponent is built from gsonProvider alone. NativeService and NativeAoitService are built
   * from this provider, not from either OkHttpClient provider.
   */
  private Provider<NativeComponent> reactNativeProvider;

  /**
   * NativeService built by NativeServiceFactory over reactNativeProvider. NetworkManager is its
   * one reader.
   */
  private Provider<NativeService> nativeServiceProvider;

  /**
   * NativeAoitService built by NativeAoitServiceFactory over reactNativeProvider. NetworkManager
   * is its one reader.
   */
  private Provider<NativeAoitService> nativeAoitServiceProvider;

  private MembersInjector<NetworkManager> networkManagerInjector;

  private MembersInjector<HomeSecurityActivity> homeSecurityActivityInjector;

  private MembersInjector<GwellLoginRegisterIntentService> gwellLoginRegisterIntentServiceInjector;

  private MembersInjector<XMLoginRegisterIntentService> xmLoginRegisterIntentServiceInjector;

  private MembersInjector<XMCallingActivity> xmCallingActivityInjector;

  /**
   * DoorVoiceApi built by ProvideDoorVoiceApiFactory. DoorVoiceHelper is its one reader.
   */
  private Provider<DoorVoiceApi> doorVoiceApiProvider;

  private MembersInjector<DoorVoiceHelper> doorVoiceHelperInjector;

  private MembersInjector<FeebiSmartHomeActivity> feebiSmartHomeActivityInjector;

  /**
   * CardPaymentService built by ProvideCardPaymentServiceFactory. The ScanResultHandler injector
   * is its one reader.
   */
  private Provider<CardPaymentService> syncApiProvider;

  /**
   * Holds the ScanResultHandler injector, which inject(ScanResultHandler) uses.
   */
  private MembersInjector<ScanResultHandler> dataSyncInjector;

  private MembersInjector<GWellManager> gWellManagerInjector;

  private MembersInjector<ZenlavexManager> zenlavexManagerInjector;

  private MembersInjector<FeibeeManager> feibeeManagerInjector;

  private MembersInjector<UnionPayManager> unionPayManagerInjector;

  /**
   * LetterBoxDao built by DaoHelperFactory. LetterBoxHelper and AuthLetterBoxActivity read it.
   */
  private Provider<LetterBoxDao> letterBoxStorageProvider;

  /**
   * LetterBoxApi built by MailboxServiceFactory on the remote client. The type is written in full
   * here although it is also imported. LetterBoxHelper and AuthLetterBoxActivity read it.
   */
  private Provider<com.torsano.oeshop.api.LetterBoxApi> letterBoxApiProvider;

  private MembersInjector<LetterBoxHelper> letterBoxHelperInjector;

  private MembersInjector<AuthLetterBoxActivity> authLetterBoxActivityInjector;

  private MembersInjector<TalkbackSettingActivity> talkbackSettingActivityInjector;

  private MembersInjector<MyChangeActivity> myChangeActivityInjector;

  /**
   * Holds the JPushTagHelper injector, which inject(JPushTagHelper) uses.
   */
  private MembersInjector<JPushTagHelper> reactSmartHomeManagerInjector;

  private Provider<PneumoniaApi> homeApiProvider;

  /**
   * RentHouseApi built by AddressServiceFactory; AddressServiceFactory2 builds HomeAdApi instead.
   */
  private Provider<RentHouseApi> rentHouseApiProvider;

  private MembersInjector<TallenoHomeFragment> tallenoHomeFragmentInjector;

  private MembersInjector<CommunityVoteManager> communityVoteManagerInjector;

  private MembersInjector<TalkbackSettingFragment> talkbackSettingFragmentInjector;

  private MembersInjector<OneCryConfigActivity> oneCryConfigActivityInjector;

  private MembersInjector<PhoneFirstCallConfigActivity> phoneFirstCallConfigActivityInjector;

  /**
   * Holds the TalkbackConfigPresenter injector, which inject(TalkbackConfigPresenter) uses.
   */
  private MembersInjector<TalkbackConfigPresenter> callSettingHelperInjector;

  /**
   * Holds the TalkbackListPresenter injector, which inject(TalkbackListPresenter) uses.
   */
  private MembersInjector<TalkbackListPresenter> talkbackSettingHelperInjector;

  private Provider<DeviceTokenApi> pushRegisterApiProvider;

  private MembersInjector<PushRegisterUtils> pushRegisterUtilsInjector;

  private MembersInjector<PolicAddAccountActivity> policAddAccountActivityInjector;

  private MembersInjector<RentHuosesActivity> rentHuosesActivityInjector;

  private MembersInjector<PropertyMainActivity> propertyMainActivityInjector;

  private MembersInjector<ReleaseHouseActivity> releaseHouseActivityInjector;

  private MembersInjector<MyRentHuoseActivity> myRentHuoseActivityInjector;

  private MembersInjector<RentHuoseInfoActivity> rentHuoseInfoActivityInjector;

  private MembersInjector<LawPropagandaListActivity> lawPropagandaListActivityInjector;

  private MembersInjector<LawPropagandaDetailActivity> lawPropagandaDetailActivityInjector;

  /**
   * VisitorApi built by ShippingServiceFactory on the remote client. ShippingServiceFactory2
   * builds ApprovalApi on the main client.
   */
  private Provider<VisitorApi> visitorRegistrationApiProvider;

  private MembersInjector<VisitorRegistrationActivity> visitorRegistrationActivityInjector;

  /**
   * FaceApi2 built by ClientCacheSessionFactory on the remote client.
   * EditVisitorRegistrationActivity and both face entry screens read it.
   */
  private Provider<FaceApi2> registrationApiProvider;

  private MembersInjector<EditVisitorRegistrationActivity> editVisitorRegistrationActivityInjector;

  /**
   * Holds the ThirdPushImpl injector, which inject(ThirdPushImpl) uses.
   */
  private MembersInjector<ThirdPushImpl> pushReceiverInjector;

  /**
   * NoticeApi built by ProvideNoticeApiFactory. NoticePopup is its one reader.
   */
  private Provider<NoticeApi> noticeApiProvider;

  private MembersInjector<NoticePopup> noticePopupInjector;

  private MembersInjector<CertificateActivity> certificateActivityInjector;

  private MembersInjector<ReturnWorkActivity> returnWorkActivityInjector;

  private MembersInjector<EpidemicRegisterActivity> epidemicRegisterActivityInjector;

  private Provider<HealthApi> illnessApiProvider;

  private MembersInjector<IllnessesHelper> illnessesHelperInjector;

  private MembersInjector<FaceEntryActivity> faceEntryActivityInjector;

  private MembersInjector<FaceEntryUploadPictureActivity> faceEntryUploadPictureActivityInjector;

  private MembersInjector<UserInfoHelper> userInfoHelperInjector;

  private Provider<VerifyCodeApi> telephoneApiProvider;

  private MembersInjector<SendTelephoneCallCodeDialog> sendTelephoneCallCodeDialogInjector;

  private MembersInjector<SplashActivity> splashActivityInjector;

  /**
   * HomeGuideApi built by HandguideServiceFactory. It is the first provider assigned in
   * initialize4, and GuidePresenter is its one reader.
   */
  private Provider<HomeGuideApi> homeGuideApiProvider;

  private MembersInjector<GuidePresenter> guidePresenterInjector;

  /**
   * Private, so instances come only from Builder.build(), which has already filled in or rejected
   * every module.
   */
  private DaggerAppComponent(Builder builder) {
    // Checked only when assertions are enabled. build() always passes its own non-null Builder
    // anyway.
    assert builder != null;
    // The four steps must run in this order because each one reads fields the steps before it
    // assigned. For example, initialize3 passes newsApiProvider and hiplayApiProvider, both
    // assigned earlier.
    initialize(builder);
    initialize2(builder);
    initialize3(builder);
    // Runs last because it reads introApiProvider, infoApiProvider, rentHouseApiProvider,
    // talkbackSettingApiProvider and pushUpdateHelperProvider from the earlier steps.
    initialize4(builder);
  }

  /**
   * Entry point for callers. The returned Builder starts with every module unset.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns the memoized roots first: Context, AppPreferences, Application, the main client, Gson
   * and the converter factory. Then it adds the Apis and injectors for the account, car, property,
   * shop and hiplay screens. Each create call receives the field values as they stand at that
   * moment, so a provider still unassigned there would be passed as null.
   */
  private void initialize(final Builder builder) {

    // Must come first: dataProvider, localDataProvider and userStorageProvider, assigned next, all
    // read it. DoubleCheck uses double-checked locking, so even concurrent first calls share one
    // Context.
    this.contextProvider = DoubleCheck.provider(ContextProvider.create(builder.appModule));

    // This depends on contextModule from the builder and on contextProvider from the previous
    // line. It is wrapped in DoubleCheck.provider, as contextProvider is.
    this.dataProvider = DoubleCheck.provider(AppContextServiceFactory.create(builder.userSession, contextProvider));

    // This is the first of the storage providers, all built from serviceModule plus
    // contextProvider or cacheDataProvider. None of them passes through DoubleCheck.provider.
    this.userStorageProvider = DaoHelperFactory.create(builder.daoHelper, contextProvider, HouseDao.class);

    // This injector can be built this early because its two providers are the fields just above.
    this.aIoTManagerInjector = AIoTManagerMembersInjector.create(dataProvider, userStorageProvider);

    // Assigned before the clients, since both OkHttpClient providers need it.
    this.applicationProvider = DoubleCheck.provider(ApplicationProvider.create(builder.appModule));

    // Memoized, so every Api provider that calls get() on it receives the same OkHttpClient.
    this.okHttpClientProvider = DoubleCheck.provider(OkHttpClientProvider.create(builder.networkModule, applicationProvider));

    // Gson needs nothing beyond networkModule, so it can be created before the converter factory
    // that wraps it.
    this.gsonProvider = DoubleCheck.provider(GsonProvider.create(builder.networkModule));

    // Memoized converter factory over the shared Gson. It must exist before any Api provider
    // below, since nearly all of them pass it.
    this.networkProvider = DoubleCheck.provider(ConverterFactoryProvider.create(builder.networkModule, gsonProvider));

    // This is the usual Api pattern: oeshopModule, then a client provider, then the converter
    // provider. IpApi, BaseApi and SceneAutomationApi break the pattern and take fewer arguments.
    this.updateApiProvider = PaymentServiceFactory2.create(builder.serviceModule, okHttpClientProvider, networkProvider);

    this.appUpdateHelperInjector = AppUpdateHelper_MembersInjector.create(updateApiProvider);

    // Not memoized here, unlike dataProvider. PushNotifier instances come from
    // DeviceServiceFactory with userSession and contextProvider.
    this.localDataProvider = DeviceServiceFactory.create(builder.userSession, contextProvider);

    this.messageCenterManagerInjector = MessageCenterManagerInjector.create(dataProvider, localDataProvider);

    this.userApiProvider = ClientCacheGatewayFactory.create(builder.serviceModule, okHttpClientProvider, networkProvider);

    this.carApiProvider = MessageServiceFactory.create(builder.serviceModule, okHttpClientProvider, networkProvider);

    // LogonActivity is filled from AppPreferences, MainApi, CarService and PushNotifier. All four must be
    // assigned above this line.
    this.logonActivityInjector = LogonActivity_MembersInjector.create(dataProvider, userApiProvider, carApiProvider, localDataProvider);

    this.accountApiProvider = WishlistServiceFactory.create(builder.serviceModule, okHttpClientProvider, networkProvider);

    // RegisterNewActivity, FindPwdActivity and SetPwdActivity receive the same three providers in
    // the same order: AppPreferences, PhoneVerifyApi, MainApi.
    this.registerNewActivityInjector = RegisterNewActivity_MembersInjector.create(dataProvider, accountApiProvider, userApiProvider);

    // MyPlateActivity gets only AppPreferences and HouseDao and no car Api, unlike
    // AddPlatesActivity a few lines below.
    this.myPlateActivityInjector = MyPlateInjector.create(dataProvider, userStorageProvider);

    this.regionApiProvider = SearchServiceFactory2.create(builder.serviceModule, okHttpClientProvider, networkProvider);

    // AddPlatesActivity takes the car Api first and AppPreferences second, which is a different order
    // from most injectors. The order follows AddPlatesActivity_MembersInjector.create.
    this.addPlatesActivityInjector = AddPlatesInjector.create(carApiProvider, dataProvider, regionApiProvider);

    this.introApiProvider = ProvideConfigServiceFactory.create(builder.serviceModule, okHttpClientProvider, networkProvider);

    this.welcomeActivityInjector = WelcomeActivity_MembersInjector.create(dataProvider, userApiProvider, introApiProvider);

    // CarLockActivity takes CarService. parkLockApiProvider is not assigned until initialize2.
    this.carLockActivityInjector = CarLockInjector.create(dataProvider, carApiProvider);

    // HouseDao comes first here, then AppPreferences. OpenDoorActivity and OpenVideoActivity take
    // the same two in the opposite order.
    this.visitorPassActivityInjector = VisitorPassActivity_MembersInjector.create(userStorageProvider, dataProvider);

    // MsgCenterActivity takes only AppPreferences.
    this.msgCenterActivityInjector = MsgCenterActivityInjector.create(dataProvider);

    this.personApiProvider = ProvideControlServiceFactory.create(builder.serviceModule, okHttpClientProvider, networkProvider);

    this.personDataActivityInjector = PersonDataActivityMembersInjector.create(userApiProvider, dataProvider, personApiProvider);

    this.faceApiProvider = AppServiceFactory.create(builder.serviceModule, okHttpClientProvider, networkProvider);

    // The two face detection injectors share faceApiProvider and userApiProvider; only the main
    // one also takes AppPreferences.
    this.faceDetectionMainActivityInjector = FaceDetectionMainActivityMembersInjector.create(faceApiProvider, dataProvider, userApiProvider);

    this.faceDetectionHintPageActivityInjector = FaceDetectionHintPageActivityMembersInjector.create(faceApiProvider, userApiProvider);

    // RentParkActivity and CarBillActivity both take CarService, then AppPreferences.
    this.rentParkActivityInjector = RentParkInjector.create(carApiProvider, dataProvider);

    this.deliveryAddressActivityInjector = DeliveryAddressActivityMembersInjector.create(userApiProvider);

    this.propertyApiProvider = UserServiceFactory.create(builder.serviceModule, okHttpClientProvider, networkProvider);

    this.returnActivityInjector = ReturnActivityInjector.create(propertyApiProvider, dataProvider);

    this.editorAddressActivityInjector = EditorAddressActivityMembersInjector.create(userApiProvider, dataProvider);

    this.houseApiProvider = ShippingServiceFactory2.create(builder.serviceModule, okHttpClientProvider, networkProvider);

    this.accessControlApiProvider = ClientCacheServiceFactory.create(builder.serviceModule, okHttpClientProvider, networkProvider);

    // Takes four providers: AppPreferences, ApprovalApi, ElevatorApi and HouseDao. All four must
    // be assigned above this line.
    this.authHousesActivityInjector = AuthHousesActivity_MembersInjector.create(dataProvider, houseApiProvider, accessControlApiProvider, userStorageProvider);

    this.carBillActivityInjector = CarBillInjector.create(carApiProvider, dataProvider);

    this.modifyNameActivityInjector = ModifyNameActivityInjector.create(userApiProvider);

    this.feeApiProvider = CartServiceFactory.create(builder.serviceModule, okHttpClientProvider, networkProvider);

    // IpApi takes only the client and no converter factory. Any converter it uses is not
    // chosen on this line.
    this.statusApiProvider = ClientServiceFactory.create(builder.serviceModule, okHttpClientProvider);

    // This is one of the larger injectors: property, fee and status Apis plus AppPreferences and
    // HouseDao. feeApiProvider and statusApiProvider are the two lines above it.
    this.propertyFeeMainActivityInjector = PropertyFeeMainActivityInjector.create(propertyApiProvider, dataProvider, userStorageProvider, feeApiProvider, statusApiProvider);

    // First of two identical ProductListServiceFactory calls. The second, homeLifeApiProvider in
    // initialize2, produces a separate provider of the same GoodsApi type.
    this.goodsApiProvider = ProductListServiceFactory.create(builder.serviceModule, okHttpClientProvider, networkProvider);

    this.productApiProvider = ApiServiceFactory.create(builder.serviceModule, okHttpClientProvider, networkProvider);

    this.orderApiProvider = ClientCacheProductFactory.create(builder.serviceModule, okHttpClientProvider, networkProvider);

    this.goodsSettlementActivityInjector = GoodsSettlementActivityMembersInjector.create(productApiProvider, orderApiProvider, userApiProvider, dataProvider);

    this.updatePwdActivityInjector = UpdatePwdActivityMembersInjector.create(userApiProvider);

    this.walletApiProvider = ClientCacheShopFactory.create(builder.serviceModule, okHttpClientProvider, networkProvider);

    // walletApiProvider is assigned on the line above. This is its first reader, and it is reused
    // later by the recharge, wallet, bill, rent-park and ScanResultHandler injectors.
    this.propertyFeePayingActivityInjector = PropertyFeePayingActivityInjector.create(walletApiProvider, propertyApiProvider, dataProvider);

    // MyWalletActivity, RechargeActivity and PaymentFragment each take only walletApiProvider.
    this.myWalletActivityInjector = MyWalletActivityMembersInjector.create(walletApiProvider);

    this.shopApiProvider = ProvideMerchantApiFactory.create(builder.serviceModule, okHttpClientProvider, networkProvider);

    this.lifeApiProvider = AddressServiceFactory2.create(builder.serviceModule, okHttpClientProvider, networkProvider);

    this.shopListActivityInjector = ShopListActivityMembersInjector.create(shopApiProvider, dataProvider, lifeApiProvider);

    this.myCreditActivityInjector = MyCreditActivityInjector.create(userApiProvider);

    this.imageApiProvider = FeedbackServiceFactory.create(builder.serviceModule, okHttpClientProvider, networkProvider);

    this.messageApiProvider = ClientCacheApiFactory.create(builder.serviceModule, okHttpClientProvider, networkProvider);

    // Second memoized client, from LongTimeoutOkHttpClientProvider with the same Application. It
    // is assigned just before feedbackApiProvider, the first Api that needs it.
    this.remoteOkHttpClientProvider = DoubleCheck.provider(LongTimeoutOkHttpClientProvider.create(builder.networkModule, applicationProvider));

    // ProblemFeedbackApi is built with the remote client. The several feedback screens in initialize2
    // that take feedbackApiProvider therefore also get the remote client.
    this.feedbackApiProvider = AdvisoryServiceFactory.create(builder.serviceModule, remoteOkHttpClientProvider, networkProvider);

    this.feedbackActivityInjector = FeedbackActivityInjector.create(userApiProvider, imageApiProvider, messageApiProvider, dataProvider, feedbackApiProvider);

    this.rechargeActivityInjector = RechargeActivityMembersInjector.create(walletApiProvider);

    this.interactionApiProvider = ClientCacheAccountFactory.create(builder.serviceModule, okHttpClientProvider, networkProvider);

    this.evaluateListActivityInjector = EvaluateListActivityMembersInjector.create(orderApiProvider, interactionApiProvider, shopApiProvider);

    this.myEvaluateActivityInjector = MyEvaluateActivityInjector.create(orderApiProvider);

    this.settingsActivityInjector = SettingsActivityMembersInjector.create(userApiProvider);

    this.commonApiProvider = CouponServiceFactory2.create(builder.serviceModule, okHttpClientProvider, networkProvider);

    // LawPropagandaApi uses the remote client. LawPropagandaListActivity and LawPropagandaDetailActivity in
    // initialize4 read this provider.
    this.infoApiProvider = OutApiServiceFactory.create(builder.serviceModule, remoteOkHttpClientProvider, networkProvider);

    this.mainActivityInjector = MainActivity_MembersInjector.create(userApiProvider, dataProvider, commonApiProvider, messageApiProvider, networkProvider, okHttpClientProvider, localDataProvider, infoApiProvider, userStorageProvider);

    this.authApiProvider = ProvideDoorServiceFactory.create(builder.serviceModule, okHttpClientProvider, networkProvider);

    this.buildingApiProvider = NotificationServiceFactory.create(builder.serviceModule, okHttpClientProvider, networkProvider);

    // AuthSelectAddrActivity takes seven providers, including PushNotifier and CommunityApi.
    // buildingApiProvider is assigned on the line above, so the two lines must keep this order.
    this.authSelectAddrActivityInjector = AuthSelectAddrActivity_MembersInjector.create(userStorageProvider, authApiProvider, houseApiProvider, dataProvider, localDataProvider, buildingApiProvider, propertyApiProvider);

    // SelectHouseActivity and SelectBuildingActivity take the same three providers, with
    // ApprovalApi and RoomApi in swapped positions.
    this.selectHouseActivityInjector = SelectHouseActivity_MembersInjector.create(houseApiProvider, buildingApiProvider, dataProvider);

    this.selectBuildingActivityInjector = SelectBuildingActivity_MembersInjector.create(buildingApiProvider, houseApiProvider, dataProvider);

    this.authAccountsActivityInjector = AuthAccountsActivity_MembersInjector.create(authApiProvider, houseApiProvider, dataProvider, buildingApiProvider, propertyApiProvider);

    // AuthAddAccountActivity here and PolicAddAccountActivity in initialize4 take the same three
    // providers in the same order.
    this.authAddAccountActivityInjector = AuthAddAccountActivity_MembersInjector.create(authApiProvider, houseApiProvider, dataProvider);

    this.tabBaseActivityInjector = TabBaseActivityInjector.create(userStorageProvider, dataProvider);

    this.openDoorActivityInjector = OpenDoorActivityInjector.create(dataProvider, userStorageProvider);

    this.healthActivityInjector = HealthActivityInjector.create(userApiProvider);

    this.openVideoActivityInjector = OpenVideoActivityInjector.create(dataProvider, userStorageProvider);

    this.healthDetailActivityInjector = HealthDetailActivityInjector.create(userApiProvider, interactionApiProvider, dataProvider);

    this.myOrderDetailActivityInjector = MyOrderDetailActivityMembersInjector.create(orderApiProvider);

    // ApiService2 is shared by the three deposit and transfer injectors that follow.
    this.lotteryApiProvider = ProvideDrawCashServiceFactory.create(builder.serviceModule, okHttpClientProvider, networkProvider);

    this.depositActivityInjector = DepositActivityInjector.create(lotteryApiProvider, dataProvider);

    this.transferWalletActivityInjector = TransferWalletActivityInjector.create(lotteryApiProvider, dataProvider);

    this.depositListActivityInjector = DepositListActivityInjector.create(lotteryApiProvider, dataProvider);

    this.myServiceOrderDetailActivityInjector = MyServiceOrderDetailActivityMembersInjector.create(orderApiProvider);

    this.brochureActivityInjector = BrochureActivity_MembersInjector.create(dataProvider);

    // ElevatorControlActivity gets only AppPreferences. ElevatorApi goes to ElevatorApplyActivity
    // on the next line and to ElevatorControlFragment in initialize3.
    this.elevatorControlActivityInjector = ElevatorControlActivityInjector.create(dataProvider);

    this.elevatorApplyActivityInjector = ElevatorApplyActivityInjector.create(accessControlApiProvider, dataProvider);

    // ActivityApi is created once and passed to every hiplay activity and fragment injector here and
    // in initialize2 and initialize3.
    this.hiplayApiProvider = ActivityServiceFactory.create(builder.serviceModule, okHttpClientProvider, networkProvider);

    // CreateHiplay, ApplyHiplay, CreateActivityShow, SignupManage, HiplayOrderDetail and Strategy
    // each take only ActivityApi.
    this.createHiplayActivityInjector = CreateHiplayInjector.create(hiplayApiProvider);

    this.applyHiplayActivityInjector = ApplyHiplayInjector.create(hiplayApiProvider);

    this.createActivityShowActivityInjector = CreateActivityShowInjector.create(hiplayApiProvider);

    this.signupManageActivityInjector = SignupManageInjector.create(hiplayApiProvider);

    // ActivityDetailActivity also takes AppPreferences. PersonActivityShowActivity, two lines
    // below, takes CommentService instead.
    this.activityDetailActivityInjector = ActivityDetailInjector.create(hiplayApiProvider, dataProvider);

    this.personActivityShowActivityInjector = PersonActivityShowInjector.create(hiplayApiProvider, interactionApiProvider);

    this.hiplayOrderDetailActivityInjector = HiplayOrderDetailInjector.create(hiplayApiProvider);

    // DoorQrcodeActivity takes AppPreferences, HouseDao, ElevatorApi and DoorService.
    this.doorQrcodeActivityInjector = DoorQrcodeActivityMembersInjector.create(dataProvider, userStorageProvider, accessControlApiProvider, authApiProvider);

    this.strategyActivityInjector = StrategyInjector.create(hiplayApiProvider);

    // SellerInputActivity and SellerCodeActivity take the same two providers in opposite order.
    this.sellerInputActivityInjector = SellerInputActivityMembersInjector.create(commonApiProvider, dataProvider);

    this.sellerCodeActivityInjector = SellerCodeActivityMembersInjector.create(dataProvider, commonApiProvider);
  }

  /**
   * Continues from initialize. Its injectors read walletApiProvider, userApiProvider,
   * feedbackApiProvider and others assigned there. It adds the coupon, sale, location, phone book,
   * news, park lock, device, monitor and life-related Apis, plus most fragment injectors.
   */
  private void initialize2(final Builder builder) {

    this.couponApiProvider = ProvideCouponServiceFactory.create(builder.serviceModule, okHttpClientProvider, networkProvider);

    // MyAsertsActivity takes four providers: RedPackApi and WalletApi from initialize,
    // AppPreferences, and CouponService from the line above.
    this.myAsertsActivityInjector = MyAsertsActivityInjector.create(dataProvider, commonApiProvider, couponApiProvider, walletApiProvider);

    this.saleApiProvider = CartServiceFactory2.create(builder.serviceModule, okHttpClientProvider, networkProvider);

    // GoodSaleDetailActivity and GoodStoreDetailActivity take the same two providers in opposite
    // order.
    this.goodSaleDetailActivityInjector = GoodSaleDetailActivity_MembersInjector.create(dataProvider, saleApiProvider);

    this.goodStoreDetailActivityInjector = GoodStoreDetailActivity_MembersInjector.create(saleApiProvider, dataProvider);

    // ButlerService is read here by AreaChooseActivity, and later by FunctionConfigHelper,
    // localDataInjector, ZenlavexManager and FeibeeManager.
    this.locationApiProvider = WishlistServiceFactory2.create(builder.serviceModule, okHttpClientProvider, networkProvider);

    // AreaChooseActivity reads AreaApi and MainApi from initialize and ButlerService from the line
    // above.
    this.areaChooseActivityInjector = AreaChooseActivity_MembersInjector.create(regionApiProvider, dataProvider, locationApiProvider, userApiProvider);

    // ServiceApi is read later by PhoneBookAdapter and PhoneBookCategoryAdapter in initialize3.
    this.phoneBookApiProvider = UserServiceFactory2.create(builder.serviceModule, okHttpClientProvider, networkProvider);

    this.lifePhoneBookActivityInjector = LifePhoneBookActivityInjector.create(dataProvider, phoneBookApiProvider);

    // HeadlineApi is read later by the comment, news, reply and header injectors.
    this.newsApiProvider = HeadlineServiceFactory.create(builder.serviceModule, okHttpClientProvider, networkProvider);

    this.hotNewsDetailActivityInjector = HotNewsDetailActivityInjector.create(dataProvider, newsApiProvider);

    this.findPwdActivityInjector = FindPwdActivity_MembersInjector.create(dataProvider, accountApiProvider, userApiProvider);

    this.setPwdActivityInjector = SetPwdActivity_MembersInjector.create(dataProvider, accountApiProvider, userApiProvider);

    this.myAroundOrderDetailActivityInjector = MyAroundOrderDetailActivityInjector.create(orderApiProvider);

    this.parkLockApiProvider = ClientCacheCartFactory.create(builder.serviceModule, okHttpClientProvider, networkProvider);

    this.carDeviceZcodeActivityInjector = CarDeviceZcodeActivityInjector.create(parkLockApiProvider, dataProvider);

    this.carLockAddUserActivityInjector = CarLockAddUserActivityInjector.create(parkLockApiProvider, userApiProvider, dataProvider);

    // CarLockManager comes from DaoHelper, as HouseDao does. It is assigned before the three
    // injectors that take it.
    this.parkLockStorageProvider = DaoHelperFactory.create(builder.daoHelper, contextProvider, CarLockManager.class);

    // CarLockControlActivity, NewCarLockControlActivity and CarLockDeviceListActivity take the
    // same three providers in the same order.
    this.carLockControlActivityInjector = CarLockControlActivityInjector.create(parkLockApiProvider, dataProvider, parkLockStorageProvider);

    this.newCarLockControlActivityInjector = NewCarLockControlActivity_MembersInjector.create(parkLockApiProvider, dataProvider, parkLockStorageProvider);

    this.carLockDeviceListActivityInjector = CarLockDeviceListActivityInjector.create(parkLockApiProvider, dataProvider, parkLockStorageProvider);

    // CarLockUserActivity and CarLockNameEditActivity take only ParkLockApi and AppPreferences,
    // not CarLockManager.
    this.carLockUserActivityInjector = CarLockUserActivityInjector.create(parkLockApiProvider, dataProvider);

    this.carLockNameEditActivityInjector = CarLockNameEditActivityInjector.create(parkLockApiProvider, dataProvider);

    // PayForClientActivity, LifePayListActivity, LightDoorActivity and SmartMsgActivity each take
    // only AppPreferences.
    this.payForClientActivityInjector = PayForClientActivityInjector.create(dataProvider);

    this.lifePayListActivityInjector = LifePayListActivityMembersInjector.create(dataProvider);

    this.lightDoorActivityInjector = LightDoorActivity_MembersInjector.create(dataProvider);

    this.smartMsgActivityInjector = SmartMsgActivityMembersInjector.create(dataProvider);

    // BaseInfoActivity, InfoCheckActivity and IdentityApplyActivity take MainApi, then
    // AppPreferences. IdCheckActivity takes only MainApi.
    this.baseInfoActivityInjector = BaseInfoActivityMembersInjector.create(userApiProvider, dataProvider);

    this.infoCheckActivityInjector = InfoCheckActivityInjector.create(userApiProvider, dataProvider);

    this.myBillActivityInjector = MyBillActivityInjector.create(dataProvider, walletApiProvider);

    this.identityApplyActivityInjector = IdentityApplyActivityInjector.create(userApiProvider, dataProvider);

    this.idCheckActivityInjector = IdCheckActivityInjector.create(userApiProvider);

    // BankCardActivity and SetPayPwdActivity each take only AppPreferences.
    this.bankCardActivityInjector = BankCardActivityMembersInjector.create(dataProvider);

    this.loginPhoneCheckActivityInjector = LoginPhoneCheckActivity_MembersInjector.create(userApiProvider);

    this.setPayPwdActivityInjector = SetPayPwdActivityMembersInjector.create(dataProvider);

    this.helpCenterActivityInjector = HelpCenterActivityInjector.create(dataProvider, userApiProvider);

    // Six feedback-related injectors here take AppPreferences followed by ProblemFeedbackApi, so
    // they all share the remote client. Three of them add a third provider: MainApi twice and
    // MessageApi once.
    this.commonProblemActivityInjector = CommonProblemActivityMembersInjector.create(dataProvider, feedbackApiProvider, userApiProvider);

    this.newFeedBackActivityInjector = NewFeedBackActivityMembersInjector.create(dataProvider, feedbackApiProvider, userApiProvider);

    this.myNewFeedBackActivityInjector = MyNewFeedBackActivityInjector.create(dataProvider, feedbackApiProvider, messageApiProvider);

    this.myNewFeedBackDetailActivityInjector = MyNewFeedBackDetailActivityMembersInjector.create(dataProvider, feedbackApiProvider);

    this.commonProblemDetailActivityInjector = CommonProblemDetailActivityMembersInjector.create(dataProvider, feedbackApiProvider);

    this.feedbackResultActivityInjector = FeedbackResultActivityInjector.create(dataProvider, feedbackApiProvider);

    // ZenlavexSmartHomeActivity gets only AppPreferences and HouseDao. ZenlavexManager in
    // initialize3 gets a different set.
    this.zenlavexSmartHomeActivityInjector = ZenlavexSmartHomeActivityMembersInjector.create(dataProvider, userStorageProvider);

    // DeviceBindApi uses the remote client. It is read here by FeebiApplyActivity, and later by
    // CameraXMManager, GWellManager and JPushTagHelper in initialize3.
    this.smartHomeApiProvider = DeviceBindServiceFactory.create(builder.serviceModule, remoteOkHttpClientProvider, networkProvider);

    this.feebiApplyActivityInjector = FeebiApplyActivityMembersInjector.create(dataProvider, smartHomeApiProvider);

    this.deviceApiProvider = DeviceInfoServiceFactory.create(builder.serviceModule, okHttpClientProvider, networkProvider);

    this.deviceInfoActivityInjector = DeviceInfoActivity_MembersInjector.create(deviceApiProvider);

    this.doorAskActivityInjector = DoorAskActivityInjector.create(dataProvider);

    this.monitorApiProvider = ProvideDeviceServiceFactory.create(builder.serviceModule, okHttpClientProvider, networkProvider);

    // MonitorActivity takes HouseDao first. MonitorCameraActivity, two lines below, takes only
    // AppPreferences.
    this.monitorActivityInjector = MonitorActivityInjector.create(userStorageProvider, dataProvider, monitorApiProvider);

    this.monitorCameraActivityInjector = MonitorCameraActivityInjector.create(dataProvider);

    this.adApiProvider = ClientCacheRepositoryFactory.create(builder.serviceModule, okHttpClientProvider, networkProvider);

    this.adProductActivityInjector = AdProductActivity_MembersInjector.create(adApiProvider);

    this.tvBoxApiProvider = SettingsServiceFactory.create(builder.serviceModule, okHttpClientProvider, networkProvider);

    this.bindTvBoxActivityInjector = BindTvBoxActivity_MembersInjector.create(dataProvider, userStorageProvider, tvBoxApiProvider);

    this.fixRecordApiProvider = PaymentServiceFactory.create(builder.serviceModule, okHttpClientProvider, networkProvider);

    this.fixRecordActivityInjector = FixRecordActivity_MembersInjector.create(fixRecordApiProvider, dataProvider);

    // UpdateBoundPhoneActivity and AccountLogoutProgressActivity take MainApi and PhoneVerifyApi
    // in opposite orders.
    this.updateBoundPhoneActivityInjector = UpdateBoundPhoneActivityMembersInjector.create(userApiProvider, accountApiProvider);

    this.accountLogoutProgressActivityInjector = AccountLogoutProgressActivityMembersInjector.create(accountApiProvider, userApiProvider);

    // Same factory and arguments as goodsApiProvider in initialize, giving a separate unmemoized
    // GoodsApi provider. Both are Provider<GoodsApi>, so swapping one for the other in a create
    // call would still compile.
    this.homeLifeApiProvider = ProductListServiceFactory.create(builder.serviceModule, okHttpClientProvider, networkProvider);

    // LifeFragment takes four providers: AppPreferences, HomeAdApi, GoodsApi and GoodsApi.
    this.lifeFragmentInjector = LifeFragment_MembersInjector.create(dataProvider, lifeApiProvider, homeLifeApiProvider, productApiProvider);

    // MessageFragment takes MessageApi, AppPreferences and PushNotifier.
    this.messageFragmentInjector = MessageFragmentMembersInjector.create(messageApiProvider, dataProvider, localDataProvider);

    this.localSelectFragmentInjector = LocalSelectFragmentMembersInjector.create(lifeApiProvider, dataProvider, productApiProvider);

    this.livingHomeTabFragmentInjector = LivingHomeTabFragmentMembersInjector.create(lifeApiProvider, dataProvider);

    this.paymentFragmentInjector = PaymentFragmentMembersInjector.create(walletApiProvider);

    // ApiService has one reader, IncomeFragment, on the next line.
    this.incomeApiProvider = StoreServiceFactory.create(builder.serviceModule, okHttpClientProvider, networkProvider);

    this.incomeFragmentInjector = IncomeFragmentMembersInjector.create(incomeApiProvider);

    this.myCouponFragmentInjector = MyCouponFragmentMembersInjector.create(couponApiProvider);

    this.meFragmentInjector = MeFragment_MembersInjector.create(dataProvider, userApiProvider);

    this.rentParkInfoFragmentInjector = RentParkInfoFragment_MembersInjector.create(carApiProvider, dataProvider);

    // ClientCacheUser has one reader, MyCollectionsFragment, on the next line.
    this.collectionApiProvider = ClientCacheUserFactory.create(builder.serviceModule, okHttpClientProvider, networkProvider);

    this.myCollectionsFragmentInjector = MyCollectionsFragmentMembersInjector.create(collectionApiProvider, dataProvider);

    // RentParkFragment and RentRenewalFragment take the same four providers (CarService,
    // WalletApi, AppPreferences, BankcardApi) in different orders.
    this.rentParkFragmentInjector = RentParkFragment_MembersInjector.create(carApiProvider, walletApiProvider, dataProvider, feeApiProvider);

    this.repairListFragmentInjector = RepairListFragmentMembersInjector.create(propertyApiProvider, dataProvider);

    // CommentFragment takes HeadlineApi, CommunityApi, HouseDao and AppPreferences.
    this.commentFragmentInjector = CommentFragmentInjector.create(newsApiProvider, propertyApiProvider, userStorageProvider, dataProvider);

    this.repairApplyFragmentInjector = RepairApplyFragmentMembersInjector.create(propertyApiProvider, dataProvider, userStorageProvider);

    this.complaintApplyFragmentInjector = ComplaintApplyFragmentMembersInjector.create(propertyApiProvider, userStorageProvider, houseApiProvider, dataProvider);

    this.complaintActivityInjector = ComplaintActivityMembersInjector.create(userStorageProvider, dataProvider, houseApiProvider);

    this.localSaleFragmentInjector = LocalSaleFragmentMembersInjector.create(productApiProvider, dataProvider);

    this.complaintListFragmentInjector = ComplaintListFragmentMembersInjector.create(propertyApiProvider, dataProvider);

    // OrderListApi is read here by MyOrderFragment and later by ShopOrderFragment in initialize3.
    this.mallOrderApiProvider = ClientCacheStoreFactory.create(builder.serviceModule, okHttpClientProvider, networkProvider);

    // MyOrderFragment combines OrderApi, OrderListApi and ActivityApi. ShopOrderFragment in
    // initialize3 puts MainApi in front of the same three.
    this.myOrderFragmentInjector = MyOrderFragmentMembersInjector.create(orderApiProvider, mallOrderApiProvider, hiplayApiProvider);

    // MyServiceOrderFragment and AroudOrderFragment take the same MerchantApi and OrderApi pair.
    this.myServiceOrderFragmentInjector = MyServiceOrderFragmentMembersInjector.create(shopApiProvider, orderApiProvider);

    this.localTabSaleFragmentInjector = LocalTabSaleFragmentMembersInjector.create(lifeApiProvider, dataProvider);

    // The hiplay fragment injectors in this stretch take only ActivityApi, except
    // ActivityDetailBasicInfoFragment, which adds AppPreferences.
    this.mySignedActivityFragmentInjector = MySignedActivityFragmentInjector.create(hiplayApiProvider);

    this.signedManageFragmentInjector = SignedManageFragmentInjector.create(hiplayApiProvider);

    this.activityDetailBasicInfoFragmentInjector = ActivityDetailBasicInfoFragmentInjector.create(hiplayApiProvider, dataProvider);

    this.activityDetailGraphicDescFragmentInjector = ActivityDetailGraphicDescFragmentInjector.create(hiplayApiProvider);

    this.activityDetailSignedFragmentInjector = ActivityDetailSignedFragmentInjector.create(hiplayApiProvider);

    this.activityDetailShowFragmentInjector = ActivityDetailShowFragmentInjector.create(hiplayApiProvider);

    this.hiplayActivityListFragmentInjector = HiplayActivityListFragmentInjector.create(hiplayApiProvider);

    this.activityDetailRootFragmentInjector = ActivityDetailRootFragmentInjector.create(hiplayApiProvider);

    // NewLifeFragment, AroundSaleFragment, LivingHomeFragment, LivingHomeTabFragment and
    // LocalTabSaleFragment take HomeAdApi, then AppPreferences.
    this.newLifeFragmentInjector = NewLifeFragment_MembersInjector.create(lifeApiProvider, dataProvider);

    this.hiplayOrderFragmentInjector = HiplayOrderFragmentInjector.create(hiplayApiProvider);

    this.aroundSaleFragmentInjector = AroundSaleFragmentMembersInjector.create(lifeApiProvider, dataProvider);

    // CouponReceiveApi is separate from saleApiProvider. Only GoodSaleFragment reads it.
    this.goodSaleApiProvider = OrderServiceFactory2.create(builder.serviceModule, okHttpClientProvider, networkProvider);

    this.goodSaleFragmentInjector = GoodSaleFragmentMembersInjector.create(goodSaleApiProvider, dataProvider);

    // BassLocalFragment and LocalSaleFragment take ProductApi, then AppPreferences.
    this.bassLocalFragmentInjector = BassLocalFragmentMembersInjector.create(productApiProvider, dataProvider);

    this.livingHomeFragmentInjector = LivingHomeFragmentMembersInjector.create(lifeApiProvider, dataProvider);

    this.rentRenewalFragmentInjector = RentRenewalFragment_MembersInjector.create(carApiProvider, dataProvider, feeApiProvider, walletApiProvider);
  }

  /**
   * Third step. It memoizes DatabaseManager and NativeComponent, requests the DaoHelper stores,
   * and creates the push, talkback and letter box providers and the anonymous shop and crowd
   * providers that call serviceModule directly. It reads providers from both earlier steps, such
   * as newsApiProvider, smartHomeApiProvider and locationApiProvider.
   */
  private void initialize3(final Builder builder) {

    this.communityNoticeFragmentInjector = CommunityNoticeFragmentInjector.create(propertyApiProvider, dataProvider);

    this.hotNewsFragmentInjector = HotNewsFragmentMembersInjector.create(dataProvider, newsApiProvider);

    // NewsCommentFragment takes newsApi from initialize2, plus interactionApi, userStorage,
    // AppPreferences and propertyApi from initialize.
    this.newsCommentFragmentInjector = NewsCommentFragmentMembersInjector.create(newsApiProvider, interactionApiProvider, userStorageProvider, dataProvider, propertyApiProvider);

    this.aroudOrderFragmentInjector = AroudOrderFragmentMembersInjector.create(shopApiProvider, orderApiProvider);

    this.shopOrderFragmentInjector = ShopOrderFragmentMembersInjector.create(userApiProvider, orderApiProvider, mallOrderApiProvider, hiplayApiProvider);

    this.introFragmentInjector = IntroFragment_MembersInjector.create(dataProvider);

    // SmartHomeFragment and FeebiSmartHomeActivity take the same AppPreferences, HouseDao and
    // MainApi.
    this.smartHomeFragmentInjector = SmartHomeFragmentMembersInjector.create(dataProvider, userStorageProvider, userApiProvider);

    // DoorVisitorPassNewFragment, DoorPasswordViewFragment and SceneSwitchFragment each take only
    // AppPreferences.
    this.doorVisitorPassNewFragmentInjector = DoorVisitorPassNewFragmentMembersInjector.create(dataProvider);

    this.doorPasswordViewFragmentInjector = DoorPasswordViewFragmentMembersInjector.create(dataProvider);

    this.sceneSwitchFragmentInjector = SceneSwitchFragment_MembersInjector.create(dataProvider);

    // SceneAutomationApi is built from the converter factory only and gets no OkHttpClient provider here.
    this.sceneApiProvider = ConfigServiceFactory.create(builder.serviceModule, networkProvider);

    this.alotSceneFragmentInjector = AlotSceneFragment_MembersInjector.create(sceneApiProvider);

    // CleverService is read by CameraXMManager here, and later by the Gwell and XM login services,
    // XMCallingActivity, ZenlavexManager and FeibeeManager.
    this.cameraApiProvider = ProvideHouseApplyServiceFactory.create(builder.serviceModule, okHttpClientProvider, networkProvider);

    // CameraXMManager reads DeviceBindApi, which initialize2 built on the remote client, together
    // with CleverService from the line above.
    this.cameraXMManagerInjector = CameraXMManagerMembersInjector.create(dataProvider, cameraApiProvider, smartHomeApiProvider);

    // cacheDataProvider is wrapped in DoubleCheck.provider. It must be assigned before
    // ServiceUpdateReceiver, PushDao and ConfigDao, which all take it.
    this.cacheDataProvider = DoubleCheck.provider(DaoHelperFactory.create(builder.daoHelper, contextProvider, DatabaseManager.class));

    // ServiceUpdateReceiver receives the converter factory and the main client directly, along
    // with AppPreferences and DatabaseManager.
    this.serviceUpdateReceiverInjector = ServiceUpdateReceiver_MembersInjector.create(dataProvider, cacheDataProvider, networkProvider, okHttpClientProvider);

    // PushDao is built on the DaoHelper's one DatabaseManager, the one cacheDataProvider gives.
    this.pushStorageProvider = DaoHelperFactory.create(builder.daoHelper, contextProvider, PushDao.class);

    // The push update helper needs messageApiProvider from initialize and pushStorageProvider from
    // the line above. It must be assigned before MessageReceiver here and ThirdPushImpl in
    // initialize4.
    this.pushUpdateHelperProvider = PushUpdateHelperFactory.create(builder.userSession, contextProvider, messageApiProvider, pushStorageProvider);

    // BaseApi takes only the main client and no converter factory.
    this.pushApiProvider = AuthServiceFactory.create(builder.serviceModule, okHttpClientProvider);

    // MessageReceiver reads pushUpdateHelperProvider and pushApiProvider, both assigned just
    // above. Its PushNotifier is localDataProvider from initialize.
    this.messageReceiverInjector = MessageReceiver_MembersInjector.create(localDataProvider, pushUpdateHelperProvider, messageApiProvider, pushApiProvider, okHttpClientProvider, dataProvider);

    this.autoReceiverInjector = AutoReceiver_MembersInjector.create(dataProvider);

    this.shareApiProvider = SearchServiceFactory.create(builder.serviceModule, okHttpClientProvider, networkProvider);

    // ShareDialog takes ParkLockApi from initialize2, ShareApi from the line above, and MainApi.
    this.shareDialogInjector = ShareDialog_MembersInjector.create(parkLockApiProvider, shareApiProvider, userApiProvider);

    this.validateCodeHelperInjector = ValidateCodeHelper_MembersInjector.create(accountApiProvider);

    this.productTypeHeplerInjector = ProductTypeHepler_MembersInjector.create(goodsApiProvider);

    this.introPageLoadHelperInjector = IntroPageLoadHelper_MembersInjector.create(userApiProvider, dataProvider);

    // PermissionDao and RssiDao are requested just before AuthRefreshHelper, their one reader.
    // Every DaoHelperFactory call in this class passes builder.daoHelper, contextProvider and a
    // class literal.
    this.authStorageProvider = DaoHelperFactory.create(builder.daoHelper, contextProvider, PermissionDao.class);

    this.houseStorageProvider = DaoHelperFactory.create(builder.daoHelper, contextProvider, RssiDao.class);

    // AuthRefreshHelper combines three sources of state: two storages, two Apis (auth and user),
    // and AppPreferences.
    this.authRefreshHelperInjector = AuthRefreshHelper_MembersInjector.create(userStorageProvider, authStorageProvider, houseStorageProvider, authApiProvider, dataProvider, userApiProvider);

    // ConfigDao is built on the same DatabaseManager, like PushDao.
    this.functionStorageProvider = DaoHelperFactory.create(builder.daoHelper, contextProvider, ConfigDao.class);

    // FunctionConfigHelper takes ConfigDao, AppPreferences, ButlerService and CarService.
    this.functionConfigHelperInjector = FunctionConfigHelper_MembersInjector.create(functionStorageProvider, dataProvider, locationApiProvider, carApiProvider);

    // PropertyHeader and NewsHeader both take CommunityApi and AppPreferences; NewsHeader adds
    // HeadlineApi between them.
    this.propertyHeaderInjector = PropertyHeader_MembersInjector.create(propertyApiProvider, dataProvider);

    this.newsHeaderInjector = NewsHeader_MembersInjector.create(propertyApiProvider, newsApiProvider, dataProvider);

    // UploadTokenApi is separate from imageApiProvider. Only UploadImageToQnUtils reads it.
    this.imageUploadApiProvider = OrderServiceFactory.create(builder.serviceModule, okHttpClientProvider, networkProvider);

    this.uploadImageToQnUtilsInjector = UploadImageToQnUtils_MembersInjector.create(imageUploadApiProvider);

    // CarServiceHelper takes AppPreferences, then CarService, the same pair that
    // UploadPlateActivity takes further down.
    this.carServiceHelperInjector = CarServiceHelper_MembersInjector.create(dataProvider, carApiProvider);

    this.payCheckOrderUtilsInjector = PayCheckOrderUtils_MembersInjector.create(orderApiProvider);

    // The four record stores are requested back to back from DaoHelper. All four feed
    // UploadRecordService, and only the letter box store has other readers.
    this.recordStorageProvider = DaoHelperFactory.create(builder.daoHelper, contextProvider, AcRecordStore.class);

    this.doorRecordStorageProvider = DaoHelperFactory.create(builder.daoHelper, contextProvider, LiftRecordStore.class);

    this.callRecordStorageProvider = DaoHelperFactory.create(builder.daoHelper, contextProvider, ParkLockRecordStore.class);

    this.letterBoxRecordStorageProvider = DaoHelperFactory.create(builder.daoHelper, contextProvider, LetterBoxRecordDao.class);

    // UploadRecordService takes nine providers: the four record storages, three Apis, AppPreferences and
    // PushNotifier. The argument order follows UploadRecordService_MembersInjector.create.
    this.uploadRecordServiceInjector = UploadRecordService_MembersInjector.create(authApiProvider, dataProvider, parkLockApiProvider, commonApiProvider, localDataProvider, recordStorageProvider, doorRecordStorageProvider, callRecordStorageProvider, letterBoxRecordStorageProvider);

    // This fills a PushNotifier passed to inject(PushNotifier) with AppPreferences and ButlerService.
    // locationApiProvider comes from initialize2.
    this.localDataInjector = PushNotifierMembersInjector.create(dataProvider, locationApiProvider);

    // CommWebviewActivity takes AppPreferences and HomeAdApi.
    this.commWebviewActivityInjector = CommWebviewActivityMembersInjector.create(dataProvider, lifeApiProvider);

    this.talkbackApiProvider = ProductServiceFactory2.create(builder.serviceModule, okHttpClientProvider, networkProvider);

    this.callApiProvider = ReviewServiceFactory2.create(builder.serviceModule, okHttpClientProvider, networkProvider);

    // The three talkback call injectors start with the same five providers: ApprovalApi,
    // AppPreferences, HouseDao, RoomApi and DataService. InCallActivity adds CommonService.
    this.inCallActivityInjector = InCallActivityInjector.create(houseApiProvider, dataProvider, userStorageProvider, buildingApiProvider, talkbackApiProvider, callApiProvider);

    this.talkbackSettingApiProvider = ReviewServiceFactory.create(builder.serviceModule, okHttpClientProvider, networkProvider);

    this.robotCallApiProvider = ClientCachePaymentFactory.create(builder.serviceModule, okHttpClientProvider, networkProvider);

    // OutCallActivity takes InCallActivity's six providers plus TalkbackApi and StrobeApi, so both
    // of those must be assigned above.
    this.outCallActivityInjector = OutCallActivityInjector.create(houseApiProvider, dataProvider, userStorageProvider, buildingApiProvider, talkbackApiProvider, callApiProvider, talkbackSettingApiProvider, robotCallApiProvider);

    this.doorRingActivityInjector = DoorRingActivityInjector.create(dataProvider);

    // InCallRobotActivity takes StrobeApi in the sixth position, where InCallActivity takes
    // CommonService.
    this.inCallRobotActivityInjector = InCallRobotActivityInjector.create(houseApiProvider, dataProvider, userStorageProvider, buildingApiProvider, talkbackApiProvider, robotCallApiProvider);

    // PhoneBookAdapter gets only ServiceApi. PhoneBookCategoryAdapter, two lines below, adds
    // AppPreferences.
    this.phoneBookAdapterInjector = PhoneBookAdapter_MembersInjector.create(phoneBookApiProvider);

    this.mainViewPagerAdapterInjector = MainViewPagerAdapter_MembersInjector.create(dataProvider);

    this.phoneBookListAdapterInjector = PhoneBookCategoryAdapter_MembersInjector.create(phoneBookApiProvider, dataProvider);

    this.replyPopWindowInjector = ReplyPopWindow_MembersInjector.create(newsApiProvider, dataProvider);

    // An anonymous Provider rather than a factory class. Each get() calls
    // serviceModule.provideCrowdApi with the memoized client and converter, and nothing caches the
    // CrowdApi it returns. The anonymous class keeps builder reachable for as long as this
    // provider lives.
    this.crowdApiProvider = new Provider<CrowdApi>() {
      @Override
      public CrowdApi get() {
        // okHttpClientProvider and networkProvider are read when get() runs, not when the provider
        // is created. Each get() also reads builder.serviceModule again.
        return builder.serviceModule.provideCrowdApi(okHttpClientProvider.get(), networkProvider.get());
      }
    };

    // Same shape as crowdApiProvider: each get() makes a fresh provideShopApi call on
    // serviceModule.
    this.shopServiceProvider = new Provider<ShopApi>() {
      @Override
      public ShopApi get() {
        return builder.serviceModule.provideShopApi(okHttpClientProvider.get(), networkProvider.get());
      }
    };

    // Each get() makes a fresh provideCommentApi call with the main client and converter.
    this.commentApiProvider = new Provider<CommentApi>() {
      @Override
      public CommentApi get() {
        return builder.serviceModule.provideCommentApi(okHttpClientProvider.get(), networkProvider.get());
      }
    };

    // Each get() makes a fresh provideAdvertService call. ProductTypeActivity and
    // ProductListActivity both read this provider.
    this.advertServiceProvider = new Provider<AdvertService>() {
      @Override
      public AdvertService get() {
        return builder.serviceModule.provideAdvertService(okHttpClientProvider.get(), networkProvider.get());
      }
    };

    // Each get() makes a fresh provideShopService call.
    this.merchantServiceProvider = new Provider<ShopService>() {
      @Override
      public ShopService get() {
        return builder.serviceModule.provideShopService(okHttpClientProvider.get(), networkProvider.get());
      }
    };

    // Each get() makes a fresh provideSearchApi call.
    this.searchApiProvider = new Provider<SearchApi>() {
      @Override
      public SearchApi get() {
        return builder.serviceModule.provideSearchApi(okHttpClientProvider.get(), networkProvider.get());
      }
    };

    // Each get() makes a fresh provideCollectApi call.
    this.collectApiProvider = new Provider<CollectApi>() {
      @Override
      public CollectApi get() {
        return builder.serviceModule.provideCollectApi(okHttpClientProvider.get(), networkProvider.get());
      }
    };

    // Each get() makes a fresh provideIdentityApi call.
    this.identityApiProvider = new Provider<IdentityApi>() {
      @Override
      public IdentityApi get() {
        return builder.serviceModule.provideIdentityApi(okHttpClientProvider.get(), networkProvider.get());
      }
    };

    this.treasureWinnerAdapterInjector = TreasureWinnerAdapter_MembersInjector.create(crowdApiProvider);

    // InstanceFactory wraps the Builder's UserSession so that every get() returns that same
    // object. A new wrapper is created for each injector below that takes UserSession, but all of
    // them wrap the one session.
    this.crowdGoodsListItemInjector = CrowdGoodsListItem_MembersInjector.create(
        crowdApiProvider, InstanceFactory.create(builder.userSession), shopServiceProvider);

    // HouseDialogFragment takes RoomApi and AppPreferences.
    this.houseDialogFragmentInjector = HouseDialogFragment_MembersInjector.create(buildingApiProvider, dataProvider);

    this.doorVisitorPassFragmentInjector = DoorVisitorPassFragmentMembersInjector.create(dataProvider, userStorageProvider);

    // LifeTabFragmentInjector fills BaseLifeTabFragment with HomeAdApi and AppPreferences.
    this.baseLifeTabFragmentInjector = LifeTabFragmentInjector.create(lifeApiProvider, dataProvider);

    // VisitorCarApi has one reader, CarVisitorPassFragment, on the next line. That injector also
    // takes regionApiProvider from initialize.
    this.carVisitorApiProvider = ClientCacheAddressFactory.create(builder.serviceModule, okHttpClientProvider, networkProvider);

    this.carVisitorPassFragmentInjector = CarVisitorPassFragmentInjector.create(dataProvider, carVisitorApiProvider, regionApiProvider);

    // ShopDetailActivity mixes SearchApi, UserSession, CollectApi and CommentApi. None of the
    // three Api providers memoizes its result.
    this.shopDetailActivityInjector = ShopDetailActivity_MembersInjector.create(searchApiProvider, InstanceFactory.create(builder.userSession), collectApiProvider, commentApiProvider);

    this.shopProductFragmentInjector = ShopProductFragment_MembersInjector.create(shopServiceProvider, collectApiProvider, InstanceFactory.create(builder.userSession), identityApiProvider);

    this.productDetailActivityInjector = ProductDetailActivity_MembersInjector.create(InstanceFactory.create(builder.userSession), collectApiProvider, shopServiceProvider);

    // CrowdOrderDetailActivity, CrowdPastsActivity, CrowdCommentsActivity, CrowdDetailActivity,
    // TreasureCommentFragment and TreasureCustomerFragment all take CrowdApi, then UserSession.
    this.crowdOrderDetailActivityInjector = CrowdOrderDetailActivity_MembersInjector.create(crowdApiProvider, InstanceFactory.create(builder.userSession));

    this.crowdPastsActivityInjector = CrowdPastsActivity_MembersInjector.create(crowdApiProvider, InstanceFactory.create(builder.userSession));

    // The third argument is another anonymous Provider. Each get() builds a new CategoryLoader
    // from the ProductApi and AppPreferences fetched at that moment.
    this.productTypeActivityInjector = ProductTypeActivity_MembersInjector.create(shopServiceProvider, advertServiceProvider, new Provider<CategoryLoader>() {
      @Override
      public CategoryLoader get() {
        // Reads both dependencies on every call, so each CategoryLoader gets the shared
        // AppPreferences plus whatever productApiProvider returns then.
        return new CategoryLoader(productApiProvider.get(), dataProvider.get());
      }
    });

    this.searchProductActivityInjector = SearchProductActivity_MembersInjector.create(searchApiProvider, InstanceFactory.create(builder.userSession));

    this.shopCarActivityInjector = ShopCarActivity_MembersInjector.create(shopServiceProvider, InstanceFactory.create(builder.userSession));

    // SpecialServiceActivity takes only UserSession.
    this.specialServiceActivityInjector = SpecialServiceActivity_MembersInjector.create(InstanceFactory.create(builder.userSession));

    // TreasureDetailActivity, YiMaoDuoBaoActivity and YiMaoOrderDetailActivity take only CrowdApi.
    // TreasureFormerWinnerFragment puts UserSession before it.
    this.treasureDetailActivityInjector = TreasureDetailActivity_MembersInjector.create(crowdApiProvider);

    this.treasureFormerWinnerFragmentInjector = TreasureFormerWinnerFragment_MembersInjector.create(InstanceFactory.create(builder.userSession), crowdApiProvider);

    // ProductListActivity takes five providers in this order: ShopApi, AdvertService, ShopService,
    // UserSession and SearchApi.
    this.productListActivityInjector = ProductListActivity_MembersInjector.create(shopServiceProvider, advertServiceProvider, merchantServiceProvider, InstanceFactory.create(builder.userSession), searchApiProvider);

    // CommentListActivity and ShopComentFragment both take only CommentApi.
    this.commentListActivityInjector = CommentListActivity_MembersInjector.create(commentApiProvider);

    this.shopComentFragmentInjector = ShopComentFragment_MembersInjector.create(commentApiProvider);

    this.yiMaoDuoBaoActivityInjector = YiMaoDuoBaoActivity_MembersInjector.create(crowdApiProvider);

    this.yiMaoOrderDetailActivityInjector = YiMaoOrderDetailActivity_MembersInjector.create(crowdApiProvider);

    // ShopDetailFragment takes only ShopApi.
    this.shopDetailFragmentInjector = ShopDetailFragment_MembersInjector.create(shopServiceProvider);

    this.crowdCommentsActivityInjector = CrowdCommentsActivity_MembersInjector.create(crowdApiProvider, InstanceFactory.create(builder.userSession));

    // CrowdCommentsAddActivity, FineGoodsFragment and NewCrowdFragment put UserSession before
    // their Api provider.
    this.crowdCommentsAddActivityInjector = CrowdCommentsAddActivity_MembersInjector.create(InstanceFactory.create(builder.userSession), crowdApiProvider);

    this.crowdDetailActivityInjector = CrowdDetailActivity_MembersInjector.create(crowdApiProvider, InstanceFactory.create(builder.userSession));

    // CrowdRedEnvpPayActivity takes ApiService (incomeApiProvider from initialize2) and
    // UserSession, not CrowdApi.
    this.crowdRedEnvpPayActivityInjector = CrowdRedEnvpPayActivity_MembersInjector.create(incomeApiProvider, InstanceFactory.create(builder.userSession));

    this.fineGoodsFragmentInjector = FineGoodsFragment_MembersInjector.create(InstanceFactory.create(builder.userSession), shopServiceProvider);

    this.newCrowdFragmentInjector = NewCrowdFragment_MembersInjector.create(InstanceFactory.create(builder.userSession), crowdApiProvider);

    this.treasureCommentFragmentInjector = TreasureCommentFragment_MembersInjector.create(crowdApiProvider, InstanceFactory.create(builder.userSession));

    this.treasureCustomerFragmentInjector = TreasureCustomerFragment_MembersInjector.create(crowdApiProvider, InstanceFactory.create(builder.userSession));

    // LoadCarnoHeapler gets only AppPreferences.
    this.loadCarnoHeaplerInjector = LoadCarnoHeapler_MembersInjector.create(dataProvider);

    this.uploadPlateActivityInjector = UploadPlateInjector.create(dataProvider, carApiProvider);

    this.doorNotifyActivityInjector = DoorNotifyActivityMembersInjector.create(dataProvider);

    // ElevatorControlFragment takes ElevatorApi, AppPreferences and HouseDao.
    this.elevatorControlFragmentInjector = ElevatorControlFragmentMembersInjector.create(accessControlApiProvider, dataProvider, userStorageProvider);

    this.elevatorUsageApiProvider = StatServiceFactory.create(builder.serviceModule, okHttpClientProvider, networkProvider);

    this.elevatorUsageFragmentInjector = ElevatorUsageFragmentMembersInjector.create(elevatorUsageApiProvider, dataProvider);

    // VisitorHelper takes DoorService and AppPreferences.
    this.visitorHelperInjector = VisitorHelper_MembersInjector.create(authApiProvider, dataProvider);

    // DoorLevelApi has one reader, DoorUsageHelper, on the next line.
    this.doorUsageApiProvider = ClientCacheOrderFactory.create(builder.serviceModule, okHttpClientProvider, networkProvider);

    this.doorUsageHelperInjector = DoorUsageHelper_MembersInjector.create(dataProvider, doorUsageApiProvider);

    this.releaseReactActivityInjector = ReleaseReactActivityMembersInjector.create(dataProvider);

    // NativeComponent is built from contextModule and gsonProvider and wrapped in DoubleCheck.provider.
    // The two native service providers on the next lines depend on it.
    this.reactNativeProvider = DoubleCheck.provider(GsonServiceFactory.create(builder.userSession, gsonProvider));

    // NativeService and NativeAoitService come from serviceModule over the memoized
    // NativeComponent; this class memoizes neither of them.
    this.nativeServiceProvider = NativeServiceFactory.create(builder.serviceModule, reactNativeProvider);

    this.nativeAoitServiceProvider = NativeAoitServiceFactory.create(builder.serviceModule, reactNativeProvider);

    // NetworkManager takes both native services, plus userStorage, AppPreferences, the auth Api and the
    // status Api.
    this.networkManagerInjector = NetworkManagerInjector.create(userStorageProvider, dataProvider, authApiProvider, statusApiProvider, nativeServiceProvider, nativeAoitServiceProvider);

    // HomeSecurityActivity takes only HouseDao.
    this.homeSecurityActivityInjector = HomeSecurityActivityMembersInjector.create(userStorageProvider);

    // The Gwell and XM login services and XMCallingActivity each take only CleverService.
    this.gwellLoginRegisterIntentServiceInjector = GwellLoginRegisterIntentService_MembersInjector.create(cameraApiProvider);

    this.xmLoginRegisterIntentServiceInjector = XMLoginRegisterIntentService_MembersInjector.create(cameraApiProvider);

    this.xmCallingActivityInjector = XMCallingActivity_MembersInjector.create(cameraApiProvider);

    this.doorVoiceApiProvider = ProvideDoorVoiceApiFactory.create(builder.serviceModule, okHttpClientProvider, networkProvider);

    this.doorVoiceHelperInjector = DoorVoiceHelper_MembersInjector.create(doorVoiceApiProvider, dataProvider);

    this.feebiSmartHomeActivityInjector = FeebiSmartHomeActivityMembersInjector.create(dataProvider, userStorageProvider, userApiProvider);

    this.syncApiProvider = ProvideCardPaymentServiceFactory.create(builder.serviceModule, okHttpClientProvider, networkProvider);

    // ScanResultHandler takes common, property, sync and wallet Apis. syncApiProvider is the line above.
    this.dataSyncInjector = ScanResultHandlerInjector.create(commonApiProvider, propertyApiProvider, syncApiProvider, walletApiProvider);

    // GWellManager takes only DeviceBindApi, which runs on the remote client.
    this.gWellManagerInjector = GWellManagerInjector.create(smartHomeApiProvider);

    // ZenlavexManager and FeibeeManager take the same providers. FeibeeManager also gets
    // propertyApiProvider, inserted before cameraApiProvider.
    this.zenlavexManagerInjector = ZenlavexManagerInjector.create(buildingApiProvider, userStorageProvider, locationApiProvider, authApiProvider, userApiProvider, cameraApiProvider);

    this.feibeeManagerInjector = FeibeeManagerInjector.create(buildingApiProvider, userStorageProvider, locationApiProvider, authApiProvider, userApiProvider, propertyApiProvider, cameraApiProvider);

    // UnionPayManager takes only AppPreferences.
    this.unionPayManagerInjector = UnionPayManagerInjector.create(dataProvider);

    // LetterBoxDao is built from contextProvider. It must precede LetterBoxHelper and
    // AuthLetterBoxActivity.
    this.letterBoxStorageProvider = DaoHelperFactory.create(builder.daoHelper, contextProvider, LetterBoxDao.class);

    // Assigned before both letter box injectors below, which take it together with the two letter
    // box stores.
    this.letterBoxApiProvider = MailboxServiceFactory.create(builder.serviceModule, remoteOkHttpClientProvider, networkProvider);

    // LetterBoxHelper and AuthLetterBoxActivity take the same four providers. The helper lists
    // AppPreferences last and the activity lists it first.
    this.letterBoxHelperInjector = LetterBoxHelper_MembersInjector.create(letterBoxStorageProvider, letterBoxRecordStorageProvider, letterBoxApiProvider, dataProvider);

    this.authLetterBoxActivityInjector = AuthLetterBoxActivity_MembersInjector.create(dataProvider, letterBoxStorageProvider, letterBoxRecordStorageProvider, letterBoxApiProvider);

    // TalkbackSettingActivity and TalkbackSettingFragment take the same HouseDao, AppPreferences
    // and TalkbackApi in the same order.
    this.talkbackSettingActivityInjector = TalkbackSettingActivityMembersInjector.create(userStorageProvider, dataProvider, talkbackSettingApiProvider);

    // MyChangeActivity and MyBillActivity both take AppPreferences, then WalletApi.
    this.myChangeActivityInjector = MyChangeActivityInjector.create(dataProvider, walletApiProvider);

    // JPushTagHelper takes DeviceBindApi, on the remote client, and AppPreferences.
    this.reactSmartHomeManagerInjector = JPushTagHelperMembersInjector.create(smartHomeApiProvider, dataProvider);

    // PneumoniaApi has one reader, TallenoHomeFragment.
    this.homeApiProvider = ClientCacheMessageFactory.create(builder.serviceModule, okHttpClientProvider, networkProvider);

    // RentHouseApi uses the remote client. TallenoHomeFragment reads it here, and the four rent
    // house screens read it in initialize4.
    this.rentHouseApiProvider = AddressServiceFactory.create(builder.serviceModule, remoteOkHttpClientProvider, networkProvider);

    // TallenoHomeFragment takes seven providers. adApiProvider comes from initialize2, the rest from
    // this method or initialize.
    this.tallenoHomeFragmentInjector = TallenoHomeFragment_MembersInjector.create(dataProvider, messageApiProvider, lifeApiProvider, regionApiProvider, homeApiProvider, rentHouseApiProvider, adApiProvider);

    // CommunityVoteManager takes HouseDao and AppPreferences.
    this.communityVoteManagerInjector = CommunityVoteManagerMembersInjector.create(userStorageProvider, dataProvider);

    this.talkbackSettingFragmentInjector = TalkbackSettingFragmentMembersInjector.create(userStorageProvider, dataProvider, talkbackSettingApiProvider);
  }

  /**
   * Last step. It adds the guide, talkback presenter, push registration, rent house, law
   * propaganda, visitor registration, notice, health and splash injectors. It reads only providers
   * from earlier steps or from its own earlier lines.
   */
  private void initialize4(final Builder builder) {

    this.homeGuideApiProvider = HandguideServiceFactory.create(builder.serviceModule, okHttpClientProvider, networkProvider);

    // GuidePresenter takes HomeGuideApi and AppPreferences.
    this.guidePresenterInjector = GuidePresenter_MembersInjector.create(homeGuideApiProvider, dataProvider);

    // OneCryConfigActivity and PhoneFirstCallConfigActivity each take only AppPreferences.
    this.oneCryConfigActivityInjector = OneCryConfigActivityInjector.create(dataProvider);

    this.phoneFirstCallConfigActivityInjector = PhoneFirstCallConfigActivityInjector.create(dataProvider);

    // TalkbackConfigPresenter and TalkbackListPresenter both take only talkbackSettingApiProvider from
    // initialize3.
    this.callSettingHelperInjector = TalkbackConfigPresenterInjector.create(talkbackSettingApiProvider);

    this.talkbackSettingHelperInjector = TalkbackListPresenterInjector.create(talkbackSettingApiProvider);

    // DeviceTokenApi has one reader, PushRegisterUtils, on the next line.
    this.pushRegisterApiProvider = ProductServiceFactory.create(builder.serviceModule, okHttpClientProvider, networkProvider);

    this.pushRegisterUtilsInjector = PushRegisterUtils_MembersInjector.create(pushRegisterApiProvider, dataProvider);

    this.policAddAccountActivityInjector = PolicAddAccountActivity_MembersInjector.create(authApiProvider, houseApiProvider, dataProvider);

    // The four rent house injectors share RentHouseApi from initialize3. RentHuosesActivity and
    // ReleaseHouseActivity list AppPreferences first; the other two list it second.
    this.rentHuosesActivityInjector = RentHuosesActivity_MembersInjector.create(dataProvider, rentHouseApiProvider);

    // PropertyMainActivity takes only AppPreferences.
    this.propertyMainActivityInjector = PropertyMainActivity_MembersInjector.create(dataProvider);

    this.releaseHouseActivityInjector = ReleaseHouseActivity_MembersInjector.create(dataProvider, rentHouseApiProvider);

    this.myRentHuoseActivityInjector = MyRentHuoseActivity_MembersInjector.create(rentHouseApiProvider, dataProvider);

    this.rentHuoseInfoActivityInjector = RentHuoseInfoActivity_MembersInjector.create(rentHouseApiProvider, dataProvider);

    // LawPropagandaListActivity takes AppPreferences and LawPropagandaApi. The detail screen below
    // takes the Api alone.
    this.lawPropagandaListActivityInjector = LawPropagandaListActivityInjector.create(dataProvider, infoApiProvider);

    this.lawPropagandaDetailActivityInjector = LawPropagandaDetailActivityInjector.create(infoApiProvider);

    // VisitorApi uses the remote client. It is read by both visitor registration
    // screens.
    this.visitorRegistrationApiProvider = ShippingServiceFactory.create(builder.serviceModule, remoteOkHttpClientProvider, networkProvider);

    // VisitorRegistrationActivity takes VisitorApi on the remote client and ApprovalApi on the
    // main client.
    this.visitorRegistrationActivityInjector = VisitorRegistrationActivity_MembersInjector.create(dataProvider, visitorRegistrationApiProvider, houseApiProvider);

    // FaceApi2 uses the remote client. It must stay above the two face entry injectors
    // below, which also take it.
    this.registrationApiProvider = ClientCacheSessionFactory.create(builder.serviceModule, remoteOkHttpClientProvider, networkProvider);

    // EditVisitorRegistrationActivity takes VisitorApi and FaceApi2, both on the remote client,
    // plus AppPreferences.
    this.editVisitorRegistrationActivityInjector = EditVisitorRegistrationActivityMembersInjector.create(visitorRegistrationApiProvider, registrationApiProvider, dataProvider);

    // ThirdPushImpl shares pushUpdateHelperProvider with MessageReceiver. Both therefore get
    // helpers from the same DaoHelper factory.
    this.pushReceiverInjector = ThirdPushImpl_MembersInjector.create(localDataProvider, dataProvider, pushUpdateHelperProvider);

    this.noticeApiProvider = ProvideNoticeApiFactory.create(builder.serviceModule, okHttpClientProvider, networkProvider);

    // NoticePopup takes NoticeApi and AppPreferences.
    this.noticePopupInjector = NoticePopup_MembersInjector.create(noticeApiProvider, dataProvider);

    // CertificateActivity, ReturnWorkActivity and EpidemicRegisterActivity each take only
    // AppPreferences.
    this.certificateActivityInjector = CertificateActivityMembersInjector.create(dataProvider);

    this.returnWorkActivityInjector = ReturnWorkActivityMembersInjector.create(dataProvider);

    this.epidemicRegisterActivityInjector = EpidemicRegisterActivityMembersInjector.create(dataProvider);

    // HealthApi has one reader, IllnessesHelper, on the next line.
    this.illnessApiProvider = TerminalServiceFactory.create(builder.serviceModule, okHttpClientProvider, networkProvider);

    this.illnessesHelperInjector = IllnessesHelper_MembersInjector.create(illnessApiProvider, dataProvider);

    // The two face entry injectors take the same four providers in the same order: FaceApi,
    // MainApi, AppPreferences, FaceApi2.
    this.faceEntryActivityInjector = FaceEntryActivityMembersInjector.create(faceApiProvider, userApiProvider, dataProvider, registrationApiProvider);

    this.faceEntryUploadPictureActivityInjector = FaceEntryUploadPictureActivityMembersInjector.create(faceApiProvider, userApiProvider, dataProvider, registrationApiProvider);

    // UserInfoHelper takes only MainApi.
    this.userInfoHelperInjector = UserInfoHelper_MembersInjector.create(userApiProvider);

    // VerifyCodeApi has one reader, SendTelephoneCallCodeDialog, on the next line.
    this.telephoneApiProvider = CouponServiceFactory.create(builder.serviceModule, okHttpClientProvider, networkProvider);

    this.sendTelephoneCallCodeDialogInjector = SendTelephoneCallCodeDialog_MembersInjector.create(telephoneApiProvider);

    // SplashActivity reads introApiProvider, which initialize assigned, together with AppPreferences.
    this.splashActivityInjector = SplashActivity_MembersInjector.create(dataProvider, introApiProvider);
  }

  /**
   * GuidePresenter's HomeGuideApi is built on the main client and the converter factory.
   */
  @Override
  public void inject(final GuidePresenter guidePresenter) {
    guidePresenterInjector.injectMembers(guidePresenter);
  }

  /**
   * Fills an AIoTManager with AppPreferences and HouseDao. This class does not memoize the
   * HouseDao provider.
   */
  @Override
  public void inject(final AIoTManager aIoTManager) {
    aIoTManagerInjector.injectMembers(aIoTManager);
  }

  /**
   * VersionApi arrives here built on the main client.
   */
  @Override
  public void inject(final AppUpdateHelper appUpdateHelper) {
    // AppUpdateHelper gets only VersionApi.
    appUpdateHelperInjector.injectMembers(appUpdateHelper);
  }

  @Override
  public void inject(final MessageCenterManager messageCenterManager) {
    // MessageCenterManager is filled from AppPreferences and PushNotifier.
    messageCenterManagerInjector.injectMembers(messageCenterManager);
  }

  /**
   * Overloads are chosen by the argument's compile-time type. An object passed through a
   * BaseActivity-typed reference therefore reaches this no-op, even if a more specific inject
   * exists for its class.
   */
  @Override
  public void inject(final BaseActivity activity) {
    MembersInjectors.noOp().injectMembers(activity);
  }

  @Override
  public void inject(final LogonActivity logonActivity) {
    // LogonActivity receives AppPreferences, MainApi, CarService and PushNotifier.
    logonActivityInjector.injectMembers(logonActivity);
  }

  /**
   * Fills the activity with AppPreferences, PhoneVerifyApi and MainApi, all on the main client.
   */
  @Override
  public void inject(final RegisterNewActivity registerNewActivity) {
    registerNewActivityInjector.injectMembers(registerNewActivity);
  }

  @Override
  public void inject(final MyPlateActivity myPlateActivity) {
    myPlateActivityInjector.injectMembers(myPlateActivity);
  }

  /**
   * Fills the activity with CarService, AppPreferences and AreaApi.
   */
  @Override
  public void inject(final AddPlatesActivity addPlatesActivity) {
    addPlatesActivityInjector.injectMembers(addPlatesActivity);
  }

  /**
   * Fills the activity with AppPreferences, MainApi and ConfigService; SplashActivity shares the
   * ConfigService provider.
   */
  @Override
  public void inject(final WelcomeActivity welcomeActivity) {
    welcomeActivityInjector.injectMembers(welcomeActivity);
  }

  @Override
  public void inject(final CarLockActivity carLockActivity) {
    carLockActivityInjector.injectMembers(carLockActivity);
  }

  @Override
  public void inject(final MsgCenterActivity msgCenterActivity) {
    msgCenterActivityInjector.injectMembers(msgCenterActivity);
  }

  /**
   * Fills the activity with MainApi, AppPreferences and ControlService.
   */
  @Override
  public void inject(final PersonDataActivity personDataActivity) {
    personDataActivityInjector.injectMembers(personDataActivity);
  }

  /**
   * Fills the activity with FaceApi, AppPreferences and MainApi, all on the main client.
   */
  @Override
  public void inject(final FaceDetectionMainActivity faceDetectionMainActivity) {
    faceDetectionMainActivityInjector.injectMembers(faceDetectionMainActivity);
  }

  /**
   * Fills the activity with FaceApi and MainApi only.
   */
  @Override
  public void inject(final FaceDetectionHintPageActivity faceDetectionHintPageActivity) {
    faceDetectionHintPageActivityInjector.injectMembers(faceDetectionHintPageActivity);
  }

  @Override
  public void inject(final RentParkActivity rentParkActivity) {
    rentParkActivityInjector.injectMembers(rentParkActivity);
  }

  /**
   * Fills the activity with MainApi only.
   */
  @Override
  public void inject(final DeliveryAddressActivity deliveryAddressActivity) {
    deliveryAddressActivityInjector.injectMembers(deliveryAddressActivity);
  }

  /**
   * Fills the activity with CommunityApi and AppPreferences.
   */
  @Override
  public void inject(final ReturnActivity returnActivity) {
    returnActivityInjector.injectMembers(returnActivity);
  }

  /**
   * Fills the activity with MainApi and AppPreferences.
   */
  @Override
  public void inject(final EditorAddressActivity editorAddressActivity) {
    editorAddressActivityInjector.injectMembers(editorAddressActivity);
  }

  @Override
  public void inject(final AuthHousesActivity authHousesActivity) {
    authHousesActivityInjector.injectMembers(authHousesActivity);
  }

  @Override
  public void inject(final CarBillActivity carBillActivity) {
    carBillActivityInjector.injectMembers(carBillActivity);
  }

  /**
   * Fills the activity with MainApi only. UpdatePwdActivity, SettingsActivity, MyCreditActivity,
   * IdCheckActivity and LoginPhoneCheckActivity get the same.
   */
  @Override
  public void inject(final ModifyNameActivity modifyNameActivity) {
    modifyNameActivityInjector.injectMembers(modifyNameActivity);
  }

  /**
   * Fills the activity with CommunityApi, AppPreferences, HouseDao, BankcardApi and IpApi.
   */
  @Override
  public void inject(final PropertyFeeMainActivity propertyFeeMainActivity) {
    propertyFeeMainActivityInjector.injectMembers(propertyFeeMainActivity);
  }

  /**
   * Fills the activity with ProductApi, OrderApi, MainApi and AppPreferences.
   */
  @Override
  public void inject(final GoodsSettlementActivity goodsSettlementActivity) {
    goodsSettlementActivityInjector.injectMembers(goodsSettlementActivity);
  }

  @Override
  public void inject(final UpdatePwdActivity updatePwdActivity) {
    updatePwdActivityInjector.injectMembers(updatePwdActivity);
  }

  /**
   * Fills the activity with WalletApi, CommunityApi and AppPreferences.
   */
  @Override
  public void inject(final PropertyFeePayingActivity propertyFeePayingActivity) {
    propertyFeePayingActivityInjector.injectMembers(propertyFeePayingActivity);
  }

  @Override
  public void inject(final MyWalletActivity myWalletActivity) {
    myWalletActivityInjector.injectMembers(myWalletActivity);
  }

  /**
   * Fills the activity with MerchantApi, AppPreferences and HomeAdApi.
   */
  @Override
  public void inject(final ShopListActivity shopListActivity) {
    shopListActivityInjector.injectMembers(shopListActivity);
  }

  /**
   * The no-op injector leaves PaymentActivity unchanged. PaymentFragment, by contrast, has a real
   * injector that gives it WalletApi.
   */
  @Override
  public void inject(final PaymentActivity paymentActivity) {
    MembersInjectors.noOp().injectMembers(paymentActivity);
  }

  @Override
  public void inject(final MyCreditActivity myCreditActivity) {
    myCreditActivityInjector.injectMembers(myCreditActivity);
  }

  @Override
  public void inject(final FeedbackActivity feedbackActivity) {
    feedbackActivityInjector.injectMembers(feedbackActivity);
  }

  /**
   * No-op: FunctionActivity receives nothing from this component.
   */
  @Override
  public void inject(final FunctionActivity functionActivity) {
    MembersInjectors.noOp().injectMembers(functionActivity);
  }

  @Override
  public void inject(final RechargeActivity rechargeActivity) {
    rechargeActivityInjector.injectMembers(rechargeActivity);
  }

  /**
   * No-op for the activity. MyCollectionsFragment has a real injector with ClientCacheUser and
   * AppPreferences.
   */
  @Override
  public void inject(final MyCollectionActivity myCollectionActivity) {
    MembersInjectors.noOp().injectMembers(myCollectionActivity);
  }

  @Override
  public void inject(final EvaluateListActivity evaluateListActivity) {
    evaluateListActivityInjector.injectMembers(evaluateListActivity);
  }

  /**
   * Fills the activity with OrderApi only.
   */
  @Override
  public void inject(final MyEvaluateActivity myEvaluateActivity) {
    myEvaluateActivityInjector.injectMembers(myEvaluateActivity);
  }

  /**
   * No-op: EvaluateDetailActivity receives nothing, while EvaluateListActivity gets three Apis.
   */
  @Override
  public void inject(final EvaluateDetailActivity evaluateDetailActivity) {
    MembersInjectors.noOp().injectMembers(evaluateDetailActivity);
  }

  @Override
  public void inject(final SettingsActivity settingsActivity) {
    settingsActivityInjector.injectMembers(settingsActivity);
  }

  @Override
  public void inject(final MainActivity mainActivity) {
    mainActivityInjector.injectMembers(mainActivity);
  }

  @Override
  public void inject(final AuthSelectAddrActivity authSelectAddrActivity) {
    authSelectAddrActivityInjector.injectMembers(authSelectAddrActivity);
  }

  @Override
  public void inject(final SelectHouseActivity selectHouseActivity) {
    selectHouseActivityInjector.injectMembers(selectHouseActivity);
  }

  @Override
  public void inject(final SelectBuildingActivity selectBuildingActivity) {
    selectBuildingActivityInjector.injectMembers(selectBuildingActivity);
  }

  /**
   * Fills the activity with DoorService, ApprovalApi, AppPreferences, RoomApi and CommunityApi.
   */
  @Override
  public void inject(final AuthAccountsActivity authAccountsActivity) {
    authAccountsActivityInjector.injectMembers(authAccountsActivity);
  }

  @Override
  public void inject(final AuthAddAccountActivity authAddAccountActivity) {
    authAddAccountActivityInjector.injectMembers(authAddAccountActivity);
  }

  /**
   * Fills the activity with HouseDao and AppPreferences.
   */
  @Override
  public void inject(final TabBaseActivity tabBaseActivity) {
    tabBaseActivityInjector.injectMembers(tabBaseActivity);
  }

  @Override
  public void inject(final OpenDoorActivity openDoorActivity) {
    openDoorActivityInjector.injectMembers(openDoorActivity);
  }

  @Override
  public void inject(final HealthActivity healthActivity) {
    healthActivityInjector.injectMembers(healthActivity);
  }

  /**
   * No-op: HelpInfoActivity receives nothing from this component.
   */
  @Override
  public void inject(final HelpInfoActivity helpInfoActivity) {
    MembersInjectors.noOp().injectMembers(helpInfoActivity);
  }

  @Override
  public void inject(final OpenVideoActivity openVideoActivity) {
    openVideoActivityInjector.injectMembers(openVideoActivity);
  }

  /**
   * Fills the activity with MainApi, CommentService and AppPreferences.
   */
  @Override
  public void inject(final HealthDetailActivity healthDetailActivity) {
    healthDetailActivityInjector.injectMembers(healthDetailActivity);
  }

  /**
   * Fills the activity with OrderApi only, as MyServiceOrderDetailActivity and
   * MyAroundOrderDetailActivity are.
   */
  @Override
  public void inject(final MyOrderDetailActivity myOrderDetailActivity) {
    myOrderDetailActivityInjector.injectMembers(myOrderDetailActivity);
  }

  /**
   * No-op: SurroundPaySuccessActivity receives nothing from this component.
   */
  @Override
  public void inject(final SurroundPaySuccessActivity surroundPaySuccessActivity) {
    MembersInjectors.noOp().injectMembers(surroundPaySuccessActivity);
  }

  /**
   * The deposit, transfer and deposit list screens each receive ApiService2 and AppPreferences.
   */
  @Override
  public void inject(final DepositActivity depositActivity) {
    depositActivityInjector.injectMembers(depositActivity);
  }

  @Override
  public void inject(final TransferWalletActivity transferWalletActivity) {
    transferWalletActivityInjector.injectMembers(transferWalletActivity);
  }

  @Override
  public void inject(final DepositListActivity depositListActivity) {
    depositListActivityInjector.injectMembers(depositListActivity);
  }

  @Override
  public void inject(final MyServiceOrderDetailActivity activity) {
    myServiceOrderDetailActivityInjector.injectMembers(activity);
  }

  /**
   * Fills the activity with AppPreferences only.
   */
  @Override
  public void inject(final BrochureActivity brochureActivity) {
    brochureActivityInjector.injectMembers(brochureActivity);
  }

  @Override
  public void inject(final ElevatorControlActivity elevatorControlActivity) {
    elevatorControlActivityInjector.injectMembers(elevatorControlActivity);
  }

  /**
   * Fills the activity with ElevatorApi and AppPreferences.
   */
  @Override
  public void inject(final ElevatorApplyActivity elevatorApplyActivity) {
    elevatorApplyActivityInjector.injectMembers(elevatorApplyActivity);
  }

  @Override
  public void inject(final CreateHiplayActivity createHiplayActivity) {
    createHiplayActivityInjector.injectMembers(createHiplayActivity);
  }

  @Override
  public void inject(final ApplyHiplayActivity applyHiplayActivity) {
    applyHiplayActivityInjector.injectMembers(applyHiplayActivity);
  }

  @Override
  public void inject(final CreateActivityShowActivity createActivityShowActivity) {
    createActivityShowActivityInjector.injectMembers(createActivityShowActivity);
  }

  @Override
  public void inject(final SignupManageActivity signupManageActivity) {
    signupManageActivityInjector.injectMembers(signupManageActivity);
  }

  @Override
  public void inject(final ActivityDetailActivity activityDetailActivity) {
    activityDetailActivityInjector.injectMembers(activityDetailActivity);
  }

  /**
   * Fills the activity with ActivityApi and CommentService.
   */
  @Override
  public void inject(final PersonActivityShowActivity personActivityShowActivity) {
    personActivityShowActivityInjector.injectMembers(personActivityShowActivity);
  }

  @Override
  public void inject(final HiplayOrderDetailActivity hiplayOrderDetailActivity) {
    hiplayOrderDetailActivityInjector.injectMembers(hiplayOrderDetailActivity);
  }

  @Override
  public void inject(final DoorQrcodeActivity doorQrcodeActivity) {
    doorQrcodeActivityInjector.injectMembers(doorQrcodeActivity);
  }

  @Override
  public void inject(final StrategyActivity strategyActivity) {
    strategyActivityInjector.injectMembers(strategyActivity);
  }

  @Override
  public void inject(final SellerInputActivity sellerInputActivity) {
    sellerInputActivityInjector.injectMembers(sellerInputActivity);
  }

  @Override
  public void inject(final SellerCodeActivity sellerCodeActivity) {
    sellerCodeActivityInjector.injectMembers(sellerCodeActivity);
  }

  @Override
  public void inject(final MyAsertsActivity myAsertsActivity) {
    myAsertsActivityInjector.injectMembers(myAsertsActivity);
  }

  @Override
  public void inject(final GoodSaleDetailActivity goodSaleDetailActivity) {
    goodSaleDetailActivityInjector.injectMembers(goodSaleDetailActivity);
  }

  @Override
  public void inject(final GoodStoreDetailActivity goodStoreDetailActivity) {
    goodStoreDetailActivityInjector.injectMembers(goodStoreDetailActivity);
  }

  /**
   * No-op for ParkRenewalActivity. RentRenewalFragment has its own injector with four providers.
   */
  @Override
  public void inject(final ParkRenewalActivity parkRenewalActivity) {
    MembersInjectors.noOp().injectMembers(parkRenewalActivity);
  }

  @Override
  public void inject(final AreaChooseActivity areaChooseActivity) {
    areaChooseActivityInjector.injectMembers(areaChooseActivity);
  }

  /**
   * Fills the activity with AppPreferences and ServiceApi.
   */
  @Override
  public void inject(final LifePhoneBookActivity lifePhoneBookActivity) {
    lifePhoneBookActivityInjector.injectMembers(lifePhoneBookActivity);
  }

  /**
   * Fills the activity with AppPreferences and HeadlineApi.
   */
  @Override
  public void inject(final HotNewsDetailActivity hotNewsDetailActivity) {
    hotNewsDetailActivityInjector.injectMembers(hotNewsDetailActivity);
  }

  @Override
  public void inject(final FindPwdActivity findPwdActivity) {
    findPwdActivityInjector.injectMembers(findPwdActivity);
  }

  @Override
  public void inject(final SetPwdActivity setPwdActivity) {
    setPwdActivityInjector.injectMembers(setPwdActivity);
  }

  @Override
  public void inject(final MyAroundOrderDetailActivity myAroundOrderDetailActivity) {
    myAroundOrderDetailActivityInjector.injectMembers(myAroundOrderDetailActivity);
  }

  /**
   * Fills the activity with ParkLockApi and AppPreferences.
   */
  @Override
  public void inject(final CarDeviceZcodeActivity carDeviceZcodeActivity) {
    carDeviceZcodeActivityInjector.injectMembers(carDeviceZcodeActivity);
  }

  /**
   * Fills the activity with ParkLockApi, MainApi and AppPreferences.
   */
  @Override
  public void inject(final CarLockAddUserActivity carLockAddUserActivity) {
    carLockAddUserActivityInjector.injectMembers(carLockAddUserActivity);
  }

  @Override
  public void inject(final CarLockControlActivity carLockControlActivity) {
    carLockControlActivityInjector.injectMembers(carLockControlActivity);
  }

  @Override
  public void inject(final NewCarLockControlActivity newCarLockControlActivity) {
    newCarLockControlActivityInjector.injectMembers(newCarLockControlActivity);
  }

  @Override
  public void inject(final CarLockDeviceListActivity carLockDeviceListActivity) {
    carLockDeviceListActivityInjector.injectMembers(carLockDeviceListActivity);
  }

  @Override
  public void inject(final CarLockUserActivity carLockUserActivity) {
    carLockUserActivityInjector.injectMembers(carLockUserActivity);
  }

  @Override
  public void inject(final CarLockNameEditActivity carLockNameEditActivity) {
    carLockNameEditActivityInjector.injectMembers(carLockNameEditActivity);
  }

  @Override
  public void inject(final PayForClientActivity payForClientActivity) {
    payForClientActivityInjector.injectMembers(payForClientActivity);
  }

  @Override
  public void inject(final LifePayListActivity lifePayListActivity) {
    lifePayListActivityInjector.injectMembers(lifePayListActivity);
  }

  @Override
  public void inject(final LightDoorActivity lightDoorActivity) {
    lightDoorActivityInjector.injectMembers(lightDoorActivity);
  }

  @Override
  public void inject(final SmartMsgActivity smartMsgActivity) {
    smartMsgActivityInjector.injectMembers(smartMsgActivity);
  }

  @Override
  public void inject(final BaseInfoActivity baseInfoActivity) {
    baseInfoActivityInjector.injectMembers(baseInfoActivity);
  }

  @Override
  public void inject(final InfoCheckActivity infoCheckActivity) {
    infoCheckActivityInjector.injectMembers(infoCheckActivity);
  }

  @Override
  public void inject(final MyBillActivity myBillActivity) {
    myBillActivityInjector.injectMembers(myBillActivity);
  }

  @Override
  public void inject(final IdentityApplyActivity activity) {
    identityApplyActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(final IdCheckActivity idCheckActivity) {
    idCheckActivityInjector.injectMembers(idCheckActivity);
  }

  @Override
  public void inject(final BankCardActivity bankCardActivity) {
    bankCardActivityInjector.injectMembers(bankCardActivity);
  }

  @Override
  public void inject(final LoginPhoneCheckActivity loginPhoneCheckActivity) {
    loginPhoneCheckActivityInjector.injectMembers(loginPhoneCheckActivity);
  }

  @Override
  public void inject(final SetPayPwdActivity activity) {
    setPayPwdActivityInjector.injectMembers(activity);
  }

  /**
   * Fills the activity with AppPreferences and MainApi, not the ProblemFeedbackApi that the
   * neighbouring problem and feedback screens get.
   */
  @Override
  public void inject(final HelpCenterActivity helpCenterActivity) {
    helpCenterActivityInjector.injectMembers(helpCenterActivity);
  }

  @Override
  public void inject(final CommonProblemActivity commonProblemActivity) {
    commonProblemActivityInjector.injectMembers(commonProblemActivity);
  }

  @Override
  public void inject(final NewFeedBackActivity newFeedBackActivity) {
    newFeedBackActivityInjector.injectMembers(newFeedBackActivity);
  }

  @Override
  public void inject(final MyNewFeedBackActivity myNewFeedBackActivity) {
    myNewFeedBackActivityInjector.injectMembers(myNewFeedBackActivity);
  }

  @Override
  public void inject(final MyNewFeedBackDetailActivity myNewFeedBackDetailActivity) {
    myNewFeedBackDetailActivityInjector.injectMembers(myNewFeedBackDetailActivity);
  }

  @Override
  public void inject(final CommonProblemDetailActivity commonProblemDetailActivity) {
    commonProblemDetailActivityInjector.injectMembers(commonProblemDetailActivity);
  }

  @Override
  public void inject(final FeedbackResultActivity feedbackResultActivity) {
    feedbackResultActivityInjector.injectMembers(feedbackResultActivity);
  }

  @Override
  public void inject(final ZenlavexSmartHomeActivity zenlavexSmartHomeActivity) {
    zenlavexSmartHomeActivityInjector.injectMembers(zenlavexSmartHomeActivity);
  }

  /**
   * Fills the activity with AppPreferences and DeviceBindApi, which runs on the remote client.
   */
  @Override
  public void inject(final FeebiApplyActivity feebiApplyActivity) {
    feebiApplyActivityInjector.injectMembers(feebiApplyActivity);
  }

  @Override
  public void inject(final DeviceInfoActivity deviceInfoActivity) {
    deviceInfoActivityInjector.injectMembers(deviceInfoActivity);
  }

  /**
   * Fills the activity with AppPreferences only.
   */
  @Override
  public void inject(final DoorAskActivity doorAskActivity) {
    doorAskActivityInjector.injectMembers(doorAskActivity);
  }

  @Override
  public void inject(final MonitorActivity monitorActivity) {
    monitorActivityInjector.injectMembers(monitorActivity);
  }

  @Override
  public void inject(final MonitorCameraActivity cameraActivity) {
    monitorCameraActivityInjector.injectMembers(cameraActivity);
  }

  /**
   * Fills the activity with GoodsBannerApi only.
   */
  @Override
  public void inject(final AdProductActivity adProductActivity) {
    adProductActivityInjector.injectMembers(adProductActivity);
  }

  /**
   * Fills the activity with AppPreferences, HouseDao and BindApi.
   */
  @Override
  public void inject(final BindTvBoxActivity bindTvBoxActivity) {
    bindTvBoxActivityInjector.injectMembers(bindTvBoxActivity);
  }

  /**
   * Fills the activity with MaintenanceRecordApi and AppPreferences.
   */
  @Override
  public void inject(final FixRecordActivity fixRecordActivity) {
    fixRecordActivityInjector.injectMembers(fixRecordActivity);
  }

  @Override
  public void inject(final UpdateBoundPhoneActivity updateBoundPhoneActivity) {
    updateBoundPhoneActivityInjector.injectMembers(updateBoundPhoneActivity);
  }

  @Override
  public void inject(final AccountLogoutProgressActivity accountLogoutProgressActivity) {
    accountLogoutProgressActivityInjector.injectMembers(accountLogoutProgressActivity);
  }

  /**
   * As with inject(BaseActivity), a fragment passed through a BaseFragment-typed reference lands
   * on this no-op, whatever its runtime class.
   */
  @Override
  public void inject(final BaseFragment fragment) {
    MembersInjectors.noOp().injectMembers(fragment);
  }

  @Override
  public void inject(final LifeFragment lifeFragment) {
    lifeFragmentInjector.injectMembers(lifeFragment);
  }

  @Override
  public void inject(final MessageFragment messageFragment) {
    messageFragmentInjector.injectMembers(messageFragment);
  }

  /**
   * Fills the fragment with HomeAdApi, AppPreferences and ProductApi.
   */
  @Override
  public void inject(final LocalSelectFragment localSelectFragment) {
    localSelectFragmentInjector.injectMembers(localSelectFragment);
  }

  @Override
  public void inject(final LivingHomeTabFragment livingHomeTabFragment) {
    livingHomeTabFragmentInjector.injectMembers(livingHomeTabFragment);
  }

  @Override
  public void inject(final PaymentFragment paymentFragment) {
    paymentFragmentInjector.injectMembers(paymentFragment);
  }

  /**
   * Fills the fragment with ApiService, the same provider CrowdRedEnvpPayActivity receives.
   */
  @Override
  public void inject(final IncomeFragment incomeFragment) {
    incomeFragmentInjector.injectMembers(incomeFragment);
  }

  /**
   * Fills the fragment with CouponService only.
   */
  @Override
  public void inject(final MyCouponFragment myCouponFragment) {
    myCouponFragmentInjector.injectMembers(myCouponFragment);
  }

  /**
   * Fills the fragment with AppPreferences and MainApi.
   */
  @Override
  public void inject(final MeFragment meFragment) {
    meFragmentInjector.injectMembers(meFragment);
  }

  /**
   * Fills the fragment with CarService and AppPreferences.
   */
  @Override
  public void inject(final RentParkInfoFragment rentParkInfoFragment) {
    rentParkInfoFragmentInjector.injectMembers(rentParkInfoFragment);
  }

  @Override
  public void inject(final MyCollectionsFragment myCollectionsFragment) {
    myCollectionsFragmentInjector.injectMembers(myCollectionsFragment);
  }

  @Override
  public void inject(final RentParkFragment rentParkFragment) {
    rentParkFragmentInjector.injectMembers(rentParkFragment);
  }

  /**
   * Fills the fragment with CommunityApi and AppPreferences, as ComplaintListFragment and
   * CommunityNoticeFragment are.
   */
  @Override
  public void inject(final RepairListFragment listFragment) {
    repairListFragmentInjector.injectMembers(listFragment);
  }

  @Override
  public void inject(final CommentFragment commentFragment) {
    commentFragmentInjector.injectMembers(commentFragment);
  }

  /**
   * Fills the fragment with CommunityApi, AppPreferences and HouseDao.
   */
  @Override
  public void inject(final RepairApplyFragment repairApplyFragment) {
    repairApplyFragmentInjector.injectMembers(repairApplyFragment);
  }

  /**
   * Fills the fragment with CommunityApi, HouseDao, ApprovalApi and AppPreferences.
   */
  @Override
  public void inject(final ComplaintApplyFragment complaintApplyFragment) {
    complaintApplyFragmentInjector.injectMembers(complaintApplyFragment);
  }

  /**
   * Fills the activity with HouseDao, AppPreferences and ApprovalApi.
   */
  @Override
  public void inject(final ComplaintActivity complaintActivity) {
    complaintActivityInjector.injectMembers(complaintActivity);
  }

  @Override
  public void inject(final LocalSaleFragment localSaleFragment) {
    localSaleFragmentInjector.injectMembers(localSaleFragment);
  }

  @Override
  public void inject(final ComplaintListFragment complaintListFragment) {
    complaintListFragmentInjector.injectMembers(complaintListFragment);
  }

  @Override
  public void inject(final MyOrderFragment myOrderFragment) {
    myOrderFragmentInjector.injectMembers(myOrderFragment);
  }

  @Override
  public void inject(final MyServiceOrderFragment fragment) {
    myServiceOrderFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void inject(final MySignedActivityFragment mySignedActivityFragment) {
    mySignedActivityFragmentInjector.injectMembers(mySignedActivityFragment);
  }

  @Override
  public void inject(final SignedManageFragment signedManageFragment) {
    signedManageFragmentInjector.injectMembers(signedManageFragment);
  }

  @Override
  public void inject(final ActivityDetailBasicInfoFragment basicInfoFragment) {
    activityDetailBasicInfoFragmentInjector.injectMembers(basicInfoFragment);
  }

  @Override
  public void inject(final ActivityDetailGraphicDescFragment graphicDescFragment) {
    activityDetailGraphicDescFragmentInjector.injectMembers(graphicDescFragment);
  }

  @Override
  public void inject(final ActivityDetailSignedFragment signedFragment) {
    activityDetailSignedFragmentInjector.injectMembers(signedFragment);
  }

  @Override
  public void inject(final ActivityDetailShowFragment showFragment) {
    activityDetailShowFragmentInjector.injectMembers(showFragment);
  }

  @Override
  public void inject(final HiplayActivityListFragment activityListFragment) {
    hiplayActivityListFragmentInjector.injectMembers(activityListFragment);
  }

  @Override
  public void inject(final ActivityDetailRootFragment activityRootFragment) {
    activityDetailRootFragmentInjector.injectMembers(activityRootFragment);
  }

  @Override
  public void inject(final NewLifeFragment newLifeFragment) {
    newLifeFragmentInjector.injectMembers(newLifeFragment);
  }

  @Override
  public void inject(final HiplayOrderFragment orderFragment) {
    hiplayOrderFragmentInjector.injectMembers(orderFragment);
  }

  /**
   * Fills the fragment with CouponReceiveApi and AppPreferences.
   */
  @Override
  public void inject(final GoodSaleFragment goodSaleFragment) {
    goodSaleFragmentInjector.injectMembers(goodSaleFragment);
  }

  @Override
  public void inject(final BassLocalFragment bassLocalFragment) {
    bassLocalFragmentInjector.injectMembers(bassLocalFragment);
  }

  @Override
  public void inject(final LivingHomeFragment livingHomeFragment) {
    livingHomeFragmentInjector.injectMembers(livingHomeFragment);
  }

  @Override
  public void inject(final RentRenewalFragment rentRenewalFragment) {
    rentRenewalFragmentInjector.injectMembers(rentRenewalFragment);
  }

  @Override
  public void inject(final CommunityNoticeFragment communityNoticeFragment) {
    communityNoticeFragmentInjector.injectMembers(communityNoticeFragment);
  }

  /**
   * Fills the fragment with AppPreferences and HeadlineApi.
   */
  @Override
  public void inject(final HotNewsFragment hotNewsFragment) {
    hotNewsFragmentInjector.injectMembers(hotNewsFragment);
  }

  @Override
  public void inject(final NewsCommentFragment newsCommentFragment) {
    newsCommentFragmentInjector.injectMembers(newsCommentFragment);
  }

  @Override
  public void inject(final AroudOrderFragment aroundOrderFragment) {
    aroudOrderFragmentInjector.injectMembers(aroundOrderFragment);
  }

  /**
   * Fills the fragment with MainApi, OrderApi, OrderListApi and ActivityApi.
   */
  @Override
  public void inject(final ShopOrderFragment shopOrderFragment) {
    shopOrderFragmentInjector.injectMembers(shopOrderFragment);
  }

  /**
   * Fills the fragment with AppPreferences only.
   */
  @Override
  public void inject(final IntroFragment introFragment) {
    introFragmentInjector.injectMembers(introFragment);
  }

  @Override
  public void inject(final SmartHomeFragment smartHomeFragment) {
    smartHomeFragmentInjector.injectMembers(smartHomeFragment);
  }

  @Override
  public void inject(final DoorVisitorPassNewFragment doorVisitorPassFragment) {
    doorVisitorPassNewFragmentInjector.injectMembers(doorVisitorPassFragment);
  }

  @Override
  public void inject(final DoorPasswordViewFragment doorPasswordViewFragment) {
    doorPasswordViewFragmentInjector.injectMembers(doorPasswordViewFragment);
  }

  @Override
  public void inject(final SceneSwitchFragment sceneSwitchFragment) {
    sceneSwitchFragmentInjector.injectMembers(sceneSwitchFragment);
  }

  @Override
  public void inject(final AlotSceneFragment alotSceneFragment) {
    alotSceneFragmentInjector.injectMembers(alotSceneFragment);
  }

  @Override
  public void inject(final CameraXMManager cameraXMManager) {
    cameraXMManagerInjector.injectMembers(cameraXMManager);
  }

  @Override
  public void inject(final CatEyeXMManager catEyeXMManager) {
    // CatEyeXMManager uses the no-op injector, unlike CameraXMManager, which receives AppPreferences,
    // CleverService and DeviceBindApi.
    MembersInjectors.noOp().injectMembers(catEyeXMManager);
  }

  /**
   * Fills the receiver with AppPreferences, DatabaseManager, the converter factory and the main
   * client. DatabaseManager is memoized, so every receiver gets the same instance.
   */
  @Override
  public void inject(final ServiceUpdateReceiver serviceUpdateReceiver) {
    serviceUpdateReceiverInjector.injectMembers(serviceUpdateReceiver);
  }

  @Override
  public void inject(final MessageReceiver messageReceiver) {
    // MessageReceiver receives PushNotifier, the push update helper, MessageApi, BaseApi, the main
    // client and AppPreferences.
    messageReceiverInjector.injectMembers(messageReceiver);
  }

  /**
   * Fills the receiver with AppPreferences only.
   */
  @Override
  public void inject(final AutoReceiver autoReceiver) {
    autoReceiverInjector.injectMembers(autoReceiver);
  }

  @Override
  public void inject(final ShareDialog shareDialog) {
    shareDialogInjector.injectMembers(shareDialog);
  }

  /**
   * Fills the helper with PhoneVerifyApi only.
   */
  @Override
  public void inject(final ValidateCodeHelper validateCodeHelper) {
    validateCodeHelperInjector.injectMembers(validateCodeHelper);
  }

  /**
   * Fills the helper with goodsApiProvider's GoodsApi, not homeLifeApiProvider's.
   */
  @Override
  public void inject(final ProductTypeHepler productTypeHepler) {
    productTypeHeplerInjector.injectMembers(productTypeHepler);
  }

  /**
   * Fills the helper with MainApi and AppPreferences.
   */
  @Override
  public void inject(final IntroPageLoadHelper introPageLoadHelper) {
    introPageLoadHelperInjector.injectMembers(introPageLoadHelper);
  }

  /**
   * Fills the helper with HouseDao, PermissionDao, RssiDao, DoorService, AppPreferences and
   * MainApi.
   */
  @Override
  public void inject(final AuthRefreshHelper authRefreshHelper) {
    authRefreshHelperInjector.injectMembers(authRefreshHelper);
  }

  @Override
  public void inject(final FunctionConfigHelper functionConfigHelper) {
    functionConfigHelperInjector.injectMembers(functionConfigHelper);
  }

  @Override
  public void inject(final PropertyHeader propertyHeader) {
    propertyHeaderInjector.injectMembers(propertyHeader);
  }

  @Override
  public void inject(final NewsHeader newsHeader) {
    newsHeaderInjector.injectMembers(newsHeader);
  }

  /**
   * Fills the helper with UploadTokenApi only.
   */
  @Override
  public void inject(final UploadImageToQnUtils utils) {
    uploadImageToQnUtilsInjector.injectMembers(utils);
  }

  @Override
  public void inject(final CarServiceHelper carServiceHelper) {
    carServiceHelperInjector.injectMembers(carServiceHelper);
  }

  /**
   * Fills the helper with OrderApi only.
   */
  @Override
  public void inject(final PayCheckOrderUtils payCheckOrderUtils) {
    payCheckOrderUtilsInjector.injectMembers(payCheckOrderUtils);
  }

  @Override
  public void inject(final UploadRecordService uploadRecordService) {
    uploadRecordServiceInjector.injectMembers(uploadRecordService);
  }

  @Override
  public void inject(final PushNotifier localData) {
    // This fills an existing PushNotifier with AppPreferences and ButlerService. It has no effect on
    // localDataProvider.
    localDataInjector.injectMembers(localData);
  }

  @Override
  public void inject(final CommWebviewActivity commWebviewActivity) {
    commWebviewActivityInjector.injectMembers(commWebviewActivity);
  }

  @Override
  public void inject(final InCallActivity inCallActivity) {
    inCallActivityInjector.injectMembers(inCallActivity);
  }

  @Override
  public void inject(final OutCallActivity outCallActivity) {
    outCallActivityInjector.injectMembers(outCallActivity);
  }

  @Override
  public void inject(final DoorRingActivity doorRingActivity) {
    doorRingActivityInjector.injectMembers(doorRingActivity);
  }

  @Override
  public void inject(final InCallRobotActivity inCallRobotActivity) {
    inCallRobotActivityInjector.injectMembers(inCallRobotActivity);
  }

  @Override
  public void inject(final PhoneBookAdapter phoneBookAdapter) {
    phoneBookAdapterInjector.injectMembers(phoneBookAdapter);
  }

  @Override
  public void inject(final MainViewPagerAdapter mainViewPagerAdapter) {
    mainViewPagerAdapterInjector.injectMembers(mainViewPagerAdapter);
  }

  @Override
  public void inject(final PhoneBookCategoryAdapter phoneBookListAdapter) {
    phoneBookListAdapterInjector.injectMembers(phoneBookListAdapter);
  }

  @Override
  public void inject(final ReplyPopWindow replyPopWindow) {
    // Fills the popup with HeadlineApi and AppPreferences.
    replyPopWindowInjector.injectMembers(replyPopWindow);
  }

  /**
   * Fills the adapter with CrowdApi only.
   */
  @Override
  public void inject(final TreasureWinnerAdapter treasureWinnerAdapter) {
    treasureWinnerAdapterInjector.injectMembers(treasureWinnerAdapter);
  }

  /**
   * Fills the item with CrowdApi, UserSession and ShopApi.
   */
  @Override
  public void inject(final CrowdGoodsListItem crowdGoodsListItem) {
    crowdGoodsListItemInjector.injectMembers(crowdGoodsListItem);
  }

  @Override
  public void inject(final HouseDialogFragment houseDialogFragment) {
    houseDialogFragmentInjector.injectMembers(houseDialogFragment);
  }

  @Override
  public void inject(final DoorVisitorPassFragment doorVisitorPassFragment) {
    doorVisitorPassFragmentInjector.injectMembers(doorVisitorPassFragment);
  }

  @Override
  public void inject(final BaseLifeTabFragment baseLifeTabFragment) {
    baseLifeTabFragmentInjector.injectMembers(baseLifeTabFragment);
  }

  @Override
  public void inject(final CarVisitorPassFragment carVisitorPassFragment) {
    carVisitorPassFragmentInjector.injectMembers(carVisitorPassFragment);
  }

  @Override
  public void inject(final ShopDetailActivity shopDetailActivity) {
    shopDetailActivityInjector.injectMembers(shopDetailActivity);
  }

  /**
   * Fills the fragment with ShopApi, CollectApi, UserSession and IdentityApi.
   */
  @Override
  public void inject(final ShopProductFragment shopProductFragment) {
    shopProductFragmentInjector.injectMembers(shopProductFragment);
  }

  /**
   * Fills the activity with UserSession, CollectApi and ShopApi.
   */
  @Override
  public void inject(final ProductDetailActivity productDetailActivity) {
    productDetailActivityInjector.injectMembers(productDetailActivity);
  }

  @Override
  public void inject(final CrowdOrderDetailActivity crowdOrderDetailActivity) {
    crowdOrderDetailActivityInjector.injectMembers(crowdOrderDetailActivity);
  }

  @Override
  public void inject(final CrowdPastsActivity crowdPastsActivity) {
    crowdPastsActivityInjector.injectMembers(crowdPastsActivity);
  }

  /**
   * Every call reuses one injector, but the CategoryLoader provider inside it builds a new loader
   * each time it is asked.
   */
  @Override
  public void inject(final ProductTypeActivity productTypeActivity) {
    productTypeActivityInjector.injectMembers(productTypeActivity);
  }

  /**
   * Fills the activity with SearchApi and UserSession.
   */
  @Override
  public void inject(final SearchProductActivity searchProductActivity) {
    searchProductActivityInjector.injectMembers(searchProductActivity);
  }

  /**
   * Fills the activity with ShopApi and UserSession.
   */
  @Override
  public void inject(final ShopCarActivity shopCarActivity) {
    shopCarActivityInjector.injectMembers(shopCarActivity);
  }

  @Override
  public void inject(final SpecialServiceActivity specialServiceActivity) {
    specialServiceActivityInjector.injectMembers(specialServiceActivity);
  }

  @Override
  public void inject(final TreasureDetailActivity treasureDetailActivity) {
    treasureDetailActivityInjector.injectMembers(treasureDetailActivity);
  }

  @Override
  public void inject(final TreasureFormerWinnerFragment treasureFormerWinnerFragment) {
    treasureFormerWinnerFragmentInjector.injectMembers(treasureFormerWinnerFragment);
  }

  @Override
  public void inject(final ProductListActivity productListActivity) {
    productListActivityInjector.injectMembers(productListActivity);
  }

  @Override
  public void inject(final CommentListActivity commentListActivity) {
    commentListActivityInjector.injectMembers(commentListActivity);
  }

  @Override
  public void inject(final ShopComentFragment shopComentFragment) {
    shopComentFragmentInjector.injectMembers(shopComentFragment);
  }

  @Override
  public void inject(final YiMaoDuoBaoActivity yiMaoDuoBaoActivity) {
    yiMaoDuoBaoActivityInjector.injectMembers(yiMaoDuoBaoActivity);
  }

  @Override
  public void inject(final YiMaoOrderDetailActivity yiMaoOrderDetailActivity) {
    yiMaoOrderDetailActivityInjector.injectMembers(yiMaoOrderDetailActivity);
  }

  @Override
  public void inject(final ShopDetailFragment shopDetailFragment) {
    shopDetailFragmentInjector.injectMembers(shopDetailFragment);
  }

  @Override
  public void inject(final CrowdCommentsActivity crowdCommentsActivity) {
    crowdCommentsActivityInjector.injectMembers(crowdCommentsActivity);
  }

  @Override
  public void inject(final CrowdCommentsAddActivity crowdCommentsAddActivity) {
    crowdCommentsAddActivityInjector.injectMembers(crowdCommentsAddActivity);
  }

  @Override
  public void inject(final CrowdDetailActivity crowdDetailActivity) {
    crowdDetailActivityInjector.injectMembers(crowdDetailActivity);
  }

  @Override
  public void inject(final CrowdRedEnvpPayActivity crowdRedEnvpPayActivity) {
    crowdRedEnvpPayActivityInjector.injectMembers(crowdRedEnvpPayActivity);
  }

  @Override
  public void inject(final FineGoodsFragment fineGoodsFragment) {
    fineGoodsFragmentInjector.injectMembers(fineGoodsFragment);
  }

  @Override
  public void inject(final NewCrowdFragment newCrowdFragment) {
    newCrowdFragmentInjector.injectMembers(newCrowdFragment);
  }

  @Override
  public void inject(final TreasureCommentFragment treasureCommentFragment) {
    treasureCommentFragmentInjector.injectMembers(treasureCommentFragment);
  }

  @Override
  public void inject(final TreasureCustomerFragment treasureCustomerFragment) {
    treasureCustomerFragmentInjector.injectMembers(treasureCustomerFragment);
  }

  @Override
  public void inject(final LoadCarnoHeapler heapler) {
    loadCarnoHeaplerInjector.injectMembers(heapler);
  }

  @Override
  public void inject(final UploadPlateActivity uploadPlateActivity) {
    uploadPlateActivityInjector.injectMembers(uploadPlateActivity);
  }

  /**
   * Fills the activity with AppPreferences only.
   */
  @Override
  public void inject(final DoorNotifyActivity doorNotifyActivity) {
    doorNotifyActivityInjector.injectMembers(doorNotifyActivity);
  }

  @Override
  public void inject(final ElevatorControlFragment elevatorControlFragment) {
    elevatorControlFragmentInjector.injectMembers(elevatorControlFragment);
  }

  /**
   * Fills the fragment with ElevatorUsageApi and AppPreferences.
   */
  @Override
  public void inject(final ElevatorUsageFragment elevatorUsageFragment) {
    elevatorUsageFragmentInjector.injectMembers(elevatorUsageFragment);
  }

  @Override
  public void inject(final VisitorHelper visitorHelper) {
    visitorHelperInjector.injectMembers(visitorHelper);
  }

  /**
   * Fills the helper with AppPreferences and DoorLevelApi.
   */
  @Override
  public void inject(final DoorUsageHelper doorUsageHelper) {
    doorUsageHelperInjector.injectMembers(doorUsageHelper);
  }

  /**
   * Fills the activity with AppPreferences only.
   */
  @Override
  public void inject(final ReleaseReactActivity releaseReactActivity) {
    releaseReactActivityInjector.injectMembers(releaseReactActivity);
  }

  @Override
  public void inject(final NetworkManager networkManager) {
    // NetworkManager receives both native services built on NativeComponent, along with the auth
    // and status Apis.
    networkManagerInjector.injectMembers(networkManager);
  }

  @Override
  public void inject(final HomeSecurityActivity homeSecurityActivity) {
    homeSecurityActivityInjector.injectMembers(homeSecurityActivity);
  }

  @Override
  public void inject(final GwellLoginRegisterIntentService service) {
    gwellLoginRegisterIntentServiceInjector.injectMembers(service);
  }

  @Override
  public void inject(final XMLoginRegisterIntentService service) {
    xmLoginRegisterIntentServiceInjector.injectMembers(service);
  }

  @Override
  public void inject(final XMCallingActivity xmCallingActivity) {
    xmCallingActivityInjector.injectMembers(xmCallingActivity);
  }

  /**
   * Fills the helper with DoorVoiceApi and AppPreferences.
   */
  @Override
  public void inject(final DoorVoiceHelper doorVoiceHelper) {
    doorVoiceHelperInjector.injectMembers(doorVoiceHelper);
  }

  @Override
  public void inject(final FeebiSmartHomeActivity feebiSmartHomeActivity) {
    feebiSmartHomeActivityInjector.injectMembers(feebiSmartHomeActivity);
  }

  @Override
  public void inject(final ScanResultHandler dataSync) {
    dataSyncInjector.injectMembers(dataSync);
  }

  @Override
  public void inject(final GWellManager gWellManager) {
    gWellManagerInjector.injectMembers(gWellManager);
  }

  /**
   * Fills the manager with RoomApi, HouseDao, ButlerService, DoorService, MainApi and
   * CleverService.
   */
  @Override
  public void inject(final ZenlavexManager zenlavexManager) {
    zenlavexManagerInjector.injectMembers(zenlavexManager);
  }

  @Override
  public void inject(final FeibeeManager feibeeManager) {
    feibeeManagerInjector.injectMembers(feibeeManager);
  }

  @Override
  public void inject(final UnionPayManager unionPayManager) {
    unionPayManagerInjector.injectMembers(unionPayManager);
  }

  @Override
  public void inject(final LetterBoxHelper letterBoxHelper) {
    letterBoxHelperInjector.injectMembers(letterBoxHelper);
  }

  @Override
  public void inject(final AuthLetterBoxActivity authLetterBoxActivity) {
    authLetterBoxActivityInjector.injectMembers(authLetterBoxActivity);
  }

  @Override
  public void inject(final TalkbackSettingActivity talkbackSettingActivity) {
    talkbackSettingActivityInjector.injectMembers(talkbackSettingActivity);
  }

  @Override
  public void inject(final MyChangeActivity myChangeActivity) {
    myChangeActivityInjector.injectMembers(myChangeActivity);
  }

  @Override
  public void inject(final JPushTagHelper reactSmartHomeManager) {
    reactSmartHomeManagerInjector.injectMembers(reactSmartHomeManager);
  }

  @Override
  public void inject(final TallenoHomeFragment tallenoHomeFragment) {
    tallenoHomeFragmentInjector.injectMembers(tallenoHomeFragment);
  }

  @Override
  public void inject(final CommunityVoteManager communityVoteManager) {
    communityVoteManagerInjector.injectMembers(communityVoteManager);
  }

  @Override
  public void inject(final TalkbackSettingFragment talkbackSettingFragment) {
    talkbackSettingFragmentInjector.injectMembers(talkbackSettingFragment);
  }

  @Override
  public void inject(final OneCryConfigActivity oneCryConfigActivity) {
    oneCryConfigActivityInjector.injectMembers(oneCryConfigActivity);
  }

  @Override
  public void inject(final PhoneFirstCallConfigActivity phoneFirstCallConfigActivity) {
    phoneFirstCallConfigActivityInjector.injectMembers(phoneFirstCallConfigActivity);
  }

  @Override
  public void inject(final TalkbackConfigPresenter callSettingHelper) {
    callSettingHelperInjector.injectMembers(callSettingHelper);
  }

  @Override
  public void inject(final TalkbackListPresenter talkbackSettingHelper) {
    talkbackSettingHelperInjector.injectMembers(talkbackSettingHelper);
  }

  /**
   * Fills the helper with DeviceTokenApi and AppPreferences.
   */
  @Override
  public void inject(final PushRegisterUtils pushRegisterUtils) {
    pushRegisterUtilsInjector.injectMembers(pushRegisterUtils);
  }

  @Override
  public void inject(final PolicAddAccountActivity policAddAccountActivity) {
    policAddAccountActivityInjector.injectMembers(policAddAccountActivity);
  }

  @Override
  public void inject(final RentHuosesActivity rentHuosesActivity) {
    rentHuosesActivityInjector.injectMembers(rentHuosesActivity);
  }

  @Override
  public void inject(final PropertyMainActivity propertyMainActivity) {
    propertyMainActivityInjector.injectMembers(propertyMainActivity);
  }

  @Override
  public void inject(final ReleaseHouseActivity releaseHouseActivity) {
    releaseHouseActivityInjector.injectMembers(releaseHouseActivity);
  }

  @Override
  public void inject(final MyRentHuoseActivity myRentHuoseActivity) {
    myRentHuoseActivityInjector.injectMembers(myRentHuoseActivity);
  }

  @Override
  public void inject(final RentHuoseInfoActivity rentHuoseInfoActivity) {
    rentHuoseInfoActivityInjector.injectMembers(rentHuoseInfoActivity);
  }

  @Override
  public void inject(final LawPropagandaListActivity lawPropagandaListActivity) {
    lawPropagandaListActivityInjector.injectMembers(lawPropagandaListActivity);
  }

  @Override
  public void inject(final LawPropagandaDetailActivity lawPropagandaDetailActivity) {
    lawPropagandaDetailActivityInjector.injectMembers(lawPropagandaDetailActivity);
  }

  @Override
  public void inject(final VisitorRegistrationActivity visitorRegistrationActivity) {
    visitorRegistrationActivityInjector.injectMembers(visitorRegistrationActivity);
  }

  @Override
  public void inject(final EditVisitorRegistrationActivity editVisitorRegistrationActivity) {
    editVisitorRegistrationActivityInjector.injectMembers(editVisitorRegistrationActivity);
  }

  /**
   * Fills the object with PushNotifier from localDataProvider, AppPreferences and the push update
   * helper that PushUpdateHelperFactory builds.
   */
  @Override
  public void inject(final ThirdPushImpl pushReceiver) {
    pushReceiverInjector.injectMembers(pushReceiver);
  }

  @Override
  public void inject(final NoticePopup noticePopup) {
    noticePopupInjector.injectMembers(noticePopup);
  }

  @Override
  public void inject(final AIoTWifIManager aIoTWifIManager) {
    // AIoTWifIManager uses the no-op injector, unlike AIoTManager, which receives AppPreferences and
    // HouseDao.
    MembersInjectors.noOp().injectMembers(aIoTWifIManager);
  }

  @Override
  public void inject(final CertificateActivity certificateActivity) {
    certificateActivityInjector.injectMembers(certificateActivity);
  }

  @Override
  public void inject(final ReturnWorkActivity returnWorkActivity) {
    returnWorkActivityInjector.injectMembers(returnWorkActivity);
  }

  @Override
  public void inject(final EpidemicRegisterActivity epidemicRegisterActivity) {
    epidemicRegisterActivityInjector.injectMembers(epidemicRegisterActivity);
  }

  /**
   * Fills the helper with HealthApi and AppPreferences.
   */
  @Override
  public void inject(final IllnessesHelper illnessesHelper) {
    illnessesHelperInjector.injectMembers(illnessesHelper);
  }

  @Override
  public void inject(final FaceEntryActivity faceEntryActivity) {
    faceEntryActivityInjector.injectMembers(faceEntryActivity);
  }

  @Override
  public void inject(final FaceEntryUploadPictureActivity faceEntryUploadPictureActivity) {
    faceEntryUploadPictureActivityInjector.injectMembers(faceEntryUploadPictureActivity);
  }

  @Override
  public void inject(final UserInfoHelper userInfoHelper) {
    userInfoHelperInjector.injectMembers(userInfoHelper);
  }

  /**
   * Fills the dialog with VerifyCodeApi only.
   */
  @Override
  public void inject(final SendTelephoneCallCodeDialog dialog) {
    sendTelephoneCallCodeDialogInjector.injectMembers(dialog);
  }

  /**
   * Uses the last injector assigned in initialize4.
   */
  @Override
  public void inject(final SplashActivity splashActivity) {
    splashActivityInjector.injectMembers(splashActivity);
  }

  /**
   * Mutable holder for the five modules that the initialize steps read. The anonymous providers in
   * initialize3 read builder.serviceModule on every get(), so calling serviceModule(...) again
   * after build() changes the module those providers call.
   */
  public static final class Builder {
    /**
     * Replaced with new AppModule() in build() when unset.
     */
    private AppModule appModule;

    /**
     * Required: build() throws IllegalStateException if this is still null.
     */
    private DaoHelper daoHelper;

    /**
     * Replaced with new ServiceModule() in build() when unset.
     */
    private ServiceModule serviceModule;

    /**
     * Required like daoHelper. InstanceFactory also wraps it for the shop and crowd injectors.
     */
    private UserSession userSession;

    /**
     * Replaced with new NetworkModule() in build() when unset.
     */
    private NetworkModule networkModule;

    /**
     * Private, so builder() is the only way to get one.
     */
    private Builder() {
    }

    /**
     * build() fills in missing modules and constructs the component. DaoHelper and UserSession need
     * a Context, so they have no default and must be set before build().
     */
    public AppComponent build() {
      // Defaults are written into this Builder's fields, so they stay set after build() returns.
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      // A missing required module fails here, before any provider is created.
      if (daoHelper == null) {
        throw new IllegalStateException(DaoHelper.class.getCanonicalName() + " must be set");
      }
      if (serviceModule == null) {
        this.serviceModule = new ServiceModule();
      }
      if (userSession == null) {
        throw new IllegalStateException(UserSession.class.getCanonicalName() + " must be set");
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      // Hands this Builder, now with all five modules non-null, to the private constructor.
      return new DaggerAppComponent(this);
    }

    /**
     * AppModule supplies contextProvider and applicationProvider, which every other module
     * factory here depends on, directly or indirectly.
     */
    public Builder appModule(AppModule appModule) {
      // Preconditions.checkNotNull throws NullPointerException for null, so an explicit null never
      // reaches the defaulting in build().
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * DaoHelper supplies the database and every local store.
     */
    public Builder daoHelper(DaoHelper daoHelper) {
      // Null is rejected right here rather than at build().
      this.daoHelper = Preconditions.checkNotNull(daoHelper);
      return this;
    }

    /**
     * ServiceModule builds every Api with the client and converter of networkModule.
     */
    public Builder serviceModule(ServiceModule serviceModule) {
      // Supplying a ServiceModule skips the default that build() would otherwise create.
      this.serviceModule = Preconditions.checkNotNull(serviceModule);
      return this;
    }

    /**
     * UserSession supplies AppPreferences, PushNotifier, the push update helper and the React
     * Native converter.
     */
    public Builder userSession(UserSession userSession) {
      // Null is rejected immediately. The same instance is later handed to several factories and
      // to every InstanceFactory wrapper.
      this.userSession = Preconditions.checkNotNull(userSession);
      return this;
    }

    /**
     * NetworkModule supplies both OkHttpClient providers, Gson and the GsonConverterFactory2.
     * Replacing it changes the client and converter that every Api here is built with.
     */
    public Builder networkModule(NetworkModule networkModule) {
      // Supplying a NetworkModule skips the default that build() would otherwise create.
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }
  }
}
