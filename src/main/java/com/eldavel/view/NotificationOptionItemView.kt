/*
 * Settings row with an icon, a title, a subtitle and a switch, configured from NotificationOption
 * attributes and from code. The constructor only stores the attribute values. onFinishInflate then
 * pushes them into the views, routing the icon and the checked state through the icon property and
 * setChecked, so the stored fields stay in step with the views.
 */
package com.eldavel.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CompoundButton
import androidx.constraintlayout.widget.ConstraintLayout
import com.eldavel.R
import com.eldavel.databinding.ViewNotifOptionItemBinding

@Suppress("unused")
class NotificationOptionItemView(context: Context, attributeSet: AttributeSet?) : ConstraintLayout(context, attributeSet) {

    private val myView = ViewNotifOptionItemBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.view_notif_option_item, this, true)
    )

    var icon: Int = 0
        set(value) {
            myView?.menuIcon?.setImageResource(value)
            field = value
        }

    var title: String? = ""
        set(value) {
            myView?.menuTitleTextView?.text = value
            field = value
        }

    var subTitle: String? = ""
        set(value) {
            myView?.menuSubtitleTextView?.text = value
            field = value
        }

    private var isChecked: Boolean = false

    /**
     * Attached straight to the switch, so it also fires for setChecked calls made after it is set,
     * whenever the state actually changes.
     */
    var switchListener: CompoundButton.OnCheckedChangeListener? = null
        set(value) {
            myView?.menuSwitch?.setOnCheckedChangeListener(value)
            field = value
        }

    private var titleId: Int = 0
    private var subtitleId: Int = 0
    private var iconId: Int = 0
    private var checked: Boolean = false

    init {
        context.theme?.obtainStyledAttributes(
            attributeSet, R.styleable.NotificationOption, 0, 0
        )?.apply {
            try {
                titleId = getResourceId(R.styleable.NotificationOption_nopt_title, 0)
                subtitleId = getResourceId(R.styleable.NotificationOption_nopt_subtitle, 0)
                iconId = getResourceId(R.styleable.NotificationOption_nopt_icon, 0)
                checked = getBoolean(R.styleable.NotificationOption_nopt_checked, false)
            } finally {
                recycle()
            }
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        icon = iconId
        setChecked(checked)
        if (subtitleId != 0) myView?.menuSubtitleTextView?.setText(subtitleId)
        // Title and subtitle are set here only when an id was given, so text set from code before
        // this point is kept.
        if (titleId != 0) myView?.menuTitleTextView?.setText(titleId)
    }

    /**
     * Updates the switch and the private isChecked copy together.
     */
    fun setChecked(isChecked: Boolean) {
        myView?.menuSwitch?.isChecked = isChecked
        this.isChecked = isChecked
    }
}
