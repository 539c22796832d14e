/*
 * Base for HTTP actions that can end a user session. Construction passes straight to
 * CHttpBaseAction, and clearUserAndLogin drops the stored user data and then sends the user to the
 * logon screen.
 */
package com.torsano.oeshop.base;

import android.content.Context;
import android.content.Intent;

import com.torsano.cbase.http.CHttpBaseAction;
import com.torsano.cbase.ui.BaseFragment;
import com.torsano.oeshop.component.account.activity.LogonActivity;
import com.torsano.oeshop.models.User;

public abstract class AuthHttpAction<T> extends CHttpBaseAction<T> {
    public AuthHttpAction(Context context) {
        super(context);
    }

    public AuthHttpAction(BaseFragment fragment) {
        super(fragment);
    }

    public AuthHttpAction(Context context, boolean mustLogon) {
        super(context, mustLogon);
    }

    protected void clearUserAndLogin(Context context) {
        // Read the id before clearing, because clearUserMsg wipes it; the logon screen receives it
        // as "lastUserID".
        String userId = User.getIns(context).getUserId();
        User.clearUserMsg(context, false);
        Intent intent = new Intent(getContext(), LogonActivity.class);
        intent.putExtra("lastUserID", userId);
        // NEW_TASK allows starting from a context that is not an Activity; SINGLE_TOP reuses a
        // logon screen already on top instead of stacking another.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }
}
