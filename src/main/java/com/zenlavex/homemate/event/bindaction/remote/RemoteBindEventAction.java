/*
 * Three remote bind operations, ADD, MODIFY and DELETE, used as RemoteBindEvent's action.
 */
package com.zenlavex.homemate.event.bindaction.remote;

/**
 * 遥控器绑定的操作
 */
public enum RemoteBindEventAction {
    ADD, MODIFY, DELETE
}
