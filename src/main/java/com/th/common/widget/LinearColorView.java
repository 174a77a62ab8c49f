/*
 * A horizontal hue slider. onSizeChanged bakes a full 0–360° hue gradient into a bitmap that is
 * inset by half the total height at each end. onDraw stretches that bitmap into the band rect and
 * draws a filled circle thumb with a white outline at mSelectPointF. A drag clamps the thumb x
 * between mLinearColorLeft and mLinearColorRight, and getColor turns that offset into a fully
 * saturated, full-brightness hue for the listener. setColor does the reverse, from a color's hue
 * to a thumb x. Both conversions use widths set in onSizeChanged, so before layout they work with
 * a zero width and a zero left edge.
 */
package com.th.common.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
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
 * 
 * 色相选择器
 */

public class LinearColorView extends View {
	/**
	 * Also the horizontal inset: half of it is left free at each end of the band so the thumb
	 * circle fits at the extremes.
	 */
	private int mLinearColorHeight;// 色带的高度
	private int mLinearTotalHeight;// 色带的总高度高度
	private int mLinearColorWidth;// 色带的宽度
	private Bitmap mLinearColorBitmap;
	private RectF mLinearColorRectF;
	/**
	 * Thumb centre. y stays at half the total height and only x changes; x alone decides the
	 * reported color.
	 */
	private PointF mSelectPointF;
	private float mLinearColorLeft, mLinearColorRight;
	private Paint mPaint;
	private Paint mStrokePaint;
	private RectF mThumbRectF;
	private float mHalfThumbWidth;
	private int mRoundRadius;
	private OnColorChangedListener mChangeListener;

	public LinearColorView(Context context) {
		this(context, null);
	}

	public LinearColorView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public LinearColorView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// 初始化画笔资源

		mLinearColorHeight = dip2px(context, 10.0f);
		mLinearTotalHeight = dip2px(context, 25.0f);
		mHalfThumbWidth = dip2px(context, 10.0f);
		mRoundRadius = dip2px(context, 2);
		// Scratch HSV array shared by setColor, which writes the hue here, and getColor, which
		// overwrites all three entries.
		ColorHsv=new float[]{0,1,1};
		mLinearColorRectF = new RectF();
		mThumbRectF = new RectF();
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

	public void setOnColorChangeListener(OnColorChangedListener listener) {
		this.mChangeListener = listener;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// 计算
		mLinearColorWidth = w - mLinearTotalHeight;

		mLinearColorBitmap = createLinearColorBitmap(mLinearColorWidth, mLinearColorHeight);

		mLinearColorLeft = mLinearTotalHeight / 2.0f;
		mLinearColorRight = w - mLinearTotalHeight / 2.0f;

		// Centres the band vertically within the total height, for example top = (75-30)/2 =
		// 22.5px.
		mLinearColorRectF.set(mLinearTotalHeight / 2.0f, (mLinearTotalHeight - mLinearColorHeight) / 2.0f,
				w - mLinearTotalHeight / 2.0f, (mLinearTotalHeight - mLinearColorHeight) / 2.0f + mLinearColorHeight);

		// Every size change places the thumb at the current hue, so a position set earlier by
		// setColor or a drag is kept.
		mSelectPointF.set(ColorHsv[0] / 360 * mLinearColorWidth + mLinearColorLeft, mLinearTotalHeight / 2.0f);

		mThumbRectF.set(mSelectPointF.x - mHalfThumbWidth, 0, mSelectPointF.x + mHalfThumbWidth, mLinearTotalHeight);

	}

	@Override
	protected void onDraw(Canvas canvas) {

		// A null source rect draws the whole bitmap, and the bitmap already has the band rect's
		// size.
		canvas.drawBitmap(mLinearColorBitmap, null, mLinearColorRectF, null);

		mThumbRectF.set(mSelectPointF.x - mHalfThumbWidth, 0, mSelectPointF.x + mHalfThumbWidth, mLinearTotalHeight);

		canvas.drawCircle(mSelectPointF.x, mSelectPointF.y, mHalfThumbWidth, mPaint);
		canvas.drawCircle(mSelectPointF.x, mSelectPointF.y, mHalfThumbWidth, mStrokePaint);
	}

