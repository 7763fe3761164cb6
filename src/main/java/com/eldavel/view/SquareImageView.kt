/*
 * An image view whose height always matches its measured width.
 */
package com.eldavel.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class SquareImageView(context: Context, attributeSet: AttributeSet) :
    AppCompatImageView(context, attributeSet) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // After normal measuring the height takes the width, so a 240 px wide view becomes 240 by
        // 240.
        setMeasuredDimension(measuredWidth, measuredWidth)
    }
}
