/*
 * Wraps the view tree of the talkback_layout_outcall_iq layout and exposes eighteen of its views
 * through typed final fields. inflate builds the tree from the layout resource and passes it to
 * bind, and bind can also wrap a tree that already exists. bind checks seventeen ids in a fixed
 * order and builds the binding only when all of them are present. Otherwise it throws
 * NullPointerException naming the first missing id. One field, iqRlOutcallLayout, is never looked
 * up: it is the root view itself, cast to RelativeLayout.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class TalkbackLayoutOutcallIqBinding implements ViewBinding {
    /**
     * The same object as iqRlOutcallLayout, since bind passes the cast root for both.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView iqIvOutcallCameraIcon;

    @NonNull
    public final ImageView iqIvOutcallHeadIconAudio;

    @NonNull
    public final ImageView iqIvOutcallHeadIconVedio;

    @NonNull
    public final ImageView iqIvOutcallMuteIcon;

    @NonNull
    public final ImageView iqIvOutcallSellerIcon;

    @NonNull
    public final ImageView iqIvOutcallSpeakerIcon;

    @NonNull
    public final ImageView iqIvOutcallVedioIcon;

    @NonNull
    public final LinearLayout iqLlOutcallFunctionIcons;

    @NonNull
    public final LinearLayout iqLlOutcallHeadAudio;

    @NonNull
    public final LinearLayout iqLlOutcallHeadVedio;

    @NonNull
    public final LinearLayout iqLlOutcallSellerLayout;

    @NonNull
    public final RelativeLayout iqRlOutcallFunctionLayout;

    /**
     * Refers to the root rather than to a child found by id, so it and getRoot return the same
     * RelativeLayout.
     */
    @NonNull
    public final RelativeLayout iqRlOutcallLayout;

    @NonNull
    public final TextView iqTvOutcallCallHangUp;

    @NonNull
    public final TextView iqTvOutcallCallNameAudio;

    @NonNull
    public final TextView iqTvOutcallCallNameVedio;

    @NonNull
    public final TextView iqTvOutcallCallTypeAudio;

    @NonNull
    public final TextView iqTvOutcallCallTypeVedio;

    /**
     * Private, so every instance comes from bind with all views already checked for null; it only
     * stores the references.
     */
    private TalkbackLayoutOutcallIqBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView iqIvOutcallCameraIcon, @NonNull ImageView iqIvOutcallHeadIconAudio,
            @NonNull ImageView iqIvOutcallHeadIconVedio, @NonNull ImageView iqIvOutcallMuteIcon,
            @NonNull ImageView iqIvOutcallSellerIcon, @NonNull ImageView iqIvOutcallSpeakerIcon,
            @NonNull ImageView iqIvOutcallVedioIcon, @NonNull LinearLayout iqLlOutcallFunctionIcons,
            @NonNull LinearLayout iqLlOutcallHeadAudio, @NonNull LinearLayout iqLlOutcallHeadVedio,
            @NonNull LinearLayout iqLlOutcallSellerLayout,
            @NonNull RelativeLayout iqRlOutcallFunctionLayout, @NonNull RelativeLayout iqRlOutcallLayout,
            @NonNull TextView iqTvOutcallCallHangUp, @NonNull TextView iqTvOutcallCallNameAudio,
            @NonNull TextView iqTvOutcallCallNameVedio, @NonNull TextView iqTvOutcallCallTypeAudio,
            @NonNull TextView iqTvOutcallCallTypeVedio) {
        this.rootView = rootView;
        this.iqIvOutcallCameraIcon = iqIvOutcallCameraIcon;
        this.iqIvOutcallHeadIconAudio = iqIvOutcallHeadIconAudio;
        this.iqIvOutcallHeadIconVedio = iqIvOutcallHeadIconVedio;
        this.iqIvOutcallMuteIcon = iqIvOutcallMuteIcon;
        this.iqIvOutcallSellerIcon = iqIvOutcallSellerIcon;
        this.iqIvOutcallSpeakerIcon = iqIvOutcallSpeakerIcon;
        this.iqIvOutcallVedioIcon = iqIvOutcallVedioIcon;
        this.iqLlOutcallFunctionIcons = iqLlOutcallFunctionIcons;
        this.iqLlOutcallHeadAudio = iqLlOutcallHeadAudio;
        this.iqLlOutcallHeadVedio = iqLlOutcallHeadVedio;
        this.iqLlOutcallSellerLayout = iqLlOutcallSellerLayout;
        this.iqRlOutcallFunctionLayout = iqRlOutcallFunctionLayout;
        this.iqRlOutcallLayout = iqRlOutcallLayout;
        this.iqTvOutcallCallHangUp = iqTvOutcallCallHangUp;
        this.iqTvOutcallCallNameAudio = iqTvOutcallCallNameAudio;
        this.iqTvOutcallCallNameVedio = iqTvOutcallCallNameVedio;
        this.iqTvOutcallCallTypeAudio = iqTvOutcallCallTypeAudio;
        this.iqTvOutcallCallTypeVedio = iqTvOutcallCallTypeVedio;
    }

    /**
     * Because iqRlOutcallLayout is this same view, a change made through either reference affects
     * one view.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent and without attaching, which leaves the caller to add the root to
     * a container.
     */
    @NonNull
    public static TalkbackLayoutOutcallIqBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TalkbackLayoutOutcallIqBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not forwarded, so the inflater returns the layout's own root, which
        // bind requires. parent is still passed so that layout parameters are built from it.
        View root = inflater.inflate(R.layout.talkback_layout_outcall_iq, parent, false);
        // parent must be non-null whenever attachToParent is true, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TalkbackLayoutOutcallIqBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        // A failed lookup jumps past the return to the single error path below, with id holding
        // the view that broke out.
        missingId: {
            id = R.id.iq_iv_outcall_camera_icon;
            // findViewById covers rootView and its descendants; the generic result is cast to
            // ImageView at the assignment, so a view with this id but another class throws
            // ClassCastException instead of reaching the missing-id path.
            ImageView iqIvOutcallCameraIcon = rootView.findViewById(id);
            if (iqIvOutcallCameraIcon == null) {
                break missingId;
            }

            id = R.id.iq_iv_outcall_head_icon_audio;
            ImageView iqIvOutcallHeadIconAudio = rootView.findViewById(id);
            if (iqIvOutcallHeadIconAudio == null) {
                break missingId;
            }

            id = R.id.iq_iv_outcall_head_icon_vedio;
            ImageView iqIvOutcallHeadIconVedio = rootView.findViewById(id);
            if (iqIvOutcallHeadIconVedio == null) {
                break missingId;
            }

            id = R.id.iq_iv_outcall_mute_icon;
            ImageView iqIvOutcallMuteIcon = rootView.findViewById(id);
            if (iqIvOutcallMuteIcon == null) {
                break missingId;
            }

            id = R.id.iq_iv_outcall_seller_icon;
            ImageView iqIvOutcallSellerIcon = rootView.findViewById(id);
            if (iqIvOutcallSellerIcon == null) {
                break missingId;
            }

            id = R.id.iq_iv_outcall_speaker_icon;
            ImageView iqIvOutcallSpeakerIcon = rootView.findViewById(id);
            if (iqIvOutcallSpeakerIcon == null) {
                break missingId;
            }

            id = R.id.iq_iv_outcall_vedio_icon;
            ImageView iqIvOutcallVedioIcon = rootView.findViewById(id);
            if (iqIvOutcallVedioIcon == null) {
                break missingId;
            }

            id = R.id.iq_ll_outcall_function_icons;
            LinearLayout iqLlOutcallFunctionIcons = rootView.findViewById(id);
            if (iqLlOutcallFunctionIcons == null) {
                break missingId;
            }

            id = R.id.iq_ll_outcall_head_audio;
            LinearLayout iqLlOutcallHeadAudio = rootView.findViewById(id);
            if (iqLlOutcallHeadAudio == null) {
                break missingId;
            }

            id = R.id.iq_ll_outcall_head_vedio;
            LinearLayout iqLlOutcallHeadVedio = rootView.findViewById(id);
            if (iqLlOutcallHeadVedio == null) {
                break missingId;
            }

            id = R.id.iq_ll_outcall_seller_layout;
            LinearLayout iqLlOutcallSellerLayout = rootView.findViewById(id);
            if (iqLlOutcallSellerLayout == null) {
                break missingId;
            }

            id = R.id.iq_rl_outcall_function_layout;
            RelativeLayout iqRlOutcallFunctionLayout = rootView.findViewById(id);
            if (iqRlOutcallFunctionLayout == null) {
                break missingId;
            }

            // The root is used here without any lookup, so its id is never checked against
            // iq_rl_outcall_layout. The cast runs mid-sequence, so a root that is not a
            // RelativeLayout throws ClassCastException before the five TextView lookups below,
            // even if one of them is missing.
            RelativeLayout iqRlOutcallLayout = (RelativeLayout) rootView;

            id = R.id.iq_tv_outcall_call_hang_up;
            TextView iqTvOutcallCallHangUp = rootView.findViewById(id);
            if (iqTvOutcallCallHangUp == null) {
                break missingId;
            }

            id = R.id.iq_tv_outcall_call_name_audio;
            TextView iqTvOutcallCallNameAudio = rootView.findViewById(id);
            if (iqTvOutcallCallNameAudio == null) {
                break missingId;
            }

            id = R.id.iq_tv_outcall_call_name_vedio;
            TextView iqTvOutcallCallNameVedio = rootView.findViewById(id);
            if (iqTvOutcallCallNameVedio == null) {
                break missingId;
            }

            id = R.id.iq_tv_outcall_call_type_audio;
            TextView iqTvOutcallCallTypeAudio = rootView.findViewById(id);
            if (iqTvOutcallCallTypeAudio == null) {
                break missingId;
            }

            id = R.id.iq_tv_outcall_call_type_vedio;
            TextView iqTvOutcallCallTypeVedio = rootView.findViewById(id);
            if (iqTvOutcallCallTypeVedio == null) {
                break missingId;
            }

            // The root is cast again for the rootView parameter and is the same object already
            // held in iqRlOutcallLayout.
            return new TalkbackLayoutOutcallIqBinding((RelativeLayout) rootView,
                    iqIvOutcallCameraIcon, iqIvOutcallHeadIconAudio, iqIvOutcallHeadIconVedio,
                    iqIvOutcallMuteIcon, iqIvOutcallSellerIcon, iqIvOutcallSpeakerIcon,
                    iqIvOutcallVedioIcon, iqLlOutcallFunctionIcons, iqLlOutcallHeadAudio,
                    iqLlOutcallHeadVedio, iqLlOutcallSellerLayout, iqRlOutcallFunctionLayout,
                    iqRlOutcallLayout, iqTvOutcallCallHangUp, iqTvOutcallCallNameAudio,
                    iqTvOutcallCallNameVedio, iqTvOutcallCallTypeAudio, iqTvOutcallCallTypeVedio);
        }
        // id holds the last value assigned before the break; a missing mute icon, for example,
        // reports "com.torsano.oeshop:id/iq_iv_outcall_mute_icon".
        String missingId = rootView.getResources().getResourceName(id);
        // Resources.getResourceName throws NotFoundException if id has no name, and that exception
        // then replaces this one.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
