/*
 * Central place for showing the SDK's prompts, with static state shared by all screens. A text
 * prompt is shown once at a time per message text, unless the activity that showed it has since
 * finished or been destroyed. Password-error dialogs are shown once at a time per device. Removing
 * a text's entries lets that text show again, and removing a device from the set lets its password
 * dialog show again.
 */
package com.xm.ui.dialog;

import android.app.Activity;
import android.view.View;

import com.lib.sdk.struct.SDBDeviceInfo;
import com.zaltaro.device.config.MessageSender;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Shows the SDK screens' prompts, each text at most once at a time, and the device-password prompt
 * at most once per device.
 */
public class XMPromptDlg {
    /** The last state of a prompt's "don't ask again" box. */
    public static boolean mNotAgainIsChecked;
    /**
     * Texts whose prompts are on screen; an entry is removed only through onDialogDismissed.
     */
    private static final Set<String> showingPrompts = new HashSet<>();
    /**
     * Weak references, so a finished activity is not kept alive by this map.
     */
    private static final Map<String, WeakReference<Activity>> promptOwners = new HashMap<>();
    /**
     * Membership uses SDBDeviceInfo's own equality, so two objects count as one device only if
     * they are equal by it.
     */
    private static final Set<SDBDeviceInfo> showingPasswordDialogs = new HashSet<>();

    public static void onShow(Activity activity, String message, View.OnClickListener listener) {
        // The add fails for a text already tracked; the prompt is then skipped only while its
        // previous owner is alive. Otherwise it shows again and takes over as the new owner.
        if (activity == null || activity.isFinishing()
                || (!showingPrompts.add(message) && isOwnerAlive(promptOwners.get(message)))) {
            return;
        }
        // Records which activity shows this text, for the liveness check in later calls.
        promptOwners.put(message, new WeakReference<>(activity));
        MyAlertDialog dialog = new MyAlertDialog(activity);
        dialog.setMessage(message);
        dialog.addButton("确定", new DismissOnClickListener(listener, dialog, message));
        dialog.setOnDismissListener(new DismissCallbackListener(message));
        dialog.show();
    }

    public static void onShow(Activity activity, View view) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        MyAlertDialog dialog = new MyAlertDialog(activity);
        dialog.setView(view);
        // Custom-view prompts are not tracked, so the same view can be shown any number of times.
        dialog.setOnDismissListener(new EmptyDismissListener());
        dialog.show();
    }

    public static void onShowPasswordErrorDialog(Activity activity, SDBDeviceInfo deviceInfo, int msgId,
                                                 MessageSender.OnSendMsgListener listener) {
        // A null deviceInfo skips the once-per-device check, so such dialogs can stack.
        if (activity == null || activity.isFinishing()
                || (deviceInfo != null && !showingPasswordDialogs.add(deviceInfo))) {
            return;
        }
        PasswordErrorDlg dialog = new PasswordErrorDlg(activity);
        dialog.addButton("确定", new SetPasswordClickListener(dialog, deviceInfo, listener, msgId));
        // The cancel button passes false, which lets the opening screen close.
        dialog.addButton("取消", new PasswordErrorDismissClickListener(dialog, false, deviceInfo));
        dialog.setOnDismissListener(new ActivityFinishOnDismissListener(activity, deviceInfo));
        dialog.show();
    }

    static void onDialogDismissed(String message) {
        // Clears both entries so the next prompt with this text is shown.
        showingPrompts.remove(message);
        promptOwners.remove(message);
    }

    private static boolean isOwnerAlive(WeakReference<Activity> ref) {
        Activity owner = ref == null ? null : ref.get();
        // An owner that is gone, finishing or destroyed no longer blocks a repeat of its prompt.
        return owner != null && !owner.isFinishing() && !owner.isDestroyed();
    }

    static void onPasswordDialogDismissed(SDBDeviceInfo deviceInfo) {
        // Lets the next password dialog for this device show.
        showingPasswordDialogs.remove(deviceInfo);
    }
}
