package com.torsano.oeshop.component.renthuose;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Rejects any input chunk that contains a special character: anything other than letters, digits,
 * CJK ideographs from U+4E00 to U+9FA5, whitespace and common Chinese and ASCII punctuation.
 */
public class SpecialCharInputFilter implements InputFilter {
    Pattern invalidCharPattern = Pattern.compile("[^a-zA-Z0-9\\u4E00-\\u9FA5\\s，。、；：？！“”‘’（）,.;:?!'\"()\\-]");

    @Override
    public CharSequence filter(CharSequence src, int start, int end, Spanned dest, int dstart, int dend) {
        Matcher matcher = invalidCharPattern.matcher(src);
        if (matcher.find()) {
            //过滤特殊字符
            return "";
        } else {
            return null;
        }
    }
}
