package com.eldavel.epoxy.model

import com.eldavel.R
import com.eldavel.databinding.ModelPeriodicChangeHistoryBinding
import com.eldavel.entity.PeriodicChangeHistory
import com.eldavel.util.Util
import java.util.Date

abstract class PeriodicChangeHistoryView :
    ViewBindingEpoxyModelWithHolder<ModelPeriodicChangeHistoryBinding>() {

    var changeHistory: PeriodicChangeHistory? = null

    override fun ModelPeriodicChangeHistoryBinding.bind() {
        // A null history binds nothing.
        changeHistory ?: return
        apply {

            avatarIv.setLetter(changeHistory?.title)
            titleTextView.text = changeHistory?.title
            subtitleTextView.text = changeHistory?.subtitle
            // dateCreated must be non-null here: the !! throws when it is missing.
            timeTextView.text = Util.simpleFormattedDayMonth(
                Date(changeHistory?.dateCreated!!)
            )
        }
    }


    override fun getDefaultLayout(): Int = R.layout.model_periodic_change_history
}
