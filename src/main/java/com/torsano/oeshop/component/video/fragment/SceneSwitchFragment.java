/*
 * Shows the current family's locally stored scenes in a grid, leaving out those whose on/off flag
 * is 0 or 1, and runs a scene when its cell is tapped. The list is read once in onViewCreated, and
 * grid positions index straight into that filtered list. Each tap goes to the smart-home SDK's
 * scene manager, whose callback reports success or failure as a toast.
 */
package com.torsano.oeshop.component.video.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsano.cbase.ui.BaseFragment;
import com.torsano.cwidget.widget.ScrollGridView;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.component.video.adapter.SceneSwitchAdapter;
import com.torsano.oeshop.data.AppPreferences;
import com.zenlavex.homemate.api.LocalDataApi;
import com.zenlavex.homemate.bo.Scene;
import com.zenlavex.homemate.model.family.FamilyManager;

import example.com.smarthome.callback.Callback2;
import example.com.smarthome.device.DeviceSupport;

import java.util.ArrayList;
import java.util.List;

public class SceneSwitchFragment extends BaseFragment {
    @BindView(R.id.gv_content)
    ScrollGridView gvContent;
    @BindView(R.id.ll_noScene)
    LinearLayout mNoScene;

    AppPreferences sceneController;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_scene_switch;
    }

    public SceneSwitchFragment() {
        App.getAppComponent().inject(this);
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
        sceneController.getUnitUserName();
        // Read once per view creation, so scenes added later appear only after the view is
        // rebuilt.
        final List<Scene> scenes = LocalDataApi.getAllScenes(FamilyManager.getCurrentFamilyId());
        List<Scene> remScenes = new ArrayList<>();
        // only scenes that are not plain on/off switches are offered
        for (Scene scene : scenes) {
            // For example, flags 0 and 1 are dropped and a flag of 2 is kept.
            if (scene.getOnOffFlag() != 0 && scene.getOnOffFlag() != 1) {
                remScenes.add(scene);
            }
        }
        // An empty result shows the no-scene view, but the adapter is still set with the empty
        // list.
        if (remScenes.size() < 1) {
            mNoScene.setVisibility(View.VISIBLE);
        } else {
            mNoScene.setVisibility(View.GONE);
        }
        SceneSwitchAdapter adapter = new SceneSwitchAdapter(getContext(), remScenes);
        gvContent.setAdapter(adapter);
        gvContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The grid position maps directly to remScenes, the same list the adapter was
                // built from.
                String sceneNo = remScenes.get(position).getSceneNo();
                switchScene(sceneNo);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void switchScene(String sceneNo) {
        // The outcome arrives through Callback2: onSuccess shows the success toast and onFailure
        // the failure toast; the error code and text are not shown.
        getSceneApi().getSceneManager().executeScene(sceneNo, new Callback2() {
            @Override
            public void onSuccess(Object value) {
                showToast("设置场景成功");
            }

            @Override
            public void onFailure(int errorCode, String error) {
                showToast("设置场景失败");
            }
        });
    }

    private DeviceSupport getSceneApi() {
        // Fetches the SDK instance and its device support with argument 1 again on every call.
        return example.com.smarthome.SmartHomeSdk.getInstance(App.getAppContext()).getDeviceSupport(1);
    }
}
