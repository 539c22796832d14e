/*
 * Wraps an inflated password input row: an edit field, a show/hide toggle button and three hint
 * text views, set up from XML attributes or from the setters. The constructor inflates the layout
 * and reads the attributes into fields. onFinishInflate, which the framework runs only when this
 * view is itself inflated from XML, then pushes those fields onto the child views and attaches a
 * click listener and a touch listener, each given this instance. showPwd keeps the toggle value
 * and the field's transformation in step.
 */
package com.xm.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lib.FunSDK;
import com.utils.XUtils;

import demo.xm.com.libxmfunsdk.R;

public class XMPwdEditText extends LinearLayout {

    UserPassEditText editText;
    private ButtonCheck showPwdButton;

    private float editHeight;

    /**
     * The empty default is overwritten in initFromAttributes, where a missing android:hint
     * attribute makes TypedArray.getString return null.
     */
    String hint = "";
    private int hintColor;

    private int showPwdNormalBg;
    private int showPwdSelectedBg;

    private int maxLength;
    private String text = "";
    private int textColor;
    private float editTextSize;

    private boolean hintAnimationEnabled;
    String afterAnimationHint = "";

    TextView hintView;
    private TextView animationHintView;
    TextView fixedHintView;


    XMPwdEditText otherPwdEditText;

    public XMPwdEditText(Context context) {
        this(context, null);
    }

