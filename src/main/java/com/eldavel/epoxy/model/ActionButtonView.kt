/*
 * Epoxy model for a single material button whose label, click callback, colors and optional
 * leading icon come from attributes. On each bind, buttonColor sets the background tint.
 * buttonTextColor sets the text, the stroke and the icon tint, so that one resource drives every
 * foreground part.
 */
package com.eldavel.epoxy.model

import android.graphics.PorterDuff
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.google.android.material.button.MaterialButton
import com.eldavel.R
import com.eldavel.databinding.ModelActionButtonBinding

@EpoxyModelClass
abstract class ActionButtonView : ViewBindingEpoxyModelWithHolder<ModelActionButtonBinding>() {

    @EpoxyAttribute var buttonText: String? = ""
    @EpoxyAttribute var buttonAction: () -> Unit = {}

    /**
     * These hold color resource ids, not color values. They are resolved through the root view's
     * context at bind time.
     */
    @EpoxyAttribute @ColorRes var buttonColor: Int = R.color.blue_500
    @EpoxyAttribute @ColorRes var buttonTextColor: Int = R.color.grey_100

    @EpoxyAttribute var hasIcon: Boolean = false
    @EpoxyAttribute @DrawableRes var iconRes: Int = R.drawable.ic_upload

    override fun getDefaultLayout(): Int = R.layout.model_action_button

    override fun ModelActionButtonBinding.bind() {
        val context = root.context
        actionButton.apply {
            text = buttonText
            setOnClickListener { buttonAction.invoke() }
            backgroundTintList = ContextCompat.getColorStateList(context, buttonColor)
            setTextColor(ContextCompat.getColor(context, buttonTextColor))
            strokeColor = ContextCompat.getColorStateList(context, buttonTextColor)
            // The else branch clears the icon because bound views are reused, and a button last
            // bound with an icon would otherwise keep it.
            if (hasIcon) {
                icon = ContextCompat.getDrawable(context, iconRes)
                iconGravity = MaterialButton.ICON_GRAVITY_START
                iconTint = ContextCompat.getColorStateList(context, buttonTextColor)
                // SRC_IN paints the icon's shape entirely in the text color, ignoring the
                // drawable's own colors.
                iconTintMode = PorterDuff.Mode.SRC_IN
            } else {
                icon = null
            }
        }
    }
}
