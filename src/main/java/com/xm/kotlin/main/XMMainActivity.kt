/*
 * Hosts four tab buttons and switches the content area with fragment transactions. Every tab
 * change goes through setSelection. It ignores a tab whose button already holds 1, clears all
 * buttons and builds a transaction that slides left or right by index order. It then hides the
 * current fragment, marks the chosen button and commits. Only the device-list tab has a fragment,
 * so the other tabs only hide it and change button states. initViews must run before
 * initFragments, because setSelection reads the buttons.
 */
package com.xm.kotlin.main

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import com.xm.kotlin.base.XMBaseActivity
import com.xm.kotlin.main.devlist.view.XMDeviceListFragment
import com.xm.ui.widget.ButtonCheck
import com.xm.ui.widget.XTitleBar

import demo.xm.com.libxmfunsdk.R

class XMMainActivity : XMBaseActivity<XMMainPresenter>() {

    private lateinit var fragmentManager: FragmentManager
    /**
     * Only ever assigned the device-list fragment, so switching to another tab hides it but keeps
     * it here for later.
     */
    private var currentFragment: Fragment? = null
    /**
     * Last selected tab; setSelection compares it with the new index to pick the slide direction.
     */
    private var currentIndex: Int = 0
    private val devListIndex: Int = 0
    private val mediaIndex: Int = 1
    private val cloudIndex: Int = 2
    private val personalIndex: Int = 3

    private lateinit var titleBar: XTitleBar<*>
    private lateinit var deviceListButton: ButtonCheck
    private lateinit var mediaButton: ButtonCheck
    private lateinit var cloudButton: ButtonCheck
    private lateinit var personalButton: ButtonCheck

    private fun hideFragment(transaction: FragmentTransaction) {
        if (currentFragment != null) {
            transaction.hide(currentFragment!!)
        }
    }

    /**
     * Going from 0 to 2 slides the new content in from the right. Equal indexes, as on the first
     * call (0 to 0), take the left-in branch.
     */
    private fun createTransaction(from: Int, to: Int): FragmentTransaction {
        val transaction: FragmentTransaction = fragmentManager.beginTransaction()
        if (from < to) {
            transaction.setCustomAnimations(R.anim.quick_right_in, R.anim.quick_left_out)
        } else {
            transaction.setCustomAnimations(R.anim.quick_left_in, R.anim.quick_right_out)
        }
        return transaction
    }

    private fun clearSelection() {
        deviceListButton.setBtnValue(0)
        mediaButton.setBtnValue(0)
        cloudButton.setBtnValue(0)
        personalButton.setBtnValue(0)
    }

    private fun initViews() {
        deviceListButton = findViewById(R.id.devicelist)
        mediaButton = findViewById(R.id.media)
        cloudButton = findViewById(R.id.cloudserver)
        personalButton = findViewById(R.id.personal)
        titleBar = findViewById(R.id.xb_main_title)
        titleBar.setLeftClick(this)
    }

    private fun setSelection(index: Int) {
        // Reselecting the active tab returns before any transaction is begun.
        if (index == devListIndex && deviceListButton.getBtnValue() == 1) {
            return
        }
        if (index == mediaIndex && mediaButton.getBtnValue() == 1) {
            return
        }
        if (index == cloudIndex && cloudButton.getBtnValue() == 1) {
            return
        }
        if (index == personalIndex && personalButton.getBtnValue() == 1) {
            return
        }
        clearSelection()
        val transaction: FragmentTransaction = createTransaction(currentIndex, index)
        // When going back to the device-list tab, this hides the same fragment that is shown again
        // further down in this transaction.
        hideFragment(transaction)
        currentIndex = index
        if (index == devListIndex) {
            deviceListButton.setBtnValue(1)
            // The list fragment is created and added on the first selection only; later selections
            // show the existing one.
            if (currentFragment == null) {
                currentFragment = XMDeviceListFragment().also {
                    transaction.add(R.id.content, it)
                }
            } else {
                transaction.show(currentFragment!!)
            }
        } else if (index == mediaIndex) {
            mediaButton.setBtnValue(1)
        } else if (index == cloudIndex) {
            cloudButton.setBtnValue(1)
        } else if (index == personalIndex) {
            personalButton.setBtnValue(1)
        }
        transaction.commit()
    }

    private fun initFragments(){
        fragmentManager = supportFragmentManager
        // fragmentManager must be set first, because setSelection builds its transaction from it.
        setSelection(devListIndex)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.funsdk_xm_activity_main)
        initViews()
        initFragments()
    }

    override fun createPresenter(): XMMainPresenter {
        return XMMainPresenter()
    }

}
