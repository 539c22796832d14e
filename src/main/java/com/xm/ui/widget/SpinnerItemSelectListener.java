/*
 * Forwards spinner selections to the listener registered on SpinnerSelectItem, along with its
 * pendingSelection flag. An empty selection is ignored.
 */
package com.xm.ui.widget;

import android.view.View;
import android.widget.AdapterView;

class SpinnerItemSelectListener implements AdapterView.OnItemSelectedListener{
    final SpinnerSelectItem spinnerSelectItem;
    SpinnerItemSelectListener(SpinnerSelectItem spinnerSelectItem){

        this.spinnerSelectItem = spinnerSelectItem;
    }
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position,
                               long id) {
        if (spinnerSelectItem.mOnItemSelectedListener != null) {
            spinnerSelectItem.mOnItemSelectedListener.onItemSelected(spinnerSelectItem, parent, view, position,
                    id, spinnerSelectItem.pendingSelection);
            // The flag is cleared only after it reaches a listener, so it stays set while no
            // listener is registered.
            spinnerSelectItem.pendingSelection = false;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
