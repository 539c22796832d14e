/*
 * Shows two coupon lists in a ViewPager, with two tab labels above it. Each tab has a text label
 * and an underline. Tapping a label moves the pager to that page. Every page selection, whether
 * from a tap or a swipe, goes through updateTabs, which underlines the chosen tab in red and hides
 * the other tab's underline. The adapter returns the two fragment instances held in fields, so
 * position 0 is always the goods list and position 1 is always the around list.
 */
package com.torsano.oeshop.component.me.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.torsano.cbase.ui.ActionBarActivity;
import com.torsano.oeshop.R;
import com.torsano.oeshop.base.CommunityActivity;
import com.torsano.oeshop.component.me.fragment.MyCouponFragment;

public class MyCouponActivity extends CommunityActivity{
    @BindView(R.id.typeGoods)
    TextView mTypeGoods;
    @BindView(R.id.lineGoods)
    View mLineGoods;
    @BindView(R.id.typeAround)
    TextView mTypeAround;
    @BindView(R.id.lineAround)
    View mLineAround;
    @BindView(R.id.couponPagers)
    ViewPager mCollectPagers;
    private CouponPagerAdapter pagerAdapter;
    /**
     * Both fragments are created once, when the activity object is constructed. They differ only
     * in the argument passed to newInstance.
     */
    private MyCouponFragment goodsFragment = MyCouponFragment.newInstance(1);
    private MyCouponFragment aroundFragment = MyCouponFragment.newInstance(2);

    @Override
    protected int resetFontScale(){
	    return R.layout.activity_my_coupon;
    }

    @Override
	protected void onCreate(Bundle savedInstanceState){
	    super.onCreate(savedInstanceState);
	    setBarStyle(ActionBarActivity.BarStyle.DEFAULT);
	    // updateTabs is not called for the first page here, so the starting tab styling is
	    // whatever the layout defines.
	    setupPager();
    }

    private void setupPager(){
	    pagerAdapter = new CouponPagerAdapter(getSupportFragmentManager());
	    mCollectPagers.setAdapter(pagerAdapter);
	    mCollectPagers.addOnPageChangeListener(new ViewPager.OnPageChangeListener(){
		    @Override
		    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels){

		    }

		    @Override
		    public void onPageSelected(int position){
			    // The scroll callbacks stay empty because tab styling depends only on the page
			    // that ends up selected.
			    updateTabs(position);
		    }

		    @Override
		    public void onPageScrollStateChanged(int state){

		    }
	    });
    }

    @OnClick({R.id.typeGoods, R.id.typeAround})
    public void onClick(View v){
	    // setCurrentItem triggers onPageSelected only when the page actually changes. Tapping the
	    // tab that is already current does nothing visible. Any other id falls through with no
	    // action.
	    switch(v.getId()){
		    case R.id.typeGoods:
			    mCollectPagers.setCurrentItem(0);
			    break;
		    case R.id.typeAround:
			    mCollectPagers.setCurrentItem(1);
			    break;
	    }
    }

    private void updateTabs(int position){
	    // Any position other than 0 is styled as the second tab. Since getCount returns 2, that
	    // can only be position 1.
	    if(position == 0){
		    dimTab(mLineAround, mTypeAround);
		    highlightTab(mLineGoods, mTypeGoods);
	    }else{
		    dimTab(mLineGoods, mTypeGoods);
		    highlightTab(mLineAround, mTypeAround);
	    }
    }

    private void highlightTab(View bottomLine, TextView type){
	    bottomLine.setVisibility(View.VISIBLE);
	    type.setTextColor(getResources().getColor(R.color.font_red));
    }

    private void dimTab(View bottomLine, TextView type){
	    bottomLine.setVisibility(View.GONE);
	    type.setTextColor(getResources().getColor(R.color.background_dark));
    }

    private class CouponPagerAdapter extends FragmentStatePagerAdapter {

        public CouponPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // The adapter returns the stored fields rather than building new fragments, so each
            // position maps to one fixed instance.
            if(position == 0){
                return goodsFragment;
            }else{
                return aroundFragment;
            }
        }

        @Override
        public int getCount() {
            return 2;
        }
    }
}
