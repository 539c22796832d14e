/*
 * Carries the reply to adding a scene for a uid, holding the Scene. The constructor takes uid and
 * scene before cmd.
 */
package com.zenlavex.homemate.event;

import com.zenlavex.homemate.bo.Scene;

public class AddSceneEvent extends BaseEvent {
    private Scene scene;

    public AddSceneEvent(String uid, Scene scene, int cmd, long serial, int result) {
        super(cmd, serial, uid, result);
        this.scene = scene;
    }

    public Scene getScene() {
        return scene;
    }
}
