// Stand-in for React Native's ViewProps (RN's runtime needs native libraries): names of common view props.
package com.facebook.react.uimanager;

public class ViewProps {
    public static final String BORDER_RADIUS = "borderRadius";
}
