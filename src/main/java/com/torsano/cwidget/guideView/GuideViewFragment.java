/*
 * Runs a sequence of guide steps in a full-screen transparent dialog, showing one GuideView at a
 * time inside a FrameLayout container. Items are taken from the front of the list and removed,
 * steps whose isShowable is false are skipped, and the fragment dismisses itself when none remain.
 * A step advances through a tap on the overlay, a touch on the target for auto-next items, or
 * refresh. Tapping a tip's next view closes the whole guide.
 */
package com.torsano.cwidget.guideView;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.torsano.cwidget.R;

import java.util.ArrayList;
import java.util.List;

public class GuideViewFragment extends DialogFragment {

    private List<GuideItem> items = new ArrayList<>();
    private GuideItem currentItem;
    private GuideView currentView;
    private FrameLayout container;
    private boolean started;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.GuideViewDialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout root must be a FrameLayout, since it is cast here and used as the parent of
        // every GuideView.
        this.container = (FrameLayout) inflater.inflate(R.layout.layout_guide_container, container, false);
        return this.container;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog == null ? null : dialog.getWindow();
        if (window == null) {
            return;
        }
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // onStart runs again after each stop and restart, so the started flag keeps the first step
        // from being shown twice.
        if (!started) {
            started = true;
            showNext();
        }
    }

    /**
     * A null or empty list is ignored. The list is kept, not copied, and showNext removes from it,
     * so it must be modifiable and is emptied as steps are shown.
     */
    public void setItems(List<GuideItem> items) {
        if (items != null && !items.isEmpty()) {
            this.items = items;
        }
    }

    public void refresh() {
        showNext();
    }

    private void showNext() {
        if (currentView != null && currentView.positioned) {
            // The container takes the outgoing item's dim colour, so the screen stays dimmed until
            // the next GuideView clears it once it is positioned.
            container.setBackgroundColor(currentItem == null ? Color.TRANSPARENT : currentItem.getHighlightColor());
            currentView.dismiss();
        }

        // Takes items until one is showable or the list is empty; skipped items are gone for good.
        do {
            if (items != null && !items.isEmpty()) {
                currentItem = items.remove(0);
            } else {
                currentItem = null;
            }
        } while (currentItem != null && !currentItem.isShowable());

        if (currentItem == null) {
            dismiss();
            return;
        }

        //show current item
        GuideView view = new GuideView(getContext(), currentItem);
        setNextOnClick(view);
        view.setDismissListener(new GuideView.GuideDismissListener() {
            @Override
            public void onDismiss() {
                if (currentItem != null && currentItem.isAutoNext()) {
                    refresh();
                }
            }
        });

        // Only a non-zero next view id needs this hook. GuideView dismisses itself before this
        // listener closes the fragment.
        if (currentItem.getNextViewId() != 0) {
            view.setNextClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
        container.addView(view);
        view.scheduleLayout();
        currentView = view;
    }

    private void setNextOnClick(View view) {
        if (null != currentItem && currentItem.isClickToNext()) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    refresh();
                }
            });
        }
    }

    @Override
    public void dismiss() {
        // Does nothing unless the context is an Activity that is not finishing and the dialog is
        // showing, so calling it before show has no effect.
        if (!(getContext() instanceof Activity) || ((Activity) getContext()).isFinishing() || getDialog() == null || !getDialog().isShowing()) {
            return;
        }
        if (container != null) {
            container.removeAllViews();
            currentItem = null;
            currentView = null;
        }
        // Resetting started lets a later show begin again, continuing from whatever items have not
        // yet been removed.
        started = false;
        super.dismiss();
    }

    public static class GuideViewBuilder {

        private List<GuideItem> items = new ArrayList<>();
        /**
         * Defaults to false, so built guides cannot be cancelled by a back press or an outside
         * touch unless setCancelable(true) is called.
         */
        private boolean cancelable;

        public GuideViewBuilder addItem(GuideItem item) {
            if (null == item) {
                return this;
            }
            items.add(item);
            return this;
        }

        public GuideViewBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public GuideViewFragment build() {
            GuideViewFragment fragment = new GuideViewFragment();
            fragment.setItems(items);
            fragment.setCancelable(cancelable);
            return fragment;
        }
    }
}
