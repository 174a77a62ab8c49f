// Stand-in for EasyHttp (com.hjq.http, not served): the path of one request, joined to the server host.
package com.hjq.http.config;

public interface IRequestApi {

    String getApi();
}
