/*
 * Serves as the single entry point a host app uses to set up and drive the embedded video feature.
 * The host calls initApplication to hand over its Application and ViewModelStore, and initVideoSDK
 * to record the caller's identity and signature values. After that, the other methods either
 * launch screens through ActivityLauncher with named extras or write into the shared app view
 * model from ViewModels. View-model writes are silently skipped until BCApplication reports it is
 * initialized, while logout and the four-argument initVideoSDK throw if no Application has been
 * stored. Payment and video events pass through listener fields that are held here.
 */
package com.ex.videosdk

import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.renbezo.core.ActivityLauncher
import com.renbezo.core.ViewModels
import com.renbezo.core.EnvConfig
import com.ex.videosdk.base.BCApplication
import com.ex.videosdk.bean.VideoDetailBean
import com.ex.videosdk.bean.order.PaymentGoodsBean
import com.ex.videosdk.service.listener.open.OnVideoCallbackListener
import com.ex.videosdk.ui.BCHomeFragment
import com.ex.videosdk.ui.BCHomeVideoActivity
import com.ex.videosdk.ui.PageParamCons
import com.ex.videosdk.ui.activity.TvDetailListActivity
import com.ex.videosdk.ui.activity.VideoDetailListNewActivity
import com.ex.videosdk.ui.fragment.ChasingFragment
import com.ex.videosdk.ui.fragment.RecommendNewFragment
import com.ex.videosdk.ui.fragment.TvListFragment
import com.talledor.common.util.toJson

/**
 * The private constructor means callers reach the object only through instance, so all fields
 * below act as process-wide state.
 */
class BCVideoSDK private constructor() {

    /**
     * This is set only by the five-argument initVideoSDK; logout and the four-argument
     * initVideoSDK check it and throw while it is null.
     */
    internal var application: Application? = null
    /**
     * The value is read only when initApplication runs, so setFlags must be called before
     * initApplication to have any effect.
     */
    internal var mFlags = 0
    internal var mDebug = 0
    internal var paymentListener: PaymentListener? = null
    internal var paymentCallback: PaymentCallback? = null
    internal var applicationListener: ApplicationListener? = null
    val TAG = "VideoSDK"
    internal var appId: String = ""
    internal var packageName: String = ""
    internal var userId: String = ""
    internal var timesTamp: Long = 0L
    internal var sign: String = ""
    /**
     * This is the stored default playback speed for video detail; it stays at 1.25 until
     * setDetailVideoDefaultRate replaces it.
     */
    internal var mDetailVideoDefaultRate = 1.25f
    /**
     * A value of -1 means no header height has been supplied yet; setHomeHeight pushes only
     * non-negative values to the view model.
     */
    internal var mHomeHeight = -1

