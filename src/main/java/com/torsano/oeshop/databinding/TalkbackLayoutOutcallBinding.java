/*
 * Wraps the view tree of the talkback_layout_outcall layout so callers reach its thirty views
 * through typed final fields instead of repeated lookups. Either inflate method builds the tree
 * from the layout resource and hands it to bind, while bind alone can wrap a tree that already
 * exists. bind looks up every required id in a fixed order and calls the private constructor only
 * when all are present, so a returned binding holds no null view. If an id is missing, it throws
 * NullPointerException naming the first missing id. The root view must be a RelativeLayout.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class TalkbackLayoutOutcallBinding implements ViewBinding {
    /**
     * The top view of the bound tree, cast from the View given to bind and returned by getRoot, so
     * the layout's root must be a RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Each public view field is set once in the constructor from a lookup that bind has already
     * tested for null, which is what lets the NonNull marks hold.
     */
    @NonNull
    public final ImageView capBut;

    @NonNull
    public final LinearLayout capLayout;

    @NonNull
    public final TextView capText;

    @NonNull
    public final ImageView changeToVoice;

    @NonNull
    public final ImageView imgAudio;

    @NonNull
    public final ImageView imgLoad;

    @NonNull
    public final ImageView ivCallQuality;

    @NonNull
    public final ImageView ivHangUp;

    @NonNull
    public final ImageView ivJieting;

    @NonNull
    public final RelativeLayout layoutBack;

    @NonNull
    public final LinearLayout llBtn;

    @NonNull
    public final RelativeLayout llIvJietingHangUp;

    @NonNull
    public final ImageView openImage;

    @NonNull
    public final TextView openText;

    @NonNull
    public final LinearLayout opendoorLayout;

    @NonNull
    public final RelativeLayout rlIncallTitle;

    @NonNull
    public final RelativeLayout rlTitleUnit;

    @NonNull
    public final ImageView speakerBut;

    @NonNull
    public final LinearLayout speakerLayout;

    @NonNull
    public final TextView speakerText;

    @NonNull
    public final ImageView transBut;

    @NonNull
    public final LinearLayout transferLayout;

    @NonNull
    public final TextView transferText;

    @NonNull
    public final TextView tvTitleBuild;

    @NonNull
    public final TextView tvTitleDoorName;

    @NonNull
    public final TextView tvTitleUnit;

    @NonNull
    public final TextView txtStatus;

    @NonNull
    public final SurfaceView videoCaptureSurface;

    @NonNull
    public final RelativeLayout videoFrame;

    /**
     * Holds the ViewStub itself as found at bind time; any view the stub later inflates is not
     * reached through this field.
     */
    @NonNull
    public final ViewStub vsVideoSurface;

    /**
     * Private, so bind is the only way to get an instance; it stores the references and does no
     * lookup or checking of its own.
     */
    private TalkbackLayoutOutcallBinding(@NonNull RelativeLayout rootView, @NonNull ImageView capBut,
            @NonNull LinearLayout capLayout, @NonNull TextView capText, @NonNull ImageView changeToVoice,
            @NonNull ImageView imgAudio, @NonNull ImageView imgLoad, @NonNull ImageView ivCallQuality,
            @NonNull ImageView ivHangUp, @NonNull ImageView ivJieting, @NonNull RelativeLayout layoutBack,
            @NonNull LinearLayout llBtn, @NonNull RelativeLayout llIvJietingHangUp, @NonNull ImageView openImage,
            @NonNull TextView openText, @NonNull LinearLayout opendoorLayout,
            @NonNull RelativeLayout rlIncallTitle, @NonNull RelativeLayout rlTitleUnit,
            @NonNull ImageView speakerBut, @NonNull LinearLayout speakerLayout,
            @NonNull TextView speakerText, @NonNull ImageView transBut,
            @NonNull LinearLayout transferLayout, @NonNull TextView transferText,
            @NonNull TextView tvTitleBuild, @NonNull TextView tvTitleDoorName,
            @NonNull TextView tvTitleUnit, @NonNull TextView txtStatus,
            @NonNull SurfaceView videoCaptureSurface, @NonNull RelativeLayout videoFrame,
            @NonNull ViewStub vsVideoSurface) {
        this.rootView = rootView;
        this.capBut = capBut;
        this.capLayout = capLayout;
        this.capText = capText;
        this.changeToVoice = changeToVoice;
        this.imgAudio = imgAudio;
        this.imgLoad = imgLoad;
        this.ivCallQuality = ivCallQuality;
        this.ivHangUp = ivHangUp;
        this.ivJieting = ivJieting;
        this.layoutBack = layoutBack;
        this.llBtn = llBtn;
        this.llIvJietingHangUp = llIvJietingHangUp;
        this.openImage = openImage;
        this.openText = openText;
        this.opendoorLayout = opendoorLayout;
        this.rlIncallTitle = rlIncallTitle;
        this.rlTitleUnit = rlTitleUnit;
        this.speakerBut = speakerBut;
        this.speakerLayout = speakerLayout;
        this.speakerText = speakerText;
        this.transBut = transBut;
        this.transferLayout = transferLayout;
        this.transferText = transferText;
        this.tvTitleBuild = tvTitleBuild;
        this.tvTitleDoorName = tvTitleDoorName;
        this.tvTitleUnit = tvTitleUnit;
        this.txtStatus = txtStatus;
        this.videoCaptureSurface = videoCaptureSurface;
        this.videoFrame = videoFrame;
        this.vsVideoSurface = vsVideoSurface;
    }

    /**
     * Returns the RelativeLayout that bind received; the binding puts it on screen only when
     * inflate is asked to attach it.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent and no attaching, so the root gets no layout parameters from a parent and
     * the caller must add it to a container itself.
     */
    @NonNull
    public static TalkbackLayoutOutcallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TalkbackLayoutOutcallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach set to false lets the inflater build layout parameters
        // from the parent while leaving the adding to the next step, so the returned view is the
        // layout's own root and not the parent, which is what bind needs.
        View root = inflater.inflate(R.layout.talkback_layout_outcall, parent, false);
        // parent must not be null when attachToParent is true, or addView throws
        // NullPointerException; the view is added before bind runs, so a bind that fails still
        // leaves it attached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TalkbackLayoutOutcallBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        // The labelled block sends every failed lookup to one shared error path, and id is
        // reassigned before each lookup so that path knows which one failed. Because the order is
        // fixed, only the first missing view in this order is reported when several are absent.
        missingId: {
            id = R.id.capBut;
            // findViewById searches rootView and all its descendants; the generic result is cast
            // at the assignment, so a view with this id but another class throws
            // ClassCastException instead of taking the missing-id path.
            ImageView capBut = rootView.findViewById(id);
            if (capBut == null) {
                break missingId;
            }

            id = R.id.cap_layout;
            LinearLayout capLayout = rootView.findViewById(id);
            if (capLayout == null) {
                break missingId;
            }

            id = R.id.cap_text;
            TextView capText = rootView.findViewById(id);
            if (capText == null) {
                break missingId;
            }

            id = R.id.change_to_voice;
            ImageView changeToVoice = rootView.findViewById(id);
            if (changeToVoice == null) {
                break missingId;
            }

            id = R.id.img_audio;
            ImageView imgAudio = rootView.findViewById(id);
            if (imgAudio == null) {
                break missingId;
            }

            id = R.id.img_load;
            ImageView imgLoad = rootView.findViewById(id);
            if (imgLoad == null) {
                break missingId;
            }

            id = R.id.iv_callQuality;
            ImageView ivCallQuality = rootView.findViewById(id);
            if (ivCallQuality == null) {
                break missingId;
            }

            id = R.id.iv_hang_up;
            ImageView ivHangUp = rootView.findViewById(id);
            if (ivHangUp == null) {
                break missingId;
            }

            id = R.id.iv_jieting;
            ImageView ivJieting = rootView.findViewById(id);
            if (ivJieting == null) {
                break missingId;
            }

            id = R.id.layout_back;
            RelativeLayout layoutBack = rootView.findViewById(id);
            if (layoutBack == null) {
                break missingId;
            }

            id = R.id.ll_btn;
            LinearLayout llBtn = rootView.findViewById(id);
            if (llBtn == null) {
                break missingId;
            }

            id = R.id.ll_iv_jieting_hangUp;
            RelativeLayout llIvJietingHangUp = rootView.findViewById(id);
            if (llIvJietingHangUp == null) {
                break missingId;
            }

            id = R.id.open_image;
            ImageView openImage = rootView.findViewById(id);
            if (openImage == null) {
                break missingId;
            }

            id = R.id.open_text;
            TextView openText = rootView.findViewById(id);
            if (openText == null) {
                break missingId;
            }

            id = R.id.opendoor_layout;
            LinearLayout opendoorLayout = rootView.findViewById(id);
            if (opendoorLayout == null) {
                break missingId;
            }

            id = R.id.rl_incall_title;
            RelativeLayout rlIncallTitle = rootView.findViewById(id);
            if (rlIncallTitle == null) {
                break missingId;
            }

            id = R.id.rl_title_unit;
            RelativeLayout rlTitleUnit = rootView.findViewById(id);
            if (rlTitleUnit == null) {
                break missingId;
            }

            id = R.id.speakerBut;
            ImageView speakerBut = rootView.findViewById(id);
            if (speakerBut == null) {
                break missingId;
            }

            id = R.id.speaker_layout;
            LinearLayout speakerLayout = rootView.findViewById(id);
            if (speakerLayout == null) {
                break missingId;
            }

            id = R.id.speaker_text;
            TextView speakerText = rootView.findViewById(id);
            if (speakerText == null) {
                break missingId;
            }

            id = R.id.transBut;
            ImageView transBut = rootView.findViewById(id);
            if (transBut == null) {
                break missingId;
            }

            id = R.id.transfer_layout;
            LinearLayout transferLayout = rootView.findViewById(id);
            if (transferLayout == null) {
                break missingId;
            }

            id = R.id.transfer_text;
            TextView transferText = rootView.findViewById(id);
            if (transferText == null) {
                break missingId;
            }

            id = R.id.tv_title_build;
            TextView tvTitleBuild = rootView.findViewById(id);
            if (tvTitleBuild == null) {
                break missingId;
            }

            id = R.id.tv_title_door_name;
            TextView tvTitleDoorName = rootView.findViewById(id);
            if (tvTitleDoorName == null) {
                break missingId;
            }

            id = R.id.tv_title_unit;
            TextView tvTitleUnit = rootView.findViewById(id);
            if (tvTitleUnit == null) {
                break missingId;
            }

            id = R.id.txt_status;
            TextView txtStatus = rootView.findViewById(id);
            if (txtStatus == null) {
                break missingId;
            }

            id = R.id.videoCaptureSurface;
            SurfaceView videoCaptureSurface = rootView.findViewById(id);
            if (videoCaptureSurface == null) {
                break missingId;
            }

            id = R.id.video_frame;
            RelativeLayout videoFrame = rootView.findViewById(id);
            if (videoFrame == null) {
                break missingId;
            }

            // The stub is found only while it is still in the tree; a ViewStub removes itself when
            // it inflates, so after that this lookup no longer finds the stub.
            id = R.id.vs_videoSurface;
            ViewStub vsVideoSurface = rootView.findViewById(id);
            if (vsVideoSurface == null) {
                break missingId;
            }

            // The root is cast only after every lookup has passed, so a missing view is reported
            // before a root of the wrong type would throw ClassCastException. Arguments must stay
            // in the same order as the constructor's parameter list.
            return new TalkbackLayoutOutcallBinding((RelativeLayout) rootView, capBut, capLayout,
                    capText, changeToVoice, imgAudio, imgLoad, ivCallQuality, ivHangUp, ivJieting,
                    layoutBack, llBtn, llIvJietingHangUp, openImage, openText, opendoorLayout,
                    rlIncallTitle, rlTitleUnit, speakerBut, speakerLayout, speakerText, transBut,
                    transferLayout, transferText, tvTitleBuild, tvTitleDoorName, tvTitleUnit,
                    txtStatus, videoCaptureSurface, videoFrame, vsVideoSurface);
        }
        // id still holds the last value assigned before the break. The resource name has the form
        // package:type/entry, so a missing cap_text gives "Missing required view with ID:
        // com.torsano.oeshop:id/cap_text".
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName throws Resources.NotFoundException if id has no name, and that exception
        // would then replace this one.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
