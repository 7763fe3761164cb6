package com.eldavel.epoxy.model

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.Carousel

class DateGridCarousel(context: Context) : Carousel(context) {

    companion object

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        // Six columns laid out vertically, instead of the carousel's single horizontal row.
        return GridLayoutManager(context, 6, GridLayoutManager.VERTICAL, false)
    }
}
