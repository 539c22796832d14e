// Stand-in for the HomeMate SDK calls that go to gateways and the vendor cloud (not reachable here): data-only requests are applied to the local tables (LocalState), the rest are answered with Unreachable.RESULT.
package com.zenlavex.homemate.api;

import android.text.TextUtils;

import com.zenlavex.homemate.api.listener.AddLinkageListener;
import com.zenlavex.homemate.api.listener.BaseResultListener;
import com.zenlavex.homemate.bo.BindFail;
import com.zenlavex.homemate.bo.Linkage;
import com.zenlavex.homemate.bo.LinkageCondition;
import com.zenlavex.homemate.bo.LinkageOutput;
import com.zenlavex.homemate.bo.Scene;
import com.zenlavex.homemate.bo.SceneBind;
import com.zenlavex.homemate.bo.Security;
import com.zenlavex.homemate.dao.LinkageConditionDao;
import com.zenlavex.homemate.dao.LinkageDao;
import com.zenlavex.homemate.dao.LinkageOutputDao;
import com.zenlavex.homemate.dao.SceneBindDao;
import com.zenlavex.homemate.dao.SceneDao;
import com.zenlavex.homemate.event.ActivateLinkageEvent;
import com.zenlavex.homemate.event.AddLinkageEvent;
import com.zenlavex.homemate.event.AddSceneBindEvent;
import com.zenlavex.homemate.event.AddSceneEvent;
import com.zenlavex.homemate.event.DeleteLinkageEvent;
import com.zenlavex.homemate.event.DeleteSceneBindEvent;
import com.zenlavex.homemate.event.DeleteSceneEvent;
import com.zenlavex.homemate.event.ModifySceneBindEvent;
import com.zenlavex.homemate.event.ModifySceneEvent;
import com.zenlavex.homemate.model.family.FamilyManager;

import java.util.ArrayList;
import java.util.List;

public class SmartSceneApi {

    public static void createScene(String userName, String familyId, String sceneName, int pic,
                                   BaseResultListener.DataListener listener) {
        Scene scene = new Scene();
        scene.setSceneNo(LocalState.newId());
        scene.setSceneName(sceneName);
        scene.setFamilyId(familyId);
        scene.setUserId(LocalState.currentUserId());
        scene.setPic(pic);
        scene.setOnOffFlag(2); // 用户建的情景; 0/1 是家庭自带的全关/全开
        scene.setUserName(userName);
        scene.setUpdateTime(System.currentTimeMillis());
        new SceneDao().insertData(scene);
        if (listener != null) {
            listener.onResultReturn(new AddSceneEvent(null, scene, 19, LocalState.serial(), 0), scene);
        }
    }

    public static void modifyScene(String userName, String familyId, String sceneNo, int pic, int sequence,
                                   BaseResultListener listener) {
        Scene scene = new SceneDao().selScene(sceneNo);
        if (scene != null) {
            scene.setPic(pic);
            scene.setSceneSequence(sequence);
            scene.setUpdateTime(System.currentTimeMillis());
        }
        if (listener != null) {
            listener.onResultReturn(new ModifySceneEvent(null, 20, LocalState.serial(),
                    scene != null ? 0 : LocalState.NOT_EXIST));
        }
    }

    /**
     * 删除情景及其绑定
     */
    public static void deleteScene(String userName, String familyId, final String sceneNo, int pic,
                                   BaseResultListener listener) {
        boolean exist = new SceneDao().selScene(sceneNo) != null;
        new SceneDao().deleteById(sceneNo);
        new SceneBindDao().delete(bind -> TextUtils.equals(sceneNo, bind.getSceneNo()));
        if (listener != null) {
            listener.onResultReturn(new DeleteSceneEvent(null, sceneNo, 21, LocalState.serial(),
                    exist ? 0 : LocalState.NOT_EXIST));
        }
    }

    /**
     * 执行情景要由主机下发到设备
     */
    public static void controlScene(String userName, String sceneNo, BaseResultListener listener) {
        Unreachable.answer(listener);
    }

    public static void addSceneBind(String userName, String familyId, List<SceneBind> sceneBinds,
                                    BaseResultListener listener) {
        for (SceneBind sceneBind : sceneBinds) {
            if (TextUtils.isEmpty(sceneBind.getSceneBindId())) {
                sceneBind.setSceneBindId(LocalState.newId());
            }
        }
        new SceneBindDao().updateListData(sceneBinds);
        if (listener != null) {
            listener.onResultReturn(new AddSceneBindEvent(0, LocalState.serial(), 0, sceneNo(sceneBinds), sceneBinds,
                    new ArrayList<BindFail>()));
        }
    }

    public static void modifySceneBind(String userName, String familyId, List<SceneBind> sceneBinds,
                                       BaseResultListener listener) {
        new SceneBindDao().updateListData(sceneBinds);
        if (listener != null) {
            listener.onResultReturn(new ModifySceneBindEvent(0, LocalState.serial(), 0, sceneNo(sceneBinds), sceneBinds,
                    new ArrayList<BindFail>()));
        }
    }

    public static void deleteSceneBind(String userName, String familyId, List<SceneBind> sceneBinds,
                                       BaseResultListener listener) {
        List<String> sceneBindIds = new ArrayList<>();
        for (SceneBind sceneBind : sceneBinds) {
            sceneBindIds.add(sceneBind.getSceneBindId());
        }
        new SceneBindDao().delSceneBinds(sceneBindIds);
        if (listener != null) {
            listener.onResultReturn(new DeleteSceneBindEvent(0, LocalState.serial(), 0, sceneNo(sceneBinds),
                    sceneBindIds, new ArrayList<BindFail>()));
        }
    }

