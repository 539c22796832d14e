/*
 * Supplies a loading popup for fragments built on BaseVmFragment. initView creates the popup from
 * the inflated loading layout and passes it to an XPopup builder. BaseVmFragment routes the view
 * model's loading events to showLoading and dismissLoading, which show and hide that popup.
 */
package com.ex.videosdk.base.fragment

import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.renbezo.core.LoadSirHolder
import com.ex.videosdk.base.viewmodel.BaseViewModel
import com.ex.videosdk.databinding.DialogLoadingBinding
import com.ex.videosdk.veiw.xpop.CenterPopupViewEx
import com.ex.videosdk.veiw.xpop.XPopup

abstract class BaseFragment<VB: ViewBinding, VM : BaseViewModel> : BaseVmFragment<VB, VM>(){

    lateinit var loadingDialog: CenterPopupViewEx
    lateinit var loadsir: LoadSirHolder<Any>

    override fun initView(savedInstanceState: Bundle?) {
        loadingDialog = CenterPopupViewEx(requireContext(), DialogLoadingBinding.inflate(layoutInflater).root)
        mActivity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT
        XPopup.Builder(requireContext()).isDestroyOnDismiss(false).dismissOnTouchOutside(false).hasShadowBg(false)
            .asCustom(loadingDialog)

    }

    /**
     * The message argument is not used, so the popup always shows the same inflated layout.
     */
    override fun showLoading(message: String) {
        loadingDialog.show()
    }

    override fun dismissLoading() {
        loadingDialog.dismiss()
    }
}
