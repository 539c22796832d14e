package com.xm.activity.device.devset.ability.contract;

public interface XMPellaNiaContract {
}
