/*
 * Touch handler for a ButtonTouch tab. On press it shows the pressed look from slot 1 of the
 * image, text-colour and background arrays. On release or cancel it restores the look for the
 * current state, with the background from slot 0. The press time stored on down is read on release
 * to decide whether to report a tab click with the button's position.
 */
package com.xm.ui.widget;

import android.view.MotionEvent;
import android.view.View;

class ButtonTouchListener implements View.OnTouchListener {
    final ButtonTouch buttonTouch;

    ButtonTouchListener(ButtonTouch buttonTouch) {
        this.buttonTouch = buttonTouch;
    }

    public boolean onTouch(View view, MotionEvent event) {
        System.out.println("event.getAction()--" + event.getAction());
        switch(event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stored for the elapsed-time check in ACTION_UP.
                this.buttonTouch.downTime = System.currentTimeMillis();
                this.buttonTouch.imageView.setImageResource(this.buttonTouch.imageResIds[1]);
                this.buttonTouch.mText.setTextColor(this.buttonTouch.textColors[1]);
                // A zero background resource id means the background is left as it is.
                if(this.buttonTouch.backgroundResIds[1] != 0) {
                    this.buttonTouch.backgroundView.setBackgroundResource(this.buttonTouch.backgroundResIds[1]);
                }
                break;
            case MotionEvent.ACTION_UP:
                // Image and text colour are indexed by state, so state must be a valid index into
                // both arrays.
                this.buttonTouch.imageView.setImageResource(this.buttonTouch.imageResIds[this.buttonTouch.state]);
                this.buttonTouch.mText.setTextColor(this.buttonTouch.textColors[this.buttonTouch.state]);
                if(this.buttonTouch.backgroundResIds[0] != 0) {
                    this.buttonTouch.backgroundView.setBackgroundResource(this.buttonTouch.backgroundResIds[0]);
                }

                // For example, down at 5000 ms and up at 5800 ms gives 800, which passes the check
                // below; a gap of 1200 would not.
                long elapsed = System.currentTimeMillis() - this.buttonTouch.downTime;
                System.out.println("event.getAction()--" + elapsed);
                // Only a release within 1000 ms of the down reports a tab click; a cancel
                // never does.
                if(this.buttonTouch.onTabClickListener != null && elapsed <= 1000L) {
                    this.buttonTouch.onTabClickListener.onTabClick(view, this.buttonTouch.mPosition);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                this.buttonTouch.imageView.setImageResource(this.buttonTouch.imageResIds[this.buttonTouch.state]);
                this.buttonTouch.mText.setTextColor(this.buttonTouch.textColors[this.buttonTouch.state]);
                if(this.buttonTouch.backgroundResIds[0] != 0) {
                    this.buttonTouch.backgroundView.setBackgroundResource(this.buttonTouch.backgroundResIds[0]);
                }
        }

        // Returning true consumes every event, so the view's own onTouchEvent, and with it any
        // OnClickListener, does not run.
        return true;
    }
}
