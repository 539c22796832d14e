/*
 * Describes a view that shows a date given as a long and exposes that view.
 */
package com.wellavo.view;

import android.view.View;

public interface DateView {
    void setDate(long date);

    View getView();
}
