/*
 * Converts a total sample count spread over channels into whole milliseconds, with the fraction
 * dropped.
 */
package com.th.common.recording;

public final class AudioUtils {

    public static int calculateAudioLength(int samplesCount, int sampleRate, int channelCount) {
        // Worked example: 88200 samples, 2 channels and 44100 Hz give 44100 frames, then 44100000
        // / 44100 = 1000 ms. Dividing by the channel count before multiplying keeps the
        // intermediate value smaller, but each integer division discards its remainder.
        return (int) ((((long) (samplesCount / channelCount)) * 1000L) / sampleRate);
    }
}
