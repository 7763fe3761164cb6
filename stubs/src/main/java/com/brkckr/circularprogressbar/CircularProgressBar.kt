// Stand-in for com.brkckr:circularprogressbar (CircularProgressBar), which no registry here serves.
package com.brkckr.circularprogressbar

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/** A ring that draws its progress (0 to 100) as an arc from the top, clockwise. */
class CircularProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    var progressValue: Float = 0f
        set(value) {
            field = value.coerceIn(0f, 100f)
            invalidate()
        }

    /**
     * The bar width and both colours are fixed here, and attrs is never read, so the XML
     * attributes the library offers for colour, width and progress are ignored.
     */
    private val stroke = 6f * resources.displayMetrics.density
    private val trackPaint = paint(Color.LTGRAY)
    private val progressPaint = paint(Color.DKGRAY)
    private val bounds = RectF()
    private var animator: ValueAnimator? = null

    private fun paint(color: Int) = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = stroke
        strokeCap = Paint.Cap.ROUND
        this.color = color
    }

    fun setProgressValueWithAnimation(value: Float) {
        animator?.cancel()
        animator = ValueAnimator.ofFloat(progressValue, value).apply {
            duration = 500
            addUpdateListener { progressValue = it.animatedValue as Float }
            start()
        }
    }

    fun setProgressValueWithAnimation(value: Int) = setProgressValueWithAnimation(value.toFloat())

    override fun onDraw(canvas: Canvas) {
        val size = minOf(width - paddingLeft - paddingRight, height - paddingTop - paddingBottom).toFloat()
        if (size <= stroke) return
        val left = paddingLeft + (width - paddingLeft - paddingRight - size) / 2 + stroke / 2
        val top = paddingTop + (height - paddingTop - paddingBottom - size) / 2 + stroke / 2
        bounds.set(left, top, left + size - stroke, top + size - stroke)
        canvas.drawOval(bounds, trackPaint)
        canvas.drawArc(bounds, -90f, 360f * progressValue / 100f, false, progressPaint)
    }
}
