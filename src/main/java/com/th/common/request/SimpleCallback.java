/*
 * Reports an asynchronous request's outcome: decoded data on success, otherwise the exception.
 */
package com.th.common.request;

public interface SimpleCallback <T>{
    void onSuccess(T data);
    void onFailed(Exception exception);
}
