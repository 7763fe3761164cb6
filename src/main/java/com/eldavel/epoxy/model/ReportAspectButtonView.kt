/*
 * Configures a single MaterialButton from attributes. bind sets the label, resolves the textColor
 * resource for the text, the stroke and, when withIcon is set, the icon tint. It places the
 * iconRes drawable at the chosen gravity and runs buttonAction on every click.
 */
package com.eldavel.epoxy.model

import android.graphics.PorterDuff
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.eldavel.R
import com.eldavel.databinding.ModelReportAspectButtonBinding
import com.google.android.material.button.MaterialButton

@EpoxyModelClass
abstract class ReportAspectButtonView :
    ViewBindingEpoxyModelWithHolder<ModelReportAspectButtonBinding>(){

    @EpoxyAttribute
    var textButton: String? = null

    @EpoxyAttribute
    var withIcon: Boolean = false

    @EpoxyAttribute
    var buttonAction: () -> Unit = {}

    @EpoxyAttribute
    var iconRes: Int = 0

    @EpoxyAttribute
    var gravity = MaterialButton.ICON_GRAVITY_TEXT_END

    /**
     * This holds a color resource id rather than a color value, and ContextCompat resolves it on
     * each bind.
     */
    @EpoxyAttribute
    var textColor = R.color.brand_main

    override fun getDefaultLayout() = R.layout.model_report_aspect_button

    override fun ModelReportAspectButtonBinding.bind() {
        val binding = this
        with(binding.actionButton) {
            text = textButton
            setTextColor(ContextCompat.getColor(context, textColor))
            strokeColor = ContextCompat.getColorStateList(context, textColor)

            // When withIcon is false the icon properties are left untouched, so a recycled button
            // keeps any icon from an earlier bind. When withIcon is true, iconRes must name an
            // existing drawable, because the default 0 names none.
            if (withIcon) {
                icon = ContextCompat.getDrawable(context, iconRes)
                iconGravity = this@ReportAspectButtonView.gravity
                iconTint = ContextCompat.getColorStateList(context, textColor)
                iconTintMode = PorterDuff.Mode.MULTIPLY
            }

            setOnClickListener {
                buttonAction()
            }
        }
    }
}
