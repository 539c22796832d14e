/*
 * Click handler for a two-state ButtonCheck. It marks the button as clicked, lets the registered
 * listener approve a toggle, then repaints the icon and text colours for the resulting state.
 */
package com.xm.ui.widget;

import android.view.View;
import android.widget.TextView;

class ButtonCheckClickListener implements View.OnClickListener {
    final ButtonCheck buttonCheck;

    ButtonCheckClickListener(ButtonCheck buttonCheck) {
        this.buttonCheck = buttonCheck;
    }

    public void onClick(View view) {
        this.buttonCheck.clicked = true;
        // The state flips between 0 and 1 only when a listener exists and returns true; the
        // listener is told whether the state was 1 before any flip.
        if(this.buttonCheck.onButtonClickListener != null && this.buttonCheck.onButtonClickListener.onButtonClick(this.buttonCheck, this.buttonCheck.state == 1)) {
            this.buttonCheck.state = this.buttonCheck.state == 0?1:0;
        }

        // This repaint runs even when nothing toggled; imageResIds and textColors are indexed by
        // state, and null TextViews are skipped.
        this.buttonCheck.imageView.setImageResource(this.buttonCheck.imageResIds[this.buttonCheck.state]);
        if(this.buttonCheck.textColors != null) {
            TextView[] texts;
            int length = (texts = this.buttonCheck.mTexts).length;

            for(int index = 0; index < length; ++index) {
                TextView text;
                if((text = texts[index]) != null) {
                    text.setTextColor(this.buttonCheck.textColors[this.buttonCheck.state]);
                }
            }
        }

    }
}
