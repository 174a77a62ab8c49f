/*
 * Play order of the music player, stored in preferences as its int value (also the image level
 * of the mode icon): 0 loop the list, 1 shuffle, 2 repeat one.
 */
package com.th.common.view.music;

public enum PlayModeEnum {
    LOOP(0),
    SHUFFLE(1),
    SINGLE(2);

    private final int value;

    PlayModeEnum(int value) {
        this.value = value;
    }

    /**
     * An unknown stored value falls back to LOOP.
     */
    public static PlayModeEnum valueOf(int value) {
        for (PlayModeEnum mode : values()) {
            if (mode.value == value) {
                return mode;
            }
        }
        return LOOP;
    }

    public int value() {
        return value;
    }
}
