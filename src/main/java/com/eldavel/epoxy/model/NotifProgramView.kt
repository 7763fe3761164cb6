/*
 * Renders one RemoteReport as a program card with a progress indicator, end date, category code
 * and route. Container taps go to infoAction and the button goes to viewAction. When the report is
 * null, nothing is bound.
 */
package com.eldavel.epoxy.model

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.eldavel.R
import com.eldavel.databinding.ModelNotifProgramBinding
import com.eldavel.entity.RemoteReport
import com.eldavel.util.Util
import java.util.Date

@EpoxyModelClass
abstract class NotifProgramView :
    ViewBindingEpoxyModelWithHolder<ModelNotifProgramBinding>() {

    companion object

    @EpoxyAttribute
    var remoteReport: RemoteReport? = null

    @EpoxyAttribute
    var viewAction: () -> Unit = {}

    @EpoxyAttribute
    var infoAction: () -> Unit = {}

    override fun getDefaultLayout(): Int = R.layout.model_notif_program

    override fun ModelNotifProgramBinding.bind() {

        val report = remoteReport ?: return

        // The percent is computed by multiplying before dividing. With integer fields, 3 of 8
        // gives 300 / 8 = 37. When the indicator is off, the value is 0.
        val progress = if (report.showIndicatorProgress) (report.currentProgress * 100) / report.maxProgress else 0

        // INVISIBLE rather than GONE keeps the space reserved, so cards with and without progress
        // keep the same layout.
        progressValueTextView.visibility = if (report.showIndicatorProgress) View.VISIBLE else View.INVISIBLE
        programProgressBar.visibility = if (report.showIndicatorProgress) View.VISIBLE else View.INVISIBLE


        // The label text comes from countingProgress, not from the percent computed above.
        progressValueTextView.text = report.countingProgress

        programProgressBar.progress = progress.toFloat()


        viewContainer.setOnClickListener {
            infoAction.invoke()
        }

        buttonViewArahan.setOnClickListener {
            viewAction.invoke()
        }

        // dateEnd goes to Date(long), so it is read as milliseconds since the epoch.
        dateTextView.text = Util.formattedDateMonthOnly(Date(report.dateEnd))

        newInstructionView.text = report.categoryCode

        subTitle.text = report.route

    }

}