	@SuppressWarnings("deprecation")
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float x = event.getX();
		float y = event.getY();
		switch (event.getAction()) {
		// DOWN does nothing, but returning true below claims the gesture so MOVE and UP arrive; a
		// tap with no movement reports only on UP.
		case MotionEvent.ACTION_DOWN:
			break;
		case MotionEvent.ACTION_MOVE:
			// Stops a scrolling parent from taking over the horizontal drag.
			getParent().requestDisallowInterceptTouchEvent(true);
			setSelectPoint(x);
			int moveColor = getColor();
			if (mChangeListener != null) {
				int rgb_move[] = { Color.red(moveColor), Color.green(moveColor), Color.blue(moveColor) };
				mChangeListener.onColorSelecting(rgb_move[0], rgb_move[1], rgb_move[2], moveColor);
			}
			invalidate();
			break;
		case MotionEvent.ACTION_UP:
			getParent().requestDisallowInterceptTouchEvent(false);
			setSelectPoint(x);
			int color = getColor();
			if (mChangeListener != null) {
				int rgb[] = { Color.red(color), Color.green(color), Color.blue(color) };
				mChangeListener.onColorSelected(rgb[0], rgb[1], rgb[2]);
			}
			invalidate();
			break;
		}

		return true;
	}

	private void setSelectPoint(float x) {

		if (x < mLinearColorLeft) {
			mSelectPointF.x = mLinearColorLeft;
		} else if (x > mLinearColorRight) {
			mSelectPointF.x = mLinearColorRight;
		} else {
			mSelectPointF.x = x;
		}

	}

	public int getColor() {
		// The offset is a linear fraction of the band. Example: on a 225px band, an offset of
		// 112.5 gives 0.5*360 = 180°, which is cyan.
		ColorHsv[0] = (mSelectPointF.x - mLinearColorLeft) / mLinearColorWidth * 360f;
		ColorHsv[1] = 1f;// 饱和度最大
		ColorHsv[2] = 1f;// 亮度最大
		int pixelColor = Color.HSVToColor(ColorHsv);
		return pixelColor;
	}
	private Bitmap createLinearColorBitmap(int w, int h) {
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);

		// Thirteen stops 30° apart cover 0..360. The last stop is forced to equal the first, so
		// the gradient ends on the same red it starts with and matches the linear hue mapping in
		// getColor.
		final int size = 12 + 1;

		// 色相
		float colorHue = 30;
		float[] hsv = {0, 1, 1};
		int[] pureColors = new int[size];

		for (int i = 0; i < pureColors.length; i++) {
			hsv[0] = i * colorHue;
			pureColors[i] = Color.HSVToColor(hsv);
		}
		pureColors[size -1] = pureColors[0];

		LinearGradient linearGradient = new LinearGradient(0, h / 2.0f, w, h / 2.0f, pureColors, null, Shader.TileMode.CLAMP);// CLAMP
		Paint rectPaint = new Paint();
		rectPaint.setAntiAlias(true);
		rectPaint.setShader(linearGradient);
		rectPaint.setDither(true);
		RectF rectF = new RectF(0, 0, w, h);
		// Corners are rounded with 5dp, so pixels outside the rounded rect stay transparent.
		int round = dip2px(getContext(), 5f);
		Canvas canvas = new Canvas(bitmap);
		canvas.drawRoundRect(rectF, round, round, rectPaint);
		return bitmap;

	}

	public void setColor(int color) {

		// Only the hue of the input is used, because getColor later forces saturation and value
		// back to 1.
		Color.colorToHSV(color, ColorHsv);

		setColor();
	}
	private float ColorHsv[];

	private void setColor() {
		// Example: a hue of 90 on a 225px band with the left edge at 37.5 gives 56.25 + 37.5 =
		// 93.75.
		mSelectPointF.x = ColorHsv[0] / 360*mLinearColorWidth+mLinearColorLeft;
		invalidate();
		// The listener gets the recomputed full-saturation color, not the argument. A gray input,
		// for instance, reports pure red (hue 0).
		if (mChangeListener != null) {
			int color = getColor();
			mChangeListener.onColorChanged(color);
		}
	}

	private int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Rounds to the nearest pixel, for example 10dp at density 2.75 gives 27.5 + 0.5, which
		// truncates to 28.
		return (int) (dpValue * scale + 0.5f);
	}

	public interface OnColorChangedListener {
		void onColorChanged(int color);

		void onColorSelecting(int r, int g, int b, int color);

		void onColorSelected(int r, int g, int b);
	}

}
