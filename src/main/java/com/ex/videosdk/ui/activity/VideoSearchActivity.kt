/*
 * Runs a video search screen that shows saved search keywords as wrapped chips until a search
 * runs, then swaps them for a paged result list. The keyword in mSearchInputContent is shared by
 * the text watcher, the history chip clicks, the search button and the refresh callbacks, and
 * every load goes through initData to the view model. Results come back through
 * liveSearchVideoList, and handlePagedResult spreads them over the adapter, the load-state layout
 * and the refresh view. The back button and the close icon turn the screen back to the history
 * view.
 */
package com.ex.videosdk.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ex.videosdk.BCVideoSDK
import com.ex.videosdk.base.activity.BaseActivity
import com.ex.videosdk.base.adapter.viewpage2.layoutmanager.AutoLineFeedLayoutManager
import com.ex.videosdk.bean.VideoDetailBean
import com.ex.videosdk.bean.video.VideoHistoryBean
import com.ex.videosdk.bean.video.VideoListBean
import com.ex.videosdk.dao.entity.VideoSearchHistoryDaoEntity
import com.ex.videosdk.databinding.DialogVideoSearchBinding
import com.ex.videosdk.ext.statusBarLight
import com.ex.videosdk.ext.view.afterTextChange
import com.ex.videosdk.ext.view.clickNoRepeat
import com.ex.videosdk.ext.view.dp2px
import com.ex.videosdk.ext.view.gone
import com.ex.videosdk.ext.view.init
import com.ex.videosdk.ext.view.invisible
import com.ex.videosdk.ext.view.setTextEx
import com.ex.videosdk.ext.view.statusBarHeights
import com.ex.videosdk.ext.view.visible
import com.ex.videosdk.ui.adapter.GridSpacingItemDecoration
import com.ex.videosdk.ui.adapter.dialog.AdapterSearchHistory
import com.ex.videosdk.ui.adapter.dialog.AdapterVideoList
import com.ex.videosdk.ui.viewmodel.HomeVideoViewModel
import com.renbezo.core.ListDataUiState
import com.renbezo.core.SearchHistoryRepo
import com.renbezo.core.handlePagedResult
import com.renbezo.core.VideoLogger
import com.renbezo.core.registerLoadService
import com.talledor.common.util.toJson
import java.util.stream.Collectors

class VideoSearchActivity : BaseActivity<DialogVideoSearchBinding, HomeVideoViewModel>() {
    /**
     * Bit flags for the screen state. Only OPERATOR_FLAGS_SEARCH_INIT is used: it is set on the
     * first search and never cleared.
     */
    private var operatorFlags = 0
    /**
     * Keyword used by every load. While it is empty, refresh, load-more and initData do nothing.
     */
    private var mSearchInputContent = ""

    // 以下常量用于记录当前 Activity 的状态
    private val OPERATOR_FLAGS_SEARCH_INIT = 0x1 // 是否已经初始化

    /**
     * Built on first access, from initHistoryAdapter. Each stored entity becomes a
     * VideoHistoryBean that holds its searchName. When findAll2 returns null, the adapter starts
     * empty.
     */
    val mAdapterHistoryList: AdapterSearchHistory by lazy {
        val historyList = SearchHistoryRepo.INSTANCE.findAll2()
        if (historyList != null) {
            AdapterSearchHistory(
                historyList.stream().map { entity: VideoSearchHistoryDaoEntity ->
                    VideoHistoryBean(
                        entity.searchName
                    )
                }.collect(Collectors.toList())
            )
        } else {
            AdapterSearchHistory(arrayListOf())
        }
    }

    val mAdapterVideoList: AdapterVideoList by lazy { AdapterVideoList(arrayListOf()) }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        // 初始化下拉刷新, 上拉加载的事件绑定
        viewBinding.refreshBase.setOnLoadMoreListener {
            // Load-more is ignored until a keyword exists, so an empty query never reaches the
            // view model.
            if(TextUtils.isEmpty(mSearchInputContent)) {
                return@setOnLoadMoreListener
            }
            initData(false)
        }

