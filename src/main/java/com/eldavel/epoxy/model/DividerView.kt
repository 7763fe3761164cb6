/*
 * Draws a single divider line, with equal top and bottom margins and a configurable color
 * resource.
 */
package com.eldavel.epoxy.model

import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.eldavel.R
import com.eldavel.databinding.ModelDividerBinding

@EpoxyModelClass
abstract class DividerView : ViewBindingEpoxyModelWithHolder<ModelDividerBinding>() {
    override fun getDefaultLayout() = R.layout.model_divider

    @EpoxyAttribute
    var space: Int = 0

    /**
     * This is a color resource ID that is resolved through ContextCompat, not a packed ARGB value.
     */
    @EpoxyAttribute
    var color: Int = R.color.lightGrey

    override fun ModelDividerBinding.bind() {
        val context = root.context
        // The cast needs the divider's parent in the layout to be a FrameLayout, or binding
        // throws.
        val param = dividerItem.layoutParams as FrameLayout.LayoutParams
        param.setMargins(0, space, 0, space)

        dividerItem.setBackgroundColor(
            ContextCompat.getColor(
                context, color
            )
        )
    }
}
