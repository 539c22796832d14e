/*
 * Declares a contract of void inject overloads, one per parameter type, covering activities,
 * fragments, adapters, presenters, dialogs, widgets, receivers, services and helper classes from
 * across the app's packages. No implementation or state lives here. Whatever implements the
 * interface decides what each call does to the object passed in. The compiler picks which overload
 * runs from the argument's static type, so one runtime object can reach different methods
 * depending on how the caller's variable is typed. Two broad overloads for BaseActivity and
 * BaseFragment sit beside the specific ones and take arguments typed only as those bases.
 */
package com.torsano.oeshop.session;

import com.torsano.cbase.ui.BaseActivity;
import com.torsano.cbase.ui.BaseFragment;
import com.torsano.oeshop.common.PayCheckOrderUtils;
import com.torsano.oeshop.common.tools.AuthRefreshHelper;
import com.torsano.oeshop.common.tools.CarServiceHelper;
import com.torsano.oeshop.common.tools.DoorUsageHelper;
import com.torsano.oeshop.common.tools.DoorVoiceHelper;
import com.torsano.oeshop.common.tools.FunctionConfigHelper;
import com.torsano.oeshop.common.tools.IllnessesHelper;
import com.torsano.oeshop.common.tools.IntroPageLoadHelper;
import com.torsano.oeshop.common.tools.LetterBoxHelper;
import com.torsano.oeshop.common.tools.LoadCarnoHeapler;
import com.torsano.oeshop.common.tools.ProductTypeHepler;
import com.torsano.oeshop.common.tools.PushRegisterUtils;
import com.torsano.oeshop.common.tools.UploadImageToQnUtils;
import com.torsano.oeshop.common.tools.UserInfoHelper;
import com.torsano.oeshop.common.tools.ValidateCodeHelper;
import com.torsano.oeshop.common.tools.VisitorHelper;
import com.torsano.oeshop.common.updateapp.AppUpdateHelper;
import com.torsano.oeshop.common.widgets.ReplyPopWindow;
import com.torsano.oeshop.common.widgets.ShareDialog;
import com.torsano.oeshop.component.account.activity.FindPwdActivity;
import com.torsano.oeshop.component.account.activity.LoginPhoneCheckActivity;
import com.torsano.oeshop.component.account.activity.LogonActivity;
import com.torsano.oeshop.component.account.activity.RegisterNewActivity;
import com.torsano.oeshop.component.account.activity.SetPwdActivity;
import com.torsano.oeshop.component.wellavo.activity.XMCallingActivity;
import com.torsano.oeshop.component.wellavo.fragment.AlotSceneFragment;
import com.torsano.oeshop.component.auth.activity.AuthAccountsActivity;
import com.torsano.oeshop.component.auth.activity.AuthAddAccountActivity;
import com.torsano.oeshop.component.auth.activity.AuthHousesActivity;
import com.torsano.oeshop.component.auth.activity.AuthLetterBoxActivity;
import com.torsano.oeshop.component.auth.activity.AuthSelectAddrActivity;
import com.torsano.oeshop.component.auth.activity.PolicAddAccountActivity;
import com.torsano.oeshop.component.auth.activity.SelectBuildingActivity;
import com.torsano.oeshop.component.auth.activity.SelectHouseActivity;
import com.torsano.oeshop.component.auth.fragment.HouseDialogFragment;
import com.torsano.oeshop.component.car.activity.AddPlatesActivity;
import com.torsano.oeshop.component.car.activity.CarBillActivity;
import com.torsano.oeshop.component.car.activity.CarLockActivity;
import com.torsano.oeshop.component.car.activity.MyPlateActivity;
import com.torsano.oeshop.component.car.activity.ParkRenewalActivity;
import com.torsano.oeshop.component.car.activity.RentParkActivity;
import com.torsano.oeshop.component.car.activity.UploadPlateActivity;
import com.torsano.oeshop.component.car.fragment.RentParkFragment;
import com.torsano.oeshop.component.car.fragment.RentParkInfoFragment;
import com.torsano.oeshop.component.car.fragment.RentRenewalFragment;
import com.torsano.oeshop.component.family.activity.ComplaintActivity;
import com.torsano.oeshop.component.family.activity.DoorNotifyActivity;
import com.torsano.oeshop.component.family.activity.DoorQrcodeActivity;
import com.torsano.oeshop.component.family.activity.EditVisitorRegistrationActivity;
import com.torsano.oeshop.component.family.activity.ElevatorApplyActivity;
import com.torsano.oeshop.component.family.activity.ElevatorControlActivity;
import com.torsano.oeshop.component.family.activity.HealthActivity;
import com.torsano.oeshop.component.family.activity.HealthDetailActivity;
import com.torsano.oeshop.component.family.activity.HelpInfoActivity;
import com.torsano.oeshop.component.family.activity.HotNewsDetailActivity;
import com.torsano.oeshop.component.family.activity.LawPropagandaDetailActivity;
import com.torsano.oeshop.component.family.activity.LawPropagandaListActivity;
import com.torsano.oeshop.component.family.activity.LifePhoneBookActivity;
import com.torsano.oeshop.component.family.activity.MonitorActivity;
import com.torsano.oeshop.component.family.activity.MonitorCameraActivity;
import com.torsano.oeshop.component.family.activity.OneCryConfigActivity;
import com.torsano.oeshop.component.family.activity.OpenDoorActivity;
import com.torsano.oeshop.component.family.activity.OpenVideoActivity;
import com.torsano.oeshop.component.family.activity.PayForClientActivity;
import com.torsano.oeshop.component.family.activity.PhoneFirstCallConfigActivity;
import com.torsano.oeshop.component.family.activity.PropertyFeeMainActivity;
import com.torsano.oeshop.component.family.activity.PropertyFeePayingActivity;
import com.torsano.oeshop.component.family.activity.ReturnActivity;
import com.torsano.oeshop.component.family.activity.TabBaseActivity;
import com.torsano.oeshop.component.family.activity.VisitorRegistrationActivity;
import com.torsano.oeshop.component.family.adapter.PhoneBookAdapter;
import com.torsano.oeshop.component.family.adapter.PhoneBookCategoryAdapter;
import com.torsano.oeshop.component.family.fragment.CarVisitorPassFragment;
import com.torsano.oeshop.component.family.fragment.CommentFragment;
import com.torsano.oeshop.component.family.fragment.CommunityNoticeFragment;
import com.torsano.oeshop.component.family.fragment.ComplaintApplyFragment;
import com.torsano.oeshop.component.family.fragment.ComplaintListFragment;
import com.torsano.oeshop.component.family.fragment.DoorVisitorPassFragment;
import com.torsano.oeshop.component.family.fragment.ElevatorControlFragment;
import com.torsano.oeshop.component.family.fragment.ElevatorUsageFragment;
import com.torsano.oeshop.component.family.fragment.HotNewsFragment;
import com.torsano.oeshop.component.family.fragment.NewsCommentFragment;
import com.torsano.oeshop.component.family.fragment.RepairApplyFragment;
import com.torsano.oeshop.component.family.fragment.RepairListFragment;
import com.torsano.oeshop.component.family.fragment.TalkbackSettingFragment;
import com.torsano.oeshop.component.family.item.NewsHeader;
import com.torsano.oeshop.component.family.item.PropertyHeader;
import com.torsano.oeshop.component.family.talkback.TalkbackConfigPresenter;
import com.torsano.oeshop.component.family.talkback.TalkbackListPresenter;
import com.torsano.oeshop.component.fixrecord.activity.FixRecordActivity;
import com.torsano.oeshop.component.hiplay.activity.ActivityDetailActivity;
import com.torsano.oeshop.component.hiplay.activity.ApplyHiplayActivity;
import com.torsano.oeshop.component.hiplay.activity.CreateActivityShowActivity;
import com.torsano.oeshop.component.hiplay.activity.CreateHiplayActivity;
import com.torsano.oeshop.component.hiplay.activity.HiplayOrderDetailActivity;
import com.torsano.oeshop.component.hiplay.activity.PersonActivityShowActivity;
import com.torsano.oeshop.component.hiplay.activity.SignupManageActivity;
import com.torsano.oeshop.component.hiplay.activity.StrategyActivity;
import com.torsano.oeshop.component.hiplay.fragment.ActivityDetailBasicInfoFragment;
import com.torsano.oeshop.component.hiplay.fragment.ActivityDetailGraphicDescFragment;
import com.torsano.oeshop.component.hiplay.fragment.ActivityDetailRootFragment;
import com.torsano.oeshop.component.hiplay.fragment.ActivityDetailShowFragment;
import com.torsano.oeshop.component.hiplay.fragment.ActivityDetailSignedFragment;
import com.torsano.oeshop.component.hiplay.fragment.HiplayActivityListFragment;
import com.torsano.oeshop.component.hiplay.fragment.HiplayOrderFragment;
import com.torsano.oeshop.component.hiplay.fragment.MySignedActivityFragment;
import com.torsano.oeshop.component.hiplay.fragment.SignedManageFragment;
import com.torsano.oeshop.component.intro.activity.BrochureActivity;
import com.torsano.oeshop.component.intro.activity.SplashActivity;
import com.torsano.oeshop.component.intro.activity.WelcomeActivity;
import com.torsano.oeshop.component.intro.fragment.IntroFragment;
import com.torsano.oeshop.component.life.activity.GoodSaleDetailActivity;
import com.torsano.oeshop.component.life.activity.GoodStoreDetailActivity;
import com.torsano.oeshop.component.life.fragment.BassLocalFragment;
import com.torsano.oeshop.component.life.fragment.GoodSaleFragment;
import com.torsano.oeshop.component.life.fragment.LivingHomeFragment;
import com.torsano.oeshop.component.life.fragment.LivingHomeTabFragment;
import com.torsano.oeshop.component.life.fragment.LocalSaleFragment;
import com.torsano.oeshop.component.life.fragment.LocalSelectFragment;
import com.torsano.oeshop.component.location.activity.AreaChooseActivity;
import com.torsano.oeshop.component.lockscreen.AutoReceiver;
import com.torsano.oeshop.component.lockscreen.LightDoorActivity;
import com.torsano.oeshop.component.lottery.activity.DepositActivity;
import com.torsano.oeshop.component.lottery.activity.DepositListActivity;
import com.torsano.oeshop.component.lottery.activity.TransferWalletActivity;
import com.torsano.oeshop.component.main.activity.AdProductActivity;
import com.torsano.oeshop.component.main.activity.BindTvBoxActivity;
import com.torsano.oeshop.component.main.activity.DeviceInfoActivity;
import com.torsano.oeshop.component.main.activity.FunctionActivity;
import com.torsano.oeshop.component.main.activity.MainActivity;
import com.torsano.oeshop.component.main.adapter.MainViewPagerAdapter;
import com.torsano.oeshop.component.main.dialog.SendTelephoneCallCodeDialog;
import com.torsano.oeshop.component.main.fragment.BaseLifeTabFragment;
import com.torsano.oeshop.component.main.fragment.LifeFragment;
import com.torsano.oeshop.component.main.fragment.MeFragment;
import com.torsano.oeshop.component.main.fragment.NewLifeFragment;
import com.torsano.oeshop.component.main.fragment.TallenoHomeFragment;
import com.torsano.oeshop.component.main.presenter.GuidePresenter;
import com.torsano.oeshop.component.me.activity.AccountLogoutProgressActivity;
import com.torsano.oeshop.component.me.activity.BaseInfoActivity;
import com.torsano.oeshop.component.me.activity.CommonProblemActivity;
import com.torsano.oeshop.component.me.activity.CommonProblemDetailActivity;
import com.torsano.oeshop.component.me.activity.DeliveryAddressActivity;
import com.torsano.oeshop.component.me.activity.EditorAddressActivity;
import com.torsano.oeshop.component.me.activity.EvaluateDetailActivity;
import com.torsano.oeshop.component.me.activity.EvaluateListActivity;
import com.torsano.oeshop.component.me.activity.FaceDetectionHintPageActivity;
import com.torsano.oeshop.component.me.activity.FaceDetectionMainActivity;
import com.torsano.oeshop.component.me.activity.FaceEntryActivity;
import com.torsano.oeshop.component.me.activity.FaceEntryUploadPictureActivity;
import com.torsano.oeshop.component.me.activity.FeedbackActivity;
import com.torsano.oeshop.component.me.activity.FeedbackResultActivity;
import com.torsano.oeshop.component.me.activity.HelpCenterActivity;
import com.torsano.oeshop.component.me.activity.IdCheckActivity;
import com.torsano.oeshop.component.me.activity.IdentityApplyActivity;
import com.torsano.oeshop.component.me.activity.InfoCheckActivity;
import com.torsano.oeshop.component.me.activity.ModifyNameActivity;
import com.torsano.oeshop.component.me.activity.MsgCenterActivity;
import com.torsano.oeshop.component.me.activity.MyAroundOrderDetailActivity;
import com.torsano.oeshop.component.me.activity.MyAsertsActivity;
import com.torsano.oeshop.component.me.activity.MyBillActivity;
import com.torsano.oeshop.component.me.activity.MyChangeActivity;
import com.torsano.oeshop.component.me.activity.MyCollectionActivity;
import com.torsano.oeshop.component.me.activity.MyCreditActivity;
import com.torsano.oeshop.component.me.activity.MyEvaluateActivity;
import com.torsano.oeshop.component.me.activity.MyNewFeedBackActivity;
import com.torsano.oeshop.component.me.activity.MyNewFeedBackDetailActivity;
import com.torsano.oeshop.component.me.activity.MyOrderDetailActivity;
import com.torsano.oeshop.component.me.activity.MyServiceOrderDetailActivity;
import com.torsano.oeshop.component.me.activity.MyWalletActivity;
import com.torsano.oeshop.component.me.activity.NewFeedBackActivity;
import com.torsano.oeshop.component.me.activity.PaymentActivity;
import com.torsano.oeshop.component.me.activity.PersonDataActivity;
import com.torsano.oeshop.component.me.activity.RechargeActivity;
import com.torsano.oeshop.component.me.activity.SellerCodeActivity;
import com.torsano.oeshop.component.me.activity.SellerInputActivity;
import com.torsano.oeshop.component.me.activity.SettingsActivity;
import com.torsano.oeshop.component.me.activity.TalkbackSettingActivity;
import com.torsano.oeshop.component.me.activity.UpdateBoundPhoneActivity;
import com.torsano.oeshop.component.me.activity.UpdatePwdActivity;
import com.torsano.oeshop.component.me.fragment.AroudOrderFragment;
import com.torsano.oeshop.component.me.fragment.IncomeFragment;
import com.torsano.oeshop.component.me.fragment.MessageFragment;
import com.torsano.oeshop.component.me.fragment.MyCollectionsFragment;
import com.torsano.oeshop.component.me.fragment.MyCouponFragment;
import com.torsano.oeshop.component.me.fragment.MyOrderFragment;
import com.torsano.oeshop.component.me.fragment.MyServiceOrderFragment;
import com.torsano.oeshop.component.me.fragment.PaymentFragment;
import com.torsano.oeshop.component.me.fragment.ShopOrderFragment;
import com.torsano.oeshop.component.parklock.activity.CarDeviceZcodeActivity;
import com.torsano.oeshop.component.parklock.activity.CarLockAddUserActivity;
import com.torsano.oeshop.component.parklock.activity.CarLockControlActivity;
import com.torsano.oeshop.component.parklock.activity.CarLockDeviceListActivity;
import com.torsano.oeshop.component.parklock.activity.CarLockNameEditActivity;
import com.torsano.oeshop.component.parklock.activity.CarLockUserActivity;
import com.torsano.oeshop.component.parklock.activity.NewCarLockControlActivity;
import com.torsano.oeshop.component.property.activity.PropertyMainActivity;
import com.torsano.oeshop.component.renthuose.ReleaseHouseActivity;
import com.torsano.oeshop.component.renthuose.activity.MyRentHuoseActivity;
import com.torsano.oeshop.component.renthuose.activity.RentHuoseInfoActivity;
import com.torsano.oeshop.component.renthuose.activity.RentHuosesActivity;
import com.torsano.oeshop.component.shop.activity.CommWebviewActivity;
import com.torsano.oeshop.component.shop.activity.GoodsSettlementActivity;
import com.torsano.oeshop.component.shop.activity.ShopListActivity;
import com.torsano.oeshop.component.shop.activity.SurroundPaySuccessActivity;
import com.torsano.oeshop.component.shop.adapter.TreasureWinnerAdapter;
import com.torsano.oeshop.component.shop.item.CrowdGoodsListItem;
import com.torsano.oeshop.component.shop.activity.ShopDetailActivity;
import com.torsano.oeshop.component.shop.fragment.ShopProductFragment;
import com.torsano.oeshop.component.shop.activity.ProductDetailActivity;
import com.torsano.oeshop.component.shop.activity.CrowdOrderDetailActivity;
import com.torsano.oeshop.component.shop.activity.CrowdPastsActivity;
import com.torsano.oeshop.component.shop.activity.ProductTypeActivity;
import com.torsano.oeshop.component.shop.activity.SearchProductActivity;
import com.torsano.oeshop.component.shop.activity.ShopCarActivity;
import com.torsano.oeshop.component.shop.activity.SpecialServiceActivity;
import com.torsano.oeshop.component.shop.activity.TreasureDetailActivity;
import com.torsano.oeshop.component.shop.fragment.TreasureFormerWinnerFragment;
import com.torsano.oeshop.component.shop.activity.ProductListActivity;
import com.torsano.oeshop.component.shop.activity.CommentListActivity;
import com.torsano.oeshop.component.shop.fragment.ShopComentFragment;
import com.torsano.oeshop.component.shop.activity.YiMaoDuoBaoActivity;
import com.torsano.oeshop.component.shop.activity.YiMaoOrderDetailActivity;
import com.torsano.oeshop.component.shop.fragment.ShopDetailFragment;
import com.torsano.oeshop.component.shop.activity.CrowdCommentsActivity;
import com.torsano.oeshop.component.shop.activity.CrowdCommentsAddActivity;
import com.torsano.oeshop.component.shop.activity.CrowdDetailActivity;
import com.torsano.oeshop.component.shop.activity.CrowdRedEnvpPayActivity;
import com.torsano.oeshop.component.shop.fragment.FineGoodsFragment;
import com.torsano.oeshop.component.shop.fragment.NewCrowdFragment;
import com.torsano.oeshop.component.shop.fragment.TreasureCommentFragment;
import com.torsano.oeshop.component.shop.fragment.TreasureCustomerFragment;
import com.torsano.oeshop.component.talkback.DoorAskActivity;
import com.torsano.oeshop.component.talkback.DoorRingActivity;
import com.torsano.oeshop.component.talkback.InCallActivity;
import com.torsano.oeshop.component.talkback.InCallRobotActivity;
import com.torsano.oeshop.component.talkback.OutCallActivity;
import com.torsano.oeshop.component.video.fragment.SceneSwitchFragment;
import com.torsano.oeshop.data.PushNotifier;
import com.torsano.oeshop.data.ScanResultHandler;
import com.torsano.oeshop.reactnative.reactactivity.BankCardActivity;
import com.torsano.oeshop.reactnative.reactactivity.CertificateActivity;
import com.torsano.oeshop.reactnative.reactactivity.DoorPasswordViewFragment;
import com.torsano.oeshop.reactnative.reactactivity.DoorVisitorPassNewFragment;
import com.torsano.oeshop.reactnative.reactactivity.EpidemicRegisterActivity;
import com.torsano.oeshop.reactnative.reactactivity.FeebiApplyActivity;
import com.torsano.oeshop.reactnative.reactactivity.FeebiSmartHomeActivity;
import com.torsano.oeshop.reactnative.reactactivity.HomeSecurityActivity;
import com.torsano.oeshop.reactnative.reactactivity.LifePayListActivity;
import com.torsano.oeshop.reactnative.reactactivity.ZenlavexSmartHomeActivity;
import com.torsano.oeshop.reactnative.reactactivity.ReleaseReactActivity;
import com.torsano.oeshop.reactnative.reactactivity.ReturnWorkActivity;
import com.torsano.oeshop.reactnative.reactactivity.SetPayPwdActivity;
import com.torsano.oeshop.reactnative.reactactivity.SmartHomeFragment;
import com.torsano.oeshop.reactnative.reactactivity.SmartMsgActivity;
import com.torsano.oeshop.reactnative.reactandroidmodule.AIoTManager;
import com.torsano.oeshop.reactnative.reactandroidmodule.AIoTWifIManager;
import com.torsano.oeshop.reactnative.reactandroidmodule.CameraXMManager;
import com.torsano.oeshop.reactnative.reactandroidmodule.CatEyeXMManager;
import com.torsano.oeshop.reactnative.reactandroidmodule.CommunityVoteManager;
import com.torsano.oeshop.reactnative.reactandroidmodule.FeibeeManager;
import com.torsano.oeshop.reactnative.reactandroidmodule.GWellManager;
import com.torsano.oeshop.reactnative.reactandroidmodule.MessageCenterManager;
import com.torsano.oeshop.reactnative.reactandroidmodule.NetworkManager;
import com.torsano.oeshop.reactnative.reactandroidmodule.ZenlavexManager;
import com.torsano.oeshop.reactnative.reactandroidmodule.UnionPayManager;
import com.torsano.oeshop.reactnative.reactmanager.JPushTagHelper;
import com.torsano.oeshop.receivers.MessageReceiver;
import com.torsano.oeshop.receivers.ServiceUpdateReceiver;
import com.torsano.oeshop.receivers.ThirdPushImpl;
import com.torsano.oeshop.services.GwellLoginRegisterIntentService;
import com.torsano.oeshop.services.UploadRecordService;
import com.torsano.oeshop.services.XMLoginRegisterIntentService;

