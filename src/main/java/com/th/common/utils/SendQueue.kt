/*
 * Sends one task at a time, and urgent tasks from send always run before pending low-priority
 * ones. The next task starts when notifySend is called, or 2000 ms after the previous one started.
 * isSending records whether that chain is currently running.
 */
package com.th.common.utils

import android.util.Log
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

/**
 * @ClassName SendQueue
 * @Description 节流队列
 */
object SendQueue {

    private const val TIMEOUT = 2000L
    private const val UNIMPORTANT_MAX_CACHE = 100

    private var isSending = false

    private val tempList = mutableListOf<(() -> Unit)>()
    private val unimportantList = mutableListOf<(() -> Unit)>()

    private val timeoutDis = CompositeDisposable()

    /**
     * 立刻发送的任务
     */
    @Synchronized
    fun send(call: () -> Unit) {
        tempList.add(call)
        // An urgent task drops every pending low-priority task.
        unimportantList.clear()
        if (!isSending) {
            isSending = true
            executeSend()
        }
    }

    /**
     * 非立刻发送的任务，缓存超过上限时清空历史任务
     */
    @Synchronized
    fun sendUnimportant(isClear: Boolean = false, call: () -> Unit) {
        // Once more than 100 low-priority tasks are cached, all of them are discarded before the
        // new one is added, so the list never holds more than 101.
        if (unimportantList.size > UNIMPORTANT_MAX_CACHE) {
            unimportantList.clear()
        }
        unimportantList.add(call)
        if (!isSending) {
            isSending = true
            executeSend()
        }
    }

    @Synchronized
    fun notifySend() {
        // Cancels the pending timeout, so a late timer cannot start a second task after this
        // notification.
        timeoutDis.clear()
        if (tempList.isEmpty() && unimportantList.isEmpty()) {
            isSending = false
            return
        }
        executeSend()
    }

    @Synchronized
    private fun executeSend() {
        try {
            val ts: (() -> Unit)? = if (tempList.isNotEmpty()) {
                tempList.removeFirstOrNull()
            } else if (unimportantList.isNotEmpty()) {
                unimportantList.removeFirstOrNull()
            } else {
                null
            }
            ts?.apply {
                try {
                    this.invoke()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // 超时未收到通知时自动发送下一包
                val disposable = Observable.timer(TIMEOUT, TimeUnit.MILLISECONDS).subscribe({
                    Log.e("TAG", "超时，启用下一包发送")
                    notifySend()
                }, {

                })
                timeoutDis.add(disposable)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Synchronized
    fun reset() {
        tempList.clear()
        unimportantList.clear()
        timeoutDis.clear()
        isSending = false
    }
}
