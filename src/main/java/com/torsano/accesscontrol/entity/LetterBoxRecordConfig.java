package com.torsano.accesscontrol.entity;

/**
 * 信报箱开箱记录上传的配置
 */
public class LetterBoxRecordConfig extends AccessConfig {
}