/**
 * 依赖注入器
 */
public interface AppInjector {

    /**
     * This is the fallback for arguments whose static type is BaseActivity, or a subclass of it
     * that has no overload of its own. Overloads are resolved when the caller is compiled, not at
     * run time. So code written inside BaseActivity that calls inject(this) binds here even when
     * the running object is a subclass with its own overload below. For example, if MainActivity
     * extends BaseActivity, a variable declared as BaseActivity but holding a MainActivity still
     * reaches this method. Only inject((MainActivity) a) reaches the MainActivity overload.
     */
    void inject(BaseActivity baseActivity);

    /**
     * This plays the same fallback role for BaseFragment. A fragment with its own overload further
     * down still lands here when it is passed through a BaseFragment-typed variable or field. Cast
     * to the concrete type at the call site when the specific overload is wanted.
     */
    void inject(BaseFragment baseFragment);

    /**
     * A call fails to compile when the argument's type matches no declared parameter type, either
     * directly or through a supertype. Classes outside the BaseActivity and BaseFragment
     * hierarchies therefore need a line of their own, as this one has.
     */
    void inject(PayCheckOrderUtils utils);

    // common
    void inject(AuthRefreshHelper helper);

    /**
     * Interface methods without a body are implicitly public and abstract. Adding an overload here
     * therefore stops compilation until every concrete implementing class provides a matching
     * method, unless the new line is written as a default method.
     */
    void inject(CarServiceHelper helper);

