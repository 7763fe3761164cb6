/*
 * Epoxy model that renders a menu card row from a CardMenuItem, with a title, an icon drawable, a
 * tap callback and an optional badge. When news is null, bind sets nothing, so a recycled view
 * keeps the previous item's content. The badge shows the count when it is nonzero. When showBadge
 * is set and the count is zero, it shrinks to a small empty square.
 */
package com.eldavel.epoxy.model

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.eldavel.R
import com.eldavel.databinding.ModelCardMenuItemBinding
import com.eldavel.entity.CardMenuItem

@EpoxyModelClass
abstract class CardMenuItemView : ViewBindingEpoxyModelWithHolder<ModelCardMenuItemBinding>() {

    @EpoxyAttribute
    var news: CardMenuItem? = null

    @EpoxyAttribute
    var itemListener: () -> Unit = {}

    override fun getDefaultLayout(): Int = R.layout.model_card_menu_item

    override fun ModelCardMenuItemBinding.bind() {
        news?.let { item ->
            // Setup page click
            titleTextView.text = item.name
            // The callback takes no argument, so the code that builds the model must capture which
            // item it belongs to.
            menuContainer.setOnClickListener { itemListener() }
            // set icon
            menuIconView.setImageDrawable(
                ContextCompat.getDrawable(root.context, item.menuIcon))
            // Setup page badge
            val visible = if (item.showBadge) View.VISIBLE else View.GONE
            with (badgeTextView) {
                visibility = visible
                text = if (item.badgeCount != 0) {
                    item.badgeCount.toString()
                } else {
                    ""
                }

                // dot style if zero
                if (item.showBadge && item.badgeCount == 0) {
                    // LayoutParams sizes are raw pixels, not dp, so this 24 by 24 dot changes
                    // physical size with screen density.
                    layoutParams.width = 24
                    layoutParams.height = 24
                } else {
                    layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
            }
        }
    }
}
