/*
 * Carousel that lays its child models out in a vertical six-column grid instead of a horizontal
 * row. Its width matches the parent and its height wraps the content.
 */
package com.eldavel.epoxy.model

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.ModelView

@ModelView(saveViewState = true, autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class DateGridCarousel(context: Context) : Carousel(context) {

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        // Six spans per row. The last argument keeps items in normal, non-reversed order.
        return GridLayoutManager(context, 6, GridLayoutManager.VERTICAL, false)
    }

    companion object
}