    /**
     * Only the parameter type tells this declaration apart from its neighbours. Declaring a second
     * inject with the same parameter type is a duplicate-method compile error, whatever the
     * parameter is named.
     */
    void inject(DoorUsageHelper helper);

    /**
     * Removing an overload does not always break its callers. If the argument's class extends
     * another type that is still declared here, those calls silently rebind to the broader
     * overload and may get less done.
     */
    void inject(DoorVoiceHelper helper);

    /**
     * Each overload returns void, so any effect of injection appears only through changes to the
     * passed object or to state held by the implementation.
     */
    void inject(FunctionConfigHelper helper);

    /**
     * Declaration order has no effect on selection. The compiler chooses the most specific
     * applicable parameter type wherever it sits in the file, so lines can be regrouped freely.
     */
    void inject(IllnessesHelper helper);

    /**
     * A bare null argument makes every overload applicable at once. It compiles only if one
     * parameter type is a subtype of all the others, so callers should pass a typed reference, or
     * cast null to the intended type.
     */
    void inject(IntroPageLoadHelper helper);

    /**
     * Inside an implementation the argument is seen through its declared parameter type. Members
     * that exist only on a subclass of LetterBoxHelper are reachable only after a cast there.
     */
    void inject(LetterBoxHelper helper);

    void inject(LoadCarnoHeapler helper);

