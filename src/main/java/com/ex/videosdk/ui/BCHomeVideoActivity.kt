/*
 * Hosts the home screen by placing a BCHomeFragment into R.id.layoutHome, passing along the
 * starting tab taken from the launching intent.
 */
package com.ex.videosdk.ui

import android.os.Bundle
import com.ex.videosdk.R
import com.ex.videosdk.base.activity.BaseVmActivity
import com.ex.videosdk.databinding.ActivityHomeBinding
import com.ex.videosdk.ui.viewmodel.MainViewModel

class BCHomeVideoActivity : BaseVmActivity<ActivityHomeBinding, MainViewModel>() {

  override fun initView(savedInstanceState: Bundle?) {
    // Callers set PageParamCons.DEFAULT_SELECT_TAB; without it, index 2, the recommend page,
    // opens.
    val defaultSelectTab = intent.getIntExtra(PageParamCons.DEFAULT_SELECT_TAB, 2)
    val fragment = BCHomeFragment.newInstance(defaultSelectTab = defaultSelectTab)
    val transaction = getSupportFragmentManager().beginTransaction()
    transaction.replace(R.id.layoutHome, fragment).commit()
  }

  override fun initClick() {

  }

  override fun createObserver() {

  }

  override fun showLoading(message: String) {

  }

  override fun dismissLoading() {

  }


}
