/*
 * Binds view_grideview_loadmore, a RelativeLayout root holding a LoadMoreGridViewContainer
 * (lmContainer) and a GridViewWithHeaderAndFooter (lv_list). inflate creates the tree and calls
 * bind, which looks up lmContainer first and lv_list second and returns the binding only when both
 * are present. A missing view raises a NullPointerException naming its ID.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

import in.srain.cube.views.GridViewWithHeaderAndFooter;
import in.srain.cube.views.loadmore.LoadMoreGridViewContainer;

/**
 * 内嵌GridView布局 带加载更多
 */

public final class ViewGrideviewLoadmoreBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The container found under the ID lmContainer; if it is missing, bind reports it before
     * lv_list is even searched.
     */
    @NonNull
    public final LoadMoreGridViewContainer lmContainer;

    /**
     * Looked up from the root rather than from lmContainer, so it is found anywhere in the tree
     * regardless of nesting.
     */
    @NonNull
    public final GridViewWithHeaderAndFooter lvList;

    private ViewGrideviewLoadmoreBinding(@NonNull RelativeLayout rootView,
            @NonNull LoadMoreGridViewContainer lmContainer,
            @NonNull GridViewWithHeaderAndFooter lvList) {
        this.rootView = rootView;
        this.lmContainer = lmContainer;
        this.lvList = lvList;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewGrideviewLoadmoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewGrideviewLoadmoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_grideview_loadmore, parent, false);
        if (attachToParent) {
            // Precondition: parent must be non-null whenever attachToParent is true, or addView
            // throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewGrideviewLoadmoreBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = R.id.lmContainer;
            LoadMoreGridViewContainer lmContainer = rootView.findViewById(id);
            if (lmContainer == null) {
                break missingId;
            }

            id = R.id.lv_list;
            GridViewWithHeaderAndFooter lvList = rootView.findViewById(id);
            if (lvList == null) {
                break missingId;
            }

            return new ViewGrideviewLoadmoreBinding((RelativeLayout) rootView, lmContainer, lvList);
        }
        // id holds the ID of whichever lookup broke out; for example, lmContainer present but
        // lv_list absent gives lv_list's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
