/*
 * Table of SceneBind rows keyed by sceneBindId, searchable by scene.
 */
package com.zenlavex.homemate.dao;

import com.zenlavex.homemate.bo.SceneBind;

import java.util.List;

public class SceneBindDao extends BaseDao<SceneBind> {
    public SceneBindDao() {
        super(SceneBind.class, SceneBind::getSceneBindId);
    }

    public List<SceneBind> selSceneBindsByScene(final String sceneNo) {
        // A null sceneNo yields an empty list.
        return select(bind -> sceneNo != null && sceneNo.equals(bind.getSceneNo()));
    }

    public void delSceneBinds(List<String> sceneBindIds) {
        // Expects a non-null list; null ids are skipped.
        for (String id : sceneBindIds) {
            deleteById(id);
        }
    }
}