    void inject(ProductTypeHepler helper);

    /**
     * Java passes the object reference, not a copy of the object. Fields an implementation assigns
     * on the argument are visible to the caller as soon as the call returns.
     */
    void inject(PushRegisterUtils utils);

    /**
     * Suppose an argument's class extends one declared type and implements another, and neither of
     * those types is a subtype of the other. The call is then ambiguous, and the caller must cast
     * to pick one overload.
     */
    void inject(UploadImageToQnUtils utils);

    /**
     * The implementing object's class decides which method body runs. The argument's runtime class
     * plays no part: the signature was fixed when the calling code was compiled.
     */
    void inject(UserInfoHelper helper);

    void inject(ValidateCodeHelper helper);

    /**
     * Helper types share one overload set with the UI types. A single implementing object can
     * therefore serve helpers and screens alike through one reference.
     */
    void inject(VisitorHelper helper);

    /**
     * AppUpdateHelper is imported from a different package than the helpers above, yet it joins
     * the same overload set. Package placement has no effect on resolution.
     */
    void inject(AppUpdateHelper helper);

    /**
     * Nothing here requires an argument to be an activity or a fragment. A popup, a dialog or a
     * plain class becomes injectable by adding its line and implementing the method.
     */
    void inject(ReplyPopWindow replyPopWindow);

