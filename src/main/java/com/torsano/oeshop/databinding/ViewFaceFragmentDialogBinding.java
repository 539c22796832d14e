/*
 * Binds the four required child views of the view_face_fragment_dialog layout, whose root is a
 * RelativeLayout, into final fields so callers reach them without repeated lookups. Either inflate
 * overload builds the view tree and passes it to bind. bind finds each child by ID in a fixed
 * order and constructs the binding only when all four exist; otherwise it throws a
 * NullPointerException naming the first missing ID. Fields are set once in the private constructor
 * and never change.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class ViewFaceFragmentDialogBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot; bind casts the view it receives to
     * RelativeLayout, so a root of another type fails with ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button faceEnsure;

    @NonNull
    public final TextView faceTips1;

    @NonNull
    public final TextView faceTipsCenter;

    @NonNull
    public final ImageView faceVoiceImage;

    private ViewFaceFragmentDialogBinding(@NonNull RelativeLayout rootView, @NonNull Button faceEnsure,
            @NonNull TextView faceTips1, @NonNull TextView faceTipsCenter,
            @NonNull ImageView faceVoiceImage) {
        this.rootView = rootView;
        this.faceEnsure = faceEnsure;
        this.faceTips1 = faceTips1;
        this.faceTipsCenter = faceTipsCenter;
        this.faceVoiceImage = faceVoiceImage;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewFaceFragmentDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no parent-derived layout params and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewFaceFragmentDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated with attach false, so the parent only supplies layout params; attaching
        // is done by hand below, which keeps root as the layout's own root rather than the parent.
        View root = inflater.inflate(R.layout.view_face_fragment_dialog, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewFaceFragmentDialogBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = R.id.face_ensure;
            Button faceEnsure = rootView.findViewById(id);
            if (faceEnsure == null) {
                break missingId;
            }

            id = R.id.face_tips1;
            TextView faceTips1 = rootView.findViewById(id);
            if (faceTips1 == null) {
                break missingId;
            }

            id = R.id.face_tips_center;
            TextView faceTipsCenter = rootView.findViewById(id);
            if (faceTipsCenter == null) {
                break missingId;
            }

            id = R.id.face_voice_image;
            ImageView faceVoiceImage = rootView.findViewById(id);
            if (faceVoiceImage == null) {
                break missingId;
            }

            return new ViewFaceFragmentDialogBinding((RelativeLayout) rootView, faceEnsure,
                    faceTips1, faceTipsCenter, faceVoiceImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
