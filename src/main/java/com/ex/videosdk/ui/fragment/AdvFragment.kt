/*
 * Shows one native express ad inside a fragment whose VideoDetailBean arrives as JSON in its
 * arguments. initView decodes the bean and calls initAdv. initAdv creates a single
 * NativeExpressAdManager shared through the companion object, takes an AdProvider from it and
 * starts a load. A loading bit in mFlags guards that load so a second call cannot start another.
 * The listener caches the rendered view, puts it in layoutAdv and reports exposures through the
 * view model, while failures clear the bit so a later onResume can try again. Lifecycle callbacks
 * detach the view on pause and stop, reattach it or reload on resume, and release the provider in
 * onDestroyView.
 */
package com.ex.videosdk.ui.fragment

import android.os.Bundle
import android.view.View
import com.renbezo.core.AdFailure
import com.renbezo.core.MediumListener
import com.renbezo.core.AdProvider
import com.renbezo.core.NativeExpressAdManager
import com.renbezo.core.SdkException
import com.renbezo.core.SmartFragmentInitializer
import com.renbezo.core.VideoLogger
import com.renbezo.core.ViewModels
import com.ex.videosdk.base.fragment.BaseFragment
import com.ex.videosdk.bean.SDKConfigMedium
import com.ex.videosdk.bean.VideoDetailBean
import com.ex.videosdk.databinding.FragmentAdvBinding
import com.ex.videosdk.ext.util.jsonToBean
import com.ex.videosdk.ext.view.visibleOrGone
import com.ex.videosdk.ui.viewmodel.HomeVideoViewModel
import com.ex.videosdk.util.ToastUtil
import com.talledor.common.util.toJson