    /**
     * Dialog and widget overloads are resolved exactly like the others. A ShareDialog held in a
     * variable of one of its supertypes binds to whichever overload matches that supertype, if one
     * exists.
     */
    void inject(ShareDialog dialog);

    // component.account
    void inject(FindPwdActivity activity);

    /**
     * The section comments group overloads by package for readability only. The compiler treats
     * the whole interface as one flat overload set.
     */
    void inject(LoginPhoneCheckActivity activity);

    /**
     * Each parameter type must be imported above or written fully qualified. Two classes with the
     * same simple name from different packages cannot both be imported, so one of them would need
     * its qualified name on its line here.
     */
    void inject(LogonActivity activity);

    void inject(RegisterNewActivity activity);

    void inject(SetPwdActivity activity);

    // component.wellavo
    void inject(XMCallingActivity activity);

    // component.wellavo.fragment
    void inject(AlotSceneFragment fragment);

    // component.auth
    void inject(AuthAccountsActivity activity);

    /**
     * An argument whose class extends AuthAddAccountActivity, and has no line of its own, still
     * binds to this declaration, since it is the closest declared type.
     */
    void inject(AuthAddAccountActivity activity);

    void inject(AuthHousesActivity activity);

    void inject(AuthLetterBoxActivity activity);

    void inject(AuthSelectAddrActivity activity);

    void inject(PolicAddAccountActivity activity);

    void inject(SelectBuildingActivity activity);

    void inject(SelectHouseActivity activity);

    /**
     * If HouseDialogFragment extends BaseFragment, both overloads apply to an argument typed as
     * HouseDialogFragment, and this one wins as the more specific. The BaseFragment overload is
     * chosen only when the static type is the base.
     */
    void inject(HouseDialogFragment dialogFragment);

    // component.car
    void inject(AddPlatesActivity activity);

