/*
 * Adds a helper that launches an activity class with an explicit Intent built from the hosting
 * activity.
 */
package com.torsano.oeshop.base;

import android.content.Intent;

/**
 * 应用内页面的基类 Fragment
 */
public abstract class BaseFragment extends com.torsano.cbase.ui.BaseFragment {

    protected void openActivity(Class<?> clazz) {
        startActivity(new Intent(getActivity(), clazz));
    }
}
