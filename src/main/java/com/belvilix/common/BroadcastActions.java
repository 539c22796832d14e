package com.belvilix.common;

public class BroadcastActions {
}
