package com.solrinor.camera.control;

/**
 * Hears the status (an ITHKStatus code) each gateway call ends with.
 */
public interface ITHKStatusListener {
    void ithkStatus(int status);
}
