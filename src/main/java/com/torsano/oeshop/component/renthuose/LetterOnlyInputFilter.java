package com.torsano.oeshop.component.renthuose;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LetterOnlyInputFilter implements InputFilter {
    Pattern invalidCharPattern = Pattern.compile("[^a-zA-Z\\u4E00-\\u9FA5]");

    @Override
    public CharSequence filter(CharSequence src, int start, int end, Spanned dest, int dstart, int dend) {
        // Matches the whole src, not just start to end. Returning "" drops the entire insertion,
        // so pasting "ab1" inserts nothing, while null keeps the text.
        Matcher matcher = invalidCharPattern.matcher(src);
        if (matcher.find()) {
            //过滤非汉字和字母
            return "";
        } else {
            return null;
        }
    }
}
