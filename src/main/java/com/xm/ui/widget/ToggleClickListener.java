/*
 * While the switch is enabled, a click flips a ListSelectItem's switch between states 0 and 1,
 * shows the image for the new state, updates its extra view and forwards the click to its
 * listener.
 */
package com.xm.ui.widget;

import android.view.View;

class ToggleClickListener implements View.OnClickListener {
    final ListSelectItem listSelectItem;

    ToggleClickListener(ListSelectItem item) {
        this.listSelectItem = item;
    }

    @Override
    public void onClick(View v) {
        if (this.listSelectItem.switchEnabled) {
            // Any nonzero state becomes 0, and 0 becomes 1.
            int newState = 1;
            if (this.listSelectItem.switchState != 0) {
                newState = 0;
            }
            this.listSelectItem.switchState = newState;
            this.listSelectItem.switchImageView.setImageResource(this.listSelectItem.switchImageResIds[this.listSelectItem.switchState]);
            this.listSelectItem.toggleExtraView(this.listSelectItem.switchState == 0);
            if (this.listSelectItem.onSwitchClickListener != null) {
                this.listSelectItem.onSwitchClickListener.onClick(this.listSelectItem, v);
            }
        }
    }
}
