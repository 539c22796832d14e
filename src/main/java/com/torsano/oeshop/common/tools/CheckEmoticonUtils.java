package com.torsano.oeshop.common.tools;

import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.R;

public class CheckEmoticonUtils {
    /**
     * 检查表情字符
     */
    public static void check(EditText editText, final Context context) {
        final EditText editText2 = editText;
        editText.addTextChangedListener(new TextWatcher(){
             private boolean isCoveringText = false;

            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int end) {
                if (!this.isCoveringText && CheckEmoticonUtils.recoverEmotionChar(context, editText2, charSequence, start, before, end)) {
                    this.isCoveringText = true;
                }
                this.isCoveringText = false;
            }
        });
    }

    /**
     * 移除新输入的表情字符
     */
    public static boolean recoverEmotionChar(Context context, EditText editText, CharSequence charSequence, int start, int before, int end) {
        if (end < 1 || CheckEmoticonUtils.containsEmoji(charSequence.subSequence(start, end + start).toString()) == false) {
            return false;
        }

        CommonUtil.showToast(context, (CharSequence)context.getResources().getString(R.string.msg_error_char));

        editText.setText(charSequence.subSequence(0, start).toString() + charSequence.subSequence(end + start, charSequence.length()));
        CharSequence editable = editText.getText();
        if (!(editable instanceof Spannable)) return true;
        Selection.setSelection((Spannable)editable, editable.length());
        return true;
    }

    /**
     * 判断是否有表情/乱码
     */
    public static boolean containsEmoji(String source) {
        int n = source.length();
        for (int i = 0; i < n; ++i) {
            char cur = source.charAt(i);
            if (!CheckEmoticonUtils.isEmojiCharacter(cur)) {
                return true;
            }

            if (cur == 0x2764 || cur == 9786) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断是否为普通字符（非表情/乱码）
     */
    private static boolean isEmojiCharacter(char codePoint) {
        return codePoint == '\u0000' || codePoint == '\t' || codePoint == '\n' || codePoint == '\r' || codePoint >= ' ' && codePoint <= '\ud7ff' || codePoint >= '\ue000' && codePoint <= '\ufffd' || codePoint >= 65536 && codePoint <= 1114111;
    }
}
