/*
 * Binds the six views of HelpCenterActivity from a source view, assigns each to its field and
 * routes every click to onViewClicked, which switches on the view id. unbind reverses this: it
 * clears the fields and detaches the listeners, and it can run only once.
 */
package com.torsano.oeshop.component.me.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsano.cwidget.widget.CommonItem;
import com.torsano.oeshop.R;

public class HelpCenterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private HelpCenterActivity activity;

  /**
   * These view references are kept only so unbind can remove their click listeners.
   */
  private View questionView;

  private View onlineNoteView;

  private View telView;

  private View feedbackView;

  private View agreementView;

  private View privacyView;

  public HelpCenterActivity_ViewBinding(final HelpCenterActivity target, View source) {
    this.activity = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.ci_helpcenter_question, "field 'ciHelpcenterQuestion' and method 'onViewClicked'");
    // castView fails with the same description if the view is not a CommonItem.
    target.ciHelpcenterQuestion = Utils.castView(view, R.id.ci_helpcenter_question, "field 'ciHelpcenterQuestion'", CommonItem.class);
    questionView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap starts its screen
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ci_helpcenter_online_note, "field 'ciHelpcenterOnlineNote' and method 'onViewClicked'");
    target.ciHelpcenterOnlineNote = Utils.castView(view, R.id.ci_helpcenter_online_note, "field 'ciHelpcenterOnlineNote'", CommonItem.class);
    onlineNoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ci_helpcenter_tel, "field 'ciHelpcenterTel' and method 'onViewClicked'");
    target.ciHelpcenterTel = Utils.castView(view, R.id.ci_helpcenter_tel, "field 'ciHelpcenterTel'", CommonItem.class);
    telView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ci_helpcenter_feedback, "field 'ciHelpcenterFeedback' and method 'onViewClicked'");
    target.ciHelpcenterFeedback = Utils.castView(view, R.id.ci_helpcenter_feedback, "field 'ciHelpcenterFeedback'", CommonItem.class);
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The agreement and privacy links are bound as plain TextViews, not CommonItems.
    view = Utils.findRequiredView(source, R.id.text_agreement, "field 'tvAgreement' and method 'onViewClicked'");
    target.tvAgreement = Utils.castView(view, R.id.text_agreement, "field 'tvAgreement'", TextView.class);
    agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_privacy, "field 'tvPrivacy' and method 'onViewClicked'");
    target.tvPrivacy = Utils.castView(view, R.id.text_privacy, "field 'tvPrivacy'", TextView.class);
    privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    HelpCenterActivity target = activity;
    // A second unbind call throws here, because the first one set activity to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.ciHelpcenterQuestion = null;
    target.ciHelpcenterOnlineNote = null;
    target.ciHelpcenterTel = null;
    target.ciHelpcenterFeedback = null;
    target.tvAgreement = null;
    target.tvPrivacy = null;

    // Detaching each listener drops the anonymous listener's reference to the activity.
    questionView.setOnClickListener(null);
    questionView = null;
    onlineNoteView.setOnClickListener(null);
    onlineNoteView = null;
    telView.setOnClickListener(null);
    telView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
  }
}