        viewBinding.refreshBase.setOnRefreshListener {
            if(TextUtils.isEmpty(mSearchInputContent)) {
                return@setOnRefreshListener
            }
            initData(true)
        }

        // 修改 statusBar 的颜色
        statusBarLight(this, true)

        viewBinding.tvHead.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener{
            override fun onGlobalLayout() {
                // The listener removes itself first, so the margin is applied once. Without this,
                // setting layoutParams would cause another layout pass and run it again.
                viewBinding.tvHead.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val marginLayoutParams: ViewGroup.MarginLayoutParams =
                    viewBinding.tvHead.layoutParams as ViewGroup.MarginLayoutParams
                // 顶部间距: 状态栏高度 + 5dp
                val height: Int = statusBarHeights() + 5.dp2px
                marginLayoutParams.setMargins(0, height, 0, 0)
                viewBinding.tvHead.layoutParams = marginLayoutParams
            }
        })

        // 初始化 历史搜索记录 adapter
        initHistoryAdapter()

        // 初始化 关键词搜索结果 adapter
        initVideoListAdapter()
    }

    /**
     * 初始化 历史搜索记录 adapter
     */
    private fun initHistoryAdapter() {
        val autoLineFeedLayoutManager = AutoLineFeedLayoutManager(this@VideoSearchActivity)
        // The horizontal auto-line-feed layout lets the history chips wrap onto further rows.
        autoLineFeedLayoutManager.orientation = RecyclerView.HORIZONTAL
        viewBinding.rvHistoryList.init(autoLineFeedLayoutManager, mAdapterHistoryList, isPagerSnapHelper = false, isStackFromEnd = false)
        viewBinding.rvHistoryList.addItemDecoration(GridSpacingItemDecoration(0, 5.dp2px, true))

        // 历史搜索记录点击的回调
        mAdapterHistoryList.setOnItemClickListener { adapter, _, i ->
            mSearchInputContent = adapter.items[i].search_name
            // A chip click only fills the input and the keyword; it starts no search. setSelection
            // then puts the cursor after the last character, at index length.
            viewBinding.etSearchInput.setTextEx(adapter.items[i].search_name)
            viewBinding.etSearchInput.setSelection(adapter.items[i].search_name.length)
        }
    }

    /**
     * 初始化 关键词搜索结果 adapter
     */
    private fun initVideoListAdapter() {
        val linearLayoutManager = LinearLayoutManager(this@VideoSearchActivity)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        viewBinding.rvSearchVideoList.init(linearLayoutManager, mAdapterVideoList, isPagerSnapHelper = false, isStackFromEnd = false)

        // 搜索结果点击的回调
        mAdapterVideoList.setOnItemClickListener { adapter, view, position ->
            BCVideoSDK.instance.jumpVideoDetailList(this@VideoSearchActivity, VideoDetailBean(video_id = adapter.items[position].video_id).toJson())
        }
    }

    override fun initClick() {

        viewBinding.back.clickNoRepeat {
            // With no keyword the screen closes. Otherwise the first press clears the search and
            // shows the history again, the same as the close icon.
            if(TextUtils.isEmpty(mSearchInputContent)) {
                finish()
            }else {
                viewBinding.etSearchInput.setTextEx("")
                // This is called directly, so the keyword becomes empty and the close icon hides
                // without depending on the text watcher.
                etSearchInputChangeEvent("")

                viewBinding.clHistoryBox.visible()
                viewBinding.refreshBase.invisible()
                loadsir.layout.gone()
            }
        } // 退出页面

        viewBinding.tvHistoryRecovery.clickNoRepeat {
            /* 点击清空搜索历史 */
            SearchHistoryRepo.INSTANCE.clearAll()
            // The repository and the adapter are cleared one after the other, so the chips
            // disappear without a reload.
            mAdapterHistoryList.submitList(arrayListOf())
        }

        viewBinding.tvSearchBtn.clickNoRepeat {
            // The keyword is read again from the input at click time, so whatever text is showing
            // is what gets searched.
            mSearchInputContent = viewBinding.etSearchInput.text.toString()
            if(TextUtils.isEmpty(mSearchInputContent)) {
                return@clickNoRepeat
            }

            // 执行搜索之前, 需要把历史纪录保存, 只挑没有的保存
            if(SearchHistoryRepo.INSTANCE.findByName(mSearchInputContent) == null) {
                try {
                    SearchHistoryRepo.INSTANCE.save(VideoSearchHistoryDaoEntity(searchName = mSearchInputContent))
                    mAdapterHistoryList.add(VideoHistoryBean(search_name = mSearchInputContent))
                } catch (e: UnsupportedOperationException) {
                    VideoLogger.debug(String.format("mAdapterHistoryList add UnsupportedOperationException, message: ${e.message}"))
                    e.printStackTrace()
                }
            }

            // 修改点chip title
            mAdapterVideoList.setSearchTitle(mSearchInputContent)

            // The first search wraps refreshBase in a load service whose retry callback refreshes
            // from the first page. Later searches only empty the previous results.
            if(operatorFlags and OPERATOR_FLAGS_SEARCH_INIT != OPERATOR_FLAGS_SEARCH_INIT) {
                operatorFlags = operatorFlags or OPERATOR_FLAGS_SEARCH_INIT
                // 注册失败重载
                loadsir = registerLoadService(500L, viewBinding.refreshBase) {
                            initData(true)
                }
            }else {
                // 清空上次的搜索结果
                mAdapterVideoList.submitList(arrayListOf())
            }

            // This switches from the history view to the results and makes the load-state layout
            // visible.
            viewBinding.refreshBase.visible()
            viewBinding.clHistoryBox.gone()
            loadsir.layout.visible()
            // Each new search starts from the first page.
            initData(true)
        }

        viewBinding.etSearchInput.afterTextChange {
            etSearchInputChangeEvent(it)
        } // 输入框字符变化后处理
        viewBinding.ivSearchCloseIcon.clickNoRepeat {
            viewBinding.etSearchInput.setTextEx("")
            etSearchInputChangeEvent("")

            viewBinding.clHistoryBox.visible()
            viewBinding.refreshBase.invisible()
            loadsir.layout.gone()
        } // 清空搜索字符
    }

    /**
     * 输入变化的事件, EditText 文本变化后触发该函数
     */
    private fun etSearchInputChangeEvent(searchInputContent: String) {
        // The keyword follows every edit. Typing after a search therefore changes what refresh and
        // load-more fetch before the button is pressed again.
        mSearchInputContent = searchInputContent

        // 1. 内容没有, icon visible, 隐藏 icon
        if(TextUtils.isEmpty(searchInputContent) && (viewBinding.ivSearchCloseIcon.visibility == View.VISIBLE)) {
            viewBinding.ivSearchCloseIcon.invisible()
        }

        // 2. 内容有, icon invisible, 显示 icon
        if(!TextUtils.isEmpty(searchInputContent) && !(viewBinding.ivSearchCloseIcon.visibility == View.VISIBLE)) {
            viewBinding.ivSearchCloseIcon.visible()
        }
    }

    /**
     * 按当前关键词加载搜索结果
     */
    private fun initData(isRefresh: Boolean) {
        if(TextUtils.isEmpty(mSearchInputContent)) {
            return
        }
        // isRefresh is passed through unchanged. The reply arrives in liveSearchVideoList, which
        // createObserver watches.
        mViewModel.getVideoList(isRefresh, mSearchInputContent)
    }

    override fun createObserver() {

        // 搜索视频后的返回值解析
        mViewModel.liveSearchVideoList.observe(this, object : Observer<ListDataUiState<VideoListBean>> {
            // Every emission, first page or later page, goes through the shared paging handler,
            // which updates the list, loadsir and the refresh view.
            override fun onChanged(it: ListDataUiState<VideoListBean> ) {
                // 公用的处理方法
                handlePagedResult(it, mAdapterVideoList, loadsir, viewBinding.rvSearchVideoList, viewBinding.refreshBase)
            }
        })
    }

    override fun dismissLoading() {
        loadingDialog.dismiss()
    }

    override fun showLoading(message: String) {
        // The message argument is not shown; only the loading dialog appears.
        loadingDialog.show()
    }
}
