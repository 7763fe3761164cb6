/*
 * Renders one row per news item, keyed by its id, and a row's click passes that item to action. An
 * empty list shows nothing.
 */
package com.eldavel.epoxy.controller

import com.airbnb.epoxy.TypedEpoxyController
import com.eldavel.entity.News
import com.eldavel.epoxy.model.NewsView_

class NewsController(
    val action: (News) -> Unit
) : TypedEpoxyController<List<News>>() {

    override fun buildModels(news: List<News>) {
        news.forEach {
            NewsView_()
                .id(it.id)
                .news(it)
                .itemListener { action(it) }
                .addTo(this)
        }
    }
}
