/*
 * Shows a fixed page with an image and a text whose resource ids come from the fragment's
 * arguments.
 */
package com.torsano.oeshop.component.main.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.torsano.oeshop.R;
import com.torsano.oeshop.base.BaseStickyFragment;

/**
 * 描述：没权限时显示的页面
 */
public class NoPermissionFragment extends BaseStickyFragment {
    @BindView(R.id.iv_flag)
    ImageView mIvFlag;
    @BindView(R.id.tv_show_content)
    TextView mTvShowContent;


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        bindView(mTvShowContent);
    }

    @Override
    public void initViews() {
        // The arguments must be set, with int entries "flag" for the image resource and "content"
        // for the text resource; without a bundle this line throws, and a missing key reads as 0.
        Bundle bundle = getArguments();
        int imgId = bundle.getInt("flag");
        int textId = bundle.getInt("content");
        mIvFlag.setImageResource(imgId);
        mTvShowContent.setText(textId);
        mIvFlag.setPadding(0, getResources().getDimensionPixelOffset(R.dimen.space50), 0, 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_no_permission;
    }

    /**
     * Nothing to load: the arguments alone decide the content.
     */
    @Override
    public void initData() {

    }

    @Override
    public void loadCurrentTab() {

    }


}
