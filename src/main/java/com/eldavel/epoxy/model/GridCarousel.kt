package com.eldavel.epoxy.model

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.ModelProp

/**
 * Grid carousel whose column count can be changed after creation.
 */
@ModelView(saveViewState = true, autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class GridCarousel(context: Context) : Carousel(context) {

  /**
   * A null decoration is ignored. Binding the same decoration again replaces it, so its spacing is
   * not added twice.
   */
  @ModelProp
  fun addDecoration(decoration: ItemDecoration?) {
    if (decoration != null) {
      removeItemDecoration(decoration)
      addItemDecoration(decoration)
    }
  }

  /**
   * Setting this updates the existing grid layout manager in place.
   */
  @set:ModelProp
  var spanCount = 2
    set(spanCount) {
      (layoutManager as GridLayoutManager).spanCount = spanCount
      field = spanCount
    }

  override fun createLayoutManager(): LayoutManager {
    return GridLayoutManager(context, spanCount, GridLayoutManager.VERTICAL, false)
  }

  companion object
}
