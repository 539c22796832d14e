/*
 * Base class for the SDK fragments. It creates the presenter in onCreate and returns the
 * rootLayout that a subclass has inflated. It also shows or hides the loading dialog and opens
 * other screens for the presenter's device. Unlike XMBaseActivity, it never sets the presenter's
 * device id itself.
 */
package com.xm.activity.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.xm.ui.widget.dialog.LoadingDialog;

/**
 * Base of the SDK fragments: makes the presenter; subclasses inflate rootLayout before calling
 * super.onCreateView, which returns it.
 */
public abstract class XMBaseFragment<T extends XMBasePresenter> extends Fragment {
    protected T presenter;
    protected View rootLayout;

    public abstract T getPresenter();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is ready before onCreateView, so a subclass can use it while building its
        // views.
        presenter = getPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returns null when the subclass has not set rootLayout, which gives a fragment with no
        // view.
        return rootLayout;
    }

    public void showLoadingDlg() {
        LoadingDialog.getInstance(getContext()).show();
    }

    public void hideLoadingDlg() {
        LoadingDialog.getInstance(getContext()).dismiss();
    }

    /** Opens cls for the presenter's device. */
    public void turnToActivity(Class<?> cls) {
        Intent intent = new Intent(getContext(), cls);
        if (presenter != null) {
            // Passes whatever id the presenter holds; this base class never assigns one.
            intent.putExtra("devId", presenter.getDevId());
        }
        startActivity(intent);
    }
}
