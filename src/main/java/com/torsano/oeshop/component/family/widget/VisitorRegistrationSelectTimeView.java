/*
 * A compound row for choosing a time. It inflates a layout with left and right labels and a right
 * arrow icon into itself, and offers setters for both texts and for the arrow's visibility.
 */
package com.torsano.oeshop.component.family.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torsano.oeshop.R;

/**
 * 选择时间
 */
public class VisitorRegistrationSelectTimeView extends ConstraintLayout {

    private TextView rightDescView;
    private TextView leftDescView;
    private ImageView rightArrowView;

    public VisitorRegistrationSelectTimeView(Context context) {
        // Passing null attributes delegates to the two-argument constructor, which inflates the
        // layout.
        this(context,null);
    }

    public VisitorRegistrationSelectTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public VisitorRegistrationSelectTimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView(){
        // With attachToRoot true, the inflated views become children of this layout, so the
        // setters below act on them directly.
        View root = LayoutInflater.from(getContext()).inflate(R.layout.item_visitor_registration_select_time,
                this,true);
        rightDescView = root.findViewById(R.id.tv_desc_right);
        leftDescView = root.findViewById(R.id.tv_left_desc);
        rightArrowView = root.findViewById(R.id.iv_arrow_right);
    }

    public void setRightDesc(String desc){
        // The setters rely on initView having found each view, which every constructor ensures
        // before any setter can be called.
        rightDescView.setText(desc);
    }

    public void setLeftDesc(String desc){
        leftDescView.setText(desc);
    }

    public void setRightImageVisible(int visible){
        // Takes a View visibility constant such as View.VISIBLE or View.GONE.
        rightArrowView.setVisibility(visible);
    }
}
