/*
 * RelativeLayout that inflates a base layout holding left and right LinearLayouts and a divider
 * line, and lets callers append clickable items to either side. Left items get twice the
 * horizontal padding of right items, and both paddings are derived from 6dp. addMenuItem adds a
 * right item whose clicks toggle a PopupWindow. That PopupWindow is created on first click and is
 * then reused by every menu item of this bar. ActionBarActivity inflates this class from a layout
 * and drives it through these methods.
 */
package com.torsano.cbase.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torsano.cbase.R;
import com.torsano.lib.util.CommonUtil;

public class BaseActionBar extends RelativeLayout {
    private Context context;
    private LayoutInflater inflater;
    private LinearLayout leftLayout;
    private LinearLayout rightLayout;
    private TextView lineView;
    private PopupWindow popupWindow = null;

    private int padding = 0;


    public BaseActionBar(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public BaseActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public BaseActionBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init();
    }

    public LinearLayout getRightLayout() {
        if (rightLayout != null) {
            return rightLayout;
        }

        return null;
    }

    /**
     * 初始化左、右布局
     */
    public void init() {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, so the inner layout's root layout_ attributes are dropped and
        // addView gives it default params.
        RelativeLayout layout = (RelativeLayout) inflater.inflate(R.layout.view_actionbar_base, null);
        addView(layout);
        rightLayout = (LinearLayout) layout.findViewById(R.id.ll_right);
        leftLayout = (LinearLayout) layout.findViewById(R.id.ll_left);
        lineView = (TextView) layout.findViewById(R.id.line_actionbar_base);
        // 6dp converted to pixels. Right items use it on each side, and the right layout also uses
        // it on its right edge. Left items use double, for example 12dp on each side of the back
        // icon.
        padding = CommonUtil.dpToPx(context, 6);
        rightLayout.setPadding(0, 0, padding, 0);
    }


    public void setLineVisible(int visible) {
        lineView.setVisibility(visible);
    }

    /**
     * 添加一个标签到左边视图
     *
     * @param leftView           左边视图
     * @param drawableResourceId 资源图片id
     * @param clickListener      视图响应事件
     */
    public void addLeftItem(View leftView, int drawableResourceId, OnClickListener clickListener) {
        // The exact class name is compared, so only plain ImageView or TextView instances receive
        // the resource. Instances of their subclasses are added unchanged. For a TextView the id
        // is read as a string resource.
        if (leftView.getClass().getName().equals("android.widget.ImageView")) {
            ((ImageView) leftView).setImageDrawable(context.getResources().getDrawable(drawableResourceId));
        } else if (leftView.getClass().getName().equals("android.widget.TextView")) {
            ((TextView) leftView).setText(context.getResources().getString(drawableResourceId));
        }

        // Items fill the bar's height, take their content's width, and are laid out in the order
        // added.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        leftView.setPadding(padding * 2, 0, padding * 2, 0);
        leftLayout.addView(leftView, params);
        leftView.setOnClickListener(clickListener);
    }


    /**
     * 添加一个标签到右边视图
     *
     * @param rightView          右边视图
     * @param clickListener      视图响应事件
     */
    public void addRightItem(View rightView, OnClickListener clickListener) {

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        rightView.setPadding(padding, 0, padding, 0);
        rightLayout.addView(rightView, params);
        rightView.setOnClickListener(clickListener);
    }

    /**
     * 添加一个标签到右边视图
     *
     * @param rightView          右边视图
     * @param drawableResourceId 资源图片id
     * @param anchor             PopupWindow 位置参考
     */
    public void addMenuItem(final Activity activity, final View rightView, int drawableResourceId, final View anchor) {
        if (rightView.getClass().getName().equals("android.widget.ImageView")) {
            ((ImageView) rightView).setImageDrawable(context.getResources().getDrawable(drawableResourceId));
        } else if (rightView.getClass().getName().equals("android.widget.TextView")) {
            ((TextView) rightView).setText(context.getResources().getString(drawableResourceId));
        }

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        rightView.setPadding(padding, 0, padding, 0);
        rightLayout.addView(rightView, params);
        rightView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // The first click creates the popup and shows it, and later clicks alternate
                // between dismissing and showing.
                if (popupWindow == null) {
                    createPopup(anchor);
                }
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                } else {
                    Rect rect = new Rect();
                    Window window = activity.getWindow();
                    window.getDecorView().getWindowVisibleDisplayFrame(rect);
                    // Places the popup from the window's top-right corner, space5 in from the
                    // right edge and space36 below the top of the visible display frame. This
                    // local padding hides the padding field.
                    int padding = activity.getResources().getDimensionPixelSize(R.dimen.space5);
                    int top = rect.top + activity.getResources().getDimensionPixelSize(R.dimen.space36);
                    popupWindow.showAtLocation(rightView, Gravity.TOP | Gravity.RIGHT, padding, top);
                }
            }
        });
    }

    /**
     * 创建PopupWindow
     *
     * @param anchor PopupWindow 位置参考
     */
    private void createPopup(View anchor) {

        // anchor becomes the popup's content view. Built non-focusable, then made focusable below.
        popupWindow = new PopupWindow(anchor, LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, false);
        // A background drawable, even an empty one, is what lets outside touches dismiss the
        // popup.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
    }

    /**
     * 消除 PopupWindow
     */
    public void dismissPopup() {
        // Does nothing if no menu item has been clicked yet.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * 清除右边视图
     */
    public void clearRightLayout() {
        if (rightLayout != null) {
            rightLayout.removeAllViews();
        }
    }

    /**
     * 获取左边视图
     */
    public LinearLayout getLeftLayout() {
        if (leftLayout != null) {
            return leftLayout;
        }
        return null;
    }
}
