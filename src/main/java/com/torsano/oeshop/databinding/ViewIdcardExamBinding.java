/*
 * Binds the view_idcard_exam layout, a LinearLayout root holding one ImageView with the ID
 * iv_exam_close. inflate builds the tree and passes it to bind, which finds that image or throws a
 * NullPointerException with the ID's resource name.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class ViewIdcardExamBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The only looked-up child; it is non-null once bind returns.
     */
    @NonNull
    public final ImageView ivExamClose;

    private ViewIdcardExamBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivExamClose) {
        this.rootView = rootView;
        this.ivExamClose = ivExamClose;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewIdcardExamBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewIdcardExamBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the LinearLayout root itself, which the cast in bind
        // relies on.
        View root = inflater.inflate(R.layout.view_idcard_exam, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewIdcardExamBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = R.id.iv_exam_close;
            ImageView ivExamClose = rootView.findViewById(id);
            if (ivExamClose == null) {
                break missingId;
            }

            return new ViewIdcardExamBinding((LinearLayout) rootView, ivExamClose);
        }
        // Only reachable through the break above, so id is always R.id.iv_exam_close in this
        // method.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
