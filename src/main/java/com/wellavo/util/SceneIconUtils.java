/*
 * Maps a numeric scene id string to its drawable resource; ids 0 to 10 each have their own icon.
 */
package com.wellavo.util;

import example.com.smarthome.R;

public class SceneIconUtils {

    public static int getSceneIconRes(String sceneId){
        int resId;
        // Integer.valueOf throws NumberFormatException for a null or non-numeric id; numbers
        // outside 0 to 10 fall back to ic_scene_0.
        switch (Integer.valueOf(sceneId)){
            case 6:
                resId = R.drawable.ic_scene_6;break;
            case 7:
                resId = R.drawable.ic_scene_7;break;
            case 8:
                resId = R.drawable.ic_scene_8;break;
            case 9:
                resId = R.drawable.ic_scene_9;break;
            case 10:
                resId = R.drawable.ic_scene_10;
                break;
            case 5:
                resId = R.drawable.ic_scene_5;break;
            case 2:
                resId = R.drawable.ic_scene_2;break;
            case 3:
                resId = R.drawable.ic_scene_3;break;
            case 4:
                resId = R.drawable.ic_scene_4;break;
            case 1:
                resId = R.drawable.ic_scene_1;break;
            case 0:
                resId = R.drawable.ic_scene_0;break;
            default:
                resId = R.drawable.ic_scene_0;break;
        }
        return resId;
    }
}
