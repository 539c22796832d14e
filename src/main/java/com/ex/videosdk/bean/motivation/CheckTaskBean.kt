/*
 * Result of a task check; unlock_episode_list is nullable but defaults to an empty list.
 */
package com.ex.videosdk.bean.motivation

data class CheckTaskBean(
    val state: Int = 0,
    val task_status: Int = 0, // 任务状态 2 已完成
    val unlock_episode_list: List<String>? = ArrayList()
)
