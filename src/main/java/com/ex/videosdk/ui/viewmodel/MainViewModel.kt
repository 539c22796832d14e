/*
 * View model that adds nothing to BaseViewModel.
 */
package com.ex.videosdk.ui.viewmodel

import com.ex.videosdk.base.viewmodel.BaseViewModel

class MainViewModel : BaseViewModel()
