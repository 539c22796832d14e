/*
 * Adds a loading popup to activities. initView builds the popup from DialogLoadingBinding, locks
 * the screen to user portrait, and configures it through XPopup. It is kept after dismiss, ignores
 * outside touches and has no shadow. showLoading and dismissLoading show and hide it, so initView
 * must run before either is called.
 */
package com.ex.videosdk.base.activity

import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.renbezo.core.LoadSirHolder
import com.ex.videosdk.base.viewmodel.BaseViewModel
import com.ex.videosdk.databinding.DialogLoadingBinding
import com.ex.videosdk.veiw.xpop.CenterPopupViewEx
import com.ex.videosdk.veiw.xpop.XPopup

abstract class BaseActivity<VB : ViewBinding, VM : BaseViewModel> : BaseVmActivity<VB, VM>() {

    /**
     * Assigned in initView; calling showLoading or dismissLoading earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var loadingDialog:CenterPopupViewEx

    lateinit var loadsir :LoadSirHolder<Any>

    override fun initView(savedInstanceState: Bundle?) {
        val inflate = DialogLoadingBinding.inflate(layoutInflater)
        loadingDialog= CenterPopupViewEx(this, inflate.root)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT
        // isDestroyOnDismiss(false) keeps the same popup reusable, so repeated showLoading calls
        // can show it again.
        XPopup.Builder(this).isDestroyOnDismiss(false)
            .dismissOnTouchOutside(false) // 点击外部是否关闭
            .hasShadowBg(false)// 关闭阴影背景
            .asCustom(loadingDialog) // 设置自定义弹窗
    }

    override fun showLoading(message: String) {
        loadingDialog.show()
    }

    override fun dismissLoading() {
        loadingDialog.dismiss()
    }

}
