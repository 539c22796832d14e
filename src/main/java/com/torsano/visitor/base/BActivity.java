/*
 * Base activity that, after the parent's onCreate, calls the subclass hooks initView then initData
 * with the saved state, and paints the action bar in the visitor background color.
 */
package com.torsano.visitor.base;

import android.os.Bundle;

import com.torsano.cbase.ui.ActionBarActivity;
import com.torsano.visitor.R;

public abstract class BActivity extends ActionBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView(savedInstanceState);
        initData(savedInstanceState);
    }

    @Override
    protected void applyBackground() {
        actionBar.setBackgroundResource(R.color.background_actionbar_bg_visitor);
    }

    protected abstract void initView(Bundle bundle);

    protected abstract void initData(Bundle bundle);
}
