// Stand-in for me.itangqi.waveloadingview (WaveLoadingView), which no registry here serves.
package me.itangqi.waveloadingview

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import kotlin.math.sin

/** A half-filled view whose water line moves as a sine wave while the animation runs. */
class WaveLoadingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    private var animDuration = 2000L
    private var shift = 0f
    private var animator: ValueAnimator? = null
    /**
     * The wave colour is fixed here, while the library's view takes it from setWaveColor or its
     * XML attributes.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.rgb(0x35, 0x73, 0xe1) }
    private val wave = Path()

    fun setAnimDuration(duration: Long) {
        animDuration = duration
        animator?.duration = duration
    }

    fun startAnimation() {
        animator?.cancel()
        animator = ValueAnimator.ofFloat(0f, (2 * Math.PI).toFloat()).apply {
            duration = animDuration
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            addUpdateListener {
                shift = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    override fun onDetachedFromWindow() {
        animator?.cancel()
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        if (width == 0 || height == 0) return
        // The level stays at half height, while the library's view moves it with setProgressValue.
        val level = height / 2f
        val amplitude = height / 20f
        wave.reset()
        wave.moveTo(0f, height.toFloat())
        for (x in 0..width step 4) {
            wave.lineTo(x.toFloat(), level + amplitude * sin(2 * Math.PI * x / width + shift).toFloat())
        }
        wave.lineTo(width.toFloat(), height.toFloat())
        wave.close()
        canvas.drawPath(wave, paint)
    }
}
