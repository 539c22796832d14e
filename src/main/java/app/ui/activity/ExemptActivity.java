package app.ui.activity;

import android.app.Activity;

/**
 * A screen that stays open when the device-password prompt is dismissed.
 */
public class ExemptActivity extends Activity {
}
