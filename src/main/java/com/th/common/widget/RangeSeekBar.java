/*
 * A SeekBar whose value is read and set as a percent of its range (rangeProgress; with the default
 * max of 100 it equals progress). Every change is reported to the range callback with fromUser,
 * and the end of a drag once more with stopTouch true. A listener set through
 * setOnSeekBarChangeListener still gets all SeekBar events beside the callback.
 */
package com.th.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

public class RangeSeekBar extends AppCompatSeekBar {

    private RangeCallback rangeCallback;
    private OnSeekBarChangeListener seekBarChangeListener;

    public RangeSeekBar(Context context) {
        super(context);
        init();
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RangeSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        super.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (seekBarChangeListener != null) {
                    seekBarChangeListener.onProgressChanged(seekBar, progress, fromUser);
                }
                if (rangeCallback != null) {
                    rangeCallback.onRangeChanged(RangeSeekBar.this, fromUser, false);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (seekBarChangeListener != null) {
                    seekBarChangeListener.onStartTrackingTouch(seekBar);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (seekBarChangeListener != null) {
                    seekBarChangeListener.onStopTrackingTouch(seekBar);
                }
                if (rangeCallback != null) {
                    rangeCallback.onRangeChanged(RangeSeekBar.this, true, true);
                }
            }
        });
    }

    @Override
    public void setOnSeekBarChangeListener(OnSeekBarChangeListener l) {
        seekBarChangeListener = l;
    }

    public int getRangeProgress() {
        return Math.round(getProgress() * 100f / getMax());
    }

    public void setRangeProgress(int rangeProgress) {
        setProgress(Math.round(rangeProgress * getMax() / 100f));
    }

    public void setRangeCallback(RangeCallback rangeCallback) {
        this.rangeCallback = rangeCallback;
    }

    public interface RangeCallback {
        void onRangeChanged(RangeSeekBar seekBar, boolean fromUser, boolean stopTouch);
    }
}