    void inject(CarBillActivity activity);

    void inject(CarLockActivity activity);

    void inject(MyPlateActivity activity);

    void inject(ParkRenewalActivity activity);

    void inject(RentParkActivity activity);

    void inject(UploadPlateActivity activity);

    void inject(RentParkFragment fragment);

    /**
     * The parameter here is named parkInfoFragment and the next one renewalFragment instead of
     * fragment. Names have no bearing on how calls resolve, so renaming them changes no call site.
     */
    void inject(RentParkInfoFragment parkInfoFragment);

    void inject(RentRenewalFragment renewalFragment);

    // component.family
    void inject(ComplaintActivity activity);

    /**
     * The interface cannot say which overloads must do real work. An implementation may give some
     * of them empty bodies, and callers would see no error, only missing effects.
     */
    void inject(DoorNotifyActivity activity);

    void inject(DoorQrcodeActivity activity);

    void inject(EditVisitorRegistrationActivity activity);

    void inject(ElevatorApplyActivity activity);

    void inject(ElevatorControlActivity activity);

    void inject(HealthActivity activity);

    void inject(HealthDetailActivity activity);

    void inject(HelpInfoActivity activity);

    void inject(HotNewsDetailActivity activity);

    void inject(LawPropagandaDetailActivity activity);

    void inject(LawPropagandaListActivity activity);

    void inject(LifePhoneBookActivity activity);

    void inject(MonitorActivity activity);

    /**
     * No parameter here is generic, so type erasure cannot merge signatures. MonitorActivity and
     * MonitorCameraActivity stay two distinct overloads.
     */
    void inject(MonitorCameraActivity activity);

    void inject(OneCryConfigActivity activity);

    void inject(OpenDoorActivity activity);

    void inject(OpenVideoActivity activity);

    void inject(PayForClientActivity activity);

    void inject(PhoneFirstCallConfigActivity activity);

    void inject(PropertyFeeMainActivity activity);

    void inject(PropertyFeePayingActivity activity);

    void inject(ReturnActivity activity);

    /**
     * A subclass of TabBaseActivity without a line of its own binds to this overload. It is more
     * specific than any overload for TabBaseActivity's own supertypes, such as BaseActivity if
     * TabBaseActivity extends it.
     */
    void inject(TabBaseActivity activity);

    void inject(VisitorRegistrationActivity activity);

    /**
     * Adapters and the presenters just below are injected through the same mechanism as screens.
     * Any object can be passed in once a line for its type exists.
     */
    void inject(PhoneBookAdapter adapter);

    void inject(PhoneBookCategoryAdapter adapter);

    /**
     * TalkbackListPresenter and TalkbackConfigPresenter are separate parameter types. Unless one
     * extends the other, neither can be passed where the other's overload is wanted.
     */
    void inject(TalkbackListPresenter presenter);

    void inject(TalkbackConfigPresenter presenter);

    // component.family.fragment
    void inject(CarVisitorPassFragment fragment);

    void inject(CommentFragment fragment);

    void inject(CommunityNoticeFragment fragment);

    void inject(ComplaintApplyFragment fragment);

    void inject(ComplaintListFragment fragment);

    void inject(DoorVisitorPassFragment fragment);

    void inject(ElevatorControlFragment fragment);

    void inject(ElevatorUsageFragment fragment);

    void inject(HotNewsFragment fragment);

    void inject(NewsCommentFragment fragment);

    void inject(RepairApplyFragment fragment);

    void inject(RepairListFragment fragment);

    /**
     * TalkbackSettingFragment here and TalkbackSettingActivity further down are distinct
     * overloads. Each resolves only against its own type, or against a subclass of it.
     */
    void inject(TalkbackSettingFragment fragment);

    // component.family.item
    void inject(NewsHeader header);

    /**
     * Header item types such as NewsHeader and PropertyHeader follow the same rule. Their declared
     * class, not their role in a list, selects the overload.
     */
    void inject(PropertyHeader header);

    // component.fixrecord
    void inject(FixRecordActivity activity);

    // component.hiplay
    void inject(ActivityDetailActivity activity);

    /**
     * Adding a screen to a section takes its import, one line here and a matching method in the
     * implementing class. Leave out that method and compilation stops. Leave out the line and a
     * subclass of a declared type falls back silently to that type's overload.
     */
    void inject(ApplyHiplayActivity activity);

    void inject(CreateActivityShowActivity activity);

    void inject(CreateHiplayActivity activity);

    void inject(HiplayOrderDetailActivity activity);

    void inject(PersonActivityShowActivity activity);

    void inject(SignupManageActivity activity);

    void inject(StrategyActivity activity);

    // component.hiplay.fragment
    void inject(ActivityDetailBasicInfoFragment fragment);

    void inject(ActivityDetailGraphicDescFragment fragment);

    void inject(ActivityDetailRootFragment fragment);

    void inject(ActivityDetailShowFragment fragment);

    void inject(ActivityDetailSignedFragment fragment);

    /**
     * An argument is matched against parameter types alone. A fragment used inside a host that is
     * itself injectable gets no injection until inject is called with the fragment as the
     * argument.
     */
    void inject(HiplayActivityListFragment fragment);

    void inject(HiplayOrderFragment fragment);

    void inject(MySignedActivityFragment fragment);

    void inject(SignedManageFragment fragment);

    // component.intro
    void inject(BrochureActivity activity);

    void inject(SplashActivity activity);

    /**
     * Several startup-stage screens appear here with separate overloads. The interface does not
     * order calls between them; any sequence comes from the code that invokes inject.
     */
    void inject(WelcomeActivity activity);

