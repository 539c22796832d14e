/*
 * Quantity stepper made of a minus button, a text field and a plus button, which keeps the value
 * between 1 and maxNum. Button clicks and out-of-range typing both go through changeNum, which
 * clamps the value, writes the text with the watcher muted, and notifies the listener. A valid
 * typed value notifies the listener directly from the watcher. getNum reads the field and falls
 * back to 1.
 */
package com.torsano.commerce.custom;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.torsano.commerce.R;

/**
 * 数量加减控件: 减号, 数量输入框, 加号; 数量在 1 到最大值之间, 改变时回调 OnNumChangeListener
 */
public class AddAndSubView extends LinearLayout {

    public interface OnNumChangeListener {
        void onNumChange(View view, int num);
    }

    private EditText numEdit;
    /**
     * The default sets no upper limit in practice. A value of zero or below makes changeNum always
     * yield 1, while the watcher then skips its max check.
     */
    private int maxNum = Integer.MAX_VALUE;
    private OnNumChangeListener onNumChangeListener;
    /**
     * True only while changeNum writes the text, so the watcher ignores that write instead of
     * re-entering changeNum.
     */
    private boolean settingText;

    public AddAndSubView(Context context) {
        this(context, null);
    }

    public AddAndSubView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Inflates the default layout only when no children came from XML. Either way, the
        // children must carry the three ids looked up below.
        if (getChildCount() == 0) {
            LayoutInflater.from(getContext()).inflate(R.layout.view_common_digit_edit, this, true);
        }
        numEdit = findViewById(R.id.times_digit_edit);
        findViewById(R.id.times_add_tv).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps from getNum, so on an empty or non-numeric field the plus button starts
                // from the fallback 1 and yields 2.
                changeNum(getNum() + 1);
            }
        });
        findViewById(R.id.times_sub_tv).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                changeNum(getNum() - 1);
            }
        });
        numEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 手动输入超出范围时改回范围内的值
                if (settingText || s.length() == 0) {
                    return;
                }
                int num = getNum();
                // With maxNum 5, a typed 8 is rewritten as 5 and a typed 0 as 1. Both go through
                // changeNum, so the listener fires exactly once.
                if (num > maxNum && maxNum > 0) {
                    changeNum(maxNum);
                } else if (num < 1) {
                    changeNum(1);
                } else if (onNumChangeListener != null) {
                    onNumChangeListener.onNumChange(AddAndSubView.this, num);
                }
            }
        });
    }

    public int getNum() {
        String text = numEdit == null ? null : numEdit.getText().toString().trim();
        // An empty field, a field not yet found, non-numeric text and numbers beyond int range all
        // read as 1.
        if (TextUtils.isEmpty(text)) {
            return 1;
        }
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    private void changeNum(int num) {
        // Clamps the value: with maxNum 5, an input of 7 gives 5 and 0 gives 1. Pressing minus at
        // 1 still rewrites the text and fires the listener with 1.
        int value = Math.max(1, Math.min(num, maxNum));
        settingText = true;
        numEdit.setText(String.valueOf(value));
        settingText = false;
        // Puts the cursor after the programmatically written digits.
        numEdit.setSelection(numEdit.getText().length());
        if (onNumChangeListener != null) {
            onNumChangeListener.onNumChange(this, value);
        }
    }

    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
    }

    public void setOnNumChangeListener(OnNumChangeListener onNumChangeListener) {
        this.onNumChangeListener = onNumChangeListener;
    }
}
