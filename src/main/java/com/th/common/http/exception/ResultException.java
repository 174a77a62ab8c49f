/*
 * A reply that arrived but whose code is not success; carries the whole reply.
 */
package com.th.common.http.exception;

import com.hjq.http.exception.HttpException;
import com.th.common.http.model.HttpData;

public final class ResultException extends HttpException {

    private final HttpData<?> mData;

    public ResultException(String message, HttpData<?> data) {
        super(message);
        mData = data;
    }

    public HttpData<?> getHttpData() {
        return mData;
    }
}
