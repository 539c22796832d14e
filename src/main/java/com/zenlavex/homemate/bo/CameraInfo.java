package com.zenlavex.homemate.bo;

public class CameraInfo extends BaseBo {
}
