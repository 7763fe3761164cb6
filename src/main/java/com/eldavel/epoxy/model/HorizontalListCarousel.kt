/*
 * Epoxy carousel that lays its child models out in a single horizontal, non-reversed row on the
 * default screen background color.
 */
package com.eldavel.epoxy.model

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.ModelView
import com.eldavel.R

@ModelView(saveViewState = true, autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class HorizontalListCarousel(context: Context) : Carousel(context) {

  init {
    setBackgroundColor(ContextCompat.getColor(context, R.color.defaultScreenBg));
  }

  /**
   * Carousel asks for this layout manager; false keeps the first item at the leading edge.
   */
  override fun createLayoutManager(): LayoutManager {
    return LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
  }
}
