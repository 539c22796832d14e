/*
 * Four popup states declared as Show, Showing, Dismiss and Dismissing.
 */
package com.renbezo.core;

public enum PopupStatus {
    Show,
    Showing,
    Dismiss,
    Dismissing;
}
