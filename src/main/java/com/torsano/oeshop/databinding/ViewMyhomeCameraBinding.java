/*
 * Binds the view_myhome_camera layout, a RelativeLayout root holding a bottom bar and a
 * FunVideoView, to typed fields. inflate produces the view tree and passes it to bind, which looks
 * up the two children by id and throws with the resource name of the first one it cannot find.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lib.funsdk.support.widget.FunVideoView;
import com.torsano.oeshop.R;

public final class ViewMyhomeCameraBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout buttomBar;

    /**
     * The view under the funVideoView id must be a FunVideoView or a subclass, or the cast in bind
     * throws ClassCastException.
     */
    @NonNull
    public final FunVideoView funVideoView;

    private ViewMyhomeCameraBinding(@NonNull RelativeLayout rootView,
                                    @NonNull LinearLayout buttomBar, @NonNull FunVideoView funVideoView) {
        this.rootView = rootView;
        this.buttomBar = buttomBar;
        this.funVideoView = funVideoView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewMyhomeCameraBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewMyhomeCameraBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params; attaching happens in the explicit addView,
        // which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.view_myhome_camera, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewMyhomeCameraBinding bind(@NonNull View rootView) {
        // Leaving the block early reports the id of the first missing view.
        int id;
        missingId:
        {
            // buttom_bar is checked before funVideoView, so with both absent the error names
            // buttom_bar.
            id = R.id.buttom_bar;
            LinearLayout buttomBar = (LinearLayout) rootView.findViewById(id);
            if (buttomBar == null) {
                break missingId;
            }

            id = R.id.funVideoView;
            FunVideoView funVideoView = (FunVideoView) rootView.findViewById(id);
            if (funVideoView == null) {
                break missingId;
            }

            // The root cast throws ClassCastException when the layout root is not a
            // RelativeLayout.
            return new ViewMyhomeCameraBinding((RelativeLayout) rootView, buttomBar, funVideoView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
