/*
 * Shows the user's collections on two ViewPager pages, each a MyCollectionsFragment made with a
 * different type argument. Two tab labels switch pages, and an action-bar text toggles the current
 * page's edit mode. canEdit tracks that text: true means it reads edit and the next tap turns edit
 * mode on. The fragments report back through a Handler, and a message with what == 1 resets the
 * text to edit.
 */
package com.torsano.oeshop.component.me.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.torsano.cbase.ui.ActionBarActivity;
import com.torsano.lib.util.WeakHandler;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.base.CommunityActivity;
import com.torsano.oeshop.component.me.fragment.MyCollectionsFragment;

public class MyCollectionActivity extends CommunityActivity {
    @BindView(R.id.typeGoods)
    TextView mTypeGoods;
    @BindView(R.id.lineGoods)
    View mLineGoods;
    @BindView(R.id.lineAround)
    View mLineAround;
    @BindView(R.id.typeAround)
    TextView mTypeAround;
    @BindView(R.id.collectPagers)
    ViewPager mCollectPagers;

    private CollectionPagerAdapter pagerAdapter;
    /**
     * Both fragments exist from construction; instantiateItem replaces these references with the
     * instances the pager actually attaches, which after recreation can be ones the
     * FragmentManager restored.
     */
    private MyCollectionsFragment goodsFragment = MyCollectionsFragment.newInstance(1);
    private MyCollectionsFragment aroundFragment = MyCollectionsFragment.newInstance(2);
    // 默认可以编辑
    private boolean canEdit = true;
    /**
     * Given to both fragments so they can post messages back; see CollectionHandler.
     */
    private Handler handler = new CollectionHandler(this);

    @Override
    protected int resetFontScale() {
        return R.layout.activity_my_collection;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        App.getAppComponent().inject(this);
        initToolbar();
        initPager();
        // instantiateItem also sets the handler, so fragments the pager attaches later get it too.
        bindFragments();
    }

    private void bindFragments() {
        aroundFragment.setParentHandler(handler);
        goodsFragment.setParentHandler(handler);

    }

    private void initToolbar() {
        setBarStyle(ActionBarActivity.BarStyle.DEFAULT);
        // Each tap flips the current page's edit mode and canEdit together, then swaps the text
        // between finish and edit.
        addRightText(R.string.me_collect_edit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 可以编辑
                if (canEdit) {
                    setEditMode(true);
                    canEdit = false;
                    setRightText2(R.string.home_btn_finish);
                } else {
                    // 不可以编辑
                    setEditMode(false);
                    canEdit = true;
                    setRightText2(R.string.me_collect_edit);

                }
            }
        });
    }

    private void initPager() {
        pagerAdapter = new CollectionPagerAdapter(getSupportFragmentManager());
        mCollectPagers.setAdapter(pagerAdapter);
        mCollectPagers.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                updateTabs(position);
                // Reads the edit mode of the page just shown and sets canEdit to its opposite, so
                // a page already in edit mode shows finish. getItem returns the stored fragment,
                // so this reads the attached page.
                MyCollectionsFragment collectionsFragment = (MyCollectionsFragment) pagerAdapter.getItem(mCollectPagers.getCurrentItem());
                canEdit = collectionsFragment.isEditMode();
                if (canEdit) {
                    canEdit = false;
                    setRightText2(R.string.home_btn_finish);
                } else {
                    canEdit = true;
                    setRightText2(R.string.me_collect_edit);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Affects only the page currently shown; the other page keeps its own mode.
     */
    public void setEditMode(boolean editMode) {
        ((MyCollectionsFragment) pagerAdapter.getItem(mCollectPagers.getCurrentItem())).setEditMode(editMode);
    }

    @OnClick({R.id.typeGoods, R.id.typeAround})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.typeGoods:
                // When this changes the page, onPageSelected updates the tabs and the action-bar
                // text.
                mCollectPagers.setCurrentItem(0);
                break;
            case R.id.typeAround:
                mCollectPagers.setCurrentItem(1);
                break;
            default:
        }
    }

    private void showTabLine(View view, TextView tv) {
        view.setVisibility(View.VISIBLE);
        tv.setTextColor(getResources().getColor(R.color.font_special));
    }

    /**
     * Position 0 highlights the goods tab; any other position highlights the around tab.
     */
    private void updateTabs(int position) {
        if (position == 0) {
            hideTabLine(mLineAround, mTypeAround);
            showTabLine(mLineGoods, mTypeGoods);
        } else {
            hideTabLine(mLineGoods, mTypeGoods);
            showTabLine(mLineAround, mTypeAround);
        }
    }

    private void hideTabLine(View view, TextView tv) {
        view.setVisibility(View.GONE);
        tv.setTextColor(getResources().getColor(R.color.font_primary));
    }

    private static class CollectionHandler extends WeakHandler<MyCollectionActivity> {

        public CollectionHandler(MyCollectionActivity obj) {
            super(obj);
        }

        @Override
        public void handlerMessageAction(Message msg) {
            // Message 1 from a fragment sets canEdit back to true and the text back to edit.
            if (msg.what == 1) {
                //代表可以编辑
                getObj().canEdit = true;
                getObj().setRightText2(R.string.me_collect_edit);
            }
        }
    }

    /**
     * getItem hands back the stored fragment fields instead of creating new ones, so the activity
     * can reach both pages by position.
     */
    private class CollectionPagerAdapter extends FragmentStatePagerAdapter {
        public CollectionPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                return goodsFragment;
            } else {
                return aroundFragment;
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The superclass can return a fragment restored by the FragmentManager rather than the
            // one getItem gave, so the handler is set again and the field updated to keep
            // setEditMode and onPageSelected pointing at the attached page.
            MyCollectionsFragment fragment = (MyCollectionsFragment) super.instantiateItem(container, position);
            fragment.setParentHandler(handler);
            if (position == 0) {
                goodsFragment = fragment;
            } else {
                aroundFragment = fragment;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            // Fixed at two pages, matching the two tabs.
            return 2;
        }

    }
}
