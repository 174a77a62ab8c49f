/*
 * Draws a circular color picker of 12 hue wedges, each split into 5 rings whose opacity rises
 * outward, and reports the color of the tapped cell. onSizeChanged builds every cell as a Path
 * plus color in unitColor. onDraw fills and outlines those cells around the view center.
 * onTouchEvent hit-tests the lift point against the same paths. The last hit cell is kept in
 * selectPath and redrawn with a thicker outline. Cells exist only after the first size change, so
 * touches before layout find nothing.
 */
package com.th.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.Region
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

class ColorTargetWheel : View {

    private val strokePaint = Paint()

    private val bgPaint = Paint()

    private var mWidth = 0
    private var mHeight = 0

    /**
     * Twelve hues, one per 30-degree wedge, in angle order starting at 3 o'clock and running
     * clockwise.
     */
    private var colorList = intArrayOf(
        Color.parseColor("#FF00FF"),
        Color.parseColor("#800080"),
        Color.parseColor("#0000FF"),
        Color.parseColor("#4169E1"),
        Color.parseColor("#00BFFF"),
        Color.parseColor("#7FFFAA"),
        Color.parseColor("#00FF00"),
        Color.parseColor("#ADFF2F"),
        Color.parseColor("#FFFF00"),
        Color.parseColor("#FFA500"),
        Color.parseColor("#FF0000"),
        Color.parseColor("#FF1493")
    )

    private val unitColor = mutableListOf<UnitColor>()

    /**
     * Invoked with the full ARGB color, alpha included, of the cell chosen on touch-up.
     */
    private var colorSelected: ((colorInt: Int) -> Unit)? = null
    fun setCallback(call: (colorInt: Int) -> Unit) {
        colorSelected = call
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        mWidth = w
        mHeight = h

        strokePaint.apply {
            strokeWidth = 2f
            style = Paint.Style.STROKE
            color = Color.WHITE
        }
        bgPaint.apply {
            color = Color.RED
        }

        val numberOfPiece = 12
        val numberOfLayer = 5
        // 360 / 12 gives 30 degrees per wedge.
        val unitAngle = 360f / numberOfPiece
        // The radius is split into six bands and the innermost band stays empty as a hole; for
        // example, width 600 gives unitRadius 50, so the rings run from 50 out to 300.
        val unitRadius = mWidth / 2f / (numberOfLayer+1)

        // rebuild the segments for the new size instead of piling up stale ones
        unitColor.clear()

        for (i in 0 until numberOfPiece) {
            for (j in 0 until numberOfLayer) {
                val path = getPath(
                    i * unitAngle,
                    i * unitAngle + unitAngle,
                    unitAngle.toInt(),
                    (j + 1) * unitRadius,
                    (j + 1) * unitRadius + unitRadius
                )
                val red = Color.red(colorList[i])
                val green = Color.green(colorList[i])
                val blue = Color.blue(colorList[i])
                // Alpha is 51, 102, 153, 204 and 255 for rings j = 0 to 4, so inner rings look
                // paler and the outer ring is fully opaque.
                unitColor.add(UnitColor(path, Color.argb(((j + 1) * 51f).toInt(), red, green, blue)))
            }
        }

    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Paths are built around (0,0), so the canvas origin is moved to the view center before
        // anything is drawn.
        canvas.translate(mWidth / 2f, mHeight / 2f)

        unitColor.forEach {
            bgPaint.color = it.color
            canvas.drawPath(it.path, bgPaint)

            // This width is reset on every cell because the selection outline below widens the
            // shared stroke paint to 10.
            strokePaint.strokeWidth = 2f
            canvas.drawPath(it.path, strokePaint)
        }

        // The selection is drawn last so that its thick outline sits on top of the neighbouring
        // cells' thin edges.
        selectPath?.let {
            strokePaint.strokeWidth = 10f
            canvas.drawPath(it.path, strokePaint)
        }

    }

    private var selectPath: UnitColor? = null

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            // Selection happens only on lift, and returning true for every event keeps
            // the rest of the gesture coming to this view. The touch point is shifted into the
            // same centered coordinates as the paths.
            MotionEvent.ACTION_UP -> {
                selectPath = getSelectPath(
                    PointF(
                        event.x - mWidth / 2f,
                        event.y - mHeight / 2f
                    )
                )
                // A touch outside every cell sets selectPath to null, which clears the highlight
                // without calling the callback.
                selectPath?.apply {
                    colorSelected?.invoke(this.color)
                }
                postInvalidate()
            }
        }

        return true
    }

    /**
     * Builds one annular sector: an outer arc clockwise from startAngle by angle degrees, a line
     * in to the inner radius, then the inner arc back to startAngle. Angles use Android's
     * convention, where 0 is at 3 o'clock and values grow clockwise because y points down.
     */
    private fun getPath(
        startAngle: Float,
        endAngle: Float,
        angle: Int,
        innerRadius: Float,
        outRadius: Float
    ): Path {
        val path = Path()

        val innerP1 = getPointByAngle(startAngle.toInt(), innerRadius)
        val outP1 = getPointByAngle(startAngle.toInt(), outRadius)
        val outP2 = getPointByAngle(endAngle.toInt(), outRadius)
        val innerP2 = getPointByAngle(endAngle.toInt(), innerRadius)

        path.moveTo(innerP1.x, innerP1.y)

        path.arcTo(
            RectF(-outRadius, -outRadius, outRadius, outRadius), startAngle, angle.toFloat(),
            false
        )
        path.lineTo(outP2.x, outP2.y)

        path.lineTo(innerP2.x, innerP2.y)

        path.arcTo(
            RectF(-innerRadius, -innerRadius, innerRadius, innerRadius),
            endAngle,
            (-angle).toFloat(), false
        )

        path.close()

        return path
    }

    /**
     * Converts polar coordinates to view coordinates with y pointing down, matching arcTo's angle
     * direction; the angle is in whole degrees, so the 30-degree steps lose nothing.
     */
    private fun getPointByAngle(angle: Int, radius: Float): PointF {
        val p = PointF()
        p.x = (radius * cos(angle * PI / 180)).toFloat()
        p.y = (radius * sin((angle) * PI / 180)).toFloat()
        return p
    }

    /**
     * Scans all 60 cells in build order and returns the first whose region holds the point, or
     * null.
     */
    private fun getSelectPath(point: PointF): UnitColor? {
        unitColor.forEach {
            if (pointInPath(it.path, point)) {
                return it
            }
        }
        return null
    }

    /**
     * Region.setPath needs a clip region, so the path's own bounds are used to rasterize the whole
     * sector; point coordinates are truncated to ints for the pixel test.
     */
    private fun pointInPath(path: Path, point: PointF): Boolean {
        val r = RectF()
        path.computeBounds(r, true)
        val region = Region()
        region.setPath(
            path,
            Region(r.left.toInt(), r.top.toInt(), r.right.toInt(), r.bottom.toInt())
        )
        return region.contains(point.x.toInt(), point.y.toInt())
    }

    /**
     * One wheel cell: its outline in center-relative coordinates and its ARGB fill.
     */
    private class UnitColor(val path: Path, val color: Int)
}
