/*
 * Shows a hue ring for picking a color by touch or from code. onSizeChanged derives the center,
 * the ring radius and the selection track from the view width, and renders the ring once into a
 * bitmap. onDraw scales that bitmap into place and paints the selection circle at mSelectPoint,
 * filled with the color from hsv. A touch that starts inside the band around the ring moves the
 * point to the touch angle, and that angle becomes the hue reported to the listener. The setColor
 * overloads work the other way, turning a color's hue into a point on the track; a color set
 * before the first layout is kept in firstHsv and applied on the first onDraw.
 */
package com.th.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.th.common.R;
import com.th.common.utils.DensityUtil;

public class HSVRingColorView extends View {

    /**
     * Receives onColorChanged after a color is set from code, onColorSelecting for each move of a
     * drag on the ring, and onColorSelected when the finger lifts; all three get colors from
     * getColor, so saturation and value are always 1.
     */
    public interface OnColorChangedListener {

        void onColorChanged(int selectedColor);

        void onColorSelected(int red, int green, int blue);

        void onColorSelecting(int red, int green, int blue, int color);
    }

    /**
     * 整个控件中心
     */
    private int centerX;
    private int centerY;

    /**
     * 取色环半径
     */
    private int mRingColorRadius;
    private int mRingColorStrokeWidth;
    /**
     * 选中圆圈描边宽度
     */
    private int mSelectStrokeWidth;
    /**
     * 微调选择框半径
     */
    private int mSelectColorRadius;
    /**
     * 选中交点坐标
     */
    private PointF mSelectPoint;
    /**
     * Half the outline stroke width; it insets mSelectColorRecF from mSelectStrokeRecF on each
     * side.
     */
    private float mHalfSelectStrokeWidth;

    /**
     * 选中圆圈及中心圆画笔
     */
    private Paint mSelectColorPaint;
    private Paint mSelectCenterPaint;
    private Paint centerRingPaint;
    private RectF mSelectStrokeRecF;
    private RectF mSelectColorRecF;

    /**
     * 选中框显示
     */
    private boolean showSelectCircle = true;

    /**
     * 事件监听器
     */
    private OnColorChangedListener mChangeListener;

    /**
     * 触摸中时忽略外部设置的颜色
     */
    private boolean isTouching = false;
    /**
     * True only while a gesture that began inside the ring band is in progress; MOVE and UP act on
     * the touch only when it is set.
     */
    private boolean isSelecting = false;
    /**
     * Current color in HSV; hsv[0] is also the angle of the selection point, measured
     * counterclockwise on screen from the right of the center, so the initial 360 puts the point
     * at the right.
     */
    private float[] hsv = {360, 1f, 1f};
    /**
     * Holds a color set before onSizeChanged created mSelectPoint; onDraw applies it once and
     * clears it.
     */
    private float[] firstHsv = null;

    /**
     * Radius of the track the selection circle moves on, which is the middle of the ring stroke.
     */
    private int mSelectRadius;
    private int minLimitX;
    private int maxLimitX;
    private int minLimitY;
    private int maxLimitY;
    /**
     * Square the ring bitmap is drawn into, with a side of twice the ring radius, centered on the
     * view.
     */
    private Rect mRingColorRect;
    private Bitmap mRingColorBitmap;
    private int mCenterColor;
    private boolean isFixedCenterColor;
    private int mCenterColorRadius;

    public HSVRingColorView(Context context) {
        this(context, null);
    }

