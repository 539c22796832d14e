/*
 * Shows a grid of twelve keys in three columns and turns each press into text on a target view.
 * Presses come back from the adapter through onKeyPressed. It edits the raw input buffer held by
 * the target ClearEditText and enforces an optional length limit. It then writes that buffer back
 * as the view's text, passed through the formatter when one is set. setTargetView has to be called
 * before any key is pressed, while maxLength and the formatter can be set at any time.
 */
package com.torsano.visitor.ui.view.keyboard;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torsano.visitor.callback.KeyboardListener;
import com.torsano.visitor.callback.TextFormatter;
import com.torsano.visitor.model.bean.SoftKeyboardKey;
import com.torsano.visitor.ui.view.ClearEditText;
import com.torsano.visitor.ui.view.decoration.KeyboardItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：键盘处理
 */
public class CustomSoftKeyboard extends RecyclerView implements KeyboardListener {

    /**
     * Built in init but attached only in onFinishInflate, so the grid gets its keys once the view
     * has been inflated from a layout.
     */
    KeyboardAdapter adapter;

    // 接收键盘输入的textView
    TextView targetView;
    /**
     * Upper bound on the length of the raw input; 0 or less means no limit.
     */
    int maxLength;
    //格式化
    TextFormatter inputParser;

    public CustomSoftKeyboard(Context context) {
        super(context);
        init(context);
    }

    public CustomSoftKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CustomSoftKeyboard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Three columns over the twelve keys from createKeys give four rows, and the adapter uses that
     * row count to size each key's height.
     */
    private void init(Context context) {
        setLayoutManager(new GridLayoutManager(context, 3));
        addItemDecoration(new KeyboardItemDecoration(context));
        adapter = new KeyboardAdapter(createKeys(), this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setAdapter(adapter);
    }

    /**
     * Keys are listed in row order 1-2-3, 4-5-6, 7-8-9, *-0-#, and each key's name and value are
     * the same text.
     */
    private List<SoftKeyboardKey> createKeys() {
        List<SoftKeyboardKey> keyList = new ArrayList<>(12);
        SoftKeyboardKey key = new SoftKeyboardKey();

        key = new SoftKeyboardKey();
        key.setName("1");
        key.setValue("1");
        keyList.add(key);

        key = new SoftKeyboardKey();
        key.setName("2");
        key.setValue("2");
        keyList.add(key);

        key = new SoftKeyboardKey();
        key.setName("3");
        key.setValue("3");
        keyList.add(key);

        key = new SoftKeyboardKey();
        key.setName("4");
        key.setValue("4");
        keyList.add(key);

        key = new SoftKeyboardKey();
        key.setName("5");
        key.setValue("5");
        keyList.add(key);

        key = new SoftKeyboardKey();
        key.setName("6");
        key.setValue("6");
        keyList.add(key);

        key = new SoftKeyboardKey();
        key.setName("7");
        key.setValue("7");
        keyList.add(key);

        key = new SoftKeyboardKey();
        key.setName("8");
        key.setValue("8");
        keyList.add(key);

        key = new SoftKeyboardKey();
        key.setName("9");
        key.setValue("9");
        keyList.add(key);

        key = new SoftKeyboardKey();
        key.setName("*");
        key.setValue("*");
        keyList.add(key);

        key = new SoftKeyboardKey();
        key.setName("0");
        key.setValue("0");
        keyList.add(key);

        key = new SoftKeyboardKey();
        key.setName("#");
        key.setValue("#");
        keyList.add(key);

        return keyList;
    }

    public void setTargetView(ClearEditText targetView) {
        this.targetView = targetView;
    }


    public void setTargetView(TextView targetView) {
        this.targetView = targetView;
    }

    /**
     * Ignores null keys, keys with empty values and values the target refuses through
     * isInputAllowed; the value "x" deletes the last raw character instead of being appended.
     */
    @Override
    public void onKeyPressed(SoftKeyboardKey key) {
        if (key == null) {
            return;
        }
        String value = key.getValue();
        if (TextUtils.isEmpty(value)) {
            return;
        }

        if (!(((ClearEditText)targetView).isInputAllowed(value))){
            return;
        }
        //最原始输入
        StringBuilder sourceInputSb = ((ClearEditText) targetView).getSourceInputSb();
        // Deleting from an empty buffer does nothing, so repeated deletes stop at empty.
        if (value.equals("x")) {
            if (TextUtils.isEmpty(sourceInputSb)) {
                return;
            }
            sourceInputSb.deleteCharAt(sourceInputSb.length() - 1);
        } else {
            // With maxLength 4 and raw input "1234", pressing "5" returns here and the text stays
            // "1234".
            if (targetView != null && maxLength > 0 && sourceInputSb.length() >= maxLength) {
                return;
            }
            sourceInputSb.append(value);
        }
        if (targetView != null) {
            // The formatter always gets the whole raw buffer, not the text shown before, so
            // formatting is recomputed from scratch on every press.
            String result = inputParser == null ? sourceInputSb.toString() : inputParser.format(sourceInputSb.toString());

            targetView.setText(result);
        }
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    public void setInputParse(TextFormatter inputParser) {
        this.inputParser = inputParser;
    }
}
