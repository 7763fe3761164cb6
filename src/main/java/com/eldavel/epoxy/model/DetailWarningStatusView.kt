/*
 * Binds a warning site's photo status row and its complete and feedback buttons, doing nothing
 * when no report is set. Each tap is passed to the shared action listener as a numeric code: 5 for
 * the photo row, 6 for complete and 10 for feedback. The report's edit menu flags decide which of
 * these controls can be seen or used.
 */
package com.eldavel.epoxy.model

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.eldavel.R
import com.eldavel.databinding.ModelDetailWarningStatusBinding
import com.eldavel.entity.DetailWarningSite
import com.eldavel.epoxy.listener.ActionListener

@EpoxyModelClass
abstract class DetailWarningStatusView :
    ViewBindingEpoxyModelWithHolder<ModelDetailWarningStatusBinding>() {
    @EpoxyAttribute
    var actionListener: ActionListener? = null

    @EpoxyAttribute
    var detailReport: DetailWarningSite? = null

    override fun getDefaultLayout() = R.layout.model_detail_warning_status

    override fun ModelDetailWarningStatusBinding.bind() {
        // A null report skips all binding, so the views keep whatever a previous bind left on
        // them.
        detailReport?.run {

            statusActionPhotoView.apply {
                subTitle = statusPhotosText
                // Blue marks a report that has at least one photo response; a count of zero shows
                // grey.
                subTitleColor = if (totalPhotoResponse != 0) R.color.colorBlue else R.color.grey
                dividerVisible = false
                showNav = menuEditWarningSite.takePhoto
                // The click handler is assigned only when taking a photo is allowed, matching the
                // navigation arrow set just above.
                if (menuEditWarningSite.takePhoto)
                    itemAction = {
                        // take photo action
                        actionListener?.onViewClicked(5)
                    }
            }

            completeButton.apply {
                visibility = if (menuEditWarningSite.showComplete) View.VISIBLE else View.GONE
                setOnClickListener {
                    // complete action
                    actionListener?.onViewClicked(6)
                }
            }

            feedbackButton.apply {
                // This uses the same showComplete flag as the complete button, so the two buttons
                // always appear and disappear together.
                visibility = if (menuEditWarningSite.showComplete) View.VISIBLE else View.GONE
                setOnClickListener {
                    // feedback action
                    actionListener?.onViewClicked(10)
                }
            }

        }
    }
}
