/*
 * A dial of 60 ticks around a circle. setChange(angle) lights the ticks from the top clockwise up
 * to that angle in degrees (0..360), so a sound level of 55% shown as 198 degrees lights 33 ticks;
 * lit ticks are drawn longer and blue, the rest short and grey.
 */
package com.th.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.th.common.R;
import com.th.common.utils.DensityUtil;

public class WaveDialView extends View {

    private static final int TICKS = 60;
    private final Paint litPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float angle;

    public WaveDialView(Context context) {
        this(context, null);
    }

    public WaveDialView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveDialView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        litPaint.setStrokeWidth(DensityUtil.dp2px(3));
        litPaint.setStrokeCap(Paint.Cap.ROUND);
        litPaint.setColor(ContextCompat.getColor(context, R.color.color_1FAEF8));
        dimPaint.setStrokeWidth(DensityUtil.dp2px(3));
        dimPaint.setStrokeCap(Paint.Cap.ROUND);
        dimPaint.setColor(ContextCompat.getColor(context, R.color.color_ABC4D1));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveSize(DensityUtil.dp2px(240), widthMeasureSpec);
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : resolveSize(width, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float outer = Math.min(getWidth(), getHeight()) / 2f - litPaint.getStrokeWidth();
        float shortTick = outer * 0.08f;
        float longTick = outer * 0.16f;
        for (int i = 0; i < TICKS; i++) {
            float tickAngle = i * 360f / TICKS;
            boolean lit = tickAngle < angle;
            float inner = outer - (lit ? longTick : shortTick);
            // 0 degrees at the top, growing clockwise
            double rad = Math.toRadians(tickAngle - 90);
            float cos = (float) Math.cos(rad);
            float sin = (float) Math.sin(rad);
            canvas.drawLine(cx + inner * cos, cy + inner * sin, cx + outer * cos, cy + outer * sin,
                    lit ? litPaint : dimPaint);
        }
    }

    public void setChange(float angle) {
        this.angle = Math.max(0, Math.min(360, angle));
        invalidate();
    }
}
