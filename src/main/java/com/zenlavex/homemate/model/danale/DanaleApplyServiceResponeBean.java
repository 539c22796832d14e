package com.zenlavex.homemate.model.danale;

public class DanaleApplyServiceResponeBean {
}
