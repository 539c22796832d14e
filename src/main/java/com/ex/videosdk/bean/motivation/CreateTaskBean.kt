/*
 * Wraps a single task_id string that defaults to empty.
 */
package com.ex.videosdk.bean.motivation

data class CreateTaskBean(
    val task_id: String = ""
)
