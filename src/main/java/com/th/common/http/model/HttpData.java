/*
 * Envelope of every cloud reply: code (1 means success), message and the typed data.
 * RequestHandler replaces the message of a failed reply with the app's own text for its code
 * through setErrorMsg. Code 401 means the token is no longer valid (signed in elsewhere or
 * expired).
 */
package com.th.common.http.model;

public class HttpData<T> {

    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    public void setErrorMsg(String errorMsg) {
        this.message = errorMsg;
    }

    public boolean isRequestSucceed() {
        return code == 1;
    }

    public boolean isTokenFailure() {
        return code == 401;
    }
}
