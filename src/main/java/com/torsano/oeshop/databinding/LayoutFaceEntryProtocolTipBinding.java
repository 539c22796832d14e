/*
 * Collects a ConstraintLayout root and the views under it into one typed object. Either inflate
 * overload builds the view tree and hands it to bind. bind finds six children by id in a fixed
 * order and uses the root itself as ctlReadyFaceEntry. If any lookup returns null, the first
 * missing id is turned into its resource name and thrown in a NullPointerException; otherwise
 * every field is set.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

/**
 * 人脸录入用户协议提示布局
 */
public final class LayoutFaceEntryProtocolTipBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnReadyTakePicture;

    @NonNull
    public final CheckBox cbUserProtocol;

    /**
     * The same object as rootView, so getRoot and this field refer to one view.
     */
    @NonNull
    public final ConstraintLayout ctlReadyFaceEntry;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvFaceEntryTip1;

    @NonNull
    public final TextView tvFaceTitleTip;

    @NonNull
    public final TextView tvInfo;

    /**
     * Reached only from bind, after all six lookups have returned non-null views.
     */
    private LayoutFaceEntryProtocolTipBinding(@NonNull ConstraintLayout rootView,
                                              @NonNull Button btnReadyTakePicture, @NonNull CheckBox cbUserProtocol,
                                              @NonNull ConstraintLayout ctlReadyFaceEntry, @NonNull ImageView ivBack,
                                              @NonNull TextView tvFaceEntryTip1, @NonNull TextView tvFaceTitleTip,
                                              @NonNull TextView tvInfo) {
        this.rootView = rootView;
        this.btnReadyTakePicture = btnReadyTakePicture;
        this.cbUserProtocol = cbUserProtocol;
        this.ctlReadyFaceEntry = ctlReadyFaceEntry;
        this.ivBack = ivBack;
        this.tvFaceEntryTip1 = tvFaceEntryTip1;
        this.tvFaceTitleTip = tvFaceTitleTip;
        this.tvInfo = tvInfo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFaceEntryProtocolTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFaceEntryProtocolTipBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the inflated ConstraintLayout, not the parent, is returned and bound;
        // a parent that is given still supplies layout params.
        View root = inflater.inflate(R.layout.layout_face_entry_protocol_tip, parent, false);
        // Requires a non-null parent when true, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFaceEntryProtocolTipBinding bind(@NonNull View rootView) {
        int id;
        // A break from any failed lookup skips the return and lands on the throw, with id still
        // holding the id that was missing.
        missingId: {
            id = R.id.btn_ready_take_picture;
            Button btnReadyTakePicture = rootView.findViewById(id);
            if (btnReadyTakePicture == null) {
                break missingId;
            }

            id = R.id.cb_user_protocol;
            CheckBox cbUserProtocol = rootView.findViewById(id);
            if (cbUserProtocol == null) {
                break missingId;
            }

            // No lookup happens here because the root itself is cast, so this step can only fail
            // with ClassCastException if the root is another type.
            ConstraintLayout ctlReadyFaceEntry = (ConstraintLayout) rootView;

            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.tv_face_entry_tip1;
            TextView tvFaceEntryTip1 = rootView.findViewById(id);
            if (tvFaceEntryTip1 == null) {
                break missingId;
            }

            id = R.id.tv_face_title_tip;
            TextView tvFaceTitleTip = rootView.findViewById(id);
            if (tvFaceTitleTip == null) {
                break missingId;
            }

            id = R.id.tv_info;
            TextView tvInfo = rootView.findViewById(id);
            if (tvInfo == null) {
                break missingId;
            }

            // The root is cast a second time for rootView; it is the same reference as
            // ctlReadyFaceEntry.
            return new LayoutFaceEntryProtocolTipBinding((ConstraintLayout) rootView, btnReadyTakePicture,
                    cbUserProtocol, ctlReadyFaceEntry, ivBack, tvFaceEntryTip1, tvFaceTitleTip, tvInfo);
        }
        // For example, if btn_ready_take_picture is found but cb_user_protocol is not, that second
        // name is reported here and ivBack is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
