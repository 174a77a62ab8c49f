/*
 * A reply saying the session token is no longer valid.
 */
package com.th.common.http.exception;

import com.hjq.http.exception.HttpException;

public final class TokenException extends HttpException {

    public TokenException(String message) {
        super(message);
    }
}
