package com.solrinor.camera.control;

public interface ITHKStatusListener {
}
