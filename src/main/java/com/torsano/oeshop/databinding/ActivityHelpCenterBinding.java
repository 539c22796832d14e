/*
 * Binds the help center layout to typed view references. inflate builds the tree from
 * R.layout.activity_help_center and hands its root to bind. bind looks up four CommonItem rows and
 * two TextViews under a LinearLayout root, and only then calls the private constructor, which
 * stores them in final fields. If any one of the six views is absent, bind throws instead of
 * returning a partial binding.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.cwidget.widget.CommonItem;
import com.torsano.oeshop.R;

public final class ActivityHelpCenterBinding implements ViewBinding {
    /**
     * Root of the tree, returned by getRoot; bind casts it from the View it receives.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * This field and the five view fields below are set once in the constructor and are never
     * null, because bind constructs only after every lookup has succeeded.
     */
    @NonNull
    public final CommonItem ciHelpcenterFeedback;

    @NonNull
    public final CommonItem ciHelpcenterOnlineNote;

    @NonNull
    public final CommonItem ciHelpcenterQuestion;

    @NonNull
    public final CommonItem ciHelpcenterTel;

    @NonNull
    public final TextView textAgreement;

    @NonNull
    public final TextView textPrivacy;

    /**
     * Private, so every instance comes from bind with views already checked for null.
     */
    private ActivityHelpCenterBinding(@NonNull LinearLayout rootView, @NonNull CommonItem ciHelpcenterFeedback,
            @NonNull CommonItem ciHelpcenterOnlineNote, @NonNull CommonItem ciHelpcenterQuestion,
            @NonNull CommonItem ciHelpcenterTel, @NonNull TextView textAgreement, @NonNull TextView textPrivacy) {
        this.rootView = rootView;
        this.ciHelpcenterFeedback = ciHelpcenterFeedback;
        this.ciHelpcenterOnlineNote = ciHelpcenterOnlineNote;
        this.ciHelpcenterQuestion = ciHelpcenterQuestion;
        this.ciHelpcenterTel = ciHelpcenterTel;
        this.textAgreement = textAgreement;
        this.textPrivacy = textPrivacy;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHelpCenterBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHelpCenterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false lets the inflater use parent to build layout params while attachment is
        // left to the step below; parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_help_center, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHelpCenterBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing one is reported by its resource name.
        int id;
        // A break leaves id holding the resource whose lookup returned null, and control skips to
        // the throw after the block.
        missingId: {
            id = R.id.ci_helpcenter_feedback;
            // If a view has this ID but is not a CommonItem, the assignment throws
            // ClassCastException before the null check is reached.
            CommonItem ciHelpcenterFeedback = rootView.findViewById(id);
            if (ciHelpcenterFeedback == null) {
                break missingId;
            }

            id = R.id.ci_helpcenter_online_note;
            CommonItem ciHelpcenterOnlineNote = rootView.findViewById(id);
            if (ciHelpcenterOnlineNote == null) {
                break missingId;
            }

            id = R.id.ci_helpcenter_question;
            CommonItem ciHelpcenterQuestion = rootView.findViewById(id);
            if (ciHelpcenterQuestion == null) {
                break missingId;
            }

            id = R.id.ci_helpcenter_tel;
            CommonItem ciHelpcenterTel = rootView.findViewById(id);
            if (ciHelpcenterTel == null) {
                break missingId;
            }

            id = R.id.text_agreement;
            TextView textAgreement = rootView.findViewById(id);
            if (textAgreement == null) {
                break missingId;
            }

            id = R.id.text_privacy;
            TextView textPrivacy = rootView.findViewById(id);
            if (textPrivacy == null) {
                break missingId;
            }

            // This cast runs only after all six lookups pass, so a missing view is reported before
            // a root that is not a LinearLayout can fail here.
            return new ActivityHelpCenterBinding((LinearLayout) rootView, ciHelpcenterFeedback,
                    ciHelpcenterOnlineNote, ciHelpcenterQuestion, ciHelpcenterTel, textAgreement,
                    textPrivacy);
        }
        // For example, if only text_privacy is absent, the five earlier lookups succeed and id
        // ends as R.id.text_privacy, so the message carries that entry's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
