package com.xm.activity.device.devset.ability.view;

public class XMPellaNiaActivity {
}
