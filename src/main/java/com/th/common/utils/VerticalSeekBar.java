/*
 * A vertical seek bar with a float value between min and max, filled from the bottom up to the
 * value. Dragging moves the value (top = max) and reports start, each change (fromUser true) and
 * stop to the listener; setProgress from code reports the change with fromUser false unless told
 * not to notify.
 */
package com.th.common.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.th.common.R;

public class VerticalSeekBar extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * A single RectF is reused for the track, the fill and the handle on each draw, so drawing
     * allocates nothing.
     */
    private final RectF rect = new RectF();
    /**
     * The track width in pixels is fixed at construction; a view narrower than this shrinks the
     * track to the view's own width.
     */
    private final float barWidth = DensityUtil.dp2px(36);
    private float min = 0f;
    private float max = 1f;
    /**
     * Kept within min..max: updateProgress clamps each new value, and setMin and setMax pull it
     * inside the new bounds.
     */
    private float progress = 0f;
    private OnProgressUpdateListener onProgressUpdateListener;

    public VerticalSeekBar(Context context) {
        this(context, null);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        trackPaint.setColor(ContextCompat.getColor(context, R.color.color_80AFC7D5));
        progressPaint.setColor(ContextCompat.getColor(context, R.color.color_2FB5FD));
        thumbPaint.setColor(Color.WHITE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The default size is 48x200 dp; resolveSize keeps an exact size from the layout and caps
        // the default at an AT_MOST limit.
        setMeasuredDimension(resolveSize(DensityUtil.dp2px(48), widthMeasureSpec),
                resolveSize(DensityUtil.dp2px(200), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = Math.min(barWidth, getWidth());
        float left = (getWidth() - width) / 2f;
        // A corner radius of a quarter of the width rounds the ends without making them
        // semicircular.
        float corner = width / 4f;
        rect.set(left, 0, left + width, getHeight());
        canvas.drawRoundRect(rect, corner, corner, trackPaint);
        // The fill's top edge: with a height of 400 px and a fraction of 0.25, top = 300, so the
        // bottom 100 px are filled.
        float top = getHeight() * (1f - fraction());
        rect.set(left, top, left + width, getHeight());
        // Drawn after the full-height track, so the filled part covers it.
        canvas.drawRoundRect(rect, corner, corner, progressPaint);
        // a short white handle marks the level
        float handle = DensityUtil.dp2px(3);
        // Clamping the centre to handle..height-handle keeps the whole handle inside the view at 0
        // and at full, instead of half of it being cut off at an edge.
        float y = Math.max(handle, Math.min(getHeight() - handle, top));
        rect.set(left + width / 4f, y - handle / 2f, left + width * 3f / 4f, y + handle / 2f);
        canvas.drawRoundRect(rect, handle / 2f, handle / 2f, thumbPaint);
    }

    private float fraction() {
        // A range where max <= min gives an empty fill instead of a division by zero or a negative
        // fill.
        return max > min ? (progress - min) / (max - min) : 0f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            // A disabled bar takes no part in the gesture: it returns false and calls no listener.
            return false;
        }
        // y maps linearly to the value, with the top at max and the bottom at min. With min 0, max
        // 100 and height 400, y = 100 gives 75. Math.max(1, …) avoids a division by zero before
        // layout, and a drag beyond the top or bottom is clamped later in updateProgress.
        float value = min + (max - min) * (1f - event.getY() / Math.max(1, getHeight()));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Stops a scrolling parent from taking over the drag; this is released again on up
                // or cancel.
                getParent().requestDisallowInterceptTouchEvent(true);
                if (onProgressUpdateListener != null) {
                    onProgressUpdateListener.onStartTrackingTouch(this);
                }
                // Start is reported before the first change, so the listener always sees start,
                // then the changes, then stop.
                updateProgress(value, true, true);
                break;
            case MotionEvent.ACTION_MOVE:
                updateProgress(value, true, true);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Cancel only ends tracking; the finger's last position is applied on up alone.
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    updateProgress(value, true, true);
                }
                getParent().requestDisallowInterceptTouchEvent(false);
                if (onProgressUpdateListener != null) {
                    onProgressUpdateListener.onStopTrackingTouch(this);
                }
                break;
        }
        // Returning true keeps the following move and up events coming to this view.
        return true;
    }

    private void updateProgress(float value, boolean fromUser, boolean notify) {
        value = Math.max(min, Math.min(max, value));
        // The value is compared after clamping, so an unchanged value neither redraws nor
        // notifies, and dragging past an end repeats no callbacks.
        if (value == progress) {
            return;
        }
        progress = value;
        invalidate();
        if (notify && onProgressUpdateListener != null) {
            onProgressUpdateListener.onProgressUpdate(this, progress, fromUser);
        }
    }

    public void setMin(float min) {
        this.min = min;
        // Pulling progress inside the new bound does not call the listener.
        progress = Math.max(min, progress);
        invalidate();
    }

    public void setMax(float max) {
        this.max = max;
        progress = Math.min(max, progress);
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        // Notifies by default, with fromUser false.
        setProgress(progress, true);
    }

    public void setProgress(float progress, boolean notify) {
        updateProgress(progress, false, notify);
    }

    public void setOnProgressUpdateListener(OnProgressUpdateListener onProgressUpdateListener) {
        this.onProgressUpdateListener = onProgressUpdateListener;
    }

    public interface OnProgressUpdateListener {
        void onStartTrackingTouch(VerticalSeekBar seekBar);

        void onProgressUpdate(VerticalSeekBar seekBar, float progress, boolean fromUser);

        void onStopTrackingTouch(VerticalSeekBar seekBar);
    }

    /**
     * Empty callbacks, so a caller overrides only the ones it needs.
     */
    public static class SimpleProgressUpdateListener implements OnProgressUpdateListener {
        @Override
        public void onStartTrackingTouch(VerticalSeekBar seekBar) {
        }

        @Override
        public void onProgressUpdate(VerticalSeekBar seekBar, float progress, boolean fromUser) {
        }

        @Override
        public void onStopTrackingTouch(VerticalSeekBar seekBar) {
        }
    }
}
