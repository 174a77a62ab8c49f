/*
 * Callbacks from the WebSocket client for connection state changes and forwarded device
 * instruction messages.
 */
package com.th.common.utils.wifi;

import com.th.common.bean.WebSocketMessageBean;

/**
 * WebSocket 连接状态回调
 */
public interface SocketStateCallback {
    void onSocketStateCallback();

    void onInstructionCallback(WebSocketMessageBean socketMsg);
}
