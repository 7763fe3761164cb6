/*
 * Shows one row per feedback entry, using its creation date as the Epoxy model id, so two entries
 * with the same date would share an id.
 */
package com.eldavel.epoxy.controller

import com.airbnb.epoxy.TypedEpoxyController
import com.eldavel.entity.Feedback
import com.eldavel.epoxy.model.FeedbackItemView_

class FeedbackController : TypedEpoxyController<List<Feedback>>() {


    override fun buildModels(feedbacks : List<Feedback>) {
        feedbacks.forEach {
            FeedbackItemView_()
                .id(it.dateCreated)
                .feedback(it)
                .addTo(this)
        }


    }


}
