package com.xm.activity.main;

public class MainRightClickListener {
}