    private static String sceneNo(List<SceneBind> sceneBinds) {
        return sceneBinds.isEmpty() ? "" : sceneBinds.get(0).getSceneNo();
    }

    /**
     * 保存联动及其条件、输出;结果依次为联动、条件、输出
     */
    public static void addLinkageTask(String userName, String uid, String linkageName,
                                      List<LinkageCondition> conditions, List<LinkageOutput> outputs,
                                      BaseResultListener.DataListListener listener) {
        LinkageDao linkageDao = new LinkageDao();
        Linkage linkage = new Linkage();
        linkage.setUid(uid);
        linkage.setUserName(userName);
        linkage.setLinkageId(LocalState.newId());
        linkage.setLinkageName(linkageName);
        linkage.setFamilyId(FamilyManager.getCurrentFamilyId());
        linkage.setSequence(linkageDao.selMaxSequence(linkage.getFamilyId()) + 1);
        linkage.setUpdateTime(System.currentTimeMillis());
        linkageDao.insertData(linkage);
        saveConditions(linkage.getLinkageId(), conditions);
        saveOutputs(linkage.getLinkageId(), outputs);
        if (listener != null) {
            listener.onResultReturn(new AddLinkageEvent(0, LocalState.serial(), 0, uid),
                    new Object[]{linkage, conditions, outputs});
        }
    }

    private static void saveConditions(String linkageId, List<LinkageCondition> conditions) {
        if (conditions == null) {
            return;
        }
        for (LinkageCondition condition : conditions) {
            condition.setLinkageId(linkageId);
            if (TextUtils.isEmpty(condition.getLinkageConditionId())) {
                condition.setLinkageConditionId(LocalState.newId());
            }
        }
        new LinkageConditionDao().updateListData(conditions);
    }

    private static void saveOutputs(String linkageId, List<LinkageOutput> outputs) {
        if (outputs == null) {
            return;
        }
        for (LinkageOutput output : outputs) {
            output.setLinkageId(linkageId);
            if (TextUtils.isEmpty(output.getLinkageOutputId())) {
                output.setLinkageOutputId(LocalState.newId());
            }
        }
        new LinkageOutputDao().updateListData(outputs);
    }

    private static List<String> deleteConditions(List<LinkageCondition> conditions) {
        List<String> ids = new ArrayList<>();
        if (conditions != null) {
            for (LinkageCondition condition : conditions) {
                ids.add(condition.getLinkageConditionId());
            }
            new LinkageConditionDao().delLinkageConditions(ids);
        }
        return ids;
    }

    private static List<String> deleteOutputs(List<LinkageOutput> outputs) {
        List<String> ids = new ArrayList<>();
        if (outputs != null) {
            for (LinkageOutput output : outputs) {
                ids.add(output.getLinkageOutputId());
            }
            new LinkageOutputDao().delLinkageOutputs(ids);
        }
        return ids;
    }

    /**
     * 删除联动及其条件、输出
     */
    public static void deleteLinkageTask(String userName, final String linkageId, BaseResultListener listener) {
        boolean exist = new LinkageDao().selectById(linkageId) != null;
        new LinkageDao().deleteById(linkageId);
        new LinkageConditionDao().delete(condition -> TextUtils.equals(linkageId, condition.getLinkageId()));
        new LinkageOutputDao().delete(output -> TextUtils.equals(linkageId, output.getLinkageId()));
        if (listener != null) {
            List<String> successList = new ArrayList<>();
            if (exist) {
                successList.add(linkageId);
            }
            listener.onResultReturn(new DeleteLinkageEvent(null, linkageId, 0, LocalState.serial(),
                    exist ? 0 : LocalState.NOT_EXIST, successList, new ArrayList<>()));
        }
    }

    /**
     * @param isPause 0启用，1暂停
     */
    public static void activateLinkageTask(String uid, String linkageId, int isPause, BaseResultListener listener) {
        Linkage linkage = new LinkageDao().selectById(linkageId);
        int updateTime = (int) (System.currentTimeMillis() / 1000);
        if (linkage != null) {
            linkage.setIsPause(isPause);
            linkage.setUpdateTime(updateTime * 1000L);
        }
        if (listener != null) {
            listener.onResultReturn(new ActivateLinkageEvent(167, LocalState.serial(),
                    linkage != null ? 0 : LocalState.NOT_EXIST, uid, linkageId, updateTime));
        }
    }

    /**
     * 修改联动:先删除、再修改、最后添加条件和输出
     */
    public static void setLinkageTask(Linkage linkage, Security security, List<LinkageCondition> addConditions,
                                      List<LinkageOutput> addOutputs, List<LinkageCondition> deleteConditions,
                                      List<LinkageOutput> deleteOutputs, List<LinkageCondition> modifyConditions,
                                      List<LinkageOutput> modifyOutputs, AddLinkageListener listener) {
        String linkageId = linkage != null ? linkage.getLinkageId() : security != null ? security.getSecurityId() : null;
        String linkageName = linkage != null ? linkage.getLinkageName() : null;
        if (linkage != null) {
            linkage.setUpdateTime(System.currentTimeMillis());
            new LinkageDao().insertData(linkage);
        }
        List<String> deletedConditionIds = deleteConditions(deleteConditions);
        List<String> deletedOutputIds = deleteOutputs(deleteOutputs);
        saveConditions(linkageId, modifyConditions);
        saveOutputs(linkageId, modifyOutputs);
        saveConditions(linkageId, addConditions);
        saveOutputs(linkageId, addOutputs);
        if (listener != null) {
            listener.onResultReturn(LocalState.result(linkageId != null ? 0 : LocalState.NOT_EXIST), linkageId,
                    linkageName, addConditions, addOutputs, modifyConditions, modifyOutputs, deletedConditionIds,
                    deletedOutputIds);
        }
    }
}