class AdvFragment : BaseFragment<FragmentAdvBinding, HomeVideoViewModel>(),
    SmartFragmentInitializer<VideoDetailBean> {
    companion object {
        const val TAG = "AdvFragment"
        /**
         * The bean is stored as JSON under "videoDetail", the same key initView reads back, so
         * both places must keep the key in step.
         */
        fun newInstance(bean: VideoDetailBean): AdvFragment {
            val fragment = AdvFragment()
            val bundle = Bundle()
            bundle.putString("videoDetail", bean.toJson())
            fragment.arguments = bundle
            return fragment
        }

        /**
         * It lives in the companion object, so every AdvFragment shares one manager and it
         * outlives any single fragment; initAdv builds it only while it is null.
         */
        private var nativeExpressAdvAdapterService: NativeExpressAdManager? = null
    }
    /**
     * Bit mask for "load started" in mFlags; clearing uses and with inv(), for example 0x01 and
     * 0x01.inv() gives 0.
     */
    private val FLAGS_LOADING_ADV = 0x01
    private var mFlags = 0x0
    private var isVisibles = false
    /**
     * Cached rendered ad, so onResume can re-add it without a new load.
     */
    private var nativeExpressADView: View? = null
    private var videoDetail: VideoDetailBean? = null
    /**
     * Per-fragment provider taken from the shared manager; onDestroyView destroys it and sets it
     * to null so the next initAdv asks for a fresh one.
     */
    private var nativeExpressAdvService: AdProvider? = null

    private fun initAdv() {
        if (nativeExpressAdvAdapterService == null) {
            try {
                nativeExpressAdvAdapterService = NativeExpressAdManager().apply {
                    initAdapter(ViewModels.getAppViewModel().config.value)
                }
            } catch (ex: SdkException) {
                VideoLogger.warn("NativeExpressAdvAdapterServiceImpl initView fail, message: ${ex.message}")
                // Resetting to null after a failed initAdapter lets the next initAdv call try to
                // build the manager again.
                nativeExpressAdvAdapterService = null
            }
        }

        val service = nativeExpressAdvAdapterService ?: return
        try {
            // The bit stays set after a successful render, so it blocks both an in-flight load and
            // a repeat load; for example initView starts a load and onResume, seeing no view yet,
            // returns here.
            if (0 != (mFlags and FLAGS_LOADING_ADV)) {
                return
            }
            // The bit is set before any SDK call, so a call that enters while this load runs
            // returns early.
            mFlags = ((mFlags or FLAGS_LOADING_ADV))
            if (nativeExpressAdvService == null) {
                nativeExpressAdvService = service.getAdapter()
            }
            nativeExpressAdvService!!.apply {
                this.init2(
                    ViewModels.getAppViewModel().config.value,
                    requireActivity(),
                    viewBinding.layoutAdv,
                    videoDetail?.isRecommend
                )
                this.setListener(object : MediumListener {
                    override fun onRenderSuccess(view: View) {
                        nativeExpressADView = view
                        // Any earlier child is removed so the container holds only the newest ad
                        // view.
                        if (viewBinding.layoutAdv.childCount > 0) {
                            viewBinding.layoutAdv.removeAllViews()
                        }
                        viewBinding.layoutAdv.addView(view)
                    }

                    override fun onRenderFail(view: View?) {
                        //渲染失败
                        mFlags = (mFlags and FLAGS_LOADING_ADV.inv())
                        ToastUtil.show("onRenderFail")
                    }

                    override fun onAdExposure(i: Int, medium: SDKConfigMedium?) {
                        // Recommended videos report recommend_placement_id, others
                        // play_placement_id, and either falls back to "" when medium or the id is
                        // null.
                        val placement_id =
                            if (videoDetail?.isRecommend == true) medium?.recommend_placement_id
                                ?: "" else medium?.play_placement_id ?: ""
                        // When the selected item is an ad, the id is empty; if the selection
                        // itself is null, toString on the null id yields the text "null".
                        val videoId =
                            if (ViewModels.getAppViewModel().selectRecommendVideoDetail.value?.isAdv == true) "" else ViewModels.getAppViewModel().selectRecommendVideoDetail.value?.video_id.toString()
                        // The exposure index i is sent as text, "1" marks recommended and "2"
                        // other videos, and the last value is always "1".
                        mViewModel.postAdExposure(
                            medium?.medium_id ?: "",
                            placement_id,
                            videoId,
                            i.toString(),
                            if (videoDetail?.isRecommend == true) "1" else "2", "1"
                        )
                    }

                    override fun onError(error: AdFailure) {
                        //加载失败
                        mFlags = (mFlags and FLAGS_LOADING_ADV.inv())
                        ToastUtil.show(error.getErrorMessage())
                    }
                })
                this.isAvailable()
            }
        } catch (ex: SdkException) {
            // An SdkException from any step clears the bit so a later initAdv can retry.
            mFlags = (mFlags and FLAGS_LOADING_ADV.inv())
            VideoLogger.warn("initView fail, message: ${ex.message}")
        }
    }

    override fun isNavigation(): Boolean {
        return false
    }

    override fun initSmartFragmentData(bean: VideoDetailBean) {

    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // A missing argument passes an empty string to jsonToBean.
        val json = arguments?.getString("videoDetail") ?: ""
        videoDetail = json.jsonToBean(VideoDetailBean::class.java)
        initAdv()
    }


    override fun lazyLoadData() {
        // The tip shows only for recommended videos and is gone otherwise.
        viewBinding.tvAdvTip.visibleOrGone(videoDetail?.isRecommend == true)
    }

    override fun createObserver() {
    }

    override fun onDestroyView() {
        if (viewBinding.layoutAdv.childCount > 0 && nativeExpressADView != null) {
            viewBinding.layoutAdv.removeAllViews()
        }
        nativeExpressAdvService?.destroy()
        nativeExpressAdvService = null
        nativeExpressADView = null
        // Clearing the bit lets a recreated view start a new load.
        mFlags = (mFlags and FLAGS_LOADING_ADV.inv())
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()

        if (viewBinding.layoutAdv.childCount > 0 && nativeExpressADView != null) {
            viewBinding.layoutAdv.removeAllViews()
        }
        isVisibles = false
    }

    override fun onResume() {
        super.onResume()
        if (viewBinding.layoutAdv.childCount > 0 && nativeExpressADView != null) {
            viewBinding.layoutAdv.removeAllViews()
        }

        // The cached ad is reattached when it exists; otherwise initAdv runs and returns early if
        // a load is already marked.
        if (nativeExpressADView != null) {
            viewBinding.layoutAdv.addView(nativeExpressADView)
        } else {
            initAdv()
        }
        isVisibles = true
    }

    override fun onStop() {
        if (viewBinding.layoutAdv.childCount > 0 && nativeExpressADView != null) {
            viewBinding.layoutAdv.removeAllViews()
        }
        isVisibles = false
        super.onStop()
    }
}
