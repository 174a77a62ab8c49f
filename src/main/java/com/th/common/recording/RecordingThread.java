/*
 * Reads the microphone as 16-bit mono PCM at 44.1 kHz on a background thread and hands each buffer
 * to the listener on the main thread, where the callers update their views and send the level to
 * the light. startRecording does nothing while already recording; stopRecording ends the loop and
 * releases the microphone; it can be started again afterwards.
 */
package com.th.common.recording;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Arrays;

public class RecordingThread {
    private static final String TAG = "RecordingThread";
    private static final int SAMPLE_RATE = 44100;

    private final AudioDataReceivedListener mListener;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * The thread that is recording now; a thread whose loop no longer finds itself here stops.
     */
    private volatile Thread mThread;

    public RecordingThread(AudioDataReceivedListener listener) {
        mListener = listener;
    }

    public boolean recording() {
        return mThread != null;
    }

    public void startRecording() {
        if (mThread != null) {
            return;
        }
        Thread thread = new Thread(this::record, TAG);
        mThread = thread;
        thread.start();
    }

    public void stopRecording() {
        mThread = null;
    }

    private void record() {
        int bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT);
        if (bufferSize <= 0) {
            bufferSize = SAMPLE_RATE * 2;
        }
        short[] audioBuffer = new short[bufferSize / 2];
        AudioRecord record;
        try {
            record = new AudioRecord(MediaRecorder.AudioSource.DEFAULT, SAMPLE_RATE,
                    AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
        } catch (SecurityException | IllegalArgumentException e) {
            Log.e(TAG, "Audio record can't be created", e);
            stopIfCurrent();
            return;
        }
        if (record.getState() != AudioRecord.STATE_INITIALIZED) {
            Log.e(TAG, "Audio record can't initialize");
            record.release();
            stopIfCurrent();
            return;
        }
        Thread self = Thread.currentThread();
        record.startRecording();
        while (mThread == self) {
            int read = record.read(audioBuffer, 0, audioBuffer.length);
            if (read < 0) {
                Log.e(TAG, "Audio record read error " + read);
                stopIfCurrent();
                break;
            }
            if (read > 0) {
                short[] data = Arrays.copyOf(audioBuffer, read);
                // Buffers still queued when recording stops are dropped.
                mMainHandler.post(() -> {
                    if (mThread == self) {
                        mListener.onAudioDataReceived(data);
                    }
                });
            }
        }
        record.stop();
        record.release();
    }

    private void stopIfCurrent() {
        if (mThread == Thread.currentThread()) {
            mThread = null;
        }
    }
}
