/*
 * Epoxy model that shows the action status of a DetailInspection: whether it was updated, when,
 * and any notes. Binding happens only when both detailReport and its actionStatus() are non-null.
 * An actionDate of 0 is treated as not updated in every row.
 */
package com.eldavel.epoxy.model

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.eldavel.R
import com.eldavel.databinding.ModelDetailInspectionStatusBinding
import com.eldavel.entity.DetailInspection
import com.eldavel.util.Util
import java.util.Date

@EpoxyModelClass
abstract class DetailInspectionStatusView : ViewBindingEpoxyModelWithHolder<ModelDetailInspectionStatusBinding>() {

    @EpoxyAttribute var detailReport: DetailInspection? = null
    @EpoxyAttribute var buttonAction: () -> Unit = {}

    override fun ModelDetailInspectionStatusBinding.bind() {
        val binding = this
        detailReport?.let { report ->
            report.actionStatus()?.let { status ->
                with(binding) {
                    val context = root.context

                    with(statusActionView) {
                        // With actionDate 0, the row shows the tidak_dikemaskini string in the
                        // warning color with the exclamation icon. Any other value shows remark in
                        // green with the complete icon.
                        subTitle =
                            if (status.actionDate == 0L) context.getString(R.string.tidak_dikemaskini) else status.remark
                        subTitleColor = if (status.actionDate == 0L) R.color.warning else R.color.green
                        icon =
                            if (status.actionDate == 0L) R.drawable.ic_exclamation else R.drawable.ic_status_complete
                    }
                    with(statusDateView) {
                        visibility = if (status.actionDate == 0L) View.GONE else View.VISIBLE
                        subTitle =
                            if (status.actionDate == 0L) context.getString(R.string.tiada)
                            else Util.simpleFormattedDate(Date(status.actionDate))
                    }
                    with(statusNoteView) {
                        // This row is hidden only when there are no notes and no action date. For
                        // example, null notes with a nonzero actionDate stay visible and show the
                        // tiada string.
                        visibility =
                            if (status.notes == null && status.actionDate == 0L) View.GONE
                            else View.VISIBLE
                        subTitle = if (status.notes == null) context.getString(R.string.tiada) else status.notes
                    }
                }
            }
        }
    }

    override fun getDefaultLayout(): Int = R.layout.model_detail_inspection_status
}
