/*
 * Shows the fields of one quantity as key/value rows, one for each non-null form entry. The
 * section start and end keys get localized labels, and an entry with no value gets fallback text.
 */
package com.eldavel.epoxy.controller

import android.content.Context
import com.airbnb.epoxy.TypedEpoxyController
import com.eldavel.R
import com.eldavel.entity.Quantity
import com.eldavel.epoxy.model.KeyValueView_

class LocalQuantityItemController(
    val context: Context
): TypedEpoxyController<Quantity>(){
    override fun buildModels(quantity: Quantity) {
        // The index i is the row id and also decides dividers: every row except the one at the
        // last index gets one. Null entries are skipped but still counted, so with three entries
        // and a null last one, the second row keeps its divider.
        for ((i,formData) in quantity.data.withIndex()){
            formData?.let {
                // The match ignores case, so "SECTION_START" also gets the start-segment label.
                val key = when {
                    formData.key.equals("section_start", ignoreCase = true) -> context.getString(R.string.start_segment_km)
                    formData.key.equals("section_end", ignoreCase = true) -> context.getString(R.string.end_segment_km)
                    else -> formData.key
                }
                var value = formData.value

                if (formData.required){
                    // Display text takes priority over the raw value; a required entry with
                    // neither shows the no_value string.
                    value = formData.display ?: (value ?: context.getString(R.string.no_value))
                    KeyValueView_(false, false)
                        .id(i)
                        .key(key)
                        .value(value)
                        .showDivider(i < quantity.data.size - 1)
                        .addTo(this)
                } else {
                    // An optional entry with neither display text nor value shows a dash instead.
                    value = formData.display ?: (value ?: "-")
                    KeyValueView_(false, false)
                        .id(i)
                        .key(key)
                        .value(value)
                        .showDivider(i < quantity.data.size - 1)
                        .addTo(this)
                }
            }
        }
    }
}
