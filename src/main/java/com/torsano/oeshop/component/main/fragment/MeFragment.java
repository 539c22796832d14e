/*
 * Builds the personal-center screen: a collapsing header with avatar, name and four account
 * counters, a list of entry rows, and an ad slot. onCreateView either reuses a root view held in a
 * SoftReference, recovering its two holders from the view tag, or inflates a new one and wires up
 * layout, rows, click handlers and adapters. onCreateAnimation reveals the panel and runs
 * refreshUser once the enter transition ends, and onStart repeats that refresh on later starts.
 * Counters come from AppPreferences and reach the views when they differ, the header follows the
 * stored user, and a user request handled on the main thread decides whether the store-code row
 * appears. Message broadcasts reach the screen through two callbacks registered on the receiver
 * passed to setMsgCountReceiver.
 */
package com.torsano.oeshop.component.main.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.torsano.cbase.common.imageloader.ImageLoader;
import com.torsano.cbase.http.BaseResponse;
import com.torsano.cbase.ui.BaseFragment;
import com.torsano.cwidget.core.ItemManager;
import com.torsano.cwidget.widget.MaskedImage;
import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.MainApi;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.common.ThrowableAction;
import com.torsano.oeshop.common.tools.MessageObserver;
import com.torsano.oeshop.common.widgets.ShareDialog;
import com.torsano.oeshop.component.account.activity.LogonActivity;
import com.torsano.oeshop.component.lottery.activity.LotteryDetailActivity;
import com.torsano.oeshop.component.main.adapter.DelegatingRecyclerAdapter;
import com.torsano.oeshop.component.main.item.EnterEntry;
import com.torsano.oeshop.component.main.item.HomeDividerItem;
import com.torsano.oeshop.component.main.item.LargeEnterItem;
import com.torsano.oeshop.component.main.item.SmallEnterItem;
import com.torsano.oeshop.component.me.activity.HelpCenterActivity;
import com.torsano.oeshop.component.me.activity.MsgCenterActivity;
import com.torsano.oeshop.component.me.activity.MyBillActivity;
import com.torsano.oeshop.component.me.activity.MyChangeActivity;
import com.torsano.oeshop.component.me.activity.MyCollectionActivity;
import com.torsano.oeshop.component.me.activity.PersonDataActivity;
import com.torsano.oeshop.component.me.activity.PersonalInformationActivity;
import com.torsano.oeshop.component.me.activity.SellerCodeActivity;
import com.torsano.oeshop.component.me.activity.SettingsActivity;
import com.torsano.oeshop.component.me.activity.TabOrderActivity;
import com.torsano.oeshop.component.shop.activity.GCDWebviewActivity;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.models.CountInfo;
import com.torsano.oeshop.models.User;
import com.torsano.oeshop.models.WebviewEntity;
import com.torsano.oeshop.reactnative.reactactivity.BankCardActivity;
import com.torsano.oeshop.session.UserSession;
import com.torsano.thirdlibs.amps.AmpsAdLoader;
import com.torsano.thirdlibs.ads.AdHelper;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.SoftReference;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Description : 个人信息与个人功能界面
 */
public class MeFragment extends BaseFragment {
    /**
     * Supplied from outside through setMsgCountReceiver and used by registerMsgCallbacks and by
     * the message-center and feedback rows, so it should be set before the first onCreateView.
     */
    private MessageObserver.MsgCountReceiver msgCountReceiver;
    /**
     * Outlives any one root view: it is built once in initItems and rebound to each new
     * EnterItemHolder.
     */
    private ItemGroup itemGroup = null;
    /**
     * True from a fresh inflation until the first completed refresh. While it is true, onStart
     * skips refreshUser and refreshUserInfo rebuilds the whole header.
     */
    private boolean firstLoad = false;