    companion object {
        /**
         * SYNCHRONIZED mode builds the object once, on first access, under a lock, so concurrent
         * first calls all receive the same instance.
         */
        val instance: BCVideoSDK by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            BCVideoSDK()
        }
    }

    fun getUserId(): String {
        return userId
    }

    //设置flags
    fun setFlags(flags: Int) {
        this.mFlags = flags
    }

    //设置debug配置
    fun setDebug(debug: Int) {
        this.mDebug = debug
    }

    //设置环境
    fun setEnvType(envType: Int) {
        EnvConfig.envType = envType
    }

    //设置ApplicationListener
    fun setApplicationListener(listener: ApplicationListener) {
        applicationListener = listener
    }

    fun initApplication(
        application: Application,
        viewModelStore: ViewModelStore,
        listener: ApplicationListener,
    ) {
        // The listener is stored before the line that uses it, so the non-null assertion on it
        // below cannot fail.
        this.applicationListener = listener
        // The Application and ViewModelStore are stored before initViewModels runs, which passes
        // the provider together with whatever mFlags holds at this moment.
        BCApplication.instance = application
        BCApplication.mAppViewModelStore = viewModelStore
        BCApplication.initViewModels(this.applicationListener!!.appViewModelProvider, mFlags)
    }

    /**
     * This overload is the only place that stores the Application, and it also derives packageName
     * from it.
     */
    fun initVideoSDK(application: Application, appId: String, userId: String, timesTamp: Long, sign: String) {
        this.application = application
        this.appId = appId
        this.packageName = application.packageName
        this.userId = userId
        this.timesTamp = timesTamp
        this.sign = sign
    }

    @Throws(Exception::class)
    fun initVideoSDK(appId: String, userId: String, timesTamp: Long, sign: String) {
        if (application == null) throw Exception("请先初始application")
        this.appId = appId
        this.userId = userId
        this.timesTamp = timesTamp
        this.sign = sign
    }

    //登出触发
    @Throws(Exception::class)
    fun logout() {
        // The Application check comes first, so logout throws before initialization; if the
        // Application is set but BCApplication is not initialized, nothing changes.
        if (application == null) throw Exception("请先初始application")
        if (BCApplication.isInitialized()) {
            // Logout works by setting the shared token to an empty string rather than by calling a
            // separate logout routine.
            ViewModels.getAppViewModel().token.value = ""
        }
    }

    //跳转首页视频
    fun jumpHomeVideoActivity(activity: Activity) {
        ActivityLauncher.INSTANCE.startActivity(activity, BCHomeVideoActivity::class)
    }

    fun jumpHomeVideoActivity(activity: FragmentActivity) {
        ActivityLauncher.INSTANCE.startActivity(activity, BCHomeVideoActivity::class)
    }

    //跳转首页视频
    fun jumpHomeVideoActivity(fragment: Fragment) {
        ActivityLauncher.INSTANCE.startActivity(fragment, BCHomeVideoActivity::class)
    }

    /**
     * 跳转首页视频
     * @param defaultSelectTab 打开时默认选择的tab，取值0-2
     * */
    @Throws(Exception::class)
    fun jumpHomeVideoActivity(activity: Activity, defaultSelectTab: Int) {
        // The range is inclusive, so 0, 1 and 2 pass. A value of 3 throws here, before any
        // activity is started.
        if (defaultSelectTab !in 0..2) throw Exception("defaultSelectTab 只允许在0-2之间")
        ActivityLauncher.INSTANCE.startActivity(activity, BCHomeVideoActivity::class, "defaultSelectTab" to defaultSelectTab)
    }

    /**
     * 跳转首页视频
     * @param defaultSelectTab 打开时默认选择的tab，取值0-2
     * */
    @Throws(Exception::class)
    fun jumpHomeVideoActivity(activity: FragmentActivity, defaultSelectTab: Int) {
        if (defaultSelectTab !in 0..2) throw Exception("defaultSelectTab 只允许在0-2之间")
        ActivityLauncher.INSTANCE.startActivity(activity, BCHomeVideoActivity::class, "defaultSelectTab" to defaultSelectTab)
    }

    /**
     * 跳转首页视频
     * @param defaultSelectTab 打开时默认选择的tab，取值0-2
     * */
    @Throws(Exception::class)
    fun jumpHomeVideoActivity(fragment: Fragment, defaultSelectTab: Int) {
        if (defaultSelectTab !in 0..2) throw Exception("defaultSelectTab 只允许在0-2之间")
        ActivityLauncher.INSTANCE.startActivity(fragment, BCHomeVideoActivity::class, "defaultSelectTab" to defaultSelectTab)
    }

    //获取首页的追剧tab
    fun getChasingFragment(): ChasingFragment {
        // The argument 1 is passed unchanged to the fragment factory, and the same applies to the
        // two getters below.
        return ChasingFragment.newInstance(1)
    }

    //获取首页的推荐tab
    fun getRecommendFragment(): RecommendNewFragment {
        return RecommendNewFragment.newInstance(1)
    }

    //获取首页的视频菜单tab
    fun getVideoMenuFragment(): TvListFragment {
        return TvListFragment.newInstance(1)
    }

    //获取首页Fragment
    fun getBCHomeFragment(): BCHomeFragment {
        return BCHomeFragment.newInstance()
    }

    //传入首页当前展示的tab
    fun setHomeCurrentFragment(homeCurrentFragment: PageParamCons.HomeTab2) {
        if (BCApplication.isInitialized()) {
            // This is a plain field write, so it is lost if called before BCApplication is
            // initialized.
            ViewModels.getAppViewModel().homeCurrentFragment = homeCurrentFragment
        }
    }

    //传入首页头部的高度信息
    fun setHomeHeight(homeHeight: Int) {
        // The height is always stored. For example, setHomeHeight(-1) records -1 but leaves the
        // view model's homeHeadHeight at its previous value.
        this.mHomeHeight = homeHeight
        if (homeHeight >= 0) {
            if (BCApplication.isInitialized()) {
                ViewModels.getAppViewModel().homeHeadHeight.value = this.mHomeHeight
            }
        }
    }

    //设置支付回调监听
    fun setPaymentCallback(listener: PaymentListener) {
        // The listener is stored in paymentListener; paymentCallback is a separate field that this
        // method does not touch.
        this.paymentListener = listener
    }

    //设置视频详情默认的倍速
    fun setDetailVideoDefaultRate(detailVideoDefaultRate: Float) {
        this.mDetailVideoDefaultRate = detailVideoDefaultRate
    }

    //启动视频
    fun startVideo() {
        if (BCApplication.isInitialized()) {
            // Playback state is signalled as an integer on the shared view model: 0 here for start
            // and 1 in stopVideo.
            ViewModels.getAppViewModel().videoIsStop.value = 0
        }
    }

    //停止视频
    fun stopVideo() {
        if (BCApplication.isInitialized()) {
            ViewModels.getAppViewModel().videoIsStop.value = 1
        }
    }

    //发起支付成功回调（验证）
    fun paymentSuccessVerify(orderSn: String) {
        // If no paymentCallback is set, the safe call makes this a no-op and the order number is
        // dropped.
        paymentCallback?.doPaymentSuccess(orderSn)
    }

    //取消支付回调
    fun paymentCancel() {
        paymentCallback?.doCancelPayment()
    }




    /**
     * 跳转电视剧详情 TvDetailListActivity
     * */
    fun jumpTvDetailList(activity: FragmentActivity, menuId: Int) {
        ActivityLauncher.INSTANCE.startActivity(activity, TvDetailListActivity::class, "menuId" to menuId)
    }

    /**
     * 跳转电视剧详情 TvDetailListActivity
     * */
    fun jumpTvDetailList(fragment: Fragment, menuId: Int) {
        ActivityLauncher.INSTANCE.startActivity(fragment, TvDetailListActivity::class, "menuId" to menuId)
    }

    /**
     * 跳转视频详情
     *
     * 仅传VideoId，其它数据为默认值
     * */
    fun jumpVideoDetail(fragment: Fragment, videoId: Int, isFromRecommend: Boolean = false) {
        // Only video_id is filled in, so every other field of the serialized VideoDetailBean keeps
        // its default.
        ActivityLauncher.INSTANCE.startActivity(
            fragment,
            VideoDetailListNewActivity::class,
            "VideoId" to VideoDetailBean(video_id = videoId).toJson(),
            "isFromRecommend" to isFromRecommend
        )
    }

    /**
     * 跳转视频详情
     *
     * 仅传VideoId，其它数据为默认值
     * */
    fun jumpVideoDetail(activity: FragmentActivity, videoId: Int) {
        ActivityLauncher.INSTANCE.startActivity(
            activity, VideoDetailListNewActivity::class,
            "VideoId" to VideoDetailBean(video_id = videoId).toJson()
        )
    }

    /**
     * 根据videoInfo跳转视频详情
     * */
    fun jumpVideoDetailList(fragment: Fragment, videoInfo: String, isFromRecommend: Boolean = false) {
        // This uses the same "VideoId" key that jumpVideoDetail fills with a serialized
        // VideoDetailBean, so videoInfo is passed on as-is in that slot.
        ActivityLauncher.INSTANCE.startActivity(
            fragment,
            VideoDetailListNewActivity::class,
            "VideoId" to videoInfo,
            "isFromRecommend" to isFromRecommend
        )
    }

    /**
     * 根据videoInfo跳转视频详情
     * */
    fun jumpVideoDetailList(activity: FragmentActivity, videoInfo: String) {
        // Unlike the Fragment overload, this one sends no isFromRecommend extra.
        ActivityLauncher.INSTANCE.startActivity(
            activity, VideoDetailListNewActivity::class,
            "VideoId" to videoInfo
        )
    }

    //回调给调用方，发起支付请求
    fun interface PaymentListener {
        /**
         * The host receives the order number, the goods data and a Context with which to carry out
         * the payment.
         */
        fun doPayment(orderSn: String, goodsInfo: PaymentGoodsBean, context: Context)
    }

    /*
    调用方处理完支付之后，调用 paymentSuccessVerify或者paymentCancel 触发此回调
    */
    interface PaymentCallback {
        fun doPaymentSuccess(orderSn: String)
        fun doCancelPayment()
    }

    interface ApplicationListener {
        /**
         * initApplication reads this provider once, during setup, to initialize the shared view
         * models.
         */
        val appViewModelProvider: ViewModelProvider
    }

    internal var mVideoCallbackListener: OnVideoCallbackListener? = null

    fun setVideoCallbackListener(videoCallbackListener: OnVideoCallbackListener) {
        // Only one video callback listener is kept, and each call replaces the previous one.
        mVideoCallbackListener = videoCallbackListener
    }
}
