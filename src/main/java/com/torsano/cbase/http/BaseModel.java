package com.torsano.cbase.http;

import java.io.Serializable;

/**
 * 请求与返回数据模型的基类.
 */
public class BaseModel implements Serializable {
}
