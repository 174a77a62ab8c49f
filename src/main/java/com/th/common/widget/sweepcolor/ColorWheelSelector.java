/*
 * Draws a selection marker: a white stroke ring with a grey shadow around a disc filled with the
 * selected color, centred on a point the caller supplies. setSelectColor and setCurrentPoint store
 * their value and redraw. The paints are built once in the constructor, and only the fill color
 * changes on each draw.
 */
package com.th.common.widget.sweepcolor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.th.common.utils.DensityUtil;

public class ColorWheelSelector extends View {
    /**
     * Replaced in the constructor by 15dp converted to pixels; setSelectorRadiusPx can change it
     * afterwards.
     */
    private float selectorRadiusPx = 27.0f;
    private Paint selectorPaint;

    /**
     * Starts at (0,0), so the marker sits at the view's top-left corner until setCurrentPoint is
     * called.
     */
    private PointF currentPoint;
    private int strokeWidth = 1;

    private int selectColor=Color.WHITE;
    private Paint selectCenterPaint;

    public ColorWheelSelector(Context context) {
        this(context, null);
    }

    public ColorWheelSelector(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorWheelSelector(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        currentPoint = new PointF();

        selectorRadiusPx = DensityUtil.dp2px(15);


        selectorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        selectorPaint.setColor(Color.WHITE);
        selectorPaint.setStyle(Paint.Style.STROKE);
        strokeWidth = DensityUtil.dp2px(2);
        selectorPaint.setStrokeWidth(strokeWidth);
        selectorPaint.setShadowLayer(5.0f, 0.0f, 1.0f, Color.GRAY);

        selectCenterPaint = new Paint();
        selectCenterPaint.setColor(Color.WHITE);
        selectCenterPaint.setStyle(Paint.Style.FILL);
        selectCenterPaint.setAntiAlias(true);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The color is applied here at draw time, so setSelectColor only has to store it and
        // invalidate.
        selectCenterPaint.setColor(selectColor);
        canvas.drawCircle(currentPoint.x, currentPoint.y, selectorRadiusPx, selectorPaint);

        // The stroke straddles the radius, so insetting by half the stroke makes the fill end at
        // the ring's inner edge. With a 30 px radius and a 4 px stroke, the fill is 28 px and the
        // ring spans 28 to 32 px. Dividing by 2.0f keeps odd widths exact: 3 gives 1.5, not 1.
        canvas.drawCircle(currentPoint.x, currentPoint.y, selectorRadiusPx - strokeWidth / 2.0f, selectCenterPaint);
    }

    public void setSelectColor(int selectColor) {
        this.selectColor = selectColor;
        invalidate();
    }

    /**
     * There is no invalidate here, so the new radius appears at the next redraw.
     */
    public void setSelectorRadiusPx(float selectorRadiusPx) {
        this.selectorRadiusPx = selectorRadiusPx;
    }

    public void setCurrentPoint(PointF currentPoint) {
        // The PointF is kept by reference, so changing its coordinates later moves the marker at
        // the next redraw.
        this.currentPoint = currentPoint;
        invalidate();
    }
}
