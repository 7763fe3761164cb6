package com.eldavel.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class AspectRatioImageView(context: Context, attributeSet: AttributeSet?) :
    AppCompatImageView(context, attributeSet) {
    /** Width / height set by setAspectRatio; 0 keeps the image's own ratio. */
    private var aspectRatio = 0f

    fun setAspectRatio(ratio: Float) {
        aspectRatio = ratio
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (aspectRatio > 0f) {
            setMeasuredDimension(measuredWidth, (measuredWidth / aspectRatio).toInt())
            return
        }
        // Height follows the image's own ratio at the measured width; with no image, or a height
        // the layout fixes (a size between constraints), it stays as measured.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) return
        val image = drawable ?: return
        if (image.intrinsicWidth <= 0 || image.intrinsicHeight <= 0) return
        setMeasuredDimension(measuredWidth, measuredWidth * image.intrinsicHeight / image.intrinsicWidth)
    }
}
