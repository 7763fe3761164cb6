/*
 * Epoxy row model for one PeriodicChangeHistory entry: an avatar letter and a title from the same
 * title, a subtitle, and the creation date shown as day and month.
 */
package com.eldavel.epoxy.model

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.eldavel.R
import com.eldavel.databinding.ModelPeriodicChangeHistoryBinding
import com.eldavel.entity.PeriodicChangeHistory
import com.eldavel.util.Util
import java.util.Date

@EpoxyModelClass
abstract class PeriodicChangeHistoryView :
    ViewBindingEpoxyModelWithHolder<ModelPeriodicChangeHistoryBinding>() {

    @EpoxyAttribute
    var changeHistory: PeriodicChangeHistory? = null

    override fun ModelPeriodicChangeHistoryBinding.bind() {
        // A null entry skips all binding.
        changeHistory ?: return
        apply {

            avatarIv.setLetter(changeHistory?.title)
            titleTextView.text = changeHistory?.title
            subtitleTextView.text = changeHistory?.subtitle
            // dateCreated must be set here; the !! throws when it is null. Date reads the value as
            // epoch milliseconds.
            timeTextView.text = Util.simpleFormattedDayMonth(
                Date(changeHistory?.dateCreated!!)
            )
        }
    }


    override fun getDefaultLayout(): Int = R.layout.model_periodic_change_history
}
