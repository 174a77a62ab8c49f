/*
 * Receives each buffer of 16-bit PCM samples that RecordingThread reads from the microphone.
 */
package com.th.common.recording;

public interface AudioDataReceivedListener {

    void onAudioDataReceived(short[] data);
}
