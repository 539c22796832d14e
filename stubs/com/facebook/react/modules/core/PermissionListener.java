// Stand-in for React Native's PermissionListener (RN's runtime needs native libraries): answers a permission request.
package com.facebook.react.modules.core;

public interface PermissionListener {
    boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
