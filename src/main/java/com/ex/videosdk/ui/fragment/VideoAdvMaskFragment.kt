/*
 * Shows a mask over a video episode that sells unlocking: a bottom payment popup lists goods in a
 * two-column grid. Picking a goods item passes a series of guards, sets a paying flag, creates an
 * order through the view model and hands the order to the host's payment listener. Two bits in
 * mOperationState track progress: 0x10 blocks a second purchase until hidePayment, hide or an
 * order failure clears it. Bit 0x02 marks a 60-second countdown that reopens the popup after the
 * user closed it unpaid, when show was given a type whose low two bits are 1. UnlockResultCallback
 * handles a reward task check: on success it reports the unlocked episodes to the host, records
 * them in the view model's per-video map and closes the mask, and the video detail reaches the
 * fragment as JSON arguments from create.
 */
package com.ex.videosdk.ui.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renbezo.core.VideoLogger
import com.talledor.common.util.setClickableSpan
import com.ex.videosdk.BCVideoSDK
import com.ex.videosdk.R
import com.ex.videosdk.base.adapter.BaseQuickAdapter
import com.ex.videosdk.bean.VideoDetailBean
import com.ex.videosdk.bean.motivation.CheckTaskBean
import com.ex.videosdk.bean.order.CreateBean
import com.ex.videosdk.bean.order.GoodsListBean
import com.ex.videosdk.bean.order.PaymentGoodsBean
import com.ex.videosdk.databinding.FragmentVideoAdvMaskBinding
import com.ex.videosdk.domain.qce.open.VideoUnlockParams
import com.ex.videosdk.base.fragment.BaseTouchFragment
import com.ex.videosdk.ext.util.getResourcesColor
import com.ex.videosdk.ext.util.jsonToBean
import com.talledor.common.util.toJson
import com.ex.videosdk.ext.view.clickNoRepeat
import com.ex.videosdk.ext.view.dp2px
import com.ex.videosdk.ext.view.gone
import com.ex.videosdk.ext.view.init
import com.ex.videosdk.ext.view.visible
import com.ex.videosdk.ui.adapter.GridSpacingItemDecoration
import com.ex.videosdk.ui.adapter.dialog.AdapterPayGoods
import com.ex.videosdk.ui.viewmodel.HomeVideoViewModel
import com.ex.videosdk.util.ToastUtil
import com.ex.videosdk.veiw.xpop.BottomPopupViewEx
import com.ex.videosdk.veiw.xpop.CenterPopupViewEx
import com.ex.videosdk.veiw.xpop.XPopup
import com.ex.videosdk.veiw.xpop.core.BasePopupView
import java.util.Timer
import java.util.TimerTask

/**
 * Nested listener classes reach back to this fragment through chained constructor references
 * (initializer.factory.fragment, task.rewardListener.fragment), so they act on the same instance's
 * state, view model and popups.
 */
