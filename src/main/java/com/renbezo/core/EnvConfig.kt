package com.renbezo.core

/**
 * 进程内的 SDK 环境设置
 */
object EnvConfig {
    var envType: Int = 0
}
