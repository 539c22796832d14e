/*
 * AppCompatActivity base that pins font scale to 1.0 on create and registers itself with
 * ActivityHelper. It tracks destroyed and resumed state as flags for other code; for example,
 * CThrowableAction checks isDestroyedFlag. It also hides the soft keyboard when a touch goes down
 * outside the focused EditText, and offers startActivity and toast shortcuts.
 */
package com.torsano.cbase.ui;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.torsano.cbase.common.ActivityHelper;
import com.torsano.lib.util.CommonUtil;

public class BaseActivity extends AppCompatActivity {

    private boolean finished = false;
    private boolean resumed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before subclasses set their content, so layouts they inflate afterwards use the
        // fixed scale.
        resetFontScale();
        ActivityHelper.init(this);
        ActivityHelper.attach(this);
    }

    protected void startActivity(Class target) {
        Intent intent = new Intent(this, target);
        // CLEAR_TOP with NEW_TASK brings an existing instance of target forward and removes the
        // activities above it, instead of stacking a new copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    protected void startActivity(Class target, Bundle bundle) {
        Intent intent = new Intent(this, target);
        intent.putExtras(bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    protected void startActivityForResult(Class target, int requestCode) {
        Intent intent = new Intent(this, target);
        startActivityForResult(intent, requestCode);
    }

    protected void startActivityForResult(Class target, int requestCode, Bundle bundle) {
        Intent intent = new Intent(this, target);
        intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
    }

    public boolean isDestroyedFlag() {
        return finished;
    }

    protected void showToastRes(int strId) {
        Context context = this;
        CommonUtil.showToastResId(context, strId);
    }

    protected void showToast(String msg) {
        Context context = this;
        CommonUtil.showToast(context, msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Once this is set, CThrowableAction skips its error handling for this activity.
        finished = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
    }

    public boolean isResumedFlag() {
        return resumed;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        hideKeyboardOnTouch(ev);
        return super.dispatchTouchEvent(ev);
    }

    public void hideKeyboardOnTouch(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isTouchOutsideEditText(v, event))
                hideKeyboard(v.getWindowToken());
        }
    }

    private boolean isTouchOutsideEditText(View v, MotionEvent event) {
        // A focused view that is null or not an EditText counts as inside, so the keyboard stays.
        // Example: an EditText at window position (100, 200) sized 300x50 spans x 100 to 400 and y
        // 200 to 250. A touch at (50, 220) hides the keyboard, while (150, 220) keeps it. The
        // bounds are exclusive, so a touch exactly on an edge counts as outside.
        if (v instanceof EditText) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    private void hideKeyboard(IBinder token) {
        if (token != null) {
            InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Applies a configuration whose fontScale is 1.0, so text ignores the system font size
     * setting.
     */
    private void resetFontScale() {
        Resources res = getResources();
        Configuration config = new Configuration();
        config.fontScale = 1.0f;
        res.updateConfiguration(config, res.getDisplayMetrics());
    }
}
