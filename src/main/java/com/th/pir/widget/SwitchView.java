/*
 * An on/off switch drawn as a rounded track with a round thumb. A tap asks the listener to turn
 * it on or off (toggleToOn / toggleToOff); the listener decides and calls setOpened. Without a
 * listener the tap flips the switch itself.
 */
package com.th.pir.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Holds a single flag, opened, which only setOpened changes. The click listener set in the
 * constructor sends a tap either straight to setOpened or to the OnStateChangedListener. The
 * invalidate in setOpened makes onDraw repaint the track colour and the thumb position from that
 * flag.
 */
public class SwitchView extends View {

    public interface OnStateChangedListener {
        void toggleToOn(SwitchView view);

        void toggleToOff(SwitchView view);
    }

    private static final int COLOR_ON = Color.parseColor("#2DDFFF");
    private static final int COLOR_OFF = Color.parseColor("#5A5A5A");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    private boolean opened;
    private OnStateChangedListener listener;

    public SwitchView(Context context) {
        this(context, null);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The view registers itself as its own click listener, so calling setOnClickListener on it
        // from outside replaces this toggle logic.
        setOnClickListener(v -> {
            if (listener == null) {
                setOpened(!opened);
            } else if (opened) {
                listener.toggleToOff(this);
            } else {
                listener.toggleToOn(this);
            }
        });
    }

    public boolean isOpened() {
        return opened;
    }

    public void setOpened(boolean opened) {
        this.opened = opened;
        invalidate();
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // resolveSize keeps the 48 by 28 dp default unless the parent's spec overrides it; at
        // density 2 that is 96 by 56 px.
        setMeasuredDimension(resolveSize((int) (48 * density), widthMeasureSpec),
                resolveSize((int) (28 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        // The width is never less than the height, so the track stays at least one circle wide.
        float w = Math.max(getWidth(), h);
        float radius = h / 2f;
        track.set(0, 0, w, h);
        paint.setColor(opened ? COLOR_ON : COLOR_OFF);
        canvas.drawRoundRect(track, radius, radius, paint);
        paint.setColor(Color.WHITE);
        // For a 96 by 56 px view the radius is 28, so the thumb centre sits at 28 when off and 68
        // when on. Its radius of 22.4 leaves a rim of track around it.
        float cx = opened ? w - radius : radius;
        canvas.drawCircle(cx, radius, radius * 0.8f, paint);
    }
}
