/*
 * Layout showing a title above a subtitle with an optional divider, configured from HeaderBodyItem
 * attributes and from code. The constructor reads the divider flag and the title id.
 * onFinishInflate then shows or hides the divider, sets the title if an id was given, and writes
 * the current subTitle into its view.
 */
package com.eldavel.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.eldavel.R
import com.eldavel.databinding.ViewHeaderBodyItemBinding

@Suppress("MemberVisibilityCanBePrivate", "unused")
class HeaderBodyItemView(context: Context, attributeSet: AttributeSet?) : ConstraintLayout(context, attributeSet) {

    private val myView = ViewHeaderBodyItemBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.view_header_body_item, this, true)
    )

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
     * Unlike the color properties of the other views here, this holds a resolved color value, not
     * a resource id, so callers pass an already resolved color.
     */
    var subtitleColor: Int = ContextCompat.getColor(context, R.color.primary_text)
        set(value) {
            myView.subtitleTextView.setTextColor(value)
            field = value
        }

    /**
     * Read only in onFinishInflate; assignments made after that do not change the divider.
     */
    var showDivider: Boolean = true

    private var titleId: Int = 0

    init {
        context.theme?.obtainStyledAttributes(
            attributeSet, R.styleable.HeaderBodyItem, 0, 0
        )?.apply {
            try {
                showDivider = getBoolean(R.styleable.HeaderBodyItem_hbi_divider, true)
                titleId = getResourceId(R.styleable.HeaderBodyItem_hbi_title, 0)
            } finally {
                recycle()
            }
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        myView.divider.visibility = if (showDivider) VISIBLE else GONE
        if (titleId != 0) myView.titleTextView.setText(titleId)
        myView.subtitleTextView.text = subTitle
    }
}
