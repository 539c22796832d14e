/*
 * Main screen with four tab buttons over one content container. A button value of 1 marks the
 * selected tab and 0 marks the others. setSelection ignores a tap on the tab already selected,
 * clears all buttons, and builds a transaction whose slide direction depends on whether the new
 * index is above the old one. It then hides the current fragment. Only tab 0 has content: it
 * lazily adds an XMDeviceListFragment and afterwards shows that same instance, while tabs 1 to 3
 * only mark their button and leave the area empty.
 */
package com.xm.activity.main;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.xm.activity.base.XMBaseActivity;
import com.xm.activity.base.XMBasePresenter;
import com.xm.activity.main.devlist.view.XMDeviceListFragment;
import com.xm.ui.widget.ButtonCheck;
import com.xm.ui.widget.XTitleBar;

import demo.xm.com.libxmfunsdk.R;

public class XMMainActivity extends XMBaseActivity{
    private XTitleBar titleBar;
    private ButtonCheck devListButton;
    private ButtonCheck mediaButton;
    private ButtonCheck cloudButton;
    private ButtonCheck personalButton;
    /**
     * The single fragment created here, reused by hide and show rather than added again.
     */
    private Fragment currentFragment;
    private FragmentManager fragmentManager;
    /**
     * Starts at 0, so the first setSelection(0) gets the left-in animation because 0 < 0 is false.
     */
    private int currentIndex; //记录当前的index

    @Override
    public XMBasePresenter getPresenter() {
        // This screen has no presenter.
        return null;
    }

    private void clearSelection(){
        devListButton.setBtnValue(0);
        mediaButton.setBtnValue(0);
        cloudButton.setBtnValue(0);
        personalButton.setBtnValue(0);
    }

    private void initViews(){
        devListButton = findViewById(R.id.devicelist);
        mediaButton = findViewById(R.id.media);
        cloudButton = findViewById(R.id.cloudserver);
        personalButton = findViewById(R.id.personal);

        titleBar= findViewById(R.id.xb_main_title);
    }

    private void hideFragment(FragmentTransaction transaction){
        if(currentFragment != null){
            // Hide keeps the fragment added, so its state survives switching tabs.
            transaction.hide(currentFragment);
        }
    }

    private FragmentTransaction createTransaction(int index, int currentIndex){
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Moving to a higher index slides in from the right (0 → 2 uses quick_right_in); a lower
        // or equal index slides in from the left.
        if(currentIndex < index){
            transaction.setCustomAnimations(R.anim.quick_right_in, R.anim.quick_left_out);
        } else {
            transaction.setCustomAnimations(R.anim.quick_left_in, R.anim.quick_right_out);
        }
        return transaction;
    }

    private void setSelection(int index){
        // If the target tab is already selected, the method returns before any transaction is
        // started.
        if(index == 0){
            if(devListButton.getBtnValue() == 1){
                return;
            }
        } else if(index == 1){
            if(mediaButton.getBtnValue() == 1){
                return;
            }
        } else if(index == 2){
            if(cloudButton.getBtnValue() == 1){
                return;
            }
        } else if(index == 3){
            if(personalButton.getBtnValue() == 1){
                return;
            }
        }
        clearSelection();
        // Built with the previous index before currentIndex is updated, so the direction compares
        // new against old.
        FragmentTransaction transaction = createTransaction(index, currentIndex);
        // When switching to tabs 1 to 3, the device list is hidden and nothing replaces it.
        hideFragment(transaction);
        currentIndex = index;
        switch (index){
            case 0:
                devListButton.setBtnValue(1);
                // The first selection adds the fragment into R.id.content; later selections of tab
                // 0 show the same instance.
                if(currentFragment == null){
                    currentFragment = new XMDeviceListFragment();
                    transaction.add(R.id.content, currentFragment);
                } else {
                    transaction.show(currentFragment);
                }
                break;
            case 1:
                mediaButton.setBtnValue(1);
                break;
            case 2:
                cloudButton.setBtnValue(1);
                break;
            case 3:
                personalButton.setBtnValue(1);
                break;
            default:
                break;
        }
        transaction.commit();
    }

    private void initFragments(){
        fragmentManager = getSupportFragmentManager();
        // fragmentManager must be set first, because createTransaction uses it.
        setSelection(0);
    }

    private void initListeners(){
        titleBar.setRightTvClick(new MainRightClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.funsdk_xm_activity_main);
        initViews();
        initListeners();
        // Runs last, because setSelection needs the buttons found by initViews.
        initFragments();
    }

}
