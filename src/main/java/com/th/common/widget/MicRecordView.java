/*
 * The microphone record button on view_mic_record: its image shows whether recording is on. The
 * owner flips recordState in its click listener.
 */
package com.th.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.th.common.R;
import com.th.common.databinding.ViewMicRecordBinding;

public class MicRecordView extends FrameLayout {

    private final ViewMicRecordBinding mBinding;
    private boolean recordState;

    public MicRecordView(Context context) {
        this(context, null);
    }

    public MicRecordView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MicRecordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBinding = ViewMicRecordBinding.inflate(LayoutInflater.from(context), this, true);
        refreshState();
    }

    public boolean getRecordState() {
        return recordState;
    }

    public void setRecordState(boolean recordState) {
        this.recordState = recordState;
        refreshState();
    }

    private void refreshState() {
        mBinding.iv.setImageResource(recordState ? R.drawable.speaker : R.drawable.speaker_mute);
    }
}