    // component.intro.fragment
    void inject(IntroFragment fragment);

    // component.life
    void inject(GoodSaleDetailActivity activity);

    void inject(GoodStoreDetailActivity activity);

    // component.life.fragment
    void inject(BassLocalFragment fragment);

    void inject(GoodSaleFragment fragment);

    void inject(LivingHomeFragment fragment);

    void inject(LivingHomeTabFragment fragment);

    void inject(LocalSaleFragment fragment);

    /**
     * A fragment class extending one of the life fragments above would resolve to its parent's
     * line here unless it declares a line of its own.
     */
    void inject(LocalSelectFragment fragment);

    // component.location
    void inject(AreaChooseActivity activity);

    // component.lockscreen
    void inject(AutoReceiver autoReceiver);

    /**
     * AutoReceiver and LightDoorActivity sit in one section but share no overload. Each call is
     * checked only against the argument's static type.
     */
    void inject(LightDoorActivity activity);

    // component.lottery
    void inject(DepositActivity activity);

    void inject(DepositListActivity activity);

    void inject(TransferWalletActivity activity);

    // component.main
    void inject(AdProductActivity activity);

    void inject(BindTvBoxActivity activity);

    void inject(DeviceInfoActivity activity);

    void inject(FunctionActivity activity);

    /**
     * If MainActivity extends BaseActivity, inject(this) written inside MainActivity resolves
     * here, because the static type of this in that class is MainActivity, the more specific of
     * the two matching types.
     */
    void inject(MainActivity activity);

    // component.main.adapter
    void inject(MainViewPagerAdapter adapter);

    // component.main.presenter
    void inject(GuidePresenter presenter);

    // component.main.dialog
    void inject(SendTelephoneCallCodeDialog dialog);

    // component.main.fragment
    void inject(BaseLifeTabFragment fragment);

    /**
     * If LifeFragment extends BaseLifeTabFragment, both overloads apply to a LifeFragment
     * argument, and this one is chosen. Through a BaseLifeTabFragment-typed variable only the
     * BaseLifeTabFragment overload can be picked.
     */
    void inject(LifeFragment fragment);

    void inject(MeFragment fragment);

    void inject(NewLifeFragment fragment);

    /**
     * TallenoHomeFragment and NewLifeFragment are resolved independently. A shared base type
     * matters only when the caller's variable is declared as that base.
     */
    void inject(TallenoHomeFragment fragment);

    // component.me
    void inject(AccountLogoutProgressActivity activity);

    void inject(BaseInfoActivity activity);

    void inject(CommonProblemActivity activity);

    void inject(CommonProblemDetailActivity activity);

    void inject(DeliveryAddressActivity activity);

    void inject(EditorAddressActivity activity);

    void inject(EvaluateDetailActivity activity);

    void inject(EvaluateListActivity activity);

    void inject(FaceDetectionHintPageActivity activity);

    void inject(FaceDetectionMainActivity activity);

    void inject(FaceEntryActivity activity);

    /**
     * FaceEntryActivity and FaceEntryUploadPictureActivity have separate lines. Merging them into
     * one overload would need a common declared supertype, and callers would then lose the
     * specific overload.
     */
    void inject(FaceEntryUploadPictureActivity activity);

    void inject(FeedbackActivity activity);

    void inject(FeedbackResultActivity activity);

    void inject(HelpCenterActivity activity);

    void inject(IdCheckActivity activity);

    void inject(IdentityApplyActivity activity);

    void inject(InfoCheckActivity activity);

    void inject(ModifyNameActivity activity);

    void inject(MsgCenterActivity activity);

    void inject(MyAroundOrderDetailActivity activity);

    void inject(MyAsertsActivity activity);

    void inject(MyBillActivity activity);

    void inject(MyChangeActivity activity);

    void inject(MyCollectionActivity activity);

    void inject(MyCreditActivity activity);

    void inject(MyEvaluateActivity activity);

    void inject(MyNewFeedBackActivity activity);

    void inject(MyNewFeedBackDetailActivity activity);

    void inject(MyOrderDetailActivity activity);

    void inject(MyServiceOrderDetailActivity activity);

    /**
     * An import and its overload line must change together. An import left behind after its line
     * is deleted only warns, while a line kept after its import is gone fails to compile.
     */
    void inject(MyWalletActivity activity);

    void inject(NewFeedBackActivity activity);

    void inject(PaymentActivity activity);

    void inject(PersonDataActivity activity);

    void inject(RechargeActivity activity);

    void inject(SellerCodeActivity activity);

    void inject(SellerInputActivity activity);

    void inject(SettingsActivity activity);

    void inject(TalkbackSettingActivity activity);

    void inject(UpdateBoundPhoneActivity activity);

    void inject(UpdatePwdActivity activity);

    // component.me.fragment
    void inject(AroudOrderFragment fragment);

    void inject(IncomeFragment fragment);

    void inject(MessageFragment fragment);

    void inject(MyCollectionsFragment fragment);

    void inject(MyCouponFragment fragment);

    /**
     * The interface says nothing about calling inject twice on the same object. Whether a repeat
     * call is harmless depends entirely on the implementing method.
     */
    void inject(MyOrderFragment fragment);

    void inject(MyServiceOrderFragment fragment);

    void inject(PaymentFragment fragment);

    void inject(ShopOrderFragment fragment);

    // component.parklock
    void inject(CarDeviceZcodeActivity activity);

    void inject(CarLockAddUserActivity activity);

    void inject(CarLockControlActivity activity);

    void inject(CarLockDeviceListActivity activity);

    void inject(CarLockNameEditActivity activity);

    void inject(CarLockUserActivity activity);

