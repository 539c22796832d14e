/*
 * Base class for the SDK's activity screens. In onCreate it records the screen size, builds the
 * presenter through getPresenter and gives it the "devId" extra from the starting intent. Opening
 * another screen passes that same id on, so a chain of screens stays on one device. It also shows
 * and hides the shared loading dialog and finishes the screen on the title bar's left button.
 */
package com.xm.activity.base;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.utils.XUtils;
import com.xm.ui.widget.XTitleBar;
import com.xm.ui.widget.dialog.LoadingDialog;

/**
 * Base of the SDK screens: makes the presenter, hands it the "devId" extra, and shows the wait
 * dialog.
 */
public abstract class XMBaseActivity<T extends XMBasePresenter> extends AppCompatActivity
        implements XTitleBar.OnLeftClickListener {
    public T presenter;
    protected int screenWidth;
    protected int screenHeight;

    public abstract T getPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The size is read once here and is not updated on rotation.
        screenWidth = XUtils.getScreenWidth(this);
        screenHeight = XUtils.getScreenHeight(this);
        // The presenter exists before a subclass's own onCreate body runs, as long as it calls
        // super first.
        presenter = getPresenter();
        if (presenter != null) {
            // A screen started without the extra gives the presenter a null id.
            presenter.setDevId(getIntent().getStringExtra("devId"));
        }
    }

    @Override
    public void onLeftclick() {
        finish();
    }

    public void showWaitDialog() {
        LoadingDialog.getInstance(this).show();
    }

    public void hideWaitDialog() {
        LoadingDialog.getInstance(this).dismiss();
    }

    public void showToast(String content, int duration) {
        Toast.makeText(this, content, duration).show();
    }

    /** Opens cls for the same device. */
    public void turnToActivity(Class<?> cls) {
        Intent intent = new Intent(this, cls);
        if (presenter != null) {
            // Forwards the device id, which may be null, so the next screen works on the same
            // device.
            intent.putExtra("devId", presenter.getDevId());
        }
        startActivity(intent);
    }
}