    /**
     * Guards registerMsgCallbacks so the two callbacks are set at most once per fragment instance.
     */
    private boolean callbacksRegistered = false;
    /**
     * Set by refreshCountInfo when any counter differs from its cached value. Nothing in this
     * class clears it, so after the first difference every updateCountViews call rewrites all four
     * counters.
     */
    private boolean countChanged = false;
    /**
     * Decides whether the store-code row is shown. It starts true, then initItems sets it from
     * preferences and loadSponsorStatus sets it from the server.
     */
    private boolean isAdSponsor = true;
    private long createTime;
    /**
     * Cached counters, which refreshCountInfo compares against AppPreferences to detect changes.
     */
    private double balance = 0.0d;
    private int cardNum = 0;
    private int cashRedEnvelopeNum = 0;
    private int couponRedEnvelopeNum = 0;
    /**
     * Last nickname, user id and avatar URL shown in the header. refreshUserInfo compares the
     * stored user against them, and an empty lastUserId stands for logged out.
     */
    private String nickName = "";
    private String lastUserId = "";
    private String imageUrl = "";

    @Inject
    MainApi apiService;

    @Inject
    AppPreferences userManager;

    /**
     * Both holders are nulled in onDestroyView but stay reachable from the cached root view's tag,
     * which is how onCreateView restores them.
     */
    EnterItemHolder enterItemHolder;
    ViewHolder viewHolder;
    /**
     * Soft, so the system may reclaim the inflated tree under memory pressure; a cleared reference
     * makes onCreateView inflate again.
     */
    SoftReference<View> cachedRootView;

    /**
     * Injection happens here so that apiService and userManager are ready before any lifecycle
     * method runs.
     */
    public MeFragment() {
        App.getAppComponent().inject(this);
    }

    /**
     * Runs on account broadcasts. It ignores the count and the view and rereads all counters from
     * AppPreferences instead.
     */
    private MessageObserver.MsgCountCallback<TextView> accountMsgCallback =
            new MessageObserver.MsgCountCallback<TextView>() {
                @Override
                protected void onMsgCountChanged(Context context, int msgCount, TextView view) {
                    updateCount(context, msgCount, view);
                }

                protected void updateCount(Context context, int msgCount, TextView msgView) {
                    refreshCountInfo();
                }
            };

    /**
     * Runs when the bound phone changes, because the name falls back to the phone number when
     * there is no nickname. The viewHolder check skips the update while no view exists.
     */
    private MessageObserver.MsgCountCallback<TextView> bindPhoneMsgCallback =
            new MessageObserver.MsgCountCallback<TextView>() {
                @Override
                protected void onMsgCountChanged(Context context, int msgCount, TextView view) {
                    updateCount(context, msgCount, view);
                }

                protected void updateCount(Context context, int msgCount, TextView msgView) {
                    // 更新昵称
                    if (null != viewHolder) {
                        updateNickName();
                    }
                }
            };

