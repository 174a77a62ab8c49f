/*
 * Holds the process-wide light state, which QCLightProtocol fills from device replies and other
 * code reads.
 */
package com.th.common.protocol.qc.model

import com.th.common.protocol.pir.model.PIRLight

class GlobalLight private constructor(){

    companion object {
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            GlobalLight()
        }
    }

    /**
     * 内建模式
     */
    var builtinMode: Int = 11

    /**
     * 静态模式
     */
    var sceneMode = 0xC0

    /**
     * 静态模式 再细分
     */
    var subSceneMode = 1

    /**
     * 音乐模式 再细分
     */
    var subMusicMode = 0

    /**
     * 灯 显示的数据
     */
    val light = Light()

    /**
     * 记录场景索引
     */
    var recordSceneIndex = 0

    /**
     * 记录内建模式索引
     */
    var recordMusicIndex = 1

    /**
     * 记录MIC音乐索引
     */
    var recordMicIndex = 0

    /**
     * 是否支持store
     */
    var isSupportStore = false

    /**
     * 重置数据
     */
    fun reset() {
        // Restores the same defaults as the field initializers; light, isSupportStore and pirLight
        // are left as they are.
        builtinMode = 11;
        sceneMode = 0xC0;
        subMusicMode = 0;
        subSceneMode = 1;
        recordSceneIndex = 0;
        recordMusicIndex = 1;
        recordMicIndex = 0;
    }

    /**
     * Not touched by reset(), so PIR light state lasts as long as the singleton.
     */
    val pirLight = PIRLight()
}
