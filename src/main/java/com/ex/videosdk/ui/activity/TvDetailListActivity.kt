/*
 * Shows a paged list of TV series for one menu id and lets the user follow or unfollow each
 * series. initView reads the menu id, registers the load service, sets up the toolbar and starts
 * the first load. initData asks the view model for a page, and the list observer passes each
 * result to handlePagedResult together with the adapter, load service and refresh layout. Child
 * clicks store the tapped row in adapterTvDetail.selectPosition. Both collect handlers later
 * update the is_favorites flag of the row at that stored position, so they depend on it still
 * pointing at the row the user acted on.
 */
package com.ex.videosdk.ui.activity

import android.os.Bundle
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.ex.videosdk.BCVideoSDK
import com.ex.videosdk.R
import com.ex.videosdk.base.activity.BaseRefreshRecyclerActivity
import com.ex.videosdk.bean.TvDetaiListlBean
import com.ex.videosdk.bean.VideoDetailBean
import com.ex.videosdk.databinding.ActivityTvDetailListBinding
import com.ex.videosdk.databinding.DialogFollowCancelBinding
import com.ex.videosdk.ext.getStatusBarHeight
import com.ex.videosdk.ext.statusBarLight
import com.ex.videosdk.ext.view.clickNoRepeat
import com.ex.videosdk.ext.view.init
import com.ex.videosdk.ui.adapter.AdapterTvDetail
import com.ex.videosdk.ui.viewmodel.HomeVideoViewModel
import com.ex.videosdk.util.ToastUtil
import com.ex.videosdk.veiw.xpop.CenterPopupViewEx
import com.ex.videosdk.veiw.xpop.XPopup
import com.ex.videosdk.veiw.xpop.core.BasePopupView
import com.renbezo.core.handlePagedResult
import com.renbezo.core.registerLoadService
import com.renbezo.core.ViewModels
import com.renbezo.core.DebounceClickKt
import com.talledor.common.util.toJson

class TvDetailListActivity : BaseRefreshRecyclerActivity<ActivityTvDetailListBinding, HomeVideoViewModel>() {
    private lateinit var adapterTvDetail: AdapterTvDetail
    private var menuId = 0
    /**
     * Built on first use and kept after dismissal because isDestroyOnDismiss is false, so every
     * unfollow confirmation reuses this one popup. Confirm sends the favorites request for the row
     * at selectPosition and then closes; cancel only closes.
     */
    private val dialogFollowCancel: BasePopupView by lazy {
        var view1 = DialogFollowCancelBinding.inflate(layoutInflater)
        val popupView = CenterPopupViewEx(this,view1.root)
        view1.btnCancel.clickNoRepeat{
            popupView.dismiss()
        }
        view1.btnConfirm.clickNoRepeat{
            mViewModel.setVideoSetFavorites(adapterTvDetail.getItem(adapterTvDetail.selectPosition)?.video_id.toString(),"","2")
            popupView.dismiss()
        }
        XPopup.Builder(this).isDestroyOnDismiss(false)
            .dismissOnTouchOutside(false)
            .hasShadowBg(true)
            .asCustom(popupView)
    }

    private fun initAppBar() {
        // The toolbar height grows by the status bar height, and the same height is passed to
        // initToolBar below.
        getStatusBarHeight(this).let{
            (viewBinding.toolbarTvDetail.layoutParams as FrameLayout.LayoutParams).height += it
        }

        viewBinding.toolbarTvDetail.initToolBar(
            "",
            25,
            25,
            R.mipmap.icon_back_black,
            getStatusBarHeight(this)
        ) {
            finish()
        }

    }


    override fun createObserver() {
        // An app-wide Boolean collect event is applied to whichever row selectPosition holds when
        // the event arrives.
        ViewModels.getEventViewModel().videoDetailCollect.observe(this) { b ->
            handleCollectChanged(b)
        }
        // The title is read from the view model on every list emission, so it follows the latest
        // loaded data.
        mViewModel.liveDataTvDetailList.observe(this) { listState ->
            viewBinding.toolbarTvDetail.setTitle(mViewModel.tvDetailListTitle)
            handlePagedResult(
                listState,
                adapterTvDetail,
                loadsir,
                viewBinding.baseRecTvDetail.recBase,
                viewBinding.baseRecTvDetail.refreshBase

            )
        }
        mViewModel.liveDataSetCollectChangeEvent.observe(this) { integer ->
            handleCollectChangeEvent(integer)
        }


    }

