/*
 * Draws a horizontal seek bar as 50 thin vertical bars spread across the width, fills the bars up
 * to the current value with a gradient and marks the position with a taller rounded indicator.
 * onSizeChanged sets the bar spacing and the gradient, onDraw maps current to a bar count, and
 * onTouchEvent turns the touch x into a value, stores it and notifies the listener. Reads through
 * getCurrent and writes through setCurrent stay within MIN..MAX.
 */
package com.th.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.th.common.R;

/**
 * 分段竖线样式的水平进度条
 */
public class LineSegmentSeekBar extends View {

    private static final String TAG = "LineSegmentSeekBar";
    private final Paint bgPaint = new Paint();
    private final Paint progressPaint = new Paint();
    /**
     * progressH is the indicator height and also the forced view height, progressW sets the
     * indicator width and recW is the width of each bar, all in pixels.
     */
    private final int progressH = 50;
    private final int progressW = 4;
    private final int recW = 4;
    private int height;
    private int width;
    private int MIN = 0;
    private int MAX = 100;
    private int current = 100;
    /**
     * Gap between bars; onSizeChanged recomputes it so the bars fill the width.
     */
    private float rectMargin = 12;
    private int rectH = 36;
    private final Paint paint = new Paint();
    /**
     * When true, the listener's actionUp flag is set for UP and CANCEL events; when false, the
     * flag is always false.
     */
    private boolean actionUpPropagate;
    private OnChangeListener onChangeListener;


    private final int rectCount = 50;

    public LineSegmentSeekBar(Context context) {
        this(context, null);
    }

    public LineSegmentSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineSegmentSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LineSegmentSeekBar);
        int max = a.getInteger(R.styleable.LineSegmentSeekBar_max, 100);
        int min = a.getInteger(R.styleable.LineSegmentSeekBar_min, 0);

        // The attribute default of 50 replaces the field's initial value of 100.
        current = a.getInteger(R.styleable.LineSegmentSeekBar_current, 50);
        MAX = max;
        MIN = min;
        bgPaint.setColor(getResources().getColor(R.color.color_80AFC7D5));
        progressPaint.setColor(getResources().getColor(R.color.color_2FB5FD));

        bgPaint.setAntiAlias(true);
        progressPaint.setAntiAlias(true);
        paint.setAntiAlias(true);

        a.recycle();

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //绘制背景矩形
        for (int i = 0; i < rectCount; i++) {
            // Bar i starts 5 px in, plus one bar width and one gap per index, and is centered
            // vertically with height rectH.
            float left = (i * recW + i * rectMargin) + 5;
            canvas.drawRect(left, height / 2f - rectH / 2f, left + recW, height / 2f + rectH / 2f, bgPaint);
        }

        // The number of bars to fill is current / MAX times 50, truncated; current 50 of MAX 100
        // fills 25 bars. MIN plays no part here.
        int currentNum = (int) ((current / (float) MAX) * rectCount);


        //绘制渐变进度
        for (int i = 0; i < currentNum; i++) {
            float left = (i * recW + i * rectMargin) + 5;

            canvas.drawRect(left, height / 2f - rectH / 2f, left + recW, height / 2f + rectH / 2f, paint);
        }

        // The indicator goes on the first unfilled bar, clamped to bar index 49, so a full bar
        // puts it on the last bar instead of past the end.
        currentNum = Math.max(0, Math.min(rectCount - 1, currentNum));
        //绘制当前进度指示
        float currentLeft = (currentNum * recW + currentNum * rectMargin) + 5;

        // The indicator spans currentLeft - 2 to currentLeft + 6, which makes it 8 px wide and
        // centered on the 4 px bar, and at 50 px it is taller than the 36 px bars.
        canvas.drawRoundRect(currentLeft - progressW / 2f, height / 2f - progressH / 2f, currentLeft + progressW + progressW / 2f, height / 2f + progressH / 2f, 5, 5, progressPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // Without an exact height, such as with wrap_content, the view is made exactly progressH
        // pixels tall.
        if (heightMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.UNSPECIFIED) {
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(progressH, MeasureSpec.EXACTLY));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // 5 px are kept on each side, matching the 5 px offset used in onDraw.
        width = w - 10;
        height = h;
        // The gap makes the last bar end at width + 5: for w 510, width is 500 and the gap is (500
        // - 200) / 49 ≈ 6.12, so the last bar starts at 196 + 300 + 5 = 501 and ends at 505.
        rectMargin = (width - rectCount * recW) / (float) (rectCount - 1);

        int[] colors = new int[2];
        colors[0] = getResources().getColor(R.color.color_AADCFF);
        colors[1] = getResources().getColor(R.color.color_2FB5FD);

        float[] pro = new float[2];//渐变分布
        // With CLAMP, the first color holds left of 10% of the width, the colors blend up to 50%,
        // and the second color holds from 50% on.
        pro[0] = 0.1f;
        pro[1] = 0.5f;

        LinearGradient lg = new LinearGradient(0, 0, width, 0, colors, pro, Shader.TileMode.CLAMP);//平铺方式
        paint.setShader(lg);

    }

    public void setCurrent(int current) {
        this.current = Math.min(Math.max(MIN, current), MAX);
        invalidate();
    }


    public int getCurrent() {
        return Math.min(Math.max(MIN, current), MAX);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isEnabled()) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    getParent().requestDisallowInterceptTouchEvent(false);
                    break;
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_MOVE:
                    getParent().requestDisallowInterceptTouchEvent(true);
                    break;
            }
            // Every event while the view is enabled, DOWN included, recomputes the value from x,
            // so a tap jumps straight to that point.
            calcProgress(event.getX());
            if (onChangeListener != null) {
                onChangeListener.onChange(getCurrent(), actionUpPropagate && (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL));
            }
            invalidate();
            return true;
        } else {
            return false;
        }
    }

    public void setOnChangeListener(OnChangeListener onChangeListener) {
        this.onChangeListener = onChangeListener;
    }

    /**
     * x is clamped to 0..width and scaled to 0..MAX with half-up rounding; for width 500 and MAX
     * 100, x = 253 gives 50.6 + 0.5, so 51. The result is not clamped to MIN here; getCurrent
     * applies that clamp on read.
     */
    private void calcProgress(float x) {
        x = Math.max(Math.min(x, width), 0);
        float progress = (x / width) * MAX;
        current = (int) (progress + 0.5f);

    }

    public void setActionUpPropagate(boolean actionUpPropagate) {
        this.actionUpPropagate = actionUpPropagate;
    }

    public interface OnChangeListener {
        void onChange(int progress, boolean actionUp);
    }
}
