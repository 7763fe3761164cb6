/*
 * Builds a row view from an inflated layout with a title, a subtitle, a setting icon and optional
 * dial, message and navigation icons. Attribute values read in init are kept as resource ids and
 * only applied in onFinishInflate, while the public properties push each new value straight into
 * the bound views through their setters. Click listeners on the icons and on the whole row call
 * the current action lambdas at click time, so actions assigned later, such as by bindContact,
 * still take effect. showNav both toggles the navigation icon and decides whether onFinishInflate
 * installs the row click listener.
 */
package com.eldavel.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.eldavel.R
import com.eldavel.databinding.ViewTitleIconBinding
import com.eldavel.entity.ContactInfo

class TitleIconView(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs) {

    /**
     * Inflating with attachToRoot true adds the layout's children to this view, and bind then
     * finds them inside it; this runs before init, so the binding already exists when init assigns
     * showNav.
     */
    private val myView: ViewTitleIconBinding? =
        ViewTitleIconBinding.bind(LayoutInflater.from(context).inflate(R.layout.view_title_icon, this, true))
    /**
     * Resource ids from XML attributes, where 0 means the attribute was absent and onFinishInflate
     * then leaves that text untouched.
     */
    private var titleId: Int = 0
    private var subtitleId: Int = 0
    private var iconId: Int = 0
    /**
     * Changing this after inflation only toggles the icon, because the row click listener is
     * installed only if it was true when onFinishInflate ran.
     */
    var showNav: Boolean = false
        set(value) {
            myView?.navIcon?.isVisible = value
            field = value
        }

    /**
     * The listeners read these lambdas when a click happens, so reassigning one replaces the
     * handler without rebinding; the defaults do nothing.
     */
    var callAction: () -> Unit = {}
    var messageAction: () -> Unit = {}

    var itemAction: () -> Unit = {}

    var title: String? = ""
        set(value) {
            myView?.titleTextView?.text = value
            field = value
        }

    var subTitle: String? = ""
        set(value) {
            myView?.subtitleTextView?.text = value
            field = value
        }

    /**
     * The setter resolves the colour resource against the subtitle's context and also resets its
     * alpha to fully opaque.
     */
    @ColorRes
    var subTitleColor: Int = R.color.schloss_tundora
        set(value) {
            myView?.subtitleTextView?.let {
                it.setTextColor(ContextCompat.getColor(it.context, value))
                it.alpha = 1f
            }
            field = value
        }

    var dividerVisible: Boolean = false
        set(value) {
            myView?.itemDivider?.isVisible = value
            field = value
        }

    var dialIconVisible: Boolean = false
        set(value) {
            myView?.callImageView?.isVisible = value
            field = value
        }

    @DrawableRes
    var icon: Int = 0
        set(value) {
            myView?.settingIcon?.setImageResource(value)
            field = value
        }

    var messageIconVisible: Boolean = false
        set(value) {
            myView?.messageImageView?.isVisible = value
            field = value
        }

    /**
     * Shows the dial and message icons for the fields that [info] holds, each handing its value to
     * its action; with no info both are hidden, so a recycled row keeps nothing of the last one.
     */
    fun bindContact(info: ContactInfo?, onDial: (String?) -> Unit, onMessage: (String?) -> Unit) {
        dialIconVisible = info?.call != null
        messageIconVisible = info?.message != null
        callAction = { onDial(info?.call) }
        messageAction = { onMessage(info?.message) }
    }

    /**
     * Reads the TitleIcon styleable with no default style attribute or resource; the finally block
     * recycles the TypedArray even if a read throws.
     */
    init {
        context.theme?.obtainStyledAttributes(
            attrs,
            R.styleable.TitleIcon,
            0, 0
        )?.apply {
            try {
                titleId = getResourceId(R.styleable.TitleIcon_titleText, 0)
                subtitleId = getResourceId(R.styleable.TitleIcon_subTitleText, 0)
                iconId = getResourceId(R.styleable.TitleIcon_settingIcon, 0)
                showNav = getBoolean(R.styleable.TitleIcon_showNav, false)
            } finally {
                this.recycle()
            }
        }
    }

    /**
     * Android calls this only after XML inflation, so a view built in code gets none of these
     * click listeners.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        if (titleId != 0) {
            myView?.titleTextView?.text = context.getString(titleId)
        }
        if (subtitleId != 0) {
            myView?.subtitleTextView?.text = context.getString(subtitleId)
        }

        myView?.settingIcon?.setImageResource(iconId)

        myView?.callImageView?.setOnClickListener {
            callAction.invoke()
        }

        myView?.messageImageView?.setOnClickListener {
            messageAction.invoke()
        }

        myView?.navIcon?.isVisible = showNav

        if (showNav) {
            this.setOnClickListener {
                itemAction.invoke()
            }
        }
    }

    /**
     * Takes a dimension resource id, not a pixel count, and gives the title and subtitle the same
     * top margin; LayoutParams here is ConstraintLayout's, reached through the superclass.
     */
    fun setCustomMargin(value: Int) {
        myView?.titleTextView?.let { tv ->
            val layoutParams = tv.layoutParams as LayoutParams?
            layoutParams?.topMargin = context.resources.getDimensionPixelOffset(value)
            tv.layoutParams = layoutParams
        }

        myView?.subtitleTextView?.let { tv ->
            val layoutParams = tv.layoutParams as LayoutParams?
            layoutParams?.topMargin = context.resources.getDimensionPixelOffset(value)
            tv.layoutParams = layoutParams
        }
    }
}