    /**
     * Does nothing until a receiver is set. The immediate refreshCountInfo picks up counts that
     * changed before registration.
     */
    private void registerMsgCallbacks() {
        if (!callbacksRegistered && null != msgCountReceiver) {
            msgCountReceiver.setCallback(R.string.bc_information_account, accountMsgCallback);
            msgCountReceiver.setCallback(R.string.bc_update_bounded_phone, bindPhoneMsgCallback);
            refreshCountInfo();
            callbacksRegistered = true;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewDestroyed = false;
        // Runs before the holders are assigned, so on the first pass refreshCountInfo only caches
        // values, and updateCountViews below writes them to the views.
        registerMsgCallbacks();
        // Reuse path: the tag written at first inflation holds the ViewHolder at index 0 and the
        // EnterItemHolder at index 1. Adapters and click listeners are still attached to these
        // views, so no wiring is repeated.
        if (null != cachedRootView && null != cachedRootView.get()) {
            rootView = cachedRootView.get();
            Object[] cached = (Object[]) rootView.getTag();
            viewHolder = (ViewHolder) cached[0];
            enterItemHolder = (EnterItemHolder) cached[1];
        } else {
            // Fresh path, where order matters: initItems needs userManager and msgCountReceiver,
            // bindClickListeners needs viewHolder, and setupAdapters needs both
            // viewHolder.itemManager and itemGroup.
            createTime = System.currentTimeMillis();
            rootView = createView(inflater, container, savedInstanceState);
            viewHolder = new ViewHolder(rootView, userManager);
            enterItemHolder = new EnterItemHolder();
            // Makes onStart skip its refresh; onCreateAnimation runs the first refresh instead.
            firstLoad = true;
            rootView.setTag(new Object[]{viewHolder, enterItemHolder});
            cachedRootView = new SoftReference<>(rootView);
            initItems();
            bindClickListeners();
            setupAdapters();
        }
        // Writes counters that were cached while no view existed, on both the fresh and the reuse
        // path.
        updateCountViews();

        // Ad channel 3 selects one loader and any other value selects the other. An ad is
        // requested on every onCreateView, including reuse.
        if (3 == UserSession.getIns(getActivity()).getAdChannel()) {
            AmpsAdLoader.create(getActivity(), new AmpsAdLoader.ExpressAdListener() {
                @Override
                public void onRenderSuccess(View view, float width, float height) {
                    super.onRenderSuccess(view, width, height);
                    // The callback may arrive after onDestroyView, when viewHolder is null.
                    if (null == viewHolder) {
                        return;
                    }
                    // Clearing first keeps at most one ad view in the container when a reused view
                    // receives another ad.
                    viewHolder.mLlUserAd.removeAllViews();
                    viewHolder.mLlUserAd.addView(view);
                }
            }).loadAd();
        } else {
            AdHelper.createActivityNativeAd(getActivity(), new AdHelper.NativeAdListener() {
                @Override
                public void onADLoaded(List<NativeExpressADView> adList) {
                    super.onADLoaded(adList);
                    // An empty or null list shows nothing; otherwise only the first ad is used.
                    if (null == adList || adList.isEmpty()) {
                        return;
                    }
                    NativeExpressADView adView = adList.get(0);
                    if (null == viewHolder) {
                        return;
                    }
                    viewHolder.mLlUserAd.removeAllViews();
                    viewHolder.mLlUserAd.addView(adView);
                    // The native view is added to the container before it is rendered.
                    adView.render();
                }
            }).loadAD(1);
        }
        return rootView;
    }

    /**
     * Copies each stored counter that differs from the cached one, marks the change, then
     * refreshes the views.
     */
    private void refreshCountInfo() {
        CountInfo countInfo = userManager.getCountInfo();
        if (this.balance != countInfo.getBalance()) {
            countChanged = true;
            this.balance = countInfo.getBalance();
        }
        if (this.cardNum != countInfo.getCardNum()) {
            countChanged = true;
            this.cardNum = countInfo.getCardNum();
        }
        if (this.cashRedEnvelopeNum != countInfo.getCashRedEnvelopeNum()) {
            countChanged = true;
            this.cashRedEnvelopeNum = countInfo.getCashRedEnvelopeNum();
        }
        if (this.couponRedEnvelopeNum != countInfo.getCouponRedEnvelopeNum()) {
            countChanged = true;
            this.couponRedEnvelopeNum = countInfo.getCouponRedEnvelopeNum();
        }
        updateCountViews();
    }

    /**
     * Skips when no view is attached or no counter has changed since the fragment was created.
     */
    private void updateCountViews() {
        if (null != viewHolder && countChanged) {
            viewHolder.mTvMoney.setText(formatBalance());
            viewHolder.mTvBankcard.setText(String.valueOf(cardNum));
            viewHolder.mTvCoupon.setText(String.valueOf(couponRedEnvelopeNum));
            viewHolder.mTvRedpack.setText(String.valueOf(cashRedEnvelopeNum));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // After the first load, every start refreshes the header and the sponsor status, so
        // changes made on other screens appear on return.
        if (!firstLoad) {
            refreshUser();
        }
    }

    private void refreshUser() {
        refreshUserInfo();
        // Runs after refreshUserInfo, so lastUserId may already hold a newly logged-in id.
        if (!TextUtils.isEmpty(lastUserId)) {
            loadSponsorStatus();
        }  // 未登录时不加载合作伙伴信息
    }

    /**
     * Uses three ranges. Below 1000 it gives two decimals in the default locale, so 12.5 gives
     * "12.50". Below 10000 it groups digits, so 1234.5 gives "1,234.50". From 10000 the balance in
     * units of 10000 goes into a string resource.
     */
    private String formatBalance() {
        if (this.balance < 1000d) {
            return String.format(Locale.getDefault(), "%.2f", this.balance);
        }
        if (this.balance < 10000d) {
            DecimalFormat df = new DecimalFormat("##,##0.00");
            return df.format(this.balance);
        }
        // The cast binds before the division, so the division is integer and truncates: 23456.7
        // becomes 23456, and 23456 / 10000 gives 2.
        return getResources().getString(R.string.me_large_money_format,
                (int) this.balance / 10000);
    }

    private void refreshUserInfo() {
        // A null id is treated as logged out by turning it into the empty string.
        String userId = userManager.getXid();
        if (null == userId) {
            userId = "";
        }

        // Rebuilds everything when the login changes or on first load; otherwise only the changed
        // parts of the header are redrawn.
        if (!lastUserId.equals(userId) || firstLoad) {
            updateUserHeader(userId);
            // Footer rows depend on login and sponsor state, so they are rebuilt along with the
            // header.
            buildMenuItems();
        } else {
            User user = User.getIns(getActivity());
            String nickName = user.getNickName();
            String imageUrl = user.getImage();
            // Nulls become empty so the equals checks below compare text and match the empty
            // cached values.
            if (null == nickName) {
                nickName = "";
            }
            if (null == imageUrl) {
                imageUrl = "";
            }

            // 更新昵称
            if (!nickName.equals(this.nickName)) {
                updateNickName();
            }
            // 更新头像
            if (!imageUrl.equals(this.imageUrl)) {
                loadAvatars();
            }
        }
    }

    /**
     * Requires a view. lastUserId is only updated when a view exists, so a call without one leaves
     * the mismatch for the next refresh to handle.
     */
    private void updateUserHeader(String userId) {
        if (null == viewHolder) {
            return;
        }
        lastUserId = userId;
        // An empty id means the logged-out header: login prompt, blank names and default avatars.
        if (TextUtils.isEmpty(userId)) {
            nickName = "";
            viewHolder.mTvMoreInfo.setText(R.string.me_label_login);
            viewHolder.mTvName.setText("");
            viewHolder.mTvNameToolbar.setText("");
            viewHolder.mCivUserImage.setImageResource(R.mipmap.ic_me_default_user);
            viewHolder.mIvUserIconSmall.setImageResource(R.mipmap.ic_me_default_user);
        } else {
            viewHolder.mTvMoreInfo.setText(R.string.personal_data);
            updateNickName();
            loadAvatars();
        }
    }

    /**
     * Both avatars get the same URL, with the default image as fallback. The URL is cached for the
     * change check in refreshUserInfo.
     */
    private void loadAvatars() {
        final User user = User.getIns(getActivity());
        imageUrl = user.getImage();
        ImageLoader.loadResourceWithDefault(getActivity(), viewHolder.mIvUserIconSmall,
                imageUrl, R.mipmap.ic_me_default_user);
        ImageLoader.loadResourceWithDefault(getActivity(), viewHolder.mCivUserImage, imageUrl,
                R.mipmap.ic_me_default_user);
    }

    /**
     * With an empty nickname the formatted phone number is shown instead. The cached nickName
     * stays empty, so a nickname added later still counts as a change.
     */
    private void updateNickName() {
        final User user = User.getIns(getActivity());
        nickName = user.getNickName();
        if (null == nickName) {
            nickName = "";
        }
        String name = nickName;
        if (TextUtils.isEmpty(name)) {
            name = CommonUtil.formatPhone(user.getTel());
        }
        viewHolder.mTvName.setText(name);
        viewHolder.mTvNameToolbar.setText(name);
    }

    /**
     * initAdapter registers the three row types on this view's ItemManager, then bindAdapter fills
     * them from itemGroup.
     */
    private void setupAdapters() {
        enterItemHolder.initAdapter(viewHolder.itemManager);
        enterItemHolder.bindAdapter(itemGroup);
    }

    /**
     * 绑定按键OnClickListener
     */
    private void bindClickListeners() {
        // One listener serves all fourteen header views and dispatches on view id. Each target
        // opens its screen when logged in and the login screen otherwise.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                // Read at click time, so the choice follows the current login rather than the
                // state when the listener was created.
                boolean isLogin = userManager.isLogined();
                switch (v.getId()) {
                    case R.id.iv_setting_topbar:  // 设置
                        // Analytics events are sent before the login check, so taps by logged-out
                        // users are counted too.
                        MobclickAgent.onEvent(activity, "Setup_management_list");
                        startActivity(isLogin ? SettingsActivity.class : LogonActivity.class);
                        break;
                    case R.id.civ_user_image:  // 头像
                    case R.id.iv_user_icon_small:
                    case R.id.tv_more_info:  // 更多资料
                    case R.id.tv_name:  // 昵称
                    case R.id.tv_name_toolbar:  // 昵称（收起头部时）
                        startActivity(isLogin ? PersonDataActivity.class : LogonActivity.class);
                        break;
                    case R.id.tv_money_lable:
                    case R.id.tv_money:  // 钱包
                        MobclickAgent.onEvent(activity, "Account_the_purse");
                        startActivity(isLogin ? MyChangeActivity.class : LogonActivity.class);
                        break;
                    case R.id.tv_redpack_label:
                    case R.id.tv_redpack:  // 现金红包
                        MobclickAgent.onEvent(activity, "A_red_envelope");
                        if (isLogin) {
                            intent = new Intent(getActivity(), LotteryDetailActivity.class);
                            intent.putExtra("list_type", 1); // 红包列表的type
                            startActivity(intent);
                        } else {
                            startActivity(LogonActivity.class);
                        }
                        break;
                    case R.id.tv_coupan_label:
                    case R.id.tv_coupon:  // 优惠券
                        MobclickAgent.onEvent(activity, "Coupon_management");
                        if (isLogin) {
                            intent = new Intent(getActivity(), LotteryDetailActivity.class);
                            // Only the coupon list also receives NEED_LOCATION.
                            intent
                                    .putExtra("list_type", 5)  // 奖券列表的type
                                    .putExtra("NEED_LOCATION", true);
                            startActivity(intent);
                        } else {
                            startActivity(LogonActivity.class);
                        }
                        break;
                    case R.id.tv_bankcard_label:
                    case R.id.tv_bankcard:  // 银行卡
                        MobclickAgent.onEvent(activity, "Bank_card");
                        startActivity(isLogin ? BankCardActivity.class : LogonActivity.class);
                        break;
                    default:
                        break;
                }
            }
        };
        viewHolder.mIvSettingTopbar.setOnClickListener(onClickListener);
        viewHolder.mIvUserIconSmall.setOnClickListener(onClickListener);
        viewHolder.mCivUserImage.setOnClickListener(onClickListener);
        viewHolder.mTvName.setOnClickListener(onClickListener);
        viewHolder.mTvNameToolbar.setOnClickListener(onClickListener);
        viewHolder.mTvMoreInfo.setOnClickListener(onClickListener);
        viewHolder.mTvBankcard.setOnClickListener(onClickListener);
        viewHolder.mTvCoupon.setOnClickListener(onClickListener);
        viewHolder.mTvMoney.setOnClickListener(onClickListener);
        viewHolder.mTvRedpack.setOnClickListener(onClickListener);
        viewHolder.mTvMoneyLable.setOnClickListener(onClickListener);
        viewHolder.mTvRedpackLabel.setOnClickListener(onClickListener);
        viewHolder.mTvCoupanLabel.setOnClickListener(onClickListener);
        viewHolder.mTvBankcardLabel.setOnClickListener(onClickListener);
    }