    /**
     * NewCarLockControlActivity and CarLockControlActivity each have an overload. If one extended
     * the other, the subclass overload would win for arguments of the subclass type.
     */
    void inject(NewCarLockControlActivity activity);

    // component.property
    void inject(PropertyMainActivity activity);

    // component.renthuose
    void inject(ReleaseHouseActivity activity);

    // component.renthuose.activity
    void inject(MyRentHuoseActivity activity);

    void inject(RentHuoseInfoActivity activity);

    /**
     * These renthuose activities use the package's own spelling in their type names. An overload
     * must name the class exactly as it is declared for calls to resolve to it.
     */
    void inject(RentHuosesActivity activity);

    // component.shop
    void inject(CommWebviewActivity activity);

    void inject(GoodsSettlementActivity activity);

    void inject(ShopListActivity activity);

    void inject(SurroundPaySuccessActivity activity);

    /**
     * Overloads are not limited to one kind per section: the shop group mixes adapters, list
     * items, fragments and activities, all resolved by type.
     */
    void inject(TreasureWinnerAdapter adapter);

    void inject(CrowdGoodsListItem item);

    void inject(ShopDetailActivity activity);

    void inject(ShopProductFragment fragment);

    void inject(ProductDetailActivity activity);

    void inject(CrowdOrderDetailActivity activity);

    void inject(CrowdPastsActivity activity);

    void inject(ProductTypeActivity activity);

    void inject(SearchProductActivity activity);

    void inject(ShopCarActivity activity);

    void inject(SpecialServiceActivity activity);

    /**
     * TreasureDetailActivity and the treasure fragments below are independent overloads. A
     * fragment's host being injected does not inject the fragment.
     */
    void inject(TreasureDetailActivity activity);

    void inject(TreasureFormerWinnerFragment fragment);

    void inject(ProductListActivity activity);

    void inject(CommentListActivity activity);

    void inject(ShopComentFragment fragment);

    void inject(YiMaoDuoBaoActivity activity);

    void inject(YiMaoOrderDetailActivity activity);

    void inject(ShopDetailFragment fragment);

    void inject(CrowdCommentsActivity activity);

    void inject(CrowdCommentsAddActivity activity);

    void inject(CrowdDetailActivity activity);

    void inject(CrowdRedEnvpPayActivity activity);

    void inject(FineGoodsFragment fragment);

    void inject(NewCrowdFragment fragment);

    void inject(TreasureCommentFragment fragment);

    /**
     * A fragment passed through a variable declared as one of its interfaces gets the overload for
     * that interface if one is declared here; otherwise the call does not compile.
     */
    void inject(TreasureCustomerFragment fragment);

    // component.talkback
    void inject(DoorAskActivity activity);

    /**
     * The talkback call screens each take their own overload. A call made through a variable of a
     * shared supertype would use that supertype's overload instead, if one exists.
     */
    void inject(DoorRingActivity activity);

    void inject(InCallActivity activity);

    void inject(InCallRobotActivity activity);

    void inject(OutCallActivity activity);

    // component.video.fragment
    void inject(SceneSwitchFragment fragment);

    // data
    void inject(PushNotifier pushNotifier);

    /**
     * The data-layer types are plain objects taking part in the same overload set. Their calls
     * resolve by static type, exactly like the UI ones.
     */
    void inject(ScanResultHandler handler);

    // reactnative.reactactivity
    void inject(BankCardActivity activity);

    /**
     * React-hosted screens join the same overload set as native screens. Java treats them like any
     * other parameter type, whatever runtime hosts them.
     */
    void inject(CertificateActivity activity);

    void inject(DoorPasswordViewFragment fragment);

    void inject(DoorVisitorPassNewFragment fragment);

    void inject(EpidemicRegisterActivity activity);

    void inject(FeebiApplyActivity activity);

    void inject(FeebiSmartHomeActivity activity);

    void inject(HomeSecurityActivity activity);

    void inject(LifePayListActivity activity);

    void inject(ZenlavexSmartHomeActivity activity);

    void inject(ReleaseReactActivity activity);

    void inject(ReturnWorkActivity activity);

    void inject(SetPayPwdActivity activity);

    /**
     * SmartHomeFragment is resolved by its own type. Passed as BaseFragment, assuming it extends
     * that class, it would reach the BaseFragment fallback instead.
     */
    void inject(SmartHomeFragment fragment);

    void inject(SmartMsgActivity activity);

    // reactnative.reactandroidmodule
    void inject(AIoTManager manager);

    void inject(AIoTWifIManager manager);

    void inject(CameraXMManager manager);

    void inject(CatEyeXMManager manager);

    void inject(CommunityVoteManager manager);

    void inject(FeibeeManager manager);

    /**
     * The React Native module managers are injected like the others. A manager class must match
     * its exact overload, or one for a supertype, to compile.
     */
    void inject(GWellManager manager);

    void inject(MessageCenterManager manager);

    void inject(NetworkManager manager);

    void inject(ZenlavexManager manager);

    void inject(UnionPayManager manager);

    // reactnative.reactmanager
    void inject(JPushTagHelper helper);

    // receivers
    void inject(MessageReceiver receiver);

    /**
     * Receivers and push handlers are ordinary parameter types here. The interface adds no
     * threading or timing rule around their calls.
     */
    void inject(ServiceUpdateReceiver receiver);

    void inject(ThirdPushImpl push);

    // services
    void inject(GwellLoginRegisterIntentService service);

    void inject(UploadRecordService service);

    /**
     * The services close the set. A new service needs its own line, or a line for a supertype it
     * extends, before it can be passed to inject.
     */
    void inject(XMLoginRegisterIntentService service);

}
