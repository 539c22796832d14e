/*
 * Shows a grid of scene automations for one user and family group and lets the user run a scene or
 * switch it on and off through SceneAutomationApi. onViewCreated shows the spinner, attaches the
 * adapter and its listener, then calls loadScenes to fill the grid. Every request reads userId and
 * family_group from the arguments written by newInstance, runs on the io scheduler and handles its
 * result on the main thread. Before runScene or toggleScene starts, the tapped item is marked
 * loading in the adapter, and further taps on it are ignored until a callback clears or replaces
 * that state.
 */
package com.torsano.oeshop.component.wellavo.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.cbase.ui.BaseFragment;
import com.torsano.cwidget.widget.ScrollGridView;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.SceneAutomationApi;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.common.ThrowableAction;
import com.torsano.oeshop.component.video.adapter.AlotSceneAdapter;
import com.torsano.oeshop.models.AlotSceneItem;
import com.torsano.oeshop.models.request.ControlSceneRequest;
import com.torsano.oeshop.models.request.GetAllSceneRequest;
import com.torsano.oeshop.models.request.UpdateAutomaticStateRequest;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AlotSceneFragment extends BaseFragment {
    @BindView(R.id.gv_content)
    ScrollGridView gvContent;
    @BindView(R.id.pb_loading)
    ContentLoadingProgressBar mContentLoading;
    @BindView(R.id.ll_noScene)
    LinearLayout mNoScene;
    /**
     * Created only when null in onViewCreated, so the same adapter and its items are reattached if
     * the view is recreated while this fragment instance survives.
     */
    AlotSceneAdapter sceneAdapter;

    @Inject
    SceneAutomationApi sceneApi;

    /**
     * Injection fills sceneApi here, and every request method uses it without a null check, so the
     * fragment must be built through this no-argument constructor, as Fragment.instantiate does.
     */
    public AlotSceneFragment() {
        App.getAppComponent().inject(this);
    }

    /**
     * The deviceId parameter is stored under the key family_group, and that value is what every
     * request sends as the family group. Fragment.instantiate attaches the bundle, so getArguments
     * returns it in the request methods when the fragment comes from here.
     */
    public static AlotSceneFragment newInstance(Context context, String userId, String deviceId) {
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        bundle.putString("family_group", deviceId);
        return (AlotSceneFragment) Fragment.instantiate(context, AlotSceneFragment.class.getName(), bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_alot_scene;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The spinner stays up until loadScenes reaches one of its callbacks, and each of them
        // hides it.
        mContentLoading.show();
        if (sceneAdapter == null) {
            sceneAdapter = new AlotSceneAdapter(getContext());
        }
        gvContent.setAdapter(sceneAdapter);

        sceneAdapter.setListener(new AlotSceneAdapter.AlotSceneListener() {
            @Override
            public void onItemClick(AlotSceneItem item, int pos) {
                // A pending run or toggle on this item makes the tap a no-op, so both listeners
                // keep at most one request per item in flight.
                if(item.isLoading()){
                    return;
                }
                int type = item.getAutomaticType();
                // only types 1 and 4 can be run by tapping; type 4 must be enabled first
                switch (type) {
                    // Type 1 runs at once; the loading flag is set before the request so a second
                    // tap hits the guard above.
                    case 1:
                        sceneAdapter.setItemLoading(pos, true);
                        runScene(pos, item);
                        break;
                    case 4:
                        // State 0 counts as disabled: a dialog asks the user to enable the scene
                        // with the switch, and nothing is marked loading. Any type other than 1 or
                        // 4 matches no case, and the tap does nothing.
                        if (item.getAutomaticState() == 0) {
                            new AlertDialog.Builder(getActivity()).setMessage("此场景目前处于禁用状态,请点击小开关启用此场景后再次尝试")
                                    .setPositiveButton("知道了", null).show();
                            return;
                        }
                        sceneAdapter.setItemLoading(pos, true);
                        runScene(pos, item);
                        break;
                }

            }

            @Override
            public void onSwitchClick(AlotSceneItem item, int pos) {
                // Unlike a tap on the item, the switch is not limited by automatic type, so any
                // item that is not loading can be toggled.
                if(item.isLoading()){
                    return;
                }
                sceneAdapter.setItemLoading(pos, true);
                toggleScene(pos, item);
            }
        });

        loadScenes();
    }

    /**
     * Fetches all scenes for the stored user and family group and replaces the adapter's items
     * with the result. Every outcome hides the spinner, and every outcome without data shows the
     * empty view.
     */
    private void loadScenes() {
        String userId = getArguments().getString("userId");
        String familyGroup = getArguments().getString("family_group");

        GetAllSceneRequest request = new GetAllSceneRequest();
        request.setFamilyGroup(familyGroup);
        request.setUserId(userId);

        // subscribeOn io keeps the network call off the main thread. observeOn main thread is
        // needed because every callback below touches views and the adapter.
        sceneApi.listScenes(request)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction(this) {

                    @Override
                    public void onFailedCall(Object fromO) {
                        // The generic cast is unchecked because of erasure; it relies on
                        // listScenes emitting a BaseResponse whose data is a list of
                        // AlotSceneItem.
                        BaseResponse<List<AlotSceneItem>> response = (BaseResponse<List<AlotSceneItem>>) fromO;
                        handleFailure(response);
                    }

                    @Override
                    public void onSuccessedCall(Object fromO) {
                        BaseResponse<List<AlotSceneItem>> response = (BaseResponse<List<AlotSceneItem>>) fromO;
                        handleSuccess(response);
                    }

                    public void handleSuccess(BaseResponse<List<AlotSceneItem>> response) {
                        // Success is only the string code "200". Any other code, including null,
                        // goes to the else branch, which clears the grid, shows the empty view and
                        // shows the server's desc as a tip.
                        if ("200".equals(response.getCode())) {
                            // Null or empty data clears the adapter's items and shows the empty
                            // view.
                            if (response.getData() != null && response.getData().size() > 0) {
                                sceneAdapter.setItems(response.getData());
                                mNoScene.setVisibility(View.GONE);
                            } else {
                                sceneAdapter.setItems(new ArrayList<>());
                                mNoScene.setVisibility(View.VISIBLE);
                            }
                        } else {
                            sceneAdapter.setItems(new ArrayList<>());
                            mNoScene.setVisibility(View.VISIBLE);
                            showTip(response.getDesc());
                        }
                        mContentLoading.hide();
                    }

                    public void handleFailure(BaseResponse<List<AlotSceneItem>> response) {
                        // Runs AuthHttpAction's own failure handling first, then hides the spinner
                        // and shows the empty view. The adapter's existing items are left as they
                        // were.
                        super.onFailedCall(response);
                        mContentLoading.hide();
                        mNoScene.setVisibility(View.VISIBLE);
                    }
                }, new ThrowableAction(this) {
                    @Override
                    public void onError(Throwable throwable) {
                        // A thrown error takes this path instead of onFailedCall. The base
                        // ThrowableAction handling runs before the spinner is hidden, and the
                        // items are again left unchanged.
                        super.onError(throwable);
                        mContentLoading.hide();
                        mNoScene.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * Asks the server to execute one scene by its automaticId and reports the outcome in a dialog
     * or toast. Every path ends by clearing the loading flag that the tap handler set at pos.
     */
    private void runScene(int pos, AlotSceneItem item) {
        String userId = getArguments().getString("userId");
        String familyGroup = getArguments().getString("family_group");
        ControlSceneRequest request = new ControlSceneRequest();
        request.setFamilyGroup(familyGroup);
        request.setUserId(userId);
        request.setAutomaticId(item.getAutomaticId());

        sceneApi.execScene(request)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction(this) {

                    @Override
                    public void onFailedCall(Object fromO) {
                        BaseResponse<Object> response = (BaseResponse<Object>) fromO;
                        handleFailure(response);
                    }

                    @Override
                    public void onSuccessedCall(Object fromO) {
                        BaseResponse<Object> response = (BaseResponse<Object>) fromO;
                        handleSuccess(response);
                    }

                    public void handleSuccess(BaseResponse<Object> response) {
                        // On code 200 the dialog names the scene; otherwise it shows the server's
                        // desc. Either way the loading flag is cleared below.
                        if ("200".equals(response.getCode())) {
                            new AlertDialog.Builder(getActivity()).setMessage(item.getAutomaticName() + "执行完毕")
                                    .setPositiveButton("知道了", null).show();
                        } else {
                            new AlertDialog.Builder(getActivity()).setMessage(response.getDesc())
                                    .setPositiveButton("知道了", null).show();
                        }

                        sceneAdapter.setItemLoading(pos,false);
                    }

                    public void handleFailure(BaseResponse<Object> response) {
                        super.onFailedCall(response);
                        showToast(response.getDesc());
                        sceneAdapter.setItemLoading(pos,false);
                    }
                }, new ThrowableAction(this) {
                    @Override
                    public void onError(Throwable throwable) {
                        // Clears the item's loading flag so it can be tapped again, and shows a
                        // fixed failure toast because a throwable carries no server desc.
                        super.onError(throwable);
                        sceneAdapter.setItemLoading(pos,false);
                        showToast("执行失败");
                    }
                });
    }

    /**
     * Flips one scene's enabled state on the server. The automaticIds field takes an array, and
     * here it holds only this item's id.
     */
    private void toggleScene(int pos, AlotSceneItem item) {
        String userId = getArguments().getString("userId");
        String familyGroup = getArguments().getString("family_group");
        UpdateAutomaticStateRequest request = new UpdateAutomaticStateRequest();
        request.setFamilyGroup(familyGroup);
        request.setUserId(userId);
        request.setAutomaticIds(new String[]{item.getAutomaticId()});
        // The requested state is the opposite of the current one: 0 becomes 1, and any other value
        // becomes 0. For example, state 1 sends 0, and state 2 also sends 0.
        int enabled = item.getAutomaticState() == 0 ? 1 : 0;
        request.setAutomaticState(enabled);

        sceneApi.updateSceneState(request)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction(this) {

                    @Override
                    public void onFailedCall(Object fromO) {
                        BaseResponse<Object> response = (BaseResponse<Object>) fromO;
                        handleFailure(response);
                    }

                    @Override
                    public void onSuccessedCall(Object fromO) {
                        BaseResponse<Object> response = (BaseResponse<Object>) fromO;
                        handleSuccess(response);
                    }

                    public void handleSuccess(BaseResponse<Object> response) {
                        if ("200".equals(response.getCode())) {
                            // enabled was captured when the request was built, so the message
                            // reflects the requested state, not any later change to the item.
                            if(enabled ==1){
                                new AlertDialog.Builder(getActivity()).setMessage(item.getAutomaticName()+ "  已启用，等待条件触发")
                                        .setPositiveButton("知道了", null).show();
                            }else{
                                new AlertDialog.Builder(getActivity()).setMessage(item.getAutomaticName()+ "  已禁用，即使条件满足也不会触发")
                                        .setPositiveButton("知道了", null).show();
                            }
                            // On success the adapter gets the new state through setItemState. The
                            // loading flag is cleared explicitly only on the non-200, failure and
                            // error paths.
                            sceneAdapter.setItemState(pos,enabled);
                        } else {
                            showToast(response.getDesc());
                            sceneAdapter.setItemLoading(pos,false);
                        }
                    }

                    public void handleFailure(BaseResponse<Object> response) {
                        // Runs the base failure handling, then toasts the server's desc and clears
                        // the loading flag so the switch can be used again.
                        super.onFailedCall(response);
                        showToast(response.getDesc());
                        sceneAdapter.setItemLoading(pos,false);
                    }
                }, new ThrowableAction(this) {
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        showToast("执行失败");
                        sceneAdapter.setItemLoading(pos,false);
                    }
                });
    }

}
