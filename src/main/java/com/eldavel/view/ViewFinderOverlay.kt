/*
 * Draws a camera viewfinder overlay: a translucent scrim over the whole view with a rounded box
 * cleared out of it and white bracket marks at the box corners. Apart from the superclass drawing,
 * nothing is painted until setViewFinder has computed the box from the current width and height.
 * draw then fills the view with the scrim, clears the box with a CLEAR transfer mode, and strokes
 * the corner path built by createCornersPath. The paints and the corner radius are made once in
 * init and reused on every draw.
 */
package com.eldavel.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import com.eldavel.R

class ViewFinderOverlay(context: Context, attrs: AttributeSet) : View(context, attrs) {

    private val scrimPaint: Paint
    private val eraserPaint: Paint
    private val boxPaint: Paint
    private val boxCornerRadius: Float

    /**
     * Stays null until setViewFinder runs, and while it is null draw returns right after
     * super.draw.
     */
    private var boxRect: RectF? = null

    init {
        boxPaint = Paint().apply {
            color = ContextCompat.getColor(context, R.color.white)
            style = Paint.Style.STROKE
            isAntiAlias = true
            strokeCap = Paint.Cap.ROUND
            strokeWidth =
                context.resources.getDimensionPixelOffset(R.dimen.padding_very_small).toFloat()
        }
        scrimPaint = Paint().apply {
            color = ContextCompat.getColor(context, R.color.haiti_50)
        }
        eraserPaint = Paint().apply {
            // Matching the box stroke width makes the stroked erase clear a band along the box
            // edge as wide as the corner marks.
            strokeWidth = boxPaint.strokeWidth
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }

        boxCornerRadius =
            context.resources.getDimensionPixelOffset(R.dimen.padding_small).toFloat()
    }

    /**
     * Each corner is a quarter arc drawn in a square whose side is cornerRadius, so the arc radius
     * is cornerRadius/2, plus two straight strokes of length pixels that start half a radius from
     * the corner; for example, left 100, top 200 and radius 16 give the top-left horizontal stroke
     * from x 108 to 158 at y 200. The moveTo calls start separate contours, so the four marks are
     * never joined.
     */
    private fun createCornersPath(
        left: Float,
        top: Float,
        right: Float,
        bottom: Float,
        cornerRadius: Float,
        length: Float = 50f,
    ): Path {
        return Path().also { path ->
            // LEFT TOP
            path.moveTo(left, top + cornerRadius)
            // With forceMoveTo true the arc opens its own contour; starting at 180° and sweeping
            // 90° clockwise traces the top-left quarter.
            path.arcTo(RectF(left, top, left + cornerRadius, top + cornerRadius), 180f, 90f, true)

            path.moveTo(left + (cornerRadius / 2), top) // Going right
            path.lineTo(left + (cornerRadius / 2) + length, top)

            path.moveTo(left, top + (cornerRadius / 2)) // Going down
            path.lineTo(left, top + (cornerRadius / 2) + length)

            // RIGHT TOP
            path.moveTo(right - cornerRadius, top)
            // Starting at 270° and sweeping 90° traces the top-right quarter.
            path.arcTo(
                RectF(right - cornerRadius, top, right, top + cornerRadius),
                270f,
                90f,
                true,
            )

            path.moveTo(right - (cornerRadius / 2), top)
            path.lineTo(right - (cornerRadius / 2) - length, top)

            path.moveTo(right, top + (cornerRadius / 2))
            path.lineTo(right, top + (cornerRadius / 2) + length)

            // LEFT BOTTOM
            path.moveTo(left, bottom - cornerRadius)
            // Starting at 90° and sweeping 90° traces the bottom-left quarter.
            path.arcTo(
                RectF(left, bottom - cornerRadius, left + cornerRadius, bottom),
                90f,
                90f,
                true,
            )

            path.moveTo(left + (cornerRadius / 2), bottom)
            path.lineTo(left + (cornerRadius / 2) + length, bottom)

            path.moveTo(left, bottom - (cornerRadius / 2))
            path.lineTo(left, bottom - (cornerRadius / 2) - length)

            // RIGHT BOTTOM
            path.moveTo(left, bottom - cornerRadius)
            // Starting at 0° and sweeping 90° traces the bottom-right quarter.
            path.arcTo(
                RectF(right - cornerRadius, bottom - cornerRadius, right, bottom),
                0f,
                90f,
                true,
            )

            path.moveTo(right - (cornerRadius / 2), bottom) // Going left
            path.lineTo(right - (cornerRadius / 2) - length, bottom) // Going left

            path.moveTo(right, bottom - (cornerRadius / 2)) // Going up
            path.lineTo(right, bottom - (cornerRadius / 2) - length) // Going up
        }
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        val box = boxRect ?: return

        // Darkens the entire view
        canvas.drawRect(0F, 0F, width.toFloat(), height.toFloat(), scrimPaint)

        // Using the CLEAR mode cuts out the viewfinder box so that this region is not
        // darkened by the scrim.
        eraserPaint.style = Paint.Style.FILL
        // The fill clears the inside of the rounded box, and the stroke that follows also clears
        // the outer half of the edge band that the fill does not reach.
        canvas.drawRoundRect(box, boxCornerRadius, boxCornerRadius, eraserPaint)

        eraserPaint.style = Paint.Style.STROKE
        canvas.drawRoundRect(box, boxCornerRadius, boxCornerRadius, eraserPaint)

        canvas.drawPath(
            createCornersPath(
                box.left,
                box.top,
                box.right,
                box.bottom,
                boxCornerRadius,
            ),
            boxPaint,
        )
    }

    /**
     * Needs a laid-out view, since at zero size the box collapses to a point. The box spans 80% of
     * the width and 36% of the height, centred: a 1000 by 2000 view gives a box from (100, 640) to
     * (900, 1360).
     */
    fun setViewFinder() {
        val viewWidth = width.toFloat()
        val viewHeight = height.toFloat()
        val cx = viewWidth / 2
        val cy = viewHeight / 2
        val boxWidth = 80 * viewWidth / 100
        val boxHeight = 36 * viewHeight / 100
        val boxLeft = cx - (boxWidth / 2)
        val boxTop = cy - (boxHeight / 2)
        boxRect = RectF(boxLeft, boxTop, cx + (boxWidth / 2), cy + (boxHeight / 2))
        // Triggers a redraw so the new box is painted.
        invalidate()
    }
}