    public XMPwdEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XMPwdEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This inflates the layout, stores attribute values and binds the child view fields, so the
        // setters below work even when onFinishInflate never runs.
        initFromAttributes(context, attrs);
        bindViews();
    }

    /******************************************* APIs ****************************************************/

    public void setEditShowPwdSrcNorId(int id) {
        // Each setter stores its value in a field and applies it to the child at once, so a later
        // applyViewAttributes call puts the same value back.
        this.showPwdNormalBg = id;
        showPwdButton.setNormalBg(id);
    }

    public void setEditShowPwdSrcSelId(int id) {
        this.showPwdSelectedBg = id;
        showPwdButton.setSelectedBg(id);
    }

    public void setEditHintColor(int color) {
        this.hintColor = color;
        editText.setHintTextColor(color);
    }

    public void setEditHint(String text) {
        // Unlike applyViewAttributes, this sets the raw text without FunSDK.TS and leaves hintView
        // and animationHintView unchanged.
        hint = text;
        editText.setHint(text);
    }

    public void setEditText(String text) {
        this.text = text;
        editText.setText(text);
    }

    public void setEditTextColor(int color) {
        this.textColor = color;
        editText.setTextColor(color);
    }

    public void setEditTextSize(int edittextSize) {
        editTextSize = edittextSize;
        // TextView.setTextSize(float) reads the value as scaled pixels.
        editText.setTextSize(edittextSize);
    }

    public void addTextChangedListener(TextWatcher watcher) {
        // A null watcher is dropped rather than passed on to the field.
        if (null != editText && null != watcher) {
            editText.addTextChangedListener(watcher);
        }
    }

    public String getEditText() {
        // Leading and trailing whitespace is removed, so a password typed as " ab " comes back as
        // "ab".
        return this.editText.getText().toString().trim();
    }

    public void showPwd(boolean checked) {
        // Checked maps to button value 1 and unchecked to 0, and the field's transformation is
        // then brought into line with that state.
        if (checked) {
            this.showPwdButton.setBtnValue(1);
        } else {
            this.showPwdButton.setBtnValue(0);
        }
        updatePasswordTransformation(checked);
    }

    public void linkOtherPwdEditText(XMPwdEditText other) {
        otherPwdEditText = other;
    }

    /******************************************* APIs ****************************************************/

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The child fields are bound again before applyViewAttributes and bindListeners use them.
        // A view built in code never gets here, so it gets no hint translation, length filter,
        // height or listeners.
        bindViews();
        applyViewAttributes();
        bindListeners();
    }

    /**
     * 绑定Listener
     */
    private void bindListeners() {
        // Each listener receives this wrapper rather than the child view it is attached to.
        showPwdButton.setOnButtonClick(new ButtonClickListener(this));
        editText.setOnTouchListener(new EditTextTouchListener(this));
    }


    /**
     * 应用config到view
     */
    private void applyViewAttributes() {
        editText.setText(text);
        editText.setTextColor(textColor);
        // editTextSize came from getDimension, which already resolves to pixels, hence
        // COMPLEX_UNIT_PX.
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, editTextSize);
        editText.setHint(FunSDK.TS(hint));
        editText.setHintTextColor(hintColor);
        // setFilters replaces any filters already on the field; with the default maxLength of 256,
        // input stops at 256 characters.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        // The same hint goes to the field and to both hint views, each time passed through
        // FunSDK.TS.
        hintView.setText(FunSDK.TS(hint));
        animationHintView.setText(FunSDK.TS(hint));

        ViewGroup.LayoutParams params = editText.getLayoutParams();
        // Without layout params the configured height is skipped; otherwise it is written before
        // the first layout pass, so no requestLayout call follows.
        if (params != null) {
            params.height = (int) editHeight;
        }

        showPwdButton.setNormalBg(showPwdNormalBg);
        showPwdButton.setSelectedBg(showPwdSelectedBg);
    }

    /**
     * 绑定原生布局组件
     */
    private void bindViews() {
        editText = findViewById(R.id.et_pwd);
        showPwdButton = findViewById(R.id.btn_show_pwd);
        hintView = findViewById(R.id.tv_hint);
        animationHintView = findViewById(R.id.tv_hint_animation);
        fixedHintView = findViewById(R.id.tv_hint_fixed);
    }

    /**
     * 初始化属性
     *
     * @param context
     * @param attrs
     */
    private void initFromAttributes(Context context, AttributeSet attrs) {
        // attachToRoot true makes the inflated views children of this LinearLayout, which is where
        // bindViews looks them up.
        LayoutInflater.from(context).inflate(R.layout.funsdk_layout_xm_pwd_edittext, this, true);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.XMPwdEditText);
        // getDimension returns pixels; absent attributes fall back to 49dp here, 12sp for text
        // size, 256 for maxLength and the two hide-icon drawables.
        editHeight = a.getDimension(R.styleable.XMPwdEditText_editHeight, XUtils.dp2px(context, 49));
        hint = a.getString(R.styleable.XMPwdEditText_android_hint);
        hintColor = a.getColor(R.styleable.XMPwdEditText_android_textColorHint, context.getResources().getColor(R.color.hint_color));

        showPwdNormalBg = a.getResourceId(R.styleable.XMPwdEditText_rightSrcNor, R.drawable.icon_pwd_hide_nor);
        showPwdSelectedBg = a.getResourceId(R.styleable.XMPwdEditText_rightSrcSel, R.drawable.icon_pwd_hide_sel);

        text = a.getString(R.styleable.XMPwdEditText_android_text);
        textColor = a.getColor(R.styleable.XMPwdEditText_android_textColor, context.getResources().getColor(R.color.default_normal_text_color));
        editTextSize = a.getDimension(R.styleable.XMPwdEditText_android_textSize, XUtils.sp2px(context, 12.0F));

        hintAnimationEnabled = a.getBoolean(R.styleable.XMPwdEditText_hintAnimation, false);
        afterAnimationHint = a.getString(R.styleable.XMPwdEditText_afterAnimationHint);

        maxLength = a.getInteger(R.styleable.XMPwdEditText_android_maxLength, 256);
        // recycle must come after the last read, since the TypedArray may not be used afterwards.
        a.recycle();
    }

    /**
     * 是否支持开启输入框动画
     */
    final void startHintAnimation() {
        if (!hintAnimationEnabled) return;
        if (hintView.getVisibility() != VISIBLE) {//没有显示才显示
            hintView.setVisibility(VISIBLE);
            AnimationSet animationSet = new AnimationSet(true);
            // TranslateAnimation takes deltas, so the hint starts shifted by animationHintView's
            // left edge and bottom and slides to its laid-out place while fading in over 1000 ms.
            // For example, left 16, top 8 and height 20 start it 16 px right and 28 px down.
            TranslateAnimation translate = new TranslateAnimation(animationHintView.getLeft(), 0, animationHintView.getTop() + animationHintView.getHeight(), 0);
            AlphaAnimation alpha = new AlphaAnimation(0, 1);
            animationSet.addAnimation(translate);
            animationSet.addAnimation(alpha);
            animationSet.setInterpolator(new AccelerateDecelerateInterpolator());
            animationSet.setDuration(1000);
            animationSet.setAnimationListener(new PwdHintAnimationListener(this, animationSet));
            // fillAfter keeps the final position and full opacity once the animation ends.
            animationSet.setFillAfter(true);
            hintView.startAnimation(animationSet);
        }
    }


    final void updatePasswordTransformation(boolean show) {
        if (null == editText) return;
        EditText password = editText;
        // Hiding installs a PasswordTransformationMethod only when none is set, so an already
        // masked field is left as it is; both branches then put the cursor after the last
        // character.
        if (password.getTransformationMethod() == null && !show) {
            password.setTransformationMethod(new PasswordTransformationMethod());
            password.setSelection(password.getText().toString().length());
        } else if (show) {
            password.setTransformationMethod(null);
            password.setSelection(password.getText().toString().length());
        }
    }
}