class VideoAdvMaskFragment :
    BaseTouchFragment<FragmentVideoAdvMaskBinding, HomeVideoViewModel>(
        R.layout.fragment_video_adv_mask,
        HomeVideoViewModel::class.java
    ) {
    /**
     * Filled in onViewCreated from the arguments JSON and stays null if the argument is absent;
     * while it is null, a goods tap sends no order and the unlock callback passes null video id
     * and title.
     */
    internal var mVideoDetail: VideoDetailBean? = null
    /**
     * Set through setListener; UnlockResultCallback calls its onAdvCancel and then onPaymentDone
     * on a successful unlock.
     */
    internal var mListener: MaskListener? = null

    // 激励视频任务 id
    internal var mTaskId: String = ""

    // 记录操作状态
    // 0x02 表示未支付情况下的自动跳转计时中
    // 0x10 表示正在付款中
    internal var mOperationState = 0
    /**
     * Created on first access with requireContext, so it must first be touched while the fragment
     * is attached; PayOrderFailureCallback dismisses it.
     */
    internal val loadingDialog: VideoLoadingDialog by lazy {
        VideoLoadingDialog(requireContext())
    }
    /**
     * Built once by PaymentPopupFactory on the first show or dismiss; because the popup is not
     * destroyed on dismiss, later shows reuse the same instance with its views already wired.
     */
    private val paymentPopup: BasePopupView by lazy {
        PaymentPopupFactory(this).invoke()
    }

    /**
     * Each agreement dialog inflates its own copy of dialog_payment_agreement and wires that
     * copy's close view to dismiss only this dialog; it is created on first access, the first tap
     * on its agreement span.
     */
    internal val dialogRechargePaymentAgreement: CenterPopupViewEx by lazy {
        val view = layoutInflater.inflate(R.layout.dialog_payment_agreement, null, false)
        val tempDialogRechargePaymentAgreement = CenterPopupViewEx(requireContext(), view)
        view.findViewById<View>(R.id.tvPaymentAgreementClose)!!
            .clickNoRepeat(0, RechargeAgreementDismissListener(tempDialogRechargePaymentAgreement))
        tempDialogRechargePaymentAgreement
    }
    /**
     * Same layout as the recharge dialog but a separate popup instance, opened from the member
     * agreement span.
     */
    internal val dialogMemberPaymentAgreement: CenterPopupViewEx by lazy {
        val view = layoutInflater.inflate(R.layout.dialog_payment_agreement, null, false)
        val tempDialogMemberPaymentAgreement = CenterPopupViewEx(requireContext(), view)
        view.findViewById<View>(R.id.tvPaymentAgreementClose)!!
            .clickNoRepeat(0, PaymentAgreementDismissListener(tempDialogMemberPaymentAgreement))
        tempDialogMemberPaymentAgreement
    }

    /**
     * Starts with an empty list; PayGoodsItemClickListener rewrites each item's default field so
     * only the tapped item holds 1.
     */
    internal val adapterPayGoods: AdapterPayGoods by lazy {
        AdapterPayGoods(
            ArrayList()
        )
    }

    /**
     * Resets every operation flag at once, which releases the paying lock (0x10) and makes any
     * pending auto-jump task find bit 0x02 clear and skip reopening the popup.
     */
    fun hide() {
        mOperationState = 0
        viewBinding.apply {
            layoutVideoAdvOutFailTip.gone()
            paymentPopup.dismiss()
        }
    }

    /**
     * Stateless, so the single object serves every view it is attached to.
     */
    private object TouchInterceptDisallower : (View) -> Unit {
        override fun invoke(it: View) {
            // 禁止父布局拦截触摸事件
            it.parent.requestDisallowInterceptTouchEvent(true)
        }
    }

    /**
     * Called directly by show(1) and by the auto-jump task when bit 0x02 is still set.
     */
    fun showPayment() {
        // 显示支付pop
        paymentPopup.show()
    }

    /**
     * Builds the bottom popup that hosts dialog_payment; the content listener wires the views only
     * once the popup content has been added.
     */
    private class PaymentPopupFactory(private val fragment: VideoAdvMaskFragment) :
        () -> BasePopupView {
        override fun invoke(): BasePopupView {
            // isDestroyOnDismiss(false) keeps the popup alive for reuse by the lazy property, and
            // dismissOnTouchOutside(false) leaves the close view and code as the only ways to
            // dismiss it.
            return XPopup.Builder(fragment.requireContext())
                .isDestroyOnDismiss(false)
                .dismissOnTouchOutside(false)
                .hasShadowBg(true)
                .asCustom(BottomPopupViewEx(
                    fragment.requireContext(), R.layout.dialog_payment).apply {
                    setListener(PaymentPopupInitializer(this@PaymentPopupFactory))
                })
        }

        private class PaymentPopupInitializer(private val factory: PaymentPopupFactory) :
            BottomPopupViewEx.OnContentAddedListener {
            override fun onContentAdded(contentView: View) {
                contentView.findViewById<View>(R.id.tvPaymentIvClose)!!
                    .clickNoRepeat(listener = PaymentCloseClickListener(this))

                // The tip text gets two clickable ranges coloured color_FF5731: offsets 6 to 14
                // open the recharge agreement, and offset 15 up to the length of the
                // dialog_payment_agreement_tip string opens the member agreement, so these offsets
                // are tied to that string's wording.
                contentView.findViewById<TextView>(R.id.tvPaymentAgreementTip)!!.apply {
                    setClickableSpan(this,
                        getResourcesColor(R.color.color_FF5731),
                        6, 14,
                        listener = RechargeAgreementClickListener(this@PaymentPopupInitializer)
                    )
                    setClickableSpan(this,
                        getResourcesColor(R.color.color_FF5731),
                        15,
                        factory.fragment.resources.getString(R.string.dialog_payment_agreement_tip).length,
                        listener = MemberAgreementClickListener(this@PaymentPopupInitializer)
                    )
                }
                // Two-span grid with 15 dp spacing decoration, fed by the fragment's shared
                // adapterPayGoods.
                contentView.findViewById<RecyclerView>(R.id.rvPaymentGoods)!!.apply {
                    val mGridLayoutManager = GridLayoutManager(factory.fragment.requireContext(), 2)
                    init(
                        mGridLayoutManager,
                        factory.fragment.adapterPayGoods, isVertical = false
                    )
                    val spanDecoration = GridSpacingItemDecoration(2, 15.dp2px, true)
                    addItemDecoration(spanDecoration)
                }
                factory.fragment.adapterPayGoods.setOnItemClickListener(
                    PayGoodsItemClickListener(this@PaymentPopupInitializer))
            }

            private class PaymentCloseClickListener(private val initializer: PaymentPopupInitializer) :
                (View) -> Unit {
                /**
                 * Closing also clears the paying lock through hidePayment; then, if
                 * mActivityState's low two bits equal 1 (type 1 or 5 qualifies, 3 does not since 3
                 * and 3 is 3), autoJumpTimerAdd toggles the 60-second countdown.
                 */
                override fun invoke(it: View) {
                    // 隐藏支付pop
                    initializer.factory.fragment.hidePayment()

                    // 状态低两位为 1 时开始自动跳转计时
                    if (initializer.factory.fragment.mActivityState.and(3) == 1) {
                        initializer.factory.fragment.autoJumpTimerAdd()
                    }
                }
            }

            private class RechargeAgreementClickListener(private val initializer: PaymentPopupInitializer) :
                () -> Unit {
                override fun invoke() {
                    // 点击充值协议
                    // 显示弹出层
                    if (initializer.factory.fragment.dialogRechargePaymentAgreement.isDismiss) {
                        initializer.factory.fragment.dialogRechargePaymentAgreement.show()
                    }
                }
            }

            private class MemberAgreementClickListener(private val initializer: PaymentPopupInitializer) :
                () -> Unit {
                override fun invoke() {
                    // 点击会员协议
                    // 显示弹出层
                    if (initializer.factory.fragment.dialogMemberPaymentAgreement.isDismiss) {
                        initializer.factory.fragment.dialogMemberPaymentAgreement.show()
                    }
                }
            }

            private class PayGoodsItemClickListener(private val initializer: PaymentPopupInitializer) :
                BaseQuickAdapter.OnItemClickListener<GoodsListBean> {
                /**
                 * Guards run in order, and each stops with a toast: nothing left to unlock, member
                 * user, disabled goods, no host payment listener, or bit 0x10 already set. Bit
                 * 0x10 is set only after all of them pass, so a rejected tap never locks
                 * purchasing.
                 */
                override fun onItemClick(adapter: BaseQuickAdapter<GoodsListBean, *>, view: View, position: Int) {
                    with(initializer.factory.fragment) {
                        // 已经解锁后
                        if (mViewModel.unLockNum <= 0) {
                            ToastUtil.show("当前剧已经全部解锁无需付费！")
                            return
                        }

                        // 会员身份，无需付费
                        if (mViewModel.userType == 1) {
                            ToastUtil.show("您已经是会员，无需付费！")
                            return
                        }

                        // 当前商品不支持购买
                        if (adapter.items[position].disabled == 1) {
                            ToastUtil.show("该商品暂不支持购买！")
                            return
                        }

                        // 付款三方实现api 为空
                        if (BCVideoSDK.instance.paymentListener == null) {
                            ToastUtil.show("客户端未实现付款api！")
                            return
                        }

                        // 锁住状态
                        if (mOperationState.and(16) == 16) {
                            // 正在支付中
                            ToastUtil.show("正在付款中！")
                            return
                        }

                        mOperationState = mOperationState.or(16)

                        // Moves the selection mark: the tapped row gets default 1 and any other
                        // row holding 1 drops to 0, and only rows whose value changes are written
                        // back through the adapter's set operator. Example: rows [1,0,0], tapping
                        // index 2 gives [0,0,1] with rows 0 and 2 rewritten.
                        adapterPayGoods.items.forEachIndexed { index, element ->
                            // 选中当前
                            if (index == position) {
                                if (element.default == 0) {
                                    element.default = 1
                                    adapterPayGoods[index] = element
                                }
                            } else {
                                // 取消上次选中
                                if (element.default == 1) {
                                    element.default = 0
                                    adapterPayGoods[index] = element
                                }
                            }
                        }

                        // The order is created only when both the video detail and its episode_no
                        // are present; the view model then calls back with either success or
                        // error.
                        mVideoDetail?.run {
                            val videoId = video_id

                            mVideoDetail?.episode_no?.let {
                                mViewModel.payOrderCreate(
                                    videoId,
                                    adapter.items[position].goods_id,
                                    it,
                                    adapter.items[position].pay_strategy_id,
                                    success = PayOrderSuccessCallback(
                                        videoId,
                                        this@PayGoodsItemClickListener,
                                        adapter,
                                        position
                                    ),
                                    error = PayOrderFailureCallback(
                                        videoId,
                                        this@PayGoodsItemClickListener,
                                        adapter,
                                        position
                                    )
                                )
                            }

                        }
                    }
                }

                /**
                 * Passes the created order number and a PaymentGoodsBean built from the tapped
                 * goods row to the host's payment listener; bit 0x10 stays set here, so the lock
                 * lasts until the popup is hidden.
                 */
                private class PayOrderSuccessCallback(
                    private val videoId: Int,
                    private val itemClickListener: PayGoodsItemClickListener,
                    private val adapter: BaseQuickAdapter<GoodsListBean, *>,
                    private val position: Int
                ) :
                    (CreateBean) -> Unit {
                    override fun invoke(it: CreateBean) {
                        // 调用付款三方api
                        BCVideoSDK.instance.paymentListener?.doPayment(
                            orderSn = it.order_no,
                            goodsInfo = PaymentGoodsBean(adapter.items[position].goods_id, adapter.items[position].goods_title,
                                adapter.items[position].goods_type, adapter.items[position].goods_price,
                                adapter.items[position].vip_valid_days, adapter.items[position].unlock_episode_num),
                            context = itemClickListener.initializer.factory.fragment.requireContext()
                        )
                    }
                }

                private class PayOrderFailureCallback(
                    private val videoId: Int,
                    private val itemClickListener: PayGoodsItemClickListener,
                    private val adapter: BaseQuickAdapter<GoodsListBean, *>,
                    private val position: Int
                ) :
                    () -> Unit {
                    /**
                     * A failed order releases the paying lock so goods can be tapped again, logs a
                     * warning and dismisses the loading dialog.
                     */
                    override fun invoke() {
                        with(itemClickListener.initializer.factory.fragment) {
                            mOperationState = mOperationState.and(16.inv())
                            VideoLogger.warn("创建订单失败")
                            loadingDialog.dismiss()
                        }
                    }
                }
            }
        }
    }

    /**
     * Dismissing and clearing bit 0x10 happen together, so a later goods tap is not refused as
     * already paying.
     */
    fun hidePayment() {
        paymentPopup.dismiss()
        mOperationState = mOperationState.and(16.inv())
    }

    /**
     * Holds the dialog it closes, because the dialog's close view is wired before the lazy
     * property returns the dialog.
     */
    private class PaymentAgreementDismissListener(
        private val tempDialogMemberPaymentAgreement: CenterPopupViewEx
    ) : (View) -> Unit {
        override fun invoke(it: View) {
            tempDialogMemberPaymentAgreement.dismiss()
        }
    }
    /**
     * Same pattern as PaymentAgreementDismissListener, bound to the recharge agreement dialog.
     */
    private class RechargeAgreementDismissListener(
        private val tempDialogRechargePaymentAgreement: CenterPopupViewEx
    ) : (View) -> Unit {
        override fun invoke(it: View) {
            tempDialogRechargePaymentAgreement.dismiss()
        }
    }

    /**
     * Handles the reward task check for this mask: state 1 counts as unlocked, and any other state
     * shows the failure tip layout. It reaches the fragment through task.rewardListener.fragment
     * and reports task.rewardType to the host.
     */
    internal class UnlockResultCallback(private val task: MotivationCheckTask) :
        (CheckTaskBean) -> Unit {

        override fun invoke(it: CheckTaskBean) {
            val response = it
            if (response.state == 1) {
                // 已解锁的单集列表
                val unLockedEpisodeIds = mutableListOf<String>().also { list ->
                    if (it.unlock_episode_list.isNullOrEmpty()) {
                        list.add(task.rewardListener.fragment.mVideoDetail?.episode_no
                            ?: throw NullPointerException())
                    } else {
                        list.addAll(it.unlock_episode_list)
                    }
                }

                // 回调解锁方式和单集id给宿主
                BCVideoSDK.instance.mVideoCallbackListener?.onUnlock(
                    VideoUnlockParams(
                        task.rewardListener.fragment.mVideoDetail?.video_id,
                        task.rewardListener.fragment.mVideoDetail?.video_title,
                        unLockedEpisodeIds,
                        1, task.rewardType
                    )
                )

                // hide resets the flags and closes the payment popup before the listener hears
                // onAdvCancel and then onPaymentDone.
                task.rewardListener.fragment.hide()
                task.rewardListener.fragment.mListener?.onAdvCancel()

                task.rewardListener.fragment.mListener?.onPaymentDone()

                // unLockNum drops by one per successful check, whatever the number of ids, and
                // each unlocked id is stored with value 1 in the inner map for this video_id,
                // which is created and registered when absent. Example: list ["3","4"] leaves that
                // video's map holding "3"→1 and "4"→1, with unLockNum one lower.
                task.rewardListener.fragment.mVideoDetail?.let { bean ->
                    task.rewardListener.fragment.mViewModel.unLockNum--

                    // 记录当前视频所有已解锁数
                    // 获取当前视频（剧）的解锁信息，以 video_id 为键
                    val currentVideoMap =
                        if (task.rewardListener.fragment.mViewModel.unlockedVideoMap.containsKey(bean.video_id)) {
                            task.rewardListener.fragment.mViewModel.unlockedVideoMap[bean.video_id]
                                ?: throw NullPointerException()
                        } else {
                            mutableMapOf<String, Int>().also { map ->
                                task.rewardListener.fragment.mViewModel.unlockedVideoMap[bean.video_id] = map
                            }
                        }
                    if (it.unlock_episode_list.isNullOrEmpty()) {
                        currentVideoMap[bean.episode_no] = 1
                    } else {
                        it.unlock_episode_list.forEach { list ->
                            currentVideoMap[list] = 1
                        }
                    }

                    task.rewardListener.fragment.mViewModel.changeVideoStatus()
                }
                ToastUtil.show("解锁成功")
            } else {
                ToastUtil.show("验证失败")
                // 完成任务，解锁单集失败
                task.rewardListener.fragment.viewBinding.layoutVideoAdvOutFailTip.visible()
            }
        }
    }

    /**
     * Holds the last type passed to show; only its low two bits are read, by the popup close
     * handler.
     */
    private var mActivityState = 0

    /**
     * Shows the failure toast, then clears bit 0x04 of rewardVideoStatus.
     */
    private object RewardTaskFailedAction : () -> Unit {
        override fun invoke() {
            ToastUtil.show("广告任务创建失败！")
            // 清除广告任务已创建的标志
            rewardVideoStatus = rewardVideoStatus.and(4.inv())
        }
    }

    /**
     * The single pending auto-jump Timer, or null; each autoJumpPayment call replaces it, and it
     * is cleared in onDestroy or once its task finishes on the main thread.
     */
    private var mTimerHandler: Timer? = null

    /**
     * Toggles bit 0x02: a first call sets it and schedules the 60-second jump, while a second call
     * with the bit set only clears it, so the task already scheduled later finds it clear.
     * Example: state 0 becomes 2 and a timer starts; the next call makes it 0, and when the timer
     * fires it does nothing.
     */
    fun autoJumpTimerAdd() {
        if (mOperationState.and(2) == 0) {
            // 进入未支付情况下的倒计时自动跳转
            mOperationState = mOperationState.or(2)
            autoJumpPayment()
        } else {
            mOperationState = mOperationState.and(2.inv())
        }
    }

    /**
     * Main-thread handler that the timer task posts to; onDestroy removes anything still queued on
     * it.
     */
    private val handler = Handler(Looper.getMainLooper())

    fun autoJumpPayment() {
        // Each call cancels the previous Timer, makes a new one and stores it in mTimerHandler,
        // replacing the previous reference.
        mTimerHandler?.cancel()
        val timer = Timer()
        mTimerHandler = timer
        timer.schedule(object : TimerTask() {
            override fun run() {
                // 强制停止
                timer.cancel()

                // TimerTask runs on the Timer's background thread, so the state check and the
                // popup run through the main-looper handler.
                handler.post {
                    if (mOperationState.and(2) == 2) {
                        mOperationState = mOperationState.and(2.inv())
                        showPayment()
                    }
                    // Clears the field only if no newer timer has replaced this one, so a later
                    // countdown stays reachable for cancel.
                    if (mTimerHandler === timer) {
                        mTimerHandler = null
                    }
                }
            }
        }, 60000)
    }

    /**
     * 遮罩的操作结果回调
     */
    interface MaskListener {
        fun onBackClick()
        fun onAdvCancel()
        fun onAdvFinish()
        fun onPaymentDone()
    }

    fun setListener(listener: MaskListener) {
        mListener = listener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Restores mVideoDetail from the JSON written by create; a missing argument leaves it
        // null.
        mVideoDetail = arguments?.getString("videoDetail")?.jsonToBean(VideoDetailBean::class.java)
    }

    /**
     * Cancels the countdown and drops any queued main-thread post from it before the fragment is
     * destroyed.
     */
    override fun onDestroy() {
        mTimerHandler?.cancel()
        mTimerHandler = null
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * 显示遮罩；type 为 1 时直接弹出付费弹窗。type 记入 mActivityState，付费弹窗未付款关闭时据此开始自动跳转计时
     */
    fun show(type: Int) {
        mActivityState = type
        if (type == 1) {
            showPayment()
        }
    }

    /**
     * rewardVideoStatus lives in the companion, so its bits are shared by every mask instance in
     * the process.
     */
    companion object {
        // 激励视频状态标志位
        internal var rewardVideoStatus = 0

        /**
         * The bean travels as JSON under "videoDetail", read back in onViewCreated.
         */
        fun create(videoDetail: VideoDetailBean): VideoAdvMaskFragment {
            val fragment = VideoAdvMaskFragment()
            fragment.arguments = Bundle().apply { putString("videoDetail", videoDetail.toJson()) }
            return fragment
        }
    }
}
