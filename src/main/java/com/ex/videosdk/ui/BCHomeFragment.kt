/*
 * Runs the three-page home screen: a tab strip bound to a ViewPager2 over the chasing, drama-list
 * and recommend pages, plus a search icon lined up with the tabs. createObserver waits for the app
 * view model's initAppObserver callback, which builds the tabs, selects defaultSelectTab and
 * publishes the header height. The page callbacks write the current page into the shared app view
 * model and track drag and last-page state. Dragging past the last page opens the video detail
 * list for the recommend video held in the app view model. Bit 2 of the SDK flags hides the search
 * icon.
 */
package com.ex.videosdk.ui

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import com.ex.videosdk.veiw.tablayout.listener.OnTabSelectListener
import com.renbezo.core.ViewModels
import com.ex.videosdk.BCVideoSDK
import com.ex.videosdk.base.fragment.BaseFragment
import com.ex.videosdk.databinding.FragmentHomeBinding
import com.ex.videosdk.ext.getStatusBarHeight
import com.ex.videosdk.ext.setImmersiveModeWithStatusBar
import com.ex.videosdk.ext.statusBarLight
import com.ex.videosdk.ext.util.loadingDelay
import com.ex.videosdk.ext.view.clickNoRepeat
import com.ex.videosdk.ext.view.dp2px
import com.ex.videosdk.ext.view.invisible
import com.ex.videosdk.ext.view.visible
import com.ex.videosdk.ui.activity.VideoSearchActivity
import com.ex.videosdk.ui.fragment.ChasingFragment
import com.ex.videosdk.ui.fragment.RecommendNewFragment
import com.ex.videosdk.ui.fragment.TvListFragment
import com.ex.videosdk.ui.viewmodel.HomeVideoViewModel
import com.talledor.common.util.toJson

class BCHomeFragment : BaseFragment<FragmentHomeBinding, HomeVideoViewModel>() {
  /**
   * Runs on the UI thread because it touches views. The tabs must exist before setCurrentTab is
   * called. The header height is read after a delay so that the tab strip has a measured height.
   */
  private fun doTxVideoInit() {
    mActivity.runOnUiThread {
      this.initTab()
      this.viewBinding.tabHome.setCurrentTab(defaultSelectTab, false)
      loadingDelay {
        ViewModels.getAppViewModel().homeHeadHeight.value = getStatusBarHeight(mActivity) + viewBinding.tabHome.height
      }
    }
  }

  /**
   * Page index selected once the tabs are built; 2 is the recommend page in the order passed to
   * setViewPager.
   */
  var defaultSelectTab = 2

