/*
 * Table of Scene rows keyed by sceneNo, so selScene is a direct id lookup that hides delFlag rows.
 */
package com.zenlavex.homemate.dao;

import com.zenlavex.homemate.bo.Scene;

public class SceneDao extends BaseDao<Scene> {
    public SceneDao() {
        super(Scene.class, Scene::getSceneNo);
    }

    public Scene selScene(String sceneNo) {
        return selectById(sceneNo);
    }
}
