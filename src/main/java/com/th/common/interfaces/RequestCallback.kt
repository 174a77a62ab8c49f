/*
 * Callback interface that hands back a request's result, possibly null.
 */
package com.th.common.interfaces

/**
 * 数据返回回调
 */
interface RequestCallback<T> {

    fun result(data: T?)

}
