/*
 * Turns a list of text pieces, each paired with a text appearance style resource, into one
 * SpannableString in which every piece keeps its own style. Both builders join the pieces in list
 * order and then lay one TextAppearanceSpan over each piece's range. The setSpeText overloads wrap
 * two or three pieces into a list, build the string and hand it to a TextView as spannable text.
 */
package com.torsano.oeshop.common.widgets;

import android.content.Context;
import android.text.Spanned;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class TextViewUtils {

    /**
     * Span offsets add up piece by piece: for the pieces "Total: " and "12" the spans cover 0 to 7
     * and 7 to 9. An empty piece gets a zero-length span, and an empty list gives an empty string
     * with no spans.
     */
    public static SpannableString getStyleText(Context context, List<TextStyleItem> styleItemList) {
        String text = "";
        for(TextStyleItem item : styleItemList) {
            text += item.text;
        }
        SpannableString spanText = new SpannableString(text);
        int index = 0;
        for(TextStyleItem item : styleItemList) {
            int len = item.text.length() + index;
            // EXCLUSIVE_EXCLUSIVE keeps text inserted later at a piece's edges from taking on that
            // piece's style.
            spanText.setSpan(new TextAppearanceSpan(context, item.style),
                    index, len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            index = len;
        }
        return spanText;
    }

    public static void setSpeText(Context context,TextView tv, String text1, int style1,  String text2, int style2){
        List<TextStyleItem> styles = new ArrayList<>();
        styles.add(new TextStyleItem(style1, text1));
        styles.add(new TextStyleItem(style2, text2));
        tv.setText(TextViewUtils.getStyleText(context, styles), TextView.BufferType.SPANNABLE);
    }

    public static void setSpeText(Context context, TextView tv, String text1, int style1, String text2, int style2, String text3, int style3) {
        List<TextStyleItem> styles = new ArrayList<>();
        styles.add(new TextStyleItem(style1, text1));
        styles.add(new TextStyleItem(style2, text2));
        styles.add(new TextStyleItem(style3, text3));
        tv.setText(TextViewUtils.getStyleText(context, styles), TextView.BufferType.SPANNABLE);
    }

    /**
     * Sets text only when istrue is set; with false the TextView is left unchanged.
     */
    public static void setSpeText(Context context,TextView tv, String text1, int style1,  String text2, int style2, String text3, int style3,boolean istrue){
        List<TextStyleItem> styles = new ArrayList<>();
        styles.add(new TextStyleItem(style1, text1));
        styles.add(new TextStyleItem(style2, text2));
        styles.add(new TextStyleItem(style3, text3));
        if (istrue){
            tv.setText(TextViewUtils.getMoneyStyleText(context, styles), TextView.BufferType.SPANNABLE);
        }

    }

    /**
     * Produces the same result as getStyleText, by the same join-then-span steps.
     */
    public static SpannableString getMoneyStyleText(Context context, List<TextStyleItem> styleItemList) {
        String text = "";
        for(TextStyleItem item : styleItemList) {
            text += item.text;
        }
        SpannableString spanText = new SpannableString(text);
        int index = 0;
        for(TextStyleItem item : styleItemList) {
            int len = item.text.length() + index;
            spanText.setSpan(new TextAppearanceSpan(context, item.style),
                    index, len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            index = len;

        }

        return spanText;
    }

}