    /**
     * Maps the Boolean to the adapter's 0/1 flag. For example, true on the row at position 3 sets
     * is_favorites to 1 and redraws only row 3.
     */
    private fun handleCollectChanged(collected: Boolean) {
        val detailBean = adapterTvDetail.getItem(adapterTvDetail.selectPosition)
        detailBean?.let { bean ->
            if (collected) {
                bean.is_favorites = 1
            } else {
                bean.is_favorites = 0
            }
        }
        val detailBean1 = detailBean ?: TvDetaiListlBean.DetailList()
        adapterTvDetail.set(adapterTvDetail.selectPosition,
            detailBean1
        )
        adapterTvDetail.notifyItemChanged(
            adapterTvDetail.selectPosition
        )
    }


    /**
     * Acts only when the selected row's video_id equals mViewModel.likeVideoId, so a result for
     * another video leaves the list untouched.
     */
    private fun handleCollectChangeEvent(integer: Int) {
        adapterTvDetail.getItem(adapterTvDetail.selectPosition)?.let { data ->
            if (data.video_id== mViewModel.likeVideoId){
                var ifIntercept = false
                // A registered SDK listener that returns true suppresses the built-in toast. The
                // row flag below is still updated either way.
                BCVideoSDK.instance.mVideoCallbackListener?.let { listener ->
                    ifIntercept = listener.onCollectChangeEvent(mViewModel.isLike)
                }
                if(!ifIntercept){
                    if (mViewModel.isLike){
                        ToastUtil.show("已添加至追剧，可在【首页-在追】查看所有在追剧")
                    }else{
                        ToastUtil.show("取消收藏")
                    }
                }

                data.is_favorites = if (mViewModel.isLike) 1 else 0
                adapterTvDetail.notifyItemChanged(adapterTvDetail.selectPosition)
            }
        }
    }

    override fun initAdapter() {
        super.initAdapter()
        adapterTvDetail = AdapterTvDetail(arrayListOf())
        // Clicks on this child view are debounced to 500 ms. The position is stored first so that
        // collect events coming back from the detail screen update this row. A missing item sends
        // video_id 0.
        DebounceClickKt.addOnDebouncedChildClick(adapterTvDetail, R.id.tvItemTvDetailWatched, 500L) { adapter, view, position ->
            //跳转观看剧集
            adapterTvDetail.selectPosition = position

            BCVideoSDK.instance.jumpVideoDetailList(this,
                VideoDetailBean(video_id = adapterTvDetail.getItem(position)?.video_id ?: 0).toJson())

        }
        DebounceClickKt.addOnDebouncedChildClick(adapterTvDetail, R.id.tvItemTvDetailChasing, 500L) { adapter, view, position ->
            adapterTvDetail.selectPosition = position
            val detailBean = adapterTvDetail.getItem(position)
            // An already followed row (flag 1) asks for confirmation first. Any other row sends
            // the same favorites request at once, and the result arrives through
            // liveDataSetCollectChangeEvent.
            if (detailBean?.is_favorites == 1){
                //取消收藏操作
                dialogFollowCancel.show()

            }else{
                mViewModel.setVideoSetFavorites((adapterTvDetail.getItem(position)?.video_id ?: 0).toString(),"","2")
            }

        }

        viewBinding.baseRecTvDetail.recBase.init(LinearLayoutManager(this), adapterTvDetail)

    }

    override fun initClick() {


    }

    /**
     * Passes the refresh flag with menuId, which stays 0 until initView has read the intent.
     */
    override fun initData(isRefresh: Boolean) {
        mViewModel.getTvDetailList(isRefresh, menuId)
    }


    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Falls back to 0 when the caller supplied no menuId extra.
        menuId = intent.getIntExtra("menuId", 0)
        // The load service's retry action reloads from a refresh, and the same refresh load then
        // runs once at the end of initView.
        loadsir =
            registerLoadService(
                200L,
                viewBinding.baseRecTvDetail.refreshBase
            ) {
                initData(true)
            }
        statusBarLight(this@TvDetailListActivity, true)
        initAppBar()
        initData(true)

    }


}
