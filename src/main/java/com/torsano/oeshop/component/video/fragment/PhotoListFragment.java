/*
 * Shows photos in a vertical RecyclerView list backed by a PhotoListAdapter, both set up once the
 * view has been created.
 */
package com.torsano.oeshop.component.video.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsano.cbase.ui.BaseFragment;
import com.torsano.oeshop.R;
import com.torsano.oeshop.component.video.adapter.PhotoListAdapter;

public class PhotoListFragment extends BaseFragment {
    @BindView(R.id.photo_rv)
    RecyclerView mRecyclerView;

    private PhotoListAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_photo_list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding happens here rather than in onCreateView, so mRecyclerView stays null until
        // onViewCreated runs.
        ButterKnife.bind(this, view);
        // activity is inherited from BaseFragment and is used for both the layout manager and the
        // adapter.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new PhotoListAdapter(activity);
        mRecyclerView.setAdapter(adapter);
    }
}