  fun initTab() {
    // Titles and fragments are matched by index, so both lists must keep the same order and
    // length. Positions 0, 1 and 2 are the values that onPageSelected maps below.
    this.viewBinding.tabHome.setViewPager(
      viewBinding.vpHome,
      listOf("在追", "剧单", "推荐"),
      this,
      listOf(ChasingFragment.newInstance(), TvListFragment.newInstance(), RecommendNewFragment.newInstance())
    )
    this.viewBinding.tabHome.setOnTabSelectListener(object : OnTabSelectListener {
      override fun onTabSelect(position: Int) {}
      override fun onTabReselect(position: Int) {}
    })

    // The listener removes itself first, so the margin is computed only once, after the tab strip
    // has real screen coordinates.
    this.viewBinding.tabHome.viewTreeObserver.addOnGlobalLayoutListener(object :
      ViewTreeObserver.OnGlobalLayoutListener {
      override fun onGlobalLayout() {
        viewBinding.tabHome.viewTreeObserver.removeOnGlobalLayoutListener(this)
        val location = IntArray(2)
        viewBinding.tabHome.getLocationOnScreen(location)
        val params = viewBinding.ivSearch.layoutParams as ViewGroup.MarginLayoutParams
        // Centers the icon on the tab strip: a tab top at 80px, a tab 48px high and an icon 24px
        // high give 80 + 12 + 5dp.
        params.topMargin = location[1] + (viewBinding.tabHome.height - viewBinding.ivSearch.height) / 2 + 5.dp2px
        // Shows the icon only after a short delay, and only when flag bit 2 is clear, the same
        // test initView uses.
        loadingDelay(100) {
          if ((BCVideoSDK.instance.mFlags and 2) != 2) viewBinding.ivSearch.visible()
        }
      }
    })

    this.viewBinding.vpHome.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
      override fun onPageSelected(position: Int) {
        // With three tabs this is true only at position 2.
        isLastPage = position == viewBinding.tabHome.tabCount - 1
        when (position) {
          0 -> ViewModels.getAppViewModel().homeCurrentFragment = PageParamCons.HomeTab2.Chasing
          1 -> ViewModels.getAppViewModel().homeCurrentFragment = PageParamCons.HomeTab2.TV
          2 -> ViewModels.getAppViewModel().homeCurrentFragment = PageParamCons.HomeTab2.Recommend
        }
      }

      override fun onPageScrollStateChanged(state: Int) {
        isDragPage = state == ViewPager2.SCROLL_STATE_DRAGGING
      }

      // On the last page the pager cannot move further, so positionOffsetPixels stays 0 during a
      // drag there; that combination marks a drag past the end.
      override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        //在最后一页继续拖动时跳转到推荐视频详情列表
        if (isLastPage && isDragPage && positionOffsetPixels == 0 && canJumpPage) {
          val value = ViewModels.getAppViewModel().selectRecommendVideoDetail.value
          // A missing detail or a video_id of 0 leaves nothing to open, so the drag is ignored.
          if (value != null && value.video_id != 0) {
            BCVideoSDK.instance.jumpVideoDetailList(this@BCHomeFragment, value.toJson(), true)
          }
        }
      }
    })
  }

  override fun initView(savedInstanceState: Bundle?) {
    //处理沉泙式
    val layoutParams = viewBinding.tabHome.layoutParams as FrameLayout.LayoutParams
    layoutParams.setMargins(0, getStatusBarHeight(mActivity), 0, 0)
    mViewModel.loginSDK()
    statusBarLight(mActivity, false)
    setImmersiveModeWithStatusBar(mActivity)
    //标志位2表示隐藏搜索按钮
    if ((BCVideoSDK.instance.mFlags and 2) != 2) {
      viewBinding.ivSearch.clickNoRepeat {
        val intent = Intent(requireContext(), VideoSearchActivity::class.java)
        startActivity(intent)
      }
    } else {
      viewBinding.ivSearch.invisible()
    }
  }

  /**
   * Written by the page callbacks and read together in onPageScrolled; canJumpPage also gates the
   * jump.
   */
  private var isDragPage = false
  private var isLastPage = false
  private var canJumpPage = true

  override fun createObserver() {
    ViewModels.getAppViewModel().apply {
      // The tabs are built only when this callback runs doTxVideoInit.
      initAppObserver(this@BCHomeFragment.viewLifecycleOwner, requireContext()) {
        doTxVideoInit()
      }
    }
    ViewModels.getEventViewModel().chasingEmptyClick.observe(this@BCHomeFragment.viewLifecycleOwner) {
      // Only a true event switches pages; TV.ordinal is 1, the drama-list page in setViewPager's
      // order.
      if (it) {
        //跳转到剧单
        viewBinding.vpHome.setCurrentItem(PageParamCons.HomeTab2.TV.ordinal)
      }
    }
  }

  override fun lazyLoadData() {}

  companion object {
    @JvmStatic
    fun newInstance(): BCHomeFragment {
      return BCHomeFragment()
    }

    @JvmStatic
    fun newInstance(defaultSelectTab: Int): BCHomeFragment {
      val fragment = BCHomeFragment()
      fragment.defaultSelectTab = defaultSelectTab
      return fragment
    }
  }

  override fun showLoading(message: String) {

  }

  override fun dismissLoading() {

  }

  override fun isNavigation(): Boolean = false
}
