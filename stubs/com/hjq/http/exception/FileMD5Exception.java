// Stand-in for EasyHttp (com.hjq.http, not served): a downloaded file does not match the MD5 it was given.
package com.hjq.http.exception;

public final class FileMD5Exception extends HttpException {

    public FileMD5Exception(String message) {
        super(message);
    }
}
