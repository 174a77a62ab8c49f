/*
 * An on/off switch drawn as a rounded track with a round thumb: blue with the thumb on the right
 * when checked, grey with the thumb on the left when not. A tap flips it and reports the new state
 * to the listener; setChecked from code redraws without reporting.
 */
package com.th.common.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.th.common.R;

public class SwitchButton extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF trackRect = new RectF();
    /**
     * The only state: onDraw reads it to pick the colour and thumb side, a tap flips it and
     * setChecked sets it.
     */
    private boolean checked;
    private OnCheckedChangeListener onCheckedChangeListener;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        thumbPaint.setColor(Color.WHITE);
        setClickable(true);
        // The state flips before the redraw and the listener call, so a listener reading isChecked
        // already sees the new value.
        setOnClickListener(v -> {
            checked = !checked;
            invalidate();
            if (onCheckedChangeListener != null) {
                onCheckedChangeListener.onCheckedChanged(this, checked);
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The default size is 50x28 dp; resolveSize keeps an exact size from the layout and caps
        // the default at an AT_MOST limit.
        setMeasuredDimension(resolveSize(DensityUtil.dp2px(50), widthMeasureSpec),
                resolveSize(DensityUtil.dp2px(28), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // the track keeps a 16:9 shape, right-aligned in a wider view
        float height = Math.min(getHeight(), getWidth() * 9f / 16f);
        // Example: a 200x56 px view gives height = min(56, 112.5) = 56 and width ≈ 99.6, so the
        // track spans x ≈ 100.4..200.
        float width = height * 16f / 9f;
        float top = (getHeight() - height) / 2f;
        trackRect.set(getWidth() - width, top, getWidth(), top + height);
        trackPaint.setColor(ContextCompat.getColor(getContext(),
                checked ? R.color.color_1FAEF8 : R.color.color_ABC4D1));
        // setAlpha has to follow setColor, which replaces the alpha with the colour's own. A
        // disabled switch keeps its colour but is drawn at alpha 110 of 255.
        trackPaint.setAlpha(isEnabled() ? 255 : 110);
        canvas.drawRoundRect(trackRect, height / 2f, height / 2f, trackPaint);
        // The thumb fills the track height, less 2 dp at the top and bottom.
        float thumbRadius = height / 2f - DensityUtil.dp2px(2);
        // The centre sits half a track height in from the chosen end, so the thumb sits concentric
        // with the rounded end.
        float cx = checked ? trackRect.right - height / 2f : trackRect.left + height / 2f;
        canvas.drawCircle(cx, trackRect.centerY(), thumbRadius, thumbPaint);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // The enabled state changes the alpha in onDraw, so the view must be redrawn.
        invalidate();
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * Stores the state and redraws but never calls the listener, so code can restore a saved state
     * without it being reported back as a change.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
        invalidate();
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener onCheckedChangeListener) {
        this.onCheckedChangeListener = onCheckedChangeListener;
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchButton view, boolean isChecked);
    }
}
