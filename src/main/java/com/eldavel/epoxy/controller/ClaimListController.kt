/*
 * Renders claim items as Epoxy rows and passes each tap back to the constructor callback, together
 * with the item and the position the row reports. When the list is empty, it shows a text-only
 * empty-state message naming the month and year taken from reportList.
 */
package com.eldavel.epoxy.controller

import android.content.Context
import com.airbnb.epoxy.AutoModel
import com.airbnb.epoxy.TypedEpoxyController
import com.eldavel.R
import com.eldavel.entity.ClaimItem
import com.eldavel.entity.ReportList
import com.eldavel.epoxy.model.ClaimItemView_
import com.eldavel.epoxy.model.EmptyView_
import com.eldavel.util.Util
import java.util.Calendar
import java.util.Locale

class ClaimListController(
    private val context: Context,
    private val reportList: ReportList,
    private val itemListener: (item: ClaimItem, id: Int) -> Unit
) : TypedEpoxyController<List<ClaimItem>>() {

    @AutoModel
    lateinit var emptyCompanyView: EmptyView_

    override fun buildModels(items: List<ClaimItem>) {
        items.forEach { item ->
            ClaimItemView_()
                .id(item.receiptId)
                .claimItem(item)
                .itemListener { position ->
                    itemListener.invoke(item, position)
                }.addTo(this)
        }
        // The date text is built only when the list is empty. It starts from the current calendar,
        // and its day, month and year fields are then replaced so that it points at the report's
        // month.
        if (items.isEmpty()) {
            val today = Calendar.getInstance(Locale.getDefault())
            // Calendar months are zero-based, so reportList.month is read as 1-based. For example,
            // month 3 becomes index 2, which is March. The day of month is set to the first.
            today.set(Calendar.DAY_OF_MONTH, 1)
            today.set(Calendar.MONTH, reportList.month - 1)
            today.set(Calendar.YEAR, reportList.year)
            val result = today.time
            // Util.simpleFormattedMonth turns the built Date into the text that fills the
            // resource's placeholder.
            val dateOfYear = Util.simpleFormattedMonth(result)
            val message = context.getString(R.string.no_claim_item_available)
            // String.format uses the default locale here, and the string resource must contain one
            // format specifier for the month text.
            val titleMessage = String.format(message, dateOfYear)
            // withIcon(false) shows the empty view as text only, unlike the other controllers'
            // empty states.
            emptyCompanyView.title(titleMessage).withIcon(false)
                .addIf(items.isEmpty(), this)
        }
    }


}
