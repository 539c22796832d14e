/*
 * Shows the intro screen: the flash image passed to newInstance, or a default background when
 * there is none, plus a skip button and an optional link button. onCreate injects AppPreferences
 * before the view exists, because onViewCreated reads the stored flash info from it to decide
 * whether the link button appears. Skip clicks go to the host activity only if it implements
 * SkipListener. That reference is dropped in onDetach.
 */
package com.torsano.oeshop.component.intro.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.torsano.cbase.ui.BaseFragment;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.data.AppPreferences;

import javax.inject.Inject;

public class IntroFragment extends BaseFragment {
    @BindView(R.id.iv_flash)
    ImageView mIvFlash;
    @BindView(R.id.iv_skip)
    ImageView mIvSkip;
    @BindView(R.id.tv_power_notice)
    TextView mTvPowerNotice;
    @BindView(R.id.tv_check)
    TextView mTvCheck;
    private Bitmap flashBitmap;
    private SkipListener skipListener;
    @Inject
    AppPreferences userManager;
    public boolean hidden = false;

    /**
     * The bitmap is held in a field, not the arguments bundle, so it is not kept when the fragment
     * is re-created. Passing null leads to the default-background branch in onViewCreated.
     */
    public static IntroFragment newInstance(Bitmap flashBitmap) {
        IntroFragment f = new IntroFragment();
        Bundle args = new Bundle();
        f.flashBitmap = flashBitmap;
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to run here, before onViewCreated, because onViewCreated dereferences
        // userManager without a null check.
        App.getAppComponent().inject(this);
        // Replaces the bitmap only when the arguments carry a "flash_bitmap" entry; otherwise the
        // field set by newInstance is kept.
        if (getArguments() != null && getArguments().containsKey("flash_bitmap")) {
            flashBitmap = getArguments().getParcelable("flash_bitmap");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_welcome;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // 控件赋值、事件监听等等，在此处初始化
        if (getActivity() instanceof SkipListener) {
            skipListener = (SkipListener) getActivity();
        }
        // The two cases are exclusive. With no bitmap, the skip button is hidden and the power
        // notice keeps its layout visibility. With a bitmap, the power notice is hidden instead.
        if (flashBitmap == null) {
            mIvFlash.setImageResource(R.mipmap.bg_welcome);
            mIvSkip.setVisibility(View.GONE);
        } else {
            mIvFlash.setImageBitmap(flashBitmap);
            mTvPowerNotice.setVisibility(View.GONE);
        }
        // When no flash info is stored, mTvCheck keeps whatever visibility the layout gives it.
        if (userManager.getFlashInfo() != null) {
            if (!TextUtils.isEmpty(userManager.getFlashInfo().getLinkUrl())) {
                mTvCheck.setVisibility(View.VISIBLE);
                mTvCheck.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        // The link is read again from preferences at click time, so it reflects
                        // the stored value then, not the one checked when the view was created.
                        Uri content_url = Uri.parse(userManager.getFlashInfo().getLinkUrl());
                        intent.setData(content_url);
                        startActivity(intent);
                    }
                });
            } else {
                mTvCheck.setVisibility(View.GONE);
            }
        }
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (skipListener != null) {
                    skipListener.onSkip();
                }
            }
        };
        mIvSkip.setOnClickListener(listener);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clears the listener so a skip click after detaching no longer calls into the old
        // activity.
        skipListener = null;
    }

    /**
     * Implemented by the host activity to learn that the user tapped skip.
     */
    public interface SkipListener {
        void onSkip();
    }

    /**
     * Only stores the flag; nothing shown here reads it.
     */
    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

}
