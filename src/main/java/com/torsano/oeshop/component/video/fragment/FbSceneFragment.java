/*
 * Lists scenes through the FeibeeManager native module of the current React context and switches
 * to the one tapped. The fragment registers itself as the module's scene listener in onAttach and
 * removes itself in onDestroy. It sends a list request when its view is created and a switch
 * request on each tap. Answers come back through four callbacks, and pendingFlags records which
 * kind of request is outstanding. Each callback acts only while its bit is set, then clears it.
 */
package com.torsano.oeshop.component.video.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import androidx.core.widget.ContentLoadingProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.react.ReactApplication;
import com.facebook.react.bridge.WritableNativeMap;
import com.fbee.zllctl.SenceInfo;
import com.torsano.cbase.ui.BaseFragment;
import com.torsano.cwidget.widget.ScrollGridView;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.component.video.adapter.FbSceneAdapter;
import com.torsano.oeshop.reactnative.reactandroidmodule.FeibeeManager;

import java.util.List;

public class FbSceneFragment extends BaseFragment implements FeibeeManager.SceneCallback {
    /**
     * Bits of pendingFlags: FLAG_GET is 1 and FLAG_SET is 2, so both can be pending at once,
     * giving 3.
     */
    static final int FLAG_GET = 1;
    static final int FLAG_SET = 1 << 1;

    @BindView(R.id.gv_content)
    ScrollGridView gvContent;
    @BindView(R.id.ll_noScene)
    LinearLayout mNoScene;
    @BindView(R.id.pb_loading)
    ContentLoadingProgressBar mContentLoading;

    FbSceneAdapter adapter;
    int pendingFlags;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_scene_switch;
    }

    public FbSceneFragment() {
        // Injection runs in the constructor, before any lifecycle callback uses the injected
        // members.
        App.getAppComponent().inject(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ((ReactApplication) context.getApplicationContext()).getReactNativeHost()
                .getReactInstanceManager().getCurrentReactContext()
                .getNativeModule(FeibeeManager.class).addFbSceneListener(this);
        // Drops flags left from an earlier attachment, so callbacks arriving before a new request
        // are ignored.
        pendingFlags = 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The spinner stays until onScenesLoaded or onResult hides it.
        mContentLoading.show();
        // request the scene list
        pendingFlags |= FLAG_GET;
        FeibeeManager feibeeManager = ((ReactApplication) getActivity().getApplicationContext())
                .getReactNativeHost().getReactInstanceManager().getCurrentReactContext()
                .getNativeModule(FeibeeManager.class);
        WritableNativeMap writableMap = new WritableNativeMap();
        writableMap.putString("requestId", "300");
        // The key is the current time in milliseconds as text, so two requests carry the same key
        // only if sent within one millisecond.
        writableMap.putString("callBackKey", System.currentTimeMillis() + "");
        writableMap.putMap("parameters", new WritableNativeMap());
        feibeeManager.request(writableMap, null);

        // The adapter survives view recreation, so a rebuilt view shows the last loaded items
        // until a new list arrives.
        if (adapter == null) {
            adapter = new FbSceneAdapter(getContext());
        }
        gvContent.setAdapter(adapter);
        gvContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Ignores taps on grid positions beyond the adapter's items.
                if (position >= adapter.getCount()) return;
                setScene(adapter.getItemAt(position).getSenceId());
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void setScene(short sceneId) {
        // switch to the chosen scene
        FeibeeManager feibeeManager = ((ReactApplication) getActivity().getApplicationContext())
                .getReactNativeHost().getReactInstanceManager().getCurrentReactContext()
                .getNativeModule(FeibeeManager.class);
        WritableNativeMap writableMap = new WritableNativeMap();
        writableMap.putString("requestId", "302");
        writableMap.putString("callBackKey", System.currentTimeMillis() + "");
        WritableNativeMap arguments = new WritableNativeMap();
        arguments.putInt("sceneId", sceneId);
        writableMap.putMap("parameters", arguments);
        // Marks a switch as pending; onCodeReceived and onNotify react only while this bit is set.
        pendingFlags |= FLAG_SET;
        feibeeManager.request(writableMap, null);
    }

    /**
     * Removes the listener registered in onAttach.
     */
    @Override
    public void onDestroy() {
        ((ReactApplication) getActivity().getApplicationContext()).getReactNativeHost()
                .getReactInstanceManager().getCurrentReactContext()
                .getNativeModule(FeibeeManager.class).removeFbSceneListener();
        super.onDestroy();
    }

    @Override
    public void onScenesLoaded(List<SenceInfo> scenes) {
        // Acts only while a list request is pending. With pendingFlags 3, the check passes and the
        // next line leaves 3 & 2 = 2, so a pending switch survives.
        if ((pendingFlags & FLAG_GET) != FLAG_GET) return;
        pendingFlags &= FLAG_SET;
        // A null or empty list shows the no-scene view and leaves the adapter's previous items in
        // place.
        if (scenes == null || scenes.size() <1) {
            mContentLoading.hide();
            mNoScene.setVisibility(View.VISIBLE);
        } else {
            mContentLoading.hide();
            mNoScene.setVisibility(View.GONE);
            adapter.setItems(scenes);
        }
    }

    @Override
    public void onResult(String requestId, String result) {
        // An onResult that arrives while a list request is pending ends that request the same way
        // as an empty list.
        if ((pendingFlags & FLAG_GET) != FLAG_GET) return;
        pendingFlags &= FLAG_SET;
        mContentLoading.hide();
        mNoScene.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCodeReceived(int event) {
        if ((pendingFlags & FLAG_SET) != FLAG_SET) return;
        // Clears FLAG_SET and keeps only FLAG_GET; for example 3 & 1 = 1.
        pendingFlags &= FLAG_GET;
        showToast("设置场景成功");
    }

    @Override
    public void onNotify(String key, String msg) {
        // The failure path clears the same bit, so after a tap only the first of onCodeReceived
        // and onNotify shows a toast.
        if ((pendingFlags & FLAG_SET) != FLAG_SET) return;
        pendingFlags &= FLAG_GET;
        showToast("设置场景失败");
    }
}