    public HSVRingColorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HSVRingColorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HSVRingColorView, defStyleAttr, 0);
        // The center color defaults to opaque red; when fixed_center_color is true, onDraw gives
        // centerRingPaint this color instead of the selected one.
        mCenterColor = a.getColor(R.styleable.HSVRingColorView_center_color, 0xFFFF0000);
        isFixedCenterColor = a.getBoolean(R.styleable.HSVRingColorView_fixed_center_color, false);
        a.recycle();

        // 软件绘制以支持阴影
        setLayerType(LAYER_TYPE_SOFTWARE, null);

        // Sizes are converted from dp once at construction; the ring geometry waits for
        // onSizeChanged.
        mRingColorStrokeWidth = dip2px(context, 36);
        mSelectStrokeWidth = dip2px(context, 2);
        mSelectColorRadius = dip2px(context, 15);
        mHalfSelectStrokeWidth = mSelectStrokeWidth / 2f;

        //中心圆半径
        mCenterColorRadius = dip2px(context, 48);
        mSelectColorPaint = new Paint();
        mSelectColorPaint.setAntiAlias(true);
        mSelectColorPaint.setDither(true);
        mSelectColorPaint.setColor(Color.WHITE);
        mSelectColorPaint.setStyle(Paint.Style.STROKE);
        mSelectColorPaint.setStrokeWidth(mSelectStrokeWidth = DensityUtil.dp2px(2));

        mSelectCenterPaint = new Paint();
        mSelectCenterPaint.setAntiAlias(true);
        mSelectCenterPaint.setDither(true);
        mSelectCenterPaint.setColor(Color.WHITE);
        mSelectCenterPaint.setStyle(Paint.Style.FILL);

        centerRingPaint = new Paint();
        centerRingPaint.setAntiAlias(true);
        centerRingPaint.setDither(true);
        centerRingPaint.setStyle(Paint.Style.FILL);
        centerRingPaint.setColor(Color.RED);
    }

    public void setOnColorChangeListener(OnColorChangedListener l) {
        mChangeListener = l;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The ring radius follows the width only, so the ring fills the view horizontally; a 300
        // px wide view gives radius 150, and with a 36 px stroke the track radius is 150 - 18 =
        // 132.
        centerX = w / 2;
        centerY = h / 2;
        mRingColorRadius = w / 2;
        mSelectRadius = mRingColorRadius - (mRingColorStrokeWidth / 2);
        minLimitX = centerX - (mRingColorRadius - mRingColorStrokeWidth);
        maxLimitX = centerX + (mRingColorRadius - mRingColorStrokeWidth);
        minLimitY = centerY - (mRingColorRadius - mRingColorStrokeWidth);
        maxLimitY = centerY + (mRingColorRadius - mRingColorStrokeWidth);
        mSelectPoint = new PointF((float) (centerX + mSelectRadius * Math.cos(Math.toRadians(360 - hsv[0]))),
                (float) (centerY + mSelectRadius * Math.sin(Math.toRadians(360 - hsv[0]))));

        mRingColorRect = new Rect(centerX - mRingColorRadius, centerY - mRingColorRadius, centerX + mRingColorRadius, centerY + mRingColorRadius);
        mSelectStrokeRecF = new RectF();
        mSelectColorRecF = new RectF();
        // The ring is rendered once per size change, so onDraw only has to draw the bitmap.
        mRingColorBitmap = createRingColorBitmap(2 * mRingColorRadius, 2 * mRingColorRadius);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A color set before layout is applied here; setColor then moves the point and calls
        // invalidate, so this frame draws nothing and the next one shows the point in place.
        if (null != firstHsv) {
            setColor();
            firstHsv = null;
            return;
        }
        mSelectStrokeRecF.set(mSelectPoint.x - mSelectColorRadius
                , mSelectPoint.y - mSelectColorRadius
                , mSelectPoint.x + mSelectColorRadius
                , mSelectPoint.y + mSelectColorRadius);
        mSelectColorRecF.set(mSelectStrokeRecF.left + mHalfSelectStrokeWidth
                , mSelectStrokeRecF.top + mHalfSelectStrokeWidth
                , mSelectStrokeRecF.right - mHalfSelectStrokeWidth
                , mSelectStrokeRecF.bottom - mHalfSelectStrokeWidth);

        int mSelectColor = Color.HSVToColor(hsv);
        //绘制彩色色环
        canvas.drawBitmap(mRingColorBitmap, null, mRingColorRect, null);

        //中心圆区域
        RectF centerCircleRect = new RectF(centerX - mCenterColorRadius,
                centerY - mCenterColorRadius,
                centerX + mCenterColorRadius,
                centerY + mCenterColorRadius);
        if (isFixedCenterColor) {
            centerRingPaint.setColor(mCenterColor);
        } else
            centerRingPaint.setColor(mSelectColor);

        // The white outline is drawn first with a shadow, which needs the software layer set in
        // the constructor; the colored fill is drawn over it next.
        mSelectColorPaint.setStyle(Paint.Style.STROKE);
        mSelectColorPaint.setShadowLayer(5f, 0, 1f, 0xff888888);
        canvas.drawCircle(mSelectPoint.x
                , mSelectPoint.y
                , mSelectColorRadius
                , mSelectColorPaint);
        mSelectCenterPaint.setColor(mSelectColor);
        // The fill radius is reduced by half the stroke so the filled disc meets the inner edge of
        // the outline, whose stroke is centered on mSelectColorRadius.
        canvas.drawCircle(mSelectPoint.x
                , mSelectPoint.y
                , mSelectColorRadius - mSelectStrokeWidth / 2f
                , mSelectCenterPaint);
    }

    /**
     * Builds the hue ring in a w by h bitmap by stroking a full circle with a sweep gradient.
     */
    private Bitmap createRingColorBitmap(int w, int h) {
        Bitmap temp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        int angleSpace = 30;
        int colorArraySize = 360 / angleSpace + 1;

        int[] colors = new int[colorArraySize];

        float[] mHsv = {0f, 1f, 1f};//saturation value

        for (int i = 0; i < colors.length; i++) {
            // Precedence makes this 360 - ((i * 30) % 360), so the 13 stops are hues 360, 330,
            // ..., 30, 360; SweepGradient runs clockwise on screen, so hue rises counterclockwise,
            // matching how getDegrees measures the touch angle.
            mHsv[0] = 360 - i * angleSpace % 360;
            colors[i] = Color.HSVToColor(mHsv);
        }

        //避免颜色首尾断层
        colors[colors.length - 1] = colors[0];

        // The arc rect is inset by half the stroke, so the stroked ring runs from the ring radius
        // inward by one full stroke width and stays inside the bitmap.
        RectF mColorsHueRectF = new RectF((w / 2f) - mRingColorRadius + (mRingColorStrokeWidth / 2f)
                , (h / 2f) - mRingColorRadius + (mRingColorStrokeWidth / 2f)
                , (w / 2f) + mRingColorRadius - (mRingColorStrokeWidth / 2f)
                , (h / 2f) + mRingColorRadius - (mRingColorStrokeWidth / 2f));

        SweepGradient sweepGradient = new SweepGradient(w / 2f, h / 2f, colors, null);

        Canvas canvas = new Canvas(temp);
        Paint mRingColorPaint = new Paint();
        mRingColorPaint.setAntiAlias(true);
        mRingColorPaint.setDither(true);
        mRingColorPaint.setStyle(Paint.Style.STROKE);
        mRingColorPaint.setStrokeWidth(mRingColorStrokeWidth);
        mRingColorPaint.setShader(sweepGradient);
        canvas.drawArc(mColorsHueRectF, 0, 360, false, mRingColorPaint);

        return temp;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        boolean back;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);//禁止父控件拦截事件
                isTouching = true;
                showSelectCircle = true;
                float offSetX = Math.abs(x - centerX);
                float offSetY = Math.abs(y - centerY);
                double distanceByOriginal = Math.sqrt(offSetX * offSetX + offSetY * offSetY);

                // The press counts as a selection only within one stroke width on either side of
                // the ring radius; with radius 150 and stroke 36 that is 114 to 186 px from the
                // center, wider than the drawn ring.
                isSelecting = distanceByOriginal >= mRingColorRadius - mRingColorStrokeWidth
                        && distanceByOriginal <= mRingColorRadius + mRingColorStrokeWidth;
                back = true;
                break;
            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(false);//恢复父控件拦截事件

                // On lift, the final position is reported through onColorSelected instead of
                // onColorSelecting.
                if (isSelecting) {
                    setSelectPoint(x, y);
                    int selectColor = getColor();
                    if (mChangeListener != null) {
                        int red = Color.red(selectColor);
                        int green = Color.green(selectColor);
                        int blue = Color.blue(selectColor);
                        mChangeListener.onColorSelected(red, green, blue);
                    }
                    invalidate();
                }
                // Clearing isTouching lets setColor calls from code take effect again.
                isTouching = false;
                isSelecting = false;
                back = true;
                break;
            case MotionEvent.ACTION_MOVE:
                getParent().requestDisallowInterceptTouchEvent(true);//禁止父控件拦截事件
                if (isSelecting) {
                    setSelectPoint(x, y);
                    int selectColor = getColor();
                    if (mChangeListener != null) {
                        int red = Color.red(selectColor);
                        int green = Color.green(selectColor);
                        int blue = Color.blue(selectColor);
                        mChangeListener.onColorSelecting(red, green, blue, selectColor);
                    }
                    invalidate();
                }
                back = true;
                break;
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);//恢复父控件拦截事件
                isTouching = false;
                isSelecting = false;
                back = true;
                break;
            default:
                back = true;
        }
        return back;
    }

    /**
     * Projects any touch onto the track, keeping only its angle, so touches inside or outside the
     * ring still land on it; because screen y grows downward the angle is used as 360 - degrees,
     * so for 90 degrees, cos(270) = 0 and sin(270) = -1 put the point straight above the center.
     */
    private void setSelectPoint(float x, float y) {
        float degrees = getDegrees(x, y);
        mSelectPoint.x = (float) (centerX + mSelectRadius * Math.cos(Math.toRadians(360 - degrees)));
        mSelectPoint.y = (float) (centerY + mSelectRadius * Math.sin(Math.toRadians(360 - degrees)));

    }

    /**
     * Recomputes the hue from where the point sits and forces saturation and value to 1,
     * overwriting what setColor stored in hsv.
     */
    public int getColor() {
        hsv[0] = getDegrees();
        hsv[1] = 1f;
        hsv[2] = 1f;
        return Color.HSVToColor(hsv);
    }

    /**
     * Angle of the selection point from the center, from 0 to 360, counterclockwise on screen
     * starting at the right; each quadrant test adds its base angle to the acute angle that atan
     * gives for the absolute offsets.
     */
    private float getDegrees() {
        float offSetX = mSelectPoint.x - centerX;
        float offSetY = mSelectPoint.y - centerY;
        // When offSetX is 0, the float division gives infinity and atan gives 90 degrees, so a
        // point straight above reads 90 and one straight below falls to the third branch, 180 + 90
        // = 270.
        float relayY = (float) Math.toDegrees(Math.atan(Math.abs(offSetY) / Math.abs(offSetX)));
        if (offSetX >= 0 && offSetY <= 0) {//第一象限
            return relayY;
        } else if (offSetX <= 0 && offSetY <= 0) {//第二象限
            return 180 - relayY;
        } else if (offSetX <= 0 && offSetY >= 0) {//第三象限
            return 180 + relayY;
        } else if (offSetX >= 0 && offSetY >= 0) {//第四象限
            return 360 - relayY;
        } else {
            return Math.round(relayY);
        }
    }

    /**
     * Same quadrant mapping for a raw touch point; a touch 50 px right of and 50 px above the
     * center gives atan(1) = 45, and the first branch returns 45.
     */
    private float getDegrees(float x, float y) {
        float offSetX = x - centerX;
        float offSetY = y - centerY;
        float relayY = (float) Math.toDegrees(Math.atan(Math.abs(offSetY) / Math.abs(offSetX)));
        if (offSetX >= 0 && offSetY <= 0) {//第一象限
            return relayY;
        } else if (offSetX <= 0 && offSetY <= 0) {//第二象限
            return 180 - relayY;
        } else if (offSetX <= 0 && offSetY >= 0) {//第三象限
            return 180 + relayY;
        } else if (offSetX >= 0 && offSetY >= 0) {//第四象限
            return 360 - relayY;
        } else {
            return relayY;
        }
    }

    public void setColor(int red, int green, int blue) {
        Color.colorToHSV(Color.rgb(red, green, blue), hsv);
        // Only this overload rounds the hue to a whole degree.
        hsv[0] = Math.round(hsv[0]);
        setColor();
    }

    public void setColor(int color) {
        Color.colorToHSV(color, hsv);
        setColor();
    }

    public void setColor(String colorStr) {
        // The string is taken without its leading #, for example "FF0000"; parseColor throws
        // IllegalArgumentException for text it cannot parse.
        Color.colorToHSV(Color.parseColor("#" + colorStr), hsv);
        setColor();
    }

    public void setColor(float[] hsv) {
        // The caller's array is kept, not copied, so later getColor calls write hue, saturation
        // and value into it.
        this.hsv = hsv;
        setColor();
    }

    /**
     * Moves the point to the angle given by hsv[0] and reports through onColorChanged. It is
     * ignored while a finger is down, so a drag is not overridden, and it is deferred through
     * firstHsv until onSizeChanged has created mSelectPoint.
     */
    private void setColor() {
        if (isTouching) {
            return;
        }
        if (mSelectPoint == null) {
            firstHsv = hsv;
        } else {
            mSelectPoint.x = (float) (centerX + mSelectRadius * Math.cos(Math.toRadians(360 - hsv[0])));
            mSelectPoint.y = (float) (centerY + mSelectRadius * Math.sin(Math.toRadians(360 - hsv[0])));
            invalidate();
            if (mChangeListener != null) {
                int color = getColor();
                mChangeListener.onColorChanged(color);
            }
        }
    }

    private int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel for positive values; 15 dp at
        // density 1.5 gives 22.5 + 0.5, so 23 px.
        return (int) (dpValue * scale + 0.5f);
    }

    public void setShowSelectCircle(boolean show) {
        showSelectCircle = show;
    }

    public void setCenterColor(int mCenterColor) {
        this.mCenterColor = mCenterColor;
    }
}
