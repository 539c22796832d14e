/*
 * Pairs an equals-based match test with wrap, which builds a LoadLayout around the target.
 */
package com.renbezo.core;

import com.kingja.loadsir.core.LoadLayout;

public interface LoadLayoutFactory {

    @Override
    boolean equals(Object other);

    LoadLayout wrap(Object target, BasePopup.PopupClickListener retryTask);
}