    /**
     * 初始化Item
     */
    private void initItems() {
        // Runs once per fragment instance. The top rows never change afterwards; only the footer
        // is rebuilt.
        if (null == itemGroup) {
            itemGroup = new ItemGroup();

            // 消息中心
            itemGroup.addItem(new EnterEntry(R.mipmap.ic_h_unit_headline, R.string.msg_center,
                    R.string.msg_center_tip, MsgCenterActivity.class,
                    R.string.bc_msgcenter_msg_count, msgCountReceiver));
            // 我的账单
            itemGroup.addItem(new EnterEntry(R.mipmap.my_bill, R.string.my_bill,
                    R.string.my_bill_list, MyBillActivity.class));
            // 我的订单
            itemGroup.addItem(new EnterEntry(R.mipmap.my_order, R.string.my_order,
                    R.string.my_order_tip, TabOrderActivity.class));
            // 我的收藏
            itemGroup.addItem(new EnterEntry(R.mipmap.my_collection, R.string.my_collection,
                    R.string.my_collection_tip, MyCollectionActivity.class));

            // Starts from the value saved by an earlier loadSponsorStatus, so the store-code row
            // can appear before the server answers.
            if (userManager.isLogined()) {
                // 是否是商家用户
                isAdSponsor = userManager.isShowCode();
            } else {
                isAdSponsor = false;
            }

            buildMenuItems();
        }
    }

