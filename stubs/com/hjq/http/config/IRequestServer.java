// Stand-in for EasyHttp (com.hjq.http, not served): the server host the api paths are joined to.
package com.hjq.http.config;

public interface IRequestServer {

    String getHost();
}
