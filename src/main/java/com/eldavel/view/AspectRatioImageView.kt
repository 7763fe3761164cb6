package com.eldavel.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * Keeps the drawable's aspect ratio: the height follows the measured width. Without a sized
 * drawable it measures like a plain ImageView.
 */
class AspectRatioImageView(context: Context, attributeSet: AttributeSet) :
    AppCompatImageView(context, attributeSet) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val drawable = drawable ?: return
        if (drawable.intrinsicWidth <= 0 || drawable.intrinsicHeight <= 0) return
        setMeasuredDimension(
            measuredWidth,
            measuredWidth * drawable.intrinsicHeight / drawable.intrinsicWidth
        )
    }
}
