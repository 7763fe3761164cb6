/*
 * A frame layout that is always as tall as it is wide.
 */
package com.eldavel.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class SquareFrameLayout(context: Context, attributeSet: AttributeSet) :
    FrameLayout(context, attributeSet) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The height is replaced by the measured width, so a 300 px wide layout becomes 300 by
        // 300.
        setMeasuredDimension(measuredWidth, measuredWidth)
    }
}
