/*
 * Shows visitor door passwords inside a fragment. It loads visitor codes asynchronously, groups
 * them into per-unit sections with the current unit first, and then mounts the "DoorPasswordView"
 * page of the "releaseStrip" React Native app with the sections as JSON. An ad is requested at the
 * same time and inserted at the top of the same vertical layout. reactInstanceManager stays null
 * until the data arrives, so the lifecycle overrides forward to React only after a successful
 * load.
 */
package com.torsano.oeshop.reactnative.reactactivity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.google.gson.Gson;
import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.App;
import com.torsano.oeshop.common.tools.VisitorHelper;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.models.VisitorInfo;
import com.torsano.oeshop.reactnative.model.SectionsVisitorPassword;
import com.torsano.oeshop.session.UserSession;
import com.torsano.thirdlibs.amps.AmpsAdLoader;
import com.torsano.thirdlibs.ads.AdHelper;
import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class DoorPasswordViewFragment extends Fragment implements DefaultHardwareBackBtnHandler {

    private ReactContext reactContext;
    private ReactRootView rootView;
    private ReactInstanceManager reactInstanceManager;

    @Inject
    AppPreferences session;
    /**
     * The view returned to the host; listLayout inside it holds the ad above the React view.
     */
    private FrameLayout container;
    private LinearLayout listLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container_, Bundle savedInstanceState) {
        App.getAppComponent().inject(this);
        container=new FrameLayout(getActivity());
        listLayout =new LinearLayout(getActivity());
        listLayout.setOrientation(LinearLayout.VERTICAL);
        container.addView(listLayout);

        // Returns at once; the layout stays empty until the load succeeds.
        loadVisitorPasswords();

        return container;
    }

    private void loadVisitorPasswords() {
        VisitorHelper visitorHelper = new VisitorHelper(App.getAppContext());
        visitorHelper.setListener(new VisitorHelper.IVisitorListener() {
            @Override
            public void onSuccess(List<VisitorInfo> list) {
                // The fragment may be detached by the time the async result arrives, and building
                // views then would use a null activity.
                if (getActivity() == null)
                    return;
                buildPasswordSections(list);
            }

            // On failure nothing is added, so the fragment stays blank.
            @Override
            public void onFailed() {

            }
        });
        visitorHelper.loadVisitorCode(false);
    }

    // Groups the passwords by unit; the current unit's section goes first.
    private void buildPasswordSections(List<VisitorInfo> list) {

        // An empty result returns before any ad or React view is created.
        if (list.size()==0)
            return;
        ArrayList<SectionsVisitorPassword> sections= new ArrayList<>();
        ArrayList<String> unitIds= new ArrayList<>();
        // Collects the distinct unit IDs in first-seen order.
        for (int i=0;i<list.size();i++){
            String unitId = list.get(i).getUnitId();
            if (!unitIds.contains(unitId)){
                unitIds.add(unitId);
            }
        }
        for (int i=0;i<unitIds.size();i++){
            String unitId = unitIds.get(i);
            SectionsVisitorPassword section=new SectionsVisitorPassword();
            // Integer.valueOf throws NumberFormatException for a non-numeric unit ID.
            section.setUnitId(Integer.valueOf(unitId));

            ArrayList<SectionsVisitorPassword.UnitDoorsBean> unitDoors= new ArrayList<>();
            for (int j=0;j<list.size();j++){
                VisitorInfo credit= list.get(j);
                if (unitId.equals(credit.getUnitId())){
                    // The section keeps the last non-empty unit name among its entries.
                    if (!TextUtils.isEmpty(credit.getUnitName()))
                        section.setUnitName(credit.getUnitName());
                    SectionsVisitorPassword.UnitDoorsBean door= new SectionsVisitorPassword.UnitDoorsBean();
                    door.setActiveTime(credit.getActiveTime());
                    door.setAddress(credit.getAddress());
                    door.setDate(credit.getDate());
                    door.setMemo(credit.getMemo());
                    door.setUnitId(Integer.valueOf(credit.getUnitId()));
                    door.setMachineNo(credit.getMachineNo());
                    door.setPwdList(credit.getPwdList());
                    door.setPwd(credit.getPwd());
                    door.setUnitName(credit.getUnitName());

                    unitDoors.add(door);
                }
            }
            section.setUnitDoors(unitDoors);
            // Example: entries with units "12", "7", "12" and current unit "7" give unitIds [12,
            // 7]; 12 is appended, then 7 is inserted at index 0, so sections become [7, 12].
            if (session.getUnitId().equals(unitId)) {
                sections.add(0, section);
            }else {
                sections.add(section);
            }
        }
        // The ad is requested before the React view is mounted, but both ad listeners insert at
        // index 0, so the ad ends up above the React view whichever finishes first.
        loadAd6();
        renderPasswordView(sections);

    }

    private void loadAd6() {
        // Ad type 3 selects the first loader; every other value uses the second.
        if (3==UserSession.getInstance(getActivity()).getAdType()) {
            AmpsAdLoader.create(getActivity(), new AmpsAdLoader.ExpressAdListener() {
                @Override
                public void onRenderSuccess(View view,float width, float height) {
                    super.onRenderSuccess(view, width, height);
                    listLayout.addView(view, 0);
                }
            }).loadAd();
        }else {
            // loadAD(1) asks for one ad, and only the first ad in the returned list is shown.
            AdHelper.createSecondaryNativeAd(getActivity(), new AdHelper.NativeAdListener() {
                @Override
                public void onADLoaded(List<NativeExpressADView> list) {
                    super.onADLoaded(list);
                    if (list!=null&&!list.isEmpty()) {
                        NativeExpressADView v = list.get(0);
                        listLayout.addView(v, 0);
                        v.render();
                    }
                }
            }).loadAD(1);
        }
    }

    private void renderPasswordView(ArrayList<SectionsVisitorPassword> sections) {
        rootView = new ReactRootView(getActivity());
        // Uses the application-wide manager, the same one the activities use.
        reactInstanceManager = ((ReactApplication)getActivity().getApplication()).getReactNativeHost().getReactInstanceManager();
        reactContext = reactInstanceManager.getCurrentReactContext();
        Bundle bundle=new Bundle();
        Map<String,Object> params= new HashMap<>();
        params.put("xid",session.getXid());
        params.put("unitId",session.getUnitId());
        params.put("index",0);
        // The sections are serialized to a JSON string that is then nested inside the params JSON,
        // so JS must parse this value a second time.
        params.put("passwordGroupArray", new Gson().toJson(sections));
        bundle.putString("params",new Gson().toJson(params));
        bundle.putString("keyPage","DoorPasswordView");
        rootView.startReactApplication(reactInstanceManager,"releaseStrip",bundle);
        // Added last, so it sits below any ad already inserted at index 0.
        listLayout.addView(rootView);
    }

    /**
     * Does nothing, so a back press that JS leaves unhandled stops here for this fragment.
     */
    @Override
    public void invokeDefaultOnBackPressed() {

    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i("ReactNativeJS", "onResume");
        // Null until renderPasswordView runs, so after an empty or failed load React is never
        // resumed.
        if (reactInstanceManager != null && getActivity() != null) {
            reactInstanceManager.onHostResume(getActivity(),this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.i("ReactNativeJS", "onPause");
        CommonUtil.cancelToast();
        if (reactInstanceManager != null && getActivity() != null) {
            reactInstanceManager.onHostPause(getActivity());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (rootView != null) {
            // The React view is detached before the host is destroyed.
            rootView.unmountReactApplication();
        }
        if (reactInstanceManager != null && getActivity() != null) {
            reactInstanceManager.onHostDestroy(getActivity());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (getArguments() != null) {
            // Clears the argument bundle once the fragment is destroyed.
            getArguments().clear();
        }
    }
}