    /**
     * 构建菜单项
     */
    private void buildMenuItems() {
        // Cleared first so repeated rebuilds do not stack duplicate rows; the top rows in
        // itemGroup.items are left alone.
        itemGroup.footerItems.clear();

        // 投诉建议
        itemGroup.addFooterItem(new EnterEntry(R.mipmap.suggestion,
                R.string.main_suggestion, 0, HelpCenterActivity.class,
                R.string.bc_feedback_msg_count, msgCountReceiver));
        // 个人信息收集
        itemGroup.addFooterItem(new EnterEntry(R.mipmap.iv_personal_info,
                R.string.my_personal_information, 0, PersonalInformationActivity.class));
        // 第三方SDK信息收集清单
        itemGroup.addFooterItem(new EnterEntry(R.mipmap.iv_third_info,
                R.string.my_third_information, 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebviewEntity entity = new WebviewEntity();
                entity.setTitle(getResources().getString(R.string.my_third_information));
                entity.setUrl("https://statics.example/app/SDK-shareInfos.html");
                Intent intent = new Intent(activity, GCDWebviewActivity.class);
                intent.putExtra("comm_key", entity);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        }));
        // 应用分享
        itemGroup.addFooterItem(new EnterEntry(R.mipmap.app_share, R.string.app_share, 0,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MobclickAgent.onEvent(activity, "Application_share_management_list");
                        // Sharing needs a login, while the analytics event above is sent either
                        // way.
                        if (!userManager.isLogined()) {
                            startActivity(LogonActivity.class);
                            return;
                        }
                        ShareDialog shareDialog =
                                ShareDialog.createDialog(activity, ShareDialog.ShareType.INVITE_CODE,
                                        ShareDialog.ShareLocation.PERSON_CENTER, "-1");
                        shareDialog.show();
                    }
                }));
        // 如果是合作伙伴
        if (isAdSponsor && userManager.isLogined()) {
            // 商家码管理
            itemGroup.addFooterItem(new EnterEntry(R.mipmap.store_code,
                    R.string.store_code, 0, SellerCodeActivity.class));
        }
    }

    /**
     * 重建菜单项
     */
    private void rebuildItems() {
        // Unlike buildMenuItems alone, this also pushes the rebuilt rows to the list adapter.
        buildMenuItems();
        enterItemHolder.bindAdapter(itemGroup);
    }

    /**
     * 加载用户合作伙伴信息
     */
    private void loadSponsorStatus() {
        // The request runs on the io scheduler and its result is handled on the main thread, so
        // the handlers below may touch views.
        apiService.getUser(userManager.getXid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction(this) {
                    @Override
                    public void onFailedCall(Object error) {
                        handleFailure((BaseResponse<User>) error);
                    }

                    @Override
                    public void onSuccessedCall(Object result) {
                        handleSuccess((BaseResponse<User>) result);
                    }

                    public void handleSuccess(BaseResponse<User> response) {
                        User.saveIdentityInfo(MeFragment.this.activity, response.getData());
                        // 是合作伙伴
                        boolean isAdSponsor = (response.getData().isAdSponsorUser != 0);
                        // Rebuilds only on a change and only while a view exists. Otherwise the
                        // new value is dropped, and neither the field nor the preference is
                        // updated.
                        if (isAdSponsor != MeFragment.this.isAdSponsor && null != enterItemHolder) {
                            MeFragment.this.isAdSponsor = isAdSponsor;
                            // Persisted so that initItems in a later fragment instance starts from
                            // it.
                            userManager.setShowCode(MeFragment.this.isAdSponsor);
                            rebuildItems();
                        }
                    }

                    public void handleFailure(BaseResponse<User> response) {
                        // Failures are passed on to the base class handling.
                        super.onFailedCall(response);
                    }
                }, new ThrowableAction(this) {
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        throwable.printStackTrace();
                    }
                });
    }

    @Override
    public void onDestroyView() {
        // The holders are released here, but the cached root view keeps them in its tag for the
        // next onCreateView.
        super.onDestroyView();
        enterItemHolder = null;
        viewHolder = null;
    }

    /**
     * @param msgCountReceiver the msgCountReceiver to set
     */
    public void setMsgCountReceiver(MessageObserver.MsgCountReceiver msgCountReceiver) {
        this.msgCountReceiver = msgCountReceiver;
    }

    /**
     * Three row types in a fixed order: large entry rows for the top items, a divider, then small
     * rows for the footer.
     */
    private static class EnterItemHolder {
        ItemManager adapter;
        LargeEnterItem largeItem = new LargeEnterItem();
        HomeDividerItem mediumItem = new HomeDividerItem();
        SmallEnterItem smallItem = new SmallEnterItem();

        /**
         * Must run before bindAdapter, which uses the adapter field. Each new ViewHolder brings a
         * new ItemManager, so this runs once per inflation.
         */
        private void initAdapter(ItemManager adapter) {
            this.adapter = adapter;
            this.adapter.addItem(largeItem);
            this.adapter.addItem(mediumItem);
            this.adapter.addItem(smallItem);
        }

        /**
         * 绑定数据
         */
        private void bindAdapter(ItemGroup group) {
            // The divider gets true rather than a list, and flushChanges is called only after all
            // three updates.
            adapter.updateItem(largeItem, group.items);
            adapter.updateItem(mediumItem, true);
            adapter.updateItem(smallItem, group.footerItems);
            adapter.flushChanges();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_center;
    }

    /**
     * Holds the views of fragment_user_center and sets up their sizes, the row list and its
     * ItemManager; one is created per fresh inflation.
     */
    public static class ViewHolder {
        @BindView(R.id.iv_background)
        ImageView mIvBackground;
        @BindView(R.id.civ_user_image)
        MaskedImage mCivUserImage;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_more_info)
        TextView mTvMoreInfo;
        @BindView(R.id.tv_money)
        TextView mTvMoney;
        @BindView(R.id.tv_money_lable)
        TextView mTvMoneyLable;
        @BindView(R.id.v_divider1)
        View mVDivider1;
        @BindView(R.id.tv_redpack)
        TextView mTvRedpack;
        @BindView(R.id.tv_redpack_label)
        TextView mTvRedpackLabel;
        @BindView(R.id.v_divider2)
        View mVDivider2;
        @BindView(R.id.tv_coupon)
        TextView mTvCoupon;
        @BindView(R.id.tv_coupan_label)
        TextView mTvCoupanLabel;
        @BindView(R.id.v_divider3)
        View mVDivider3;
        @BindView(R.id.tv_bankcard_label)
        TextView mTvBankcardLabel;
        @BindView(R.id.tv_bankcard)
        TextView mTvBankcard;
        @BindView(R.id.cl_panel_container)
        ConstraintLayout mClPanelContainer;
        @BindView(R.id.abl_header_container)
        AppBarLayout mAblHeaderContainer;
        @BindView(R.id.rv_selecctions)
        RecyclerView mRvSelecctions;
        @BindView(R.id.iv_user_icon_small)
        MaskedImage mIvUserIconSmall;
        @BindView(R.id.tv_name_toolbar)
        TextView mTvNameToolbar;
        @BindView(R.id.rl_topbar_container)
        RelativeLayout mRlTopbarContainer;
        @BindView(R.id.iv_setting_topbar)
        ImageView mIvSettingTopbar;
        @BindView(R.id.cl_content)
        CoordinatorLayout mClContent;
        @BindView(R.id.ctl_collapsing_container)
        CollapsingToolbarLayout mCtlCollapsingContainer;
        @BindView(R.id.ll_user_ad)
        LinearLayout mLlUserAd;

        /**
         * Created in setupLayout and attached to mRvSelecctions; EnterItemHolder registers its row
         * types on it.
         */
        ItemManager itemManager;

        private AppPreferences userManager;

        ViewHolder(View view, AppPreferences userManager) {
            // Fields must be bound first, because setupLayout reads them.
            ButterKnife.bind(this, view);
            this.userManager = userManager;
            setupLayout(view.getContext());
        }

        private void setupLayout(Context context) {
            Resources resources = context.getResources();
            int statusBarHeight = 0;
            // In immersive mode content is drawn under the status bar. The top bar, panel and
            // settings icon are pushed down by its height, and the collapsed height grows by the
            // same amount.
            if (CommonUtil.isImmersiveStatusBar()) {
                statusBarHeight = CommonUtil.getStatusBarHeight(resources);
                mRlTopbarContainer.setPadding(0, statusBarHeight, 0, 0);
                mClPanelContainer.setPadding(0, statusBarHeight, 0, 0);
                int toolHeight = statusBarHeight;
                toolHeight += resources.getDimensionPixelOffset(R.dimen.space50);
                ((CoordinatorLayout.LayoutParams) mIvSettingTopbar.getLayoutParams()).topMargin +=
                        statusBarHeight;
                mCtlCollapsingContainer.setMinimumHeight(toolHeight);
                // 沉浸式时背景高度不减去状态栏高度
                statusBarHeight = 0;
            } else {
                // In non-immersive mode the status bar height is later subtracted from the
                // background height.
                statusBarHeight = CommonUtil.getStatusBarHeight(resources);
                mCtlCollapsingContainer.setMinimumHeight(resources.getDimensionPixelOffset(
                        R.dimen.space50));
            }

            // On a 1080-pixel-wide screen, 1080 × 0.55 gives 594. Immersive mode keeps 594;
            // non-immersive mode with a 72-pixel status bar gives 522.
            int headBgHeight = (int) (CommonUtil.getScreenWidth(context) * 0.55F) - statusBarHeight;
            mIvBackground.getLayoutParams().height = headBgHeight;
            // 设置头像大小
            int headImageSize = (int) (CommonUtil.getScreenWidth(context) * 0.16F);
            // The avatar is a square 16% of the screen width: 1080 gives 172.8, truncated to 172.
            ViewGroup.LayoutParams layoutParams = mCivUserImage.getLayoutParams();
            layoutParams.width = headImageSize;
            layoutParams.height = headImageSize;
            // 默认头像
            mCivUserImage.setImageResource(R.mipmap.ic_me_default_user);
            mIvUserIconSmall.setImageResource(R.mipmap.ic_me_default_user);

            // The cast requires the view's context to be an Activity; any other context type
            // throws ClassCastException.
            itemManager = new ItemManager((Activity) context);
            mRvSelecctions.setAdapter(new DelegatingRecyclerAdapter(itemManager));
            LinearLayoutManager layoutManager =
                    new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
            mRvSelecctions.setLayoutManager(layoutManager);
            itemManager.attach(mRvSelecctions);

            mCtlCollapsingContainer.setContentScrimResource(R.color.background_me_panel);
        }
    }

    /**
     * Two lists of EnterEntry: items for the top rows, and footerItems for the rows that
     * buildMenuItems rebuilds.
     */
    public static class ItemGroup {
        List<EnterEntry> items = new ArrayList<>();
        List<EnterEntry> footerItems = new ArrayList<>();

        private void addItem(EnterEntry item) {
            items.add(item);
        }

        private void addFooterItem(EnterEntry item) {
            footerItems.add(item);
        }
    }

    /**
     * Does nothing without a view. The panel and settings icon share one fade-in animation.
     */
    private void showPanelAnimated() {
        if (null == viewHolder) {
            return;
        }
        viewHolder.mClPanelContainer.setVisibility(View.VISIBLE);
        viewHolder.mIvSettingTopbar.setVisibility(View.VISIBLE);
        // 动画显示
        Animation animation = AnimationUtils
                .loadAnimation(getActivity(), R.anim.alpha_view_enter);
        viewHolder.mClPanelContainer.startAnimation(animation);
        viewHolder.mIvSettingTopbar.startAnimation(animation);
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // With no transition animation, the first-load work runs at once and returning null keeps
        // the default behaviour. firstLoad is forced true so refreshUserInfo rebuilds the full
        // header.
        if (0 == nextAnim) {
            firstLoad = true;
            showPanelAnimated();
            refreshUser();
            firstLoad = false;
            return null;
        }
        // Otherwise the panel reveal and refresh wait for the transition to end, and run only if
        // firstLoad is still set.
        Animation animation = AnimationUtils.loadAnimation(getActivity(), nextAnim);

        // 将面板显示动画放在此动画后
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // firstLoad is cleared afterwards, so later runs of this transition skip the work
                // and onStart takes over the refreshing.
                if (firstLoad) {
                    showPanelAnimated();
                    refreshUser();
                    firstLoad = false;
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        return animation;
    }
}
