/*
 * Reports one fixed test host as the EasyHttp base address for every request.
 */
package com.th.common.http.server;

import com.hjq.http.config.IRequestServer;

public class TestServer implements IRequestServer {
    @Override
    public String getHost() {
        return "https://cloud.test-host.example/";
    }
}
