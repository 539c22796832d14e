/*
 * Player event callbacks in which every method defaults to doing nothing, so implementers override
 * only the events they need. DefaultImpls offers matching static no-op bodies that take the
 * listener explicitly.
 */
package com.renbezo.core;

public interface PlayerListener {
    default void onPlayBegin(String str) {
    }

    default void onPlayEvtEnd() {
    }

    default void onPlayInit() {
    }

    default void onPlayLoading() {
    }

    default void onPlayPause() {
    }

    default void onPlayPrepare() {
    }

    default void onPlayProgress(long j, long j2, long j3) {
    }

    default void onReTry() {
    }

    /**
     * Each static method ignores its listener argument and returns at once; none of them calls the
     * interface defaults.
     */
    public final class DefaultImpls {
        public static void onPlayEvtEnd(PlayerListener playerListener) {
        }

        public static void onPlayProgress(PlayerListener playerListener, long j, long j2, long j3) {
        }

        public static void onPlayBegin(PlayerListener playerListener, String str) {
        }

        public static void onPlayInit(PlayerListener playerListener) {
        }

        public static void onPlayLoading(PlayerListener playerListener) {
        }

        public static void onPlayPause(PlayerListener playerListener) {
        }

        public static void onPlayPrepare(PlayerListener playerListener) {
        }

        public static void onReTry(PlayerListener playerListener) {
        }
    }
}
