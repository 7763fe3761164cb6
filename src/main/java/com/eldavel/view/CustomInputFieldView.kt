/*
 * Card row with an icon, a title and a subtitle, filled either from XML attributes or from code.
 * The constructor reads the CustomInputField attributes into resource ids, and onFinishInflate,
 * which runs afterwards, copies them into the inflated views. The public properties write straight
 * into the same views, so whichever value is set last is the one shown.
 */
package com.eldavel.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.google.android.material.card.MaterialCardView
import com.eldavel.R
import com.eldavel.databinding.ViewCustomInputFieldBinding

@Suppress("unused")
class CustomInputFieldView(context: Context, attributeSet: AttributeSet?) : MaterialCardView(context, attributeSet) {

    private val myView = ViewCustomInputFieldBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.view_custom_input_field, this, true)
    )

    var icon: Int = 0
        set(value) {
            myView.settingIcon.setImageResource(value)
            field = value
        }

    var title: String? = ""
        set(value) {
            myView.titleTextView.text = value
            field = value
        }

    var subTitle: String? = ""
        set(value) {
            myView.subtitleTextView.text = value
            field = value
        }

    /**
     * Holds a color resource id, not a color value; it is resolved against the context on each
     * set, and alpha is reset to fully opaque.
     */
    var subTitleColor: Int = R.color.primary_text
        set(value) {
            myView.subtitleTextView.run {
                setTextColor(ContextCompat.getColor(context, value))
                alpha = 1f
            }
            field = value
        }

    private var titleId: Int = 0
    private var subtitleId: Int = 0
    private var iconId: Int = 0

    init {
        // A missing attribute comes back as 0, which onFinishInflate treats as unset.
        context.theme?.obtainStyledAttributes(
            attributeSet, R.styleable.CustomInputField, 0, 0
        )?.apply {
            try {
                titleId = getResourceId(R.styleable.CustomInputField_ci_title, 0)
                subtitleId = getResourceId(R.styleable.CustomInputField_ci_subtitle, 0)
                iconId = getResourceId(R.styleable.CustomInputField_ci_icon, 0)
            } finally {
                recycle()
            }
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        if (titleId != 0) myView.titleTextView.text = context.getString(titleId)
        if (subtitleId != 0) myView.subtitleTextView.text = context.getString(subtitleId)
        // Unlike the title and subtitle, the icon is applied even when no attribute supplied one.
        myView.settingIcon.setImageResource(iconId)
    }
}
