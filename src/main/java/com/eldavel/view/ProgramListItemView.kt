/*
 * Builds a settings-style list row with a title, subtitle, icon, optional nav arrow, and call and
 * message buttons. The init block reads the XML attributes into resource ids and showNav, and
 * onFinishInflate then applies them and wires the click listeners. After that, each public
 * property pushes its new value straight into the bound views. Clicks run whatever lambda the
 * action properties hold at the moment of the click.
 */
package com.eldavel.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.eldavel.R
import com.eldavel.databinding.ViewProgramListItemBinding

class ProgramListItemView(context: Context, attr: AttributeSet?) : ConstraintLayout(context, attr) {

    private val myView: ViewProgramListItemBinding? = ViewProgramListItemBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.view_program_list_item, this, true)
    )
    private var titleId = 0
    private var subtitleId = 0
    private var iconId = 0
    var showNav = false
        set(value) {
            field = value
            myView?.navIcon?.visibility = if (showNav) View.VISIBLE else View.GONE
        }
    var title: String? = ""
        set(value) {
            field = value
            myView?.titleTextView?.text = value
        }
    var subTitle: String? = ""
        set(value) {
            field = value
            myView?.subtitleTextView?.text = value
        }

    /**
     * Holds a color resource id, not a color value, and the setter resolves it and resets alpha to
     * 1. The default is never applied to the view, because setters do not run for initial values.
     */
    var subTitleColor: Int = R.color.error
        set(value) {
            field = value
            myView?.subtitleTextView?.apply {
                setTextColor(ContextCompat.getColor(context, value))
                alpha = 1.0f
            }
        }
    var messageIconVisible = false
        set(value) {
            field = value
            myView?.messageImageView?.isVisible = value
        }
    var dialIconVisible = false
        set(value) {
            field = value
            myView?.callImageView?.isVisible = value
        }
    var dividerVisible = false
        set(value) {
            field = value
            myView?.itemDivider?.isVisible = value
        }
    var icon: Int = 0
        set(value) {
            field = value
            myView?.settingIcon?.setImageResource(value)

        }
    /**
     * Read when the click happens, so a lambda assigned after inflation still takes effect; the
     * default does nothing.
     */
    var callAction = {}
    var messageAction = {}
    var itemAction = {}

    init {
        context.theme?.obtainStyledAttributes(
            attr,
            R.styleable.ProgramListItem,
            0,
            0
        )?.apply {
            try {
                titleId = getResourceId(R.styleable.ProgramListItem_title, 0)
                subtitleId = getResourceId(R.styleable.ProgramListItem_subTitle, 0)
                iconId = getResourceId(R.styleable.ProgramListItem_icon, 0)
                // Goes through the setter, so the nav icon's visibility is set here already; this
                // relies on myView being initialized above this block.
                showNav = getBoolean(R.styleable.ProgramListItem_showNav, false)

            } finally {
                recycle()
            }
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // A zero id means the attribute was absent, so the layout's own text or image is kept.
        if (titleId != 0)
            myView?.titleTextView?.text = context.getString(titleId)
        if (subtitleId != 0)
            myView?.subtitleTextView?.text = context.getString(subtitleId)
        if (iconId != 0)
            myView?.settingIcon?.setImageResource(iconId)
        myView?.callImageView?.setOnClickListener { callAction.invoke() }
        myView?.messageImageView?.setOnClickListener { messageAction.invoke() }
        myView?.navIcon?.visibility = if (showNav) View.VISIBLE else View.GONE
        // The row itself is clickable only if showNav is true at this point; setting showNav later
        // changes the arrow but adds no listener.
        if (showNav)
            setOnClickListener { itemAction.invoke() }
    }
}
