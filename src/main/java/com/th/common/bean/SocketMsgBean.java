/*
 * One frame received on the websocket: code 1 carries device data, other codes are server
 * notices (401 signed in elsewhere, 1031 Wi-Fi device disconnected).
 */
package com.th.common.bean;

public class SocketMsgBean {

    private int code;
    private WebSocketMessageBean data;

    public int getCode() {
        return code;
    }

    public WebSocketMessageBean getData() {
        return data;
    }
}
