/*
 * Restyles its current text as a price by attaching absolute-size spans in dip: the part before
 * the first '.' at integerSize and the fractional part at decimalSize. applySpans must be called
 * after the text is set and does nothing when the text has no '.'. It also handles ranges joined
 * by '~', found along with the second dot, and keeps a trailing "元" or ")", or a trailing "元)"
 * with one dot and no '~', out of the decimal size.
 */
package com.torsano.cwidget.widget;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.widget.TextView;

public class MoneyTextView extends TextView {
    /**
     * Both sizes are in dip, since every span is built with dip set to true.
     */
    private int integerSize = 14; //整数部分大小
    private int decimalSize = 10; //小数部分大小
    private boolean hasDecimal; //是否包含小数
    private int decimalIndex; //小数点的index

    public MoneyTextView(Context context) {
        super(context);
    }

    public MoneyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MoneyTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    //设置整数和小数的大小
    public void setTextSizes(int integerSize, int decimalSize) {
        // New sizes apply only on the next applySpans; already spanned text keeps its old sizes.
        this.integerSize = integerSize;
        this.decimalSize = decimalSize;
    }

    public void applySpans() {
        // toString drops earlier spans, so a repeated call rebuilds the styling from plain
        // characters.
        String originStr = getText().toString();
        hasDecimal = originStr.toString().contains("."); //是否包含小数
        if (hasDecimal) {
            decimalIndex = originStr.toString().indexOf(".");
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(
                    originStr);
            AbsoluteSizeSpan integerSizeSpan = new AbsoluteSizeSpan(integerSize,
                    true);
            spannableStringBuilder.setSpan(integerSizeSpan, 0, decimalIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            //区间格式: 第二个小数点和"~"的位置
            int index = findSecondDotIndex(originStr);
            int index1 = originStr.indexOf("~");
            // Safe to index here: the text contains '.', so it has at least one character; with
            // fewer than three, deuleLastStr stays empty and matches nothing.
            String lastStr = String.valueOf(originStr.charAt(originStr.length() - 1));
            String deuleLastStr = "";
            if (originStr.length() > 2) {
                deuleLastStr = String.valueOf(originStr.charAt(originStr.length() - 2));
            }
            // Example "12.50~15.80": first dot 2, '~' 5, second dot 8, length 11, giving integer
            // [0,2), decimal [2,5), integer [5,8) and decimal [8,11).
            if (index != -1 && index1 != -1) {
                spannableStringBuilder.setSpan(new AbsoluteSizeSpan(decimalSize, true), decimalIndex, index1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.setSpan(new AbsoluteSizeSpan(integerSize, true), index1, index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                //最后是“元”或“)”时, 最后一个字符不设置小数大小
                if (lastStr.equals("元") || lastStr.equals(")")) {
                    spannableStringBuilder.setSpan(new AbsoluteSizeSpan(decimalSize, true), index, originStr.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    spannableStringBuilder.setSpan(new AbsoluteSizeSpan(decimalSize, true), index, originStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            } else {
                // Also reached with two dots but no '~'; then only the first dot counts. Example
                // "12.5~20": decimal [2,4) for ".5" and integer [4,7) for "~20".
                if (index1 != -1 && index1 > decimalIndex) {
                    spannableStringBuilder.setSpan(new AbsoluteSizeSpan(decimalSize, true), decimalIndex, index1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableStringBuilder.setSpan(new AbsoluteSizeSpan(integerSize, true), index1, originStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else if (index1 != -1 && index1 < decimalIndex) {
                    // Example "10~12.5": '~' at 2, dot at 5; "10~12" stays integer size and ".5"
                    // becomes decimal [5,7).
                    spannableStringBuilder.setSpan(new AbsoluteSizeSpan(integerSize, true), index1, decimalIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableStringBuilder.setSpan(new AbsoluteSizeSpan(decimalSize, true), decimalIndex, originStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    // 以"元)"结尾时, 最后两个字符不设置小数大小
                    if (lastStr.equals(")") && deuleLastStr.equals("元")) {
                        // Example "12.50元)": length 7, so decimal covers [2,5), ".50"; the early
                        // return sets the same text the shared setText below would.
                        spannableStringBuilder.setSpan(new AbsoluteSizeSpan(decimalSize, true), decimalIndex, originStr.length() - 2,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        setText(spannableStringBuilder);
                        return;
                    } else if (lastStr.equals("元") || lastStr.equals(")")) {
                        // Example "12.5元": decimal covers [2,4), leaving the "元" at integer size.
                        spannableStringBuilder.setSpan(new AbsoluteSizeSpan(decimalSize, true), decimalIndex, originStr.length() - 1,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        spannableStringBuilder.setSpan(new AbsoluteSizeSpan(decimalSize, true), decimalIndex, originStr.length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
            setText(spannableStringBuilder);
        }
    }

    /**
     * 获取第二个小数点的位置, 没有则返回-1
     */
    public int findSecondDotIndex(String string) {
        // Example "1.2.3": the count reaches two at index 3, which is returned.
        int num = 0;
        for (int i = 0; i < string.length(); i++) { // 遍历检查每个字符是否为"."
            char temp = string.charAt(i); // 检查字符
            String subStr = String.valueOf(temp); // 转换为字符串
            if (subStr.equals(".")) { // 判断是否是"."
                ++num;
            }
            if (num == 2) { // 判断是第几次出现".";是第二次;返回位置
                return i; // 返回位置索引
            }
        }
        return -1; // 第二次没有找到返回-1
    }
}
