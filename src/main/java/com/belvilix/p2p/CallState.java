package com.belvilix.p2p;

public class CallState {
}
