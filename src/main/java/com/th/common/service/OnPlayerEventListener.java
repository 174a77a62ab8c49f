/*
 * Callbacks a player reports to its observers: track change, start, pause, progress updates and
 * buffering percentage.
 */
package com.th.common.service;

import com.th.common.bean.Music;

public interface OnPlayerEventListener {
    // 切换歌曲
    void onChange(Music music);

    // 继续播放
    void onPlayerStart();

    // 暂停播放
    void onPlayerPause();

    // 发送扩展数据
    void onPublish(int progress);

    // 缓存监听
    void onBufferingUpdate(int percent);
}
