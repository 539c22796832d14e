/*
 * Fragment showing the visitor layout with a search row. onCreateView inflates the layout through
 * the base class and binds views with ButterKnife; onViewCreated then injects dependencies and
 * runs setupViews. Clicks on the search row reach onViewClicked through the generated binding.
 */
package com.torsano.oeshop.component.family.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torsano.cbase.ui.BaseFragment;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;

public class DoorNetOpenFragment extends BaseFragment{

    @BindView(R.id.ll_visitor_search)
    LinearLayout llVisitorSearch;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection happens here, after onCreateView has already bound the views.
        App.getAppComponent().inject(this);
        setupViews();
    }

    private void setupViews() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_visitor_net;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding needs the inflated view, so it must come after super.onCreateView.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Called through the binding's debounced listener on the search row.
     */
    @OnClick(R.id.ll_visitor_search)
    public void onViewClicked() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
