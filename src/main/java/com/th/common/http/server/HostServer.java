/*
 * Gives EasyHttp a fixed base host chosen at construction; HttpRequestManager passes in the
 * channel host.
 */
package com.th.common.http.server;

import com.hjq.http.config.IRequestServer;

public class HostServer implements IRequestServer {
    private final String mHost;

    public HostServer(String host) {
        mHost = host;
    }

    @Override
    public String getHost() {
        return mHost;
    }
}
