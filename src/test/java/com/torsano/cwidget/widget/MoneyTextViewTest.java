/*
 * Checks the AbsoluteSizeSpans that MoneyTextView lays over a price. spansOf builds the view with
 * sizes 20 and 12, sets the text and calls applySpans before reading the Spanned back; sizeAt
 * reads the last span covering one character. Integer digits get 20, decimals get 12, and the unit
 * after the number gets no span.
 */
package com.torsano.cwidget.widget;

import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MoneyTextViewTest {

    private Spanned spansOf(String text) {
        MoneyTextView view = new MoneyTextView(RuntimeEnvironment.getApplication());
        view.setTextSizes(20, 12);
        view.setText(text);
        // Spans appear only after applySpans; setText alone is not expected to add them.
        view.applySpans();
        return (Spanned) view.getText();
    }

    private int sizeAt(Spanned text, int index) {
        AbsoluteSizeSpan[] spans = text.getSpans(index, index + 1, AbsoluteSizeSpan.class);
        // An index with no span gives length 0 and an ArrayIndexOutOfBoundsException, so sizeAt is
        // only called where a span is expected.
        return spans[spans.length - 1].getSize();
    }

    @Test
    public void integerAndDecimalPartsGetTheirSizesAndTheUnitKeepsTheViewSize() {
        Spanned text = spansOf("12.50元");
        assertEquals(20, sizeAt(text, 0));
        assertEquals(12, sizeAt(text, 3));
        // In "12.50元" the characters 1, 2, ., 5, 0 sit at indexes 0–4, so index 5 is 元, which has
        // no span and keeps the view's own size.
        assertEquals(0, text.getSpans(5, 6, AbsoluteSizeSpan.class).length);
    }

    @Test
    public void aRangeSizesEachEnd() {
        Spanned text = spansOf("12.50~30.00");
        // In "12.50~30.00", index 3 is the first 5 (decimal, 12), index 6 the 3 of 30 (integer,
        // 20) and index 9 the first decimal 0 of the second price (12).
        assertEquals(12, sizeAt(text, 3));
        assertEquals(20, sizeAt(text, 6));
        assertEquals(12, sizeAt(text, 9));
    }
}
