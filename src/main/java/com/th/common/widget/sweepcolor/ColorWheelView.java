/*
 * A round colour wheel: hue runs around the circle (red at 3 o'clock, clockwise through yellow,
 * green, cyan, blue, magenta) and saturation from white in the middle to full at the rim. A
 * ColorWheelSelector marks the picked colour. Touches pick the colour under the finger and report
 * it to the subscribed ColorObservers with fromUser true: moves (at most one per 16 ms, through
 * ThrottledTouchEventHandler) with shouldPropagate true, or false once setOnlyUpdateOnTouchEventUp
 * is on, and the lift always with shouldPropagate true. setColor reports with shouldPropagate false.
 */
package com.th.common.widget.sweepcolor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.th.common.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class ColorWheelView extends FrameLayout implements ColorObservable, Updatable {

    private static final int[] HUE_COLORS = {Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN,
            Color.BLUE, Color.MAGENTA, Color.RED};

    private final List<ColorObserver> observers = new ArrayList<>();
    private final ThrottledTouchEventHandler handler = new ThrottledTouchEventHandler(this);
    private final ColorWheelSelector selector;
    private final Paint huePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint saturationPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final PointF currentPoint = new PointF();
    private float centerX;
    private float centerY;
    private float radius;
    private int currentColor = Color.WHITE;
    private boolean onlyUpdateOnTouchEventUp;

    public ColorWheelView(Context context) {
        this(context, null);
    }

    public ColorWheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorWheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        selector = new ColorWheelSelector(context);
        selector.setSelectColor(currentColor);
        addView(selector, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveSize(DensityUtil.dp2px(260), widthMeasureSpec);
        // wrap_content height: a square as wide as the view
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(resolveSize(width, heightMeasureSpec), MeasureSpec.EXACTLY);
        }
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        centerX = w / 2f;
        centerY = h / 2f;
        // room for the selector ring at the rim
        radius = Math.max(1, Math.min(w, h) / 2f - DensityUtil.dp2px(17));
        huePaint.setShader(new SweepGradient(centerX, centerY, HUE_COLORS, null));
        saturationPaint.setShader(new RadialGradient(centerX, centerY, radius,
                Color.WHITE, 0x00FFFFFF, Shader.TileMode.CLAMP));
        moveSelectorTo(currentColor);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawCircle(centerX, centerY, radius, huePaint);
        canvas.drawCircle(centerX, centerY, radius, saturationPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                handler.onTouchEvent(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                handler.onTouchEvent(event);
                return true;
            case MotionEvent.ACTION_UP:
                pick(event.getX(), event.getY());
                notifyObservers(currentColor, true, true);
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public void update(MotionEvent event) {
        pick(event.getX(), event.getY());
        notifyObservers(currentColor, true, !onlyUpdateOnTouchEventUp);
    }

    /**
     * Takes the colour under (x, y); a point outside the wheel counts as the rim in its direction.
     */
    private void pick(float x, float y) {
        float dx = x - centerX;
        float dy = y - centerY;
        double distance = Math.hypot(dx, dy);
        float hue = (float) ((Math.toDegrees(Math.atan2(dy, dx)) + 360) % 360);
        float saturation = (float) Math.min(1, distance / radius);
        currentColor = Color.HSVToColor(new float[]{hue, saturation, 1f});
        moveSelectorTo(currentColor);
    }

    private void moveSelectorTo(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        double angle = Math.toRadians(hsv[0]);
        float distance = hsv[1] * radius;
        currentPoint.set((float) (centerX + distance * Math.cos(angle)),
                (float) (centerY + distance * Math.sin(angle)));
        selector.setSelectColor(color);
        selector.setCurrentPoint(currentPoint);
    }

    private void notifyObservers(int color, boolean fromUser, boolean shouldPropagate) {
        for (ColorObserver observer : new ArrayList<>(observers)) {
            observer.onColor(color, fromUser, shouldPropagate);
        }
    }

    public void setColor(int color, boolean fromUser) {
        currentColor = color;
        moveSelectorTo(color);
        notifyObservers(color, fromUser, false);
    }

    public void setOnlyUpdateOnTouchEventUp(boolean onlyUpdateOnTouchEventUp) {
        this.onlyUpdateOnTouchEventUp = onlyUpdateOnTouchEventUp;
    }

    @Override
    public void subscribe(ColorObserver colorObserver) {
        observers.add(colorObserver);
    }

    @Override
    public void unsubscribe(ColorObserver colorObserver) {
        observers.remove(colorObserver);
    }

    @Override
    public int getColor() {
        return currentColor;
    }
}
