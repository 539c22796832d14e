/*
 * Dismiss listener whose callback is empty, so dismissing triggers no follow-up work.
 */
package com.xm.ui.dialog;

import android.content.DialogInterface;

final class EmptyDismissListener implements DialogInterface.OnDismissListener {
    EmptyDismissListener() {
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
    }
}
