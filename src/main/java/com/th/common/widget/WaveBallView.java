/*
 * A round progress ball: water with a wavy surface fills the circle up to percent (0..1), for
 * example 0.75 three quarters high. The screen puts its own percent text over it.
 */
package com.th.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.th.common.R;
import com.th.common.utils.DensityUtil;

public class WaveBallView extends View {

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path circlePath = new Path();
    private final Path wavePath = new Path();
    private double percent;

    public WaveBallView(Context context) {
        this(context, null);
    }

    public WaveBallView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveBallView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(DensityUtil.dp2px(2));
        borderPaint.setColor(ContextCompat.getColor(context, R.color.color_1FAEF8));
        wavePaint.setColor(ContextCompat.getColor(context, R.color.color_AADCFF));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = resolveSize(DensityUtil.dp2px(180), widthMeasureSpec);
        setMeasuredDimension(size, resolveSize(Math.min(size, DensityUtil.dp2px(180)), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(getWidth(), getHeight()) / 2f - borderPaint.getStrokeWidth();
        if (radius <= 0) {
            return;
        }
        circlePath.reset();
        circlePath.addCircle(cx, cy, radius, Path.Direction.CW);
        // water surface: two sine periods across the ball, flattened near empty and full
        float level = (float) (cy + radius - 2 * radius * percent);
        float amplitude = (float) (radius * 0.08f * Math.sin(Math.PI * percent));
        wavePath.reset();
        wavePath.moveTo(cx - radius, cy + radius);
        for (float x = cx - radius; x <= cx + radius; x += 4) {
            wavePath.lineTo(x, level + amplitude * (float) Math.sin((x - cx + radius) / radius * 2 * Math.PI));
        }
        wavePath.lineTo(cx + radius, cy + radius);
        wavePath.close();
        canvas.save();
        canvas.clipPath(circlePath);
        canvas.drawPath(wavePath, wavePaint);
        canvas.restore();
        canvas.drawCircle(cx, cy, radius, borderPaint);
    }

    public double getPercent() {
        return percent;
    }

    public void setPercent(double percent) {
        this.percent = Math.max(0, Math.min(1, percent));
        invalidate();
    }
}
