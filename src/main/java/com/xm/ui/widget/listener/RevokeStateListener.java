/*
 * Callback told when the revoke-availability flag changes.
 */
package com.xm.ui.widget.listener;

public interface RevokeStateListener {
    void OnRevokeStateChange(boolean canRevoke);
}
