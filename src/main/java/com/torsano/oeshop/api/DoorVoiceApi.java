package com.torsano.oeshop.api;

public interface DoorVoiceApi {
}
