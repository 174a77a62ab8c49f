/*
 * Image view that paints circles in place of an image: a filled center circle in the chosen color
 * and, when the shadow flag is on, a shadowed ring and a faint background disc tinted from the
 * shadow color. The constructor reads the starting sizes and colors from XML attributes. Most
 * setters change a field and call invalidate, so onDraw repaints with the new values.
 */
package com.th.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.graphics.ColorUtils;

import com.th.common.R;

public class CircleView extends AppCompatImageView {

    private final static String TAG = CircleView.class.getSimpleName();
    /**
     * mPaint fills the center circle, mBgPaint fills the background disc and mStrokePaint draws
     * the outer ring.
     */
    private Paint mPaint;
    private int color = 0;
    private int mShadowColor;
    private float mShadowRadius, mShadowDx, mShadowDy;
    private boolean outCircle = false;
    private Paint mBgPaint, mStrokePaint;
    private float mStrokeWidth, mCenterCircleMargin, mCenterCircleRadius;
    private Context context;

    public CircleView(Context context) {
        this(context, null);
    }

    public CircleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CircleView);
        mShadowColor = ta.getColor(R.styleable.CircleView_cShadowColor, 0);
        color = ta.getColor(R.styleable.CircleView_cCenterCircleColor, 0);

        mShadowRadius = ta.getDimension(R.styleable.CircleView_cShadowRadius, 1);
        // The offsets are read as plain floats, so XML values are raw pixels and are not scaled
        // like dimensions.
        mShadowDx = ta.getFloat(R.styleable.CircleView_cShadowDx, 2);
        mShadowDy = ta.getFloat(R.styleable.CircleView_cShadowDy, 2);
        outCircle = ta.getBoolean(R.styleable.CircleView_cShadowEnable, false);

        mStrokeWidth = ta.getDimension(R.styleable.CircleView_cStrokeWidth, dip2px(context, 1));
        mCenterCircleMargin = ta.getDimension(R.styleable.CircleView_cCenterCircleMargin, dip2px(context, 8));
        // The width is still 0 before layout, so when this attribute is missing the radius falls
        // back to 1 pixel.
        mCenterCircleRadius = ta.getDimension(R.styleable.CircleView_cCenterCircleRadius, getWidth() > 0 ? getWidth() : 1);
        ta.recycle();
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
        mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBgPaint.setAntiAlias(true);
        mBgPaint.setStyle(Paint.Style.FILL);

        mStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mStrokePaint.setStyle(Paint.Style.STROKE);
        mStrokePaint.setAntiAlias(true);
    }

    @Override
    public void invalidate() {
        super.invalidate();
    }

    /**
     * onDraw does not call super, so a drawable set on this image view is not painted and only the
     * circles appear.
     */
    @Override
    protected void onDraw(Canvas canvas) {

        mPaint.setColor(color);
        if (outCircle) {
            mPaint.setShadowLayer(mShadowRadius, 0, 0, mShadowColor);
        } else {
            // A shadow color of 0 is fully transparent, so the center circle shows no visible
            // shadow.
            mPaint.setShadowLayer(mShadowRadius, 0, 0, 0);
        }
        //绘制中心颜色圆
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, mCenterCircleRadius, mPaint);
        if (outCircle) {

            //绘制外部圆环
            mStrokePaint.setColor(ColorUtils.setAlphaComponent(mShadowColor, 76));
            //设置阴影
            mStrokePaint.setShadowLayer(mShadowRadius, mShadowDx, mShadowDy, mShadowColor);
            mStrokePaint.setStyle(Paint.Style.STROKE);
            mStrokePaint.setStrokeWidth(mStrokeWidth);
            // The ring stays inside the view with its stroke, offset and blur. For width 100,
            // stroke 3, offsets 2 and 2 and shadow radius 4, the radius is 50 - 3 - 2 - 4 = 41,
            // and the ring color uses alpha 76 of 255, about 30%.
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, getWidth() / 2f - mStrokeWidth - Math.max(mShadowDx, mShadowDy) - mShadowRadius, mStrokePaint);
            //绘制背景颜色
            mBgPaint.setColor(ColorUtils.setAlphaComponent(mShadowColor, 25));
            // The disc is drawn last at radius width/2 minus the stroke (47 in that example), with
            // alpha 25 of 255, about 10%, so it tints over both the center circle and the ring.
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, getWidth() / 2f - mStrokeWidth, mBgPaint);
        } else {
            mStrokePaint.setShadowLayer(mShadowRadius, 0, 0, 0);
        }

    }

    public void setColor(int color) {
        this.color = color;
        invalidate();
    }

    public void setShadowColor(int mShadowColor) {
        this.mShadowColor = mShadowColor;
        invalidate();
    }

    public void setShadowRadius(float mShadowRadius) {
        this.mShadowRadius = mShadowRadius;
        invalidate();
    }

    public void setShadowDx(float mShadowDx) {
        this.mShadowDx = mShadowDx;
        invalidate();
    }

    public void setShadowDy(float mShadowDy) {
        this.mShadowDy = mShadowDy;
        invalidate();
    }

    /**
     * Does not call invalidate, so the new width shows only at the next redraw.
     */
    public void setStrokeWidth(float strokeWidth) {
        this.mStrokeWidth = strokeWidth;
    }

    public void setCenterCircleMargin(float mCenterCircleMargin) {
        this.mCenterCircleMargin = mCenterCircleMargin;
    }

    public void setOutCircle(boolean outCircle) {
        this.outCircle = outCircle;
        invalidate();
    }

    /**
     * Converts dp to pixels, rounding to the nearest pixel by adding 0.5 before truncating: 1 dp
     * at density 1.5 gives 2.0, stored as 2.
     */
    private int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

}
