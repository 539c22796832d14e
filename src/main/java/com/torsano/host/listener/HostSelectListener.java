/*
 * Callback that receives the HostItem chosen from the environment list.
 */
package com.torsano.host.listener;

import com.torsano.host.model.bean.HostItem;

/**
 * 选中服务器环境的回调.
 */
public interface HostSelectListener {
    void onHostSelected(HostItem hostItem);
}
