/*
 * A horizontal white-balance slider. A three-stop gradient (warm, white, cool) is baked into a
 * bitmap as wide as the band, and the thumb position stands for a value from 0 to 100. A drag
 * clamps the thumb to the band ends and reports both that value and the bitmap pixel under the
 * thumb. setColorW places the thumb from a value. onSizeChanged reapplies the stored mColorW, so a
 * value set before layout still shows once the size is known.
 */
package com.th.common.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.th.common.utils.DensityUtil;

/**
 * 选择白色的值
 * 
 *
 */

public class LinearWhiteView extends View {
	private int mLinearColorHeight;
	private int mLinearTotalHeight;
	private int mLinearColorWidth;
	private Bitmap mLinearColorBitmap;
	private RectF mLinearColorRectF;
	private PointF mSelectPointF;
	private float mLimitLeft, mLimitRight;
	private Paint mPaint;
	private Paint mStrokePaint;
	/**
	 * Last value passed to setColorW, on a 0–100 scale. Touch never updates it, so a size change
	 * after a drag moves the thumb back to this value.
	 */
	private int mColorW = 0;
	private float mRadius;
	private OnColorTemperatureListener mChangeListener;

	public LinearWhiteView(Context context) {
		this(context, null);
	}

	public LinearWhiteView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public LinearWhiteView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		mLinearColorHeight = dip2px(context, 10.0f);
		mLinearTotalHeight = dip2px(context, 25.0f);
		mRadius = dip2px(context, 10.0f);
		mLinearColorRectF = new RectF();
		mSelectPointF = new PointF();
		mPaint = new Paint();
		mPaint.setAntiAlias(true);
		mPaint.setDither(true);
		mPaint.setColor(0xff2ddfff);
		mStrokePaint = new Paint();
		mStrokePaint.setAntiAlias(true);
		mStrokePaint.setColor(0xffffffff);
		mStrokePaint.setStyle(Paint.Style.STROKE);
		mStrokePaint.setStrokeWidth(DensityUtil.dp2px(2f));
	}

	public void setOnColorTemperatureListener(OnColorTemperatureListener listener) {
		this.mChangeListener = listener;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// Band width is the view width minus one total height; it must be positive for
		// Bitmap.createBitmap.
		mLinearColorWidth = w - mLinearTotalHeight;
		mLinearColorBitmap = createLinearColorBitmap(mLinearColorWidth, mLinearColorHeight);

		mLimitLeft = mLinearTotalHeight / 2.0f;
		mLimitRight = w - mLinearTotalHeight / 2.0f;

		mLinearColorRectF.set(mLimitLeft, (mLinearTotalHeight - mLinearColorHeight) / 2.0f, mLimitRight,
				(mLinearTotalHeight - mLinearColorHeight) / 2.0f + mLinearColorHeight);

		// Example: mColorW=50 on a 225px band with the left limit at 37.5 gives x = 37.5 + 112.5 =
		// 150.
		mSelectPointF.set(mLimitLeft + (mColorW / 100.0f) * mLinearColorWidth, mLinearTotalHeight / 2.0f);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawBitmap(mLinearColorBitmap, null, mLinearColorRectF, null);
		canvas.drawCircle(mSelectPointF.x, mSelectPointF.y, mRadius, mPaint);
		canvas.drawCircle(mSelectPointF.x, mSelectPointF.y, mRadius, mStrokePaint);
	}

	@SuppressWarnings("deprecation")
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float x = event.getX();
		float y = event.getY();
		switch (event.getAction()) {
		// Returning true for DOWN keeps the gesture, so MOVE and UP are delivered here.
		case MotionEvent.ACTION_DOWN:
			break;
		case MotionEvent.ACTION_MOVE:
			getParent().requestDisallowInterceptTouchEvent(true);
			setSelectPoint(x);
			if (mChangeListener != null) {
				mChangeListener.onColorTemperatureSelecting(getColorW(), getColor());
			}
			invalidate();
			break;
		case MotionEvent.ACTION_UP:
			getParent().requestDisallowInterceptTouchEvent(false);
			setSelectPoint(x);
			if (mChangeListener != null) {
				mChangeListener.onColorTemperatureSelected(getColorW(), getColor());
			}
			invalidate();
			break;
		}

		return true;
	}

	private void setSelectPoint(float x) {

		if (x < mLimitLeft) {
			mSelectPointF.x = mLimitLeft;
		} else if (x > mLimitRight) {
			mSelectPointF.x = mLimitRight;
		} else {
			mSelectPointF.x = x;
		}

	}

	public int getColorW() {
		float length = mSelectPointF.x - mLimitLeft;
		// Example: an offset of 112.5 on a 225px band gives 0.5, which rounds to 50. The ends give
		// 0 and 100.
		float ff = length / mLinearColorWidth;
		int i = Math.round(ff * 100);
		return i;
	}

	public int getColor() {
		// Subtracting 1 keeps the right end inside the bitmap: offset == width reads column
		// width-1. The clamp keeps the left end at column 0, and the cast truncates fractions.
		int x = (int) (mSelectPointF.x - mLimitLeft - 1);
		if (x < 0) {
			x = 0;
		}
		return mLinearColorBitmap.getPixel(x, mLinearColorHeight / 2);
	}

	private Bitmap createLinearColorBitmap(int w, int h) {
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		// With null positions these three stops are spaced evenly, with white at the centre.
		int pureColors[] = { 0xffffc546, 0xffffffff, 0xffcee7fc };

		LinearGradient linearGradient = new LinearGradient(0, h / 2.0f, w, h / 2.0f, pureColors, null, Shader.TileMode.CLAMP);
		Paint rectPaint = new Paint();
		rectPaint.setAntiAlias(true);
		rectPaint.setShader(linearGradient);
		rectPaint.setDither(true);
		RectF rectF = new RectF(0, 0, w, h);
		int round = dip2px(getContext(), 5f);
		Canvas canvas = new Canvas(bitmap);
		canvas.drawRoundRect(rectF, round, round, rectPaint);
		return bitmap;

	}

	public void setColorW(int w) {
		this.mColorW = w;
		// w is expected to be in 0–100 and is not clamped here, unlike touch positions. The
		// listener is not notified.
		mSelectPointF.x = mLimitLeft + (w / 100.0f) * mLinearColorWidth;
		invalidate();
	}

	private int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}

	public interface OnColorTemperatureListener {
		void onColorTemperatureSelecting(int colorW, int color);

		void onColorTemperatureSelected(int colorW, int color);
	}

}
