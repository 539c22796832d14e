/*
 * Inflates a fixed row layout into this LinearLayout and sets it up from XML styled attributes: a
 * left label with an optional icon, a right-hand value, a triangle indicator and a divider. The
 * rightTextMode value read once in init decides whether the right-hand value is a TextView or an
 * EditText. setRightText, setRightTextColor and getRightText all branch on that same field, so
 * they always address the widget init made visible. Setters called after construction only adjust
 * the inflated children.
 */
package com.torsano.oeshop.component.me.item;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torsano.oeshop.R;

public class UserMsgItem extends LinearLayout {

    private View itemView;

    private TextView leftTextView;

    private TextView rightTextView;

    private ImageView leftIconView;

    private ImageView rightIconView;

    private EditText rightEditText;

    private ImageView triangleView;

    private View dividerView;

    /**
     * Read once from the styled attributes: 0 sends right-hand text to rightTextView, and any
     * other value sends it to rightEditText. It stays 0 when the view is built from code with null
     * attrs, so the plain TextView is used then.
     */
    private int rightTextMode;



    /**
     * With null attrs, init only inflates and looks up the children, so every child keeps the
     * visibility set in the layout file.
     */
    public UserMsgItem(Context context) {
        super(context);
        init(context, null);
    }

    public UserMsgItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public UserMsgItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public void init(Context context, AttributeSet attrs){
        LayoutInflater inflater = LayoutInflater.from(context);
        // With attachToRoot true, inflate adds the layout under this view and returns the root, so
        // itemView is this view and the lookups below search the newly added children.
        itemView = inflater.inflate(R.layout.fragment_me_msg_item, this,
                true);
        leftTextView = (TextView) itemView.findViewById(R.id.tvLeftText);
        rightTextView = (TextView) itemView.findViewById(R.id.tvRightText);
        leftIconView = (ImageView) itemView.findViewById(R.id.ivLeftTextIcon);
        rightIconView = (ImageView) itemView.findViewById(R.id.ivRightTextIcon);
        rightEditText = (EditText)itemView.findViewById(R.id.etInputMsg);
        triangleView = (ImageView)itemView.findViewById(R.id.ivTriangle);
        dividerView = itemView.findViewById(R.id.vDivder);

        if (attrs != null) {
            // Values are read by their position in R.styleable.UserMsgItem (0 hint, 1 left text, 2
            // left icon, 3 right text, 4 right icon, 5 divider, 6 left icon shown, 7 triangle, 8
            // mode). Reordering that array changes which attribute each index reads.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.UserMsgItem);

            // 0: 右侧文字, 非0: 右侧输入框
            rightTextMode = a.getInt(8, 0);
            boolean showTriangle = a
                    .getBoolean(7, true);
            boolean showLeftIcon = a
                    .getBoolean(6, true);
            // This runs before the drawable checks, so a supplied left icon drawable below makes
            // the icon VISIBLE again even when showLeftIcon was false. The zero left margin set by
            // setLeftIconVisibility stays in place.
            setLeftIconVisibility(showLeftIcon ? View.VISIBLE : View.GONE);
            Drawable leftTextIconDrawable = a.getDrawable(2);
            Drawable rightTextIconDrawable = a.getDrawable(4);
            String leftTextStr = a.getString(1);
            String rightTextStr = a.getString(3);
            String hint = a.getString(0);
            boolean showDivider = a
                    .getBoolean(5, true);

            // Every value is copied to a local before this call, because the TypedArray must not
            // be read once it is recycled.
            a.recycle();

            if (showTriangle) {
                triangleView.setVisibility(View.VISIBLE);
            } else {
                triangleView.setVisibility(View.GONE);
            }
            // An icon with no drawable keeps the visibility given by the layout, or by
            // setLeftIconVisibility above.
            if (leftTextIconDrawable != null) {
                leftIconView.setVisibility(View.VISIBLE);
                leftIconView.setImageDrawable(leftTextIconDrawable);
            }
            if (rightTextIconDrawable != null) {
                rightIconView.setVisibility(View.VISIBLE);
                rightIconView.setImageDrawable(rightTextIconDrawable);
            }
            if (leftTextStr != null) {
                leftTextView.setText(leftTextStr);
            }
            // Example: mode 0 with right text "abc" shows "abc" in the TextView and hides the
            // EditText. Mode 1 puts the same text and hint into the EditText instead.
            if(rightTextMode == 0) {
                rightEditText.setVisibility(GONE);
                rightTextView.setVisibility(VISIBLE);
                if (rightTextStr != null) {
                    rightTextView.setText(rightTextStr);
                }
                if(hint != null){
                    rightTextView.setHint(hint);
                }
            }else{
                rightEditText.setVisibility(VISIBLE);
                rightTextView.setVisibility(GONE);
                if (rightTextStr != null) {
                    rightEditText.setText(rightTextStr);
                }
                if(hint != null){
                    rightEditText.setHint(hint);
                }
            }
            if(showDivider){
                dividerView.setVisibility(VISIBLE);
            }else{
                dividerView.setVisibility(GONE);
            }

        }

    }


    /**
     * Makes the icon visible as well as setting it, unlike setLeftIcon, which leaves visibility as
     * it is.
     */
    public void setRightTextIcon(int res){
        rightIconView.setVisibility(VISIBLE);
        rightIconView.setImageResource(res);
    }

    public void setLeftText(String text) {
        leftTextView.setText(text);
    }

    public void setLeftIcon(int res) {
        leftIconView.setImageResource(res);

    }

    /**
     * Hiding the icon (GONE or INVISIBLE) sets the label's left margin to 0. Showing it again does
     * not restore the margin. The cast needs the label's parameters to be
     * LinearLayout.LayoutParams.
     */
    public void setLeftIconVisibility(int visible){
        leftIconView.setVisibility(visible);
        LayoutParams layoutParams = (LayoutParams)leftTextView.getLayoutParams();
        if (visible != View.VISIBLE) {
            layoutParams.leftMargin = 0;
            leftTextView.setLayoutParams(layoutParams);
        }
    }

    public void setTriangleVisible(int visibility){
        triangleView.setVisibility(visibility);
    }

    /**
     * Writes to whichever widget rightTextMode made visible.
     */
    public void setRightText(String text) {
        if(rightTextMode == 0) {
            rightTextView.setText(text);
        }else{
            rightEditText.setText(text);
        }
    }

    /**
     * Only the EditText is affected, and it is GONE in mode 0.
     */
    public void setInputType(int inputType){
        rightEditText.setInputType(inputType);
    }

    public void setCursorVisible(boolean b){
        rightEditText.setCursorVisible(b);
    }

    public void setRightTextColor(int color){
        if(rightTextMode == 0){
            rightTextView.setTextColor(color);
        }else{
            rightEditText.setTextColor(color);
        }
    }

    /**
     * Returns the TextView even in input mode, where it is GONE and setRightText does not write to
     * it.
     */
    public TextView getRightTextView(){
        return rightTextView;
    }

    /**
     * The value is trimmed, so "  12 " returns "12".
     */
    public String getRightText(){
        String rightText;
        if(rightTextMode == 0){
            rightText =  rightTextView.getText().toString().trim();
        }else{
            rightText =  rightEditText.getText().toString().trim();
        }
        return rightText;
    }
}
