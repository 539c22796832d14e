/*
 * Being abstract, it leaves afterTextChanged to each subclass, which can then be used anywhere a
 * TextWatcher is expected.
 */
package com.torsano.oeshop.component.renthuose;

import android.text.TextWatcher;

/**
 * 只关心 afterTextChanged 的 TextWatcher, 另两个回调为空
 */
public abstract class TextChangeWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
