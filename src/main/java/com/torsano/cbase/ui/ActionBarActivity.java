/*
 * Activity base that sets the content layout, binds views with ButterKnife and, when getBarStyle
 * returns DEFAULT, inserts a BaseActionBar into the window. That bar gets a title taken from
 * getTitle and a back icon that calls onBackPressed. Subclasses supply the layout id through
 * resetFontScale and may override the colour, text size and background hooks that initActionBar
 * reads. Methods that add right-side items or change the title use actionBar and titleView, which
 * exist only after the DEFAULT style has been applied.
 */
package com.torsano.cbase.ui;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torsano.cbase.R;
import com.torsano.lib.util.CommonUtil;

public abstract class ActionBarActivity extends BaseActivity {
    protected TextView rightText;
    protected TextView titleView;
    protected ImageView backIcon;

    protected BarStyle barStyle = BarStyle.NONE;
    protected BaseActionBar actionBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind so that the bound views exist.
        setContentView(resetFontScale());
        ButterKnife.bind(this);
        // The style is read once here, and later changes go through setBarStyle.
        barStyle = getBarStyle();
        applyBarStyle();
    }

    protected abstract int resetFontScale();

    protected BarStyle getBarStyle() {
        return BarStyle.NONE;
    }

    private void applyBarStyle() {
        switch (barStyle) {
            case DEFAULT:
                // The bar goes in at index 1 of the decor view's first child, so it follows
                // whatever sits at index 0 there. Its divider line starts hidden.
                ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
                ViewGroup rootView = (ViewGroup) decorView.getChildAt(0);
                initActionBar(rootView);
                rootView.addView(actionBar, 1);
                actionBar.setLineVisible(View.GONE);
                break;
            case NONE:
            default:
                break;
        }
    }

    protected void setActionBarLineVisible(int isVisible) {
        actionBar.setLineVisible(isVisible);
    }

    protected void setActionBarVisibility(int visibility){
        actionBar.setVisibility(visibility);
    }

    /**
     * Each DEFAULT call inflates and inserts a new bar and reassigns actionBar and titleView. NONE
     * leaves any existing bar in place.
     */
    protected void setBarStyle(BarStyle barStyle) {
        this.barStyle = barStyle;
        applyBarStyle();
    }

    /**
     * rightText keeps only the most recently added text item, which setRightText2 and getRightText
     * then use. The colour comes from the getRightTextColor resource, and the size from
     * getRightTextSize in sp.
     */
    public void addRightText(int textId, View.OnClickListener clickListener) {
        rightText = new TextView(this);
        rightText.setText(textId);
        rightText.setGravity(Gravity.CENTER_VERTICAL);
        actionBar.addRightItem(rightText, clickListener);
        rightText.setTextColor(getResources().getColor(getRightTextColor()));
        rightText.setTextSize(getRightTextSize());
    }

    public void addRightView(View view, View.OnClickListener clickListener) {
        actionBar.addRightItem(view, clickListener);
    }

    protected int getRightTextColor() {
        return R.color.font_special;
    }

    /**
     * Same as addRightText, but forces font_special even when getRightTextColor is overridden.
     */
    public void addRightSpecialText(int textId, View.OnClickListener clickListener) {
        addRightText(textId, clickListener);
        rightText.setTextColor(getResources().getColor(R.color.font_special));
    }

    public void setRightText2(int textId) {
        rightText.setText(textId);
    }

    public TextView getRightText() {
        return rightText;
    }

    public void addRightImage(int resId, View.OnClickListener clickListener) {
        ImageView imageView = new ImageView(this);
        imageView.setImageResource(resId);
        actionBar.addRightItem(imageView, clickListener);
    }

    /**
     * anchor is passed on as the popup's content view. See BaseActionBar.addMenuItem.
     */
    public void addMenuItem(int resId, View anchor) {
        actionBar.addMenuItem(this, new ImageView(this), resId, anchor);
    }

    public enum BarStyle {
        NONE,
        DEFAULT
    }

    private void initActionBar(ViewGroup rootView) {
        actionBar = (BaseActionBar) LayoutInflater.from(this).inflate(R.layout.view_actionbar_custom, rootView, false);
        applyBackground();
        titleView = (TextView) actionBar.findViewById(R.id.tv_title);
        // The title defaults to the activity's title. setTitle2 and setTitleRes change it later.
        titleView.setText(getTitle());
        titleView.setTextSize(getTitleTextSize());
        titleView.setTextColor(getResources().getColor(getTitleColorRes()));
        initBackButton();

        // On Lollipop and above, the bar is padded at the top by the status bar height.
        if (CommonUtil.isAboveLollipop()) {
            actionBar.setPadding(0, CommonUtil.getStatusBarHeight(getResources()), 0, 0);
        }
    }

    protected void applyBackground() {
        actionBar.setBackgroundResource(R.color.background_white);
    }

    protected int getTitleColorRes() {
        return R.color.font_primary;
    }

    protected void initBackButton() {
        backIcon = new ImageView(this);
        actionBar.addLeftItem(backIcon, R.mipmap.iv_return, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    public ImageView getBackIcon() {
        return backIcon;
    }

    protected void setTitle2(String title) {
        titleView.setText(title);
    }

    /**
     * Values go to TextView.setTextSize(float), so they are in sp.
     */
    protected int getTitleTextSize() {
        return 18;
    }

    protected int getRightTextSize(){
        return 16;
    }

    protected void setTitleRes(int titleId) {
        titleView.setText(getString(titleId));
    }

    /**
     * Gives the left layout, right layout and title the same height. Does nothing while no bar
     * exists.
     */
    protected void setBarHeight(int height) {
        if (actionBar != null) {
            ViewGroup.LayoutParams rightParams = actionBar.getRightLayout().getLayoutParams();
            rightParams.height = height;
            actionBar.getRightLayout().setLayoutParams(rightParams);

            ViewGroup.LayoutParams leftParams = actionBar.getLeftLayout().getLayoutParams();
            leftParams.height = height;
            actionBar.getLeftLayout().setLayoutParams(leftParams);

            ViewGroup.LayoutParams centerParams = titleView.getLayoutParams();
            centerParams.height = height;
            titleView.setLayoutParams(centerParams);
        }
    }

    public void showToastRes2(int textId) {
        showToast2(getString(textId));
    }

    public void showToast2(String text) {
        CommonUtil.showToast(this, text);
    }

    /**
     * Removes every right item, including text, images and menu items.
     */
    public void clearRightViews() {
        if (actionBar != null) {
            actionBar.clearRightLayout();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public BaseActionBar getBaseActionBar() {
        return actionBar;
    }
}
